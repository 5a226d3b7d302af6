/*
 * Shows an about screen with a toolbar back button handled by AboutMinistryBackClickListener.
 * Tapping the readDetails text opens WebViewActivity, passing a fixed page address as an Intent
 * extra.
 */
package com.veltenix.healthInfo.ui.more;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import ui.more.AboutMinistryBackClickListener;

import com.veltenix.healthInfo.R;
import com.veltenix.healthInfo.ui.activities.WebViewActivity;

public class AboutMinistryActivity extends AppCompatActivity {

    public TextView detailsView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_ministry);

        // use the toolbar as the action bar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new AboutMinistryBackClickListener(this));

        // The click listener needs this view to exist in activity_about_ministry, or the
        // setOnClickListener call below fails on null.
        detailsView = (TextView) findViewById(R.id.readDetails);
        detailsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AboutMinistryActivity.this, WebViewActivity.class);
                // An extra is found only under this exact key, mixed casing included, so the
                // reading side must spell it the same way.
                intent.putExtra("externalURl","http://ministry.example/index.php/introduction");
                startActivity(intent);

            }
        });
    }
}
