/*
 * Tests the home activity: the home fragment's Karnali figures and cards, behaviour with an
 * unreachable server or no active network, switching screens from the bottom bar, and pressing
 * back twice to leave. shown() runs the main looper's pending work before reading the fragment in
 * the container, since fragment transactions are posted rather than applied at once. Screens that
 * are separate activities are checked through the intent TestSupport.nextStarted records, not by
 * opening them.
 */
package com.veltenix.healthInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import app.home.listener.CallBottomSheetFragment;

import com.veltenix.healthInfo.ui.activities.StaticsActivity;
import com.veltenix.healthInfo.ui.activities.ui.main.DoctorActivity;
import com.veltenix.healthInfo.ui.home.HomeFragment;
import com.veltenix.healthInfo.ui.hospital.HospitalActivity;
import com.veltenix.healthInfo.ui.news.NewsFragment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import ui.more.MoreFragment;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private static Fragment shown(HomeActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void homeShowsKarnaliFiguresAndItsCardsOpenTheirScreens() {
        TestSupport.start();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeFragment home = (HomeFragment) shown(activity);
        // The figures arrive asynchronously, so the wait is on the affected count being filled
        // before all three are compared with the server's data.
        TestSupport.idleUntil(() -> home.newAffectedText.getText().length() > 0);
        assertEquals("2841", home.newAffectedText.getText().toString());
        assertEquals("1976", home.recoveredText.getText().toString());
        assertEquals("17", home.deadText.getText().toString());

        // The statistics and doctor cards each start an activity, checked by the class name in the
        // recorded intent.
        home.staticsCard.performClick();
        assertEquals(StaticsActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
        home.sendCard.performClick();
        assertEquals(DoctorActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());

        // The call card shows a bottom sheet; idling the looper adds it, and it is then found by
        // type among the fragment manager's fragments.
        home.callCard.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CallBottomSheetFragment sheet = (CallBottomSheetFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CallBottomSheetFragment).findFirst().get();
        assertEquals(activity.getString(R.string.phone_number_three), sheet.numberThreeText.getText().toString());
        sheet.numberTwoLayout.performClick();
        Intent dial = TestSupport.nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + activity.getString(R.string.phone_number_two), dial.getDataString());
    }

    @Test
    public void unreachableServerIsToldAndStatisticsStillOpen() {
        // With the server unreachable, the no_internet text must appear somewhere in the window,
        // and the statistics card must still open without data.
        TestSupport.unreachable();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeFragment home = (HomeFragment) shown(activity);
        TestSupport.idleUntil(() -> TestSupport.showsText(activity.getWindow().getDecorView(), activity.getString(R.string.no_internet)));
        home.staticsCard.performClick();
        assertEquals(StaticsActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
    }

    @Test
    public void bottomBarSwitchesScreens() {
        TestSupport.start();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // News and More replace the fragment in the container, and Home brings the home fragment
        // back.
        activity.bottomNavigation.setSelectedItemId(R.id.navigation_news);
        assertTrue(shown(activity) instanceof NewsFragment);
        activity.bottomNavigation.setSelectedItemId(R.id.navigation_more);
        assertTrue(shown(activity) instanceof MoreFragment);
        activity.bottomNavigation.setSelectedItemId(R.id.navigation_home);
        assertTrue(shown(activity) instanceof HomeFragment);
        // Hospital is its own activity, so selecting it starts one instead of swapping the
        // fragment.
        activity.bottomNavigation.setSelectedItemId(R.id.navigation_hospital);
        assertEquals(HospitalActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
    }

    @Test
    public void withoutNetworkNewsAndHospitalShowTheSnackbar() {
        TestSupport.start();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Clearing the active network info is the state ApiClient.isNetworkAvailable reports as
        // false.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        activity.bottomNavigation.setSelectedItemId(R.id.navigation_news);
        activity.bottomNavigation.setSelectedItemId(R.id.navigation_hospital);
        // The second snackbar takes the first one's place once that has slid out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Neither selection leaves home: the news fragment is not shown and no hospital activity
        // starts.
        assertTrue(shown(activity) instanceof HomeFragment);
        assertNull(TestSupport.nextStarted());
        assertTrue(TestSupport.showsText(activity.getWindow().getDecorView(), activity.getString(R.string.no_internet)));
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        TestSupport.start();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The first press only shows the exit toast and keeps the activity.
        activity.onBackPressed();
        assertEquals(activity.getString(R.string.exit_message), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // After exactly 2000 ms the next press falls outside the window and only warns again; the
        // press right after that comes within the window and finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
