package ui.more;

import android.view.View;

import com.veltenix.healthInfo.ui.more.NotificationActivity;

/**
 * Sends a click on the back view to the activity's normal back handling.
 */
public class NotificationBackClickListener implements View.OnClickListener {
    public final NotificationActivity activity;

    public NotificationBackClickListener(NotificationActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
