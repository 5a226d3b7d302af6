/*
 * Receives the instance ID task result. On failure it logs a warning with the exception and stops.
 * On success it stores the token in the activity's gcmId field and in the "swastha_jankari"
 * preferences under "gcmId", then calls registerDevice.
 */
package health.ui.components;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.InstanceIdResult;

import com.veltenix.healthInfo.ui.activities.InformationActivity;

public class InstanceIdListener implements OnCompleteListener<InstanceIdResult> {
    public final InformationActivity activity;

    public InstanceIdListener(InformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<InstanceIdResult> task) {
        if (!task.isSuccessful()) {
            Log.w(InformationActivity.TAG, "getInstanceId failed", task.getException());
            return;
        }

        // The field is set and the preference committed before registerDevice is called, so both
        // copies already hold the new token when that call runs.
        activity.gcmId = task.getResult().getToken();

        Log.d(InformationActivity.TAG, activity.gcmId);
        SharedPreferences.Editor editor = activity.getSharedPreferences("swastha_jankari", Context.MODE_PRIVATE).edit();
        editor.putString("gcmId", activity.gcmId);
        editor.commit();
        activity.registerDevice();
    }
}
