/*
 * Passes the raw registration response text straight to the registered ResponseListener through
 * onSuccess without parsing it, so any body, including an empty one, counts as success.
 */
package app.home.api;

import android.content.Context;

import health.net.ErrorCode;
import health.net.Request;
import health.net.ResponseListener;

public class RegistrationHandler extends Request {
    public final String tag = RegistrationHandler.class.getSimpleName();
    /**
     * Copied from the inherited requestType after the Request constructor runs; onSuccess and
     * getRequestType report this copy.
     */
    public int responseType = requestType;
    public ResponseListener callback;

    public RegistrationHandler(Context context) {
    }

    @Override
    public ResponseListener getListener() {
        return callback;
    }

    @Override
    public void setListener(ResponseListener listener) {
        callback = listener;
    }

    @Override
    public void onResponse(String response) {
        String logMessage = "registration response:::" + response;
        if (callback != null) {
            callback.onSuccess(responseType, response);
        } else if (callback != null) {
            callback.onError(responseType, ErrorCode.UNKNOWN, "", "");
        }
    }

    @Override
    public int getRequestType() {
        return responseType;
    }
}
