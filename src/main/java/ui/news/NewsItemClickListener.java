/*
 * Opens NewsDetailsActivity for the clicked news row and passes that item's link as an extra.
 */
package ui.news;

import android.content.Intent;
import android.view.View;

import com.veltenix.healthInfo.ui.news.NewsDetailsActivity;

public class NewsItemClickListener implements View.OnClickListener {
    public final NewsAdapter adapter;
    /**
     * The row index captured when the row was bound.
     */
    public final int position;
    public NewsItemClickListener(NewsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, NewsDetailsActivity.class);
        // The key must be spelled exactly "externalURl" wherever the link is read back.
        intent.putExtra("externalURl",adapter.news.get(position).link);
        adapter.context.startActivity(intent);
    }
}
