/*
 * Handles the reply to the symptom request started by SymptomFragment. On success it hides the
 * progress, casts the reply to a list of ContactInfo, and installs a vertical layout manager and a
 * fresh InformationAdapter on the fragment's list. On error it only hides the progress, and
 * onFinish does nothing.
 */
package app.ui.main;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.LogBuilder;

import health.model.ContactInfo;
import health.net.ErrorCode;
import health.net.ResponseListener;

import java.util.List;

public class SymptomCallback implements ResponseListener {
    public final SymptomFragment fragment;

    public SymptomCallback(SymptomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int requestId, Object response) {
        // A reply for a view that is already gone is dropped; its dialog went with the view.
        if (fragment.getView() == null) {
            return;
        }
        SymptomFragment.toggleProgress(fragment, false);
        // debug messages are built but not logged
        LogBuilder.start("response from server::").append(response.toString()).toString();
        // The reply must be a List. Any other type fails here with a ClassCastException, after the
        // dialog is gone.
        List<ContactInfo> symptomList = (List<ContactInfo>) response;
        LogBuilder.start("newsList::").append(symptomList.size()).toString();
        fragment.recyclerView.setHasFixedSize(true);
        // The activity serves as the context for the layout manager and for the adapter's image
        // loading.
        LinearLayoutManager layoutManager = new LinearLayoutManager(fragment.getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        fragment.recyclerView.setLayoutManager(layoutManager);
        fragment.adapter = new InformationAdapter(fragment.getActivity(), symptomList);
        fragment.recyclerView.setAdapter(fragment.adapter);
    }

    /**
     * No view check is needed here, because hiding the progress only touches the dialog field, and
     * that field is null once the view is gone.
     */
    @Override
    public void onError(int requestId, ErrorCode errorCode, String errorMessage, String errorDetails) {
        LogBuilder.start("server error::").append(errorCode.toString()).toString();
        SymptomFragment.toggleProgress(fragment, false);
    }
    @Override
    public void onFinish(int requestId) {

    }
}
