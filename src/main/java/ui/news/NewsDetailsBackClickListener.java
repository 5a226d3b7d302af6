package ui.news;

import android.view.View;

import com.veltenix.healthInfo.ui.news.NewsDetailsActivity;

/**
 * Sends a click on the back view to the activity's normal back handling.
 */
public class NewsDetailsBackClickListener implements View.OnClickListener {
    public final NewsDetailsActivity activity;

    public NewsDetailsBackClickListener(NewsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
