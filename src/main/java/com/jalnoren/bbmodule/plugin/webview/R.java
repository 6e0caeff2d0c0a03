package com.jalnoren.bbmodule.plugin.webview;

/** 
 *  webview的資源
 */
public final class R {

    public static final class id {
        public static final int jalnoren_wa_webview = 0x7f090002;
    }

    public static final class drawable {
        public static final int ic_launcher = 0x7f02000a;
    }

    public static final class layout {
        public static final int jalnoren_webview_activity_main = 0x7f030002;
    }
}
