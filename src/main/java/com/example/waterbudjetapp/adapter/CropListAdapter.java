/*
 * Lists crops from a CropModel list, showing each crop's name and area with an options icon that
 * opens an edit or delete menu. When the dcc status passed in is "true", every row is locked: the
 * icon is disabled, and tapping the row opens a dialog instead. Edit starts AaSubActAstitwatilPik
 * with the crop id, the adapter's flag and the zone number. Delete clears the shown list, removes
 * the crop from WaterBalance_Database by id, and starts KharipDataNew with the flag.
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
import com.example.waterbudjetapp.activity.wbdSubActivity.AaSubActAstitwatilPik;
import com.example.waterbudjetapp.activity.wb_database.WaterBalance_Database;
import com.example.waterbudjetapp.model.CropModel;

import java.util.ArrayList;

public class CropListAdapter extends RecyclerView.Adapter<CropListAdapter.ViewHolder> {

    ArrayList<CropModel> mValues;
    Context mContext;
    /**
     * Fetched only in the delete path, just before the row is removed.
     */
    private WaterBalance_Database mlpDB;
    /**
     * Sent as "cropstatus" when editing and as "flagDelete" when deleting, so both target screens
     * receive the same value.
     */
    private String  mFlag;
    String mZoneNumber;
    String mDccStatus;

    /**
     * dccStatus is fixed for the adapter's lifetime, so all rows share one locked or unlocked
     * state.
     */
    public  CropListAdapter(Context context, ArrayList<CropModel> values, String flag, String zoneNumber,String dccStatus) {
        mValues = values;
        mContext = context;
        mFlag = flag;
        mZoneNumber = zoneNumber;
        mDccStatus = dccStatus;


    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.crop_row_activities, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final CropModel model = mValues.get(position);

        String name = model.getCrop_name();
        String area = model.getCrop_area();

        holder.name.setText(name);
        holder.area.setText(area);

        // setOnClickListener makes the row clickable again after the setClickable(false) above,
        // which is how a tap on a locked row still reaches the dialog.
        if (isDccApproved()) {
            holder.itemView.setClickable(false);
            holder.itemView.setFocusable(false);
            holder.buttonViewOption1.setEnabled(false);
            holder.buttonViewOption1.setClickable(false);
            holder.itemView.setOnClickListener(v -> {
                showDccApprovedDialog();
            });
        } else {
            // The else branch does not clear a row click listener. With one dcc status for the
            // whole adapter, a holder never moves from locked to unlocked.
            holder.buttonViewOption1.setEnabled(true);

            holder.buttonViewOption1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A new popup is built on each tap, anchored to this row's options icon.
                    PopupMenu popup = new PopupMenu(mContext, holder.buttonViewOption1);
                    // inflating menu from xml resource
                    popup.inflate(R.menu.edit_delete_menu);
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem menuItem) {
                            switch (menuItem.getItemId()) {
                                case R.id.menu1:
                                    Intent editIntent = new Intent(mContext, AaSubActAstitwatilPik.class);
                                    // model is the crop captured at bind time, so the edit opens
                                    // the crop of the row that was tapped.
                                    editIntent.putExtra("cropId", model.getId());
                                    editIntent.putExtra("cropstatus", mFlag);
                                    editIntent.putExtra("zoneNumber", mZoneNumber);
                                    mContext.startActivity(editIntent);
                                    break;
                                case R.id.menu2:
                                    // The list shown is the caller's list object, so clearing it
                                    // also empties the caller's copy. The screen shows an empty
                                    // list until KharipDataNew is started below.
                                    mValues.clear();
                                    notifyDataSetChanged();
                                    mlpDB = WaterBalance_Database.getInstance(mContext);
                                    mlpDB.deleteCropDetail(model.getId());
                                    Intent intent = new Intent(mContext, KharipDataNew.class);
                                    intent.putExtra("flagDelete", "" + mFlag);
                                    mContext.startActivity(intent);
                                    Toast.makeText(mContext, "Deleted", Toast.LENGTH_SHORT).show();
                                    break;
                                default:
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
    }

    @Override
    public int getItemCount() {
        // mValues must not be null; the row count is its size.
        return mValues.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView name, area;
        public ImageView buttonViewOption1;

        public ViewHolder(View v) {
            super(v);
            name = v.findViewById(R.id.name);
            area = v.findViewById(R.id.area);
            buttonViewOption1 = v.findViewById(R.id.textViewOptions);

        }

    }

    /**
     * A null value or anything other than "true" in any case, such as "false", counts as not
     * approved.
     */
    private boolean isDccApproved() {
        return mDccStatus != null && mDccStatus.equalsIgnoreCase("true");
    }

    /**
     * The dialog cannot be cancelled, so only the OK button closes it, and dialog_dcc_approved
     * must contain btnOk.
     */
    private void showDccApprovedDialog() {
        Dialog dialog = new Dialog(mContext);
        dialog.setContentView(R.layout.dialog_dcc_approved);
        dialog.setCancelable(false);
        Button btnOk = dialog.findViewById(R.id.btnOk);
        btnOk.setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.show();
    }


}
