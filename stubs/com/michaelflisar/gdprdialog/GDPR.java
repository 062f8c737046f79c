// Stand-in for the GDPR consent dialog library (MFlisar GDPRDialog, not served here): no consent dialog is shown,
// so the stored consent stays unknown until one is given.
package com.michaelflisar.gdprdialog;

import android.content.Context;

public final class GDPR {
    private static final GDPR INSTANCE = new GDPR();

    private Context context;
    private IGDPRLogger logger;

    private GDPR() {
    }

    public static GDPR getInstance() {
        return INSTANCE;
    }

    public boolean isInitialised() {
        return context != null;
    }

    public GDPR init(Context context) {
        this.context = context.getApplicationContext();
        return this;
    }

    public GDPR setLogger(IGDPRLogger logger) {
        this.logger = logger;
        return this;
    }

    /** The consent given so far, kept in the app's preferences. */
    public GDPRConsentState getConsentState() {
        if (context == null) {
            throw new IllegalStateException("GDPR is not initialised");
        }
        String stored = context.getSharedPreferences("gdpr", Context.MODE_PRIVATE)
                .getString("consent", GDPRConsent.UNKNOWN.name());
        if (logger != null) {
            logger.debug("GDPR", "consent: " + stored);
        }
        return new GDPRConsentState(GDPRConsent.valueOf(stored));
    }

    public interface IGDPRLogger {
        void debug(String tag, String info);

        void error(String tag, String msg, Throwable tr);
    }
}
