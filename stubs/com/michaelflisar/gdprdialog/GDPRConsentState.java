// Stand-in for the GDPR consent dialog library (MFlisar GDPRDialog, not served here): the consent a user gave.
package com.michaelflisar.gdprdialog;

public final class GDPRConsentState {
    private final GDPRConsent consent;

    GDPRConsentState(GDPRConsent consent) {
        this.consent = consent;
    }

    public GDPRConsent getConsent() {
        return consent;
    }
}
