package com.eltavel.MVP.Entity;

import java.io.Serializable;

/**
 * Implementing Serializable marks only this outer type. The static nested beans below are separate
 * classes that do not inherit it, so each would have to declare it itself to be serialized on its
 * own. No fields are declared at this level; the class only groups the nested types.
 */
public class CarConfigBean implements Serializable {

/**
 * ResultBean declares no fields or accessors of its own and only encloses OnSaleBean. Being
 * static, it can be created without a CarConfigBean instance.
 */
public static class ResultBean {
 /**
  * OnSaleBean has no explicit constructor, so the implicit no-arg one leaves id and maxPs at 0
  * until something inside CarConfigBean assigns them.
  */
 public static class OnSaleBean {

  /**
   * These are int, unlike the String id and maxPs in EngineConfigBeanX below. An unset value reads
   * as 0 here but as null there, so a real 0 cannot be told apart from a value that was never set.
   * With no accessors, they are reachable only from code inside CarConfigBean.
   */
  private int id;
  private int maxPs;

  /**
   * ConfigBeanX holds no state and only groups the five config beans. Every level is static, so a
   * bean can be created with new
   * CarConfigBean.ResultBean.OnSaleBean.ConfigBeanX.EngineConfigBeanX() without any enclosing
   * instance.
   */
  public static class ConfigBeanX {

   
   /**
    * Every field here is a String, including the airbag and isofix entries. The bean never
    * interprets them, so callers decide what a value means, and any of them may be null.
    */
   public static class PassiveSafetyConfigBeanX {

    /**
     * orderKey, adminIp, modelId, createBy, createTime, updateBy, updateTime, operIp and id repeat
     * in all five config beans, and no superclass is shared. A change to one of them has to be
     * made in each class, and each bean holds its own separate value for the same name.
     */
    private String orderKey;
    private String frontHeadAirbag;
    private String adminIp;
    private String modelId;
    private String isofix;
    private String rearSideAirbag;
    /**
     * updateTime and createTime are plain Strings. No date format is parsed or checked in this
     * class.
     */
    private String updateTime;
    private String driverAirbag;
    private String rearHeadAirbag;
    private String kneeAirbag;
    private String createBy;
    private String frontSideAirbag;
    private String createTime;
    private String updateBy;
    private String operIp;
    /**
     * id is a String here, so an absent value is null rather than the 0 an int id would hold.
     */
    private String id;
    private String passengerAirbag;

    /**
     * Each setter stores the reference exactly as passed, with no null check or trimming, and each
     * getter returns it unchanged. A setter given null clears the field.
     */
    public String getOrderKey() {
     return orderKey;
    }

    public void setOrderKey(String orderKey) {
     this.orderKey = orderKey;
    }

    public String getFrontHeadAirbag() {
     return frontHeadAirbag;
    }

    public void setFrontHeadAirbag(String frontHeadAirbag) {
     this.frontHeadAirbag = frontHeadAirbag;
    }

    public String getAdminIp() {
     return adminIp;
    }

    public void setAdminIp(String adminIp) {
     this.adminIp = adminIp;
    }

    public String getModelId() {
     return modelId;
    }

    public void setModelId(String modelId) {
     this.modelId = modelId;
    }

    public String getIsofix() {
     return isofix;
    }

    public void setIsofix(String isofix) {
     this.isofix = isofix;
    }

    public String getRearSideAirbag() {
     return rearSideAirbag;
    }

    public void setRearSideAirbag(String rearSideAirbag) {
     this.rearSideAirbag = rearSideAirbag;
    }

    public String getUpdateTime() {
     return updateTime;
    }

    public void setUpdateTime(String updateTime) {
     this.updateTime = updateTime;
    }

    public String getDriverAirbag() {
     return driverAirbag;
    }

    public void setDriverAirbag(String driverAirbag) {
     this.driverAirbag = driverAirbag;
    }

    public String getRearHeadAirbag() {
     return rearHeadAirbag;
    }

    public void setRearHeadAirbag(String rearHeadAirbag) {
     this.rearHeadAirbag = rearHeadAirbag;
    }

    public String getKneeAirbag() {
     return kneeAirbag;
    }

    public void setKneeAirbag(String kneeAirbag) {
     this.kneeAirbag = kneeAirbag;
    }

    public String getCreateBy() {
     return createBy;
    }

    public void setCreateBy(String createBy) {
     this.createBy = createBy;
    }

    public String getFrontSideAirbag() {
     return frontSideAirbag;
    }

    public void setFrontSideAirbag(String frontSideAirbag) {
     this.frontSideAirbag = frontSideAirbag;
    }

    public String getCreateTime() {
     return createTime;
    }

    public void setCreateTime(String createTime) {
     this.createTime = createTime;
    }

    public String getUpdateBy() {
     return updateBy;
    }

    public void setUpdateBy(String updateBy) {
     this.updateBy = updateBy;
    }

    public String getOperIp() {
     return operIp;
    }

    public void setOperIp(String operIp) {
     this.operIp = operIp;
    }

    public String getId() {
     return id;
    }

    public void setId(String id) {
     this.id = id;
    }

    public String getPassengerAirbag() {
     return passengerAirbag;
    }

    public void setPassengerAirbag(String passengerAirbag) {
     this.passengerAirbag = passengerAirbag;
    }
   }

   
   /**
    * Quantities such as cylinderCount, compressRatio, maxKw, maxNm and their rpm values are all
    * Strings. Any arithmetic needs parsing first. "6000" parses to 6000, but a range like
    * "4000-5500" makes Integer.parseInt throw NumberFormatException. A null makes Integer.parseInt
    * throw NumberFormatException and Double.parseDouble throw NullPointerException.
    */
   public static class EngineConfigBeanX {

    private String orderKey;
    private String adminIp;
    private String modelId;
    private String cylinderCount;
    private String valveStructure;
    private String compressRatio;
    private String cylinderValveCount;
    private String cylinderLength;
    private String createBy;
    private String emissionStandard;
    private String engineModel;
    private String maxKw;
    private String maxKwRpm;
    /**
     * This maxPs shares its name with OnSaleBean's int maxPs but is a String stored separately, so
     * setting one never changes the other.
     */
    private String maxPs;
    private String updateTime;
    private String engineTech;
    private String cylinderDm;
    private String maxNm;
    private String maxNmRpm;
    private String engineBodyMaterial;
    private String engineTopMaterial;
    private String volume;
    private String createTime;
    private String updateBy;
    private String operIp;
    private String id;
    private String fuelType;
    private String fuelInjection;
    private String fuelLevel;
    private String valveType;
    private String cylinderType;

    /**
     * Accessor order differs from field order here and in the light and high-tech beans. Java does
     * not tie the two together, so reordering either has no effect on behaviour.
     */
    public String getFuelLevel() {
     return fuelLevel;
    }

    public void setFuelLevel(String fuelLevel) {
     this.fuelLevel = fuelLevel;
    }

    public String getOrderKey() {
     return orderKey;
    }

    public void setOrderKey(String orderKey) {
     this.orderKey = orderKey;
    }

    public String getAdminIp() {
     return adminIp;
    }

    public void setAdminIp(String adminIp) {
     this.adminIp = adminIp;
    }

    public String getModelId() {
     return modelId;
    }

    public void setModelId(String modelId) {
     this.modelId = modelId;
    }

    public String getCylinderCount() {
     return cylinderCount;
    }

    public void setCylinderCount(String cylinderCount) {
     this.cylinderCount = cylinderCount;
    }

    public String getValveStructure() {
     return valveStructure;
    }

    public void setValveStructure(String valveStructure) {
     this.valveStructure = valveStructure;
    }

    public String getCompressRatio() {
     return compressRatio;
    }

    public void setCompressRatio(String compressRatio) {
     this.compressRatio = compressRatio;
    }

    public String getCylinderValveCount() {
     return cylinderValveCount;
    }

    public void setCylinderValveCount(String cylinderValveCount) {
     this.cylinderValveCount = cylinderValveCount;
    }

    public String getCylinderLength() {
     return cylinderLength;
    }

    public void setCylinderLength(String cylinderLength) {
     this.cylinderLength = cylinderLength;
    }

    public String getCreateBy() {
     return createBy;
    }

    public void setCreateBy(String createBy) {
     this.createBy = createBy;
    }

    public String getEmissionStandard() {
     return emissionStandard;
    }

    public void setEmissionStandard(String emissionStandard) {
     this.emissionStandard = emissionStandard;
    }

    public String getEngineModel() {
     return engineModel;
    }

    public void setEngineModel(String engineModel) {
     this.engineModel = engineModel;
    }

    public String getMaxKw() {
     return maxKw;
    }

    public void setMaxKw(String maxKw) {
     this.maxKw = maxKw;
    }

    public String getMaxKwRpm() {
     return maxKwRpm;
    }

    public void setMaxKwRpm(String maxKwRpm) {
     this.maxKwRpm = maxKwRpm;
    }

    public String getMaxPs() {
     return maxPs;
    }

    public void setMaxPs(String maxPs) {
     this.maxPs = maxPs;
    }

    public String getUpdateTime() {
     return updateTime;
    }

    public void setUpdateTime(String updateTime) {
     this.updateTime = updateTime;
    }

    public String getEngineTech() {
     return engineTech;
    }

    public void setEngineTech(String engineTech) {
     this.engineTech = engineTech;
    }

    public String getCylinderDm() {
     return cylinderDm;
    }

    public void setCylinderDm(String cylinderDm) {
     this.cylinderDm = cylinderDm;
    }

    public String getMaxNm() {
     return maxNm;
    }

    public void setMaxNm(String maxNm) {
     this.maxNm = maxNm;
    }

    public String getMaxNmRpm() {
     return maxNmRpm;
    }

    public void setMaxNmRpm(String maxNmRpm) {
     this.maxNmRpm = maxNmRpm;
    }

    public String getEngineBodyMaterial() {
     return engineBodyMaterial;
    }

    public void setEngineBodyMaterial(String engineBodyMaterial) {
     this.engineBodyMaterial = engineBodyMaterial;
    }

    public String getEngineTopMaterial() {
     return engineTopMaterial;
    }

    public void setEngineTopMaterial(String engineTopMaterial) {
     this.engineTopMaterial = engineTopMaterial;
    }

    public String getVolume() {
     return volume;
    }

    public void setVolume(String volume) {
     this.volume = volume;
    }

    public String getCreateTime() {
     return createTime;
    }

    public void setCreateTime(String createTime) {
     this.createTime = createTime;
    }

    public String getUpdateBy() {
     return updateBy;
    }

    public void setUpdateBy(String updateBy) {
     this.updateBy = updateBy;
    }

    public String getOperIp() {
     return operIp;
    }

    public void setOperIp(String operIp) {
     this.operIp = operIp;
    }

    public String getId() {
     return id;
    }

    public void setId(String id) {
     this.id = id;
    }

    public String getFuelType() {
     return fuelType;
    }

    public void setFuelType(String fuelType) {
     this.fuelType = fuelType;
    }

    public String getFuelInjection() {
     return fuelInjection;
    }

    public void setFuelInjection(String fuelInjection) {
     this.fuelInjection = fuelInjection;
    }

    public String getValveType() {
     return valveType;
    }

    public void setValveType(String valveType) {
     this.valveType = valveType;
    }

    public String getCylinderType() {
     return cylinderType;
    }

    public void setCylinderType(String cylinderType) {
     this.cylinderType = cylinderType;
    }
   }

   
   /**
    * This follows the same layout as the other config beans: String fields, plain getters and
    * setters, and no validation. Without an equals or hashCode override, two instances holding
    * equal values are still unequal under equals.
    */
   public static class BreakConfigBeanX {

    private String orderKey;
    private String holdBreakType;
    private String adminIp;
    private String modelId;
    private String rearBreakType;
    private String rearTyreSize;
    private String updateTime;
    private String frontBreakType;
    private String createBy;
    private String spareTyreSize;
    private String createTime;
    private String updateBy;
    private String operIp;
    private String id;
    private String frontTyreSize;

    public String getOrderKey() {
     return orderKey;
    }

    public void setOrderKey(String orderKey) {
     this.orderKey = orderKey;
    }

    public String getHoldBreakType() {
     return holdBreakType;
    }

    public void setHoldBreakType(String holdBreakType) {
     this.holdBreakType = holdBreakType;
    }

    public String getAdminIp() {
     return adminIp;
    }

    public void setAdminIp(String adminIp) {
     this.adminIp = adminIp;
    }

    public String getModelId() {
     return modelId;
    }

    public void setModelId(String modelId) {
     this.modelId = modelId;
    }

    public String getRearBreakType() {
     return rearBreakType;
    }

    public void setRearBreakType(String rearBreakType) {
     this.rearBreakType = rearBreakType;
    }

    public String getRearTyreSize() {
     return rearTyreSize;
    }

    public void setRearTyreSize(String rearTyreSize) {
     this.rearTyreSize = rearTyreSize;
    }

    public String getUpdateTime() {
     return updateTime;
    }

    public void setUpdateTime(String updateTime) {
     this.updateTime = updateTime;
    }

    public String getFrontBreakType() {
     return frontBreakType;
    }

    public void setFrontBreakType(String frontBreakType) {
     this.frontBreakType = frontBreakType;
    }

    public String getCreateBy() {
     return createBy;
    }

    public void setCreateBy(String createBy) {
     this.createBy = createBy;
    }

    public String getSpareTyreSize() {
     return spareTyreSize;
    }

    public void setSpareTyreSize(String spareTyreSize) {
     this.spareTyreSize = spareTyreSize;
    }

    public String getCreateTime() {
     return createTime;
    }

    public void setCreateTime(String createTime) {
     this.createTime = createTime;
    }

    public String getUpdateBy() {
     return updateBy;
    }

    public void setUpdateBy(String updateBy) {
     this.updateBy = updateBy;
    }

    public String getOperIp() {
     return operIp;
    }

    public void setOperIp(String operIp) {
     this.operIp = operIp;
    }

    public String getId() {
     return id;
    }

    public void setId(String id) {
     this.id = id;
    }

    public String getFrontTyreSize() {
     return frontTyreSize;
    }

    public void setFrontTyreSize(String frontTyreSize) {
     this.frontTyreSize = frontTyreSize;
    }
   }

   
   /**
    * Nothing in LightConfigBeanX is derived or cached. Each getter returns exactly the last value
    * set through its setter, or null if none was set.
    */
   public static class LightConfigBeanX {

    private String orderKey;
    private String adminIp;
    private String modelId;
    private String atmoLight;
    private String lightCleaner;
    private String updateTime;
    private String lightAdjust;
    private String afs;
    private String steerLight;
    private String ledLight;
    private String createBy;
    private String autoLight;
    private String createTime;
    private String updateBy;
    private String dayLight;
    private String fogLight;
    private String operIp;
    private String id;
    private String xenonLight;

    public String getOrderKey() {
     return orderKey;
    }

    public void setOrderKey(String orderKey) {
     this.orderKey = orderKey;
    }

    public String getXenonLight() {
     return xenonLight;
    }

    public void setXenonLight(String xenonLight) {
     this.xenonLight = xenonLight;
    }

    public String getAdminIp() {
     return adminIp;
    }

    public void setAdminIp(String adminIp) {
     this.adminIp = adminIp;
    }

    public String getModelId() {
     return modelId;
    }

    public void setModelId(String modelId) {
     this.modelId = modelId;
    }

    public String getAtmoLight() {
     return atmoLight;
    }

    public void setAtmoLight(String atmoLight) {
     this.atmoLight = atmoLight;
    }

    public String getLightCleaner() {
     return lightCleaner;
    }

    public void setLightCleaner(String lightCleaner) {
     this.lightCleaner = lightCleaner;
    }

    public String getUpdateTime() {
     return updateTime;
    }

    public void setUpdateTime(String updateTime) {
     this.updateTime = updateTime;
    }

    public String getLightAdjust() {
     return lightAdjust;
    }

    public void setLightAdjust(String lightAdjust) {
     this.lightAdjust = lightAdjust;
    }

    public String getAfs() {
     return afs;
    }

    public void setAfs(String afs) {
     this.afs = afs;
    }

    public String getSteerLight() {
     return steerLight;
    }

    public void setSteerLight(String steerLight) {
     this.steerLight = steerLight;
    }

    public String getLedLight() {
     return ledLight;
    }

    public void setLedLight(String ledLight) {
     this.ledLight = ledLight;
    }

    public String getCreateBy() {
     return createBy;
    }

    public void setCreateBy(String createBy) {
     this.createBy = createBy;
    }

    public String getAutoLight() {
     return autoLight;
    }

    public void setAutoLight(String autoLight) {
     this.autoLight = autoLight;
    }

    public String getCreateTime() {
     return createTime;
    }

    public void setCreateTime(String createTime) {
     this.createTime = createTime;
    }

    public String getUpdateBy() {
     return updateBy;
    }

    public void setUpdateBy(String updateBy) {
     this.updateBy = updateBy;
    }

    public String getDayLight() {
     return dayLight;
    }

    public void setDayLight(String dayLight) {
     this.dayLight = dayLight;
    }

    public String getFogLight() {
     return fogLight;
    }

    public void setFogLight(String fogLight) {
     this.fogLight = fogLight;
    }

    public String getOperIp() {
     return operIp;
    }

    public void setOperIp(String operIp) {
     this.operIp = operIp;
    }

    public String getId() {
     return id;
    }

    public void setId(String id) {
     this.id = id;
    }
   }

   
   /**
    * istop and acc are stored exactly as given, like every other field here. No conversion to
    * another type happens inside the bean.
    */
   public static class HighTechConfigBeanX {

    private String orderKey;
    private String adminIp;
    private String modelId;
    private String activeBreak;
    private String autoPark;
    private String multiDisplay;
    private String updateTime;
    private String wholeSteer;
    private String deviateWarning;
    private String createBy;
    private String createTime;
    private String updateBy;
    private String istop;
    private String operIp;
    private String cutLineAssist;
    private String nightVision;
    private String id;
    private String fullCamera;
    private String acc;

    public String getAcc() {
     return acc;
    }

    public void setAcc(String acc) {
     this.acc = acc;
    }

    public String getOrderKey() {
     return orderKey;
    }

    public void setOrderKey(String orderKey) {
     this.orderKey = orderKey;
    }

    public String getAdminIp() {
     return adminIp;
    }

    public void setAdminIp(String adminIp) {
     this.adminIp = adminIp;
    }

    public String getModelId() {
     return modelId;
    }

    public void setModelId(String modelId) {
     this.modelId = modelId;
    }

    public String getActiveBreak() {
     return activeBreak;
    }

    public void setActiveBreak(String activeBreak) {
     this.activeBreak = activeBreak;
    }

    public String getAutoPark() {
     return autoPark;
    }

    public void setAutoPark(String autoPark) {
     this.autoPark = autoPark;
    }

    public String getMultiDisplay() {
     return multiDisplay;
    }

    public void setMultiDisplay(String multiDisplay) {
     this.multiDisplay = multiDisplay;
    }

    public String getUpdateTime() {
     return updateTime;
    }

    public void setUpdateTime(String updateTime) {
     this.updateTime = updateTime;
    }

    public String getWholeSteer() {
     return wholeSteer;
    }

    public void setWholeSteer(String wholeSteer) {
     this.wholeSteer = wholeSteer;
    }

    public String getDeviateWarning() {
     return deviateWarning;
    }

    public void setDeviateWarning(String deviateWarning) {
     this.deviateWarning = deviateWarning;
    }

    public String getCreateBy() {
     return createBy;
    }

    public void setCreateBy(String createBy) {
     this.createBy = createBy;
    }

    public String getCreateTime() {
     return createTime;
    }

    public void setCreateTime(String createTime) {
     this.createTime = createTime;
    }

    public String getUpdateBy() {
     return updateBy;
    }

    public void setUpdateBy(String updateBy) {
     this.updateBy = updateBy;
    }

    public String getIstop() {
     return istop;
    }

    public void setIstop(String istop) {
     this.istop = istop;
    }

    public String getOperIp() {
     return operIp;
    }

    public void setOperIp(String operIp) {
     this.operIp = operIp;
    }

    public String getCutLineAssist() {
     return cutLineAssist;
    }

    public void setCutLineAssist(String cutLineAssist) {
     this.cutLineAssist = cutLineAssist;
    }

    public String getNightVision() {
     return nightVision;
    }

    public void setNightVision(String nightVision) {
     this.nightVision = nightVision;
    }

    public String getId() {
     return id;
    }

    public void setId(String id) {
     this.id = id;
    }

    public String getFullCamera() {
     return fullCamera;
    }

    public void setFullCamera(String fullCamera) {
     this.fullCamera = fullCamera;
    }
   }
  }
 }
}
}
