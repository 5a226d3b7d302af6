/*
 * Shows a menu of five cards, each of which opens another screen. The layout is inflated in
 * onCreateView. onViewCreated then finds the cards and routes all their clicks to this fragment's
 * onClick, which maps the clicked view's id to an Intent. The information card is gated on
 * ApiClient.isNetworkAvailable: when offline, it shows a snackbar with a retry action instead of
 * starting a screen. Every other card opens its activity without any check.
 */
package ui.more;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.veltenix.healthInfo.R;
import com.veltenix.healthInfo.ui.activities.contact.ImportantNumberActivity;
import com.veltenix.healthInfo.ui.more.AboutAppActivity;
import com.veltenix.healthInfo.ui.more.AboutMinistryActivity;
import com.veltenix.healthInfo.ui.more.CoronaInformationActivity;
import com.veltenix.healthInfo.ui.more.NotificationActivity;

import health.net.ApiClient;

public class MoreFragment extends Fragment implements View.OnClickListener {
    public MoreFragment() {
        // Required empty public constructor
    }

    /**
     * All card fields stay null until onViewCreated. appCard is also the anchor for the offline
     * snackbar.
     */
    public CardView informationCard, ministryCard, appCard;
    public CardView numbersCard;
    public CardView notificationCard;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_more, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        informationCard= (CardView) view.findViewById(R.id.layoutInformation);
        ministryCard = (CardView) view.findViewById(R.id.aboutMinistry);
        appCard = (CardView) view.findViewById(R.id.aboutApp);
        numbersCard = (CardView) view.findViewById(R.id.cardNumbers);
        notificationCard = (CardView) view.findViewById(R.id.cardNotification);

        // One listener serves all five cards, so onClick must tell them apart by view id.
        informationCard.setOnClickListener(this);
        ministryCard.setOnClickListener(this);
        appCard.setOnClickListener(this);
        numbersCard.setOnClickListener(this);
        notificationCard.setOnClickListener(this);

    }
    @Override
    public void onClick(View view) {
        // This stays null for a view with no case here, so that click starts nothing.
        Intent intent = null;
        // Each case only builds an Intent. The single startActivity call at the end launches it,
        // and the information case returns early when offline.
        switch (view.getId()) {
            case R.id.cardNumbers:
                // getActivity() is the Intent's context, so this only works while the fragment is
                // attached.
                intent = new Intent(
                        getActivity(),
                        ImportantNumberActivity.class
                );
                break;
            case R.id.layoutInformation:
                // The information screen opens only when a network is up.
                // Otherwise a snackbar is shown and no screen starts.
                if(ApiClient.isNetworkAvailable(getContext())) {
                    intent = new Intent(
                            getActivity(),
                            CoronaInformationActivity.class
                    );
                } else {
                    networkNotAvailable();
                    return;
                }

                break;

            case R.id.cardNotification:
                intent = new Intent(
                        getActivity(),
                        NotificationActivity.class
                );
                break;

            case R.id.aboutMinistry:
                intent = new Intent(getActivity(), AboutMinistryActivity.class);
                break;

            case R.id.aboutApp:
                intent = new Intent(getActivity(), AboutAppActivity.class);
                break;


        }

        if (intent != null) {

            startActivity(intent);
        }
    }

    /**
     * Anchored to appCard, so it must run after onViewCreated. The retry action is a
     * SnackbarRetryListener, whose onClick is empty.
     */
    void networkNotAvailable() {
        Snackbar snackbar = Snackbar.make(appCard,
                getResources().getString(R.string.no_internet), Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(getResources().getColor(R.color.themeColor));
        snackbar.setAction(getResources().getString(R.string.try_again), new SnackbarRetryListener(this));
        snackbar.show();
    }
}
