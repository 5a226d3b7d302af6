/*
 * Shows precaution items loaded from the server. onViewCreated finds the list, shows a progress
 * dialog and starts a GET request whose reply goes to PrecautionCallback, which fills the list and
 * hides the dialog. The dialog field is the state shared between fragment and callback:
 * showProgress sets it when it shows a dialog and clears it when it dismisses one. onDestroyView
 * clears it too.
 */
package app.ui.main;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.veltenix.healthInfo.R;

import health.net.ApiClient;
import health.net.ApiRequest;
import health.net.Request;
import health.net.RequestData;
import health.net.RequestType;

public class PrecautionFragment extends Fragment {
    public static final String TAG = PrecautionFragment.class.getSimpleName();
    public InformationAdapter adapter;
    public ProgressDialog progressDialog;
    public RecyclerView recyclerView;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_symptoms, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        recyclerView = view.findViewById(R.id.recyclerSymptoms);
        showProgress(true);
        // Each view creation starts a new request, so returning to this fragment reloads the list.
        Request request = ApiClient.request(getActivity(), RequestType.INFORMATION);
        request.setListener(new PrecautionCallback(this));
        RequestData requestData = new RequestData();
        requestData.url = "https://covid.service.example/api/precaution/listby";
        new ApiRequest(request, requestData).execute(ApiRequest.HttpMethod.GET);
    }
    /**
     * Static entry point the callback uses. It forwards to showProgress on the given fragment.
     */
    public static void toggleProgress(PrecautionFragment fragment, boolean show) {
        fragment.showProgress(show);
    }

    public final void showProgress(boolean show) {
        if (show) {
            // A second show while a dialog is already up does nothing, so at most one dialog is
            // held at a time.
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(getActivity());
                progressDialog.setIndeterminate(true);
                progressDialog.setCancelable(true);
                progressDialog.setMessage(getResources().getString(R.string.progress_dialog_message));
                progressDialog.show();
            }
        } else {
            if (progressDialog != null) {
                // Clearing the field lets the next show build a fresh dialog.
                progressDialog.dismiss();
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
