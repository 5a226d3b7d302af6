// Stand-in for Google's push service (Firebase Cloud Messaging): the service that push messages
// and new tokens are handed to. Nothing here receives pushes; a caller hands messages in.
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
