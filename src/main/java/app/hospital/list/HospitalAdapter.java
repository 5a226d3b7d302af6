/*
 * Binds a list of DistrictInfo items to RecyclerView rows, each showing a name, a location and a
 * tappable phone number. The adapter keeps the list reference it is given. The hospital fragments
 * add later pages straight into that list and call notifyDataSetChanged, so getItemCount follows
 * the list. Each bind attaches a new HospitalPhoneClickListener that dials the row's phone text
 * through the stored context.
 */
package app.hospital.list;

import android.content.Context;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import health.model.DistrictInfo;

import com.veltenix.healthInfo.R;

import java.util.List;

public class HospitalAdapter extends RecyclerView.Adapter {
    public List<DistrictInfo> hospitals;
    /**
     * Also used by HospitalPhoneClickListener to start the dial intent.
     */
    public Context context;

    public interface Listener {
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView hospitalName, location, phone;

        public ViewHolder(View view) {
            super(view);
            hospitalName = (TextView) view.findViewById(R.id.hospitalName);
            location = view.findViewById(R.id.location);
            phone = view.findViewById(R.id.phone);
        }
    }

    public HospitalAdapter(Context context, List<DistrictInfo> hospitals, Listener listener) {
        this.hospitals = hospitals;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_hospitals_items, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder myViewHolder = (ViewHolder) holder;
        Log.d("adapter::::", "HospitalList:::" + hospitals.size());
        myViewHolder.hospitalName.setText(hospitals.get(position).name);
        // The item's population field supplies the phone text. Html.fromHtml strips markup and
        // decodes entities, and an empty result is shown as N/A.
        String phone = Html.fromHtml(hospitals.get(position).population).toString();
        if (phone.isEmpty()) {
            myViewHolder.phone.setText("N/A");
        } else {
            myViewHolder.phone.setText(phone);
        }
        // The row's location line shows the item's code field.
        myViewHolder.location.setText(hospitals.get(position).code);
        // Views are recycled, so each bind replaces the listener with one for the current row. The
        // listener gets the stripped string, which is empty when the row shows N/A.
        myViewHolder.phone.setOnClickListener(new HospitalPhoneClickListener(this, phone));
    }

    @Override
    public int getItemCount() {
        return hospitals.size();
    }
}
