/*
 * Forwards a tap to the given HospitalActivity's onBackPressed, so a back control in the layout
 * acts like the system back key.
 */
package app.hospital.list;

import android.view.View;

import com.veltenix.healthInfo.ui.hospital.HospitalActivity;

public class HospitalBackClickListener implements View.OnClickListener {
    public final HospitalActivity hospitalActivity;

    public HospitalBackClickListener(HospitalActivity hospitalActivity) {
        this.hospitalActivity = hospitalActivity;
    }

    @Override
    public void onClick(View v) {
        hospitalActivity.onBackPressed();
    }
}
