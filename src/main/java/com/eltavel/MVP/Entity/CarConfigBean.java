/*
 * Models a car-configuration response as a tree of plain beans. CarConfigBean holds a status code,
 * a message and a ResultBean, and the ResultBean splits model entries into an on-sale list and an
 * off-sale list. Each entry carries summary scalars plus a config object whose eighteen group
 * beans hold the detailed values as Strings. Nothing here computes or validates: data enters
 * through the setters, or through any tool that fills JavaBean properties, and leaves through the
 * getters, with callers walking result, list, entry, config, group and value and null-checking
 * each hop. The two entry types use two separate but parallel sets of group classes, so a field
 * added to one set has to be added to its twin by hand. Every class implements Serializable so the
 * whole tree can go through Java serialization together.
 */
package com.eltavel.MVP.Entity;

import java.io.Serializable;
import java.util.List;

/**
 * Top of the tree. With no explicit constructor, Java supplies a public no-argument one that
 * leaves code at 0 and msg and result at null. A fresh instance therefore reports code 0 just like
 * one whose source set 0, so code alone cannot show whether the bean was ever populated. No
 * serialVersionUID is declared here or in the nested classes, so Java serialization derives one
 * from each class's shape. Adding, removing or retyping a field then makes previously serialized
 * copies fail to read back with InvalidClassException.
 */
public class CarConfigBean implements Serializable {
    /**
     * Primitive int, so an absent value reads as 0 rather than null; this class gives no meaning
     * to any particular code.
     */
    private int code;
    /**
     * Plain text, returned by getMsg exactly as stored; null until setMsg is called.
     */
    private String msg;
    /**
     * Single holder for both model lists. It stays null until setResult runs, so a chain such as
     * getResult().getOnSale() throws NullPointerException on a bean whose result was never filled.
     */
    private ResultBean result;

    /**
     * The accessors in this class read and write the fields directly with no checks: a setter
     * accepts null, and a getter hands back the same reference it was given.
     */
    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ResultBean getResult() {
        return result;
    }

    /**
     * Stores the caller's ResultBean by reference, not as a copy. Later changes made through that
     * reference, such as adding entries to its lists, also show up through getResult.
     */
    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Returns the raw int; how particular codes are read is left to callers.
     */
    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Groups model entries by sale state: offSale holds OffSaleBean items and onSale holds
     * OnSaleBean items. The two element classes have the same scalar field names but share no
     * supertype, and their config objects are different classes. Code that treats both lists alike
     * therefore has to be written twice or has to copy between them field by field.
     */
    public static class ResultBean implements Serializable {
        /**
         * Nothing initialises either list, so either one may be null instead of empty; a caller
         * iterating both must check each for null first.
         */
        private List<OffSaleBean> offSale;
        /**
         * Declared as the List interface, so the concrete type is whatever the setter received.
         * Java serialization of this bean succeeds only if that runtime list is itself
         * serializable, as ArrayList is.
         */
        private List<OnSaleBean> onSale;

        /**
         * Returns the live list, not a copy, so adding to or removing from the returned list
         * changes this bean's contents directly.
         */
        public List<OffSaleBean> getOffSale() {
            return offSale;
        }

        /**
         * Keeps the given reference. Passing the same list to both setters would make offSale and
         * onSale one object, and an edit made through one getter would appear through the other.
         */
        public void setOffSale(List<OffSaleBean> offSale) {
            this.offSale = offSale;
        }

        /**
         * Returns a List of OnSaleBean. OnSaleBean.getOnSale returns an int instead; the two
         * members share a name but are unrelated.
         */
        public List<OnSaleBean> getOnSale() {
            return onSale;
        }

        /**
         * Replaces the whole list reference; the previous list is not cleared or merged, just no
         * longer held here.
         */
        public void setOnSale(List<OnSaleBean> onSale) {
            this.onSale = onSale;
        }

        /**
         * One model entry in the on-sale list: summary scalars for quick display plus a
         * ConfigBeanX with the grouped details. Being in the onSale list does not set the onSale
         * int here, and nothing in this class ties the two together. Code that filters on the int
         * and code that reads the list can therefore disagree.
         */
        public static class OnSaleBean implements Serializable {
            /**
             * Root of this entry's detail groups; it is null until setConfig runs, and each group
             * beneath it may be null on its own.
             */
            private ConfigBeanX config;
            /**
             * Stored as an int, so an absent value reads as 0 and cannot be told apart from a
             * stored 0.
             */
            private int generation;
            /**
             * Entry identifier as an int. The detail groups carry their own modelId as a String,
             * so linking the two needs a conversion; for example, String.valueOf(42) yields "42"
             * for comparison with a group's modelId. Nothing here checks that the two agree.
             */
            private int id;
            /**
             * An int here, while BaseConfigBeanX and EngineConfigBeanX each keep their own maxPs
             * as a String. Getting an int from those needs Integer.parseInt, which turns "185"
             * into 185 but throws NumberFormatException for null or non-numeric text. The three
             * values are stored independently and may differ.
             */
            private int maxPs;
            /**
             * Stored as an int; an absent value becomes 0, which a caller cannot tell apart from a
             * stored 0.
             */
            private int modelYear;
            /**
             * Display text stored as given; no trimming or length limit is applied.
             */
            private String name;
            /**
             * Unlike ResultBean's list of the same name, this is an int. It is stored as given and
             * is not derived from the list that holds this entry.
             */
            private int onSale;
            /**
             * URL text stored unchanged; no format check or resolution happens here.
             */
            private String picUrl;
            /**
             * A binary double, so many decimal prices are not held exactly: 0.1 + 0.2 evaluates to
             * 0.30000000000000004. Equality tests and totals shown to users should round, or use
             * BigDecimal, rather than rely on ==.
             */
            private double price;
            /**
             * An int series identifier; like id, it is not cross-checked against anything in the
             * config groups.
             */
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

            /**
             * Returns the stored double without rounding; formatting, for example
             * String.format("%.2f", price), is up to the caller.
             */
            public double getPrice() {
                return price;
            }

            /**
             * Stores the double as given; negative values and NaN are accepted, since no range
             * check exists.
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

            /**
             * Returns this entry's int flag, not the list that ResultBean.getOnSale returns.
             */
            public int getOnSale() {
                return onSale;
            }

            public void setOnSale(int onSale) {
                this.onSale = onSale;
            }

            /**
             * Returns the entry-level int; the String copies under config are read separately,
             * through getConfig().getBaseConfig() or getConfig().getEngineConfig().
             */
            public int getMaxPs() {
                return maxPs;
            }

            public void setMaxPs(int maxPs) {
                this.maxPs = maxPs;
            }

            /**
             * Int identifier. Compare it with a group's String modelId only after converting one
             * side, for example Integer.parseInt("42") == 42.
             */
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

            /**
             * May return null, so callers must check it before calling any group getter;
             * getConfig().getEngineConfig().getMaxPs() fails with NullPointerException at the
             * first absent link.
             */
            public ConfigBeanX getConfig() {
                return config;
            }

            /**
             * Stores the reference as passed. If two entries share one ConfigBeanX, an edit made
             * through either entry changes both.
             */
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
             * Eighteen independent group references, one per topic, any of which may be null. The
             * accessor pairs below come in a different order from the field list; neither Java nor
             * JavaBean introspection depends on that order, so the methods can be rearranged
             * freely. These X-suffixed group classes belong to on-sale entries; off-sale entries
             * use the parallel classes nested in OffSaleBean.ConfigBean.
             */
            public static class ConfigBeanX implements Serializable {
                private AcConfigBeanX acConfig;
                private ActiveSafetyConfigBeanX activeSafetyConfig;
                private AntiThiefConfigBeanX antiThiefConfig;
                /**
                 * The base group overlaps other groups. It has its own maxPs, maxNm and valveType
                 * like the engine group, and its own axlebase and structure like the body group.
                 * It also holds plain String engine and gearBox fields alongside the separate
                 * engineConfig and gearBoxConfig objects. No code keeps these copies in step.
                 */
                private BaseConfigBeanX baseConfig;
                /**
                 * The body group repeats axlebase and structure from baseConfig as independent
                 * values.
                 */
                private BodyConfigBeanX bodyConfig;
                /**
                 * The class name and its brake-type fields use the spelling shown. Bean property
                 * names come from these identifiers, so they must keep that spelling wherever they
                 * are looked up by name.
                 */
                private BreakConfigBeanX breakConfig;
                private ControlConfigBeanX controlConfig;
                /**
                 * Engine detail object; BaseConfigBeanX.getEngine returns a String and has no link
                 * to this object.
                 */
                private EngineConfigBeanX engineConfig;
                /**
                 * Transmission detail object, separate from the String gearBox inside baseConfig.
                 */
                private GearBoxConfigBeanX gearBoxConfig;
                private GlassConfigBeanX glassConfig;
                private HighTechConfigBeanX highTechConfig;
                /**
                 * The steering-wheel fields (the six steerWheel-prefixed ones plus
                 * leatherSteerWheel) live in this inner group, not in steerConfig.
                 */
                private InnerConfigBeanX innerConfig;
                private LightConfigBeanX lightConfig;
                private MediaConfigBeanX mediaConfig;
                private OuterConfigBeanX outerConfig;
                /**
                 * The airbag group; it holds seven separate airbag fields plus isofix, with no
                 * aggregate value.
                 */
                private PassiveSafetyConfigBeanX passiveSafetyConfig;
                /**
                 * The largest group in this set, with thirty-two fields.
                 */
                private SeatConfigBeanX seatConfig;
                /**
                 * Holds the strut, drive, steer-assist and suspension type fields. It does not
                 * hold the steering-wheel fields, which sit in innerConfig.
                 */
                private SteerConfigBeanX steerConfig;

                /**
                 * Like the other accessors in this class, returns the stored reference or null; no
                 * group is created on demand.
                 */
                public ControlConfigBeanX getControlConfig() {
                    return controlConfig;
                }

                /**
                 * Setters replace the reference outright. Passing null detaches a group, and
                 * nothing stops two ConfigBeanX objects from sharing one group instance, in which
                 * case an edit made through either shows in both.
                 */
                public void setControlConfig(ControlConfigBeanX controlConfig) {
                    this.controlConfig = controlConfig;
                }

                public SeatConfigBeanX getSeatConfig() {
                    return seatConfig;
                }

                public void setSeatConfig(SeatConfigBeanX seatConfig) {
                    this.seatConfig = seatConfig;
                }

                /**
                 * Returns the anti-theft group, whose five descriptive fields are stored
                 * independently.
                 */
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

                /**
                 * Returns the electronic safety-aid group. It is a different class from the
                 * passive group returned below, and the two share no fields beyond the bookkeeping
                 * set.
                 */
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

                /**
                 * Returns the structured engine group; the String engine inside baseConfig is a
                 * separate value and is not derived from it.
                 */
                public EngineConfigBeanX getEngineConfig() {
                    return engineConfig;
                }

                public void setEngineConfig(EngineConfigBeanX engineConfig) {
                    this.engineConfig = engineConfig;
                }

                /**
                 * Returns the body group, whose axlebase and structure are independent of the
                 * same-named fields in baseConfig.
                 */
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

                /**
                 * The group returned here has no steering-wheel option fields; read getInnerConfig
                 * for those.
                 */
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

                /**
                 * Returns the group that holds the steering-wheel options as well as the radar,
                 * display and other interior fields.
                 */
                public InnerConfigBeanX getInnerConfig() {
                    return innerConfig;
                }

                public void setInnerConfig(InnerConfigBeanX innerConfig) {
                    this.innerConfig = innerConfig;
                }

                /**
                 * Returns the base group, whose engine and gearBox are text fields rather than
                 * references to the engine and gearbox groups.
                 */
                public BaseConfigBeanX getBaseConfig() {
                    return baseConfig;
                }

                public void setBaseConfig(BaseConfigBeanX baseConfig) {
                    this.baseConfig = baseConfig;
                }

                /**
                 * Returns the structured transmission group; baseConfig's gearBox text is not
                 * linked to it.
                 */
                public GearBoxConfigBeanX getGearBoxConfig() {
                    return gearBoxConfig;
                }

                public void setGearBoxConfig(GearBoxConfigBeanX gearBoxConfig) {
                    this.gearBoxConfig = gearBoxConfig;
                }

                /*变速箱*/
                public static class GearBoxConfigBeanX implements Serializable {

                    /**
                     * Transmission group for on-sale entries, with twelve String fields.
                     * gearCount, gearType and shotName describe the gearbox; the other nine are
                     * the bookkeeping fields (id, modelId, orderKey, adminIp, operIp, createBy,
                     * createTime, updateBy, updateTime) that recur in every group of both sets.
                     * GearBoxConfigBean under OffSaleBean declares the same twelve names.
                     */
                    private String adminIp;
                    /**
                     * createBy and updateBy are text with no link to any user object; this class
                     * just carries them.
                     */
                    private String createBy;
                    /**
                     * Timestamps are kept as text, and this class does no date parsing, so any
                     * comparison or formatting has to parse them first.
                     */
                    private String createTime;
                    /**
                     * Text, not a number. Integer.parseInt("6") gives 6, while null or non-numeric
                     * text throws NumberFormatException, so callers doing arithmetic must guard
                     * the parse.
                     */
                    private String gearCount;
                    private String gearType;
                    /**
                     * This group's own identifier, separate from modelId. Both are Strings, unlike
                     * the int id on the entry.
                     */
                    private String id;
                    /**
                     * Text reference to a model. Nothing checks it against the int id of the
                     * OnSaleBean that holds this group.
                     */
                    private String modelId;
                    /**
                     * adminIp and operIp are independent text fields; no address format is
                     * checked.
                     */
                    private String operIp;
                    private String updateBy;
                    private String updateTime;
                    /**
                     * Used by the shotName getter and setter exactly as spelled. Renaming the
                     * field or its accessors changes the name that name-matching tools see, so
                     * keep the spelling unless every producer of that name changes with it.
                     */
                    private String shotName;
                    /**
                     * A String, so ordering by it is lexical: "10".compareTo("9") is negative,
                     * which puts 10 before 9. Numeric ordering needs Integer.parseInt first.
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

                    /**
                     * Returns the stored text unparsed; no cached numeric form exists.
                     */
                    public String getGearCount() {
                        return gearCount;
                    }

                    /**
                     * Accepts any text, including null, and does not validate that it is numeric.
                     */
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
                public static class BaseConfigBeanX implements Serializable {

                    /**
                     * General-parameters group for on-sale entries, with twenty-six String fields:
                     * seventeen descriptive plus the nine shared bookkeeping fields. Several
                     * values are repeated elsewhere. maxPs is also an int on OnSaleBean and a
                     * String in EngineConfigBeanX; maxNm and valveType also appear in
                     * EngineConfigBeanX; axlebase and structure also appear in BodyConfigBeanX.
                     * Each copy is set independently.
                     */
                    private String adminIp;
                    /**
                     * Stored as text and spelled axlebase here and in the body groups, so code
                     * that reads one by name must use the same spelling for the other.
                     */
                    private String axlebase;
                    private String createBy;
                    private String createTime;
                    /**
                     * Plain text, not a reference to the EngineConfigBeanX held by the parent; the
                     * two can differ if they are filled from different sources.
                     */
                    private String engine;
                    private String factoryName;
                    /**
                     * Text summary only. The structured transmission data sits in the parent's
                     * gearBoxConfig, which this field does not point to.
                     */
                    private String gearBox;
                    /**
                     * Kept as text. Double.parseDouble turns "7.5" into 7.5 but throws
                     * NullPointerException for null and NumberFormatException for text with extra
                     * characters.
                     */
                    private String gxbFuelConsume;
                    private String id;
                    /**
                     * Text copy independent of EngineConfigBeanX.maxNm; nothing keeps the two
                     * equal.
                     */
                    private String maxNm;
                    /**
                     * Text copy separate from OnSaleBean.maxPs (an int) and
                     * EngineConfigBeanX.maxPs (a String).
                     */
                    private String maxPs;
                    /**
                     * Text; parse before comparing speeds numerically, since "90".compareTo("180")
                     * is positive even though 90 is smaller.
                     */
                    private String maxSpeed;
                    private String modelId;
                    /**
                     * Used as spelled by the officalAcc01 accessors; keep that spelling, since
                     * bean property names come from the accessor names.
                     */
                    private String officalAcc01;
                    private String operIp;
                    private String orderKey;
                    /**
                     * Text with no date type behind it; no parsing or time-zone handling happens
                     * here.
                     */
                    private String saleTime;
                    private String size;
                    /**
                     * size and sizeClass are separate text fields, and neither is derived from the
                     * other.
                     */
                    private String sizeClass;
                    private String structure;
                    /**
                     * testedAcc01, testedBreak10 and officalAcc01 are three separate text fields;
                     * nothing relates or validates them.
                     */
                    private String testedAcc01;
                    private String testedBreak10;
                    private String updateBy;
                    private String updateTime;
                    /**
                     * Same name as EngineConfigBeanX.valveType, but a separate value.
                     */
                    private String valveType;
                    /**
                     * Free text; this class imposes no structure on it.
                     */
                    private String warranty;


                    /**
                     * The accessors in this group come in a different order from the fields. Each
                     * pair stands alone, so reordering them changes nothing.
                     */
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

                    /**
                     * Returns the text field, not the parent's EngineConfigBeanX.
                     */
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

                    /**
                     * Accepts any text, including null. It does not update the entry-level int
                     * maxPs or the engine group's maxPs.
                     */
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

                    /**
                     * Returns this group's structure text, which can differ from
                     * BodyConfigBeanX.getStructure.
                     */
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

                    /**
                     * Returns this text field, not the parent's GearBoxConfigBeanX.
                     */
                    public String getGearBox() {
                        return gearBox;
                    }

                    public void setGearBox(String gearBox) {
                        this.gearBox = gearBox;
                    }



                }

                /*内部配置*/
                public static class InnerConfigBeanX implements Serializable {

                    /**
                     * Interior-equipment group for on-sale entries, with twenty-four String
                     * fields: fifteen descriptive plus the nine shared bookkeeping ones. The
                     * descriptive fields include the six steerWheel-prefixed options and
                     * leatherSteerWheel. The steering-wheel options live here rather than in
                     * SteerConfigBeanX, so code looking for them must read this group.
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
                    /**
                     * Named leatherSteerWheel rather than with the steerWheel prefix, so a search
                     * for steering-wheel fields by prefix misses it.
                     */
                    private String leatherSteerWheel;
                    private String modelId;
                    private String operIp;
                    /**
                     * The same lexical-ordering caveat as in the gearbox group applies to this
                     * String.
                     */
                    private String orderKey;
                    private String rearRadar;
                    private String rearVision;
                    /**
                     * Each steerWheel-prefixed value is stored separately, with no cross-checks
                     * among them.
                     */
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


                    /**
                     * Plain String accessors follow; none of them converts or defaults its value.
                     */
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

                    /**
                     * Returns one of the six steerWheel-prefixed options; SteerConfigBeanX has no
                     * getter for it.
                     */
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

                /**
                 * Body-dimensions group for on-sale entries, with twenty-three String fields:
                 * fourteen descriptive plus the nine shared bookkeeping ones. Measurements such as
                 * length, width, height and weight and the tank and baggage sizes arrive as text,
                 * so arithmetic needs parsing; for example, Integer.parseInt("4850") gives 4850.
                 * The class attaches no units.
                 */
                public static class BodyConfigBeanX implements Serializable {
                    private String id;
                    private String adminIp;
                    private String modelId;
                    private String length;
                    private String width;
                    private String height;
                    /**
                     * doorCount and seatCount are text. Integer.parseInt("5") returns 5, but null
                     * throws NumberFormatException.
                     */
                    private String doorCount;
                    private String seatCount;
                    private String weight;
                    /**
                     * frontWheelbase and rearWheelbase are separate from axlebase, and no relation
                     * among the three is checked.
                     */
                    private String frontWheelbase;
                    private String rearWheelbase;
                    /**
                     * Text; the class does not check that it is positive or numeric.
                     */
                    private String minGroundSpace;
                    /**
                     * Repeats BaseConfigBeanX.axlebase, and the two copies are set separately.
                     */
                    private String axlebase;
                    /**
                     * Also present in BaseConfigBeanX; nothing keeps the two equal.
                     */
                    private String structure;
                    /**
                     * maxBaggageSize and baggageSize are stored independently, with no ordering
                     * check between them.
                     */
                    private String maxBaggageSize;
                    private String baggageSize;
                    private String fuelBoxSize;
                    private String orderKey;
                    private String createBy;
                    private String createTime;
                    private String updateBy;
                    private String updateTime;
                    private String operIp;

                    /**
                     * Accessors here are plain pass-throughs; a parsed or unit-converted form must
                     * be built by the caller.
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

                    /**
                     * Accepts any text, including null, with no range or unit check.
                     */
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
                 * Media group for on-sale entries, with twenty-four String fields: fifteen
                 * descriptive and the nine shared bookkeeping ones. Values are stored as the given
                 * text, and counts and sizes such as spkCount and bigDisplaySize need parsing
                 * before numeric use.
                 */
                public static class MediaConfigBeanX implements Serializable {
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
                    /**
                     * bigDisplay and bigDisplaySize are separate. A size may be present while
                     * bigDisplay is not, because no check links them.
                     */
                    private String bigDisplay;
                    private String rearDisplay;
                    private String bigDisplaySize;
                    private String infoService;
                    private String gps;
                    /**
                     * A count held as text: Integer.parseInt("8") gives 8. Guard against null
                     * before parsing.
                     */
                    private String spkCount;
                    /**
                     * Free text; no list of allowed values is enforced.
                     */
                    private String spkBrand;
                    private String orderKey;
                    private String createBy;
                    private String createTime;
                    private String updateBy;
                    private String updateTime;
                    private String operIp;

                    /**
                     * The accessors here return and store references unchanged; none supplies a
                     * default for null.
                     */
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
                 * Windows, mirrors, wipers and sunshades group for on-sale entries, with
                 * twenty-four String fields: fifteen descriptive plus the nine shared bookkeeping
                 * ones. rearWiper is declared last and its accessors come at the end of the class,
                 * but that position has no effect on behaviour.
                 */
                public static class GlassConfigBeanX implements Serializable {

                    private String id;
                    private String adminIp;
                    private String modelId;
                    /**
                     * frontElecWindow and rearElecWindow are independent Strings.
                     */
                    private String frontElecWindow;
                    private String rearElecWindow;
                    private String windowAntiPinch;
                    private String senseWiper;
                    private String antiUV;
                    private String rearSideSunshade;
                    private String rearSunshade;
                    /**
                     * The four rearMirror-prefixed fields are separate Strings with no
                     * cross-validation.
                     */
                    private String rearMirrorMemory;
                    private String rearMirrorElecAdjust;
                    private String rearMirrorElecFold;
                    private String rearMirrorHeating;
                    private String cosmeticMirror;
                    /**
                     * outerRearMirrorAntiGlare and innerRearMirrorAntiGlare are distinct fields;
                     * code reading one does not see the other.
                     */
                    private String outerRearMirrorAntiGlare;
                    private String innerRearMirrorAntiGlare;
                    private String orderKey;
                    private String createBy;
                    private String createTime;
                    private String updateBy;
                    private String updateTime;
                    private String operIp;
                    /**
                     * Separate from senseWiper; a value in one says nothing about the other.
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
                 * Chassis and steering-type group for on-sale entries, with fourteen String
                 * fields. Five are descriptive (strut, drive, steer-assist, and front and rear
                 * suspension types), and the rest are the nine shared bookkeeping ones. It holds
                 * none of the steering-wheel option fields; those are in InnerConfigBeanX.
                 */
                public static class SteerConfigBeanX implements Serializable {
                    private String id;
                    private String adminIp;
                    private String modelId;
                    private String strutType;
                    /**
                     * Free text; no enumeration constrains it, so any comparison must match the
                     * stored text exactly, including case.
                     */
                    private String driveType;
                    private String steerAssistType;
                    /**
                     * frontSuspensionType and rearSuspensionType are independent, so one may be
                     * filled while the other stays null.
                     */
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
                 * Climate group for on-sale entries, with fifteen String fields: six descriptive
                 * (manuAc, autoAc, rearAc, tempSeparate, acFilter, rearWind) plus the nine shared
                 * bookkeeping ones. manuAc and autoAc are separate fields, and nothing here makes
                 * them mutually exclusive.
                 */
                public static class AcConfigBeanX implements Serializable {
                    private String id;
                    private String adminIp;
                    private String modelId;
                    private String manuAc;
                    private String autoAc;
                    private String rearAc;
                    private String tempSeparate;
                    private String acFilter;
                    /**
                     * Declared among the climate fields, though its accessors come last in the
                     * class; Java does not care about the order.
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

                /**
                 * Airbag and child-seat-anchor group for on-sale entries, with seventeen String
                 * fields: eight descriptive plus the nine shared bookkeeping ones, declared in an
                 * order unrelated to their accessors. Each of the seven airbag fields is stored
                 * independently, and no aggregate exists, so code that summarises airbags has to
                 * read all seven itself.
                 */
                public static class PassiveSafetyConfigBeanX implements Serializable {

                    private String orderKey;
                    private String frontHeadAirbag;
                    private String adminIp;
                    private String modelId;
                    /**
                     * Independent of the airbag fields; it is read only through getIsofix.
                     */
                    private String isofix;
                    private String rearSideAirbag;
                    private String updateTime;
                    private String driverAirbag;
                    private String rearHeadAirbag;
                    private String kneeAirbag;
                    private String createBy;
                    private String frontSideAirbag;
                    private String createTime;
                    private String updateBy;
                    private String operIp;
                    private String id;
                    private String passengerAirbag;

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
                 * Engine group for on-sale entries, with thirty-one String fields: twenty-two
                 * descriptive plus the nine shared bookkeeping ones. Output figures come in pairs
                 * with separate speeds (maxKw with maxKwRpm, maxNm with maxNmRpm), and maxPs is
                 * stored too. None of these is derived from another here, so converting between kW
                 * and PS, or checking that they agree, is the caller's job.
                 */
                public static class EngineConfigBeanX implements Serializable {

                    private String orderKey;
                    private String adminIp;
                    private String modelId;
                    /**
                     * cylinderCount and cylinderValveCount are separate text values that need
                     * parsing; for example, Integer.parseInt("4") returns 4.
                     */
                    private String cylinderCount;
                    private String valveStructure;
                    /**
                     * Text: Double.parseDouble("10.5") gives 10.5, but any non-numeric characters
                     * make it throw NumberFormatException.
                     */
                    private String compressRatio;
                    private String cylinderValveCount;
                    private String cylinderLength;
                    private String createBy;
                    private String emissionStandard;
                    private String engineModel;
                    /**
                     * maxKw and maxPs are independent text values, and nothing checks that they
                     * agree. One kW is about 1.36 PS, so 100 kW corresponds to roughly 136 PS.
                     */
                    private String maxKw;
                    private String maxKwRpm;
                    /**
                     * Third copy of the horsepower figure, after OnSaleBean.maxPs and
                     * BaseConfigBeanX.maxPs.
                     */
                    private String maxPs;
                    private String updateTime;
                    private String engineTech;
                    private String cylinderDm;
                    /**
                     * Separate from BaseConfigBeanX.maxNm; the two may hold different text.
                     */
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
                    /**
                     * Same name as BaseConfigBeanX.valveType, but a separate value.
                     */
                    private String valveType;
                    private String cylinderType;

                    /**
                     * These accessors do no parsing, so callers needing numbers must convert each
                     * value and handle null themselves.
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
                 * Brake, parking-brake and tyre group for on-sale entries, with fifteen String
                 * fields: six descriptive plus the nine shared bookkeeping ones. holdBreakType,
                 * frontBreakType and rearBreakType use the spelling shown, and that spelling is
                 * part of their bean property names.
                 */
                public static class BreakConfigBeanX implements Serializable {

                    private String orderKey;
                    private String holdBreakType;
                    private String adminIp;
                    private String modelId;
                    private String rearBreakType;
                    /**
                     * frontTyreSize, rearTyreSize and spareTyreSize are separate text values. A
                     * size string is not split into its parts here.
                     */
                    private String rearTyreSize;
                    private String updateTime;
                    private String frontBreakType;
                    private String createBy;
                    /**
                     * Independent of the front and rear sizes; it may be null when they are set.
                     */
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
                 * Lighting group for on-sale entries, with nineteen String fields: ten descriptive
                 * plus the nine shared bookkeeping ones. All of them are independent; for
                 * instance, ledLight and xenonLight are not mutually exclusive in this class.
                 */
                public static class LightConfigBeanX implements Serializable {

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
                    /**
                     * dayLight and fogLight are separate fields with no shared value.
                     */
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
                 * Driver-assistance and display group for on-sale entries, with nineteen String
                 * fields: ten descriptive plus the nine shared bookkeeping ones. acc is declared
                 * last but its accessors come first, which has no effect.
                 */
                public static class HighTechConfigBeanX implements Serializable {

                    private String orderKey;
                    private String adminIp;
                    private String modelId;
                    private String activeBreak;
                    private String autoPark;
                    private String multiDisplay;
                    private String updateTime;
                    private String wholeSteer;
                    /**
                     * deviateWarning and cutLineAssist are separate Strings, and nothing links
                     * them.
                     */
                    private String deviateWarning;
                    private String createBy;
                    private String createTime;
                    private String updateBy;
                    /**
                     * Kept as istop in all lower case, so its accessors are getIstop and setIstop
                     * and its bean property name is istop.
                     */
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

                /**
                 * Exterior group for on-sale entries, with seventeen String fields: eight
                 * descriptive (doors, roof windows, wheels and styling) plus the nine shared
                 * bookkeeping ones. skyWindow and fullSkyWindow are distinct fields, as are
                 * elecBaggageDoor and senseBaggageDoor, and none implies another here.
                 */
                public static class OuterConfigBeanX implements Serializable {
                    private String slideDoor;
                    private String orderKey;
                    private String adminIp;
                    private String modelId;
                    private String sportOutlook;
                    private String elecBaggageDoor;
                    private String alloyWheel;
                    private String updateTime;
                    private String fullSkyWindow;
                    private String skyWindow;
                    private String senseBaggageDoor;
                    private String createBy;
                    private String createTime;
                    private String updateBy;
                    private String operIp;
                    private String elecDoor;
                    private String id;

                    public String getSlideDoor() {
                        return slideDoor;
                    }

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
                 * Anti-theft and keyless group for on-sale entries, with fourteen String fields:
                 * five descriptive (engineElecAnti, remoteKey, noKeyStart, noKeyEntry,
                 * centralLock) plus the nine shared bookkeeping ones. noKeyStart and noKeyEntry
                 * are stored separately, so one can be set without the other.
                 */
                public static class AntiThiefConfigBeanX implements Serializable {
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
                 * Seat group for on-sale entries and the largest group in this set, with
                 * thirty-two String fields: twenty-three descriptive plus the nine shared
                 * bookkeeping ones. Front and rear versions of heating, massage and ventilation
                 * are separate fields, so code showing a feature for either row must read both.
                 */
                public static class SeatConfigBeanX implements Serializable {
                    private String adminIp;
                    /**
                     * elecRearSeat, elecDriverSeat and elecPassengerSeat are three independent
                     * fields, each with its own accessor pair.
                     */
                    private String elecRearSeat;
                    private String rearCupHolder;
                    private String seatUpdownAdjust;
                    private String frontHandrail;
                    private String tripleSeat;
                    private String shoulderAdjust;
                    private String updateBy;
                    private String frontSeatHeating;
                    /**
                     * rearSeatRatioDown and rearSeatFullDown are independent Strings, and no check
                     * relates them.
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
                 * Electronic safety-aid group for on-sale entries, with seventeen String fields:
                 * eight descriptive plus the nine shared bookkeeping ones. Six of the descriptive
                 * names are lower-case abbreviations (abs, asr, esp, ebd, eba, tpms), and their
                 * accessors capitalise only the first letter, as in getTpms.
                 */
                public static class ActiveSafetyConfigBeanX implements Serializable {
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
                     * Stored as its own String; no relation to tpms is enforced.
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
                 * Drivetrain and ride-control group for on-sale entries, with eighteen String
                 * fields. Nine are descriptive: three diff locks, airSuspension, varSuspension,
                 * varSteerRatio, autoHold and the two hill assists. The rest are the nine shared
                 * bookkeeping ones.
                 */
                public static class ControlConfigBeanX implements Serializable {
                    private String adminIp;
                    private String airSuspension;
                    private String autoHold;
                    /**
                     * centralDiffLock, frontDiffLock and rearDiffLock are independent Strings,
                     * with no combined value.
                     */
                    private String centralDiffLock;
                    private String createBy;
                    private String frontDiffLock;
                    private String rearDiffLock;
                    /**
                     * upHillAssist and downHillAssist are separate fields, each with its own
                     * accessors.
                     */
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

        /**
         * Model entry for the off-sale list. It has the same ten scalar field names as OnSaleBean
         * but holds an OffSaleBean.ConfigBean instead of a ConfigBeanX. Because the classes are
         * unrelated, a helper written for OnSaleBean will not accept this type, and shared logic
         * has to be duplicated or go through the individual getters.
         */
        public static class OffSaleBean implements Serializable {

            /**
             * An int; an absent value reads as 0.
             */
            private int generation;
            private String picUrl;//车型图片
            /**
             * A double, with the same binary-rounding caveat as OnSaleBean.price.
             */
            private double price;
            private String name;
            /**
             * Stored independently of membership in ResultBean's offSale list; nothing sets it to
             * match.
             */
            private int onSale;
            /**
             * An int, unlike the String maxPs fields in BaseConfigBean and EngineConfigBean under
             * this entry's config.
             */
            private int maxPs;
            /**
             * An int identifier. Group modelId values are Strings, so a match test needs a
             * conversion, for example String.valueOf(42) equals "42".
             */
            private int id;
            private int modelYear;
            /**
             * Null until setConfig runs. It holds the off-sale group classes, which cannot stand
             * in for the X-suffixed ones even where the field names match.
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

            /**
             * Callers must null-check the result before reading any group.
             */
            public ConfigBean getConfig() {
                return config;
            }

            /**
             * Stores the reference as passed, so sharing one ConfigBean between entries shares
             * every edit.
             */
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
             * Off-sale counterpart of ConfigBeanX, with the same eighteen group names. Fields and
             * accessors are interleaved here, and some fields are declared after the methods that
             * use them. Java resolves instance fields across the whole class body, so this order
             * is legal and changes nothing at run time. Each group reference starts null and may
             * stay null.
             */
            public static class ConfigBean implements Serializable {
                private GearBoxConfigBean gearBoxConfig;//GearBox
                /**
                 * Holds text engine and gearBox summaries of its own, distinct from engineConfig
                 * and gearBoxConfig below.
                 */
                private BaseConfigBean baseConfig;//基本参数
                /**
                 * Carries the steering-wheel option fields that steerConfig lacks.
                 */
                private InnerConfigBean innerConfig;//内饰及配置

                /**
                 * Drivetrain-control group; the three diff locks and two hill assists inside it
                 * are independent values.
                 */
                private ControlConfigBean controlConfig;//控制

                /**
                 * Getters here return the stored reference or null and create nothing on demand.
                 */
                public ControlConfigBean getControlConfig() {
                    return controlConfig;
                }

                /**
                 * Setters replace the reference, and null is accepted, which detaches that group.
                 */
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

                /**
                 * Returns the engine group, whose maxPs, maxNm and valveType repeat names found in
                 * BaseConfigBean.
                 */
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

                /**
                 * Declared after accessors that read sibling fields; where a field sits among the
                 * methods does not matter in Java.
                 */
                private MediaConfigBean mediaConfig;//媒体

                public MediaConfigBean getMediaConfig() {
                    return mediaConfig;
                }

                public void setMediaConfig(MediaConfigBean mediaConfig) {
                    this.mediaConfig = mediaConfig;
                }

                /**
                 * Body group. BaseConfigBean also has axlebase and structure, and those are set
                 * separately.
                 */
                private BodyConfigBean bodyConfig;//车身

                private EngineConfigBean engineConfig;//发动机

                private BreakConfigBean breakConfig;//制动

                private LightConfigBean lightConfig;//灯光

                /**
                 * Driver-assistance group; its istop field keeps that lower-case spelling in its
                 * accessors.
                 */
                private HighTechConfigBean highTechConfig;//高科技配置



                private PassiveSafetyConfigBean passiveSafetyConfig;//被动安全

                private SeatConfigBean seatConfig;//座椅配置

                /**
                 * Electronic safety-aid group. Its class declares one field after that field's own
                 * accessors, which Java also permits.
                 */
                private ActiveSafetyConfigBean activeSafetyConfig;

                private OuterConfigBean outerConfig;//外部配置

                private AntiThiefConfigBean antiThiefConfig;//防盗装置

                /**
                 * The class it refers to holds strut, drive, steer-assist and suspension types;
                 * the steering-wheel options are in innerConfig instead.
                 */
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

                /**
                 * Declared below its own accessors; the getter and setter above work regardless.
                 */
                private GlassConfigBean glassConfig;//玻璃配置

                private AcConfigBean acConfig;//空调配置

                public InnerConfigBean getInnerConfig() {
                    return innerConfig;
                }

                public void setInnerConfig(InnerConfigBean innerConfig) {
                    this.innerConfig = innerConfig;
                }

                /**
                 * Returns the base group, whose engine and gearBox text fields are not links to
                 * the groups returned by getEngineConfig and getGearBoxConfig.
                 */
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
                 * Off-sale transmission group with the same twelve field names as
                 * GearBoxConfigBeanX, in a different order. A value copied between the two must be
                 * moved field by field, because the classes are unrelated.
                 */
                public static class GearBoxConfigBean implements Serializable {

                    private String orderKey;
                    private String createBy;
                    private String adminIp;
                    private String modelId;
                    private String shotName;
                    private String createTime;
                    private String updateBy;
                    private String operIp;
                    /**
                     * Text: Integer.parseInt("8") returns 8, and null throws
                     * NumberFormatException.
                     */
                    private String gearCount;
                    private String updateTime;
                    private String gearType;
                    /**
                     * This group's own String identifier, distinct from modelId.
                     */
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
                 * Off-sale general-parameters group, with the same twenty-six field names as
                 * BaseConfigBeanX. Its engine and gearBox are plain text, not links to the
                 * EngineConfigBean and GearBoxConfigBean beside it. Its maxPs, maxNm, valveType,
                 * axlebase and structure are separate copies of names that also appear in the
                 * engine or body group.
                 */
                public static class BaseConfigBean implements Serializable {
                    private String orderKey;
                    private String modelId;
                    private String axlebase;
                    private String testedBreak10;
                    /**
                     * Text: Double.parseDouble gives a number only for plain numeric text, and it
                     * throws NullPointerException on null.
                     */
                    private String gxbFuelConsume;
                    private String factoryName;
                    private String engine;
                    /**
                     * Text. Compare it with OffSaleBean.maxPs only after parsing, for example
                     * Integer.parseInt("150") == 150.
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
                    /**
                     * Sale time as text; no date type or parsing is involved.
                     */
                    private String saleTime;
                    private String createTime;
                    private String officalAcc01;
                    private String testedAcc01;
                    private String warranty;
                    private String updateBy;
                    private String operIp;
                    /**
                     * Text summary, independent of the GearBoxConfigBean held by the parent.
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
                 * Off-sale interior group with the same twenty-four field names as
                 * InnerConfigBeanX. These include the steerWheel-prefixed options, which the
                 * off-sale steer group does not have.
                 */
                public static class InnerConfigBean implements Serializable {
                    private String orderKey;
                    private String fridge;
                    private String rearRadar;
                    private String adminIp;
                    private String modelId;
                    private String rearVision;
                    private String updateTime;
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
                    /**
                     * The steerWheel-prefixed fields from here down are independent Strings, and
                     * no combination rule is checked.
                     */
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

                /**
                 * Off-sale climate group with the same fifteen field names as AcConfigBeanX, in a
                 * different order.
                 */
                public static class AcConfigBean implements Serializable {

                    private String orderKey;
                    private String rearAc;
                    private String adminIp;
                    private String modelId;
                    private String tempSeparate;
                    private String updateTime;
                    private String acFilter;
                    private String createBy;
                    private String createTime;
                    private String updateBy;
                    private String operIp;
                    /**
                     * manuAc and autoAc are independent, so both may hold values for one model.
                     */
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
                 * Off-sale windows-and-mirrors group with the same twenty-four field names as
                 * GlassConfigBeanX. Its accessor order ends with senseWiper, unlike the on-sale
                 * class, which has no effect.
                 */
                public static class GlassConfigBean implements Serializable {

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
                    /**
                     * rearWiper and senseWiper are separate fields, so one being set says nothing
                     * about the other.
                     */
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
                 * Off-sale chassis-type group with the same fourteen field names as
                 * SteerConfigBeanX. It has no steering-wheel option fields; those are in
                 * InnerConfigBean.
                 */
                public static class SteerConfigBean implements Serializable {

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
                 * Off-sale media group with the same twenty-four field names as MediaConfigBeanX,
                 * in a different order.
                 */
                public static class MediaConfigBean implements Serializable {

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
                     * Separate from bigDisplay, and nothing requires one when the other is set.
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
                     * A count held as text; parse it before arithmetic, for example
                     * Integer.parseInt("10") gives 10.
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
                 * Off-sale body group with the same twenty-three field names as BodyConfigBeanX.
                 * Dimensions, weight and capacities are kept as text, and the class attaches no
                 * units.
                 */
                public static class BodyConfigBean implements Serializable {

                    private String orderKey;
                    private String adminIp;
                    private String modelId;
                    private String length;
                    private String maxBaggageSize;
                    /**
                     * Same name as BaseConfigBean.axlebase, but a separate value.
                     */
                    private String axlebase;
                    private String rearWheelbase;
                    private String weight;
                    private String updateTime;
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
                    /**
                     * Text: Integer.parseInt("4") gives 4, and null throws NumberFormatException.
                     */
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

                //发动机配置
                public static class EngineConfigBean implements Serializable {
                    /**
                     * Off-sale engine group with the same thirty-one field names as
                     * EngineConfigBeanX, most of them annotated inline. Every figure, including
                     * counts, ratios and the power and torque pairs, is a String, so numeric work
                     * needs a null check and parsing first. For example,
                     * Double.parseDouble("1.998") gives 1.998, while null throws
                     * NullPointerException.
                     */
                    private String modelId;//车系ID
                    private String operIp;//操作人的ip地址
                    private String id;//记录ID
                    private String orderKey;//排序
                    private String updateBy;//更新人
                    /**
                     * Shares its name with BaseConfigBean.valveType, but the two are stored
                     * separately.
                     */
                    private String valveType;
                    private String compressRatio;//压缩比
                    private String cylinderLength;//腔末长度(mm)
                    private String cylinderValveCount;//每缸气门数（个）
                    private String engineTech;//发动机技术
                    private String valveStructure;//气门结构
                    private String fuelLevel;//燃油标号
                    private String volume;//排量(mL)
                    private String createTime;
                    private String engineModel;//发动机型号
                    /**
                     * maxKw and maxPs are both stored, and neither is computed from the other, so
                     * a source that fills only one leaves the other null.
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
                    private String cylinderDm;//缸 径(mm)
                    private String cylinderCount;//气缸数(个)
                    private String adminIp;//增加人的ip地址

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
                public static class BreakConfigBean implements Serializable {
                    /**
                     * Off-sale brake and tyre group with the same fifteen field names as
                     * BreakConfigBeanX, most of them annotated inline. Tyre sizes stay whole
                     * strings, and splitting them into parts is left to callers.
                     */
                    private String modelId;//车系ID
                    private String operIp;//操作人ip地址
                    private String id;//记录ID
                    private String orderKey;//排序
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
                public static class LightConfigBean implements Serializable {
                    /**
                     * Off-sale lighting group with the same nineteen field names as
                     * LightConfigBeanX. The values are independent Strings, and there is no
                     * combined summary.
                     */
                    private String modelId;//车系ID
                    private String operIp;//操作人的ip地址
                    private String id;//记录ID
                    private String orderKey;//排序
                    private String atmoLight;//氛围灯
                    private String lightCleaner;//大灯清洗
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
                public static class HighTechConfigBean implements Serializable {
                    /**
                     * Off-sale driver-assistance group with the same nineteen field names as
                     * HighTechConfigBeanX. istop keeps its lower-case spelling, so its accessors
                     * are getIstop and setIstop.
                     */
                    private String modelId;//车系ID
                    private String operIp;//操作人ip
                    private String id;//记录ID
                    private String orderKey;//排序
                    private String acc;
                    private String updateBy;//更新人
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
                public static class PassiveSafetyConfigBean implements Serializable {
                    /**
                     * Off-sale airbag group with the same seventeen field names as
                     * PassiveSafetyConfigBeanX. The seven airbag fields and isofix are stored
                     * independently.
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

                /**
                 * Off-sale safety-aid group with the same seventeen field names as
                 * ActiveSafetyConfigBeanX. adminIp is declared after its own accessors, with the
                 * remaining bookkeeping fields following it; Java lets methods use fields declared
                 * later, so this layout works as written.
                 */
                public static class ActiveSafetyConfigBean implements Serializable {

                    private String abs;
                    private String pressLessSupported;
                    private String asr;
                    private String esp;
                    private String ebd;
                    private String beltWarning;
                    private String orderKey;
                    private String tpms;
                    private String eba;
                    private String id;
                    private String modelId;

                    public String getAdminIp() {
                        return adminIp;
                    }

                    public void setAdminIp(String adminIp) {
                        this.adminIp = adminIp;
                    }

                    private String adminIp;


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
                 * Off-sale exterior group with the same seventeen field names as OuterConfigBeanX.
                 * slideDoor is declared apart from the others but is otherwise an ordinary field.
                 */
                public static class OuterConfigBean implements Serializable {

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

                    private String slideDoor;

                    public String getSlideDoor() {
                        return slideDoor;
                    }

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
                 * Off-sale anti-theft group with the same fourteen field names as
                 * AntiThiefConfigBeanX, in a different order.
                 */
                public static class AntiThiefConfigBean implements Serializable {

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
                 * Off-sale seat group with the same thirty-two field names as SeatConfigBeanX. As
                 * there, the front and rear versions of heating, massage and ventilation are
                 * distinct fields that must be read separately.
                 */
                public static class SeatConfigBean implements Serializable {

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
                    private String rearSeatRatioDown;
                    private String rearSeatHeating;
                    private String elecPassengerSeat;
                    private String frontHandrail;
                    private String frontSeatHeating;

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
                 * Off-sale drivetrain-control group with the same eighteen field names as
                 * ControlConfigBeanX. The three diff-lock fields and the two hill-assist fields
                 * are independent Strings.
                 */
                public static class ControlConfigBean implements Serializable {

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
                    private String rearDiffLock;
                    private String downHillAssist;
                    private String airSuspension;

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
