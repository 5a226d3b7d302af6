/*
 * Parses a JSON array of district records into Message objects and passes the list to the
 * registered ResponseListener with one onSuccess call. Parsing is all or nothing: a malformed
 * array or a missing key in any element sends BAD_JSON through onError instead. If no listener is
 * set, the result is dropped.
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
import health.model.Message;

public class DistrictListHandler extends Request {
    /**
     * Copied from the inherited requestType after the Request constructor runs; both callbacks and
     * getRequestType report this copy.
     */
    public int responseType = requestType;
    public ResponseListener callback;

    public DistrictListHandler(Context context) {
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
            List<Message> districtList = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                Message message = new Message();
                // title takes the record's id and description takes title_np; province and the
                // plain title are read only so that their presence is required.
                message.title = jsonObject.getString("id");
                jsonObject.getString("province");
                jsonObject.getString("title");
                message.description = jsonObject.getString("title_np");
                districtList.add(message);
            }
            if (callback != null) {
                callback.onSuccess(responseType, districtList);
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
