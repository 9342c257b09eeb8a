/*
 * Binds PraposedNRMModel rows into a RecyclerView, showing the structure's Marathi name,
 * getSub_gat_no, total water and, depending on the storage unit, either the structure count or the
 * area. The DCC status given at construction controls every row: when it reads "true", no menu is
 * attached and a row tap opens a dialog. Otherwise the options icon opens a menu whose menu2 item
 * starts PraposedNRMStructure with the row id and flag. This adapter makes no database call
 * itself.
 */
package com.example.waterbudjetapp.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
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
import com.example.waterbudjetapp.activity.PraposedNRMStructure;
import com.example.waterbudjetapp.model.PraposedNRMModel;

import java.util.ArrayList;

public class PraposedNRMStructAdapter extends RecyclerView.Adapter<PraposedNRMStructAdapter.ViewHolder> {


    ArrayList<PraposedNRMModel> mValues;
    Context mContext;
    String mflag;
    String mDccStatus;

    public PraposedNRMStructAdapter(Context context, ArrayList<PraposedNRMModel> values, RecyclerView recyclerView, String flag, String dccStatus) {
        this.mValues = values;
        this.mContext = context;
        this.mflag = flag;
        this.mDccStatus = dccStatus;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.worknrm_row_activites_praposed, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder Vholder, final int position) {
        final PraposedNRMModel model = mValues.get(position);
        // The id is turned into text once per bind and captured by the menu listener, so a later
        // click sends the id of the row bound here; for example, 42 travels as "42".
        final String strId = String.valueOf(model.getId());
        Vholder.totalWaterCount.setText(model.getTotalWaterAvailable());
        Vholder.activityName.setText(model.getStructure_name_marathi());
        Vholder.survayid.setText(model.getSub_gat_no());

        // Must be non-null: equalsIgnoreCase below is called on it, so a null unit throws
        // NullPointerException during the bind.
        String strStorageCapacityUnit = model.getStorage_capacity_unit();
        Log.d("MAYU111", "onBind strStorageCapacityUnit=" + strStorageCapacityUnit);

        // structures counted by number show their count, others show their area
        if (strStorageCapacityUnit.equalsIgnoreCase("संख्या")) {
            Vholder.workarea_and_count.setText(model.getNo_of_structures());
        } else {
            Vholder.workarea_and_count.setText(model.getArea());
        }


        // Because mDccStatus never changes after construction, all rows share this branch, and a
        // recycled holder never keeps a menu listener from the other branch.
        if (isDccApproved()) {
            Vholder.itemView.setClickable(false);
            Vholder.itemView.setFocusable(false);
            Vholder.buttonViewOption1.setEnabled(false);
            Vholder.buttonViewOption1.setClickable(false);
            // setOnClickListener makes the row clickable again, so tapping it opens the approval
            // dialog.
            Vholder.itemView.setOnClickListener(v -> showDccApprovedDialog());
            // keep proposed structures NOT removable when DCC approved
            return;
        }
        Vholder.buttonViewOption1.setEnabled(true);

        Vholder.buttonViewOption1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built anew on every tap and anchored to the options icon.
                PopupMenu popup = new PopupMenu(mContext, Vholder.buttonViewOption1);
                //inflating menu from xml resource
                popup.inflate(R.menu.delete_menu);
                //adding click listener
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.menu2:
                                // The id travels as the string extra selectedId next to
                                // flagDelete; a null mflag arrives as the text "null" because of
                                // the "" + concatenation.
                                Intent intent = new Intent(mContext, PraposedNRMStructure.class);
                                intent.putExtra("flagDelete", "" + mflag);
                                intent.putExtra("selectedId", strId);
                                mContext.startActivity(intent);
                                // The toast shows right after the start request, without waiting
                                // on the started activity.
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
        // Null gives false; "true" in any letter case, such as "TRUE", gives true, while "yes" or
        // "1" give false.
        return mDccStatus != null && mDccStatus.equalsIgnoreCase("true");
    }

    private void showDccApprovedDialog() {
        Dialog dialog = new Dialog(mContext);
        dialog.setContentView(R.layout.dialog_dcc_approved);
        dialog.setCancelable(false);
        Button btnOk = dialog.findViewById(R.id.btnOk);
        btnOk.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView activityName;
        private final TextView survayid;
        private final TextView totalWaterCount;
        public TextView workarea_and_count;
        public ImageView buttonViewOption1;

        public ViewHolder(View v) {
            super(v);
            activityName = v.findViewById(R.id.work_name);
            survayid = v.findViewById(R.id.work_count);
            totalWaterCount = v.findViewById(R.id.total_water_count);
            workarea_and_count = v.findViewById(R.id.work_area_and_count);
            buttonViewOption1 = v.findViewById(R.id.textViewOptions);
        }
    }
}
