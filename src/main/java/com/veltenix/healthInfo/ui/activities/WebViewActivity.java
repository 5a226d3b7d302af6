/*
 * Displays a web page whose address arrives in the launching intent's extras under the key
 * "externalURl", with a progress dialog shown from creation until the page reports it has finished
 * loading. setProgressVisible owns the single dialog: it creates and shows it once, and on hide
 * dismisses it and clears the field so a later show builds a new one. toggleProgress is a static
 * route to the same method, used here by the WebViewClient callback.
 */
package com.veltenix.healthInfo.ui.activities;

import androidx.appcompat.app.AppCompatActivity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

import health.ui.components.WebViewBackListener;

import com.veltenix.healthInfo.R;

/**
 * This is for show the web view activity.
 */
public class WebViewActivity extends AppCompatActivity {

    public ProgressDialog progressDialog;
    public WebView webView;
    public String url;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        webView = findViewById(R.id.webView);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new WebViewBackListener(this));
        setProgressVisible(true);

        // If the intent carries no extras, url keeps its starting value, which is null on a fresh
        // instance.
        Bundle bundle = getIntent().getExtras();
        if(bundle!=null){
            url = bundle.getString("externalURl");
        }
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(url);
        webView.setHorizontalScrollBarEnabled(false);

        // onPageFinished can run more than once for one load, as with redirects; later calls find
        // the dialog already null and do nothing.
        webView.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, String url) {
               toggleProgress(WebViewActivity.this,false);
            }
        });
    }

    public static void toggleProgress(WebViewActivity activity, boolean isVisible) {
        activity.setProgressVisible(isVisible);
    }
    public final void setProgressVisible(boolean isVisible) {
        if (isVisible) {
            // The null check keeps repeated show requests from stacking dialogs; only the first
            // one creates and shows a dialog.
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this);
                progressDialog.setIndeterminate(true);
                progressDialog.setCancelable(true);
                progressDialog.setMessage(getResources().getString(R.string.progress_dialog_message));
                progressDialog.show();
            }
        } else if (progressDialog != null) {
            progressDialog.dismiss();
            // Clearing the reference makes a repeated hide a no-op and lets the next show build a
            // fresh dialog.
            progressDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        // A reply that arrives after the screen is gone finds no dialog left to dismiss.
        setProgressVisible(false);
        super.onDestroy();
    }
}
