/*
 * Builds a list of HealthNews items from a JSON array response and hands it to the registered
 * ResponseListener with one onSuccess call. Each record supplies title, content, source, image and
 * ext_link, which are stored in title, description, source, imageUrl and link. id and news_date
 * are required but not stored. A malformed response or any missing key stops parsing and reports
 * BAD_JSON without a partial list.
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
import health.model.HealthNews;

public class NewsListHandler extends Request {
    /**
     * Copied from requestType after the Request constructor runs.
     */
    public int responseType = requestType;
    public ResponseListener callback;

    public NewsListHandler(Context context) {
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
            List<HealthNews> newsList = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                HealthNews news = new HealthNews();
                jsonObject.getString("id");
                news.title = jsonObject.getString("title");
                news.description = jsonObject.getString("content");
                news.source = jsonObject.getString("source");
                news.imageUrl = jsonObject.getString("image");
                news.link = jsonObject.getString("ext_link");
                // news_date is read only to require it; the items carry no date, so the list keeps
                // the order of the array.
                jsonObject.getString("news_date");
                newsList.add(news);
            }
            if (callback != null) {
                callback.onSuccess(responseType, newsList);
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
