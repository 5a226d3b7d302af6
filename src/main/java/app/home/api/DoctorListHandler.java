/*
 * Converts a JSON array of doctor records into DoctorItem objects, copying name, specialist,
 * mobile, image, email and brief, and sends the finished list to the registered ResponseListener
 * via onSuccess. A JSONException from bad syntax, or from a record that lacks id or one of these
 * keys, produces a single onError with BAD_JSON and no list. An empty array succeeds with an empty
 * list. With no listener set, the result is dropped.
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
import health.model.DoctorItem;

public class DoctorListHandler extends Request {
    /**
     * Copied from the inherited requestType once the Request constructor has run; both callbacks
     * and getRequestType report this copy.
     */
    public int responseType = requestType;
    public ResponseListener callback;

    public DoctorListHandler(Context context) {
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
            List<DoctorItem> doctorList = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                DoctorItem doctorItem = new DoctorItem();
                jsonObject.getString("id");
                doctorItem.name = jsonObject.getString("name");
                doctorItem.speciality = jsonObject.getString("specialist");
                doctorItem.phone = jsonObject.getString("mobile");
                // imageUrl receives the image value exactly as given; no URL checks are made here.
                doctorItem.imageUrl = jsonObject.getString("image");
                doctorItem.email = jsonObject.getString("email");
                doctorItem.brief = jsonObject.getString("brief");
                doctorList.add(doctorItem);
            }
            if (callback != null) {
                callback.onSuccess(responseType, doctorList);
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
