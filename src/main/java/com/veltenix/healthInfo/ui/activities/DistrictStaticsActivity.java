/*
 * Shows district statistics in a paged list and a spinner of districts, each filled from GET
 * requests to the district API. onCreate starts the first page request through fetchDistrictPage
 * and a separate district list request, whose DistrictListListener receives this activity.
 * populateSpinner builds the spinner entries with a prompt at index 0, and choosing an entry sends
 * a search request for that district, handled by DistrictStaticsListener. Each successful page
 * response goes to showDistricts, which rebuilds the list, and showProgress keeps at most one
 * progress dialog open across these requests.
 */
package com.veltenix.healthInfo.ui.activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import health.net.ApiClient;

import health.model.Message;
import health.net.ApiRequest;
import health.net.ErrorCode;
import health.net.Request;
import health.net.RequestData;
import health.net.RequestType;
import health.net.ResponseListener;
import health.ui.components.DistrictBackListener;
import health.ui.components.DistrictListListener;
import health.ui.components.DistrictScrollListener;
import health.ui.components.DistrictStaticsListener;
import health.ui.components.RefreshListener;
import app.ui.main.DistrictAdapter;

import com.veltenix.healthInfo.R;

import java.util.ArrayList;
import java.util.List;

public class DistrictStaticsActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    public static String TAG = DistrictStaticsActivity.class.getSimpleName();


    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView recyclerView;
    public DistrictAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * District entries read by onItemSelected; entry i of this list backs spinner position i + 1,
     * because populateSpinner puts a prompt first.
     */
    public List<Message> districts;
    public Spinner districtSpinner;
    public ProgressDialog progressDialog;
    public String districtId;
    /**
     * Scroll counters, loading flag and page; no code in this class writes any of them, and page
     * (0) is the page onCreate requests.
     */
    public int firstVisibleItem,totalItemCount,visibleItemCount;
    public boolean loading = false;
    public int page = 0;







    /**
     * Replaces whatever the list showed with districtStatics: a new layout manager and a new
     * DistrictAdapter are made on every call, so a later page is not appended to earlier ones.
     */
    public void showDistricts(List districtStatics) {
        // Tells RecyclerView that adapter changes don't alter its own size, which lets it skip a
        // full layout pass when content changes.
        recyclerView.setHasFixedSize(true);

        // use a linear layout manager
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // specify an adapter
        adapter = new DistrictAdapter(this, districtStatics);
        recyclerView.setAdapter(adapter);

        Log.v("...", "page before scroll::" + page);


        // The list keeps one scroll listener, however many responses it has shown.
        recyclerView.clearOnScrollListeners();
        recyclerView.addOnScrollListener(new DistrictScrollListener(this));
    }



    /**
     * currentPage is sent as the "pgn" query parameter, and results are requested in ascending order
     * ("oby=ASC").
     */
    public void fetchDistrictPage(int currentPage) {

        String pageNumber = String.valueOf(currentPage);
        // The dialog is dismissed in both onSuccess and onError, so a page request that ends
        // either way closes it.
        showProgress(true);

        Request request = ApiClient.request(this, RequestType.DISTRICT);
        request.setListener(new ResponseListener() {
            @Override
            public void onSuccess(int requestId, Object response) {
                showProgress(false);
                swipeRefreshLayout.setRefreshing(false);

                String responseMessage = "response from server::" + response.toString();

                // The response is cast to a raw List, so whatever ApiClient produces for
                // RequestType.DISTRICT must be a List or this throws ClassCastException.
                List districtStaticsList = (List) response;

                String sizeMessage = "districtStaticsList::" + districtStaticsList.size();

                showDistricts(districtStaticsList);

            }

            @Override
            public void onError(int requestId, ErrorCode error, String errorMessage, String extra) {
                String errorText = "server error::" + error.toString();
                showProgress(false);
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onFinish(int requestId) {
            }
        });
        RequestData requestData = new RequestData();
        // Example: currentPage 2 gives the query ?pgn=2&oby=ASC.
        requestData.url = "https://api.healthstats.example/api/district/listby" + "?pgn=" + pageNumber + "&oby=ASC";

        ApiRequest apiRequest = new ApiRequest(request, requestData);
        apiRequest.execute(ApiRequest.HttpMethod.GET);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_district_statics);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerStatics);
        districtSpinner = (Spinner) findViewById(R.id.spDistrict);

        // With the activity registered, Spinner calls onItemSelected, which also happens for the
        // initial selection once an adapter is set.
        districtSpinner.setOnItemSelectedListener(this);


        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        toolbar.setNavigationOnClickListener(new DistrictBackListener(this));

        // The first page is requested with page, which starts at 0.
        fetchDistrictPage(page);

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeContainer);
        // Pull-to-refresh is handled by RefreshListener, which is given this activity.
        swipeRefreshLayout.setOnRefreshListener(new RefreshListener(this));

        Request districtListRequest = ApiClient.request(this, RequestType.DISTRICTLIST);
        districtListRequest.setListener(new DistrictListListener(this));

        RequestData districtListRequestData = new RequestData();
        districtListRequestData.url = "https://api.healthstats.example/api/district/list";

        ApiRequest districtListApiRequest = new ApiRequest(districtListRequest,districtListRequestData);

        districtListApiRequest.execute(ApiRequest.HttpMethod.GET);
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {


        // Only the district spinner is handled; position 0 is the prompt row added by
        // populateSpinner and starts no request.
        if (adapterView.getId() == R.id.spDistrict) {
            String positionMessage = "position::::::" + position;

            if (position ==0){
                String zeroMessage = "position if zero::::::"+position;
            }
            if (position > 0) {
                String greaterMessage = "position if greater than zero ::::::"+position;
                // Spinner positions are shifted by one against districts because of the prompt
                // row: position 3 maps to districts.get(2), the same entry whose description
                // populateSpinner put at index 3.
                int newPos = districtSpinner.getSelectedItemPosition() - 1;
                String previousIdMessage = "DistrictId:::"+districtId;
                // The spinner shows each entry's description, but the search sends its title as
                // the id query parameter.
                String selectedId = districts.get(newPos).title;
                String selectedIdMessage = "DistrictId:::"+selectedId;



                    // Unlike fetchDistrictPage, this request's reply goes to
                    // DistrictStaticsListener, so closing the dialog is left to that listener.
                    showProgress(true);

                    Request districtRequest = ApiClient.request(this, RequestType.DISTRICT);
                    districtRequest.setListener(new DistrictStaticsListener(this));
                    RequestData requestData = new RequestData();
                    requestData.url = "https://api.healthstats.example/api/district/search?id=" + selectedId;

                    ApiRequest apiRequest = new ApiRequest(districtRequest, requestData);
                    apiRequest.execute(ApiRequest.HttpMethod.GET);



            }

        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * show the progress dialog
     * @param show
     */
    public void showProgress(boolean show) {
        // At most one dialog exists: showing again while one is open does nothing, and hiding
        // clears the field so the next show builds a fresh dialog.
        if (show) {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this);
                progressDialog.setIndeterminate(true);
                // Cancelable lets the user close the dialog with the back key while a request is
                // still running.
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

    /**
     * Builds the spinner's labels: the spinner_message prompt at index 0, then each district's
     * description in list order, so an empty list leaves only the prompt.
     */
    public void populateSpinner(List<Message> districts){
        List<String> districtsList = new ArrayList<String>();
        districtsList.add(getResources().getString(R.string.spinner_message));

        for (int i=0 ; i<districts.size();i++){
            districtsList.add(districts.get(i).description);
        }

        //creating adapter for spinner

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,districtsList);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        districtSpinner.setAdapter(dataAdapter);
    }

    @Override
    protected void onDestroy() {
        // A reply that arrives after the screen is gone finds no dialog left to dismiss.
        showProgress(false);
        super.onDestroy();
    }
}
