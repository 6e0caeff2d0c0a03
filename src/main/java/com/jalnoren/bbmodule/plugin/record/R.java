package com.jalnoren.bbmodule.plugin.record;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
	public static final class dimen {
		public static final int activity_horizontal_margin=0x7f080000;
		public static final int activity_vertical_margin=0x7f080001;
	}
	public static final class layout {
		public static final int jalnoren_soundrecorder_library_activity_main=0x7f030000;
	}
	public static final class string {
		public static final int jalnoren_soundrecorder_library_action_settings=0x7f050072;
		public static final int jalnoren_soundrecorder_library_app_name=0x7f050071;
		public static final int jalnoren_soundrecorder_library_hello_world=0x7f050073;
	}
	public static final class style {
		public static final int AppBaseTheme=0x7f060000;
		public static final int AppTheme=0x7f060001;
	}
}
