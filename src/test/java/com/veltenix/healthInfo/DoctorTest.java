/*
 * Tests the doctor list screen. The first test checks the first card's texts, waits for its image
 * request, then checks that the call button dials and that the card opens DoctorsDetailsActivity,
 * which, built from that same intent, shows the doctor and dials from its call row. The second
 * test makes the server unreachable and checks that only the progress dialog is cleared and no
 * adapter is set.
 */
package com.veltenix.healthInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import app.ui.main.DoctorAdapter;

import com.veltenix.healthInfo.ui.activities.DoctorsDetailsActivity;
import com.veltenix.healthInfo.ui.activities.ui.main.DoctorActivity;

import healthapi.HealthApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DoctorTest {

    @Test
    public void doctorCardsDialAndOpenTheDetails() {
        HealthApiServer server = TestSupport.start();
        DoctorActivity activity = Robolectric.buildActivity(DoctorActivity.class).setup().get();
        TestSupport.idleUntil(() -> activity.doctorsList.findViewHolderForAdapterPosition(0) != null);
        DoctorAdapter.DoctorViewHolder row =
                (DoctorAdapter.DoctorViewHolder) activity.doctorsList.findViewHolderForAdapterPosition(0);
        assertEquals("Dr. Sita Shahi", row.nameView.getText().toString());
        assertEquals("Physician", row.specializationView.getText().toString());
        assertEquals("9800000001", row.mobileView.getText().toString());
        assertEquals("sita@example.com", row.emailView.getText().toString());
        // The card image is fetched apart from the list, and the wait proves the server received
        // the GET for it.
        TestSupport.idleUntil(() -> server.requests().contains("GET /images/doctor.png"));

        row.callButton.performClick();
        assertEquals("tel:9800000001", TestSupport.nextStarted().getDataString());
        row.cardView.performClick();
        // The captured intent is fed to buildActivity below, so the details screen is tested with
        // exactly the extras the card sends.
        Intent details = TestSupport.nextStarted();
        assertEquals(DoctorsDetailsActivity.class.getName(), details.getComponent().getClassName());

        DoctorsDetailsActivity detailsActivity = Robolectric.buildActivity(DoctorsDetailsActivity.class, details).setup().get();
        assertEquals("Dr. Sita Shahi", detailsActivity.nameText.getText().toString());
        assertEquals("Physician", detailsActivity.specializationText.getText().toString());
        // The brief text is only checked to be non-empty, not matched.
        assertTrue(detailsActivity.detailsText.getText().length() > 0);
        detailsActivity.callLayout.performClick();
        Intent dial = TestSupport.nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:9800000001", dial.getDataString());
    }

    @Test
    public void unreachableServerOnlyClosesTheProgressDialog() throws Exception {
        TestSupport.unreachable();
        // create() alone is enough to start the request and show the dialog, which must already be
        // showing before any later lifecycle step.
        DoctorActivity activity = Robolectric.buildActivity(DoctorActivity.class).create().get();
        assertTrue(activity.progressDialog.isShowing());
        // The field turning null means the dialog was dismissed after the failed connection; both
        // adapters staying null show no list was built.
        TestSupport.idleUntil(() -> activity.progressDialog == null);
        assertNull(activity.adapter);
        assertNull(activity.doctorsList.getAdapter());
    }
}
