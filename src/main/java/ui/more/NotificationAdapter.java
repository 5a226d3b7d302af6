/*
 * Binds a list of Notification records to RecyclerView rows. Each row shows the title and body in
 * the OpenSans font loaded from the app's assets.
 */
package ui.more;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.veltenix.healthInfo.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import health.db.Notification;

public class NotificationAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference; the adapter only shows changes to this list after it is notified of them.
     */
    public List<Notification> notifications;
    public Context context;

    public NotificationAdapter(Context context, List<Notification> notifications) {

        this.notifications = notifications;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_notificaation, viewGroup, false);
        // The holder looks up its views once, and each bind reuses them.
        NotificationAdapter.NotificationViewHolder vh = new NotificationAdapter.NotificationViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {

        // The cast holds because onCreateViewHolder only ever returns NotificationViewHolder.
        NotificationViewHolder notificationViewHolder = (NotificationViewHolder) holder;
        // Position i must be inside the list. The count returned by getItemCount() comes from the same list.
        final Notification notification = notifications.get(i);
        notificationViewHolder.titleText.setText(notification.getTitle());
        notificationViewHolder.descText.setText(notification.getBody());

        // Typeface.createFromAsset throws if this path is not present under assets. The same
        // typeface is applied to both text views.
        Typeface type = Typeface.createFromAsset(context.getAssets(), "fonts/OpenSans-Regular.ttf");
        notificationViewHolder.titleText.setTypeface(type);
        notificationViewHolder.descText.setTypeface(type);
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter.
     */
    public class NotificationViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText, descText;

        /**
         * Of the four views it looks up, it keeps only the title and description text views in
         * fields.
         */
        public NotificationViewHolder(View view) {

            super(view);
            CardView cardView = (CardView) view.findViewById(R.id.notification_cardView);
            CircleImageView thumbView = (CircleImageView) view.findViewById(R.id.notification_imageView);
            titleText = (TextView) view.findViewById(R.id.notification_title);
            descText = (TextView) view.findViewById(R.id.notification_desc);


        }
    }
}
