/*
 * Shows an about screen from its layout, with a toolbar acting as the action bar whose navigation
 * button is handled by AboutAppBackClickListener.
 */
package com.veltenix.healthInfo.ui.more;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import ui.more.AboutAppBackClickListener;

import com.veltenix.healthInfo.R;

public class AboutAppActivity extends AppCompatActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_app);

        // use the toolbar as the action bar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // setSupportActionBar has just run, so getSupportActionBar is non-null here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new AboutAppBackClickListener(this));

    }
}
