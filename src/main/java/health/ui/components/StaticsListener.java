/*
 * Handles the statistics response for StaticsActivity. On success it hides the progress view,
 * shows the saved "nepaliDate" preference and copies the Karnali, Nepal and world figures from the
 * first list item into the activity's text views. On error it logs the code and hides the progress
 * view. onFinish does nothing.
 */
package health.ui.components;

import android.content.Context;

import com.veltenix.healthInfo.ui.activities.StaticsActivity;

import java.util.List;

import health.model.CovidStatsItem;
import health.net.ErrorCode;
import health.net.ResponseListener;
import app.util.LogBuilder;

public class StaticsListener implements ResponseListener {
    public final StaticsActivity activity;

    public StaticsListener(StaticsActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onSuccess(int requestCode, Object data) {
        activity.showProgress(false);


        LogBuilder.start("response from server::").append(data.toString()).toString();
        // Only the first element is read, so the list must hold at least one item; an empty list
        // makes get(0) throw IndexOutOfBoundsException.
        List<CovidStatsItem> staticsList = (List <CovidStatsItem>) data;
        LogBuilder.start("statics::").append(staticsList.size()).toString();

        // Shows an empty string until InformationResponseListener has stored a date.
        activity.nepaliDate.setText(activity.getSharedPreferences("swastha_jankari", Context.MODE_PRIVATE).getString("nepaliDate", ""));
        activity.newTested.setText(staticsList.get(0).karnaliTested);
        activity.newAffected.setText(staticsList.get(0).karnaliAffected);
        activity.newDeath.setText(staticsList.get(0).karnaliDeath);
        activity.testedNepal.setText(staticsList.get(0).nepalTested);
        activity.affectedNepal.setText(staticsList.get(0).nepalAffected);
        activity.recoveredNepal.setText(staticsList.get(0).nepalRecovered);
        activity.deadNepal.setText(staticsList.get(0).nepalDeath);
        activity.testedWorld.setText(staticsList.get(0).worldTested);
        activity.affectedWorld.setText(staticsList.get(0).worldAffected);
        activity.recoveredWorld.setText(staticsList.get(0).worldRecovered);
        activity.deadWorld.setText(staticsList.get(0).worldDeath);

    }

    @Override
    public void onError(final int requestCode, final ErrorCode errorCode, final String descriptionShort, final String descriptionLong) {
        LogBuilder.start("server error::").append(errorCode.toString()).toString();
        activity.showProgress(false);
    }

    @Override
    public void onFinish(int requestCode) {

    }
}
