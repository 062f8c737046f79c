/*
 * Exposes IDs of plural string resources, whose text varies with a quantity, as int constants.
 */
package com.garvolor.casts.lib;

public final class R$plurals {
	public static final int exo_controls_fastforward_by_amount_description = 0x7f120000;
	public static final int exo_controls_rewind_by_amount_description = 0x7f120001;
	public static final int mtrl_badge_content_description = 0x7f120003;

	private R$plurals() {
	}
}
