package com.veltenix.healthInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.veltenix.healthInfo.ui.activities.InformationActivity;
import com.veltenix.healthInfo.ui.activities.StaySafeActivity;

import healthapi.HealthApiServer;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class IntroTest {

    @Test
    public void firstLaunchShowsFirstSymptomSlide() {
        TestSupport.start();
        InformationActivity activity = Robolectric.buildActivity(InformationActivity.class).setup().get();
        TextView title = activity.viewPager.getChildAt(0).findViewById(R.id.intro_title);
        assertEquals(activity.getString(R.string.symptom_one_tittle), title.getText().toString());
        assertEquals(0, activity.viewPager.getCurrentItem());
    }

    @Test
    public void getStartedSavesTheIntroAndTheDialogLeadsOn() {
        TestSupport.start();
        InformationActivity activity = Robolectric.buildActivity(InformationActivity.class).setup().get();
        activity.nextButton.performClick();
        assertEquals(View.INVISIBLE, activity.getStartedButton.getVisibility());
        activity.nextButton.performClick();
        assertEquals(2, activity.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, activity.getStartedButton.getVisibility());

        activity.getStartedButton.performClick();
        assertTrue(activity.getSharedPreferences("myPrefs", Context.MODE_PRIVATE).getBoolean("isIntroOpnend", false));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(HomeActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
        assertFalse(activity.isFinishing());
        activity.showStaySafeDialog();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(StaySafeActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void skipAndTabChangeReachTheLastSlide() {
        TestSupport.start();
        InformationActivity activity = Robolectric.buildActivity(InformationActivity.class).setup().get();
        activity.tabLayout.getTabAt(2).select();
        assertEquals(View.VISIBLE, activity.getStartedButton.getVisibility());

        activity = Robolectric.buildActivity(InformationActivity.class).setup().get();
        activity.skipText.performClick();
        assertEquals(2, activity.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, activity.getStartedButton.getVisibility());
    }

    @Test
    public void laterLaunchGoesStraightHome() {
        TestSupport.start();
        RuntimeEnvironment.getApplication().getSharedPreferences("myPrefs", Context.MODE_PRIVATE)
                .edit().putBoolean("isIntroOpnend", true).commit();
        InformationActivity activity = Robolectric.buildActivity(InformationActivity.class).setup().get();
        assertEquals(HomeActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void launchSavesTheDateAndRegistersTheDevice() {
        HealthApiServer server = TestSupport.start();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-7");
        InformationActivity activity = Robolectric.buildActivity(InformationActivity.class).setup().get();
        SharedPreferences prefs = activity.getSharedPreferences("swastha_jankari", Context.MODE_PRIVATE);
        TestSupport.idleUntil(() -> prefs.contains("nepaliDate") && server.registrations().stream()
                .anyMatch(r -> "device-7".equals(r.get("deviceid"))));
        assertEquals("२०७७ साउन १७", prefs.getString("nepaliDate", null));
        Map<String, String> registration = server.registrations().stream()
                .filter(r -> "device-7".equals(r.get("deviceid"))).findFirst().get();
        assertEquals("android", registration.get("devicetype"));
        assertEquals(prefs.getString("gcmId", null), registration.get("gcmId"));
        assertTrue(registration.get("gcmId").length() > 0);
    }
}
