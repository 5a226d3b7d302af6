package com.veltenix.healthInfo;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.veltenix.healthInfo.ui.activities.InformationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IntroTest {

    @Test
    public void firstLaunchShowsFirstSymptomSlide() {
        TestServer.start();
        InformationActivity activity = Robolectric.buildActivity(InformationActivity.class).setup().get();
        TextView title = activity.viewPager.getChildAt(0).findViewById(R.id.intro_title);
        assertEquals(activity.getString(R.string.symptom_one_tittle), title.getText().toString());
        assertEquals(0, activity.viewPager.getCurrentItem());
    }
}
