// Stand-in for Firebase Cloud Messaging's service (firebase-messaging): FCM can't be reached here, so nothing
// delivers messages or tokens to it from Google; it is a plain service whose callbacks the app overrides.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
