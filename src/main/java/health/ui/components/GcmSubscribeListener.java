package health.ui.components;

import android.util.Log;

import com.veltenix.healthInfo.R;
import com.veltenix.healthInfo.ui.activities.InformationActivity;

/**
 * Logs a success or failure message for the subscription task; changes nothing else.
 */
public class GcmSubscribeListener implements b.c.a.b.h.c_2<Void> {

    public final InformationActivity activity;

    public GcmSubscribeListener(InformationActivity activity){
        this.activity = activity;
    }

    @Override
    public void a(b.c.a.b.h.g<Void> task) {
        String msg = activity.getString(R.string.msg_subscribed);
        if (!task.d()) {
            msg = activity.getString(R.string.msg_subscribe_failed);
        }
        Log.d(InformationActivity.TAG, msg);
    }

}
