/*
 * Holds one car-configuration response as a tree of plain serializable objects. The root carries a
 * message string, an int code and a result object. The result wraps one menu object, and the menu
 * holds eighteen category objects. Each category pairs a name string with its own item object of
 * text fields. Every member is a private field behind a getter and setter pair that only reads or
 * stores the reference, so nothing is checked, converted or copied. Callers walk getResult(), then
 * getMeun(), then a category getter, then getItem(), and any level never set comes back as null.
 */
package com.eltavel.MVP.Entity;

import java.io.Serializable;

/**
 * Root of the tree. Implementing Serializable lets the whole graph go through Java serialization,
 * because each nested class below also implements it and every field is a String, an int or one of
 * those classes. No serialVersionUID is declared, so the runtime derives one from the class shape.
 * Adding, removing or renaming a member changes that value, and streams written with the old shape
 * then fail to deserialize.
 */
public class CarConfigMeunBean implements Serializable {

    /**
     * Free text that travels beside the code. It is null until setMsg is called, and nothing here
     * keeps it consistent with the code value.
     */
    private String msg;
    /**
     * The payload. It is null until setResult is called, so any caller reaching into the menu has
     * to check this reference first or risk a NullPointerException.
     */
    private ResultBean result;
    /**
     * A primitive int, so an object whose code was never set reads 0 rather than null; a caller
     * cannot tell an explicit 0 from a missing value.
     */
    private int code;

    /**
     * Returns the stored string as is; null means setMsg was never called or was called with null.
     */
    public String getMsg() {
        return msg;
    }

    /**
     * Stores the reference without trimming or validation; an empty string and null stay distinct.
     */
    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns the same ResultBean instance this object holds, not a copy, so edits made through it
     * are visible to every later reader of this root.
     */
    public ResultBean getResult() {
        return result;
    }

    /**
     * Replaces the whole payload in one step; passing null detaches the menu and every category
     * under it from this root.
     */
    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Plain read of the primitive; for example, a freshly constructed root returns 0 here before
     * any setter runs.
     */
    public int getCode() {
        return code;
    }

    /**
     * Accepts any int, negatives included; no range check or mapping happens here, so meaning is
     * left entirely to callers.
     */
    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Single-field wrapper between the root and the menu. Being a static nested class, it keeps no
     * hidden reference to an enclosing CarConfigMeunBean, so it can be constructed and serialized
     * on its own.
     */
    public static class ResultBean implements Serializable {

        /**
         * The only content of the result; it stays null until setMeun is called, in which case the
         * whole category tree is absent.
         */
        private MeunBean meun;

        /**
         * Returns the held menu reference directly; callers share it with this result rather than
         * receiving a snapshot.
         */
        public MeunBean getMeun() {
            return meun;
        }

        /**
         * Overwrites the menu slot; the previous MeunBean, if any, is simply dropped from this
         * result and is not merged with the new one.
         */
        public void setMeun(MeunBean meun) {
            this.meun = meun;
        }

        /**
         * Groups the eighteen category slots. No slot is filled in a constructor or initializer,
         * so all start null and each is set independently. A partly built menu is therefore
         * normal, and readers must check the specific category they need.
         */
        public static class MeunBean implements Serializable {

            /**
             * Each category field below has its own distinct nested type. Putting, say, a
             * SeatConfigBean into this slot fails to compile instead of failing at run time.
             */
            private ControlConfigBean controlConfig;

            /**
             * Seat category slot. Its item class carries the largest set of seat-related text
             * fields in this menu, all of them settable one by one.
             */
            private SeatConfigBean seatConfig;

            /**
             * Anti-theft category slot; name kept as spelled, and its accessors use the same
             * spelling.
             */
            private AntiThiefConfigBean antiThiefConfig;

            /**
             * Outer category slot; null until setOuterConfig is called.
             */
            private OuterConfigBean outerConfig;

            /**
             * Active and passive safety are two separate slots with two separate item types;
             * filling one never fills or checks the other.
             */
            private ActiveSafetyConfigBean activeSafetyConfig;
            private PassiveSafetyConfigBean passiveSafetyConfig;
            /**
             * High-tech category slot, declared with its own item type like every other slot in
             * this menu.
             */
            private HighTechConfigBean highTechConfig;
            private LightConfigBean lightConfig;
            /**
             * Engine category slot. Its item repeats keys such as maxPs, maxNm and valveType that
             * the base item also declares; the two copies are separate fields.
             */
            private EngineConfigBean engineConfig;
            /**
             * Spelled breakConfig, and the accessors follow that spelling, so code that builds
             * accessor names from strings must use it exactly.
             */
            private BreakConfigBean breakConfig;
            /**
             * Body category slot. Its item also has structure and axlebase fields, which are
             * separate from the same-named fields in the base item.
             */
            private BodyConfigBean bodyConfig;
            private SteerConfigBean steerConfig;
            /**
             * Media category slot; its item declares the gps field last, after all the accessors,
             * which Java allows for members of a class.
             */
            private MediaConfigBean mediaConfig;
            private AcConfigBean acConfig;
            /**
             * Glass category slot, holding its own item type with mirror, window and wiper text
             * fields.
             */
            private GlassConfigBean glassConfig;
            private InnerConfigBean innerConfig;
            /**
             * Base category slot. Its item overlaps other categories on structure, axlebase,
             * maxPs, maxNm, valveType and gearBox, and nothing copies values between those
             * overlaps, so they can disagree.
             */
            private BaseConfigBean baseConfig;
            /**
             * Gear box category slot. It is independent of the gearBox string inside the base
             * item; setting one leaves the other untouched.
             */
            private GearBoxConfigBean gearBoxConfig;

            /**
             * Every getter in this class returns the stored category object itself. Edits made on
             * the returned object land directly in this menu, because no copy is taken.
             */
            public ControlConfigBean getControlConfig() {
                return controlConfig;
            }

            /**
             * Every setter in this class overwrites its slot with the given reference, null
             * included. There is no check, merge or notification, so the last call wins.
             */
            public void setControlConfig(ControlConfigBean controlConfig) {
                this.controlConfig = controlConfig;
            }

            /**
             * Returns null whenever the seat category was never set, even if other categories are
             * filled.
             */
            public SeatConfigBean getSeatConfig() {
                return seatConfig;
            }

            public void setSeatConfig(SeatConfigBean seatConfig) {
                this.seatConfig = seatConfig;
            }

            /**
             * Accessor names follow the field spelling exactly, so reflective lookups by name must
             * match it.
             */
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

            /**
             * Reads only the active safety slot; the passive slot has its own getter further down
             * and is never consulted here.
             */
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

            /**
             * Returns the engine category object; its maxPs is not the base item's maxPs, so
             * callers wanting one value must pick which source to trust.
             */
            public EngineConfigBean getEngineConfig() {
                return engineConfig;
            }

            public void setEngineConfig(EngineConfigBean engineConfig) {
                this.engineConfig = engineConfig;
            }

            /**
             * Getter spelled to match the breakConfig field; its item holds tyre-size and
             * break-type strings.
             */
            public BreakConfigBean getBreakConfig() {
                return breakConfig;
            }

            /**
             * Stores the reference as given; a null argument clears the category so later reads of
             * getBreakConfig return null.
             */
            public void setBreakConfig(BreakConfigBean breakConfig) {
                this.breakConfig = breakConfig;
            }

            /**
             * Returns the body category, whose item keeps every dimension as a string; nothing
             * here parses or normalises units.
             */
            public BodyConfigBean getBodyConfig() {
                return bodyConfig;
            }

            public void setBodyConfig(BodyConfigBean bodyConfig) {
                this.bodyConfig = bodyConfig;
            }

            public SteerConfigBean getSteerConfig() {
                return steerConfig;
            }

            public void setSteerConfig(SteerConfigBean steerConfig) {
                this.steerConfig = steerConfig;
            }

            public MediaConfigBean getMediaConfig() {
                return mediaConfig;
            }

            public void setMediaConfig(MediaConfigBean mediaConfig) {
                this.mediaConfig = mediaConfig;
            }

            public AcConfigBean getAcConfig() {
                return acConfig;
            }

            public void setAcConfig(AcConfigBean acConfig) {
                this.acConfig = acConfig;
            }

            public GlassConfigBean getGlassConfig() {
                return glassConfig;
            }

            public void setGlassConfig(GlassConfigBean glassConfig) {
                this.glassConfig = glassConfig;
            }

            public InnerConfigBean getInnerConfig() {
                return innerConfig;
            }

            public void setInnerConfig(InnerConfigBean innerConfig) {
                this.innerConfig = innerConfig;
            }

            /**
             * Returns the base category; it shares several key names with the engine and body
             * items but not their storage.
             */
            public BaseConfigBean getBaseConfig() {
                return baseConfig;
            }

            public void setBaseConfig(BaseConfigBean baseConfig) {
                this.baseConfig = baseConfig;
            }

            /**
             * Returns the gear box category object held by this menu, or null when it was never
             * set.
             */
            public GearBoxConfigBean getGearBoxConfig() {
                return gearBoxConfig;
            }

            /**
             * Replacing the gear box category does not touch the gearBox text in the base item;
             * keep both in step by hand if both are shown.
             */
            public void setGearBoxConfig(GearBoxConfigBean gearBoxConfig) {
                this.gearBoxConfig = gearBoxConfig;
            }

            /**
             * Category wrapper shaped like every other one here, a name string plus one item
             * object. The item type is declared only inside this wrapper, so outside code must
             * qualify it through GearBoxConfigBean.
             */
            public static class GearBoxConfigBean implements Serializable {

                /**
                 * Null until setItem is called; readers of the gear fields must check it before
                 * dereferencing, since the wrapper never creates an item on its own.
                 */
                private ItemBeanXXXXXXXXXXXXXXXXX item;
                /**
                 * Label string for the category, stored apart from the item; nothing ties its
                 * value to any item field.
                 */
                private String name;

                /**
                 * Returns the item object itself, so setting a field on the result changes this
                 * category in place.
                 */
                public ItemBeanXXXXXXXXXXXXXXXXX getItem() {
                    return item;
                }

                /**
                 * Overwrites the item reference; the old item is not merged into the new one, so
                 * fields not set on the new item read null.
                 */
                public void setItem(ItemBeanXXXXXXXXXXXXXXXXX item) {
                    this.item = item;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                /**
                 * Holds three text fields for the gear box. They are all strings, so values are
                 * kept exactly as supplied and no numeric parsing or validation happens here.
                 */
                public static class ItemBeanXXXXXXXXXXXXXXXXX implements Serializable {

                    private String gearType;
                    /**
                     * Kept as a String, not an int. A caller doing arithmetic must parse it, and
                     * Integer.parseInt throws NumberFormatException on text such as an empty
                     * string or a value with units.
                     */
                    private String gearCount;
                    private String shotName;

                    /**
                     * Returns whatever was last passed to setShotName, or null; the getter order
                     * below does not follow the field order, which has no effect in Java.
                     */
                    public String getShotName() {
                        return shotName;
                    }

                    public void setShotName(String shotName) {
                        this.shotName = shotName;
                    }

                    public String getGearCount() {
                        return gearCount;
                    }

                    public void setGearCount(String gearCount) {
                        this.gearCount = gearCount;
                    }

                    public String getGearType() {
                        return gearType;
                    }

                    public void setGearType(String gearType) {
                        this.gearType = gearType;
                    }
                }
            }

            /**
             * Category wrapper for the base group, with the same name-plus-item shape as the rest;
             * its item is the widest mix of keys, overlapping the engine, body and gear box
             * groups.
             */
            public static class BaseConfigBean implements Serializable {

                /**
                 * Null until set; every base value is reached through this reference, so a missing
                 * item means no base data at all rather than empty strings.
                 */
                private ItemBeanXXXXXXXXXXXXXXXX item;
                private String name;

                /**
                 * Hands back the shared item instance; changes through it are seen by any other
                 * holder of the same menu.
                 */
                public ItemBeanXXXXXXXXXXXXXXXX getItem() {
                    return item;
                }

                /**
                 * Replaces the base item wholesale; setting null here makes every base field
                 * unreachable through this wrapper.
                 */
                public void setItem(ItemBeanXXXXXXXXXXXXXXXX item) {
                    this.item = item;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                /**
                 * Plain holder of base text fields. Several fields are declared between accessors
                 * rather than at the top, which Java permits, so the declared field list is spread
                 * through the class body. All are Strings and start null.
                 */
                public static class ItemBeanXXXXXXXXXXXXXXXX implements Serializable {

                    private String size;
                    private String warranty;
                    private String sizeClass;
                    /**
                     * The engine string here is a single text field, unrelated to the
                     * EngineConfigBean category object; setting one does not fill the other.
                     */
                    private String engine;
                    /**
                     * Same key name as the body item's structure field, but separate storage; the
                     * two can hold different text.
                     */
                    private String structure;
                    /**
                     * A plain string, independent of the GearBoxConfigBean category in the menu.
                     */
                    private String gearBox;
                    /**
                     * Same key name as the engine item's valveType field, stored separately.
                     */
                    private String valveType;
                    private String factoryName;
                    /**
                     * Matches the body item's axlebase by name only; the values are not linked.
                     */
                    private String axlebase;
                    /**
                     * Kept as text, so comparing two speeds with compareTo orders them as strings;
                     * for example "95" sorts after "180" because '9' is greater than '1'.
                     */
                    private String maxSpeed;
                    /**
                     * Name kept as written; accessors are getTestedBreak10 and setTestedBreak10.
                     */
                    private String testedBreak10;
                    /**
                     * The underscore in this name carries into its accessors, getTested_acc01 and
                     * setTested_acc01, unlike the camel case used by the other fields.
                     */
                    private String tested_acc01;

                    /**
                     * Returns the stored text or null; no conversion to a number happens here.
                     */
                    public String getTestedBreak10() {
                        return testedBreak10;
                    }

                    public void setTestedBreak10(String testedBreak10) {
                        this.testedBreak10 = testedBreak10;
                    }

                    /**
                     * Reads a field declared just below this pair; Java resolves class fields
                     * regardless of where they appear in the body.
                     */
                    public String getGxbFuelConsume() {
                        return gxbFuelConsume;
                    }

                    public void setGxbFuelConsume(String gxbFuelConsume) {
                        this.gxbFuelConsume = gxbFuelConsume;
                    }

                    /**
                     * Declared after its accessors, still an ordinary instance field that starts
                     * null.
                     */
                    private String gxbFuelConsume;

                    public String getAxlebase() {
                        return axlebase;
                    }

                    public void setAxlebase(String axlebase) {
                        this.axlebase = axlebase;
                    }

                    public String getFactoryName() {
                        return factoryName;
                    }

                    public void setFactoryName(String factoryName) {
                        this.factoryName = factoryName;
                    }

                    /**
                     * Same name as the engine item's maxPs; the base item's copy is filled only
                     * through setMaxPs on this class.
                     */
                    private String maxPs;

                    public String getMaxPs() {
                        return maxPs;
                    }

                    public void setMaxPs(String maxPs) {
                        this.maxPs = maxPs;
                    }

                    /**
                     * Returns the raw speed text; callers that need a number must parse it and
                     * handle failures themselves.
                     */
                    public String getMaxSpeed() {
                        return maxSpeed;
                    }

                    public void setMaxSpeed(String maxSpeed) {
                        this.maxSpeed = maxSpeed;
                    }

                    /**
                     * Returns this item's own maxNm, which is not derived from or synced with the
                     * engine item's maxNm.
                     */
                    public String getMaxNm() {
                        return maxNm;
                    }

                    public void setMaxNm(String maxNm) {
                        this.maxNm = maxNm;
                    }

                    /**
                     * Declared after its accessors like several fields here; it defaults to null.
                     */
                    private String maxNm;

                    public String getStructure() {
                        return structure;
                    }

                    public void setStructure(String structure) {
                        this.structure = structure;
                    }

                    /**
                     * Returns the stored text unchanged; no date parsing or formatting is done.
                     */
                    public String getSaleTime() {
                        return saleTime;
                    }

                    public void setSaleTime(String saleTime) {
                        this.saleTime = saleTime;
                    }

                    /**
                     * Kept as a String, so any date format in it is whatever the setter received.
                     */
                    private String saleTime;

                    public String getSize() {
                        return size;
                    }

                    public void setSize(String size) {
                        this.size = size;
                    }

                    public String getEngine() {
                        return engine;
                    }

                    public void setEngine(String engine) {
                        this.engine = engine;
                    }

                    /**
                     * Accessor name keeps the underscore from the field; reflective code that
                     * builds names from the field must keep it too.
                     */
                    public String getTested_acc01() {
                        return tested_acc01;
                    }

                    public void setTested_acc01(String tested_acc01) {
                        this.tested_acc01 = tested_acc01;
                    }

                    /**
                     * Reads officalAcc01, which sits beside tested_acc01 as a separate field;
                     * neither is computed from the other.
                     */
                    public String getOfficalAcc01() {
                        return officalAcc01;
                    }

                    public void setOfficalAcc01(String officalAcc01) {
                        this.officalAcc01 = officalAcc01;
                    }

                    /**
                     * Declared after its accessors and before the warranty accessors; placement
                     * has no effect on behaviour.
                     */
                    private String officalAcc01;


                    public String getWarranty() {
                        return warranty;
                    }

                    public void setWarranty(String warranty) {
                        this.warranty = warranty;
                    }

                    public String getSizeClass() {
                        return sizeClass;
                    }

                    public void setSizeClass(String sizeClass) {
                        this.sizeClass = sizeClass;
                    }


                    /**
                     * Returns the base item's valveType, not the engine item's field of the same
                     * name.
                     */
                    public String getValveType() {
                        return valveType;
                    }

                    public void setValveType(String valveType) {
                        this.valveType = valveType;
                    }

                    /**
                     * Returns the gearBox text in this item; reading it never consults the gear
                     * box category object.
                     */
                    public String getGearBox() {
                        return gearBox;
                    }

                    public void setGearBox(String gearBox) {
                        this.gearBox = gearBox;
                    }
                }
            }

            /**
             * Category wrapper for the inner group: a name plus one item that stores each entry as
             * a string.
             */
            public static class InnerConfigBean implements Serializable {

                /**
                 * Null until setItem is called; all fifteen inner text fields hang off this one
                 * reference.
                 */
                private ItemBeanXXXXXXXXXXXXXXX item;
                private String name;

                /**
                 * Returns the shared item instance; mutations through it show up for every holder
                 * of this menu.
                 */
                public ItemBeanXXXXXXXXXXXXXXX getItem() {
                    return item;
                }

                /**
                 * Replaces the item reference outright; there is no partial update of individual
                 * fields.
                 */
                public void setItem(ItemBeanXXXXXXXXXXXXXXX item) {
                    this.item = item;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                /**
                 * Holder of fifteen text fields for the inner group, each with a plain getter and
                 * setter and each starting null.
                 */
                public static class ItemBeanXXXXXXXXXXXXXXX implements Serializable {

                    private String fridge;
                    private String rearRadar;
                    private String rearVision;
                    private String steerWheelUpdownAdjust;
                    private String eco;
                    private String leatherSteerWheel;
                    private String steerWheelHeating;
                    /**
                     * Name kept as written; its accessors are getCcs and setCcs.
                     */
                    private String ccs;
                    private String frontRadar;
                    /**
                     * Name kept as written; its accessors are getHud and setHud.
                     */
                    private String hud;
                    private String steerWheelFrontbackAdjust;
                    private String steerWheelElecAdjust;
                    private String steerWheelSwitchGear;
                    private String drivingDisplay;
                    private String steerWheelMultiFunc;

                    /**
                     * Every getter in this class returns the stored text unchanged, or null if its
                     * setter was never called.
                     */
                    public String getFridge() {
                        return fridge;
                    }

                    /**
                     * Every setter here stores the given reference as is, with no trimming; an
                     * empty string stays distinct from null.
                     */
                    public void setFridge(String fridge) {
                        this.fridge = fridge;
                    }

                    public String getRearRadar() {
                        return rearRadar;
                    }

                    public void setRearRadar(String rearRadar) {
                        this.rearRadar = rearRadar;
                    }

                    public String getRearVision() {
                        return rearVision;
                    }

                    public void setRearVision(String rearVision) {
                        this.rearVision = rearVision;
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

                    /**
                     * Plain read of the ccs field, nothing computed.
                     */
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

                    /**
                     * Plain read of the hud field; a null result means it was never set.
                     */
                    public String getHud() {
                        return hud;
                    }

                    public void setHud(String hud) {
                        this.hud = hud;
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

                    /**
                     * Returns the driving display text exactly as it was stored.
                     */
                    public String getDrivingDisplay() {
                        return drivingDisplay;
                    }

                    public void setDrivingDisplay(String drivingDisplay) {
                        this.drivingDisplay = drivingDisplay;
                    }

                    public String getSteerWheelMultiFunc() {
                        return steerWheelMultiFunc;
                    }

                    public void setSteerWheelMultiFunc(String steerWheelMultiFunc) {
                        this.steerWheelMultiFunc = steerWheelMultiFunc;
                    }
                }
            }

            /**
             * Category wrapper for the glass group: a name and one item of mirror, window, wiper
             * and sunshade strings.
             */
            public static class GlassConfigBean implements Serializable {

                /**
                 * Null until set; readers must check it before reaching any of the fifteen fields
                 * below.
                 */
                private ItemBeanXXXXXXXXXXXXXX item;
                private String name;

                /**
                 * Returns the held item, not a copy.
                 */
                public ItemBeanXXXXXXXXXXXXXX getItem() {
                    return item;
                }

                /**
                 * Overwrites the item; passing null clears every glass value reachable through
                 * this wrapper.
                 */
                public void setItem(ItemBeanXXXXXXXXXXXXXX item) {
                    this.item = item;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                /**
                 * Holder of fifteen text fields for the glass group; all are Strings that start
                 * null.
                 */
                public static class ItemBeanXXXXXXXXXXXXXX implements Serializable {

                    private String rearMirrorElecAdjust;
                    private String rearMirrorElecFold;
                    private String windowAntiPinch;
                    private String rearMirrorMemory;
                    /**
                     * Name kept as written; accessors are getAntiUV and setAntiUV, with the
                     * capital letters preserved.
                     */
                    private String antiUV;
                    private String cosmeticMirror;
                    private String rearMirrorHeating;
                    private String frontElecWindow;
                    private String rearElecWindow;
                    private String rearSideSunshade;
                    private String rearWiper;
                    /**
                     * Inner and outer anti-glare are two separate fields; setting one never
                     * changes the other.
                     */
                    private String innerRearMirrorAntiGlare;
                    private String outerRearMirrorAntiGlare;
                    private String rearSunshade;
                    private String senseWiper;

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

                    /**
                     * Returns the antiUV text unchanged.
                     */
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

                    public String getRearWiper() {
                        return rearWiper;
                    }

                    public void setRearWiper(String rearWiper) {
                        this.rearWiper = rearWiper;
                    }

                    /**
                     * Reads only the inner anti-glare field; the outer one has its own getter
                     * below.
                     */
                    public String getInnerRearMirrorAntiGlare() {
                        return innerRearMirrorAntiGlare;
                    }

                    public void setInnerRearMirrorAntiGlare(String innerRearMirrorAntiGlare) {
                        this.innerRearMirrorAntiGlare = innerRearMirrorAntiGlare;
                    }

                    /**
                     * Reads only the outer anti-glare field.
                     */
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
            }

            /**
             * Category wrapper for the ac group, with the same name-plus-item layout as the
             * others.
             */
            public static class AcConfigBean implements Serializable {

                /**
                 * Null until setItem is called, in which case none of the six ac fields can be
                 * reached.
                 */
                private ItemBeanXXXXXXXXXXXXX item;
                private String name;

                /**
                 * Returns the stored item reference itself.
                 */
                public ItemBeanXXXXXXXXXXXXX getItem() {
                    return item;
                }

                /**
                 * Replaces the item reference; earlier field values are not carried over.
                 */
                public void setItem(ItemBeanXXXXXXXXXXXXX item) {
                    this.item = item;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                /**
                 * Holder of six text fields for the ac group; the getters appear in a different
                 * order from the fields, which does not affect behaviour.
                 */
                public static class ItemBeanXXXXXXXXXXXXX implements Serializable {

                    private String acFilter;
                    /**
                     * Separate from rearWind below; each is read and written on its own.
                     */
                    private String rearAc;
                    private String tempSeparate;
                    private String autoAc;
                    private String rearWind;
                    /**
                     * Declared last here but read by getManuAc, which sits before getAutoAc in the
                     * class body.
                     */
                    private String manuAc;

                    public String getAcFilter() {
                        return acFilter;
                    }

                    public void setAcFilter(String acFilter) {
                        this.acFilter = acFilter;
                    }

                    public String getRearAc() {
                        return rearAc;
                    }

                    public void setRearAc(String rearAc) {
                        this.rearAc = rearAc;
                    }

                    public String getTempSeparate() {
                        return tempSeparate;
                    }

                    public void setTempSeparate(String tempSeparate) {
                        this.tempSeparate = tempSeparate;
                    }

                    /**
                     * Returns the manuAc text, or null until setManuAc has been called.
                     */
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

                    public String getRearWind() {
                        return rearWind;
                    }

                    public void setRearWind(String rearWind) {
                        this.rearWind = rearWind;
                    }
                }
            }

            /**
             * Category wrapper for the media group: a name plus an item of fifteen text fields.
             */
            public static class MediaConfigBean implements Serializable {

                /**
                 * Null until set; the gps field and all other media fields are reachable only
                 * through it.
                 */
                private ItemBeanXXXXXXXXXXXX item;
                private String name;

                /**
                 * Returns the shared item; edits through it affect this menu directly.
                 */
                public ItemBeanXXXXXXXXXXXX getItem() {
                    return item;
                }

                /**
                 * Overwrites the media item; the previous one is dropped, not merged.
                 */
                public void setItem(ItemBeanXXXXXXXXXXXX item) {
                    this.item = item;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                /**
                 * Holder of fifteen media text fields. Fourteen are declared at the top, and gps
                 * is declared at the bottom after all the accessors, which Java accepts for
                 * instance fields.
                 */
                public static class ItemBeanXXXXXXXXXXXX implements Serializable {

                    private String aux;
                    private String bigDisplay;
                    /**
                     * Separate from bigDisplay; a size string can be set while bigDisplay stays
                     * null, because nothing links the two.
                     */
                    private String bigDisplaySize;
                    private String bluetoothPhone;
                    /**
                     * Single and multi disc fields, dvd and multiDvd, cd and multiCd, are
                     * independent strings.
                     */
                    private String dvd;
                    private String hd;
                    private String infoService;
                    private String multiCd;
                    private String multiDvd;
                    private String rearDisplay;
                    private String spkBrand;
                    /**
                     * Kept as text, so a caller that totals or compares counts has to parse it
                     * first and handle NumberFormatException.
                     */
                    private String spkCount;
                    /**
                     * Two-letter name kept as is, with accessors getTv and setTv.
                     */
                    private String tv;
                    /**
                     * Two-letter name kept as is, with accessors getCd and setCd.
                     */
                    private String cd;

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

                    /**
                     * Reads gps, which is declared after this method; the position of a field
                     * declaration does not matter for access.
                     */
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

                    public String getDvd() {
                        return dvd;
                    }

                    public void setDvd(String dvd) {
                        this.dvd = dvd;
                    }

                    /**
                     * Returns the size string exactly as stored; no unit handling is done here.
                     */
                    public String getBigDisplaySize() {
                        return bigDisplaySize;
                    }

                    public void setBigDisplaySize(String bigDisplaySize) {
                        this.bigDisplaySize = bigDisplaySize;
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

                    /**
                     * Returns count text as stored; for example "8" stays the string "8" and is
                     * not an int.
                     */
                    public String getSpkCount() {
                        return spkCount;
                    }

                    public void setSpkCount(String spkCount) {
                        this.spkCount = spkCount;
                    }

                    /**
                     * Declared after every accessor; it is still an ordinary field that starts
                     * null.
                     */
                    private String gps;
                }
            }

            /**
             * Category wrapper for the steer group: a name and one item of five text fields.
             */
            public static class SteerConfigBean implements Serializable {

                /**
                 * Null until setItem is called; steer fields are reachable only through it.
                 */
                private ItemBeanXXXXXXXXXXX item;
                private String name;

                /**
                 * Returns the held item reference without copying.
                 */
                public ItemBeanXXXXXXXXXXX getItem() {
                    return item;
                }

                /**
                 * Replaces the item; fields of a previous item are not kept.
                 */
                public void setItem(ItemBeanXXXXXXXXXXX item) {
                    this.item = item;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                /**
                 * Holder of five text fields for the steer group; all are Strings and start null.
                 */
                public static class ItemBeanXXXXXXXXXXX implements Serializable {

                    /**
                     * Kept in the steer item, not in the control item; readers looking for it must
                     * go through getSteerConfig.
                     */
                    private String driveType;
                    private String frontSuspensionType;
                    private String rearSuspensionType;
                    private String steerAssistType;
                    private String strutType;

                    /**
                     * Returns the stored text or null; the getter order differs from the field
                     * order with no effect.
                     */
                    public String getSteerAssistType() {
                        return steerAssistType;
                    }

                    public void setSteerAssistType(String steerAssistType) {
                        this.steerAssistType = steerAssistType;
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

                    /**
                     * Front and rear suspension types are separate strings; setting one never
                     * fills the other.
                     */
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

                }
            }

            /**
             * Category wrapper for the body group: a name and one item of dimension and capacity
             * strings.
             */
            public static class BodyConfigBean implements Serializable {

                /**
                 * Null until set; every body dimension is read through this reference.
                 */
                private ItemBeanXXXXXXXXXX item;
                private String name;

                /**
                 * Returns the stored item instance itself.
                 */
                public ItemBeanXXXXXXXXXX getItem() {
                    return item;
                }

                /**
                 * Overwrites the body item outright.
                 */
                public void setItem(ItemBeanXXXXXXXXXX item) {
                    this.item = item;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                /**
                 * Holder of fourteen body text fields. Twelve are declared at the top, while
                 * fuelBoxSize and maxBaggageSize are declared among the accessors further down.
                 * All of them start null.
                 */
                public static class ItemBeanXXXXXXXXXX implements Serializable {

                    private String minGroundSpace;
                    /**
                     * Front and rear wheelbase are separate fields here, and axlebase is a third
                     * independent field.
                     */
                    private String rearWheelbase;
                    /**
                     * Shares its name with the base item's structure field, but the storage is
                     * separate.
                     */
                    private String structure;
                    /**
                     * Separate from maxBaggageSize below; neither is computed from the other.
                     */
                    private String baggageSize;
                    private String width;
                    private String frontWheelbase;
                    private String seatCount;
                    private String weight;
                    private String doorCount;
                    private String length;
                    private String height;
                    /**
                     * Same name as the base item's axlebase, with no synchronisation between them.
                     */
                    private String axlebase;


                    /**
                     * Reads fuelBoxSize, declared just after this accessor pair.
                     */
                    public String getFuelBoxSize() {
                        return fuelBoxSize;
                    }

                    public void setFuelBoxSize(String fuelBoxSize) {
                        this.fuelBoxSize = fuelBoxSize;
                    }

                    /**
                     * Declared between accessors; still an instance field that defaults to null.
                     */
                    private String fuelBoxSize;


                    /**
                     * Returns maxBaggageSize, which is stored independently of baggageSize.
                     */
                    public String getMaxBaggageSize() {
                        return maxBaggageSize;
                    }

                    public void setMaxBaggageSize(String maxBaggageSize) {
                        this.maxBaggageSize = maxBaggageSize;
                    }

                    /**
                     * Declared after its accessors; placement has no effect.
                     */
                    private String maxBaggageSize;

                    /**
                     * Returns the body item's own axlebase, not the base item's copy.
                     */
                    public String getAxlebase() {
                        return axlebase;
                    }

                    public void setAxlebase(String axlebase) {
                        this.axlebase = axlebase;
                    }

                    /**
                     * Dimensions are strings, so comparing "4800" with "480" by compareTo orders
                     * them as text rather than by magnitude.
                     */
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

                    /**
                     * Returns seat count text; parsing into a number is up to the caller.
                     */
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

                    /**
                     * Returns door count text exactly as set, or null.
                     */
                    public String getDoorCount() {
                        return doorCount;
                    }

                    public void setDoorCount(String doorCount) {
                        this.doorCount = doorCount;
                    }
                }
            }

            /**
             * Category wrapper for the break group: a name and one item of tyre and break strings.
             */
            public static class BreakConfigBean implements Serializable {

                /**
                 * Null until set; none of the six break fields can be reached without it.
                 */
                private ItemBeanXXXXXXXXX item;
                private String name;

                /**
                 * Returns the stored item, shared rather than copied.
                 */
                public ItemBeanXXXXXXXXX getItem() {
                    return item;
                }

                /**
                 * Replaces the item; earlier values are discarded.
                 */
                public void setItem(ItemBeanXXXXXXXXX item) {
                    this.item = item;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                /**
                 * Holder of six text fields. The tyre-size fields are kept as free text, so any
                 * size notation is stored unparsed.
                 */
                public static class ItemBeanXXXXXXXXX implements Serializable {

                    private String rearTyreSize;
                    private String rearBreakType;
                    private String frontBreakType;
                    private String frontTyreSize;
                    /**
                     * Kept apart from the front and rear break types; each of the three break-type
                     * fields is set independently.
                     */
                    private String holdBreakType;
                    /**
                     * Spare tyre size is a separate field from the front and rear sizes and may
                     * stay null while they are set.
                     */
                    private String spareTyreSize;

                    /**
                     * Getter order here does not follow the field order; that has no effect on
                     * what is returned.
                     */
                    public String getSpareTyreSize() {
                        return spareTyreSize;
                    }

                    public void setSpareTyreSize(String spareTyreSize) {
                        this.spareTyreSize = spareTyreSize;
                    }

                    public String getHoldBreakType() {
                        return holdBreakType;
                    }

                    public void setHoldBreakType(String holdBreakType) {
                        this.holdBreakType = holdBreakType;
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

                    public String getFrontBreakType() {
                        return frontBreakType;
                    }

                    public void setFrontBreakType(String frontBreakType) {
                        this.frontBreakType = frontBreakType;
                    }

                    public String getFrontTyreSize() {
                        return frontTyreSize;
                    }

                    public void setFrontTyreSize(String frontTyreSize) {
                        this.frontTyreSize = frontTyreSize;
                    }

                }
            }

            /**
             * Category wrapper for the engine group: a name and one item of twenty-two text
             * fields.
             */
            public static class EngineConfigBean implements Serializable {

                /**
                 * Null until set; every engine value is reached through this reference.
                 */
                private ItemBeanXXXXXXXX item;
                private String name;

                /**
                 * Returns the shared engine item instance.
                 */
                public ItemBeanXXXXXXXX getItem() {
                    return item;
                }

                /**
                 * Overwrites the engine item; a partly filled replacement leaves its unset fields
                 * null.
                 */
                public void setItem(ItemBeanXXXXXXXX item) {
                    this.item = item;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                /**
                 * Holder of twenty-two engine text fields. Power, torque and speed values are
                 * plain strings, and nothing here converts between related values.
                 */
                public static class ItemBeanXXXXXXXX implements Serializable {

                    private String fuelType;
                    private String cylinderCount;
                    private String cylinderDm;
                    private String engineBodyMaterial;
                    private String fuelInjection;
                    private String compressRatio;
                    /**
                     * The torque rpm is kept apart from maxNm; each has its own setter and neither
                     * constrains the other.
                     */
                    private String maxNmRpm;
                    private String engineTech;
                    /**
                     * maxKw and maxPs are stored independently; nothing here computes one from the
                     * other, so they can disagree if set inconsistently.
                     */
                    private String maxKw;
                    /**
                     * Same name as the base item's maxPs, held in separate storage.
                     */
                    private String maxPs;
                    private String cylinderLength;
                    private String fuelLevel;
                    /**
                     * Same name as the base item's maxNm, also separate.
                     */
                    private String maxNm;
                    private String engineModel;
                    /**
                     * Kept as text, so any unit suffix in it stays part of the value.
                     */
                    private String volume;
                    private String cylinderValveCount;
                    /**
                     * Paired by name with maxKw but stored separately, with no check between them.
                     */
                    private String maxKwRpm;
                    private String valveStructure;
                    private String cylinderType;
                    private String emissionStandard;
                    private String engineTopMaterial;
                    /**
                     * Same name as the base item's valveType; the two are never synced.
                     */
                    private String valveType;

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

                    public String getFuelLevel() {
                        return fuelLevel;
                    }

                    public void setFuelLevel(String fuelLevel) {
                        this.fuelLevel = fuelLevel;
                    }

                    /**
                     * Returns the rpm text for maxKw, unparsed.
                     */
                    public String getMaxKwRpm() {
                        return maxKwRpm;
                    }

                    public void setMaxKwRpm(String maxKwRpm) {
                        this.maxKwRpm = maxKwRpm;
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

                    /**
                     * Returns the engine item's maxPs only; the base item's value is read through
                     * its own class.
                     */
                    public String getMaxPs() {
                        return maxPs;
                    }

                    public void setMaxPs(String maxPs) {
                        this.maxPs = maxPs;
                    }

                    public String getMaxNmRpm() {
                        return maxNmRpm;
                    }

                    public void setMaxNmRpm(String maxNmRpm) {
                        this.maxNmRpm = maxNmRpm;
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

                    public String getCylinderValveCount() {
                        return cylinderValveCount;
                    }

                    public void setCylinderValveCount(String cylinderValveCount) {
                        this.cylinderValveCount = cylinderValveCount;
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

                    /**
                     * Returns volume text as stored; callers converting it to a number must handle
                     * parse failures.
                     */
                    public String getVolume() {
                        return volume;
                    }

                    public void setVolume(String volume) {
                        this.volume = volume;
                    }

                    public String getCylinderLength() {
                        return cylinderLength;
                    }

                    public void setCylinderLength(String cylinderLength) {
                        this.cylinderLength = cylinderLength;
                    }

                    public String getFuelType() {
                        return fuelType;
                    }

                    public void setFuelType(String fuelType) {
                        this.fuelType = fuelType;
                    }

                    public String getCompressRatio() {
                        return compressRatio;
                    }

                    public void setCompressRatio(String compressRatio) {
                        this.compressRatio = compressRatio;
                    }

                    public String getFuelInjection() {
                        return fuelInjection;
                    }

                    public void setFuelInjection(String fuelInjection) {
                        this.fuelInjection = fuelInjection;
                    }

                    public String getEmissionStandard() {
                        return emissionStandard;
                    }

                    public void setEmissionStandard(String emissionStandard) {
                        this.emissionStandard = emissionStandard;
                    }

                    public String getValveType() {
                        return valveType;
                    }

                    public void setValveType(String valveType) {
                        this.valveType = valveType;
                    }

                    /**
                     * Returns maxKw text; there is no fallback to maxPs when it is null.
                     */
                    public String getMaxKw() {
                        return maxKw;
                    }

                    public void setMaxKw(String maxKw) {
                        this.maxKw = maxKw;
                    }
                }
            }

            /**
             * Category wrapper for the light group: a name and one item of ten text fields.
             */
            public static class LightConfigBean implements Serializable {

                /**
                 * Null until setItem is called; no light field can be read without it.
                 */
                private ItemBeanXXXXXXX item;
                private String name;

                /**
                 * Returns the held light item itself.
                 */
                public ItemBeanXXXXXXX getItem() {
                    return item;
                }

                /**
                 * Replaces the light item reference outright.
                 */
                public void setItem(ItemBeanXXXXXXX item) {
                    this.item = item;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                /**
                 * Holder of ten light text fields. Six are declared at the top and four are
                 * declared at the bottom after the accessors; all start null.
                 */
                public static class ItemBeanXXXXXXX implements Serializable {

                    private String xenonLight;
                    private String fogLight;
                    private String atmoLight;
                    private String lightCleaner;
                    private String lightAdjust;
                    /**
                     * Name kept as written; its accessors are getAfs and setAfs.
                     */
                    private String afs;

                    public String getAfs() {
                        return afs;
                    }

                    public void setAfs(String afs) {
                        this.afs = afs;
                    }

                    public String getFogLight() {
                        return fogLight;
                    }

                    public void setFogLight(String fogLight) {
                        this.fogLight = fogLight;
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

                    public String getLightAdjust() {
                        return lightAdjust;
                    }

                    public void setLightAdjust(String lightAdjust) {
                        this.lightAdjust = lightAdjust;
                    }

                    public String getXenonLight() {
                        return xenonLight;
                    }

                    public void setXenonLight(String xenonLight) {
                        this.xenonLight = xenonLight;
                    }

                    /**
                     * Reads steerLight, declared at the end of the class; the order of
                     * declarations does not matter for field access.
                     */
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

                    public String getAutoLight() {
                        return autoLight;
                    }

                    public void setAutoLight(String autoLight) {
                        this.autoLight = autoLight;
                    }

                    public String getDayLight() {
                        return dayLight;
                    }

                    public void setDayLight(String dayLight) {
                        this.dayLight = dayLight;
                    }

                    /**
                     * These four fields follow their accessors in the class body, and each still
                     * defaults to null.
                     */
                    private String steerLight;
                    private String ledLight;
                    private String autoLight;
                    private String dayLight;
                }
            }

            /**
             * Category wrapper for the high-tech group: a name and one item of ten text fields.
             */
            public static class HighTechConfigBean implements Serializable {

                /**
                 * Null until set; callers must check it before reading any high-tech field.
                 */
                private ItemBeanXXXXXX item;
                private String name;

                /**
                 * Returns the shared item instance.
                 */
                public ItemBeanXXXXXX getItem() {
                    return item;
                }

                /**
                 * Overwrites the item; values from the earlier item are not carried over.
                 */
                public void setItem(ItemBeanXXXXXX item) {
                    this.item = item;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                /**
                 * Holder of ten high-tech text fields, each a String with a plain accessor pair.
                 */
                public static class ItemBeanXXXXXX implements Serializable {

                    /**
                     * Name kept as written in lower case; its accessors are getIstop and setIstop.
                     */
                    private String istop;
                    /**
                     * Name kept as written; its accessors are getAcc and setAcc.
                     */
                    private String acc;
                    private String deviateWarning;
                    /**
                     * Same spelling pattern as the breakConfig slot, carried into getActiveBreak
                     * and setActiveBreak.
                     */
                    private String activeBreak;
                    private String autoPark;
                    private String cutLineAssist;
                    private String nightVision;
                    private String multiDisplay;
                    private String fullCamera;
                    private String wholeSteer;

                    public String getAcc() {
                        return acc;
                    }

                    public void setAcc(String acc) {
                        this.acc = acc;
                    }

                    public String getDeviateWarning() {
                        return deviateWarning;
                    }

                    public void setDeviateWarning(String deviateWarning) {
                        this.deviateWarning = deviateWarning;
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

                    /**
                     * Accessor name follows the all-lower-case field, so it is getIstop and not a
                     * camel-cased variant.
                     */
                    public String getIstop() {
                        return istop;
                    }

                    public void setIstop(String istop) {
                        this.istop = istop;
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

                    public String getMultiDisplay() {
                        return multiDisplay;
                    }

                    public void setMultiDisplay(String multiDisplay) {
                        this.multiDisplay = multiDisplay;
                    }

                    public String getFullCamera() {
                        return fullCamera;
                    }

                    public void setFullCamera(String fullCamera) {
                        this.fullCamera = fullCamera;
                    }

                    public String getWholeSteer() {
                        return wholeSteer;
                    }

                    public void setWholeSteer(String wholeSteer) {
                        this.wholeSteer = wholeSteer;
                    }
                }
            }

            /**
             * Category wrapper for the passive safety group: a name and one item of eight text
             * fields.
             */
            public static class PassiveSafetyConfigBean implements Serializable {

                /**
                 * Null until set; all airbag and isofix fields are reached only through it.
                 */
                private ItemBeanXXXXX item;
                private String name;

                /**
                 * Returns the held item reference, not a copy.
                 */
                public ItemBeanXXXXX getItem() {
                    return item;
                }

                /**
                 * Replaces the passive safety item; the active safety item is unaffected.
                 */
                public void setItem(ItemBeanXXXXX item) {
                    this.item = item;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                /**
                 * Holder of eight text fields. Each airbag position is its own String, so any
                 * subset can be set while the rest stay null.
                 */
                public static class ItemBeanXXXXX implements Serializable {

                    private String frontHeadAirbag;
                    private String frontSideAirbag;
                    /**
                     * Name kept as written; its accessors are getIsofix and setIsofix.
                     */
                    private String isofix;
                    private String rearSideAirbag;
                    private String driverAirbag;
                    private String passengerAirbag;
                    private String rearHeadAirbag;
                    private String kneeAirbag;

                    public String getFrontHeadAirbag() {
                        return frontHeadAirbag;
                    }

                    public void setFrontHeadAirbag(String frontHeadAirbag) {
                        this.frontHeadAirbag = frontHeadAirbag;
                    }

                    public String getFrontSideAirbag() {
                        return frontSideAirbag;
                    }

                    public void setFrontSideAirbag(String frontSideAirbag) {
                        this.frontSideAirbag = frontSideAirbag;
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

                    public String getDriverAirbag() {
                        return driverAirbag;
                    }

                    public void setDriverAirbag(String driverAirbag) {
                        this.driverAirbag = driverAirbag;
                    }

                    public String getPassengerAirbag() {
                        return passengerAirbag;
                    }

                    public void setPassengerAirbag(String passengerAirbag) {
                        this.passengerAirbag = passengerAirbag;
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
                }
            }

            /**
             * Category wrapper for the active safety group: a name and one item of eight text
             * fields.
             */
            public static class ActiveSafetyConfigBean implements Serializable {

                /**
                 * Null until set; the eight fields below are unreachable without it.
                 */
                private ItemBeanXXXX item;
                private String name;

                /**
                 * Returns the shared active safety item.
                 */
                public ItemBeanXXXX getItem() {
                    return item;
                }

                /**
                 * Overwrites the item reference; passive safety values live elsewhere and are not
                 * touched.
                 */
                public void setItem(ItemBeanXXXX item) {
                    this.item = item;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                /**
                 * Holder of eight active safety text fields. Several have short names, which are
                 * kept as they stand along with their accessors.
                 */
                public static class ItemBeanXXXX implements Serializable {

                    private String ebd;
                    private String esp;
                    private String eba;
                    private String tpms;
                    private String abs;
                    private String asr;
                    /**
                     * Longer name kept as written; its accessors are getPressLessSupported and
                     * setPressLessSupported.
                     */
                    private String pressLessSupported;
                    private String beltWarning;


                    /**
                     * The getters begin with asr even though the fields begin with ebd;
                     * declaration order has no effect on behaviour.
                     */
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

                    public String getEbd() {
                        return ebd;
                    }

                    public void setEbd(String ebd) {
                        this.ebd = ebd;
                    }

                    public String getEsp() {
                        return esp;
                    }

                    public void setEsp(String esp) {
                        this.esp = esp;
                    }

                    public String getEba() {
                        return eba;
                    }

                    public void setEba(String eba) {
                        this.eba = eba;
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

                    public String getBeltWarning() {
                        return beltWarning;
                    }

                    public void setBeltWarning(String beltWarning) {
                        this.beltWarning = beltWarning;
                    }
                }
            }

            /**
             * Category wrapper for the outer group: a name and one item of door, window, wheel and
             * outlook strings.
             */
            public static class OuterConfigBean implements Serializable {

                /**
                 * Null until set; outer fields can be read only through it.
                 */
                private ItemBeanXXX item;
                private String name;

                /**
                 * Returns the stored outer item itself.
                 */
                public ItemBeanXXX getItem() {
                    return item;
                }

                /**
                 * Replaces the item wholesale.
                 */
                public void setItem(ItemBeanXXX item) {
                    this.item = item;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                /**
                 * Holder of eight outer text fields, each stored and returned without change.
                 */
                public static class ItemBeanXXX implements Serializable {

                    private String alloyWheel;
                    private String elecBaggageDoor;
                    private String elecDoor;
                    /**
                     * Separate from skyWindow below; both can be set, and nothing enforces that
                     * only one is.
                     */
                    private String fullSkyWindow;
                    private String senseBaggageDoor;
                    private String skyWindow;
                    private String slideDoor;
                    private String sportOutlook;

                    public String getSlideDoor() {
                        return slideDoor;
                    }

                    public void setSlideDoor(String slideDoor) {
                        this.slideDoor = slideDoor;
                    }

                    public String getSenseBaggageDoor() {
                        return senseBaggageDoor;
                    }

                    public void setSenseBaggageDoor(String senseBaggageDoor) {
                        this.senseBaggageDoor = senseBaggageDoor;
                    }

                    public String getSportOutlook() {
                        return sportOutlook;
                    }

                    public void setSportOutlook(String sportOutlook) {
                        this.sportOutlook = sportOutlook;
                    }

                    public String getElecDoor() {
                        return elecDoor;
                    }

                    public void setElecDoor(String elecDoor) {
                        this.elecDoor = elecDoor;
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

                    /**
                     * Reads fullSkyWindow only; skyWindow has its own getter below.
                     */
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

                }
            }

            /**
             * Category wrapper for the anti-theft group: a name and one item of five text fields.
             */
            public static class AntiThiefConfigBean implements Serializable {

                /**
                 * Null until set; the key and lock fields are reached only through it.
                 */
                private ItemBeanXX item;
                private String name;

                /**
                 * Returns the shared anti-theft item.
                 */
                public ItemBeanXX getItem() {
                    return item;
                }

                /**
                 * Overwrites the item; the earlier item is not merged.
                 */
                public void setItem(ItemBeanXX item) {
                    this.item = item;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                /**
                 * Holder of five anti-theft text fields; all are Strings with no defaults.
                 */
                public static class ItemBeanXX implements Serializable {

                    /**
                     * Kept apart from noKeyEntry; a start value and an entry value are set
                     * independently.
                     */
                    private String noKeyStart;
                    private String remoteKey;
                    private String engineElecAnti;
                    private String noKeyEntry;
                    private String centralLock;

                    public String getNoKeyEntry() {
                        return noKeyEntry;
                    }

                    public void setNoKeyEntry(String noKeyEntry) {
                        this.noKeyEntry = noKeyEntry;
                    }

                    public String getEngineElecAnti() {
                        return engineElecAnti;
                    }

                    public void setEngineElecAnti(String engineElecAnti) {
                        this.engineElecAnti = engineElecAnti;
                    }

                    public String getNoKeyStart() {
                        return noKeyStart;
                    }

                    public void setNoKeyStart(String noKeyStart) {
                        this.noKeyStart = noKeyStart;
                    }

                    public String getRemoteKey() {
                        return remoteKey;
                    }

                    public void setRemoteKey(String remoteKey) {
                        this.remoteKey = remoteKey;
                    }


                    /**
                     * Returns centralLock text, or null until setCentralLock has been called.
                     */
                    public String getCentralLock() {
                        return centralLock;
                    }

                    public void setCentralLock(String centralLock) {
                        this.centralLock = centralLock;
                    }
                }
            }

            /**
             * Category wrapper for the seat group: a name and one item of twenty-three text
             * fields.
             */
            public static class SeatConfigBean implements Serializable {

                /**
                 * Null until set; every seat value is reached through this one reference.
                 */
                private ItemBeanX item;
                private String name;

                /**
                 * Returns the shared seat item.
                 */
                public ItemBeanX getItem() {
                    return item;
                }

                /**
                 * Replaces the seat item; values on the old item are lost to this wrapper.
                 */
                public void setItem(ItemBeanX item) {
                    this.item = item;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                /**
                 * Holder of twenty-three seat text fields. Only two are declared at the top; the
                 * rest are declared in small groups after their accessors. All start null and have
                 * no defaults.
                 */
                public static class ItemBeanX implements Serializable {

                    private String rearSeatFullDown;
                    /**
                     * Separate from elecDriverSeat and elecPassengerSeat; each is set on its own.
                     */
                    private String elecSeatMemory;

                    public String getRearSeatFullDown() {
                        return rearSeatFullDown;
                    }

                    public void setRearSeatFullDown(String rearSeatFullDown) {
                        this.rearSeatFullDown = rearSeatFullDown;
                    }

                    public String getElecSeatMemory() {
                        return elecSeatMemory;
                    }

                    public void setElecSeatMemory(String elecSeatMemory) {
                        this.elecSeatMemory = elecSeatMemory;
                    }


                    /**
                     * Reads waistAdjust, which is declared a few members further down.
                     */
                    public String getWaistAdjust() {
                        return waistAdjust;
                    }

                    public void setWaistAdjust(String waistAdjust) {
                        this.waistAdjust = waistAdjust;
                    }

                    public String getFrontSeatHeating() {
                        return frontSeatHeating;
                    }

                    public void setFrontSeatHeating(String frontSeatHeating) {
                        this.frontSeatHeating = frontSeatHeating;
                    }

                    /**
                     * Declared after the accessor pairs that use them; still ordinary instance
                     * fields.
                     */
                    private String waistAdjust;
                    private String frontSeatHeating;


                    public String getElecRearSeat() {
                        return elecRearSeat;
                    }

                    public void setElecRearSeat(String elecRearSeat) {
                        this.elecRearSeat = elecRearSeat;
                    }

                    /**
                     * Declared after its accessors; defaults to null.
                     */
                    private String elecRearSeat;

                    public String getRearHandrail() {
                        return rearHandrail;
                    }

                    public void setRearHandrail(String rearHandrail) {
                        this.rearHandrail = rearHandrail;
                    }

                    public String getRearCupHolder() {
                        return rearCupHolder;
                    }

                    public void setRearCupHolder(String rearCupHolder) {
                        this.rearCupHolder = rearCupHolder;
                    }

                    /**
                     * Rear and front handrail are separate fields; the front one is declared
                     * further down.
                     */
                    private String rearHandrail;
                    private String rearCupHolder;

                    public String getSeatUpdownAdjust() {
                        return seatUpdownAdjust;
                    }

                    public void setSeatUpdownAdjust(String seatUpdownAdjust) {
                        this.seatUpdownAdjust = seatUpdownAdjust;
                    }

                    public String getFrontSeatMassage() {
                        return frontSeatMassage;
                    }

                    public void setFrontSeatMassage(String frontSeatMassage) {
                        this.frontSeatMassage = frontSeatMassage;
                    }

                    public String getElecDriverSeat() {
                        return elecDriverSeat;
                    }

                    public void setElecDriverSeat(String elecDriverSeat) {
                        this.elecDriverSeat = elecDriverSeat;
                    }

                    /**
                     * Declared after the three accessor pairs above them; each starts null.
                     */
                    private String seatUpdownAdjust;
                    private String frontSeatMassage;
                    private String elecDriverSeat;

                    public String getSportSeat() {
                        return sportSeat;
                    }

                    public void setSportSeat(String sportSeat) {
                        this.sportSeat = sportSeat;
                    }

                    /**
                     * Declared right after its accessors; placement does not change behaviour.
                     */
                    private String sportSeat;

                    public String getFrontHandrail() {
                        return frontHandrail;
                    }

                    public void setFrontHandrail(String frontHandrail) {
                        this.frontHandrail = frontHandrail;
                    }

                    public String getElecPassengerSeat() {
                        return elecPassengerSeat;
                    }

                    public void setElecPassengerSeat(String elecPassengerSeat) {
                        this.elecPassengerSeat = elecPassengerSeat;
                    }

                    /**
                     * Grouped after their accessors, like most fields in this class.
                     */
                    private String frontHandrail;
                    private String elecPassengerSeat;

                    public String getLeatherSeat() {
                        return leatherSeat;
                    }

                    public void setLeatherSeat(String leatherSeat) {
                        this.leatherSeat = leatherSeat;
                    }

                    public String getTripleSeat() {
                        return tripleSeat;
                    }

                    public void setTripleSeat(String tripleSeat) {
                        this.tripleSeat = tripleSeat;
                    }

                    /**
                     * Kept as text like every seat field; no boolean conversion is done.
                     */
                    private String leatherSeat;
                    private String tripleSeat;

                    public String getShoulderAdjust() {
                        return shoulderAdjust;
                    }

                    public void setShoulderAdjust(String shoulderAdjust) {
                        this.shoulderAdjust = shoulderAdjust;
                    }

                    /**
                     * Declared after its accessors; null until setShoulderAdjust is called.
                     */
                    private String shoulderAdjust;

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

                    public String getRearSeatRatioDown() {
                        return rearSeatRatioDown;
                    }

                    public void setRearSeatRatioDown(String rearSeatRatioDown) {
                        this.rearSeatRatioDown = rearSeatRatioDown;
                    }

                    /**
                     * These three rear and front fields are independent; setting one leaves the
                     * others untouched.
                     */
                    private String rearSeatBackAdjust;
                    private String frontSeatVentilate;
                    private String rearSeatRatioDown;

                    public String getRearSeatVentilate() {
                        return rearSeatVentilate;
                    }

                    public void setRearSeatVentilate(String rearSeatVentilate) {
                        this.rearSeatVentilate = rearSeatVentilate;
                    }

                    /**
                     * Separate from frontSeatVentilate; front and rear ventilation are set on
                     * their own.
                     */
                    private String rearSeatVentilate;

                    public String getRearSeatMove() {
                        return rearSeatMove;
                    }

                    public void setRearSeatMove(String rearSeatMove) {
                        this.rearSeatMove = rearSeatMove;
                    }

                    /**
                     * Declared after its accessors; defaults to null.
                     */
                    private String rearSeatMove;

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

                    /**
                     * The last seat fields, declared after their accessors; rear heating and
                     * massage are independent of the front ones.
                     */
                    private String rearSeatHeating;
                    private String rearSeatMassage;
                }
            }

            /**
             * Category wrapper for the control group: a name and one item of nine text fields. Its
             * item type is named plain ItemBean, unlike the suffixed names in the other
             * categories.
             */
            public static class ControlConfigBean implements Serializable {

                /**
                 * Null until set; none of the nine control fields can be reached without it.
                 */
                private ItemBean item;
                private String name;

                /**
                 * Returns the held control item itself.
                 */
                public ItemBean getItem() {
                    return item;
                }

                /**
                 * Replaces the control item outright; earlier values are not kept.
                 */
                public void setItem(ItemBean item) {
                    this.item = item;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                /**
                 * Holder of nine control text fields. frontDiffLock and its accessors come first,
                 * ahead of the other field declarations, and every field is a String that starts
                 * null.
                 */
                public static class ItemBean implements Serializable {

                    public String getFrontDiffLock() {
                        return frontDiffLock;
                    }

                    public void setFrontDiffLock(String frontDiffLock) {
                        this.frontDiffLock = frontDiffLock;
                    }

                    /**
                     * Declared after its accessors; Java resolves it regardless of position.
                     */
                    private String frontDiffLock;

                    /**
                     * Front, central and rear diff locks are three separate fields; nothing makes
                     * them consistent with each other.
                     */
                    private String downHillAssist;
                    /**
                     * Hill assist up and down and autoHold are independent strings, each set on
                     * its own.
                     */
                    private String autoHold;
                    private String upHillAssist;
                    /**
                     * Separate from varSuspension below; both can hold values at once.
                     */
                    private String airSuspension;
                    private String varSteerRatio;
                    private String varSuspension;
                    private String centralDiffLock;
                    private String rearDiffLock;

                    public String getDownHillAssist() {
                        return downHillAssist;
                    }

                    public void setDownHillAssist(String downHillAssist) {
                        this.downHillAssist = downHillAssist;
                    }

                    public String getAutoHold() {
                        return autoHold;
                    }

                    public void setAutoHold(String autoHold) {
                        this.autoHold = autoHold;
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

                    public String getVarSteerRatio() {
                        return varSteerRatio;
                    }

                    public void setVarSteerRatio(String varSteerRatio) {
                        this.varSteerRatio = varSteerRatio;
                    }

                    public String getVarSuspension() {
                        return varSuspension;
                    }

                    public void setVarSuspension(String varSuspension) {
                        this.varSuspension = varSuspension;
                    }

                    /**
                     * Reads centralDiffLock only; the front and rear locks have their own getters.
                     */
                    public String getCentralDiffLock() {
                        return centralDiffLock;
                    }

                    public void setCentralDiffLock(String centralDiffLock) {
                        this.centralDiffLock = centralDiffLock;
                    }

                    /**
                     * Returns rearDiffLock text, or null until setRearDiffLock has been called.
                     */
                    public String getRearDiffLock() {
                        return rearDiffLock;
                    }

                    public void setRearDiffLock(String rearDiffLock) {
                        this.rearDiffLock = rearDiffLock;
                    }
                }
            }
        }
    }
}
