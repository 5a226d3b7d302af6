/*
 * Click listener whose onClick does nothing; the constructor ignores its activity argument.
 */
package app.home;

import android.view.View;

import com.veltenix.healthInfo.HomeActivity;

public class NoOpClickListener implements View.OnClickListener {


    public NoOpClickListener(HomeActivity activity) {
    }

    @Override
    public void onClick(View v) {
        return;
    }
}
