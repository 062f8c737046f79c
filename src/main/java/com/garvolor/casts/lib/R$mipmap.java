/*
 * Exposes launcher and app icon resource IDs as int constants that share the 0x7f10 prefix. These
 * include round variants and background and foreground layers.
 */
package com.garvolor.casts.lib;

public final class R$mipmap {
	public static final int ic_launcher = 0x7f100000;
	public static final int ic_launcher_background = 0x7f100001;
	public static final int ic_launcher_default_package = 0x7f100002;
	public static final int ic_launcher_default_package_round = 0x7f100003;
	public static final int ic_launcher_foreground = 0x7f100004;
	public static final int ic_launcher_round = 0x7f100012;
	public static final int podcasts_ic_app = 0x7f100021;
	public static final int podcasts_ic_app_background = 0x7f100022;
	public static final int podcasts_ic_app_round = 0x7f100023;

	/**
	 * Private, so no instance can be made.
	 */
	private R$mipmap() {
	}
}
