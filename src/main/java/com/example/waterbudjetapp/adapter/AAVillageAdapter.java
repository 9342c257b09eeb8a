/*
 * Shows a JSON array of village records as a RecyclerView list and reports taps back through a
 * listener. Each row is inflated from aa_single_item. onBind then reads the village name, census
 * code, dcc_status, end_date and status from that row's JSONObject to set text, background colour,
 * visibility and status colour. A tap on the row sends action code 1 with the record, and a tap on
 * the map icon sends code 2. The spreadsheet icon only shows a toast. The adapter keeps a
 * reference to the array it was given rather than a copy.
 */
package com.example.waterbudjetapp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.example.waterbudjetapp.R;
import com.example.waterbudjetapp.util.ApUtil;

import in.co.appinventor.services_api.listener.OnMultiRecyclerItemClickListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AAVillageAdapter extends RecyclerView.Adapter<AAVillageAdapter.CustomViewHolder> {
    private Context context;
    /**
     * May be null. getItemCount treats null as an empty list, so onBindViewHolder is never asked
     * to read from it.
     */
    private JSONArray ca_village_array_list;
    private OnMultiRecyclerItemClickListener mListener;


    public AAVillageAdapter(Context context, JSONArray ca_village_array_list, OnMultiRecyclerItemClickListener mListener) {
        this.context = context;
        this.ca_village_array_list = ca_village_array_list;
        this.mListener = mListener;

    }


    @Override
    public int getItemCount() {
        // A null array gives 0 rows; otherwise there is one row per array element.
        return (ca_village_array_list != null) ? ca_village_array_list.length() : 0;
    }


    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.aa_single_item, parent, false);
        return new CustomViewHolder(view);

    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {
        try {
            // If the element at this position is not a JSONObject, the exception is only logged
            // and the recycled holder keeps whatever it showed for a previous row.
            holder.onBind(ca_village_array_list.getJSONObject(position), position, mListener);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Looks up the row's views once when the holder is created; onBind then only updates their
     * content.
     */
    public class CustomViewHolder extends RecyclerView.ViewHolder {
        private TextView village_name;
        private TextView census_code;
        private LinearLayout dateLLayout;
        private ImageView imgExcelsheet;
        private ImageView imgApprovedTick;
        private ImageView imgMap;

        private TextView end_Date;
        private TextView statusTView;
        private LinearLayout attendRLLayout;
        private LinearLayout linLayoutListVrfstatus;


        public CustomViewHolder(View itemView) {

            super(itemView);
            village_name = itemView.findViewById(R.id.village_name);
            census_code = itemView.findViewById(R.id.ca_village_census_code);
            dateLLayout = itemView.findViewById(R.id.dateLLayout);
            imgExcelsheet = itemView.findViewById(R.id.imgExcelsheet);
            imgApprovedTick = itemView.findViewById(R.id.imgApprovedTick);
            imgMap = itemView.findViewById(R.id.imgMaps);
            end_Date = itemView.findViewById(R.id.cavillage_list_endDate);
            statusTView = itemView.findViewById(R.id.cavillage_list_status);
            attendRLLayout = itemView.findViewById(R.id.attendRLLayout);
            linLayoutListVrfstatus = itemView.findViewById(R.id.linLayout_list_vrfstatus);
        }

        /**
         * Each getString throws on a missing key. That skips the remaining view updates in the
         * try, but the click listeners after the catch are still attached.
         */
        public void onBind(final JSONObject jsonObject, final int position, final OnMultiRecyclerItemClickListener mListener) {
            try {
                village_name.setText(jsonObject.getString("village_name"));
                census_code.setText(jsonObject.getString("census_code"));

                String strDccStatus = jsonObject.getString("dcc_status");
                Log.d("MAYU", "strDccStatus=" + strDccStatus);

                // Only "true", in any letter case, gives a green card with the verification status
                // and tick shown and the date hidden. Any other value, such as "false" or "",
                // gives a white card with the date shown.
                if (strDccStatus.equalsIgnoreCase("true")) {
                    attendRLLayout.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.light_green_card));
                    linLayoutListVrfstatus.setVisibility(View.VISIBLE);
                    imgApprovedTick.setVisibility(View.VISIBLE);
                    dateLLayout.setVisibility(View.GONE);
                } else {
                    attendRLLayout.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.white));
                    linLayoutListVrfstatus.setVisibility(View.GONE);
                    imgApprovedTick.setVisibility(View.GONE);
                    dateLLayout.setVisibility(View.VISIBLE);
                }


                String endDate = jsonObject.getString("end_date");

                // An empty end_date clears the text, so a reused holder shows no other row's date.
                if (!endDate.equalsIgnoreCase("")) {
                    end_Date.setText(ApUtil.getDateByTimeStamp(endDate));
                } else {
                    end_Date.setText("");
                }

                String status = "";
                String statusId = jsonObject.getString("status");
                String editOption = jsonObject.getString("edit_Option");

                // Status id "1", "2" or "3" picks both the label and its colour. Any other id sets
                // empty text and leaves the text colour as the holder last had it.
                if (statusId.equalsIgnoreCase("1")) {
                    status = "Not Started";
                    statusTView.setTextColor(Color.parseColor("#d6cd51"));
                } else if (statusId.equalsIgnoreCase("2")) {
                    status = "In Progress";
                    statusTView.setTextColor(Color.parseColor("#df3636"));
                } else if (statusId.equalsIgnoreCase("3")) {
                    status = "Completed";
                    statusTView.setTextColor(Color.parseColor("#77b64c"));
                }
                statusTView.setText(status);

                if (statusId.equalsIgnoreCase("3")) {
                    editOption.equalsIgnoreCase("true");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }


            // The listeners are set again on every bind so that each one captures this row's
            // jsonObject, replacing the listener left from the holder's previous row.
            itemView.setOnClickListener(view -> {
                mListener.onMultiRecyclerViewItemClick(1, jsonObject);
            });
            // Uses the adapter's context rather than the row's, and passes nothing to the
            // listener.
            imgExcelsheet.setOnClickListener(view -> {
                Toast.makeText(context, "Comming Soon...", Toast.LENGTH_SHORT).show();
            });
            imgMap.setOnClickListener(view -> {
                mListener.onMultiRecyclerViewItemClick(2, jsonObject);
            });

        }
    }
}
