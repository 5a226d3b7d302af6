/*
 * Shows the news list: once the view exists it shows a progress dialog, takes the NEWS handler
 * from ApiClient and runs it through an ApiRequest GET, leaving the list to NewsFragmentCallback.
 * setLoading is the one place the dialog is built or dismissed, and onDestroyView hides it so it
 * doesn't outlive the view.
 */
package com.veltenix.healthInfo.ui.news;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import health.net.ApiClient;
import health.net.ApiRequest;
import health.net.Request;
import health.net.RequestData;
import health.net.RequestType;
import ui.news.NewsAdapter;
import ui.news.NewsFragmentCallback;

import com.veltenix.healthInfo.R;

/**
 * Loads the news list once its view is created; NewsFragmentCallback fills it.
 */
public class NewsFragment extends Fragment {
    public static final String TAG = NewsFragment.class.getSimpleName();
    public RecyclerView recyclerView;
    public NewsAdapter adapter;
    public ProgressDialog progressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_news, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        recyclerView = view.findViewById(R.id.recyclerNews);
        // The dialog goes up before the request starts; ApiRequest runs the call on a background
        // thread, so the dialog stays up while the call is in flight.
        setLoading(this, true);
        Request request = ApiClient.request(getActivity(), RequestType.NEWS);
        // The listener must be set before execute, since ApiRequest.onPostExecute reads it from
        // the request to report errors and onFinish; with none set, a failure reaches nobody.
        request.setListener(new NewsFragmentCallback(this));
        RequestData data = new RequestData();
        data.url = "http://health-api.example/api/news/listby";
        // GET arrives in doInBackground as methods[0], which is what decides whether a form body
        // is written.
        new ApiRequest(request, data).execute(ApiRequest.HttpMethod.GET);
    }

    /**
     * At most one dialog exists; hiding when none is shown does nothing.
     */
    public static void setLoading(NewsFragment fragment, boolean loading) {
        if (loading) {
            if (fragment.progressDialog == null) {
                // getActivity() and getResources() need the fragment attached; onViewCreated, the
                // caller here, runs while it is.
                fragment.progressDialog = new ProgressDialog(fragment.getActivity());
                fragment.progressDialog.setIndeterminate(true);
                fragment.progressDialog.setCancelable(true);
                fragment.progressDialog.setMessage(fragment.getResources().getString(R.string.progress_dialog_message));
                fragment.progressDialog.show();
            }
        } else if (fragment.progressDialog != null) {
            fragment.progressDialog.dismiss();
            // Clearing the field lets the next setLoading(true) build a fresh dialog and makes a
            // repeated hide a no-op.
            fragment.progressDialog = null;
        }
    }

    @Override
    public void onDestroyView() {
        // A reply that arrives after the view is gone finds no dialog left to dismiss.
        setLoading(this, false);
        super.onDestroyView();
    }
}
