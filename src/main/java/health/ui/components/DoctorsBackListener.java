/*
 * Click handler that makes any view it is set on act like the back key for the doctor details
 * activity.
 */
package health.ui.components;

import android.view.View;

import com.veltenix.healthInfo.ui.activities.DoctorsDetailsActivity;

public class DoctorsBackListener implements View.OnClickListener {

    public final DoctorsDetailsActivity activity;

    public DoctorsBackListener(DoctorsDetailsActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
