/*
 * Holds the one plurals resource ID, entry 3 of type 0x7F12.
 */
package com.belmerix.spoco;

public final class R$plurals {
    public static final int mtrl_badge_content_description = 2131886083;

    private R$plurals() {
    }
}
