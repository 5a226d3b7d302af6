/*
 * Shows a list of key/value pairs as name and phone rows in a RecyclerView and narrows the shown
 * rows by a search text. items is what gets drawn and counted, while allItems keeps the list given
 * at construction. Both start as the same list, and only publishResults later points items at a
 * filtered copy or back at allItems. Each bound phone row gets a DialClickListener that carries
 * the number with its HTML stripped.
 */
package app.ui.contact;

import android.content.Context;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.LogBuilder;

import com.veltenix.healthInfo.R;

import health.model.KeyValue;

import java.util.ArrayList;
import java.util.List;

public class ContactAdapter extends RecyclerView.Adapter implements Filterable {
    public Context context;
    /**
     * Rows currently shown. getItemCount and onBindViewHolder both read it, so it changes only in
     * publishResults, which runs on the UI thread.
     */
    public List<KeyValue> items;
    /**
     * Unfiltered source for every search. It is assigned only in the constructor.
     */
    public List<KeyValue> allItems;

    public ContactAdapter(Context context, List<KeyValue> items) {
        this.items = items;
        this.context = context;
        this.allItems = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_contacts_items, parent, false);
        return new ContactViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder baseViewHolder, int position) {
        ContactViewHolder holder = (ContactViewHolder) baseViewHolder;
        Log.d("adapter::::", LogBuilder.start("HospitalList:::").append(items.size()).toString());
        holder.nameView.setText(items.get(position).getKey());
        // The value may hold HTML, so it is rendered to plain text. An empty result shows N/A, but
        // the dial listener still gets the empty string.
        String phone = Html.fromHtml(items.get(position).getValue()).toString();
        if (phone.isEmpty()) {
            holder.phoneView.setText("N/A");
        } else holder.phoneView.setText(phone);
        holder.phoneView.setOnClickListener(new DialClickListener(this, phone));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                String charString = constraint.toString();
                // This runs on a worker thread, so the result is built apart and items is only
                // replaced in publishResults. An empty constraint shows the full list again.
                List<KeyValue> result;
                if (charString.isEmpty()) {
                    result = allItems;
                } else {
                    List<KeyValue> filteredList = new ArrayList<>();
                    for (KeyValue item : allItems) {
                        // Key matching ignores case and value matching does not. With the
                        // constraint "Ab", the key "lab desk" matches, but the value "ab12" alone
                        // would not.
                        if (item.key.toLowerCase().contains(charString.toLowerCase()) || item.value.contains(constraint)) {
                            filteredList.add(item);
                        }
                    }
                    result = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                // Swapping the list and then notifying makes every row redraw against the new
                // size.
                items = (ArrayList<KeyValue>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    public class ContactViewHolder extends RecyclerView.ViewHolder{
        public TextView nameView,phoneView;

        public ContactViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.contactName);
            phoneView =itemView.findViewById(R.id.phoneNumber);
        }
    }
}
