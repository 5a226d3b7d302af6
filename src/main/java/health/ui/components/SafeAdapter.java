/*
 * Shows a list of IntroSlide items in a RecyclerView: onCreateViewHolder inflates layout_safe_item
 * rows, SafeViewHolder looks up their title, description and icon views once, and onBindViewHolder
 * copies the slide at each position into them. The list is held by reference, so the item count
 * follows it.
 */
package health.ui.components;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.veltenix.healthInfo.R;

import java.util.List;

public class SafeAdapter extends RecyclerView.Adapter<SafeAdapter.SafeViewHolder> {

    public final List<IntroSlide> items;

    /**
     * The Context argument is not stored; inflation uses the parent's context instead.
     */
    public SafeAdapter(Context context, List<IntroSlide> items) {
        this.items = items;
    }

    @Override
    public SafeAdapter.SafeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing the parent
        // still gives the row its layout params.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_safe_item, parent, false);
        return new SafeAdapter.SafeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SafeAdapter.SafeViewHolder holder, int position) {
        Log.d("adapter::::", "NewsList:::" + items.size());
        holder.titleView.setText(items.get(position).getTitle());
        holder.descriptionView.setText(items.get(position).getDescription());
        holder.iconView.setImageResource(items.get(position).getImageRes());
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Caches the three child views so binding a row needs no findViewById call.
     */
    public class SafeViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public TextView titleView;
        public TextView descriptionView;

        public SafeViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.safeTitle);
            descriptionView = (TextView) itemView.findViewById(R.id.safeDescText);
            iconView = (ImageView) itemView.findViewById(R.id.imageViewSafe);
        }
    }
}
