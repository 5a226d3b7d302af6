/*
 * Tests the three-tab corona information screen against TestSupport's server. The first test reads
 * the loaded symptom and precaution lists, waits for the symptom image request, then moves to the
 * dial tab and checks that a hotline tap dials. The second holds all requests on a latch, destroys
 * the activity while both progress dialogs show, then releases the replies and checks nothing was
 * bound from them.
 */
package com.veltenix.healthInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.ProgressDialog;

import app.ui.main.DialFragment;
import app.ui.main.InformationAdapter;
import app.ui.main.PrecautionFragment;
import app.ui.main.SymptomFragment;

import com.veltenix.healthInfo.ui.more.CoronaInformationActivity;

import healthapi.HealthApiServer;

import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CoronaInformationTest {

    @Test
    public void tabsListSymptomsPrecautionsAndDialHotlines() {
        HealthApiServer server = TestSupport.start();
        CoronaInformationActivity activity = Robolectric.buildActivity(CoronaInformationActivity.class).setup().get();
        CoronaInformationActivity.CoronaPagerAdapter tabs =
                (CoronaInformationActivity.CoronaPagerAdapter) activity.viewPager.getAdapter();
        assertEquals(activity.getString(R.string.tab_text_2), activity.tabLayout.getTabAt(1).getText().toString());
        SymptomFragment symptoms = (SymptomFragment) tabs.fragments.get(0);
        PrecautionFragment precautions = (PrecautionFragment) tabs.fragments.get(1);
        // Both conditions are needed since the two fragments load on their own; the precaution
        // list is read through its adapter.
        TestSupport.idleUntil(() -> symptoms.recyclerView.findViewHolderForAdapterPosition(0) != null
                && precautions.adapter != null);
        InformationAdapter.InformationViewHolder row =
                (InformationAdapter.InformationViewHolder) symptoms.recyclerView.findViewHolderForAdapterPosition(0);
        assertEquals("Fever", row.titleView.getText().toString());
        assertEquals("High body temperature.", row.descriptionView.getText().toString());
        assertEquals("Wash hands", precautions.adapter.items.get(0).name);
        // The image loads separately from the list reply, so the test waits until the server has
        // logged the GET for the symptom image.
        TestSupport.idleUntil(() -> server.requests().contains("GET /images/symptom.png"));

        // With the pager's default off-screen limit of one page, the third tab's view isn't made
        // until the pager moves to it, so numberOneText stays null until then.
        activity.viewPager.setCurrentItem(2);
        TestSupport.idleUntil(() -> ((DialFragment) tabs.fragments.get(2)).numberOneText != null);
        DialFragment dial = (DialFragment) tabs.fragments.get(2);
        assertEquals(activity.getString(R.string.phone_number_one), dial.numberOneText.getText().toString());
        dial.numberTwoLayout.performClick();
        assertEquals("tel:" + activity.getString(R.string.phone_number_two), TestSupport.nextStarted().getDataString());
    }

    @Test
    public void leavingBeforeTheAnswersCloseTheDialogsAndDropsTheAnswers() {
        TestSupport.start();
        // Replies are kept back until this latch is counted down, so the activity can be torn down
        // while both requests are still in flight.
        CountDownLatch held = TestSupport.holdRequests();
        ActivityController<CoronaInformationActivity> screen = Robolectric.buildActivity(CoronaInformationActivity.class).setup();
        CoronaInformationActivity.CoronaPagerAdapter tabs =
                (CoronaInformationActivity.CoronaPagerAdapter) screen.get().viewPager.getAdapter();
        SymptomFragment symptoms = (SymptomFragment) tabs.fragments.get(0);
        PrecautionFragment precautions = (PrecautionFragment) tabs.fragments.get(1);
        ProgressDialog symptomsDialog = symptoms.progressDialog;
        ProgressDialog precautionsDialog = precautions.progressDialog;
        assertTrue(symptomsDialog.isShowing() && precautionsDialog.isShowing());

        // Destroying the screen must dismiss both dialogs even though no reply has arrived yet.
        screen.pause().stop().destroy();
        assertFalse(symptomsDialog.isShowing() || precautionsDialog.isShowing());
        held.countDown();
        // The released replies are awaited before the checks, so any late callback has already
        // run; adapters still null show the answers were dropped.
        TestSupport.idleUntilRequestsDone();
        assertNull(symptoms.adapter);
        assertNull(precautions.adapter);
    }
}
