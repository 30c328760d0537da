package com.eltavel.MVP.Entity;

import java.io.Serializable;

/**
 * Only this outer class declares Serializable. The nested static classes do not inherit it, so
 * Java serialization cannot write their instances unless each one declares it too. With no
 * serialVersionUID, the runtime derives one from the class shape, so changing this class changes
 * the identifier that earlier serialized forms must match.
 */
public class CarConfigBean implements Serializable {

    /**
     * This type has no fields and serves only as the enclosing scope for OnSaleBean. Code that
     * refers to these types must use the full nested path, such as
     * CarConfigBean.ResultBean.OnSaleBean.
     */
    public static class ResultBean {

        /**
         * This type's own state is the single int id. The config groups are nested types, not
         * fields, so an OnSaleBean instance carries no config values by itself.
         */
        public static class OnSaleBean {
            /**
             * This id is an int, so it reads 0 when never set. The config groups keep their id as
             * a String. Matching the two needs conversion: Integer.parseInt("0012") gives 12, but
             * String.valueOf(12) gives "12", which is not equal to "0012".
             */
            private int id;
            /**
             * This type holds no fields of its own and only groups the five config types below.
             * Each of them is a static nested class, so it can be constructed without an enclosing
             * OnSaleBean or ResultBean instance, as reflective construction requires.
             */
            public static class ConfigBeanX {

                /**
                 * Every field here, including id and modelId, is a String. Feature values are
                 * stored exactly as given, without validation or conversion, and any field left
                 * unset stays null. Compare values with equals, not ==, because two equal strings
                 * need not be the same object.
                 */
                public static class OuterConfigBeanX {
                    /**
                     * The feature fields and the bookkeeping fields (id, modelId, orderKey,
                     * createBy, createTime, updateBy, updateTime, adminIp, operIp) sit side by
                     * side with nothing marking which is which. Code that iterates over the fields
                     * by reflection sees both kinds.
                     */
                    private String slideDoor;
                    private String orderKey;
                    /**
                     * adminIp and operIp are plain strings with no format check. An empty or
                     * malformed value is kept as it is.
                     */
                    private String adminIp;
                    private String modelId;
                    private String sportOutlook;
                    private String elecBaggageDoor;
                    private String alloyWheel;
                    /**
                     * Timestamps are held as text and never parsed here. compareTo orders them
                     * character by character, so it matches time order only when every value has
                     * the same fixed-width layout; for example "9" sorts after "10".
                     */
                    private String updateTime;
                    private String fullSkyWindow;
                    private String skyWindow;
                    private String senseBaggageDoor;
                    private String createBy;
                    private String createTime;
                    private String updateBy;
                    private String operIp;
                    private String elecDoor;
                    /**
                     * This id is a String, unlike the int id in OnSaleBean. Leading zeros or
                     * spaces therefore survive here and affect equals.
                     */
                    private String id;

                    public String getSlideDoor() {
                        return slideDoor;
                    }

                    /**
                     * The setters store whatever reference they receive, null included, and the
                     * getters return it unchanged. Nothing in this class rejects or normalises a
                     * value.
                     */
                    public void setSlideDoor(String slideDoor) {
                        this.slideDoor = slideDoor;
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

                    public String getSportOutlook() {
                        return sportOutlook;
                    }

                    public void setSportOutlook(String sportOutlook) {
                        this.sportOutlook = sportOutlook;
                    }

                    public String getElecBaggageDoor() {
                        return elecBaggageDoor;
                    }

                    public void setElecBaggageDoor(String elecBaggageDoor) {
                        this.elecBaggageDoor = elecBaggageDoor;
                    }

                    public String getAlloyWheel() {
                        return alloyWheel;
                    }

                    public void setAlloyWheel(String alloyWheel) {
                        this.alloyWheel = alloyWheel;
                    }

                    public String getUpdateTime() {
                        return updateTime;
                    }

                    public void setUpdateTime(String updateTime) {
                        this.updateTime = updateTime;
                    }

                    public String getFullSkyWindow() {
                        return fullSkyWindow;
                    }

                    public void setFullSkyWindow(String fullSkyWindow) {
                        this.fullSkyWindow = fullSkyWindow;
                    }

                    public String getSkyWindow() {
                        return skyWindow;
                    }

                    public void setSkyWindow(String skyWindow) {
                        this.skyWindow = skyWindow;
                    }

                    public String getSenseBaggageDoor() {
                        return senseBaggageDoor;
                    }

                    public void setSenseBaggageDoor(String senseBaggageDoor) {
                        this.senseBaggageDoor = senseBaggageDoor;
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

                    public String getElecDoor() {
                        return elecDoor;
                    }

                    public void setElecDoor(String elecDoor) {
                        this.elecDoor = elecDoor;
                    }

                    public String getId() {
                        return id;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }
                }

                /**
                 * This type repeats the same bookkeeping fields as the other groups, under the
                 * same names. Renaming one of them here leaves the matching field in the other
                 * four groups unchanged, so the groups would no longer line up.
                 */
                public static class AntiThiefConfigBeanX {
                    private String adminIp;
                    private String modelId;
                    private String engineElecAnti;
                    private String remoteKey;
                    private String updateTime;
                    private String noKeyStart;
                    private String createBy;
                    private String createTime;
                    private String updateBy;
                    private String noKeyEntry;
                    private String operIp;
                    private String id;
                    private String centralLock;
                    /**
                     * The position of orderKey in the field list has no effect on behaviour. Field
                     * declaration order is not used by anything in this class.
                     */
                    private String orderKey;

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

                    public String getEngineElecAnti() {
                        return engineElecAnti;
                    }

                    public void setEngineElecAnti(String engineElecAnti) {
                        this.engineElecAnti = engineElecAnti;
                    }

                    public String getRemoteKey() {
                        return remoteKey;
                    }

                    public void setRemoteKey(String remoteKey) {
                        this.remoteKey = remoteKey;
                    }

                    public String getUpdateTime() {
                        return updateTime;
                    }

                    public void setUpdateTime(String updateTime) {
                        this.updateTime = updateTime;
                    }

                    public String getNoKeyStart() {
                        return noKeyStart;
                    }

                    public void setNoKeyStart(String noKeyStart) {
                        this.noKeyStart = noKeyStart;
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

                    public String getNoKeyEntry() {
                        return noKeyEntry;
                    }

                    public void setNoKeyEntry(String noKeyEntry) {
                        this.noKeyEntry = noKeyEntry;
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

                    public String getCentralLock() {
                        return centralLock;
                    }

                    public void setCentralLock(String centralLock) {
                        this.centralLock = centralLock;
                    }
                }

                /**
                 * Seat features are held as separate String fields, one per feature, with no
                 * grouping by row. A feature added here needs its own field, getter and setter,
                 * and nothing checks that all three exist.
                 */
                public static class SeatConfigBeanX {
                    private String adminIp;
                    private String elecRearSeat;
                    private String rearCupHolder;
                    private String seatUpdownAdjust;
                    private String frontHandrail;
                    private String tripleSeat;
                    private String shoulderAdjust;
                    private String updateBy;
                    private String frontSeatHeating;
                    /**
                     * rearSeatRatioDown and rearSeatFullDown are independent fields. Setting one
                     * does not change or clear the other.
                     */
                    private String rearSeatRatioDown;
                    private String operIp;
                    private String id;
                    private String rearSeatHeating;
                    private String rearSeatMassage;
                    private String orderKey;
                    private String elecSeatMemory;
                    private String waistAdjust;
                    private String modelId;
                    private String rearHandrail;
                    private String updateTime;
                    private String frontSeatMassage;
                    private String createBy;
                    private String elecPassengerSeat;
                    private String leatherSeat;
                    private String rearSeatBackAdjust;
                    private String frontSeatVentilate;
                    private String createTime;
                    private String rearSeatVentilate;
                    private String rearSeatMove;
                    private String sportSeat;
                    private String elecDriverSeat;
                    private String rearSeatFullDown;

                    /**
                     * Getters and setters appear in a different order from the field declarations.
                     * This has no effect on behaviour, so place a new accessor wherever it reads
                     * best.
                     */
                    public String getRearSeatFullDown() {
                        return rearSeatFullDown;
                    }

                    public void setRearSeatFullDown(String rearSeatFullDown) {
                        this.rearSeatFullDown = rearSeatFullDown;
                    }

                    public String getFrontSeatHeating() {
                        return frontSeatHeating;
                    }

                    public void setFrontSeatHeating(String frontSeatHeating) {
                        this.frontSeatHeating = frontSeatHeating;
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

                    public String getElecRearSeat() {
                        return elecRearSeat;
                    }

                    public void setElecRearSeat(String elecRearSeat) {
                        this.elecRearSeat = elecRearSeat;
                    }

                    public String getRearCupHolder() {
                        return rearCupHolder;
                    }

                    public void setRearCupHolder(String rearCupHolder) {
                        this.rearCupHolder = rearCupHolder;
                    }

                    public String getSeatUpdownAdjust() {
                        return seatUpdownAdjust;
                    }

                    public void setSeatUpdownAdjust(String seatUpdownAdjust) {
                        this.seatUpdownAdjust = seatUpdownAdjust;
                    }

                    public String getFrontHandrail() {
                        return frontHandrail;
                    }

                    public void setFrontHandrail(String frontHandrail) {
                        this.frontHandrail = frontHandrail;
                    }

                    public String getTripleSeat() {
                        return tripleSeat;
                    }

                    public void setTripleSeat(String tripleSeat) {
                        this.tripleSeat = tripleSeat;
                    }

                    public String getShoulderAdjust() {
                        return shoulderAdjust;
                    }

                    public void setShoulderAdjust(String shoulderAdjust) {
                        this.shoulderAdjust = shoulderAdjust;
                    }

                    public String getUpdateBy() {
                        return updateBy;
                    }

                    public void setUpdateBy(String updateBy) {
                        this.updateBy = updateBy;
                    }

                    public String getRearSeatRatioDown() {
                        return rearSeatRatioDown;
                    }

                    public void setRearSeatRatioDown(String rearSeatRatioDown) {
                        this.rearSeatRatioDown = rearSeatRatioDown;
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

                    public String getRearSeatHeating() {
                        return rearSeatHeating;
                    }

                    public void setRearSeatHeating(String rearSeatHeating) {
                        this.rearSeatHeating = rearSeatHeating;
                    }

                    public String getRearSeatMassage() {
                        return rearSeatMassage;
                    }

                    public void setRearSeatMassage(String rearSeatMassage) {
                        this.rearSeatMassage = rearSeatMassage;
                    }

                    public String getOrderKey() {
                        return orderKey;
                    }

                    public void setOrderKey(String orderKey) {
                        this.orderKey = orderKey;
                    }

                    public String getElecSeatMemory() {
                        return elecSeatMemory;
                    }

                    public void setElecSeatMemory(String elecSeatMemory) {
                        this.elecSeatMemory = elecSeatMemory;
                    }

                    public String getWaistAdjust() {
                        return waistAdjust;
                    }

                    public void setWaistAdjust(String waistAdjust) {
                        this.waistAdjust = waistAdjust;
                    }

                    public String getRearHandrail() {
                        return rearHandrail;
                    }

                    public void setRearHandrail(String rearHandrail) {
                        this.rearHandrail = rearHandrail;
                    }

                    public String getUpdateTime() {
                        return updateTime;
                    }

                    public void setUpdateTime(String updateTime) {
                        this.updateTime = updateTime;
                    }

                    public String getFrontSeatMassage() {
                        return frontSeatMassage;
                    }

                    public void setFrontSeatMassage(String frontSeatMassage) {
                        this.frontSeatMassage = frontSeatMassage;
                    }

                    public String getCreateBy() {
                        return createBy;
                    }

                    public void setCreateBy(String createBy) {
                        this.createBy = createBy;
                    }

                    public String getElecPassengerSeat() {
                        return elecPassengerSeat;
                    }

                    public void setElecPassengerSeat(String elecPassengerSeat) {
                        this.elecPassengerSeat = elecPassengerSeat;
                    }

                    public String getLeatherSeat() {
                        return leatherSeat;
                    }

                    public void setLeatherSeat(String leatherSeat) {
                        this.leatherSeat = leatherSeat;
                    }

                    public String getRearSeatBackAdjust() {
                        return rearSeatBackAdjust;
                    }

                    public void setRearSeatBackAdjust(String rearSeatBackAdjust) {
                        this.rearSeatBackAdjust = rearSeatBackAdjust;
                    }

                    public String getFrontSeatVentilate() {
                        return frontSeatVentilate;
                    }

                    public void setFrontSeatVentilate(String frontSeatVentilate) {
                        this.frontSeatVentilate = frontSeatVentilate;
                    }

                    public String getCreateTime() {
                        return createTime;
                    }

                    public void setCreateTime(String createTime) {
                        this.createTime = createTime;
                    }

                    public String getRearSeatVentilate() {
                        return rearSeatVentilate;
                    }

                    public void setRearSeatVentilate(String rearSeatVentilate) {
                        this.rearSeatVentilate = rearSeatVentilate;
                    }

                    public String getRearSeatMove() {
                        return rearSeatMove;
                    }

                    public void setRearSeatMove(String rearSeatMove) {
                        this.rearSeatMove = rearSeatMove;
                    }

                    public String getSportSeat() {
                        return sportSeat;
                    }

                    public void setSportSeat(String sportSeat) {
                        this.sportSeat = sportSeat;
                    }

                    public String getElecDriverSeat() {
                        return elecDriverSeat;
                    }

                    public void setElecDriverSeat(String elecDriverSeat) {
                        this.elecDriverSeat = elecDriverSeat;
                    }
                }

                /**
                 * The short field names below (eba, ebd, abs, tpms, asr, esp) are used as they
                 * stand. The accessor names follow the usual capitalisation of the field name, so
                 * getEba reads eba.
                 */
                public static class ActiveSafetyConfigBeanX {
                    private String adminIp;
                    private String modelId;
                    private String eba;
                    private String ebd;
                    private String updateTime;
                    private String createBy;
                    private String abs;
                    private String tpms;
                    private String createTime;
                    private String orderKey;
                    private String updateBy;
                    private String operIp;
                    private String asr;
                    private String esp;
                    private String id;
                    /**
                     * pressLessSupported is text like every other field, so testing it needs a
                     * string comparison, not a boolean check.
                     */
                    private String pressLessSupported;
                    private String beltWarning;

                    public String getOrderKey() {
                        return orderKey;
                    }

                    public void setOrderKey(String orderKey) {
                        this.orderKey = orderKey;
                    }

                    public String getAsr() {
                        return asr;
                    }

                    public void setAsr(String asr) {
                        this.asr = asr;
                    }

                    public String getPressLessSupported() {
                        return pressLessSupported;
                    }

                    public void setPressLessSupported(String pressLessSupported) {
                        this.pressLessSupported = pressLessSupported;
                    }

                    public String getEsp() {
                        return esp;
                    }

                    public void setEsp(String esp) {
                        this.esp = esp;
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

                    public String getEba() {
                        return eba;
                    }

                    public void setEba(String eba) {
                        this.eba = eba;
                    }

                    public String getEbd() {
                        return ebd;
                    }

                    public void setEbd(String ebd) {
                        this.ebd = ebd;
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

                    public String getAbs() {
                        return abs;
                    }

                    public void setAbs(String abs) {
                        this.abs = abs;
                    }

                    public String getTpms() {
                        return tpms;
                    }

                    public void setTpms(String tpms) {
                        this.tpms = tpms;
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

                    public String getBeltWarning() {
                        return beltWarning;
                    }

                    public void setBeltWarning(String beltWarning) {
                        this.beltWarning = beltWarning;
                    }

                    public String getId() {
                        return id;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }
                }

                /**
                 * This type has the same structure as the other groups: every field is a String
                 * with a plain getter and setter. The three differential-lock fields
                 * (frontDiffLock, centralDiffLock and rearDiffLock) are independent of one
                 * another.
                 */
                public static class ControlConfigBeanX {
                    private String adminIp;
                    private String airSuspension;
                    private String autoHold;
                    private String centralDiffLock;
                    private String createBy;
                    private String frontDiffLock;
                    private String rearDiffLock;
                    private String upHillAssist;
                    private String varSteerRatio;
                    private String modelId;
                    private String createTime;
                    private String updateTime;
                    private String id;
                    private String operIp;
                    private String updateBy;
                    private String orderKey;
                    private String downHillAssist;
                    /**
                     * varSuspension and airSuspension are separate values. Nothing here keeps them
                     * consistent with each other.
                     */
                    private String varSuspension;

                    public String getOrderKey() {
                        return orderKey;
                    }

                    public void setOrderKey(String orderKey) {
                        this.orderKey = orderKey;
                    }

                    public String getFrontDiffLock() {
                        return frontDiffLock;
                    }

                    public void setFrontDiffLock(String frontDiffLock) {
                        this.frontDiffLock = frontDiffLock;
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

                    public String getVarSuspension() {
                        return varSuspension;
                    }

                    public void setVarSuspension(String varSuspension) {
                        this.varSuspension = varSuspension;
                    }

                    public String getVarSteerRatio() {
                        return varSteerRatio;
                    }

                    public void setVarSteerRatio(String varSteerRatio) {
                        this.varSteerRatio = varSteerRatio;
                    }

                    public String getRearDiffLock() {
                        return rearDiffLock;
                    }

                    public void setRearDiffLock(String rearDiffLock) {
                        this.rearDiffLock = rearDiffLock;
                    }

                    public String getUpHillAssist() {
                        return upHillAssist;
                    }

                    public void setUpHillAssist(String upHillAssist) {
                        this.upHillAssist = upHillAssist;
                    }

                    public String getAirSuspension() {
                        return airSuspension;
                    }

                    public void setAirSuspension(String airSuspension) {
                        this.airSuspension = airSuspension;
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

                    public String getAutoHold() {
                        return autoHold;
                    }

                    public void setAutoHold(String autoHold) {
                        this.autoHold = autoHold;
                    }

                    public String getDownHillAssist() {
                        return downHillAssist;
                    }

                    public void setDownHillAssist(String downHillAssist) {
                        this.downHillAssist = downHillAssist;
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

                    public String getCentralDiffLock() {
                        return centralDiffLock;
                    }

                    public void setCentralDiffLock(String centralDiffLock) {
                        this.centralDiffLock = centralDiffLock;
                    }

                    public String getId() {
                        return id;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }
                }
            }

        }
    }
}
