/*
 * Sends a click to AboutAppActivity.onBackPressed, so the clicked view acts like the back key
 * there.
 */
package ui.more;

import android.view.View;

import com.veltenix.healthInfo.ui.more.AboutAppActivity;

public class AboutAppBackClickListener implements View.OnClickListener {
    public final AboutAppActivity activity;

    public AboutAppBackClickListener(AboutAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
