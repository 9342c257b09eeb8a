/*
 * Shows one card per zone of a water-budget report, filling each card from the JSONObject at the
 * same position in the given array. onBindViewHolder reads 21 string values per object, covering
 * monsoon, post-monsoon, runoff and recharge figures, and sets each one unchanged into a matching
 * TextView. The card title comes from the row position rather than from the data. The values are
 * displayed as received, with no parsing or formatting.
 */
package com.example.waterbudjetapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.waterbudjetapp.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdaptorWaterBudgetReport extends RecyclerView.Adapter<AdaptorWaterBudgetReport.ViewHolder> {

    private Context mContext;
    /**
     * Must not be null: getItemCount calls length() on it without a check.
     */
    private JSONArray mJSONArray;

    public AdaptorWaterBudgetReport(Context context, JSONArray jsonArray) {
        mContext = context;
        mJSONArray = jsonArray;
    }

    @Override
    public int getItemCount() {
        // Both branches yield the array length, so the row count is simply the number of zone
        // objects.
        if (mJSONArray.length() != 0){
            return mJSONArray.length();
        }else {
            return 0;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_water_b_report, viewGroup, false);
        return new AdaptorWaterBudgetReport.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        try {
            // getString throws on any missing key before a single setText runs. A recycled card
            // then keeps the previous zone's figures, and the exception is only logged.
            JSONObject jsonObject = mJSONArray.getJSONObject(position);
            String monsoon_zone_area = jsonObject.getString("zone_area");
            // The JSON key zone_parjnyaman is what fills the tot_manParjTCMTV view; most other
            // keys map to views by the same word order.
            String monsoon_parjnmanya_tcm = jsonObject.getString("zone_parjnyaman");
            String monsoon_crop_deficit = jsonObject.getString("monsoon_crop_deficit");
            String monsoon_storage_available = jsonObject.getString("monsoon_storage_available");
            String monsoon_groundwater_available = jsonObject.getString("monsoon_groundwater_available");
            String monsoon_balance = jsonObject.getString("monsoon_balance");
            String monsoon_index = jsonObject.getString("monsoon_index");
            String post_monsoon_crop_water_requirement = jsonObject.getString("post_monsoon_crop_water_requirement");
            String post_monsoon_drinking_water_requirement = jsonObject.getString("post_monsoon_drinking_water_requirement");
            String post_monsoon_storage_available = jsonObject.getString("post_monsoon_storage_available");
            String post_monsoon_groundwater_available = jsonObject.getString("post_monsoon_groundwater_available");
            String post_monsoon_soil_moisture_available = jsonObject.getString("post_monsoon_soil_moisture_available");
            String post_monsoon_balance = jsonObject.getString("post_monsoon_balance");
            String post_monsoon_index = jsonObject.getString("post_monsoon_index");
            String runoff_available = jsonObject.getString("runoff_available");
            String runoff_available_for_impounding = jsonObject.getString("runoff_available_for_impounding");
            String total_runoff_available = jsonObject.getString("total_runoff_available");
            String monsoon_or_post_monsoon_storage_available = jsonObject.getString("monsoon_or_post_monsoon_storage_available");
            String runoff_available_for_impounding_again = jsonObject.getString("runoff_available_for_impounding_again");
            String post_monsoon_soil_moisture_available_again = jsonObject.getString("post_monsoon_soil_moisture_available_again");
            String bhoojlache_punarbharan = jsonObject.getString("bhoojlache_punarbharan");
            // The title follows array order. Position 0 shows "Zone 1" and position 4 shows "Zone
            // 5", whatever the object itself contains.
            String zoneName = "Zone "+(position+1);

            viewHolder.zoneTitle.setText(zoneName);
            viewHolder.tot_manZoneAreaTV.setText(monsoon_zone_area);
            viewHolder.tot_manParjTCMTV.setText(monsoon_parjnmanya_tcm);
            viewHolder.tot_manCropDefTV.setText(monsoon_crop_deficit );
            viewHolder.tot_manStorageAvlTV.setText(monsoon_storage_available);
            viewHolder.tot_manGrdWtrAvlTV.setText(monsoon_groundwater_available);
            viewHolder.tot_manBalTV.setText(monsoon_balance);
            viewHolder.tot_manIndexTV.setText(monsoon_index);
            viewHolder.tot_pManCropWtrReqTV.setText(post_monsoon_crop_water_requirement);
            viewHolder.tot_pManDrinkWtrReqTV.setText(post_monsoon_drinking_water_requirement);
            viewHolder.tot_pManStorageAvlTV.setText(post_monsoon_storage_available );
            viewHolder.tot_pManGrdWtrAvlTV.setText(post_monsoon_groundwater_available);
            viewHolder.tot_pManSoilMoistAvlTV.setText(post_monsoon_soil_moisture_available);
            viewHolder.tot_pManBalTV.setText(post_monsoon_balance);
            viewHolder.tot_pManIndexTV.setText(post_monsoon_index);
            viewHolder.tot_runnoffAvlTV.setText(runoff_available);
            viewHolder.tot_runnoffAvlImpTV.setText(runoff_available_for_impounding );
            viewHolder.tot_totRunnoffAvlTV.setText(total_runoff_available);
            viewHolder.tot_manAndPostManStrAvlTV.setText(monsoon_or_post_monsoon_storage_available);
            viewHolder.tot_runnoffAvlImpAgainTV.setText(runoff_available_for_impounding_again);
            viewHolder.tot_pManSoilMoistAvlAgainTV.setText(post_monsoon_soil_moisture_available_again);
            viewHolder.tot_bhojilachPurnBharTV.setText(bhoojlache_punarbharan);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds 22 TextViews: the zone title plus one view for each value read in onBindViewHolder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder  {
        private TextView
                zoneTitle, tot_manParjTCMTV, tot_manZoneAreaTV, tot_manCropDefTV, tot_manStorageAvlTV,
                tot_manGrdWtrAvlTV, tot_manBalTV, tot_manIndexTV, tot_pManCropWtrReqTV, tot_pManDrinkWtrReqTV,
                tot_pManStorageAvlTV, tot_pManGrdWtrAvlTV, tot_pManSoilMoistAvlTV, tot_pManBalTV,
                tot_pManIndexTV, tot_runnoffAvlTV, tot_runnoffAvlImpTV, tot_totRunnoffAvlTV,
                tot_manAndPostManStrAvlTV, tot_runnoffAvlImpAgainTV, tot_pManSoilMoistAvlAgainTV,
                tot_bhojilachPurnBharTV;

        /**
         * findViewById returns null for an id missing from list_water_b_report, and the matching
         * setText in onBindViewHolder would then throw.
         */
        public ViewHolder(View v) {
            super(v);

            zoneTitle = v.findViewById(R.id.zoneTitle);
            tot_manParjTCMTV = v.findViewById(R.id.tot_manParjTCMTV);
            tot_manZoneAreaTV = v.findViewById(R.id.tot_manZoneAreaTV);
            tot_manCropDefTV = v.findViewById(R.id.tot_manCropDefTV);
            tot_manStorageAvlTV = v.findViewById(R.id.tot_manStorageAvlTV);
            tot_manGrdWtrAvlTV = v.findViewById(R.id.tot_manGrdWtrAvlTV);
            tot_manBalTV = v.findViewById(R.id.tot_manBalTV);
            tot_manIndexTV = v.findViewById(R.id.tot_manIndexTV);
            tot_pManCropWtrReqTV = v.findViewById(R.id.tot_pManCropWtrReqTV);
            tot_pManDrinkWtrReqTV = v.findViewById(R.id.tot_pManDrinkWtrReqTV);
            tot_pManStorageAvlTV = v.findViewById(R.id.tot_pManStorageAvlTV);
            tot_pManGrdWtrAvlTV = v.findViewById(R.id.tot_pManGrdWtrAvlTV);
            tot_pManSoilMoistAvlTV = v.findViewById(R.id.tot_pManSoilMoistAvlTV);
            tot_pManBalTV = v.findViewById(R.id.tot_pManBalTV);
            tot_pManIndexTV = v.findViewById(R.id.tot_pManIndexTV);
            tot_runnoffAvlTV = v.findViewById(R.id.tot_runnoffAvlTV);
            tot_runnoffAvlImpTV = v.findViewById(R.id.tot_runnoffAvlImpTV);
            tot_totRunnoffAvlTV = v.findViewById(R.id.tot_totRunnoffAvlTV);
            tot_manAndPostManStrAvlTV = v.findViewById(R.id.tot_manAndPostManStrAvlTV);
            tot_runnoffAvlImpAgainTV = v.findViewById(R.id.tot_runnoffAvlImpAgainTV);
            tot_pManSoilMoistAvlAgainTV = v.findViewById(R.id.tot_pManSoilMoistAvlAgainTV);
            tot_bhojilachPurnBharTV = v.findViewById(R.id.tot_bhojilachPurnBharTV);
        }

    }
}
