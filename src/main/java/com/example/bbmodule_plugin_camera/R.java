package com.example.bbmodule_plugin_camera;

public final class R {
	public static final class id {
		public static final int sycameralibrary_imageview_album_animate = 0x7f090009;
		public static final int sycameralibrary_imageview_album_photo = 0x7f090008;
		public static final int sycameralibrary_btn_album_back = 0x7f09000a;
		public static final int sycameralibrary_btn_album_take_picture = 0x7f09000b;
		public static final int sycameralibrary_btn_back = 0x7f090013;
		public static final int sycameralibrary_btn_open_album = 0x7f090014;
		public static final int sycameralibrary_rlayout_album_screenshot = 0x7f090007;
		public static final int sycameralibrary_btn_take_picture = 0x7f090016;
		public static final int sycameralibrary_rlayout_screenshot = 0x7f09000f;
		public static final int sycameralibrary_btn_switch_camera = 0x7f090015;
		public static final int sycameralibrary_btn_check_back = 0x7f09001b;
		public static final int sycameralibrary_btn_check_ok = 0x7f09001c;
		public static final int sycameralibrary_imageview_checked_photo = 0x7f09001a;
		public static final int sycameralibrary_activity_album_photocheck_frame_right = 0x7f09000c;
		public static final int sycameralibrary_activity_album_photocheck_frame_left = 0x7f090005;
		public static final int sycameralibrary_activity_album_photocheck_center = 0x7f090006;
		public static final int sycameralibrary_activity_photocheck_frame_right = 0x7f09001d;
		public static final int sycameralibrary_activity_photocheck_frame_left = 0x7f090018;
		public static final int sycameralibrary_activity_photocheck_center = 0x7f090019;
		public static final int sycameralibrary_activity_camera_center = 0x7f09000e;
		public static final int sycameralibrary_activity_camera_frame_right = 0x7f090017;
		public static final int sycameralibrary_activity_camera_frame_left = 0x7f09000d;
		public static final int sycameralibrary_my_camera_view = 0x7f090010;
		public static final int sycameralibrary_imageview_animate = 0x7f090012;
		public static final int sycameralibrary_imageview_photo = 0x7f090011;
	}
	public static final class layout {
		public static final int sycameralibrary_activity_photocheck = 0x7f030006;
		public static final int sycameralibrary_activity_album_photocheck = 0x7f030004;
		public static final int sycameralibrary_activity_camera = 0x7f030005;
	}
	public static final class drawable {
		public static final int takephoto = 0x7f02005e;
		public static final int sycameralibrary_back = 0x7f020055;
		public static final int sycameralibrary_frame_bottom = 0x7f020059;
		public static final int sycameralibrary_frame_left = 0x7f02005a;
		public static final int sycameralibrary_frame_right = 0x7f02005b;
		public static final int sycameralibrary_frame_top = 0x7f02005c;
		public static final int sycameralibrary_album = 0x7f020054;
		public static final int sycameralibrary_changeit = 0x7f020056;
		public static final int sycameralibrary_changeit_disable = 0x7f020057;
		public static final int sycameralibrary_close = 0x7f020058;
		public static final int sycameralibrary_ok = 0x7f02005d;
	}
	public static final class string {
		public static final int sycameralibrary_loading_title = 0x7f05006c;
		public static final int sycameralibrary_loading_content = 0x7f05006d;
		public static final int sycameralibrary_save_this_photo = 0x7f05006e;
		public static final int sycameralibrary_btn_ok = 0x7f05006f;
		public static final int sycameralibrary_capture_success = 0x7f05006b;
		public static final int sycameralibrary_btn_cancel = 0x7f050070;
	}
	public static final class dimen {
		public static final int activity_vertical_margin = 0x7f080001;
		public static final int activity_horizontal_margin = 0x7f080000;
	}
	public static final class style {
		public static final int AppBaseTheme = 0x7f060000;
		public static final int AppTheme = 0x7f060001;
	}
}
