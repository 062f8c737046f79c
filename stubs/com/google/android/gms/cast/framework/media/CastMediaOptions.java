// Stand-in for Google Cast (play-services-cast-framework): Cast can't run here. Only the members the app calls.
package com.google.android.gms.cast.framework.media;

/** Media session and notification settings of a Cast session. */
public final class CastMediaOptions {
    private final boolean mediaSessionEnabled;
    private final NotificationOptions notificationOptions;

    private CastMediaOptions(boolean mediaSessionEnabled, NotificationOptions notificationOptions) {
        this.mediaSessionEnabled = mediaSessionEnabled;
        this.notificationOptions = notificationOptions;
    }

    public static final class Builder {
        private boolean mediaSessionEnabled = true;
        private NotificationOptions notificationOptions;

        public Builder setMediaSessionEnabled(boolean enabled) {
            mediaSessionEnabled = enabled;
            return this;
        }

        public Builder setNotificationOptions(NotificationOptions options) {
            notificationOptions = options;
            return this;
        }

        public CastMediaOptions build() {
            return new CastMediaOptions(mediaSessionEnabled, notificationOptions);
        }
    }
}
