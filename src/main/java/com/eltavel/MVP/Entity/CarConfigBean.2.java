package com.eltavel.MVP.Entity;

import java.io.Serializable;

/**
 * The class declares no serialVersionUID, so the JVM derives one from the shape of this outer
 * class. Adding or removing members here changes that value, and serialized forms written earlier
 * will then fail to read back. The nested classes are static, so no instance of them is written as
 * part of a CarConfigBean; each would have to implement Serializable itself to go through Java
 * serialization.
 */
public class CarConfigBean implements Serializable {

    /**
     * This class only holds OnSaleBean as a static nested type and declares no state of its own.
     * Neither it nor the nested classes override equals or hashCode, so two instances with
     * identical values are still unequal. In a set or as map keys they are never treated as
     * duplicates.
     */
    public static class ResultBean {
        /**
         * The only state this class holds is an int id with a default of 0. The config groups are
         * nested inside it as types, not held as fields.
         */
        public static class OnSaleBean {
            /**
             * As a primitive int, this id is 0 whenever it was never set. That differs from the
             * String ids in the config groups, which stay null until a setter runs. A 0 here
             * therefore cannot be told apart from an id that was absent.
             */
            private int id;

            /**
             * This class declares no fields or methods of its own and only groups the five config
             * classes below. Because it and they are static, each group can be built without any
             * ResultBean, OnSaleBean or ConfigBeanX instance. Outside this file a group is reached
             * by its full path, for example
             * CarConfigBean.ResultBean.OnSaleBean.ConfigBeanX.BodyConfigBeanX.
             */
            public static class ConfigBeanX {
                /**
                 * This group holds body size and capacity values, every one of them as text. None
                 * of its fields has a default other than null. The class has no synchronization,
                 * so an instance shared between threads while setters run needs locking outside
                 * it.
                 */
                public static class BodyConfigBeanX {
                    /**
                     * The bookkeeping fields id, adminIp, modelId, orderKey, createBy, createTime,
                     * updateBy, updateTime and operIp are repeated in all five config classes, and
                     * no common superclass shares them. A change to one of them has to be made in
                     * each class by hand, or the groups will drift apart.
                     */
                    private String id;
                    private String adminIp;
                    private String modelId;
                    /**
                     * Measurements and counts in this class are all Strings, and nothing here
                     * parses or checks them. Callers that need numbers must parse them and handle
                     * both null and "" on their own. Integer.parseInt rejects both of those with a
                     * NumberFormatException, and it also rejects text such as "4.5".
                     */
                    private String length;
                    private String width;
                    private String height;
                    /**
                     * The door count is text as well. Integer.parseInt("5") gives 5, but any
                     * non-digit text in the value makes the parse throw.
                     */
                    private String doorCount;
                    private String seatCount;
                    private String weight;
                    private String frontWheelbase;
                    private String rearWheelbase;
                    private String minGroundSpace;
                    private String axlebase;
                    private String structure;
                    private String maxBaggageSize;
                    private String baggageSize;
                    private String fuelBoxSize;
                    /**
                     * The order key is held as text, so comparing it as a String gives text order,
                     * not numeric order. For example "10" sorts before "9", and "2" after "10".
                     * Parse it to a number first wherever numeric order is wanted, and decide how
                     * a null key should sort.
                     */
                    private String orderKey;
                    private String createBy;
                    /**
                     * Creation and update times are kept as plain text, and no format is enforced
                     * here. Comparing two of them as Strings only gives time order if both use the
                     * same fixed-width layout. Parse them into a date type before doing any
                     * arithmetic.
                     */
                    private String createTime;
                    private String updateBy;
                    private String updateTime;
                    private String operIp;

                    /**
                     * All getters in these classes return the stored reference, which is null
                     * until its setter runs. The setters store whatever they receive, with no
                     * trimming or checks, so null and "" are both kept as given.
                     */
                    public String getFuelBoxSize() {
                        return fuelBoxSize;
                    }

                    public void setFuelBoxSize(String fuelBoxSize) {
                        this.fuelBoxSize = fuelBoxSize;
                    }

                    public String getOrderKey() {
                        return orderKey;
                    }

                    public void setOrderKey(String orderKey) {
                        this.orderKey = orderKey;
                    }

                    public String getId() {
                        return id;
                    }

                    public void setId(String id) {
                        this.id = id;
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

                    public String getLength() {
                        return length;
                    }

                    public void setLength(String length) {
                        this.length = length;
                    }

                    public String getWidth() {
                        return width;
                    }

                    public void setWidth(String width) {
                        this.width = width;
                    }

                    public String getHeight() {
                        return height;
                    }

                    public void setHeight(String height) {
                        this.height = height;
                    }

                    public String getDoorCount() {
                        return doorCount;
                    }

                    public void setDoorCount(String doorCount) {
                        this.doorCount = doorCount;
                    }

                    public String getSeatCount() {
                        return seatCount;
                    }

                    public void setSeatCount(String seatCount) {
                        this.seatCount = seatCount;
                    }

                    public String getWeight() {
                        return weight;
                    }

                    public void setWeight(String weight) {
                        this.weight = weight;
                    }

                    public String getFrontWheelbase() {
                        return frontWheelbase;
                    }

                    public void setFrontWheelbase(String frontWheelbase) {
                        this.frontWheelbase = frontWheelbase;
                    }

                    public String getRearWheelbase() {
                        return rearWheelbase;
                    }

                    public void setRearWheelbase(String rearWheelbase) {
                        this.rearWheelbase = rearWheelbase;
                    }

                    public String getMinGroundSpace() {
                        return minGroundSpace;
                    }

                    public void setMinGroundSpace(String minGroundSpace) {
                        this.minGroundSpace = minGroundSpace;
                    }

                    public String getAxlebase() {
                        return axlebase;
                    }

                    public void setAxlebase(String axlebase) {
                        this.axlebase = axlebase;
                    }

                    public String getStructure() {
                        return structure;
                    }

                    public void setStructure(String structure) {
                        this.structure = structure;
                    }

                    public String getMaxBaggageSize() {
                        return maxBaggageSize;
                    }

                    public void setMaxBaggageSize(String maxBaggageSize) {
                        this.maxBaggageSize = maxBaggageSize;
                    }

                    public String getBaggageSize() {
                        return baggageSize;
                    }

                    public void setBaggageSize(String baggageSize) {
                        this.baggageSize = baggageSize;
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

                    public String getUpdateTime() {
                        return updateTime;
                    }

                    public void setUpdateTime(String updateTime) {
                        this.updateTime = updateTime;
                    }

                    public String getOperIp() {
                        return operIp;
                    }

                    public void setOperIp(String operIp) {
                        this.operIp = operIp;
                    }
                }

                /**
                 * This group holds media and display equipment values, all as Strings. Flags such
                 * as bluetoothPhone or gps are not booleans here, so any yes/no test has to
                 * compare the text itself. A null value must be treated as its own case.
                 */
                public static class MediaConfigBeanX {
                    private String id;
                    private String adminIp;
                    private String modelId;
                    private String bluetoothPhone;
                    private String aux;
                    private String hd;
                    private String cd;
                    private String multiCd;
                    private String dvd;
                    private String multiDvd;
                    private String tv;
                    private String bigDisplay;
                    private String rearDisplay;
                    /**
                     * The display size is text with no unit attached in this class. Parse it only
                     * after checking what the value actually contains; a null or "" must not be
                     * assumed to mean zero.
                     */
                    private String bigDisplaySize;
                    private String infoService;
                    private String gps;
                    /**
                     * The speaker count is stored as text, the same as the body counts. Parse it
                     * before any arithmetic, and handle null and "" explicitly rather than through
                     * the parse.
                     */
                    private String spkCount;
                    private String spkBrand;
                    private String orderKey;
                    private String createBy;
                    private String createTime;
                    private String updateBy;
                    private String updateTime;
                    private String operIp;

                    public String getOrderKey() {
                        return orderKey;
                    }

                    public void setOrderKey(String orderKey) {
                        this.orderKey = orderKey;
                    }

                    public String getCd() {
                        return cd;
                    }

                    public void setCd(String cd) {
                        this.cd = cd;
                    }

                    public String getMultiDvd() {
                        return multiDvd;
                    }

                    public void setMultiDvd(String multiDvd) {
                        this.multiDvd = multiDvd;
                    }

                    public String getTv() {
                        return tv;
                    }

                    public void setTv(String tv) {
                        this.tv = tv;
                    }

                    public String getId() {
                        return id;
                    }

                    public void setId(String id) {
                        this.id = id;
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

                    public String getBluetoothPhone() {
                        return bluetoothPhone;
                    }

                    public void setBluetoothPhone(String bluetoothPhone) {
                        this.bluetoothPhone = bluetoothPhone;
                    }

                    public String getAux() {
                        return aux;
                    }

                    public void setAux(String aux) {
                        this.aux = aux;
                    }

                    /**
                     * Short names such as hd, cd, tv and aux become the bean properties "hd",
                     * "cd", "tv" and "aux". Keep each getter, setter and field name in step,
                     * because tools that read properties by name pair them only through this
                     * spelling.
                     */
                    public String getHd() {
                        return hd;
                    }

                    public void setHd(String hd) {
                        this.hd = hd;
                    }

                    public String getMultiCd() {
                        return multiCd;
                    }

                    public void setMultiCd(String multiCd) {
                        this.multiCd = multiCd;
                    }

                    public String getDvd() {
                        return dvd;
                    }

                    public void setDvd(String dvd) {
                        this.dvd = dvd;
                    }

                    public String getBigDisplay() {
                        return bigDisplay;
                    }

                    public void setBigDisplay(String bigDisplay) {
                        this.bigDisplay = bigDisplay;
                    }

                    public String getRearDisplay() {
                        return rearDisplay;
                    }

                    public void setRearDisplay(String rearDisplay) {
                        this.rearDisplay = rearDisplay;
                    }

                    public String getBigDisplaySize() {
                        return bigDisplaySize;
                    }

                    public void setBigDisplaySize(String bigDisplaySize) {
                        this.bigDisplaySize = bigDisplaySize;
                    }

                    public String getInfoService() {
                        return infoService;
                    }

                    public void setInfoService(String infoService) {
                        this.infoService = infoService;
                    }

                    public String getGps() {
                        return gps;
                    }

                    public void setGps(String gps) {
                        this.gps = gps;
                    }

                    public String getSpkCount() {
                        return spkCount;
                    }

                    public void setSpkCount(String spkCount) {
                        this.spkCount = spkCount;
                    }

                    public String getSpkBrand() {
                        return spkBrand;
                    }

                    public void setSpkBrand(String spkBrand) {
                        this.spkBrand = spkBrand;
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

                    public String getUpdateTime() {
                        return updateTime;
                    }

                    public void setUpdateTime(String updateTime) {
                        this.updateTime = updateTime;
                    }

                    public String getOperIp() {
                        return operIp;
                    }

                    public void setOperIp(String operIp) {
                        this.operIp = operIp;
                    }
                }

                /**
                 * This group holds window, wiper and mirror equipment values, all as Strings. Like
                 * the other groups, it repeats the bookkeeping fields rather than inheriting them
                 * from a shared type.
                 */
                public static class GlassConfigBeanX {

                    private String id;
                    private String adminIp;
                    private String modelId;
                    private String frontElecWindow;
                    private String rearElecWindow;
                    private String windowAntiPinch;
                    private String senseWiper;
                    private String antiUV;
                    private String rearSideSunshade;
                    private String rearSunshade;
                    private String rearMirrorMemory;
                    private String rearMirrorElecAdjust;
                    private String rearMirrorElecFold;
                    private String rearMirrorHeating;
                    private String cosmeticMirror;
                    private String outerRearMirrorAntiGlare;
                    private String innerRearMirrorAntiGlare;
                    private String orderKey;
                    private String createBy;
                    private String createTime;
                    private String updateBy;
                    private String updateTime;
                    private String operIp;
                    /**
                     * The rear wiper field is declared after the bookkeeping fields, and its
                     * accessors come last in the class. Its position has no effect on how the
                     * getter and setter behave, because bean properties are matched by name and
                     * not by order.
                     */
                    private String rearWiper;

                    public String getOrderKey() {
                        return orderKey;
                    }

                    public void setOrderKey(String orderKey) {
                        this.orderKey = orderKey;
                    }

                    public String getRearMirrorElecAdjust() {
                        return rearMirrorElecAdjust;
                    }

                    public void setRearMirrorElecAdjust(String rearMirrorElecAdjust) {
                        this.rearMirrorElecAdjust = rearMirrorElecAdjust;
                    }

                    public String getRearMirrorElecFold() {
                        return rearMirrorElecFold;
                    }

                    public void setRearMirrorElecFold(String rearMirrorElecFold) {
                        this.rearMirrorElecFold = rearMirrorElecFold;
                    }

                    public String getId() {
                        return id;
                    }

                    public void setId(String id) {
                        this.id = id;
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

                    public String getFrontElecWindow() {
                        return frontElecWindow;
                    }

                    public void setFrontElecWindow(String frontElecWindow) {
                        this.frontElecWindow = frontElecWindow;
                    }

                    public String getRearElecWindow() {
                        return rearElecWindow;
                    }

                    public void setRearElecWindow(String rearElecWindow) {
                        this.rearElecWindow = rearElecWindow;
                    }

                    public String getWindowAntiPinch() {
                        return windowAntiPinch;
                    }

                    public void setWindowAntiPinch(String windowAntiPinch) {
                        this.windowAntiPinch = windowAntiPinch;
                    }

                    public String getSenseWiper() {
                        return senseWiper;
                    }

                    public void setSenseWiper(String senseWiper) {
                        this.senseWiper = senseWiper;
                    }

                    /**
                     * Under the JavaBeans naming rule this getter/setter pair exposes a property
                     * named "antiUV". Only the first letter of "AntiUV" is lowered, because its
                     * second letter is not uppercase. Reflection-based tools see that name, so
                     * renaming the field or its accessors changes the property they find.
                     */
                    public String getAntiUV() {
                        return antiUV;
                    }

                    public void setAntiUV(String antiUV) {
                        this.antiUV = antiUV;
                    }

                    public String getRearSideSunshade() {
                        return rearSideSunshade;
                    }

                    public void setRearSideSunshade(String rearSideSunshade) {
                        this.rearSideSunshade = rearSideSunshade;
                    }

                    public String getRearSunshade() {
                        return rearSunshade;
                    }

                    public void setRearSunshade(String rearSunshade) {
                        this.rearSunshade = rearSunshade;
                    }

                    public String getRearMirrorMemory() {
                        return rearMirrorMemory;
                    }

                    public void setRearMirrorMemory(String rearMirrorMemory) {
                        this.rearMirrorMemory = rearMirrorMemory;
                    }

                    public String getRearMirrorHeating() {
                        return rearMirrorHeating;
                    }

                    public void setRearMirrorHeating(String rearMirrorHeating) {
                        this.rearMirrorHeating = rearMirrorHeating;
                    }

                    public String getCosmeticMirror() {
                        return cosmeticMirror;
                    }

                    public void setCosmeticMirror(String cosmeticMirror) {
                        this.cosmeticMirror = cosmeticMirror;
                    }

                    public String getOuterRearMirrorAntiGlare() {
                        return outerRearMirrorAntiGlare;
                    }

                    public void setOuterRearMirrorAntiGlare(String outerRearMirrorAntiGlare) {
                        this.outerRearMirrorAntiGlare = outerRearMirrorAntiGlare;
                    }

                    public String getInnerRearMirrorAntiGlare() {
                        return innerRearMirrorAntiGlare;
                    }

                    public void setInnerRearMirrorAntiGlare(String innerRearMirrorAntiGlare) {
                        this.innerRearMirrorAntiGlare = innerRearMirrorAntiGlare;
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

                    public String getUpdateTime() {
                        return updateTime;
                    }

                    public void setUpdateTime(String updateTime) {
                        this.updateTime = updateTime;
                    }

                    public String getOperIp() {
                        return operIp;
                    }

                    public void setOperIp(String operIp) {
                        this.operIp = operIp;
                    }

                    public String getRearWiper() {
                        return rearWiper;
                    }

                    public void setRearWiper(String rearWiper) {
                        this.rearWiper = rearWiper;
                    }
                }

                /**
                 * This group holds drive, steering and suspension type values as text. Nothing
                 * here limits which values may appear, so code that switches on them needs a
                 * default branch for text it does not expect and for null.
                 */
                public static class SteerConfigBeanX {
                    private String id;
                    private String adminIp;
                    private String modelId;
                    private String strutType;
                    private String driveType;
                    private String steerAssistType;
                    private String frontSuspensionType;
                    private String rearSuspensionType;
                    private String orderKey;
                    private String createBy;
                    private String createTime;
                    private String updateBy;
                    private String updateTime;
                    private String operIp;

                    public String getOrderKey() {
                        return orderKey;
                    }

                    public void setOrderKey(String orderKey) {
                        this.orderKey = orderKey;
                    }

                    public String getSteerAssistType() {
                        return steerAssistType;
                    }

                    public void setSteerAssistType(String steerAssistType) {
                        this.steerAssistType = steerAssistType;
                    }

                    public String getId() {
                        return id;
                    }

                    public void setId(String id) {
                        this.id = id;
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

                    public String getStrutType() {
                        return strutType;
                    }

                    public void setStrutType(String strutType) {
                        this.strutType = strutType;
                    }

                    public String getDriveType() {
                        return driveType;
                    }

                    public void setDriveType(String driveType) {
                        this.driveType = driveType;
                    }

                    public String getFrontSuspensionType() {
                        return frontSuspensionType;
                    }

                    public void setFrontSuspensionType(String frontSuspensionType) {
                        this.frontSuspensionType = frontSuspensionType;
                    }

                    public String getRearSuspensionType() {
                        return rearSuspensionType;
                    }

                    public void setRearSuspensionType(String rearSuspensionType) {
                        this.rearSuspensionType = rearSuspensionType;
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

                    public String getUpdateTime() {
                        return updateTime;
                    }

                    public void setUpdateTime(String updateTime) {
                        this.updateTime = updateTime;
                    }

                    public String getOperIp() {
                        return operIp;
                    }

                    public void setOperIp(String operIp) {
                        this.operIp = operIp;
                    }
                }

                /**
                 * This group holds air-conditioning equipment values as text. It repeats the same
                 * bookkeeping fields as the other four groups.
                 */
                public static class AcConfigBeanX {
                    private String id;
                    private String adminIp;
                    private String modelId;
                    private String manuAc;
                    private String autoAc;
                    private String rearAc;
                    private String tempSeparate;
                    private String acFilter;
                    /**
                     * The rear wind field is declared after operIp, and its accessors sit at the
                     * end of the class. As with rearWiper, only the name ties the field to its
                     * getter and setter, so keep all three in step on any rename.
                     */
                    private String rearWind;
                    private String orderKey;
                    private String createBy;
                    private String createTime;
                    private String updateBy;
                    private String updateTime;
                    private String operIp;

                    public String getOrderKey() {
                        return orderKey;
                    }

                    public void setOrderKey(String orderKey) {
                        this.orderKey = orderKey;
                    }

                    public String getRearAc() {
                        return rearAc;
                    }

                    public void setRearAc(String rearAc) {
                        this.rearAc = rearAc;
                    }

                    public String getId() {
                        return id;
                    }

                    public void setId(String id) {
                        this.id = id;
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

                    public String getManuAc() {
                        return manuAc;
                    }

                    public void setManuAc(String manuAc) {
                        this.manuAc = manuAc;
                    }

                    public String getAutoAc() {
                        return autoAc;
                    }

                    public void setAutoAc(String autoAc) {
                        this.autoAc = autoAc;
                    }

                    public String getTempSeparate() {
                        return tempSeparate;
                    }

                    public void setTempSeparate(String tempSeparate) {
                        this.tempSeparate = tempSeparate;
                    }

                    public String getAcFilter() {
                        return acFilter;
                    }

                    public void setAcFilter(String acFilter) {
                        this.acFilter = acFilter;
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

                    public String getUpdateTime() {
                        return updateTime;
                    }

                    public void setUpdateTime(String updateTime) {
                        this.updateTime = updateTime;
                    }

                    public String getOperIp() {
                        return operIp;
                    }

                    public void setOperIp(String operIp) {
                        this.operIp = operIp;
                    }

                    public String getRearWind() {
                        return rearWind;
                    }

                    public void setRearWind(String rearWind) {
                        this.rearWind = rearWind;
                    }
                }
            }
        }
    }
}
