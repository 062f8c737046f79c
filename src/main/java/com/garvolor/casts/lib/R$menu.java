/*
 * Exposes menu resource IDs as int constants that share the 0x7f0f prefix. The class keeps no
 * state.
 */
package com.garvolor.casts.lib;

public final class R$menu {
	public static final int activity_location_select = 0x7f0f0005;
	public static final int crash_detail_menu = 0x7f0f000a;
	public static final int log_main_menu = 0x7f0f000f;
	public static final int podcast_base_fragment_menu;
	public static final int podcast_discover_fragment_menu = 0x7f0f0012;
	public static final int podcast_list_overflow = 0x7f0f0013;
	public static final int podcast_main_activity_menu = 0x7f0f0014;
	public static final int podcasts_bottom_nav_menu;
	public static final int podcasts_bottom_nav_menu_launcher;
	public static final int podcasts_bottom_nav_menu_news;

	static {
		// Because these four are assigned in the static initializer, they are not compile-time
		// constants, so code using them reads them when the class loads rather than inlining them.
		podcast_base_fragment_menu = 0x7f0f0011;
		podcasts_bottom_nav_menu = 0x7f0f0015;
		podcasts_bottom_nav_menu_launcher = 0x7f0f0016;
		podcasts_bottom_nav_menu_news = 0x7f0f0017;
	}

	private R$menu() {
	}
}
