package com.eltavel.MVP.Entity;

import java.io.Serializable;

/**
 * CarConfigBean declares Serializable but has no fields of its own, so serializing it carries none
 * of the nested data. Static nesting does not pass Serializable down to the classes inside it, so
 * none of them can go through Java serialization as written.
 */
public class CarConfigBean  implements Serializable {

    /**
     * Every nested class here is static, so each can be created without an instance of the class
     * around it. The nesting only fixes the qualified name, e.g.
     * CarConfigBean.ResultBean.OffSaleBean.ConfigBean.AcConfigBean, and moving or renaming any
     * level changes that name for every user.
     */
    public static class ResultBean {

        public static class OffSaleBean {

            private int id;

            /**
             * ConfigBean has no members of its own and only groups the five config types below.
             * Each of them repeats the same record fields (id, modelId, orderKey, createBy,
             * createTime, updateBy, updateTime, adminIp, operIp), and nothing here checks that the
             * groups held together agree on modelId or id.
             */
            public  static class ConfigBean {

                /**
                 * Every field is a String and starts as null, so a getter returns null until its
                 * setter has run. Setters store the value as given, with no trimming, parsing or
                 * checking, and accept null. The same holds for the other config classes below.
                 */
                public static class AcConfigBean {

                    /**
                     * None of these classes override equals, hashCode or toString. Two instances
                     * holding the same values are still unequal, and they hash by identity, so
                     * they cannot be matched by content in sets or map keys.
                     */
                    private String orderKey;
                    private String rearAc;
                    private String adminIp;
                    private String modelId;
                    private String tempSeparate;
                    /**
                     * Times are kept as text and no format is enforced here. Ordering or comparing
                     * them needs parsing by the caller, and that parsing has to cope with null or
                     * empty values.
                     */
                    private String updateTime;
                    private String acFilter;
                    private String createBy;
                    private String createTime;
                    private String updateBy;
                    private String operIp;
                    private String manuAc;
                    private String id;
                    private String autoAc;
                    private String rearWind;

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

                    public String getTempSeparate() {
                        return tempSeparate;
                    }

                    public void setTempSeparate(String tempSeparate) {
                        this.tempSeparate = tempSeparate;
                    }

                    public String getUpdateTime() {
                        return updateTime;
                    }

                    public void setUpdateTime(String updateTime) {
                        this.updateTime = updateTime;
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

                    public String getOperIp() {
                        return operIp;
                    }

                    public void setOperIp(String operIp) {
                        this.operIp = operIp;
                    }

                    public String getManuAc() {
                        return manuAc;
                    }

                    public void setManuAc(String manuAc) {
                        this.manuAc = manuAc;
                    }

                    public String getId() {
                        return id;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    public String getAutoAc() {
                        return autoAc;
                    }

                    public void setAutoAc(String autoAc) {
                        this.autoAc = autoAc;
                    }

                    public String getRearWind() {
                        return rearWind;
                    }

                    public void setRearWind(String rearWind) {
                        this.rearWind = rearWind;
                    }
                }

                /**
                 * Glass and mirror options follow the same rules as AcConfigBean: text values,
                 * null until set, stored without checks.
                 */
                public static class GlassConfigBean {

                    private String orderKey;
                    private String adminIp;
                    private String modelId;
                    private String windowAntiPinch;
                    private String rearMirrorMemory;
                    private String antiUV;
                    private String cosmeticMirror;
                    private String updateTime;
                    private String rearMirrorHeating;
                    private String frontElecWindow;
                    private String rearElecWindow;
                    private String rearSideSunshade;
                    private String createBy;
                    private String createTime;
                    private String updateBy;
                    private String operIp;
                    private String rearWiper;
                    private String innerRearMirrorAntiGlare;
                    private String id;
                    private String outerRearMirrorAntiGlare;
                    private String rearSunshade;
                    private String senseWiper;
                    private String rearMirrorElecAdjust;
                    private String rearMirrorElecFold;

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

                    public String getWindowAntiPinch() {
                        return windowAntiPinch;
                    }

                    public void setWindowAntiPinch(String windowAntiPinch) {
                        this.windowAntiPinch = windowAntiPinch;
                    }

                    public String getRearMirrorMemory() {
                        return rearMirrorMemory;
                    }

                    public void setRearMirrorMemory(String rearMirrorMemory) {
                        this.rearMirrorMemory = rearMirrorMemory;
                    }

                    public String getAntiUV() {
                        return antiUV;
                    }

                    public void setAntiUV(String antiUV) {
                        this.antiUV = antiUV;
                    }

                    public String getCosmeticMirror() {
                        return cosmeticMirror;
                    }

                    public void setCosmeticMirror(String cosmeticMirror) {
                        this.cosmeticMirror = cosmeticMirror;
                    }

                    public String getUpdateTime() {
                        return updateTime;
                    }

                    public void setUpdateTime(String updateTime) {
                        this.updateTime = updateTime;
                    }

                    public String getRearMirrorHeating() {
                        return rearMirrorHeating;
                    }

                    public void setRearMirrorHeating(String rearMirrorHeating) {
                        this.rearMirrorHeating = rearMirrorHeating;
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

                    public String getRearSideSunshade() {
                        return rearSideSunshade;
                    }

                    public void setRearSideSunshade(String rearSideSunshade) {
                        this.rearSideSunshade = rearSideSunshade;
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

                    public String getInnerRearMirrorAntiGlare() {
                        return innerRearMirrorAntiGlare;
                    }

                    public void setInnerRearMirrorAntiGlare(String innerRearMirrorAntiGlare) {
                        this.innerRearMirrorAntiGlare = innerRearMirrorAntiGlare;
                    }

                    public String getId() {
                        return id;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    public String getOuterRearMirrorAntiGlare() {
                        return outerRearMirrorAntiGlare;
                    }

                    public void setOuterRearMirrorAntiGlare(String outerRearMirrorAntiGlare) {
                        this.outerRearMirrorAntiGlare = outerRearMirrorAntiGlare;
                    }

                    public String getRearSunshade() {
                        return rearSunshade;
                    }

                    public void setRearSunshade(String rearSunshade) {
                        this.rearSunshade = rearSunshade;
                    }

                    public String getSenseWiper() {
                        return senseWiper;
                    }

                    public void setSenseWiper(String senseWiper) {
                        this.senseWiper = senseWiper;
                    }
                }

                /**
                 * Drive and suspension types are free text here. No set of allowed values is
                 * enforced, so callers matching on them must handle null and unexpected strings.
                 */
                public static class SteerConfigBean {

                    private String orderKey;
                    private String steerAssistType;
                    private String adminIp;
                    private String modelId;
                    private String driveType;
                    private String rearSuspensionType;
                    private String updateTime;
                    private String createBy;
                    private String strutType;
                    private String createTime;
                    private String updateBy;
                    private String operIp;
                    private String frontSuspensionType;
                    private String id;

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

                    public String getDriveType() {
                        return driveType;
                    }

                    public void setDriveType(String driveType) {
                        this.driveType = driveType;
                    }

                    public String getRearSuspensionType() {
                        return rearSuspensionType;
                    }

                    public void setRearSuspensionType(String rearSuspensionType) {
                        this.rearSuspensionType = rearSuspensionType;
                    }

                    public String getUpdateTime() {
                        return updateTime;
                    }

                    public void setUpdateTime(String updateTime) {
                        this.updateTime = updateTime;
                    }

                    public String getCreateBy() {
                        return createBy;
                    }

                    public void setCreateBy(String createBy) {
                        this.createBy = createBy;
                    }

                    public String getStrutType() {
                        return strutType;
                    }

                    public void setStrutType(String strutType) {
                        this.strutType = strutType;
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

                    public String getFrontSuspensionType() {
                        return frontSuspensionType;
                    }

                    public void setFrontSuspensionType(String frontSuspensionType) {
                        this.frontSuspensionType = frontSuspensionType;
                    }

                    public String getId() {
                        return id;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }
                }

                /**
                 * Media options follow the same rules. Presence flags and counts alike are plain
                 * strings.
                 */
                public static class MediaConfigBean {

                    private String orderKey;
                    private String cd;
                    private String multiDvd;
                    private String tv;
                    private String adminIp;
                    private String modelId;
                    private String aux;
                    private String bigDisplay;
                    private String updateTime;
                    private String gps;
                    private String multiCd;
                    private String bluetoothPhone;
                    private String createBy;
                    private String dvd;
                    /**
                     * The display size is text. Turning it into a number is up to the caller, and
                     * that fails on null, empty or non-numeric values.
                     */
                    private String bigDisplaySize;
                    private String createTime;
                    private String updateBy;
                    private String operIp;
                    private String spkBrand;
                    private String infoService;
                    private String id;
                    private String hd;
                    private String rearDisplay;
                    /**
                     * The speaker count is text too. Integer.parseInt throws NumberFormatException
                     * on null, empty or non-digit input, so guard before converting.
                     */
                    private String spkCount;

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

                    public String getAux() {
                        return aux;
                    }

                    public void setAux(String aux) {
                        this.aux = aux;
                    }

                    public String getBigDisplay() {
                        return bigDisplay;
                    }

                    public void setBigDisplay(String bigDisplay) {
                        this.bigDisplay = bigDisplay;
                    }

                    public String getUpdateTime() {
                        return updateTime;
                    }

                    public void setUpdateTime(String updateTime) {
                        this.updateTime = updateTime;
                    }

                    public String getGps() {
                        return gps;
                    }

                    public void setGps(String gps) {
                        this.gps = gps;
                    }

                    public String getMultiCd() {
                        return multiCd;
                    }

                    public void setMultiCd(String multiCd) {
                        this.multiCd = multiCd;
                    }

                    public String getBluetoothPhone() {
                        return bluetoothPhone;
                    }

                    public void setBluetoothPhone(String bluetoothPhone) {
                        this.bluetoothPhone = bluetoothPhone;
                    }

                    public String getCreateBy() {
                        return createBy;
                    }

                    public void setCreateBy(String createBy) {
                        this.createBy = createBy;
                    }

                    public String getDvd() {
                        return dvd;
                    }

                    public void setDvd(String dvd) {
                        this.dvd = dvd;
                    }

                    public String getBigDisplaySize() {
                        return bigDisplaySize;
                    }

                    public void setBigDisplaySize(String bigDisplaySize) {
                        this.bigDisplaySize = bigDisplaySize;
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

                    public String getSpkBrand() {
                        return spkBrand;
                    }

                    public void setSpkBrand(String spkBrand) {
                        this.spkBrand = spkBrand;
                    }

                    public String getInfoService() {
                        return infoService;
                    }

                    public void setInfoService(String infoService) {
                        this.infoService = infoService;
                    }

                    public String getId() {
                        return id;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    public String getHd() {
                        return hd;
                    }

                    public void setHd(String hd) {
                        this.hd = hd;
                    }

                    public String getRearDisplay() {
                        return rearDisplay;
                    }

                    public void setRearDisplay(String rearDisplay) {
                        this.rearDisplay = rearDisplay;
                    }

                    public String getSpkCount() {
                        return spkCount;
                    }

                    public void setSpkCount(String spkCount) {
                        this.spkCount = spkCount;
                    }
                }

                /**
                 * Body measurements and capacities are all kept as text, and no unit is recorded
                 * in this class.
                 */
                public static class BodyConfigBean {

                    private String orderKey;
                    private String adminIp;
                    private String modelId;
                    /**
                     * Sizes such as length, width, height and the wheelbases must be parsed before
                     * numeric comparison. Compared as strings, "10" sorts before "9".
                     */
                    private String length;
                    private String maxBaggageSize;
                    private String axlebase;
                    private String rearWheelbase;
                    private String weight;
                    private String updateTime;
                    /**
                     * Seat and door counts are text as well, so arithmetic on them needs a checked
                     * conversion first.
                     */
                    private String seatCount;
                    private String createBy;
                    private String structure;
                    private String createTime;
                    private String updateBy;
                    private String operIp;
                    private String frontWheelbase;
                    private String width;
                    private String baggageSize;
                    private String id;
                    private String minGroundSpace;
                    private String height;
                    private String doorCount;
                    private String fuelBoxSize;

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

                    public String getMaxBaggageSize() {
                        return maxBaggageSize;
                    }

                    public void setMaxBaggageSize(String maxBaggageSize) {
                        this.maxBaggageSize = maxBaggageSize;
                    }

                    public String getAxlebase() {
                        return axlebase;
                    }

                    public void setAxlebase(String axlebase) {
                        this.axlebase = axlebase;
                    }

                    public String getLength() {
                        return length;
                    }

                    public void setLength(String length) {
                        this.length = length;
                    }

                    public String getWeight() {
                        return weight;
                    }

                    public void setWeight(String weight) {
                        this.weight = weight;
                    }

                    public String getUpdateTime() {
                        return updateTime;
                    }

                    public void setUpdateTime(String updateTime) {
                        this.updateTime = updateTime;
                    }

                    public String getSeatCount() {
                        return seatCount;
                    }

                    public void setSeatCount(String seatCount) {
                        this.seatCount = seatCount;
                    }

                    public String getStructure() {
                        return structure;
                    }

                    public void setStructure(String structure) {
                        this.structure = structure;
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

                    public String getOperIp() {
                        return operIp;
                    }

                    public void setOperIp(String operIp) {
                        this.operIp = operIp;
                    }

                    public String getFrontWheelbase() {
                        return frontWheelbase;
                    }

                    public void setFrontWheelbase(String frontWheelbase) {
                        this.frontWheelbase = frontWheelbase;
                    }

                    public String getWidth() {
                        return width;
                    }

                    public void setWidth(String width) {
                        this.width = width;
                    }

                    public String getBaggageSize() {
                        return baggageSize;
                    }

                    public void setBaggageSize(String baggageSize) {
                        this.baggageSize = baggageSize;
                    }

                    public String getId() {
                        return id;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    public String getMinGroundSpace() {
                        return minGroundSpace;
                    }

                    public void setMinGroundSpace(String minGroundSpace) {
                        this.minGroundSpace = minGroundSpace;
                    }

                    public String getRearWheelbase() {
                        return rearWheelbase;
                    }

                    public void setRearWheelbase(String rearWheelbase) {
                        this.rearWheelbase = rearWheelbase;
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
                }
            }
        }
    }
}
