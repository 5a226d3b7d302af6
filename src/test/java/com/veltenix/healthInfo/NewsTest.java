package com.veltenix.healthInfo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.veltenix.healthInfo.ui.news.NewsDetailsActivity;
import com.veltenix.healthInfo.ui.news.NewsFragment;

import healthapi.HealthApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ui.news.NewsAdapter;

@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    @Test
    public void newsRowsShowPlainTextAndImagesAndOpenTheLink() {
        HealthApiServer server = TestSupport.start();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        activity.bottomNavigation.setSelectedItemId(R.id.navigation_news);
        shadowOf(Looper.getMainLooper()).idle();
        NewsFragment news = (NewsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        TestSupport.idleUntil(() -> news.recyclerView.findViewHolderForAdapterPosition(0) != null);
        NewsAdapter.NewsViewHolder row = (NewsAdapter.NewsViewHolder) news.recyclerView.findViewHolderForAdapterPosition(0);
        assertEquals("New PCR lab opens in Jumla", row.titleView.getText().toString());
        assertEquals("A new PCR lab has opened in Jumla.", row.descView.getText().toString().trim());
        assertEquals("स्रोत :Karnali Health News", row.sourceView.getText().toString());
        TestSupport.idleUntil(() -> server.requests().contains("GET /images/news.png"));

        row.cardView.performClick();
        Intent details = TestSupport.nextStarted();
        assertEquals(NewsDetailsActivity.class.getName(), details.getComponent().getClassName());
        NewsDetailsActivity page = Robolectric.buildActivity(NewsDetailsActivity.class, details).setup().get();
        assertEquals("https://news.example.org/health/1", shadowOf(page.webView).getLastLoadedUrl());
    }
}
