/*
 * Parses a JSON array of per-district records and hands the resulting list of DoctorDetails
 * objects to the registered ResponseListener through one onSuccess call. The listener must be set
 * with setListener first, or the parsed list is discarded. A JSONException from any element,
 * including one for a missing key, stops parsing and reports BAD_JSON with no partial list.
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
import health.model.DoctorDetails;

public class DistrictCasesHandler extends Request {
    public int responseType = requestType;
    public ResponseListener callback;

    public DistrictCasesHandler(Context context) {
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
            List<DoctorDetails> districtList = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                DoctorDetails district = new DoctorDetails();
                // province is read but not stored; the call still fails the whole response when
                // the key is absent.
                jsonObject.getString("province");
                district.name = jsonObject.getString("title");
                district.speciality = jsonObject.getString("title_np");
                // The DoctorDetails fields serve as slots: email holds male, address holds recover
                // and phone holds death, so readers of this list must look there for those values.
                district.email = jsonObject.getString("male");
                district.address = jsonObject.getString("recover");
                district.phone = jsonObject.getString("death");
                districtList.add(district);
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
