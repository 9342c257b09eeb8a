/*
 * Read-only RecyclerView adapter that binds each CropModel's name and area to a kharif_annual_crop
 * row. It registers no click handling and never changes the list, so rows only display what the
 * caller passed in.
 */
package com.example.waterbudjetapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.waterbudjetapp.R;
import com.example.waterbudjetapp.model.CropModel;

import java.util.ArrayList;

public class KharifLongAnualCropsAdapter extends RecyclerView.Adapter<KharifLongAnualCropsAdapter.ViewHolder> {


    ArrayList<CropModel> mValues;
    String mZoneNumber;
    Context mContext;

    public KharifLongAnualCropsAdapter(Context context, ArrayList<CropModel> values, String zoneNumber) {
        mValues = values;
        mContext = context;
        mZoneNumber=zoneNumber;
    }

    @Override
    public KharifLongAnualCropsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.kharif_annual_crop, parent, false);
        return new KharifLongAnualCropsAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final KharifLongAnualCropsAdapter.ViewHolder holder, int position) {
        // Positions follow getItemCount, which is the size of the caller's list, so that list must
        // not shrink between the count and the bind without a notify call.
        final CropModel model = mValues.get(position);

        //Set all data to views
        String name = model.getCrop_name();
        String area = model.getCrop_area();

        holder.name.setText(name);
        holder.area.setText(area);

    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }


    /**
     * Looks up both text views once per inflated row, so each bind only sets text.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public TextView area;


        public ViewHolder(View v) {
            super(v);
            name = v.findViewById(R.id.name);
            area = v.findViewById(R.id.area);
        }
    }
}
