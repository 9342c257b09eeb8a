/*
 * Shows a list of CropModel rows (name and area) in a RecyclerView, each with an options icon that
 * opens a popup menu. The DCC status string passed at construction decides how every row behaves.
 * When it reads "true", the menu is never attached and a tap on the row opens a dialog instead.
 * Otherwise menu1 starts AaSubActAstitwatilPik for the row's crop, and menu2 clears the shown
 * list, deletes the crop through the WaterBalance_Database singleton and starts RabiDataNew. The
 * adapter keeps the caller's list object itself, so clearing it also empties the caller's list.
 */
package com.example.waterbudjetapp.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.example.waterbudjetapp.R;
import com.example.waterbudjetapp.activity.RabiDataNew;
import com.example.waterbudjetapp.activity.wbdSubActivity.AaSubActAstitwatilPik;
import com.example.waterbudjetapp.activity.wb_database.WaterBalance_Database;
import com.example.waterbudjetapp.model.CropModel;

import java.util.ArrayList;

public class CropRabiListAdapter extends RecyclerView.Adapter<CropRabiListAdapter.ViewHolder> {


    ArrayList<CropModel> mValues;
    String mZoneNumber;
    /**
     * Left null until a delete is picked, then fetched from the singleton on each delete.
     */
    private WaterBalance_Database mlpDB;
    Context mContext;
    /**
     * Forwarded unchanged to both started activities; a null flag reaches RabiDataNew as the text
     * "null" because of the "" + concatenation.
     */
    private String mFlag;
    String mDccStatus;

    public CropRabiListAdapter(Context context, ArrayList<CropModel> values, String flag, String zoneNumber, String dccStatus) {
        mValues = values;
        mContext = context;
        mFlag =flag;
        mZoneNumber=zoneNumber;
        mDccStatus = dccStatus;
    }

    @Override
    public CropRabiListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.crop_row_activities, parent, false);
        return new CropRabiListAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final CropRabiListAdapter.ViewHolder holder, int position) {

        final CropModel model = mValues.get(position);
        String name = model.getCrop_name();
        String area = model.getCrop_area();

        holder.name.setText(name);
        holder.area.setText(area);


        // mDccStatus is fixed at construction, so every row of one adapter takes the same branch,
        // and a recycled holder never keeps a listener from the other branch.
        if (isDccApproved()) {
            holder.itemView.setClickable(false);
            holder.itemView.setFocusable(false);
            holder.buttonViewOption1.setEnabled(false);
            holder.buttonViewOption1.setClickable(false);
            // setOnClickListener makes the row clickable again, so a tap on it opens the approval
            // dialog.
            holder.itemView.setOnClickListener(v -> showDccApprovedDialog());
            // keep crops NOT removable when DCC approved
            return;
        }
        holder.buttonViewOption1.setEnabled(true);

        holder.buttonViewOption1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popup = new PopupMenu(mContext, holder.buttonViewOption1);
                //inflating menu from xml resource
                popup.inflate(R.menu.edit_delete_menu);
                //adding click listener
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.menu1:
                                Intent editIntent = new Intent(mContext, AaSubActAstitwatilPik.class);
                                editIntent.putExtra("cropId", model.getId());
                                editIntent.putExtra("cropstatus", mFlag);
                                editIntent.putExtra("zoneNumber", mZoneNumber);
                                mContext.startActivity(editIntent);
                                break;
                            case R.id.menu2:
                                // The list is emptied and the view refreshed before the database
                                // delete, so the screen shows no rows while RabiDataNew is being
                                // started.
                                mValues.clear();
                                notifyDataSetChanged();
                                mlpDB = WaterBalance_Database.getInstance(mContext);

                                // The model captured at bind time supplies the id, so it is still
                                // the tapped row's id even though mValues was cleared above.
                                mlpDB.deleteCropDetail(model.getId());

                                Intent intent = new Intent(mContext, RabiDataNew.class);
                                intent.putExtra("flagDelete", "" + mFlag);
                                mContext.startActivity(intent);
                                Toast.makeText(mContext, "Deleted", Toast.LENGTH_SHORT).show();

                                break;
                        }
                        return false;
                    }
                });
                //displaying the popup
                popup.show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    private boolean isDccApproved() {
        // Null gives false; "true" in any letter case, such as "TRUE", counts as approved, while
        // "yes" or "1" do not.
        return mDccStatus != null && mDccStatus.equalsIgnoreCase("true");
    }
    private void showDccApprovedDialog() {
        // Non-cancelable, so back presses and outside taps leave it open and only btnOk dismisses
        // it.
        Dialog dialog = new Dialog(mContext);
        dialog.setContentView(R.layout.dialog_dcc_approved);
        dialog.setCancelable(false);
        Button btnOk = dialog.findViewById(R.id.btnOk);
        btnOk.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public TextView area;
        public ImageView buttonViewOption1;

        public ViewHolder(View v) {
            super(v);
            name = v.findViewById(R.id.name);
            area = v.findViewById(R.id.area);
            buttonViewOption1 = v.findViewById(R.id.textViewOptions);
        }
    }
}
