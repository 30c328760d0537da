package com.eltavel.MVP.Entity;

import java.io.Serializable;
import java.util.List;

/**
 * Holds a code, a message and a result. Every field starts at its Java default, so code reads 0
 * and msg and result read null until they are set.
 */
public class CarConfigBean implements Serializable {
    /**
     * This is a primitive int, so a value that was never set cannot be told apart from a real 0.
     */
    private int code;
    private String msg;
    /**
     * This stays null until setResult runs. Any chain such as getResult().getOnSale() needs a null
     * check at each step.
     */
    private ResultBean result;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * This is a static nested class, so it can be created without a CarConfigBean instance and
     * holds no reference to one.
     */
    public static class ResultBean {
        /**
         * Both lists stay null until set. A null list and an empty list are kept distinct, so
         * callers must handle both.
         */
        private List<OffSaleBean> offSale;
        private List<OnSaleBean> onSale;

        /**
         * This returns the stored list itself, not a copy, so changes made through the returned
         * list show up in this bean.
         */
        public List<OffSaleBean> getOffSale() {
            return offSale;
        }

        /**
         * This stores the given reference as is, so later changes to the caller's list are seen
         * here too.
         */
        public void setOffSale(List<OffSaleBean> offSale) {
            this.offSale = offSale;
        }

        public List<OnSaleBean> getOnSale() {
            return onSale;
        }

        public void setOnSale(List<OnSaleBean> onSale) {
            this.onSale = onSale;
        }

        /**
         * One entry of the onSale list. Numeric fields read 0 and object fields read null when
         * never set.
         */
        public static class OnSaleBean {
            private ConfigBeanX config;
            private int generation;
            /**
             * This is an int, while every id and modelId in the section beans below is a String.
             * Comparing it with them needs a conversion, for example Integer.toString(42) to match
             * "42".
             */
            private int id;
            /**
             * This is an int here, but BaseConfigBeanX.maxPs is a String. Copying a value across
             * needs parsing, and non-numeric text makes Integer.parseInt throw
             * NumberFormatException.
             */
            private int maxPs;
            /**
             * A model year of 0 means the field was never set or was sent as 0. The two cases look
             * the same.
             */
            private int modelYear;
            private String name;
            /**
             * This is held as an int, not a boolean, so any number is accepted and unset reads 0.
             * It shares the name onSale with ResultBean's list, but the two belong to different
             * classes.
             */
            private int onSale;
            private String picUrl;
            /**
             * This is a double, so decimal amounts may not be exact; 0.1 + 0.2 gives
             * 0.30000000000000004. Round before display or before an equality check.
             */
            private double price;
            private int seriesId;

            public int getGeneration() {
                return generation;
            }

            public void setGeneration(int generation) {
                this.generation = generation;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getOnSale() {
                return onSale;
            }

            public void setOnSale(int onSale) {
                this.onSale = onSale;
            }

            public int getMaxPs() {
                return maxPs;
            }

            public void setMaxPs(int maxPs) {
                this.maxPs = maxPs;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getModelYear() {
                return modelYear;
            }

            public void setModelYear(int modelYear) {
                this.modelYear = modelYear;
            }

            public ConfigBeanX getConfig() {
                return config;
            }

            public void setConfig(ConfigBeanX config) {
                this.config = config;
            }

            public int getSeriesId() {
                return seriesId;
            }

            public void setSeriesId(int seriesId) {
                this.seriesId = seriesId;
            }

            /**
             * This holds one bean per configuration section. Each field is null unless set, and
             * the setters accept null, so check every section before use.
             */
            public static class ConfigBeanX {
                private AcConfigBeanX acConfig;
                private ActiveSafetyConfigBeanX activeSafetyConfig;
                private AntiThiefConfigBeanX antiThiefConfig;
                private BaseConfigBeanX baseConfig;
                private BodyConfigBeanX bodyConfig;
                private BreakConfigBeanX breakConfig;
                private ControlConfigBeanX controlConfig;
                private EngineConfigBeanX engineConfig;
                private GearBoxConfigBeanX gearBoxConfig;
                private GlassConfigBeanX glassConfig;
                private HighTechConfigBeanX highTechConfig;
                private InnerConfigBeanX innerConfig;
                private LightConfigBeanX lightConfig;
                private MediaConfigBeanX mediaConfig;
                private OuterConfigBeanX outerConfig;
                private PassiveSafetyConfigBeanX passiveSafetyConfig;
                private SeatConfigBeanX seatConfig;
                private SteerConfigBeanX steerConfig;

                public ControlConfigBeanX getControlConfig() {
                    return controlConfig;
                }

                public void setControlConfig(ControlConfigBeanX controlConfig) {
                    this.controlConfig = controlConfig;
                }

                public SeatConfigBeanX getSeatConfig() {
                    return seatConfig;
                }

                public void setSeatConfig(SeatConfigBeanX seatConfig) {
                    this.seatConfig = seatConfig;
                }

                public AntiThiefConfigBeanX getAntiThiefConfig() {
                    return antiThiefConfig;
                }

                public void setAntiThiefConfig(AntiThiefConfigBeanX antiThiefConfig) {
                    this.antiThiefConfig = antiThiefConfig;
                }

                public OuterConfigBeanX getOuterConfig() {
                    return outerConfig;
                }

                public void setOuterConfig(OuterConfigBeanX outerConfig) {
                    this.outerConfig = outerConfig;
                }

                public ActiveSafetyConfigBeanX getActiveSafetyConfig() {
                    return activeSafetyConfig;
                }

                public void setActiveSafetyConfig(ActiveSafetyConfigBeanX activeSafetyConfig) {
                    this.activeSafetyConfig = activeSafetyConfig;
                }

                public PassiveSafetyConfigBeanX getPassiveSafetyConfig() {
                    return passiveSafetyConfig;
                }

                public void setPassiveSafetyConfig(PassiveSafetyConfigBeanX passiveSafetyConfig) {
                    this.passiveSafetyConfig = passiveSafetyConfig;
                }

                public HighTechConfigBeanX getHighTechConfig() {
                    return highTechConfig;
                }

                public void setHighTechConfig(HighTechConfigBeanX highTechConfig) {
                    this.highTechConfig = highTechConfig;
                }

                public LightConfigBeanX getLightConfig() {
                    return lightConfig;
                }

                public void setLightConfig(LightConfigBeanX lightConfig) {
                    this.lightConfig = lightConfig;
                }

                public BreakConfigBeanX getBreakConfig() {
                    return breakConfig;
                }

                public void setBreakConfig(BreakConfigBeanX breakConfig) {
                    this.breakConfig = breakConfig;
                }

                public EngineConfigBeanX getEngineConfig() {
                    return engineConfig;
                }

                public void setEngineConfig(EngineConfigBeanX engineConfig) {
                    this.engineConfig = engineConfig;
                }

                public BodyConfigBeanX getBodyConfig() {
                    return bodyConfig;
                }

                public void setBodyConfig(BodyConfigBeanX bodyConfig) {
                    this.bodyConfig = bodyConfig;
                }

                public MediaConfigBeanX getMediaConfig() {
                    return mediaConfig;
                }

                public void setMediaConfig(MediaConfigBeanX mediaConfig) {
                    this.mediaConfig = mediaConfig;
                }

                public SteerConfigBeanX getSteerConfig() {
                    return steerConfig;
                }

                public void setSteerConfig(SteerConfigBeanX steerConfig) {
                    this.steerConfig = steerConfig;
                }

                public GlassConfigBeanX getGlassConfig() {
                    return glassConfig;
                }

                public void setGlassConfig(GlassConfigBeanX glassConfig) {
                    this.glassConfig = glassConfig;
                }

                public AcConfigBeanX getAcConfig() {
                    return acConfig;
                }

                public void setAcConfig(AcConfigBeanX acConfig) {
                    this.acConfig = acConfig;
                }

                public InnerConfigBeanX getInnerConfig() {
                    return innerConfig;
                }

                public void setInnerConfig(InnerConfigBeanX innerConfig) {
                    this.innerConfig = innerConfig;
                }

                public BaseConfigBeanX getBaseConfig() {
                    return baseConfig;
                }

                public void setBaseConfig(BaseConfigBeanX baseConfig) {
                    this.baseConfig = baseConfig;
                }

                public GearBoxConfigBeanX getGearBoxConfig() {
                    return gearBoxConfig;
                }

                public void setGearBoxConfig(GearBoxConfigBeanX gearBoxConfig) {
                    this.gearBoxConfig = gearBoxConfig;
                }

                /*变速箱*/
                public static class GearBoxConfigBeanX {

                    /**
                     * Every field here is a String, counts and ids included, so no numeric meaning
                     * is enforced and values are kept exactly as set.
                     */
                    private String adminIp;
                    private String createBy;
                    private String createTime;
                    /**
                     * This is text, so String.compareTo puts "10" before "6". Parse it to a number
                     * before sorting or comparing by size.
                     */
                    private String gearCount;
                    private String gearType;
                    private String id;
                    private String modelId;
                    private String operIp;
                    private String updateBy;
                    private String updateTime;
                    private String shotName;
                    /**
                     * This is also text. Sorting by it in natural String order puts "10" before
                     * "9" unless the values are parsed first or padded to equal length.
                     */
                    private String orderKey;


                    public String getOrderKey() {
                        return orderKey;
                    }

                    public void setOrderKey(String orderKey) {
                        this.orderKey = orderKey;
                    }

                    public String getCreateBy() {
                        return createBy;
                    }

                    public void setCreateBy(String createBy) {
                        this.createBy = createBy;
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

                    public String getShotName() {
                        return shotName;
                    }

                    public void setShotName(String shotName) {
                        this.shotName = shotName;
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

                    public String getGearCount() {
                        return gearCount;
                    }

                    public void setGearCount(String gearCount) {
                        this.gearCount = gearCount;
                    }

                    public String getUpdateTime() {
                        return updateTime;
                    }

                    public void setUpdateTime(String updateTime) {
                        this.updateTime = updateTime;
                    }

                    public String getGearType() {
                        return gearType;
                    }

                    public void setGearType(String gearType) {
                        this.gearType = gearType;
                    }

                    public String getId() {
                        return id;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }
                }

                /*基本*/
                public static class BaseConfigBeanX {

                    /**
                     * Every value here is a String, including maxSpeed, maxNm and the time fields.
                     * Nothing in this class parses or checks them.
                     */
                    private String adminIp;
                    private String axlebase;
                    private String createBy;
                    private String createTime;
                    private String engine;
                    private String factoryName;
                    private String gearBox;
                    private String gxbFuelConsume;
                    private String id;
                    private String maxNm;
                    /**
                     * This is a String here but an int in OnSaleBean.maxPs, so moving a value
                     * between them needs a conversion.
                     */
                    private String maxPs;
                    private String maxSpeed;
                    private String modelId;
                    private String officalAcc01;
                    private String operIp;
                    /**
                     * This has the same text ordering as GearBoxConfigBeanX.orderKey, where "10"
                     * sorts before "9".
                     */
                    private String orderKey;
                    private String saleTime;
                    private String size;
                    private String sizeClass;
                    private String structure;
                    private String testedAcc01;
                    private String testedBreak10;
                    private String updateBy;
                    private String updateTime;
                    private String valveType;
                    private String warranty;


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

                    public String getAxlebase() {
                        return axlebase;
                    }

                    public void setAxlebase(String axlebase) {
                        this.axlebase = axlebase;
                    }

                    public String getTestedAcc01() {
                        return testedAcc01;
                    }

                    public void setTestedAcc01(String testedAcc01) {
                        this.testedAcc01 = testedAcc01;
                    }

                    public String getSaleTime() {
                        return saleTime;
                    }

                    public void setSaleTime(String saleTime) {
                        this.saleTime = saleTime;
                    }

                    public String getEngine() {
                        return engine;
                    }

                    public void setEngine(String engine) {
                        this.engine = engine;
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

                    public String getWarranty() {
                        return warranty;
                    }

                    public void setWarranty(String warranty) {
                        this.warranty = warranty;
                    }

                    public String getId() {
                        return id;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    public String getOrderKey() {
                        return orderKey;
                    }

                    public void setOrderKey(String orderKey) {
                        this.orderKey = orderKey;
                    }

                    public String getTestedBreak10() {
                        return testedBreak10;
                    }

                    public void setTestedBreak10(String testedBreak10) {
                        this.testedBreak10 = testedBreak10;
                    }

                    public String getGxbFuelConsume() {
                        return gxbFuelConsume;
                    }

                    public void setGxbFuelConsume(String gxbFuelConsume) {
                        this.gxbFuelConsume = gxbFuelConsume;
                    }

                    public String getFactoryName() {
                        return factoryName;
                    }

                    public void setFactoryName(String factoryName) {
                        this.factoryName = factoryName;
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

                    public String getMaxSpeed() {
                        return maxSpeed;
                    }

                    public void setMaxSpeed(String maxSpeed) {
                        this.maxSpeed = maxSpeed;
                    }

                    public String getMaxNm() {
                        return maxNm;
                    }

                    public void setMaxNm(String maxNm) {
                        this.maxNm = maxNm;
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

                    public String getSize() {
                        return size;
                    }

                    public void setSize(String size) {
                        this.size = size;
                    }

                    public String getCreateTime() {
                        return createTime;
                    }

                    public void setCreateTime(String createTime) {
                        this.createTime = createTime;
                    }

                    public String getOfficalAcc01() {
                        return officalAcc01;
                    }

                    public void setOfficalAcc01(String officalAcc01) {
                        this.officalAcc01 = officalAcc01;
                    }

                    public String getSizeClass() {
                        return sizeClass;
                    }

                    public void setSizeClass(String sizeClass) {
                        this.sizeClass = sizeClass;
                    }

                    public String getValveType() {
                        return valveType;
                    }

                    public void setValveType(String valveType) {
                        this.valveType = valveType;
                    }

                    public String getGearBox() {
                        return gearBox;
                    }

                    public void setGearBox(String gearBox) {
                        this.gearBox = gearBox;
                    }



                }

                /*内部配置*/
                public static class InnerConfigBeanX {

                    /**
                     * Every feature field here is a String with no fixed set of allowed values.
                     * The bean stores whatever text it is given, and unset fields read null.
                     */
                    private String adminIp;
                    private String ccs;
                    private String createBy;
                    private String createTime;
                    private String drivingDisplay;
                    private String eco;
                    private String fridge;
                    private String frontRadar;
                    private String hud;
                    private String id;
                    private String leatherSteerWheel;
                    private String modelId;
                    private String operIp;
                    /**
                     * This is text as well, so natural String order sorts "10" before "9".
                     */
                    private String orderKey;
                    private String rearRadar;
                    private String rearVision;
                    private String steerWheelElecAdjust;
                    private String steerWheelFrontbackAdjust;
                    private String steerWheelHeating;
                    private String steerWheelMultiFunc;
                    private String steerWheelSwitchGear;
                    private String steerWheelUpdownAdjust;
                    private String updateBy;
                    private String updateTime;


                    public String getOrderKey() {
                        return orderKey;
                    }

                    public void setOrderKey(String orderKey) {
                        this.orderKey = orderKey;
                    }


                    public String getFridge() {
                        return fridge;
                    }

                    public void setFridge(String fridge) {
                        this.fridge = fridge;
                    }

                    public String getRearRadar() {
                        return rearRadar;
                    }

                    public void setRearRadar(String rearRadar) {
                        this.rearRadar = rearRadar;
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

                    public String getRearVision() {
                        return rearVision;
                    }

                    public void setRearVision(String rearVision) {
                        this.rearVision = rearVision;
                    }

                    public String getUpdateTime() {
                        return updateTime;
                    }

                    public void setUpdateTime(String updateTime) {
                        this.updateTime = updateTime;
                    }

                    public String getSteerWheelUpdownAdjust() {
                        return steerWheelUpdownAdjust;
                    }

                    public void setSteerWheelUpdownAdjust(String steerWheelUpdownAdjust) {
                        this.steerWheelUpdownAdjust = steerWheelUpdownAdjust;
                    }

                    public String getEco() {
                        return eco;
                    }

                    public void setEco(String eco) {
                        this.eco = eco;
                    }

                    public String getLeatherSteerWheel() {
                        return leatherSteerWheel;
                    }

                    public void setLeatherSteerWheel(String leatherSteerWheel) {
                        this.leatherSteerWheel = leatherSteerWheel;
                    }

                    public String getSteerWheelHeating() {
                        return steerWheelHeating;
                    }

                    public void setSteerWheelHeating(String steerWheelHeating) {
                        this.steerWheelHeating = steerWheelHeating;
                    }

                    public String getCcs() {
                        return ccs;
                    }

                    public void setCcs(String ccs) {
                        this.ccs = ccs;
                    }

                    public String getFrontRadar() {
                        return frontRadar;
                    }

                    public void setFrontRadar(String frontRadar) {
                        this.frontRadar = frontRadar;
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

                    public String getHud() {
                        return hud;
                    }

                    public void setHud(String hud) {
                        this.hud = hud;
                    }

                    public String getOperIp() {
                        return operIp;
                    }

                    public void setOperIp(String operIp) {
                        this.operIp = operIp;
                    }

                    public String getSteerWheelFrontbackAdjust() {
                        return steerWheelFrontbackAdjust;
                    }

                    public void setSteerWheelFrontbackAdjust(String steerWheelFrontbackAdjust) {
                        this.steerWheelFrontbackAdjust = steerWheelFrontbackAdjust;
                    }

                    public String getSteerWheelElecAdjust() {
                        return steerWheelElecAdjust;
                    }

                    public void setSteerWheelElecAdjust(String steerWheelElecAdjust) {
                        this.steerWheelElecAdjust = steerWheelElecAdjust;
                    }

                    public String getSteerWheelSwitchGear() {
                        return steerWheelSwitchGear;
                    }

                    public void setSteerWheelSwitchGear(String steerWheelSwitchGear) {
                        this.steerWheelSwitchGear = steerWheelSwitchGear;
                    }

                    public String getDrivingDisplay() {
                        return drivingDisplay;
                    }

                    public void setDrivingDisplay(String drivingDisplay) {
                        this.drivingDisplay = drivingDisplay;
                    }

                    public String getId() {
                        return id;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    public String getSteerWheelMultiFunc() {
                        return steerWheelMultiFunc;
                    }

                    public void setSteerWheelMultiFunc(String steerWheelMultiFunc) {
                        this.steerWheelMultiFunc = steerWheelMultiFunc;
                    }
                }
            }
        }
    }
}
