package com.eltavel.MVP.Entity;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable here covers only this outer type, which has no instance fields of its own. Static
 * nested classes do not inherit the interface, so ResultBean and every bean inside it are not
 * Serializable unless they declare it themselves.
 */
public class CarConfigBean implements Serializable{


    /**
     * Groups the models of one result. OffSaleBean is a nested type, not a field, so a ResultBean
     * instance holds only the onSale list and no off-sale collection.
     */
    public static class ResultBean {




        /**
         * A reference field, so it stays null until assigned, and an empty list and a null list
         * are separate states for callers. It shares its name with the int onSale in OffSaleBean,
         * but the two differ in type and are unrelated in this class.
         */
        private List<OnSaleBean> onSale;//在售车型

        /**
         * One model entry. Its scalar fields are primitives, so a field never set reads as 0 or
         * 0.0 rather than null, and a real zero cannot be told apart from an absent value. picUrl,
         * name and config are references and read as null when unset.
         */
        public static class OffSaleBean {

            private int generation;
            private String picUrl;//车型图片
            /**
             * Held as a double, so a price such as 12.98 is only a binary approximation. Compare
             * with a tolerance or format it for display rather than testing equality.
             */
            private double price;
            private String name;
            /**
             * An int, not a boolean. Nothing here limits it to 0 or 1, so any integer is kept
             * exactly as set.
             */
            private int onSale;
            /**
             * An int here, while BaseConfigBean.maxPs holds a field of the same name as a String.
             * Moving a value across needs String.valueOf one way and Integer.parseInt the other,
             * and parseInt throws NumberFormatException on empty or non-numeric text.
             */
            private int maxPs;
            /**
             * An int id, whereas every nested config bean below carries its id as a String, so the
             * two kinds cannot be compared without conversion.
             */
            private int id;
            private int modelYear;
            /**
             * Null until set. Callers going through config to any section must check it first, or
             * the call throws NullPointerException.
             */
            private ConfigBean config;
            private int seriesId;


            public int getGeneration() {
                return generation;
            }

            public void setGeneration(int generation) {
                this.generation = generation;
            }

            public String getPicUrl() {
                return  picUrl;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public double getPrice() {
                return price;
            }

            /**
             * Setters in this class store any value as given, negatives and zero included, with no
             * range check.
             */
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

            public ConfigBean getConfig() {
                return config;
            }

            public void setConfig(ConfigBean config) {
                this.config = config;
            }

            public int getSeriesId() {
                return seriesId;
            }

            public void setSeriesId(int seriesId) {
                this.seriesId = seriesId;
            }




            /**
             * Aggregates one sub-bean per configuration section. Each section is independent and
             * may be null on its own. Nothing here creates defaults, so every getter can return
             * null.
             */
            public static class ConfigBean {
                private GearBoxConfigBean gearBoxConfig;//GearBox
                private BaseConfigBean baseConfig;//基本参数
                private InnerConfigBean innerConfig;//内饰及配置

                private ControlConfigBean controlConfig;//控制

                /**
                 * Accessors appear above the fields they read, which is legal because Java
                 * resolves fields anywhere in the class body. Declaration order has no effect on
                 * behaviour, so fields and accessors can be regrouped freely.
                 */
                public ControlConfigBean getControlConfig() {
                    return controlConfig;
                }

                public void setControlConfig(ControlConfigBean controlConfig) {
                    this.controlConfig = controlConfig;
                }

                public SeatConfigBean getSeatConfig() {
                    return seatConfig;
                }

                public void setSeatConfig(SeatConfigBean seatConfig) {
                    this.seatConfig = seatConfig;
                }

                public AntiThiefConfigBean getAntiThiefConfig() {
                    return antiThiefConfig;
                }

                public void setAntiThiefConfig(AntiThiefConfigBean antiThiefConfig) {
                    this.antiThiefConfig = antiThiefConfig;
                }

                public OuterConfigBean getOuterConfig() {
                    return outerConfig;
                }

                public void setOuterConfig(OuterConfigBean outerConfig) {
                    this.outerConfig = outerConfig;
                }

                public ActiveSafetyConfigBean getActiveSafetyConfig() {
                    return activeSafetyConfig;
                }

                public void setActiveSafetyConfig(ActiveSafetyConfigBean activeSafetyConfig) {
                    this.activeSafetyConfig = activeSafetyConfig;
                }

                public PassiveSafetyConfigBean getPassiveSafetyConfig() {
                    return passiveSafetyConfig;
                }

                public void setPassiveSafetyConfig(PassiveSafetyConfigBean passiveSafetyConfig) {
                    this.passiveSafetyConfig = passiveSafetyConfig;
                }

                public HighTechConfigBean getHighTechConfig() {
                    return highTechConfig;
                }

                public void setHighTechConfig(HighTechConfigBean highTechConfig) {
                    this.highTechConfig = highTechConfig;
                }

                public LightConfigBean getLightConfig() {
                    return lightConfig;
                }

                public void setLightConfig(LightConfigBean lightConfig) {
                    this.lightConfig = lightConfig;
                }

                public BreakConfigBean getBreakConfig() {
                    return breakConfig;
                }

                public void setBreakConfig(BreakConfigBean breakConfig) {
                    this.breakConfig = breakConfig;
                }

                public EngineConfigBean getEngineConfig() {
                    return engineConfig;
                }

                public void setEngineConfig(EngineConfigBean engineConfig) {
                    this.engineConfig = engineConfig;
                }

                public BodyConfigBean getBodyConfig() {
                    return bodyConfig;
                }

                public void setBodyConfig(BodyConfigBean bodyConfig) {
                    this.bodyConfig = bodyConfig;
                }

                private MediaConfigBean mediaConfig;//媒体

                public MediaConfigBean getMediaConfig() {
                    return mediaConfig;
                }

                public void setMediaConfig(MediaConfigBean mediaConfig) {
                    this.mediaConfig = mediaConfig;
                }

                private BodyConfigBean bodyConfig;//车身

                private EngineConfigBean engineConfig;//发动机

                private BreakConfigBean breakConfig;//制动

                private LightConfigBean lightConfig;//灯光

                private HighTechConfigBean highTechConfig;//高科技配置



                private PassiveSafetyConfigBean passiveSafetyConfig;//被动安全

                private SeatConfigBean seatConfig;//座椅配置

                private ActiveSafetyConfigBean activeSafetyConfig;

                private OuterConfigBean outerConfig;//外部配置

                private AntiThiefConfigBean antiThiefConfig;//防盗装置

                private SteerConfigBean steerConfig;//方向盘配置

                public SteerConfigBean getSteerConfig() {
                    return steerConfig;
                }

                public void setSteerConfig(SteerConfigBean steerConfig) {
                    this.steerConfig = steerConfig;
                }

                public GlassConfigBean getGlassConfig() {
                    return glassConfig;
                }

                public void setGlassConfig(GlassConfigBean glassConfig) {
                    this.glassConfig = glassConfig;
                }

                public AcConfigBean getAcConfig() {
                    return acConfig;
                }

                public void setAcConfig(AcConfigBean acConfig) {
                    this.acConfig = acConfig;
                }

                private GlassConfigBean glassConfig;//玻璃配置

                private AcConfigBean acConfig;//空调配置

                public InnerConfigBean getInnerConfig() {
                    return innerConfig;
                }

                public void setInnerConfig(InnerConfigBean innerConfig) {
                    this.innerConfig = innerConfig;
                }

                public BaseConfigBean getBaseConfig() {
                    return baseConfig;
                }

                public void setBaseConfig(BaseConfigBean baseConfig) {
                    this.baseConfig = baseConfig;
                }

                public GearBoxConfigBean getGearBoxConfig() {
                    return gearBoxConfig;
                }

                public void setGearBoxConfig(GearBoxConfigBean gearBoxConfig) {
                    this.gearBoxConfig = gearBoxConfig;
                }

                /**
                 * The gearbox section. Every field is a String, counts, ids and times included, so
                 * numeric use needs parsing and parse failures are the caller's to handle. Setters
                 * store whatever they receive, null included.
                 */
                public static class GearBoxConfigBean {

                    private String orderKey;
                    private String createBy;
                    private String adminIp;
                    private String modelId;
                    private String shotName;
                    /**
                     * Times are plain strings with no format enforced. Sorting them compares text,
                     * which matches time order only when all values share one fixed-width format.
                     * For example, "9:00" sorts after "10:00" because '9' is greater than '1'.
                     */
                    private String createTime;
                    private String updateBy;
                    private String operIp;
                    /**
                     * A count kept as text. "6" must go through Integer.parseInt before any
                     * arithmetic, and an empty string makes that call throw NumberFormatException.
                     */
                    private String gearCount;
                    private String updateTime;
                    private String gearType;
                    private String id;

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

                /**
                 * The basic parameters section. Like the gearbox bean, it keeps every value as a
                 * String, including speeds, torque, sizes and times, with no parsing or validation
                 * in the setters.
                 */
                public static class BaseConfigBean {
                    private String orderKey;
                    private String modelId;
                    private String axlebase;
                    private String testedBreak10;
                    private String gxbFuelConsume;
                    private String factoryName;
                    private String engine;
                    /**
                     * The text counterpart of the int maxPs in OffSaleBean. Nothing in these
                     * classes keeps the two in step.
                     */
                    private String maxPs;
                    private String updateTime;
                    private String adminIp;
                    private String sizeClass;
                    private String valveType;
                    private String createBy;
                    private String maxSpeed;
                    private String maxNm;
                    private String size;
                    private String structure;
                    private String saleTime;
                    private String createTime;
                    /**
                     * Official and tested figures are separate strings. Comparing them means
                     * parsing both. Double.parseDouble accepts "7.5" but throws
                     * NumberFormatException on "" and NullPointerException on null, so check each
                     * before converting.
                     */
                    private String officalAcc01;
                    private String testedAcc01;
                    private String warranty;
                    private String updateBy;
                    private String operIp;
                    /**
                     * This text value is separate from ConfigBean.gearBoxConfig. No code in these
                     * classes derives one from the other or keeps them consistent, so they can
                     * disagree.
                     */
                    private String gearBox;
                    private String id;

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

                /**
                 * The interior section. Feature fields such as fridge, rearRadar, hud and ccs are
                 * Strings, not booleans, so the class places no limit on their values and stores
                 * any text or null unchanged. Test a feature by calling equals on a constant with
                 * the field as the argument, since calling equals on a null field throws
                 * NullPointerException.
                 */
                public static class InnerConfigBean {
                    private String orderKey;
                    private String fridge;
                    private String rearRadar;
                    private String adminIp;
                    private String modelId;
                    private String rearVision;
                    private String updateTime;
                    /**
                     * The steering wheel fields are independent strings, and none is derived from
                     * another. For example, a value in steerWheelElecAdjust implies nothing about
                     * steerWheelUpdownAdjust or steerWheelFrontbackAdjust.
                     */
                    private String steerWheelUpdownAdjust;
                    private String eco;
                    private String leatherSteerWheel;
                    private String steerWheelHeating;
                    private String ccs;
                    private String frontRadar;
                    private String createBy;
                    private String createTime;
                    private String updateBy;
                    private String hud;
                    private String operIp;
                    private String steerWheelFrontbackAdjust;
                    private String steerWheelElecAdjust;
                    private String steerWheelSwitchGear;
                    private String drivingDisplay;
                    private String id;
                    private String steerWheelMultiFunc;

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
