/*
 * Click handler that runs the held doctor-list activity's back action, as if the back key had been
 * pressed.
 */
package app.ui.main;

import android.view.View;

import com.veltenix.healthInfo.ui.activities.ui.main.DoctorActivity;

public class DoctorBackClickListener implements View.OnClickListener {
    public final DoctorActivity activity;

    public DoctorBackClickListener(DoctorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
