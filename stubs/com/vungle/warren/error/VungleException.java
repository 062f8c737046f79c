// Stand-in for the Vungle SDK (not served): ads can't be served here and never fill. Only the members the app calls.
package com.vungle.warren.error;

public class VungleException extends Exception {
    public static final int NO_SERVE = 1;

    private final int code;

    public VungleException(int code) {
        super("Vungle error " + code + ": no ads can be served here");
        this.code = code;
    }
}
