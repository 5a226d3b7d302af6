/*
 * Binds HealthNews items to card rows with a title, a plain-text description, a prefixed source
 * and an optional image loaded by Glide. Each bind attaches a NewsItemClickListener that carries
 * the row position, and that listener later reads this adapter's news list and context to open the
 * details screen.
 */
package ui.news;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import health.model.HealthNews;

import com.veltenix.healthInfo.R;

import java.text.SimpleDateFormat;
import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter {


    /**
     * Also read by NewsItemClickListener through adapter.news to find the clicked item's link.
     */
    public final List<HealthNews> news;
    /**
     * Used for Glide loads and, by NewsItemClickListener, to start the details activity;
     * NewsFragmentCallback passes the fragment's activity here.
     */
    public Context context;
    public NewsAdapter(Context context, List<HealthNews> news) {

        this.news = news;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_news_item, viewGroup, false);
        NewsViewHolder vh = new NewsViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {

        NewsViewHolder newsViewHolder = (NewsViewHolder) holder;
        Log.d("adapter::::", "NewsList:::"+this.news.size());
        // fromHtml parses the markup into styled text, and toString keeps only the characters. For
        // example, "<b>Flu</b> season" becomes "Flu season".
        String descriptionText= Html.fromHtml(news.get(i).description).toString();

        newsViewHolder.titleView.setText(news.get(i).title);
        newsViewHolder.descView.setText(descriptionText);
        SimpleDateFormat monthName = new SimpleDateFormat("MMMM");

        // Uses string concatenation, so a null source is shown as the text "null" after the
        // prefix.
        newsViewHolder.sourceView.setText("स्रोत :"+news.get(i).source);

        // When the image URL is null, no image load starts for this row.
        if(this.news.get(i).imageUrl != null) {
            RequestBuilder<Drawable> build = Glide.with(context).load(this.news.get(i).imageUrl);
            // DATA caches the original downloaded image data on disk rather than the resized
            // result.
            build.diskCacheStrategy(DiskCacheStrategy.DATA);
            // into() starts the load. Glide cancels any earlier request bound to the same
            // ImageView.
            build.into(newsViewHolder.imageView);
        }

        // Captures i as it is at bind time. The listener later uses it as an index into the news
        // list.
        newsViewHolder.cardView.setOnClickListener(new NewsItemClickListener(this, i));
    }

    @Override
    public int getItemCount() {
        return news.size();
    }


    /**
     * Caches the five row views, so binding a recycled row needs no further findViewById calls.
     */
    public class NewsViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView descView;
        public TextView sourceView;
        public ImageView imageView;

        public CardView cardView;

        public NewsViewHolder(View view) {

            super(view);
            titleView = (TextView) view.findViewById(R.id.newsTittle);
            descView = (TextView) view.findViewById(R.id.newsDescription);
            sourceView = (TextView) view.findViewById(R.id.newsSource);
            imageView = (ImageView) view.findViewById(R.id.imageNews);
            cardView = (CardView) view.findViewById(R.id.cardNews);


        }
    }

}
