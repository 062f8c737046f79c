/*
 * Holds one plurals resource ID as a compile-time int constant.
 */
package com.belmerix.launcher3.games;

public final class R$plurals {
    public static final int mtrl_badge_content_description = 2131886083;

    private R$plurals() {
    }
}
