/*
 * Runs when a subscription task finishes and logs one of two string resources under
 * InformationActivity.TAG: the subscribed message on success, the failure message otherwise.
 * Nothing else in the activity changes.
 */
package health.ui.components;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import com.veltenix.healthInfo.R;
import com.veltenix.healthInfo.ui.activities.InformationActivity;

public class GcmSubscribeListener implements OnCompleteListener<Void> {

    public final InformationActivity activity;

    public GcmSubscribeListener(InformationActivity activity){
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Void> task) {
        String msg = activity.getString(R.string.msg_subscribed);
        if (!task.isSuccessful()) {
            msg = activity.getString(R.string.msg_subscribe_failed);
        }
        Log.d(InformationActivity.TAG, msg);
    }

}
