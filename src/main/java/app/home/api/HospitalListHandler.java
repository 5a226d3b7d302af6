/*
 * Parses a JSON array of hospital records into DistrictInfo objects and passes the list to the
 * registered ResponseListener once every record has parsed. Only title, brief and address are
 * kept, in name, population and code respectively. id, hospital_type, image, latitudes and
 * longitudes are read and dropped. Because every key that is read is required, a record missing
 * any of these eight keys aborts the whole list with BAD_JSON.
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
import health.model.DistrictInfo;

public class HospitalListHandler extends Request {
    /**
     * Copied from the inherited requestType after the Request constructor runs; both callbacks and
     * getRequestType report this copy.
     */
    public int responseType = requestType;
    public ResponseListener callback;

    public HospitalListHandler(Context context) {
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
            List<DistrictInfo> hospitalList = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                DistrictInfo hospitalInfo = new DistrictInfo();
                jsonObject.getString("id");
                hospitalInfo.name = jsonObject.getString("title");
                hospitalInfo.population = jsonObject.getString("brief");
                jsonObject.getString("hospital_type");
                hospitalInfo.code = jsonObject.getString("address");
                jsonObject.getString("image");
                // The coordinates are read only to require them; the DistrictInfo carries no
                // position afterwards.
                jsonObject.getString("latitudes");
                jsonObject.getString("longitudes");
                hospitalList.add(hospitalInfo);
            }
            if (callback != null) {
                callback.onSuccess(responseType, hospitalList);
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
