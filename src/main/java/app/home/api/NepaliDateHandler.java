/*
 * Reads a single JSON object response and delivers its npdate string to the registered
 * ResponseListener via onSuccess. If the text is not a JSON object or npdate is missing, onError
 * reports BAD_JSON instead. With no listener set, nothing is delivered.
 */
package app.home.api;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import health.net.ErrorCode;
import health.net.Request;
import health.net.ResponseListener;

public class NepaliDateHandler extends Request {
    public int responseType = requestType;
    public ResponseListener callback;

    public NepaliDateHandler(Context context) {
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

        try {
            JSONObject jsonObject = new JSONObject(response);
            // Unlike the list handlers, this handler's success payload is a single String rather
            // than a List.
            String npDate = jsonObject.getString("npdate");


            if (callback != null) {
                callback.onSuccess(responseType, npDate);
            } else if (callback != null) {
                callback.onError(responseType, ErrorCode.UNKNOWN, "", "");
            }
        } catch (JSONException e) {
            // Malformed input or a missing key reaches the listener as BAD_JSON.
            e.printStackTrace();
            if (callback != null) {
                callback.onError(responseType, ErrorCode.BAD_JSON, "", "");
            }
        }

    }

    @Override
    public int getRequestType() {
        return responseType;
    }
}
