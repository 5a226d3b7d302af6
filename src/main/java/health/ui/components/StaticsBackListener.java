/*
 * Click handler that makes any view it is set on act like the back key for the statistics
 * activity.
 */
package health.ui.components;

import android.view.View;

import com.veltenix.healthInfo.ui.activities.StaticsActivity;

public class StaticsBackListener implements View.OnClickListener {

    public final StaticsActivity activity;

    public StaticsBackListener(StaticsActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
       activity.onBackPressed();
    }
}
