/*
 * Hosts the home screen: it inflates the layout, looks up three count fields and three cards,
 * starts a GET request of type STATIC whose reply goes to a HomeDataCallback bound to this
 * fragment, and wires two of the cards. The send card opens the doctor list and the call card
 * opens a bottom sheet with call options. The statics card gets no handler here, and
 * progressDialog is never set in this class. Views are touched only in onViewCreated, after
 * onCreateView has returned the inflated layout.
 */
package com.veltenix.healthInfo.ui.home;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import health.net.ApiClient;
import health.net.ApiRequest;
import health.net.Request;
import health.net.RequestData;
import health.net.RequestType;
import app.home.listener.CallBottomSheetFragment;
import app.home.listener.HomeDataCallback;

import com.veltenix.healthInfo.R;
import com.veltenix.healthInfo.ui.activities.ui.main.DoctorActivity;

/**
 * This is the home fragment class which host the main screen data.
 * It loads the daily statics and opens the doctor list and the call options.
 */
public class HomeFragment extends Fragment {

    public TextView newAffectedText;
    public TextView recoveredText;
    public TextView deadText;
    public CardView sendCard;
    public CardView callCard;
    public CardView staticsCard;
    public ProgressDialog progressDialog;
    public static String TAG = HomeFragment.class.getSimpleName();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       // attachToRoot is false because the fragment manager adds the returned view to the
       // container itself; attaching here would add it twice.
       return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        newAffectedText = view.findViewById(R.id.txtNewAffected);
        recoveredText = view.findViewById(R.id.txtRecoveredProv);
        deadText = view.findViewById(R.id.txtDeadProv);
        staticsCard = view.findViewById(R.id.cardBtnStatics);
        sendCard = view.findViewById(R.id.cardSend);
        callCard = view.findViewById(R.id.cardCall);

        // The request uses the host activity as its context, and the text fields above are already
        // assigned when it starts.
        Request request = ApiClient.request(getActivity(), RequestType.STATIC);
        request.setListener(new HomeDataCallback(this));
        RequestData data = new RequestData();
        data.url = "http://health-api.example/api/statics/listby";
        new ApiRequest(request,data).execute(ApiRequest.HttpMethod.GET);

        sendCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), DoctorActivity.class);
                startActivity(intent);
            }
        });

        callCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CallBottomSheetFragment bottomSheetFragment = new CallBottomSheetFragment();
                // getParentFragmentManager is the manager that holds this fragment, so the sheet
                // is shown at the same level as the fragment; the tag passed is the new fragment's
                // own tag, which is null before it is added.
                bottomSheetFragment.show(getParentFragmentManager(), bottomSheetFragment.getTag());
            }
        });
    }
}
