/*
 * Click handler that makes any view it is set on act like the back key for the district statistics
 * activity.
 */
package health.ui.components;

import android.view.View;

import com.veltenix.healthInfo.ui.activities.DistrictStaticsActivity;

public class DistrictBackListener implements View.OnClickListener {

    public final DistrictStaticsActivity activity;

    public DistrictBackListener(DistrictStaticsActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
