// Stand-in for the IronSource SDK (not served): ads can't be served here and never fill. Only the members the app calls.
package com.ironsource.mediationsdk.logger;

/** An error the SDK reports: a code and a message. */
public class IronSourceError {
    public static final int ERROR_CODE_NO_ADS_TO_SHOW = 509;

    private final int errorCode;
    private final String errorMessage;

    public IronSourceError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
