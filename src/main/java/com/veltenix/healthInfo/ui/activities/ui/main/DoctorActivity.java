/*
 * Fetches a list of doctors from a remote endpoint and holds the RecyclerView that shows them,
 * covering the wait with a progress dialog. In onCreate the view lookup and toolbar wiring come
 * first, then the dialog is shown, then a DOCTORS request from ApiClient gets a DoctorCallback
 * bound to this activity and is sent with GET through ApiRequest. setProgressVisible keeps at most
 * one dialog per activity in progressDialog, and toggleProgress offers the same switch as a static
 * call taking the activity.
 */
package com.veltenix.healthInfo.ui.activities.ui.main;

import androidx.appcompat.app.AppCompatActivity;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import health.net.ApiClient;
import health.net.ApiRequest;
import health.net.Request;
import health.net.RequestData;
import health.net.RequestType;
import app.ui.main.DoctorAdapter;
import app.ui.main.DoctorBackClickListener;
import app.ui.main.DoctorCallback;

import com.veltenix.healthInfo.R;

/**
 * Show the doctor list in the activity.
 */
public class DoctorActivity extends AppCompatActivity {

    public static String TAG = DoctorActivity.class.getSimpleName();
    public ProgressDialog progressDialog;
    public RecyclerView doctorsList;
    public DoctorAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor);
        // The list is looked up before the request is sent, so doctorsList is already assigned
        // when the request starts.
        doctorsList = findViewById(R.id.recyclerDoctors);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new DoctorBackClickListener(this));
        setProgressVisible(true);
        Request request = ApiClient.request(this, RequestType.DOCTORS);
        request.setListener(new DoctorCallback(this));
        RequestData data = new RequestData();
        data.url = "http://health-api.example/api/doctor/listby";
        new ApiRequest(request, data).execute(ApiRequest.HttpMethod.GET);
    }

    /**
     * Static forwarder; it does nothing beyond calling setProgressVisible on the passed activity.
     */
    public static void toggleProgress(DoctorActivity activity, boolean isVisible) {
        activity.setProgressVisible(isVisible);
    }
    public final void setProgressVisible(boolean isVisible) {
        if (isVisible) {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this);
                progressDialog.setIndeterminate(true);
                progressDialog.setCancelable(true);
                progressDialog.setMessage(getResources().getString(R.string.progress_dialog_message));
                progressDialog.show();
            }
        } else if (progressDialog != null) {
            // Dismissing and nulling together means a second hide finds nothing to do, and a later
            // show builds a new dialog.
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        // A reply that arrives after the screen is gone finds no dialog left to dismiss.
        setProgressVisible(false);
        super.onDestroy();
    }
}
