/*
 * Lists DoctorDetails entries in a RecyclerView and narrows them by a search text. items is drawn
 * and counted, while allItems stays the full list given at construction. Each row puts four fields
 * of an entry into four text views. A search replaces items through the filter's publishResults
 * and then redraws.
 */
package app.ui.main;

import android.content.Context;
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

import health.model.DoctorDetails;

import java.util.ArrayList;
import java.util.List;

public class DistrictAdapter extends RecyclerView.Adapter implements Filterable {
    public List<DoctorDetails> items;
    /**
     * Full list from construction. Every search starts from it, and an empty search restores it.
     */
    public List<DoctorDetails> allItems;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_district_static_item, parent, false);
        return new DistrictViewHolder(view);
    }

    /**
     * The context argument is not stored, and both lists start as the same reference.
     */
    public DistrictAdapter(Context context, List<DoctorDetails> items) {
        this.items = items;
        this.allItems = items;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder baseViewHolder, int i) {
        DistrictViewHolder holder = (DistrictViewHolder) baseViewHolder;
        Log.d("adapter::::", LogBuilder.start("DistrictList:::").append(items.size()).toString());
        // Fields map to views by position in the code, not by view name: speciality goes to
        // nameView, phone to infectedView, address to recoveredView and email to deathView.
        holder.nameView.setText(items.get(i).speciality);
        holder.infectedView.setText(items.get(i).phone);
        holder.recoveredView.setText(items.get(i).address);
        holder.deathView.setText(items.get(i).email);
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
                // debug messages are built but not logged
                String charMessage = "Char::" + charString;
                // This runs on a worker thread, so the result is built apart and items is only
                // replaced in publishResults.
                List<DoctorDetails> result;
                if (charString.isEmpty()) {
                    LogBuilder.start("List:::").append(items).toString();
                    result = allItems;
                } else {
                    List<DoctorDetails> filteredList = new ArrayList<>();
                    for (DoctorDetails item : allItems) {
                        // Name matching ignores case and qualification matching does not. With
                        // "Car", the name "carla" matches, but the qualification "cardiology" does
                        // not.
                        if (item.name.toLowerCase().contains(charString.toLowerCase()) || item.qualification.contains(constraint)) {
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
                // notifyDataSetChanged redraws all rows against the size of the new list.
                items = (ArrayList<DoctorDetails>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    public class DistrictViewHolder extends RecyclerView.ViewHolder {
        public TextView infectedView, recoveredView, deathView, nameView;

        public DistrictViewHolder(@NonNull View itemView) {
            super(itemView);
            infectedView = itemView.findViewById(R.id.districtInffected);
            recoveredView = itemView.findViewById(R.id.districtRecover);
            deathView = itemView.findViewById(R.id.districtDeath);
            nameView = itemView.findViewById(R.id.districtName);
        }
    }
}
