/*
 * Turns a JSON array response into a list of KeyValue pairs and hands it to the listener
 * registered with setListener. onResponse builds the whole list first and then calls onSuccess
 * once. If one bad element throws, the listener gets onError with BAD_JSON and no partial list. If
 * no listener is set, the result is dropped.
 */
package app.home.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import health.net.ErrorCode;
import health.net.Request;
import health.net.ResponseListener;
import health.model.KeyValue;

public class ContactListHandler extends Request {
    /**
     * Copied once from the inherited requestType when this object is built, after the Request
     * constructor has run; onResponse and getRequestType report this copy.
     */
    public int responseType = requestType;
    public ResponseListener callback;

    public ContactListHandler(Context context) {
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
            JSONArray jsonArray = new JSONArray(response);
            List<KeyValue> keyValueList = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                KeyValue emergencyContact = new KeyValue();
                // The id is not stored, but reading it makes the key required: if it is absent,
                // getString throws and the whole response becomes BAD_JSON.
                jsonObject.getString("id");
                emergencyContact.key = jsonObject.getString("title");
                emergencyContact.value = jsonObject.getString("contact");
                keyValueList.add(emergencyContact);
            }
            if (callback != null) {
                callback.onSuccess(responseType, keyValueList);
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
