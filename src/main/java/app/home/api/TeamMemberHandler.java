/*
 * Checks a JSON array of team member records and reports one EmptyResult per record to the
 * registered ResponseListener via onSuccess. Each record must contain fullname, designation, image
 * and content, but none of these values are stored, so the listener learns only how many records
 * arrived. A malformed array or a missing key yields BAD_JSON instead.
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
import health.model.EmptyResult;

public class TeamMemberHandler extends Request {
    /**
     * Copied from requestType after the Request constructor runs; getRequestType reports this
     * copy.
     */
    public int responseType = requestType;
    public ResponseListener callback;

    public TeamMemberHandler(Context context) {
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
            List<EmptyResult> teamMemberList = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                EmptyResult teamMember = new EmptyResult();
                jsonObject.getString("fullname");
                jsonObject.getString("designation");
                jsonObject.getString("image");
                jsonObject.getString("content");
                // For an array of three valid records, the list holds three EmptyResult objects
                // and nothing else.
                teamMemberList.add(teamMember);
            }
            if (callback != null) {
                callback.onSuccess(responseType, teamMemberList);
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
