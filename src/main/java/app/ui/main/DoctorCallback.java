/*
 * Handles the reply to the doctors request for DoctorActivity. On success it hides the progress,
 * casts the reply to a list of DoctorItem, and installs a vertical layout manager and a fresh
 * DoctorAdapter on doctorsList. On error it only hides the progress, and onFinish does nothing.
 */
package app.ui.main;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.LogBuilder;

import com.veltenix.healthInfo.ui.activities.ui.main.DoctorActivity;

import health.model.DoctorItem;
import health.net.ErrorCode;
import health.net.ResponseListener;

import java.util.List;

public class DoctorCallback implements ResponseListener {
    public final DoctorActivity activity;

    public DoctorCallback(DoctorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int requestId, Object response) {
        DoctorActivity.toggleProgress(activity,false);
        // debug messages are built but not logged
        LogBuilder.start("response from server::").append(response.toString()).toString();
        // A reply that is not a List fails here with a ClassCastException, after the progress has
        // already been hidden.
        List<DoctorItem> doctorList = (List<DoctorItem>) response;
        LogBuilder.start("doctorList::").append(doctorList.size()).toString();
        activity.doctorsList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        activity.doctorsList.setLayoutManager(layoutManager);
        // Setting a brand-new adapter is enough to make the list draw the new rows.
        activity.adapter = new DoctorAdapter(activity, doctorList);
        activity.doctorsList.setAdapter(activity.adapter);
    }

    @Override
    public void onError(int requestId, ErrorCode errorCode, String errorMessage, String errorDetails) {
        LogBuilder.start("server error::").append(errorCode.toString()).toString();
        DoctorActivity.toggleProgress(activity,false);
    }

    @Override
    public void onFinish(int requestId) {

    }
}
