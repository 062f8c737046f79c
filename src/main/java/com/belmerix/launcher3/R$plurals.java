/*
 * Holds one plurals resource identifier, which is resolved together with a quantity.
 */
package com.belmerix.launcher3;

public final class R$plurals {
    public static final int mtrl_badge_content_description = 2131886083;

    private R$plurals() {
    }
}
