/*
 * Holds a list of focus entries under result. Each entry has a title, a subtitle, a link, an
 * integer target id, a wide picture link, a video flag and two integer title fields. The accessors
 * do no work beyond reading and writing fields. This entry type is separate from MyRecommendBean's
 * ListFocusBean, which keeps targetId as a String, so values cannot be assigned from one to the
 * other without converting.
 */
package com.eltavel.MVP.Dtos;

import java.util.List;

public class MyEautoBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private List<ListFocusBean> listFocus;

        public List<ListFocusBean> getListFocus() {
            return listFocus;
        }

        public void setListFocus(List<ListFocusBean> listFocus) {
            this.listFocus = listFocus;
        }

        public static class ListFocusBean {
            private String title;
            private String subTitle;
            private String link;
            /**
             * The target id is an int here, so an unset one reads as 0. Text ids cannot be held in
             * this field.
             */
            private int targetId;
            private String widePicUrl;
            /**
             * The flag's accessors are isIsVideo and setIsVideo. Under the JavaBeans naming rules,
             * the property they expose is therefore called isVideo.
             */
            private boolean isVideo;
            /**
             * Both title fields are plain ints that default to 0. This class does not define how a
             * colour or position is encoded in them.
             */
            private int titleColor;
            private int titlePosition;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getSubTitle() {
                return subTitle;
            }

            public void setSubTitle(String subTitle) {
                this.subTitle = subTitle;
            }

            public String getLink() {
                return link;
            }

            public void setLink(String link) {
                this.link = link;
            }

            public int getTargetId() {
                return targetId;
            }

            public void setTargetId(int targetId) {
                this.targetId = targetId;
            }

            public String getWidePicUrl() {
                return widePicUrl;
            }

            public void setWidePicUrl(String widePicUrl) {
                this.widePicUrl = widePicUrl;
            }

            public boolean isIsVideo() {
                return isVideo;
            }

            public void setIsVideo(boolean isVideo) {
                this.isVideo = isVideo;
            }

            public int getTitleColor() {
                return titleColor;
            }

            public void setTitleColor(int titleColor) {
                this.titleColor = titleColor;
            }

            public int getTitlePosition() {
                return titlePosition;
            }

            public void setTitlePosition(int titlePosition) {
                this.titlePosition = titlePosition;
            }
        }
    }
}
