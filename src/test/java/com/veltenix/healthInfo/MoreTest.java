package com.veltenix.healthInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.veltenix.healthInfo.ui.activities.WebViewActivity;
import com.veltenix.healthInfo.ui.activities.contact.ImportantNumberActivity;
import com.veltenix.healthInfo.ui.more.AboutAppActivity;
import com.veltenix.healthInfo.ui.more.AboutMinistryActivity;
import com.veltenix.healthInfo.ui.more.CoronaInformationActivity;
import com.veltenix.healthInfo.ui.more.NotificationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ui.more.MoreFragment;

@RunWith(RobolectricTestRunner.class)
public class MoreTest {

    private static MoreFragment more() {
        TestSupport.start();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        activity.bottomNavigation.setSelectedItemId(R.id.navigation_more);
        shadowOf(Looper.getMainLooper()).idle();
        return (MoreFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static String started() {
        return TestSupport.nextStarted().getComponent().getClassName();
    }

    @Test
    public void cardsOpenTheirScreens() {
        MoreFragment more = more();
        more.numbersCard.performClick();
        assertEquals(ImportantNumberActivity.class.getName(), started());
        more.informationCard.performClick();
        assertEquals(CoronaInformationActivity.class.getName(), started());
        more.notificationCard.performClick();
        assertEquals(NotificationActivity.class.getName(), started());
        more.ministryCard.performClick();
        assertEquals(AboutMinistryActivity.class.getName(), started());
        more.appCard.performClick();
        assertEquals(AboutAppActivity.class.getName(), started());
    }

    @Test
    public void withoutNetworkTheInformationCardShowsTheSnackbar() {
        MoreFragment more = more();
        shadowOf((ConnectivityManager) more.getContext().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        more.informationCard.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(TestSupport.nextStarted());
        assertTrue(TestSupport.showsText(more.getActivity().getWindow().getDecorView(), more.getString(R.string.no_internet)));
    }

    @Test
    public void ministryReadDetailsOpensTheMinistryPage() {
        TestSupport.start();
        AboutMinistryActivity activity = Robolectric.buildActivity(AboutMinistryActivity.class).setup().get();
        activity.detailsView.performClick();
        Intent page = TestSupport.nextStarted();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        assertEquals("http://ministry.example/index.php/introduction", shadowOf(web.webView).getLastLoadedUrl());
    }
}
