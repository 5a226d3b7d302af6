/*
 * Click handler that makes any view it is set on act like the back key for the web view activity.
 */
package health.ui.components;

import android.view.View;

import com.veltenix.healthInfo.ui.activities.WebViewActivity;

public class WebViewBackListener implements View.OnClickListener {
    public final WebViewActivity activity;

    public WebViewBackListener(WebViewActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
