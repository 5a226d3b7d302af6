/*
 * Shows ContactInfo entries as rows with a title, some text and an optional image loaded by Glide.
 * The code uses the fields this way: name is the title, the HTML in phone becomes the text, and
 * getAddress supplies the image URL. The list is fixed at construction and cannot be filtered.
 */
package app.ui.main;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.util.LogBuilder;

import com.veltenix.healthInfo.R;

import health.model.ContactInfo;

import java.util.List;

public class InformationAdapter extends RecyclerView.Adapter {
    public final List<ContactInfo> items;
    /**
     * Used only as the owner of Glide image loads.
     */
    public Context context;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_information_item, parent, false);
        InformationViewHolder holder = new InformationViewHolder(view);
        return holder;
    }

    public InformationAdapter(Context context, List<ContactInfo> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder baseViewHolder, int i) {
        Log.d("adapter::::", LogBuilder.start("InfoList:::").append(items.size()).toString());
        InformationViewHolder holder = (InformationViewHolder) baseViewHolder;
        // phone may hold HTML markup. Rendering it and taking toString keeps the text but drops
        // its styling.
        String description = Html.fromHtml(items.get(i).phone).toString();
        holder.titleView.setText(items.get(i).name);
        holder.descriptionView.setText(description);
        // With no address no load is started, so a recycled row keeps any image it showed before.
        if (items.get(i).getAddress() != null) {
            // load the image into the view
            RequestBuilder<Drawable> request = Glide.with(context).load(items.get(i).getAddress());
            request.diskCacheStrategy(DiskCacheStrategy.DATA);
            request.into(holder.imageView);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * The views are found once per inflated row and reused on every later bind.
     */
    public class InformationViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView,descriptionView;
        public ImageView imageView;
        public InformationViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.infoTittle);
            descriptionView = itemView.findViewById(R.id.txtInformation);
            imageView = itemView.findViewById(R.id.imageInformation);
        }
    }
}
