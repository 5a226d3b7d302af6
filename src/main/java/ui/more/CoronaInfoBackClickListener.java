/*
 * Sends a click to CoronaInformationActivity.onBackPressed, so the view it is attached to acts
 * like the back key on that screen.
 */
package ui.more;

import android.view.View;

import com.veltenix.healthInfo.ui.more.CoronaInformationActivity;

public class CoronaInfoBackClickListener implements View.OnClickListener {
    public final CoronaInformationActivity activity;

    public CoronaInfoBackClickListener(CoronaInformationActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
