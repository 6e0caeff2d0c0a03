package com.ralbetec.jalnoren.soundrecorderlibrary;

public final class R {

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131230720;
        public static final int activity_vertical_margin = 2131230721;
    }

    public static final class layout {
        public static final int jalnoren_soundrecorder_library_activity_main = 2130903040;
    }

    public static final class string {
        public static final int jalnoren_soundrecorder_library_action_settings = 2131034226;
        public static final int jalnoren_soundrecorder_library_app_name = 2131034225;
        public static final int jalnoren_soundrecorder_library_hello_world = 2131034227;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131099648;
        public static final int AppTheme = 2131099649;
    }
}
