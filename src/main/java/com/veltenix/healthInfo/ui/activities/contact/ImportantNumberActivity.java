/*
 * Shows a list of important contacts fetched from a remote endpoint, with a progress dialog
 * visible while the request runs. onCreate sets up the toolbar with a back listener, looks up the
 * RecyclerView, shows the dialog, then builds a CONTACTS request through ApiClient, attaches a
 * ContactsCallback holding this activity and starts an ApiRequest with HTTP GET. The dialog is
 * managed only through setProgressVisible, which toggleProgress also reaches from a static call;
 * the adapter field is not assigned in this class.
 */
package com.veltenix.healthInfo.ui.activities.contact;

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
import app.ui.contact.BackClickListener;
import app.ui.contact.ContactAdapter;
import app.ui.contact.ContactsCallback;

import com.veltenix.healthInfo.R;

/**
 * Show the important contact list.
 */
public class ImportantNumberActivity extends AppCompatActivity {

    public static String TAG = ImportantNumberActivity.class.getSimpleName();
    public ProgressDialog progressDialog;
    public RecyclerView contactsList;
    public ContactAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_important_number);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new BackClickListener(this));
        contactsList = findViewById(R.id.recyclerContacts);
        // The dialog is shown before the request starts, so it is already up however quickly the
        // reply comes.
        setProgressVisible(true);
        Request request = ApiClient.request(this, RequestType.CONTACTS);
        // The listener is attached before execute so it is in place when the request begins.
        request.setListener(new ContactsCallback(this));
        RequestData data = new RequestData();
        data.url = "http://health-api.example/api/emergency/listby";
        new ApiRequest(request, data).execute(ApiRequest.HttpMethod.GET);
    }

    /**
     * Static entry point that only forwards to setProgressVisible on the given activity, so code
     * holding the activity can switch its dialog.
     */
    public static void toggleProgress(ImportantNumberActivity activity, boolean isVisible) {
        activity.setProgressVisible(isVisible);
    }
    public final void setProgressVisible(boolean isVisible) {
        if (isVisible) {
            // Repeated shows reuse the existing dialog instead of opening a second one.
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this);
                progressDialog.setIndeterminate(true);
                progressDialog.setCancelable(true);
                progressDialog.setMessage(getResources().getString(R.string.progress_dialog_message));
                progressDialog.show();
            }
        } else if (progressDialog != null) {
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
