package com.eltavel.MVP.Entity;

import java.io.Serializable;

/**
 * Only this outer class declares Serializable. Nesting does not pass that on, so none of the
 * static classes below is Serializable through CarConfigBean. This class has no fields of its own,
 * so serializing an instance records no configuration data.
 */
public class CarConfigBean implements Serializable {


    /**
     * ResultBean declares no fields and only groups the nested classes. Because it is static, it
     * and its nested classes can be created without any CarConfigBean instance.
     */
    public static class ResultBean {

        /**
         * OffSaleBean is static as well. Its id is stored apart from the ConfigBean it encloses,
         * and no ConfigBean instance can reach it.
         */
        public static class OffSaleBean {

            /**
             * This is a primitive int, so it reads 0 when never assigned rather than null. It has
             * no getter or setter in this class, so only code inside this top-level class, or
             * reflection, can read or change it.
             */
            private int id;
            /**
             * ConfigBean has no fields. Its five static nested classes each hold one group of
             * options and are created and filled independently of one another.
             */
            public static class ConfigBean {

                /**
                 * Every option here is kept as a raw String and is never parsed or checked. A
                 * field that was never set returns null, so callers must handle null as well as
                 * whatever text was stored.
                 */
                public static class ActiveSafetyConfigBean {

                    private String abs;
                    private String pressLessSupported;
                    private String asr;
                    private String esp;
                    private String ebd;
                    private String beltWarning;
                    /**
                     * orderKey is a String, so any comparison on it is lexicographic: "10" sorts
                     * before "9" unless callers parse it to a number first.
                     */
                    private String orderKey;
                    private String tpms;
                    private String eba;
                    /**
                     * id is a String here, unlike the int id in OffSaleBean. Compare values with
                     * equals, not ==, and do not assume the two hold the same value.
                     */
                    private String id;
                    /**
                     * Each group carries its own modelId. Nothing here makes the five groups under
                     * one ConfigBean share the same modelId, so callers that join groups must
                     * check it themselves.
                     */
                    private String modelId;

                    public String getAdminIp() {
                        return adminIp;
                    }

                    /**
                     * The setters in these classes store the argument exactly as given, with no
                     * trimming, validation or null check. An empty or null value replaces the
                     * previous one.
                     */
                    public void setAdminIp(String adminIp) {
                        this.adminIp = adminIp;
                    }

                    /**
                     * This field is declared after its accessors, but Java does not depend on
                     * member order, so moving it changes nothing.
                     */
                    private String adminIp;


    /**
     * Despite the shallower indentation, these five fields and every accessor down to setId belong
     * to ActiveSafetyConfigBean, not to CarConfigBean. The class body closes only after setId.
     */
    private String createTime;
    private String createBy;
    private String updateTime;
    private String updateBy;
    private String operIp;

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

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Accessors from here on still operate on ActiveSafetyConfigBean fields. The indentation shift
     * marks no new class.
     */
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

                    public String getEbd() {
                        return ebd;
                    }

                    public void setEbd(String ebd) {
                        this.ebd = ebd;
                    }

                    public String getBeltWarning() {
                        return beltWarning;
                    }

                    public void setBeltWarning(String beltWarning) {
                        this.beltWarning = beltWarning;
                    }



                    public String getTpms() {
                        return tpms;
                    }

                    public void setTpms(String tpms) {
                        this.tpms = tpms;
                    }

                    public String getAbs() {
                        return abs;
                    }

                    public void setAbs(String abs) {
                        this.abs = abs;
                    }

                    public String getId() {
                        return id;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                }

                /**
                 * OuterConfigBean follows the same pattern: raw String options plus its own copies
                 * of id, modelId, orderKey and the audit fields. These copies are independent of
                 * the copies in the other groups.
                 */
                public static class OuterConfigBean {

                    private String orderKey;
                    private String sportOutlook;
                    private String elecBaggageDoor;
                    private String modelId;
                    private String id;
                    private String alloyWheel;
                    private String adminIp;
                    private String senseBaggageDoor;
                    private String createBy;
                    private String createTime;
                    private String updateTime;
                    private String updateBy;
                    private String operIp;
                    private String elecDoor;
                    private String skyWindow;
                    private String fullSkyWindow;

    /**
     * slideDoor is declared apart from the other fields but is an ordinary member of
     * OuterConfigBean. Like every other field, it reads null until set.
     */
    private String slideDoor;

    public String getSlideDoor() {
        return slideDoor;
    }

    public void setSlideDoor(String slideDoor) {
        this.slideDoor = slideDoor;
    }

    /**
     * The indentation shift here also marks no new class. These accessors operate on
     * OuterConfigBean fields.
     */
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



                    public String getSenseBaggageDoor() {
                        return senseBaggageDoor;
                    }

                    public void setSenseBaggageDoor(String senseBaggageDoor) {
                        this.senseBaggageDoor = senseBaggageDoor;
                    }



                    public String getElecDoor() {
                        return elecDoor;
                    }

                    public void setElecDoor(String elecDoor) {
                        this.elecDoor = elecDoor;
                    }

                    public String getSkyWindow() {
                        return skyWindow;
                    }

                    public void setSkyWindow(String skyWindow) {
                        this.skyWindow = skyWindow;
                    }

                    public String getFullSkyWindow() {
                        return fullSkyWindow;
                    }

                    public void setFullSkyWindow(String fullSkyWindow) {
                        this.fullSkyWindow = fullSkyWindow;
                    }

                    public String getId() {
                        return id;
                    }

                    public void setId(String id) {
                        this.id = id;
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

                    public String getCreateBy() {
                        return createBy;
                    }

                    public void setCreateBy(String createBy) {
                        this.createBy = createBy;
                    }

                    public String getUpdateTime() {
                        return updateTime;
                    }

                    public void setUpdateTime(String updateTime) {
                        this.updateTime = updateTime;
                    }

                    public String getCreateTime() {
                        return createTime;
                    }

                    public void setCreateTime(String createTime) {
                        this.createTime = createTime;
                    }
                }

                /**
                 * AntiThiefConfigBean holds the anti-theft options as raw Strings. Its audit
                 * fields are separate from those of the other groups, so an update recorded here
                 * says nothing about when the other groups changed.
                 */
                public static class AntiThiefConfigBean {

                    private String orderKey;
                    private String remoteKey;
                    private String engineElecAnti;
                    private String adminIp;
                    private String centralLock;
                    private String modelId;
                    private String id;
                    private String createBy;
                    private String createTime;
                    private String noKeyStart;
                    private String updateTime;
                    private String noKeyEntry;
                    private String updateBy;
                    private String operIp;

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

                    public String getCentralLock() {
                        return centralLock;
                    }

                    public void setCentralLock(String centralLock) {
                        this.centralLock = centralLock;
                    }

                    public String getId() {
                        return id;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }
                }

                /**
                 * SeatConfigBean has the most fields of the five groups. Each option is set
                 * independently, and nothing relates front and rear settings or the heating,
                 * ventilation and massage flags to one another.
                 */
                public static class SeatConfigBean {

                    private String orderKey;
                    private String sportSeat;
                    private String rearHandrail;
                    private String elecSeatMemory;
                    private String elecDriverSeat;
                    private String rearSeatVentilate;
                    private String waistAdjust;
                    private String elecRearSeat;
                    private String rearSeatFullDown;
                    private String shoulderAdjust;
                    private String frontSeatVentilate;
                    private String modelId;
                    private String leatherSeat;
                    private String rearSeatMove;
                    private String id;
                    private String updateTime;
                    private String seatUpdownAdjust;
                    private String adminIp;
                    private String rearCupHolder;
                    private String rearSeatBackAdjust;
                    private String tripleSeat;
                    private String createBy;
                    private String createTime;
                    private String rearSeatMassage;
                    private String frontSeatMassage;
                    private String updateBy;
                    private String operIp;
                    /**
                     * rearSeatRatioDown and rearSeatFullDown are separate fields, and nothing here
                     * keeps them consistent. Both, one or neither may be set.
                     */
                    private String rearSeatRatioDown;
                    private String rearSeatHeating;
                    private String elecPassengerSeat;
                    private String frontHandrail;
                    private String frontSeatHeating;

    /**
     * Accessors here operate on SeatConfigBean fields. The indentation shift again marks no class
     * boundary.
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
                 * ControlConfigBean holds the drive-control options as raw Strings. As in the
                 * other groups, a missing option reads null rather than a default value.
                 */
                public static class ControlConfigBean {

                    private String orderKey;
                    private String centralDiffLock;
                    private String modelId;
                    private String id;
                    private String autoHold;
                    private String createBy;
                    private String createTime;
                    private String frontDiffLock;
                    private String updateTime;
                    private String upHillAssist;
                    private String varSuspension;
                    private String varSteerRatio;
                    private String updateBy;
                    private String operIp;
                    private String adminIp;
                    /**
                     * The front, central and rear diff-lock fields are independent strings.
                     * Nothing here enforces any combination among them.
                     */
                    private String rearDiffLock;
                    private String downHillAssist;
                    private String airSuspension;

    /**
     * Accessors here still belong to ControlConfigBean despite the shallower indentation.
     */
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
