package com.belmerix.launcher3.util;

/**
 * Base of the launcher's Hilt screens (minimal version written by core-home for the home screen;
 * core-app's fuller version, with the injected GDPR helper, replaces it).
 */
public class HubActivity extends FirebaseRequestsActivity {
}
