/*
 * Shows WorkTypeModel rows (work name, count and total water) with an options menu on each row,
 * controlled by the DCC status given at construction. When that status reads "true", no menu is
 * attached and a tap on the row opens a dialog. Otherwise menu1 starts AaSubActKamachaPrakar with
 * the work name id, serve number, flag and zone. menu2 deletes the row through the
 * WaterBalance_Database singleton and then starts KharipDataNew. The adapter's own list is left
 * untouched on delete.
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
import com.example.waterbudjetapp.activity.KharipDataNew;
import com.example.waterbudjetapp.activity.wbdSubActivity.AaSubActKamachaPrakar;
import com.example.waterbudjetapp.activity.wb_database.WaterBalance_Database;
import com.example.waterbudjetapp.model.WorkTypeModel;

import java.util.ArrayList;

public class WorkTypeAdapter extends RecyclerView.Adapter<WorkTypeAdapter.ViewHolder> {


    ArrayList<WorkTypeModel> mValues;
    String mZoneNumber;
    /**
     * Null until a delete is picked, then set from the singleton on each delete.
     */
    private WaterBalance_Database mlpDB;
    Context mContext;
    String mflag;
    String mDccStatus;

    public WorkTypeAdapter(Context context, ArrayList<WorkTypeModel> values,String flag,  RecyclerView recyclerView, String zoneNumber, String dccStatus) {
        mValues = values;
        mContext = context;
        mflag=flag;
        mZoneNumber = zoneNumber;
        mDccStatus = dccStatus;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.work_row_activites_new, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder Vholder, final int position) {
        final WorkTypeModel model = mValues.get(position);

        Vholder.work_name.setText(model.getWork_name());
        Vholder.work_count.setText(model.getWork_count());
        Vholder.total_water_count.setText(model.getWork_total_water());

        // mDccStatus is fixed at construction, so all rows share this branch, and a recycled
        // holder never keeps a listener from the other branch.
        if (isDccApproved()) {
            Vholder.itemView.setClickable(false);
            Vholder.itemView.setFocusable(false);
            Vholder.buttonViewOption1.setEnabled(false);
            Vholder.buttonViewOption1.setClickable(false);
            // setOnClickListener makes the row clickable again, so a tap opens the approval
            // dialog.
            Vholder.itemView.setOnClickListener(v -> showDccApprovedDialog());
            return;
        }
        Vholder.buttonViewOption1.setEnabled(true);
        Vholder.buttonViewOption1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup is built on each tap, anchored to the options icon.
                PopupMenu popup = new PopupMenu(mContext, Vholder.buttonViewOption1);
                //inflating menu from xml resource
                popup.inflate(R.menu.edit_delete_menu);
                //adding click listener
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.menu1:
                                Intent editIntent = new Intent(mContext, AaSubActKamachaPrakar.class);
                                // work_name_id must hold an integer string: "7" becomes the int
                                // extra 7, and any other text makes Integer.parseInt throw
                                // NumberFormatException when the item is picked.
                                editIntent.putExtra("workId", Integer.parseInt(model.getWork_name_id()));
                                editIntent.putExtra("serve_num", model.getServe_num());
                                editIntent.putExtra("workstatus", mflag);
                                editIntent.putExtra("zoneNumber", mZoneNumber);
                                mContext.startActivity(editIntent);
                                break;
                            case R.id.menu2:
                                mlpDB = WaterBalance_Database.getInstance(mContext);

                                // Deletes using getId, while menu1 identifies the work by
                                // getWork_name_id instead.
                                mlpDB.deleteWorkFormDetail(model.getId());

                                // mValues is not changed here, so this adapter keeps the deleted
                                // row until it is rebound with new data; a null mflag reaches
                                // KharipDataNew as the text "null".
                                Intent intent = new Intent(mContext, KharipDataNew.class);
                                intent.putExtra("flagDelete", "" + mflag);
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
        // Null gives false; "true" in any letter case counts as approved, while "yes" or "1" do
        // not.
        return mDccStatus != null && mDccStatus.equalsIgnoreCase("true");
    }
    /**
     * Non-cancelable, so back presses and outside taps leave it open and only btnOk dismisses it.
     */
    private void showDccApprovedDialog() {
        Dialog dialog = new Dialog(mContext);
        dialog.setContentView(R.layout.dialog_dcc_approved);
        dialog.setCancelable(false);
        Button btnOk = dialog.findViewById(R.id.btnOk);
        btnOk.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView work_name;
        private final TextView work_count;
        private final TextView total_water_count;
        public ImageView buttonViewOption1;

        public ViewHolder(View v) {
            super(v);
            work_name = v.findViewById(R.id.work_name);
            work_count = v.findViewById(R.id.work_count);
            total_water_count = v.findViewById(R.id.total_water_count);
            buttonViewOption1 = v.findViewById(R.id.textViewOptions);
        }
    }
}
