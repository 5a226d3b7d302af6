/*
 * Handles the reply to the precaution request started by PrecautionFragment. On success it hides
 * the progress and installs a vertical layout manager and a fresh InformationAdapter on the
 * fragment's list. On error it only hides the progress. It reads and writes the fragment's public
 * recyclerView, adapter and dialog state directly.
 */
package app.ui.main;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.LogBuilder;

import health.model.ContactInfo;
import health.net.ErrorCode;
import health.net.ResponseListener;

import java.util.List;

public class PrecautionCallback implements ResponseListener {
    public final PrecautionFragment fragment;

    public PrecautionCallback(PrecautionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int requestId, Object response) {
        // A reply for a view that is already gone is dropped; its dialog went with the view.
        if (fragment.getView() == null) {
            return;
        }
        PrecautionFragment.toggleProgress(fragment, false);
        // debug messages are built but not logged
        LogBuilder.start("response from server::").append(response.toString()).toString();
        // A reply that is not a List fails here with a ClassCastException.
        List<ContactInfo> precautionList = (List<ContactInfo>) response;
        LogBuilder.start("newsList::").append(precautionList.size()).toString();
        fragment.recyclerView.setHasFixedSize(true);
        // The activity serves as the context for the layout manager and for the adapter's image
        // loading.
        LinearLayoutManager layoutManager = new LinearLayoutManager(fragment.getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        fragment.recyclerView.setLayoutManager(layoutManager);
        fragment.adapter = new InformationAdapter(fragment.getActivity(), precautionList);
        fragment.recyclerView.setAdapter(fragment.adapter);
    }

    /**
     * No view check is needed here, because hiding the progress only touches the dialog field, and
     * that field is null once the view is gone.
     */
    @Override
    public void onError(int requestId, ErrorCode errorCode, String errorMessage, String errorDetails) {
        LogBuilder.start("server error::").append(errorCode.toString()).toString();
        PrecautionFragment.toggleProgress(fragment, false);
    }

    @Override
    public void onFinish(int requestId) {

    }
}
