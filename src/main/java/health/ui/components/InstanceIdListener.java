package health.ui.components;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.veltenix.healthInfo.ui.activities.InformationActivity;

/**
 * On success, stores the token as gcmId, persists it, then registers the device.
 */
public class InstanceIdListener implements b.c.a.b.h.c_2<b.c.b.l.a_2> {
    public final InformationActivity activity;

    public InstanceIdListener(InformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(b.c.a.b.h.g<b.c.b.l.a_2> task) {
        if (!task.d()) {
            Log.w(InformationActivity.TAG, "getInstanceId failed", task.a());
            // On failure gcmId stays unchanged and no registration is attempted.
            return;
        }

        activity.gcmId = ((b.c.b.l.d_2) task.b()).b;

        Log.d(InformationActivity.TAG, activity.gcmId);
        SharedPreferences.Editor editor = activity.getSharedPreferences("swastha_jankari", Context.MODE_PRIVATE).edit();
        editor.putString("gcmId", activity.gcmId);
        editor.commit();
        activity.registerDevice();
    }
}
