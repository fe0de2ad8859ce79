package com.melvadex.virtual.zookeeper.simulator.resources;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int ad_bottom_view = 0x7f08001b;
        public static final int ad_choices_container = 0x7f08001c;
        public static final int ad_top_view = 0x7f080021;
        public static final int native_ad_body = 0x7f0800b1;
        public static final int native_ad_call_to_action = 0x7f0800b2;
        public static final int native_ad_frame = 0x7f0800b4;
        public static final int native_ad_icon = 0x7f0800b5;
        public static final int native_ad_media = 0x7f0800b6;
        public static final int native_ad_sponsored_label = 0x7f0800b7;
        public static final int native_ad_sub_title = 0x7f0800b8;
        public static final int native_ad_title = 0x7f0800b9;
        public static final int native_custom_view = 0x7f0800bd;
        private id() {
        }
    }

    public static final class layout {
        public static final int ca_mediated_native_view = 0x7f0a002a;
        private layout() {
        }
    }
}
