/*
 * Holds text views for new tested, affected and death counts, Nepal and world totals and a Nepali
 * date, and links to the district screen. onCreate binds the views into public fields, opens the
 * progress dialog and starts one GET request to the statics endpoint, whose reply goes to
 * StaticsListener, which is handed this activity. The district card starts
 * DistrictStaticsActivity, and showProgress keeps at most one dialog open.
 */
package com.veltenix.healthInfo.ui.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import health.net.ApiClient;
import health.net.ApiRequest;
import health.net.Request;
import health.net.RequestData;
import health.net.RequestType;
import health.ui.components.StaticsBackListener;
import health.ui.components.StaticsListener;

import com.veltenix.healthInfo.R;

public class StaticsActivity extends AppCompatActivity {

    /**
     * Public fields, assigned only in onCreate; StaticsListener receives this activity and with it
     * access to them.
     */
    public TextView newTested, newAffected, newDeath;
    public CardView districtCard;

    public TextView testedNepal, recoveredNepal, affectedNepal, deadNepal;
    public TextView testedWorld, recoveredWorld, affectedWorld, deadWorld;
    public TextView nepaliDate;

    public ProgressDialog progressDialog;


    public static String TAG = StaticsActivity.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statics);

        newTested = (TextView) findViewById(R.id.txtNewTested);
        newAffected = (TextView) findViewById(R.id.txtNewAffected);
        newDeath = (TextView) findViewById(R.id.txtNewDeath);

        testedNepal = (TextView) findViewById(R.id.txtTestedNepal);
        affectedNepal = (TextView) findViewById(R.id.txtAffectedNepal);
        recoveredNepal = (TextView) findViewById(R.id.txtRecoveredNepal);
        deadNepal = (TextView) findViewById(R.id.txtDeadNepal);

        testedWorld = (TextView) findViewById(R.id.txtTestedWorld);
        affectedWorld = (TextView) findViewById(R.id.txtAffectedWorld);
        recoveredWorld = (TextView) findViewById(R.id.txtRecoveredWorld);
        deadWorld = (TextView) findViewById(R.id.txtDeadWorld);

        districtCard = (CardView) findViewById(R.id.cardDistrict);
        nepaliDate = (TextView) findViewById(R.id.nepaliDate);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        toolbar.setNavigationOnClickListener(new StaticsBackListener(this));

        // The dialog is opened before the request starts; within this class it is closed only in
        // onDestroy, so hiding it when the reply arrives is left to StaticsListener.
        showProgress(true);
        Request staticsRequest = ApiClient.request(this, RequestType.STATIC);
        staticsRequest.setListener(new StaticsListener(this));

        RequestData staticsRequestData = new RequestData();
        staticsRequestData.url = "https://api.healthstats.example/api/statics/listby";

        ApiRequest staticsApiRequest = new ApiRequest(staticsRequest, staticsRequestData);
        staticsApiRequest.execute(ApiRequest.HttpMethod.GET);

        districtCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap starts a new DistrictStaticsActivity, which makes its own requests in
                // its onCreate.
                Intent districtIntent = new Intent(StaticsActivity.this, DistrictStaticsActivity.class);
                startActivity(districtIntent);
            }
        });


    }

    public void showProgress(boolean show) {
        // Show does nothing while a dialog is already open; hide dismisses it and clears the field
        // so the next show creates a new one.
        if (show) {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this);
                progressDialog.setIndeterminate(true);
                // Cancelable lets the user close the dialog with back even while the statics
                // request is pending.
                progressDialog.setCancelable(true);
                progressDialog.setMessage(getResources().getString(R.string.progress_dialog_message));
                progressDialog.show();
            }
        } else {
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // A reply that arrives after the screen is gone finds no dialog left to dismiss.
        showProgress(false);
        super.onDestroy();
    }
}
