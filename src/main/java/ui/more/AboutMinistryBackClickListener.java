/*
 * Sends a click to AboutMinistryActivity.onBackPressed, so the view it is attached to acts like
 * the back key on that screen.
 */
package ui.more;

import android.view.View;

import com.veltenix.healthInfo.ui.more.AboutMinistryActivity;

public class AboutMinistryBackClickListener implements View.OnClickListener {
    public final AboutMinistryActivity activity;

    public AboutMinistryBackClickListener(AboutMinistryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
