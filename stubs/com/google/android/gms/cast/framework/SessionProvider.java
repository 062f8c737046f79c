// Stand-in for Google Cast (play-services-cast-framework): Cast can't run here.
package com.google.android.gms.cast.framework;

/** An extra kind of Cast session; the stand-in registers none. */
public abstract class SessionProvider {
}
