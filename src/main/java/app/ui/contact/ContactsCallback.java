/*
 * Handles the reply to the contacts request for ImportantNumberActivity. On success it hides the
 * progress, casts the reply to a list of key/value pairs, and installs a fresh vertical layout
 * manager and a ContactAdapter on the activity's contactsList. On error it only hides the
 * progress, and onFinish does nothing.
 */
package app.ui.contact;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.LogBuilder;

import com.veltenix.healthInfo.ui.activities.contact.ImportantNumberActivity;

import health.model.KeyValue;
import health.net.ErrorCode;
import health.net.ResponseListener;

import java.util.List;

public class ContactsCallback implements ResponseListener {
    public final ImportantNumberActivity activity;

    public ContactsCallback(ImportantNumberActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onSuccess(int requestId, Object response) {
        ImportantNumberActivity.toggleProgress(activity, false);
        // debug messages are built but not logged
        LogBuilder.start("response from server::").append(response.toString()).toString();
        // The reply must be a List. Any other type fails here with a ClassCastException, after the
        // progress has already been hidden.
        List<KeyValue> keyValueList = (List<KeyValue>) response;
        LogBuilder.start("newsList::").append(keyValueList.size()).toString();
        activity.contactsList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        activity.contactsList.setLayoutManager(layoutManager);
        // Each reply builds a new adapter over the full list, so a filter applied to an earlier
        // adapter is not carried over.
        activity.adapter = new ContactAdapter(activity, keyValueList);
        activity.contactsList.setAdapter(activity.adapter);
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(int requestId, ErrorCode errorCode, String errorMessage, String errorDetails) {
        LogBuilder.start("server error::").append(errorCode.toString()).toString();
        ImportantNumberActivity.toggleProgress(this.activity, false);
    }

    @Override
    public void onFinish(int requestId) {

    }


}
