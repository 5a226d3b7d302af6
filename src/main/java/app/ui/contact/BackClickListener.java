/*
 * Click handler that runs the held contact-screen activity's back action, as if the back key had
 * been pressed.
 */
package app.ui.contact;

import android.view.View;

import com.veltenix.healthInfo.ui.activities.contact.ImportantNumberActivity;

public class BackClickListener implements View.OnClickListener {
    public final ImportantNumberActivity activity;

    public BackClickListener(ImportantNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
