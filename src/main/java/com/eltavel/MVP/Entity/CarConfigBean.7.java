package com.eltavel.MVP.Entity;

import java.io.Serializable;

/**
 * CarConfigBean declares no fields of its own and only gives the nested types a common home. It
 * implements Serializable, but a static nested class is a separate type and does not take on that
 * interface; each class below would need its own implements clause before Java serialization could
 * write it.
 */
public class CarConfigBean implements Serializable {

    /**
     * ResultBean has no state of its own and only encloses OffSaleBean.
     */
    public static class ResultBean {

        /**
         * maxPs and id have no accessors. Outside the top-level CarConfigBean they can be reached
         * only through reflection.
         */
        public static class OffSaleBean {
            /**
             * As a primitive int, maxPs is 0 when nothing assigns it, so a missing value and a
             * real 0 cannot be told apart. The engine bean keeps its own maxPs as a String, where
             * missing means null. The two fields are not linked, and nothing here converts one
             * into the other.
             */
            private int maxPs;//最大马力

            /**
             * This id is an int, while every config bean below keeps its id as a String. Comparing
             * the two means converting one side first; for example, the text "0012" parses to 12
             * and only then equals an int 12.
             */
            private int id;

            /**
             * None of the classes in this file overrides equals or hashCode, so two beans holding
             * the same values are still unequal. In a HashSet or as HashMap keys they are matched
             * by identity, not by content.
             */
            public static class ConfigBean {
                //发动机配置
                public static class EngineConfigBean {
                    /**
                     * The five config beans below each repeat modelId, operIp, id, orderKey,
                     * createBy, updateBy, createTime, updateTime and adminIp as separate fields,
                     * with no shared base class. A change to one of these, such as turning
                     * createTime into a long, has to be made by hand in every bean to keep them
                     * alike.
                     */
                    private String modelId;//车系ID
                    private String operIp;//操作人的ip地址
                    private String id;//记录ID
                    /**
                     * orderKey is text, so String.compareTo puts "10" before "9". A numeric order
                     * needs the keys parsed first, and null or empty keys must be handled before
                     * parsing.
                     */
                    private String orderKey;//排序
                    private String updateBy;//更新人
                    private String valveType;
                    private String compressRatio;//压缩比
                    private String cylinderLength;//腔末长度(mm)
                    private String cylinderValveCount;//每缸气门数（个）
                    private String engineTech;//发动机技术
                    private String valveStructure;//气门结构
                    private String fuelLevel;//燃油标号
                    /**
                     * Every field in this bean is a String, including the numeric ones such as
                     * volume, maxKw, maxNm, cylinderCount and compressRatio. Nothing here parses
                     * or checks them, so a caller doing arithmetic must handle null, empty text
                     * and non-numeric text itself. The unit is stated only in the trailing
                     * comment: a volume of "1998" means 1998 mL, and turning it into 1.998 L is
                     * left to the caller.
                     */
                    private String volume;//排量(mL)
                    /**
                     * Times are kept as raw text with no format fixed here. Comparing two of them
                     * as strings gives the right order only when both use the same zero-padded
                     * layout.
                     */
                    private String createTime;
                    private String engineModel;//发动机型号
                    /**
                     * maxKw and maxPs are stored independently, and no code here keeps the two
                     * consistent. Setting one leaves the other as it was.
                     */
                    private String maxKw;//最大功率(kw)
                    private String maxKwRpm;//最大马力转速(rpm)
                    private String engineTopMaterial;//发动机机顶材料
                    private String createBy;
                    private String cylinderType;//气缸排列形式
                    private String engineBodyMaterial;//发动机机体材料
                    private String updateTime;
                    private String fuelType;//燃油类型
                    private String maxNmRpm;//最大扭矩(rpm)
                    private String maxPs;//最大马力(Ps)
                    private String maxNm;//最大扭矩(N.m)
                    private String fuelInjection;//燃油喷射方式
                    private String emissionStandard;//排放标准
                    /**
                     * cylinderDm and cylinderLength are in mm per the comments, but they are held
                     * as text like the rest. Any arithmetic on them, such as multiplying by
                     * cylinderCount, needs every operand parsed first.
                     */
                    private String cylinderDm;//缸 径(mm)
                    private String cylinderCount;//气缸数(个)
                    private String adminIp;//增加人的ip地址

                    /**
                     * Each getter returns the field as stored, and each setter stores its argument
                     * with no trimming, format check or null check. A setter given null is
                     * accepted, and the matching getter then returns null.
                     */
                    public String getFuelLevel() {
                        return fuelLevel;
                    }

                    public void setFuelLevel(String fuelLevel) {
                        this.fuelLevel = fuelLevel;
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

                    public String getMaxNmRpm() {
                        return maxNmRpm;
                    }

                    public void setMaxNmRpm(String maxNmRpm) {
                        this.maxNmRpm = maxNmRpm;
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

                    public String getUpdateBy() {
                        return updateBy;
                    }

                    public void setUpdateBy(String updateBy) {
                        this.updateBy = updateBy;
                    }

                    public String getCompressRatio() {
                        return compressRatio;
                    }

                    public void setCompressRatio(String compressRatio) {
                        this.compressRatio = compressRatio;
                    }

                    public String getOperIp() {
                        return operIp;
                    }

                    public void setOperIp(String operIp) {
                        this.operIp = operIp;
                    }

                    public String getEmissionStandard() {
                        return emissionStandard;
                    }

                    public void setEmissionStandard(String emissionStandard) {
                        this.emissionStandard = emissionStandard;
                    }

                    public String getId() {
                        return id;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    public String getMaxKw() {
                        return maxKw;
                    }

                    public void setMaxKw(String maxKw) {
                        this.maxKw = maxKw;
                    }

                    public String getOrderKey() {
                        return orderKey;
                    }

                    public void setOrderKey(String orderKey) {
                        this.orderKey = orderKey;
                    }

                    public String getCylinderType() {
                        return cylinderType;
                    }

                    public void setCylinderType(String cylinderType) {
                        this.cylinderType = cylinderType;
                    }

                    public String getEngineModel() {
                        return engineModel;
                    }

                    public void setEngineModel(String engineModel) {
                        this.engineModel = engineModel;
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

                    public String getCreateBy() {
                        return createBy;
                    }

                    public void setCreateBy(String createBy) {
                        this.createBy = createBy;
                    }

                    public String getFuelType() {
                        return fuelType;
                    }

                    public void setFuelType(String fuelType) {
                        this.fuelType = fuelType;
                    }

                    public String getCreateTime() {
                        return createTime;
                    }

                    public void setCreateTime(String createTime) {
                        this.createTime = createTime;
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
                }

                //制动配置
                public static class BreakConfigBean {
                    /**
                     * The brake and tyre values are free text. Front, rear and spare tyre sizes
                     * are three independent fields, and this bean does not require them to match
                     * or to be present together.
                     */
                    private String modelId;//车系ID
                    private String operIp;//操作人ip地址
                    private String id;//记录ID
                    private String orderKey;//排序
                    /**
                     * holdBreakType, frontBreakType and rearBreakType are plain Strings. Any test
                     * on them has to compare text, and an unset value reads as null, not as an
                     * empty string.
                     */
                    private String holdBreakType;//电子驻车类型
                    private String frontTyreSize;//前轮胎规格尺寸(mm)
                    private String spareTyreSize;//备胎规格尺寸(mm)
                    private String rearTyreSize;//后轮胎规格尺寸(mm)
                    private String updateBy;//更新人
                    private String createBy;//创建人
                    private String createTime;
                    private String rearBreakType;//后制动类型
                    private String updateTime;
                    private String adminIp;//增加人的ip地址
                    private String frontBreakType;//前制动类型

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

                //灯光配置
                public static class LightConfigBean {
                    /**
                     * Every light option is a String rather than a boolean. "Fitted" is whatever
                     * text the data carries, and nothing here interprets it. An option that was
                     * never set reads as null, so code treating null as "not fitted" has to decide
                     * that itself.
                     */
                    private String modelId;//车系ID
                    private String operIp;//操作人的ip地址
                    private String id;//记录ID
                    private String orderKey;//排序
                    private String atmoLight;//氛围灯
                    private String lightCleaner;//大灯清洗
                    /**
                     * ledLight, xenonLight and dayLight are separate fields, and no rule here
                     * stops more than one of them from holding a value.
                     */
                    private String ledLight;//LED大灯
                    private String updateBy;//更新人
                    private String autoLight;//自动头灯
                    private String createBy;//创建人
                    private String dayLight;//LED日间行车灯
                    private String createTime;//创建时间
                    private String updateTime;//更新时间
                    private String xenonLight;//氙气大灯
                    private String lightAdjust;//车灯高度可调
                    private String fogLight;//前雾灯
                    private String adminIp;//增加人的ip地址
                    private String steerLight;//转向头灯
                    private String afs;//前照灯随动系统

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

                //高科技配置
                public static class HighTechConfigBean {
                    /**
                     * The high-tech options follow the same pattern as the light bean: one String
                     * per option, no interpretation, and null when unset.
                     */
                    private String modelId;//车系ID
                    private String operIp;//操作人ip
                    private String id;//记录ID
                    private String orderKey;//排序
                    private String acc;
                    private String updateBy;//更新人
                    /**
                     * istop is a String, so a check on it must compare text against the exact
                     * value the data uses. A null istop fails any equals check made on a literal,
                     * and calling a method on istop itself while it is null throws
                     * NullPointerException.
                     */
                    private String istop;//是否头部展示
                    private String createBy;//创建人
                    private String activeBreak;//主动刹车/主动安全系统
                    private String updateTime;//更新时间
                    private String createTime;//创建时间
                    private String wholeSteer;//四轮转向
                    private String cutLineAssist;//车道偏离辅助系统
                    private String fullCamera;//全景摄像头
                    private String autoPark;//自动泊车入位
                    private String adminIp;//增加人ip
                    private String deviateWarning;
                    private String nightVision;//夜视系统
                    private String multiDisplay;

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

                //被动安全配置
                public static class PassiveSafetyConfigBean {
                    /**
                     * One field per airbag position, seven in all: driver, passenger, front side,
                     * front head, rear side, rear head and knee. No total is derived here, so a
                     * count means testing each of the seven fields. For example, only the driver
                     * and passenger set gives 2.
                     */
                    private String modelId;//车系ID
                    private String operIp;//操作人ip
                    private String id;//记录ID
                    private String orderKey;//排序
                    private String updateBy;//更新人
                    private String driverAirbag;//驾驶员安全气囊
                    private String frontHeadAirbag;//前排头部气囊（气帘）
                    private String createBy;//创建人
                    private String kneeAirbag;//膝部气囊(安全气囊)
                    private String passengerAirbag;//副驾驶安全气囊
                    private String rearHeadAirbag;//后排头部气囊（气帘）
                    private String frontSideAirbag;//前排侧气囊（气帘）
                    private String createTime;//创建时间
                    private String rearSideAirbag;//后 排侧气囊（气 帘）
                    private String updateTime;//更新时间
                    private String adminIp;//增加人ip
                    /**
                     * isofix sits beside the airbag fields but is not one of them, so an airbag
                     * count should leave it out.
                     */
                    private String isofix;//儿童安全座椅固定装置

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
            }
        }
    }
}
