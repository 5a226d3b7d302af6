/*
 * Handles the news request result for NewsFragment. A success clears the loading state, treats the
 * response as a list of HealthNews, and installs a vertical LinearLayoutManager with a new
 * NewsAdapter on the fragment's recycler view. An error only clears the loading state, and
 * onFinish does nothing.
 */
package ui.news;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.veltenix.healthInfo.ui.news.NewsFragment;

import health.net.ErrorCode;
import health.net.ResponseListener;
import health.model.HealthNews;

import java.util.List;

public class NewsFragmentCallback implements ResponseListener {
    public final NewsFragment fragment;

    public NewsFragmentCallback(NewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int requestCode, Object response) {
        NewsFragment.setLoading(this.fragment,false);
        // Messages are built but not logged
        String tag = NewsFragment.TAG;
        // response must not be null, since toString() is called on it before the list is used.
        String responseMessage = "response from server::"+ response.toString();

        // Unchecked cast: any response that is not a List throws ClassCastException here.
        List<HealthNews> healthNews = (List<HealthNews>) response;
        String listMessage = "newsList::"+healthNews.size();
        fragment.recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(fragment.getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        /* pass it to rv */
        fragment.recyclerView.setLayoutManager(linearLayoutManager);
        // Each success makes a new adapter, which replaces the fragment's previous one.
        fragment.adapter = new NewsAdapter(fragment.getActivity(),healthNews);
        fragment.recyclerView.setAdapter(fragment.adapter);

    }

    @Override
    public void onFinish(int requestCode) {

    }

    @Override
    public void onError(int requestCode, ErrorCode errorCode, String title, String message) {
        // Message is built but not logged
        String tag = NewsFragment.TAG;
        String errorMessage = "server error::" +errorCode.toString();
        NewsFragment.setLoading(fragment,false);
    }
}
