/*
 * Parses a JSON array of records into ContactInfo objects and delivers the list to the registered
 * ResponseListener in one onSuccess call. A syntax error or any missing key becomes onError with
 * BAD_JSON and no partial list. With no listener set, nothing is delivered.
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
import health.model.ContactInfo;

public class HealthInfoHandler extends Request {
    /**
     * Copied from requestType after the Request constructor runs, and reported by getRequestType.
     */
    public int responseType = requestType;
    public ResponseListener callback;

    public HealthInfoHandler(Context context) {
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
            List<ContactInfo> infoList = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                ContactInfo info = new ContactInfo();
                // id is only read, which still makes it required in every record.
                jsonObject.getString("id");
                info.name = jsonObject.getString("title");
                // The ContactInfo slots are reused: phone holds brief and address holds image, so
                // consumers of this list find those values there.
                info.phone = jsonObject.getString("brief");
                info.address = jsonObject.getString("image");
                infoList.add(info);
            }
            if (callback != null) {
                callback.onSuccess(responseType, infoList);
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
