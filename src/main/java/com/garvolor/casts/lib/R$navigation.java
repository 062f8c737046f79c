/*
 * Exposes navigation graph resource IDs as int constants under the 0x7f11 prefix.
 */
package com.garvolor.casts.lib;

public final class R$navigation {
	public static final int podcast_nav_graph_default = 0x7f110000;
	public static final int podcast_nav_graph_launcher = 0x7f110001;
	public static final int podcast_nav_graph_news = 0x7f110002;
	public static final int podcast_navigation_discover;
	public static final int podcast_navigation_home;
	public static final int podcast_navigation_news;
	public static final int podcast_navigation_settings;

	static {
		// Because they are assigned in the static initializer, these four are not compile-time
		// constants, so callers read them at run time.
		podcast_navigation_discover = 0x7f110003;
		podcast_navigation_home = 0x7f110004;
		podcast_navigation_news = 0x7f110005;
		podcast_navigation_settings = 0x7f110006;
	}

	private R$navigation() {
	}
}
