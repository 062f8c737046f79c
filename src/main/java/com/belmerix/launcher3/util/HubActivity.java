package com.belmerix.launcher3.util;

import com.belmerix.gdpr.lib.GdprHelper;

import javax.inject.Inject;

/**
 * Base of the launcher's own activities: a reporting activity that also gets the GDPR helper
 * injected.
 */
public class HubActivity extends FirebaseRequestsActivity {

    /**
     * Set by member injection, so it is null until the injector has run on this activity.
     */
    @Inject
    protected GdprHelper gdprHelper;
}
