/*
 * Shows DoctorItem entries as cards with name, speciality, phone, email and an optional image
 * loaded by Glide. Each card is wired to two listeners: the call button opens the dialer and the
 * card opens a details screen. Both listeners receive this adapter and the bound position, and at
 * click time they read the doctor from the public doctors list and the context.
 */
package app.ui.main;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.util.LogBuilder;

import com.veltenix.healthInfo.R;

import health.model.DoctorItem;

import java.util.List;

public class DoctorAdapter extends RecyclerView.Adapter {
    /**
     * DoctorDialListener and DoctorDetailsListener index into this list at click time, using the
     * positions bound here.
     */
    public final List<DoctorItem> doctors;
    public Context context;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_doctors_item, parent, false);
        return new DoctorViewHolder(view);
    }

    public DoctorAdapter(Context context, List<DoctorItem> items) {
        this.doctors = items;
        this.context = context;
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder baseViewHolder, int i) {
        DoctorViewHolder holder = (DoctorViewHolder) baseViewHolder;
        Log.d("adapter::::", LogBuilder.start("DistrictList:::").append(doctors.size()).toString());
        holder.nameView.setText(doctors.get(i).name);
        holder.specializationView.setText(doctors.get(i).speciality);
        holder.mobileView.setText(doctors.get(i).phone);
        holder.emailView.setText(doctors.get(i).email);
        // With a null URL no load is started, so a recycled holder keeps whatever image its view
        // already shows.
        if (doctors.get(i).imageUrl !=null) {
            // load the image into the view
            RequestBuilder<Drawable> request = Glide.with(context).load(doctors.get(i).imageUrl);
            request.diskCacheStrategy(DiskCacheStrategy.DATA);
            request.into(holder.imageView);
        }
        // New listeners are created on every bind, so each one captures the position it was bound
        // at.
        holder.callButton.setOnClickListener(new DoctorDialListener(this, i));
        holder.cardView.setOnClickListener(new DoctorDetailsListener(this, i));

    }

    @Override
    public int getItemCount() {
        return doctors.size();
    }

    /**
     * The holder's views are found once per inflated card and reused on every later bind.
     */
    public class DoctorViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView,specializationView,mobileView,emailView;
        public Button callButton;
        public CardView cardView;
        public ImageView imageView;

        public DoctorViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView =itemView.findViewById(R.id.txtName);
            specializationView=itemView.findViewById(R.id.txtSpecialization);
            mobileView=itemView.findViewById(R.id.txtMobile);
            emailView=itemView.findViewById(R.id.txtEmail);
            callButton=itemView.findViewById(R.id.btnCallDoctor);
            cardView=itemView.findViewById(R.id.cardDoctors);
            imageView=itemView.findViewById(R.id.imageDoctor);
        }
    }
}
