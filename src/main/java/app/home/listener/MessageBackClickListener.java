/*
 * Forwards a tap to the given MesageDetailActivity's onBackPressed, so a back control in the
 * layout acts like the system back key.
 */
package app.home.listener;

import android.view.View;

import com.veltenix.healthInfo.ui.home.MesageDetailActivity;

public class MessageBackClickListener implements View.OnClickListener {
    public final MesageDetailActivity messageActivity;

    public MessageBackClickListener(MesageDetailActivity messageActivity) {
        this.messageActivity = messageActivity;
    }

    @Override
    public void onClick(View v) {
        messageActivity.onBackPressed();
    }
}
