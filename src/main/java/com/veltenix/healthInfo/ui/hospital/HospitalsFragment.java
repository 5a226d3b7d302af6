/*
 * Loads hospitals page by page from a remote endpoint and shows them in a vertical RecyclerView.
 * onViewCreated asks for page currentPage, and the first successful reply creates the layout
 * manager, the adapter and a HospitalsScrollListener. Later replies append to the adapter's list.
 * The paging fields are public, and the fragment is handed to that scroll listener along with the
 * layout manager. Each request shows a progress dialog, which is dismissed on success, on error
 * and when the view is destroyed.
 */
package com.veltenix.healthInfo.ui.hospital;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import health.net.ApiRequest;
import health.net.ErrorCode;
import health.net.Request;
import health.net.RequestData;
import health.net.RequestType;
import health.net.ResponseListener;
import app.hospital.list.HospitalAdapter;
import app.hospital.list.HospitalsScrollListener;

import health.net.ApiClient;

import com.veltenix.healthInfo.R;

import java.util.List;

public class HospitalsFragment extends Fragment  implements HospitalAdapter.Listener {

    public final static String TAG = HospitalsFragment.class.getSimpleName();
    /**
     * Null whenever no dialog is up; showProgress relies on this to avoid opening a second dialog.
     */
    public ProgressDialog progressDialog;
    public RecyclerView recyclerView;

    /**
     * Stays null until the first page arrives; later pages add to this same adapter.
     */
    public HospitalAdapter adapter;
    /**
     * Page number sent as the pgn query value; the first load uses 0.
     */
    public int currentPage = 0;
    public int totalItemCount = 0;
    public int firstVisibleItem = 0;
    public int visibleItemCount = 0;
    public boolean isLoading = false;



    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_hospitalss, viewGroup, false);
    }
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        this.recyclerView = (RecyclerView) view.findViewById(R.id.recyclerHospitals);
        // The RecyclerView must be found before the request starts, because the success callback
        // uses it.
        loadHospitals(currentPage);
    }

    public final void loadHospitals(int page) {

        final String pageNo = String.valueOf(page);
        showProgress(true);

        // The listener is attached before execute below, so the reply for this request reaches it.
        Request mReq = ApiClient.request(getActivity(), RequestType.HOSPITALS);
        mReq.setListener(new ResponseListener() {
            @Override
            public void onSuccess(int requestID, Object response) {
                showProgress(false);

                // these texts are built but not logged
                String responseMessage = "response from server::" + response.toString();
                // The reply is used as a raw List with no type check, so the HOSPITALS request
                // must produce a list.
                List hospitalInfos = (List) response;
                String countMessage = "QuarantineList::" + hospitalInfos.size();
                // A later page goes below the rows the list already shows; it keeps its manager,
                // position and scroll listener.
                if (recyclerView.getAdapter() != null) {
                    adapter.hospitals.addAll(hospitalInfos);
                    adapter.notifyDataSetChanged();
                    return;
                }
                // Only the first page reaches here, so the layout manager, adapter and scroll
                // listener are each set up once.
                recyclerView.setHasFixedSize(true);
                final LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
                mLayoutManager.setOrientation(RecyclerView.VERTICAL);
                recyclerView.setLayoutManager(mLayoutManager);
                adapter = new HospitalAdapter(getActivity(), hospitalInfos, HospitalsFragment.this);
                recyclerView.setAdapter(adapter);
                Log.v("...", "itemCount before scroll::" + currentPage);
                // The listener is added only in this branch. Adding it for each page would stack
                // one more listener per reply.
                recyclerView.addOnScrollListener(new HospitalsScrollListener(HospitalsFragment.this, mLayoutManager));

            }


            @Override
            public void onFinish(int requestID) {

            }

            @Override
            public void onError(int requestID, ErrorCode errorCode, String errorMessage,
                                String errorDescription) {
                String errorText = "server error::" + errorCode.toString();
                // On error the dialog is dismissed and the page number goes back, so the next drag
                // asks for the failed page again; the list keeps whatever it showed before.
                showProgress(false);
                // If currentPage is 3 when that page fails, it drops to 2. A failed first page
                // leaves it at 0 instead of -1.
                if (currentPage > 0) {
                    currentPage--;
                }

            }
        });

        RequestData data = new RequestData();
        // Only pgn changes between calls; the other query values are fixed.
        data.url = "http://covid.example/api/hospital/listby?typ=2&pgn="+pageNo+"&oby=ASC";
        ApiRequest request = new ApiRequest(mReq, data);
        // Sends the GET; the result arrives later through the listener set above, not as a return
        // value.
        request.execute(ApiRequest.HttpMethod.GET);
    }
    /**
     * With true, a dialog is made and shown only if none exists; with false, any dialog is
     * dismissed and the field cleared, so repeated false calls do nothing.
     */
    public final void showProgress(boolean toShow) {
        if (toShow) {
            if (progressDialog == null) {
                this.progressDialog = new ProgressDialog(getActivity());
                this.progressDialog.setIndeterminate(true);
                this.progressDialog.setCancelable(true);
                // getResources needs the fragment to be attached to an activity at this point.
                this.progressDialog.setMessage(getResources().getString(R.string.progress_dialog_message));
                progressDialog.show();
            }
        } else if (progressDialog != null) {
            this.progressDialog.dismiss();
            this.progressDialog = null;
        }
    }

    @Override
    public void onDestroyView() {
        // A reply that arrives after the view is gone finds no dialog left to dismiss.
        showProgress(false);
        super.onDestroyView();
    }
}
