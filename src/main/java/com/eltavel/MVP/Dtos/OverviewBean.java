/*
 * Carries the overview reply of one car series: a result wrapper around an info record with the
 * series name, picture, price range, photo count, tags, a care value and three lists of models.
 * The on-sale and off-sale lists use the empty subclasses OnStaleBean and OffStaleBean, while
 * readySale uses the base StaleBean. All three therefore share the same fields, and code written
 * for a StaleBean can take an entry from any of them. Everything is plain get/set with no checks:
 * any object field may be null, and isCare reads 0 when not set.
 */
package com.eltavel.MVP.Dtos;

import java.util.List;

public class OverviewBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private InfoBean info;

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public static class InfoBean {
            private String name;
            /**
             * Kept as an int rather than a boolean, and the getter returns the raw number, so
             * callers compare it themselves; a missing value reads as 0.
             */
            private int isCare;
            private List<String> cheping;
            private String mainSceneTags;
            private String picUrl;
            /**
             * Both price bounds and photoCount are text, so any numeric comparison or arithmetic
             * needs a parse by the caller.
             */
            private String minPrice;
            private String maxPrice;
            private String photoCount;
            /**
             * Typed with the subclass while readySale uses the base class. Since the subclasses
             * add nothing, the only difference is the declared element type, and that matters
             * because a List<OnStaleBean> cannot be assigned to a List<StaleBean>.
             */
            private List<OnStaleBean> onStale;
            private List<OffStaleBean> offStale;
            private List<StaleBean> readySale;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getIsCare() {
                return isCare;
            }

            public void setIsCare(int isCare) {
                this.isCare = isCare;
            }

            public List<String> getCheping() {
                return cheping;
            }

            public void setCheping(List<String> cheping) {
                this.cheping = cheping;
            }

            public String getMainSceneTags() {
                return mainSceneTags;
            }

            public void setMainSceneTags(String mainSceneTags) {
                this.mainSceneTags = mainSceneTags;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public String getMinPrice() {
                return minPrice;
            }

            public void setMinPrice(String minPrice) {
                this.minPrice = minPrice;
            }

            public String getMaxPrice() {
                return maxPrice;
            }

            public void setMaxPrice(String maxPrice) {
                this.maxPrice = maxPrice;
            }

            public String getPhotoCount() {
                return photoCount;
            }

            public void setPhotoCount(String photoCount) {
                this.photoCount = photoCount;
            }

            public List<OnStaleBean> getOnStale() {
                return onStale;
            }

            public void setOnStale(List<OnStaleBean> onStale) {
                this.onStale = onStale;
            }

            public List<OffStaleBean> getOffStale() {
                return offStale;
            }

            public void setOffStale(List<OffStaleBean> offStale) {
                this.offStale = offStale;
            }

            public List<StaleBean> getReadySale() {
                return readySale;
            }

            public void setReadySale(List<StaleBean> readySale) {
                this.readySale = readySale;
            }

            /**
             * One car model of the series. type (1 on sale, 2 off sale: set on the first of each list) and
             * addtoPk (chosen for the comparison) are kept on the client only.
             */
            public static class StaleBean {
                /**
                 * The descriptive fields, price included, are strings, and no format is enforced
                 * here.
                 */
                private String id;
                private String title;
                private String engine;
                private String gearBox;
                private String price;
                private int type;
                private boolean addtoPk;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getEngine() {
                    return engine;
                }

                public void setEngine(String engine) {
                    this.engine = engine;
                }

                public String getGearBox() {
                    return gearBox;
                }

                public void setGearBox(String gearBox) {
                    this.gearBox = gearBox;
                }

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                /**
                 * Returns 0 until something sets it, since an int field defaults to 0, and 0 is
                 * neither of the two documented values.
                 */
                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public boolean isAddtoPk() {
                    return addtoPk;
                }

                public void setAddtoPk(boolean addtoPk) {
                    this.addtoPk = addtoPk;
                }
            }

            /**
             * Adds no members; it only gives the on-sale list its own element type.
             */
            public static class OnStaleBean extends StaleBean {
            }

            /**
             * Likewise empty, so an OffStaleBean behaves exactly like a StaleBean.
             */
            public static class OffStaleBean extends StaleBean {
            }
        }
    }
}
