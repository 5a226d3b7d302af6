package com.veltenix.healthInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.veltenix.healthInfo.ui.activities.DistrictStaticsActivity;
import com.veltenix.healthInfo.ui.activities.StaticsActivity;

import health.model.DoctorDetails;
import healthapi.HealthApiServer;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StaticsTest {

    @Test
    public void staticsShowsKarnaliNepalAndWorldFiguresAndTheDate() {
        TestSupport.start();
        RuntimeEnvironment.getApplication().getSharedPreferences("swastha_jankari", Context.MODE_PRIVATE)
                .edit().putString("nepaliDate", "२०७७ साउन १७").commit();
        StaticsActivity activity = Robolectric.buildActivity(StaticsActivity.class).setup().get();
        TestSupport.idleUntil(() -> activity.progressDialog == null);
        assertEquals("15230", activity.newTested.getText().toString());
        assertEquals("2841", activity.newAffected.getText().toString());
        assertEquals("17", activity.newDeath.getText().toString());
        assertEquals("912345", activity.testedNepal.getText().toString());
        assertEquals("64122", activity.affectedNepal.getText().toString());
        assertEquals("45398", activity.recoveredNepal.getText().toString());
        assertEquals("419", activity.deadNepal.getText().toString());
        assertEquals("25432109", activity.affectedWorld.getText().toString());
        assertEquals("851234", activity.deadWorld.getText().toString());
        assertEquals("२०७७ साउन १७", activity.nepaliDate.getText().toString());

        activity.districtCard.performClick();
        assertEquals(DistrictStaticsActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
    }

    @Test
    public void unreachableServerClosesTheProgressDialog() {
        TestSupport.unreachable();
        CountDownLatch held = TestSupport.holdRequests();
        StaticsActivity activity = Robolectric.buildActivity(StaticsActivity.class).setup().get();
        assertTrue(activity.progressDialog.isShowing());
        held.countDown();
        TestSupport.idleUntil(() -> activity.progressDialog == null);
    }

    private static String firstDistrict(DistrictStaticsActivity activity) {
        return ((List<DoctorDetails>) activity.adapter.items).get(0).speciality;
    }

    @Test
    public void districtsPageOnDragRefreshOnPullAndSearchByPick() throws Exception {
        HealthApiServer server = TestSupport.start();
        DistrictStaticsActivity activity = Robolectric.buildActivity(DistrictStaticsActivity.class).setup().get();
        TestSupport.idleUntil(() -> activity.adapter != null && activity.districtSpinner.getAdapter() != null);
        assertEquals(5, activity.adapter.getItemCount());
        assertEquals("दैलेख", firstDistrict(activity));
        assertEquals(8, activity.districtSpinner.getAdapter().getCount());
        assertEquals("सुर्खेत", activity.districtSpinner.getAdapter().getItem(1));

        shadowOf(Looper.getMainLooper()).idle();
        TestSupport.drag(activity.recyclerView);
        TestSupport.idleUntil(() -> "मुगु".equals(firstDistrict(activity)));
        assertEquals(1, activity.page);
        assertTrue(server.requests().contains("GET /api/district/listby?pgn=1&oby=ASC"));

        int before = server.requests().size();
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        activity.swipeRefreshLayout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(activity.swipeRefreshLayout)).onRefresh();
        TestSupport.idleUntil(() -> !activity.swipeRefreshLayout.isRefreshing());
        assertEquals("GET /api/district/listby?pgn=1&oby=ASC", server.requests().get(before));

        activity.districtSpinner.setSelection(3);
        TestSupport.idleUntil(() -> "जुम्ला".equals(firstDistrict(activity)));
        assertEquals(1, activity.adapter.getItemCount());
        assertEquals("1", activity.adapter.items.get(0).phone);
        assertFalse(activity.isFinishing());
    }
}
