/*
 * Takes a successful response, turns it into a string with no parsing and saves it under
 * "nepaliDate" in the "swastha_jankari" preferences, where StaticsListener later reads it for
 * display. Errors are only logged, and onFinish does nothing.
 */
package health.ui.components;

import android.content.Context;
import android.content.SharedPreferences;

import com.veltenix.healthInfo.ui.activities.InformationActivity;

import health.net.ErrorCode;
import health.net.ResponseListener;
import app.util.LogBuilder;

public class InformationResponseListener implements ResponseListener {
    public final InformationActivity activity;

    public InformationResponseListener(InformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int requestCode, Object data) {
        LogBuilder.start("response from server::").append(data.toString()).toString();
        String nepaliDate = data.toString();
        SharedPreferences.Editor editor = activity.getSharedPreferences("swastha_jankari", Context.MODE_PRIVATE).edit();
        editor.putString("nepaliDate", nepaliDate);
        // commit writes synchronously, so the date is stored before onSuccess returns and any
        // later read of the same preferences file sees it.
        editor.commit();
    }

    @Override
    public void onError(int requestCode, ErrorCode errorCode, String descriptionShort, String descriptionLong) {
        LogBuilder.start("server error::").append(errorCode.toString()).toString();
    }

    @Override
    public void onFinish(int requestCode) {

    }
}
