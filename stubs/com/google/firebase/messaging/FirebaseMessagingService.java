// Stand-in for Firebase Cloud Messaging, which no registry here serves: a service whose subclasses receive
// messages and tokens; nothing here delivers them, so a test calls the methods itself.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }
}
