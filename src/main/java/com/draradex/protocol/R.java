package com.draradex.protocol;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int activity_close_in_anim = 2130771980;
        public static final int activity_close_out_anim = 2130771981;
        public static final int activity_close_out_to_botttom = 2130771982;
        public static final int activity_open_in_anim = 2130771983;
        public static final int activity_open_in_from_bottom = 2130771984;
        public static final int activity_open_out_anim = 2130771985;

        private anim() {
        }
    }

    public static final class drawable {
        public static final int bg_toast = 2131230825;

        private drawable() {
        }
    }

    public static final class id {
        public static final int iv = 2131296511;
        public static final int textView1 = 2131297119;

        private id() {
        }
    }

    public static final class layout {
        public static final int toast_layout = 2131493332;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 2131624199;
        public static final int commonutil_unitutil_1 = 2131624635;
        public static final int commonutil_unitutil_11 = 2131624636;
        public static final int commonutil_unitutil_12 = 2131624637;
        public static final int commonutil_unitutil_13 = 2131624638;
        public static final int commonutil_unitutil_14 = 2131624639;
        public static final int commonutil_unitutil_15 = 2131624640;
        public static final int commonutil_unitutil_2 = 2131624641;
        public static final int commonutil_unitutil_20 = 2131624642;
        public static final int commonutil_unitutil_21 = 2131624643;
        public static final int commonutil_unitutil_22 = 2131624644;
        public static final int commonutil_unitutil_23 = 2131624645;
        public static final int commonutil_unitutil_24 = 2131624646;
        public static final int commonutil_unitutil_25 = 2131624647;
        public static final int commonutil_unitutil_26 = 2131624648;
        public static final int commonutil_unitutil_27 = 2131624649;
        public static final int commonutil_unitutil_28 = 2131624650;
        public static final int commonutil_unitutil_29 = 2131624651;
        public static final int commonutil_unitutil_3 = 2131624652;
        public static final int commonutil_unitutil_30 = 2131624653;
        public static final int commonutil_unitutil_31 = 2131624654;
        public static final int commonutil_unitutil_32 = 2131624655;
        public static final int commonutil_unitutil_33 = 2131624656;
        public static final int commonutil_unitutil_34 = 2131624657;
        public static final int commonutil_unitutil_35 = 2131624658;
        public static final int commonutil_unitutil_36 = 2131624659;
        public static final int commonutil_unitutil_37 = 2131624660;
        public static final int commonutil_unitutil_4 = 2131624661;
        public static final int commonutil_unitutil_5 = 2131624662;
        public static final int commonutil_unitutil_6 = 2131624663;
        public static final int commonutil_unitutil_7 = 2131624664;
        public static final int commonutil_unitutil_8 = 2131624665;
        public static final int commonutil_unitutil_9 = 2131624666;

        private string() {
        }
    }
}
