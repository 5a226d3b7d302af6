/*
 * Loads one news page inside the activity's own web view, taking its address from the
 * "externalURl" intent extra, under a toolbar whose up arrow is handled by
 * NewsDetailsBackClickListener.
 */
package com.veltenix.healthInfo.ui.news;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import ui.news.NewsDetailsBackClickListener;

import com.veltenix.healthInfo.R;

/**
 * Shows the news item's page, from the "externalURl" extra, in a web view.
 */
public class NewsDetailsActivity extends AppCompatActivity {

    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_details);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Needs the toolbar set as the action bar on the line before; under a theme with no action
        // bar of its own, getSupportActionBar returns null until then.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new NewsDetailsBackClickListener(this));

        webView = findViewById(R.id.webView);
        // A plain WebViewClient makes links tapped in the page load in this web view instead of
        // being handed to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("externalURl"));
    }
}
