// Stand-in for Google Cast (play-services-cast-framework): Cast can't run here.
package com.google.android.gms.cast.framework.media;

/** Settings of the Cast media notification; the app passes none. */
public final class NotificationOptions {
}
