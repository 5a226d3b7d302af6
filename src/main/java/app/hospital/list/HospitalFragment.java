/*
 * Shows a paged list of hospitals, requested with typ=1, and fetches further pages as the user
 * scrolls. onViewCreated loads the first page. The first successful reply builds the layout
 * manager, the HospitalAdapter and a HospitalScrollListener, and each later reply appends to the
 * adapter's list. The scroll listener reads and writes this fragment's public page, isLoading,
 * count and layoutManager fields and calls loadPage, so those fields are state shared by the two
 * classes. showProgress keeps at most one dialog open at a time.
 */
package app.hospital.list;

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
import health.model.DistrictInfo;

import health.net.ApiClient;

import com.veltenix.healthInfo.R;

import java.util.List;

public class HospitalFragment extends Fragment implements HospitalAdapter.Listener {
    public static final String TAG = HospitalFragment.class.getSimpleName();
    public RecyclerView recyclerView;
    public HospitalAdapter adapter;
    public ProgressDialog progressDialog;
    /**
     * Zero-based page number sent as pgn. The scroll listener raises it before each further load,
     * and onError lowers it.
     */
    public int page = 0;
    /**
     * Set by the scroll listener when a drag starts and cleared when it triggers a load, so one
     * drag asks for at most one page.
     */
    public boolean isLoading = false;
    /**
     * Written by the scroll listener on every scroll event and used there for the end-of-list
     * test.
     */
    public int firstVisibleItem, visibleItemCount, totalItemCount;
    /**
     * Created on the first successful load, before the scroll listener that reads it is attached.
     */
    public LinearLayoutManager layoutManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_hospital, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        recyclerView = view.findViewById(R.id.recyclerGeneral);

        // On a new fragment page is 0, so the first request asks for pgn=0.
        loadPage(page);
    }

    public final void loadPage(int currentPage) {
        // The number goes into the pgn query parameter; for example, loadPage(2) requests
        // ...typ=1&pgn=2&oby=ASC.
        final String pageNumber = String.valueOf(currentPage);
        showProgress(true);
        Request request = ApiClient.request(getActivity(), RequestType.HOSPITALS);
        // The listener is set before execute below, so the reply can find it.
        request.setListener(new ResponseListener() {
            @Override
            public void onSuccess(final int task, final Object response) {
                showProgress(false);
                // The list from the first reply becomes the adapter's backing list, and later
                // pages are added into that same list.
                List<DistrictInfo> hospitals = (List<DistrictInfo>) response;
                // A later page goes below the rows the list already shows; it keeps its manager,
                // position and scroll listener.
                if (recyclerView.getAdapter() != null) {
                    adapter.hospitals.addAll(hospitals);
                    adapter.notifyDataSetChanged();
                    return;
                }
                // This setup runs only for the first successful reply, because afterwards the
                // adapter is set and the branch above returns.
                recyclerView.setHasFixedSize(true);
                layoutManager = new LinearLayoutManager(getActivity());
                layoutManager.setOrientation(RecyclerView.VERTICAL);
                recyclerView.setLayoutManager(layoutManager);
                adapter = new HospitalAdapter(getActivity(), hospitals, HospitalFragment.this);
                recyclerView.setAdapter(adapter);
                Log.v("...", "itemCount before scroll::" + page);
                // Added only in this first-reply branch, so one scroll listener serves every later
                // page.
                recyclerView.addOnScrollListener(new HospitalScrollListener(HospitalFragment.this));
            }

            @Override
            public void onError(final int task, final ErrorCode errorCode, final String tag, final String message) {
                // On error the dialog closes and the page number goes back, so the next drag asks
                // for the failed page again. The current list stays as it was.
                showProgress(false);
                // The check keeps a failed first load at page 0. For example, a failed page 3 sets
                // page back to 2, and the next triggered load raises it to 3 again.
                if (page > 0) {
                    page--;
                }
            }

            @Override
            public void onFinish(final int task) {
            }
        });

        RequestData requestData = new RequestData();
        requestData.url = "https://health-data.example/api/hospital/listby?typ=1" + "&pgn="
                + pageNumber + "&oby=ASC";
        new ApiRequest(request, requestData).execute(ApiRequest.HttpMethod.GET);
    }

    public final void showProgress(boolean show) {

        if (show) {

            // A second call while a dialog is open does nothing, so overlapping loads share one
            // dialog and the first reply to arrive closes it.
            if (progressDialog == null) {

                progressDialog = new ProgressDialog(getActivity());
                progressDialog.setIndeterminate(true);
                // Cancelable, so the user can close the dialog with back; the field keeps pointing
                // at it until showProgress(false) clears it.
                progressDialog.setCancelable(true);
                progressDialog.setMessage(getResources().getString(R.string.progress_dialog_message));
                progressDialog.show();
            }
        } else {

            if (progressDialog != null) {
                progressDialog.dismiss();
                // Clearing the field lets the next show create a fresh dialog.
                progressDialog = null;
            }
        }
    }

    @Override
    public void onDestroyView() {
        // A reply that arrives after the view is gone finds no dialog left to dismiss.
        showProgress(false);
        super.onDestroyView();
    }
}
