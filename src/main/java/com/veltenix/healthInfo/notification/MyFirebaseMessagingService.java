package com.veltenix.healthInfo.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import health.db.DatabaseHelper;
import com.veltenix.healthInfo.HomeActivity;
import com.veltenix.healthInfo.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives Firebase Cloud Messaging callbacks. Each data message is saved to the local database
 * and shown as a notification that opens HomeActivity.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.getFrom());

        // Check if message contains a data payload.
        Log.d(TAG, "Message data payload: " + remoteMessage.getData());
        // Only data messages with at least one key are handled. An empty data map gives neither a
        // database row nor a notification.
        if(remoteMessage.getData().size() > 0){
            JSONObject object = new JSONObject(remoteMessage.getData());
            Log.d(TAG,"Notification response : "+remoteMessage.getData());
            try {
                // "title", "message" and "type" are all required. If any is absent, getString
                // throws JSONException, and nothing is stored or shown.
                String title = object.getString("title");
                String body = object.getString("message");
                // The "type" value is not used here. It is passed on as the "type" extra of the
                // launch intent.
                String type = object.getString("type");
                Log.d(TAG,"Message Tittle:::"+title+"Message Notification Body: " + body);
                //displaying notification to device
                showNotification(title,body,type);
            }catch (JSONException e){
                e.printStackTrace();
            }

        }

        // Reads the notification payload, if any; the result is not used.
        remoteMessage.getNotification();
    }

    @Override
    public void onNewToken(String token) {
        // Only the arrival of a token is logged, not its value.
        Log.d(TAG, "Refreshed token received");

        sendRegistrationToServer();
    }

    public void sendRegistrationToServer() {
    }

    public void showNotification(String title,String body,String type){
        Intent intent = new Intent(this, HomeActivity.class);


        //inserting the notification details to database
        DatabaseHelper dbHelper = new DatabaseHelper(this);
        SQLiteDatabase db  = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("notification_title",title);
        values.put("notification_body",body);
        try {
            // An SQLiteException from the insert is printed, and the notification is still built
            // and shown.
            db.insertOrThrow("Notification",null,values);
        }catch (SQLiteException e){
            e.printStackTrace();
        }
        db.close();
        
        intent.putExtra("type",type);
        intent.putExtra("title", title);
        intent.putExtra("body",body);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // All notifications use request code 0, so FLAG_UPDATE_CURRENT puts this message's extras
        // in place of the last one's. FLAG_ONE_SHOT lets the PendingIntent be sent only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

        String channelId = getString(R.string.default_notification_channel_id);
        Uri defaultSoundUri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.drawable.ic_stat_ic_notification)
                        .setContentTitle(title)
                        .setContentText(body)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This runs on every message. Re-creating an existing channel id leaves its importance
            // as it was.
            NotificationChannel channel = new NotificationChannel(channelId,
                    "Channel human readable title",
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        // The fixed ID 0 makes each new notification replace the previous one, so only the latest
        // message stays visible.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
    }


}
