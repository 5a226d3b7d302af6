/*
 * Shows a horizontally scrolling list of seven health recommendation slides, each built from a
 * title string, a body string and a drawable, and offers a skip button that opens the home screen.
 * onCreate does all the work in one pass: it wires the toolbar, sets up the RecyclerView and its
 * layout manager, builds the slide list in display order and hands it to SafeAdapter, then
 * attaches the skip handler.
 */
package com.veltenix.healthInfo.ui.activities;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import health.ui.components.IntroSlide;
import health.ui.components.SafeAdapter;

import com.veltenix.healthInfo.HomeActivity;
import com.veltenix.healthInfo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Its the Safety activity of the application.
 * In this activity the user ca get some idea about health recommendation to
 * prevent from the Covid-19.
 */
public class StaySafeActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public SafeAdapter adapter;
    public Button skipButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stay_safe);
        androidx.appcompat.widget.Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        recyclerView =  findViewById(R.id.recyclerSafe);
        skipButton =  findViewById(R.id.btnSkip);
        // setHasFixedSize(true) tells the RecyclerView that adapter changes do not alter its own
        // size, so it need not re-measure itself on them.
        recyclerView.setHasFixedSize(true);
        // The manager is built vertical, but the next line switches it to horizontal, so the
        // slides scroll side by side; the later call is the one that takes effect.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);

        // Slides appear in the order they are added here, first to seventh, and each takes its
        // text from string resources, so the wording follows the device locale.
        List<IntroSlide> slideList = new ArrayList<>();
        slideList.add(new IntroSlide(getResources().getString(R.string.solution_one_title),
                getResources().getString(R.string.solution_one), R.drawable.ic_stay_home));
        slideList.add(new IntroSlide(getResources().getString(R.string.solution_two_title),
                getResources().getString(R.string.solution_two), R.drawable.ic_stay_alone));
        slideList.add(new IntroSlide(getResources().getString(R.string.solution_three_title),
                getResources().getString(R.string.solution_three), R.drawable.exchange_goods));
        slideList.add(new IntroSlide(getResources().getString(R.string.solution_four_title),
                getResources().getString(R.string.solution_four), R.drawable.ic_wash_your_hand));
        slideList.add(new IntroSlide(getResources().getString(R.string.solution_five_title),
                getResources().getString(R.string.solution_five), R.drawable.ic_cover_your_face));
        slideList.add(new IntroSlide(getResources().getString(R.string.solution_six_title),
                getResources().getString(R.string.solution_six), R.drawable.ic_cover_your_face));
        slideList.add(new IntroSlide(getResources().getString(R.string.solution_seven_title),
                getResources().getString(R.string.solution_seven), R.drawable.ic_consult_with_doctor));

        // The list is fully built before it is passed in, so the adapter sees all seven slides
        // from the start.
        adapter = new SafeAdapter(this, slideList);
        recyclerView.setAdapter(adapter);

        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the home screen on top of this one; this activity is not finished here,
                // so it stays beneath the home screen.
                Intent intent = new Intent(StaySafeActivity.this, HomeActivity.class);
                startActivity(intent);
            }
        });
    }
}
