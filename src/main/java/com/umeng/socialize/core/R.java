package com.umeng.socialize.core;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int umeng_socialize_back_icon = 2131232125;
        public static final int umeng_socialize_btn_bg = 2131232126;
        public static final int umeng_socialize_copy = 2131232127;
        public static final int umeng_socialize_copyurl = 2131232128;
        public static final int umeng_socialize_delete = 2131232129;
        public static final int umeng_socialize_edit_bg = 2131232130;
        public static final int umeng_socialize_menu_default = 2131232132;
        public static final int umeng_socialize_more = 2131232133;
        public static final int umeng_socialize_share_music = 2131232136;
        public static final int umeng_socialize_share_video = 2131232137;
        public static final int umeng_socialize_share_web = 2131232138;

        private drawable() {
        }
    }

    public static final class id {
        public static final int progress_bar_parent = 2131297385;
        public static final int root = 2131297571;
        public static final int socialize_image_view = 2131297648;
        public static final int socialize_text_view = 2131297649;
        public static final int umeng_back = 2131298111;
        public static final int umeng_del = 2131298112;
        public static final int umeng_image_edge = 2131298113;
        public static final int umeng_share_btn = 2131298114;
        public static final int umeng_share_icon = 2131298115;
        public static final int umeng_socialize_follow = 2131298116;
        public static final int umeng_socialize_follow_check = 2131298117;
        public static final int umeng_socialize_share_bottom_area = 2131298118;
        public static final int umeng_socialize_share_edittext = 2131298119;
        public static final int umeng_socialize_share_titlebar = 2131298120;
        public static final int umeng_socialize_share_word_num = 2131298121;
        public static final int umeng_socialize_titlebar = 2131298122;
        public static final int umeng_title = 2131298123;
        public static final int umeng_web_title = 2131298124;
        public static final int webView = 2131298278;

        private id() {
        }
    }

    public static final class layout {
        public static final int socialize_share_menu_item = 2131427824;
        public static final int umeng_socialize_oauth_dialog = 2131427852;
        public static final int umeng_socialize_share = 2131427853;

        private layout() {
        }
    }

    public static final class string {
        public static final int umeng_socialize_sharetodouban = 2131690078;
        public static final int umeng_socialize_sharetolinkin = 2131690079;
        public static final int umeng_socialize_sharetorenren = 2131690080;
        public static final int umeng_socialize_sharetosina = 2131690081;
        public static final int umeng_socialize_sharetotencent = 2131690082;
        public static final int umeng_socialize_sharetotwitter = 2131690083;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_UMDefault = 2131755355;
        public static final int umeng_socialize_popup_dialog = 2131755504;

        private style() {
        }
    }
}
