package health.ui.components;

import android.content.Context;

import com.veltenix.healthInfo.ui.activities.StaticsActivity;

import java.util.List;

import health.model.CovidStatsItem;
import health.net.ErrorCode;
import health.net.ResponseListener;
import common.util.LogBuilder;

/**
 * Shows the first statistics item's national and world figures on StaticsActivity.
 */
public class StaticsListener implements ResponseListener {
    public final StaticsActivity activity;

    public StaticsListener(StaticsActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onSuccess(int requestCode, Object data) {
        // Progress is hidden before parsing, so it stops even when a later step throws.
        StaticsActivity.setProgressVisible(activity, false);


        LogBuilder.of("response from server::").append(data.toString()).toString();
        // Unchecked cast; data must be a non-empty list of CovidStatsItem.
        List<CovidStatsItem> staticsList = (List <CovidStatsItem>) data;
        LogBuilder.of("statics::").append(staticsList.size()).toString();

        // Date saved by InformationResponseListener; empty text if that response has not arrived
        // yet.
        activity.nepaliDate.setText(activity.getSharedPreferences("swastha_jankari", Context.MODE_PRIVATE).getString("nepaliDate", ""));
        // Only index 0 is read; an empty list throws IndexOutOfBoundsException here.
        activity.newTested.setText(staticsList.get(0).getNewTested());
        activity.newAffected.setText(staticsList.get(0).getNewAffected());
        activity.newDeath.setText(staticsList.get(0).getNewDeath());
        activity.testedNepal.setText(staticsList.get(0).testedNepal);
        activity.affectedNepal.setText(staticsList.get(0).affectedNepal);
        activity.recoveredNepal.setText(staticsList.get(0).recoveredNepal);
        activity.deadNepal.setText(staticsList.get(0).deadNepal);
        activity.testedWorld.setText(staticsList.get(0).testedWorld);
        activity.affectedWorld.setText(staticsList.get(0).affectedWorld);
        activity.recoveredWorld.setText(staticsList.get(0).recoveredWorld);
        activity.deadWorld.setText(staticsList.get(0).deadWorld);

    }

    @Override
    public void onError(final int requestCode, final ErrorCode errorCode, final String descriptionShort, final String descriptionLong) {
        LogBuilder.of("server error::").append(errorCode.toString()).toString();
    }

    @Override
    public void onFinish(int requestCode) {

    }
}
