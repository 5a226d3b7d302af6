package com.veltenix.healthInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import com.google.firebase.messaging.RemoteMessage;
import com.veltenix.healthInfo.notification.MyFirebaseMessagingService;
import com.veltenix.healthInfo.ui.more.NotificationActivity;

import health.db.DatabaseHelper;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ui.more.NotificationAdapter;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void dataMessageIsSavedShownAndListed() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage("health_care_topic",
                Map.of("title", "Clinic open", "message", "The fever clinic opens at 10.", "type", "news")));

        Notification shown = shadowOf(notifications()).getNotification(0);
        assertEquals("Clinic open", shadowOf(shown).getContentTitle().toString());
        Intent opens = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(HomeActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals("news", opens.getStringExtra("type"));
        assertEquals("The fever clinic opens at 10.", opens.getStringExtra("body"));

        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        assertEquals(View.GONE, activity.emptyView.getVisibility());
        NotificationAdapter.NotificationViewHolder row =
                (NotificationAdapter.NotificationViewHolder) activity.notificationList.findViewHolderForAdapterPosition(0);
        assertEquals("Clinic open", row.titleText.getText().toString());
        assertEquals("The fever clinic opens at 10.", row.descText.getText().toString());
        assertNotNull(row.titleText.getTypeface());
    }

    @Test
    public void aLaterMessageOpensWithItsOwnExtras() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage("health_care_topic",
                Map.of("title", "Clinic open", "message", "The fever clinic opens at 10.", "type", "news")));
        service.onMessageReceived(new RemoteMessage("health_care_topic",
                Map.of("title", "Clinic closed", "message", "The fever clinic is closed today.", "type", "hospital")));

        Intent opens = shadowOf(shadowOf(notifications()).getNotification(0).contentIntent).getSavedIntent();
        assertEquals("Clinic closed", opens.getStringExtra("title"));
        assertEquals("hospital", opens.getStringExtra("type"));
    }

    @Test
    public void upgradeRecreatesTheNotificationTable() {
        DatabaseHelper helper = new DatabaseHelper(RuntimeEnvironment.getApplication());
        SQLiteDatabase db = helper.getWritableDatabase();
        helper.onUpgrade(db, 1, 2);
        assertEquals(0, DatabaseUtils.queryNumEntries(db, "Notification"));
        db.close();
    }

    @Test
    public void messageMissingAKeyIsNeitherSavedNorShown() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage("health_care_topic", Map.of("title", "No body", "type", "news")));
        assertTrue(shadowOf(notifications()).getAllNotifications().isEmpty());

        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.emptyView.getVisibility());
        assertNull(activity.notificationList.getAdapter());
    }
}
