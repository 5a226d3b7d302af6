package com.veltenix.healthInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import app.hospital.list.HospitalAdapter;
import app.hospital.list.HospitalFragment;
import app.hospital.list.PcrHospitalFragment;

import com.veltenix.healthInfo.ui.hospital.HospitalActivity;
import com.veltenix.healthInfo.ui.hospital.HospitalsFragment;

import health.model.DistrictInfo;
import healthapi.HealthApiServer;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HospitalTest {

    private static String first(HospitalAdapter adapter) {
        return adapter == null ? null : adapter.hospitals.get(0).name;
    }

    @Test
    public void threeTabsListHospitalsByTypePageOnDragAndDial() throws Exception {
        HealthApiServer server = TestSupport.start();
        HospitalActivity activity = Robolectric.buildActivity(HospitalActivity.class).setup().get();
        HospitalActivity.HospitalPagerAdapter tabs = (HospitalActivity.HospitalPagerAdapter) activity.viewPager.getAdapter();
        assertEquals(3, activity.tabLayout.getTabCount());
        assertEquals(activity.getString(R.string.hospital_tab_text3), activity.tabLayout.getTabAt(2).getText().toString());

        PcrHospitalFragment pcr = (PcrHospitalFragment) tabs.fragments.get(0);
        HospitalsFragment hospitals = (HospitalsFragment) tabs.fragments.get(1);
        TestSupport.idleUntil(() -> pcr.adapter != null && hospitals.adapter != null);
        assertEquals("Dailekh PCR Lab", first(pcr.adapter));
        assertEquals("Birendranagar Covid Hospital", first(hospitals.adapter));
        assertEquals(5, pcr.adapter.getItemCount());

        TestSupport.drag(pcr.recyclerView);
        TestSupport.idleUntil(() -> pcr.adapter.getItemCount() > 5);
        assertEquals("Dailekh PCR Lab", first(pcr.adapter));
        assertEquals("Surkhet PCR Lab", pcr.adapter.hospitals.get(5).name);
        assertTrue(server.requests().contains("GET /api/hospital/listby?typ=3&pgn=1&oby=ASC"));
        TestSupport.drag(hospitals.recyclerView);
        TestSupport.idleUntil(() -> hospitals.adapter.getItemCount() > 5);
        assertEquals("Birendranagar Covid Hospital", first(hospitals.adapter));
        assertEquals("Salyan Isolation Centre", hospitals.adapter.hospitals.get(5).name);

        activity.viewPager.setCurrentItem(2, false);
        HospitalFragment general = (HospitalFragment) tabs.fragments.get(2);
        TestSupport.idleUntil(() -> general.recyclerView != null && general.recyclerView.findViewHolderForAdapterPosition(2) != null);
        List<DistrictInfo> rows = general.adapter.hospitals;
        assertEquals("Kalikot District Hospital", rows.get(2).name);
        HospitalAdapter.ViewHolder empty = (HospitalAdapter.ViewHolder) general.recyclerView.findViewHolderForAdapterPosition(2);
        assertEquals("N/A", empty.phone.getText().toString());
        HospitalAdapter.ViewHolder row = (HospitalAdapter.ViewHolder) general.recyclerView.findViewHolderForAdapterPosition(0);
        assertEquals(View.VISIBLE, row.phone.getVisibility());
        row.phone.performClick();
        assertEquals("tel:" + row.phone.getText(), TestSupport.nextStarted().getDataString());

        activity.viewPager.setCurrentItem(0, false);
        TestSupport.idleUntil(() -> pcr.recyclerView.findViewHolderForAdapterPosition(0) != null);
    }
}
