// Stand-in for Firebase Cloud Messaging's push message (firebase-messaging): none arrives here, as FCM can't
// be reached; the type only lets the receivers' signatures compile.
package com.google.firebase.messaging;

public final class RemoteMessage {
}
