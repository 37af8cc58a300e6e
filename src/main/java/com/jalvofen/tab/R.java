package com.jalvofen.tab;

public final class R {
    public static final class id {
        public static final int ly = 2131296675;
        public static final int lyContainer = 2131296732;
        public static final int content = 2131296370;
    }
    public static final class layout {
        public static final int tab_host_layout = 2131493321;
        public static final int tab_widget_layout = 2131493325;
    }
}
