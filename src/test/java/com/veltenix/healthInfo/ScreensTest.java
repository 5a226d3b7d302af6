package com.veltenix.healthInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.widget.Toolbar;

import com.veltenix.healthInfo.ui.activities.DistrictStaticsActivity;
import com.veltenix.healthInfo.ui.activities.DoctorsDetailsActivity;
import com.veltenix.healthInfo.ui.activities.StaticsActivity;
import com.veltenix.healthInfo.ui.activities.StaySafeActivity;
import com.veltenix.healthInfo.ui.activities.WebViewActivity;
import com.veltenix.healthInfo.ui.activities.contact.ImportantNumberActivity;
import com.veltenix.healthInfo.ui.activities.ui.main.DoctorActivity;
import com.veltenix.healthInfo.ui.home.MesageDetailActivity;
import com.veltenix.healthInfo.ui.hospital.HospitalActivity;
import com.veltenix.healthInfo.ui.more.AboutAppActivity;
import com.veltenix.healthInfo.ui.more.AboutMinistryActivity;
import com.veltenix.healthInfo.ui.more.CoronaInformationActivity;
import com.veltenix.healthInfo.ui.more.NotificationActivity;
import com.veltenix.healthInfo.ui.news.NewsDetailsActivity;

import healthapi.HealthApiServer;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import health.ui.components.SafeAdapter;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void toolbarBackArrowLeavesEveryScreen() {
        TestSupport.start();
        Intent page = new Intent().putExtra("externalURl", "http://ministry.example/");
        Intent message = new Intent().putExtra("name", "N").putExtra("image", "http://127.0.0.1:1/images/m.png");
        for (Class<? extends Activity> screen : List.of(DistrictStaticsActivity.class, DoctorsDetailsActivity.class,
                StaticsActivity.class, WebViewActivity.class, ImportantNumberActivity.class, DoctorActivity.class,
                MesageDetailActivity.class, HospitalActivity.class, AboutAppActivity.class, AboutMinistryActivity.class,
                CoronaInformationActivity.class, NotificationActivity.class, NewsDetailsActivity.class)) {
            Intent intent = screen == MesageDetailActivity.class ? message : page;
            Activity activity = Robolectric.buildActivity(screen, new Intent(intent).setClass(
                    RuntimeEnvironment.getApplication(), screen)).setup().get();
            TestSupport.clickToolbarBack((Toolbar) activity.findViewById(R.id.toolbar));
            assertTrue(screen.getSimpleName(), activity.isFinishing());
        }
    }

    @Test
    public void staySafeListsSevenAdviceRowsAndSkipGoesHome() {
        StaySafeActivity activity = Robolectric.buildActivity(StaySafeActivity.class).setup().get();
        assertEquals(7, activity.adapter.getItemCount());
        SafeAdapter.SafeViewHolder row = (SafeAdapter.SafeViewHolder) activity.recyclerView.findViewHolderForAdapterPosition(0);
        assertEquals(activity.getString(R.string.solution_one_title), row.titleView.getText().toString());
        assertEquals(activity.getString(R.string.solution_one), row.descriptionView.getText().toString());
        activity.skipButton.performClick();
        assertEquals(HomeActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
    }

    @Test
    public void messageDetailShowsTheTextsAndTheImage() {
        HealthApiServer server = TestSupport.start();
        Intent intent = new Intent().putExtra("name", "Dr. Maya Budha").putExtra("designation", "Director")
                .putExtra("message", "Stay safe.").putExtra("image", server.base() + "/images/message.png");
        MesageDetailActivity activity = Robolectric.buildActivity(MesageDetailActivity.class,
                intent.setClass(RuntimeEnvironment.getApplication(), MesageDetailActivity.class)).setup().get();
        assertEquals("Dr. Maya Budha", activity.nameText.getText().toString());
        assertEquals("Director", activity.designationText.getText().toString());
        assertEquals("Stay safe.", activity.messageText.getText().toString());
        TestSupport.idleUntil(() -> server.requests().contains("GET /images/message.png"));
    }
}
