/*
 * Parses a JSON array of statistics records into CovidStatsItem objects and delivers the list to
 * the registered ResponseListener in a single onSuccess call. Each record must carry all twelve
 * string keys: the tested, affected, recovered and death values for karnali, nepal and world. A
 * missing key or malformed text stops parsing and reports BAD_JSON instead. An empty array "[]"
 * still succeeds with an empty list, and nothing is delivered when no listener has been set.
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
import health.model.CovidStatsItem;

public class CovidStatsHandler extends Request {
    /**
     * Copied once from the inherited requestType when this object is built, after the Request
     * constructor has run; both callbacks and getRequestType report this copy.
     */
    public int responseType = requestType;
    public ResponseListener callback;

    public CovidStatsHandler(Context context) {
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
            List<CovidStatsItem> statList = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                CovidStatsItem statItem = new CovidStatsItem();
                // Values are kept as the strings read; no numeric conversion happens here.
                statItem.karnaliTested = jsonObject.getString("karnali_tested");
                statItem.karnaliAffected = jsonObject.getString("karnali_affected");
                statItem.karnaliRecovered = jsonObject.getString("karnali_recovered");
                statItem.karnaliDeath = jsonObject.getString("karnali_death");
                statItem.nepalTested = jsonObject.getString("nepal_tested");
                statItem.nepalAffected = jsonObject.getString("nepal_affected");
                statItem.nepalRecovered = jsonObject.getString("nepal_recovered");
                statItem.nepalDeath = jsonObject.getString("nepal_death");
                statItem.worldTested = jsonObject.getString("world_tested");
                statItem.worldAffected = jsonObject.getString("world_affected");
                statItem.worldRecovered = jsonObject.getString("world_recovered");
                statItem.worldDeath = jsonObject.getString("world_death");
                statList.add(statItem);
            }
            // The listener receives the list only after every element has parsed.
            if (callback != null) {
                callback.onSuccess(responseType, statList);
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
