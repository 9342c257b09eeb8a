/*
 * Shows a list of named activities as cards in a RecyclerView and colours each card by a progress
 * status saved in AppSettings. The caller passes the MainModel list, a click callback and a type
 * string. onCreateViewHolder inflates a card, and onBindViewHolder sets the name and picks the
 * background from the saved section number and the per-activity keys. ViewHolder passes card taps
 * to the callback with the row's adapter position. Each card position is tied to a fixed set of
 * setting keys, so the order of the list must match the keys read for the active section.
 */
package com.example.waterbudjetapp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.waterbudjetapp.R;
import com.example.waterbudjetapp.model.MainModel;

import in.co.appinventor.services_api.settings.AppSettings;

import java.util.ArrayList;

/**
 * Binds MainModel items to card_activities cards. It keeps no per-row state of its own: every bind
 * re-reads the status keys from AppSettings, so a card changes colour only when the RecyclerView
 * binds it again.
 */
public class ActivitiesAdapter extends RecyclerView.Adapter<ActivitiesAdapter.ViewHolder> {
    /**
     * Holds the caller's own list reference. Changes the caller makes to that list appear in
     * getItemCount and binding once the RecyclerView is notified. Positions index straight into it
     * and also select the status keys, so it must be non-null.
     */
    ArrayList<MainModel> mValues;
    /**
     * Used to inflate cards and as the context for every AppSettings lookup made while binding.
     */
    Context mContext;
    /**
     * Handed to each ViewHolder when it is created; if it is null, taps on cards are ignored.
     */
    RecyclerViewClickListener mListener;
    String mActType;

    /**
     * Only stores the arguments; no setting is read until the first card is bound.
     */
    public ActivitiesAdapter(Context context, ArrayList<MainModel> values, RecyclerViewClickListener itemListener,
                             String act_type) {
        mValues = values;
        mContext = context;
        mListener = itemListener;
        mActType = act_type;
    }

    /**
     * Creates one card per holder the RecyclerView asks for. There is a single view type, so
     * viewType is not consulted.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the card the parent's layout parameters,
        // while the RecyclerView itself adds the view to the list.
        View v = LayoutInflater.from(mContext)
                .inflate(R.layout.card_activities, parent, false);
        // The listener reference is copied into the holder here. A different listener assigned to
        // mListener later reaches only holders created after that change.
        return new ViewHolder(v, mListener);
    }

    /**
     * Runs for each row that scrolls into view and again whenever that row is rebound. It sets the
     * name, tags the view with its position and then chooses the background. All 80 AppSettings
     * lookups below (the flag, the section and 78 status keys) run on every call, whatever section
     * is active.
     */
    @Override
    public void onBindViewHolder(ViewHolder Vholder, final int position) {
        // If the flag is unset, the lookup returns the text kGENERATE_PDF, which does not match
        // "1".
        String GeneratePdf = AppSettings.getInstance().getValue(mContext, "kGENERATE_PDF", "kGENERATE_PDF");
        // The RecyclerView only asks for positions from 0 to getItemCount() minus 1, so this get
        // stays within the list.
        final MainModel values = mValues.get(position);

        // The row index is stored as an Integer tag on the name view, so code that holds only the
        // view can tell which row it shows. It is refreshed on every bind because a recycled
        // holder would otherwise keep the index of its previous row.
        Vholder.tvName.setTag(position);

        // The card text comes from the model's name whichever way this flag is set.
        if (GeneratePdf.equalsIgnoreCase("1")) {
            Vholder.tvName.setText(values.getName());
        } else {
            Vholder.tvName.setText(values.getName());
        }

        // Section number that picks which of the three key families below decides the colours.
        String kSection = AppSettings.getInstance().getValue(mContext, "kSection", "kSection");

        // An unset setting comes back as its own key as the default value.
        String kACTIVITY_DAY1_1_0 = AppSettings.getInstance().getValue(mContext, "kACTIVITY_DAY1_1_0", "kACTIVITY_DAY1_1_0");
        // All three sections' keys are looked up before the section is tested, so a key changed
        // for another section costs a lookup but has no effect on this bind.
        String kACTIVITY_DAY1_2_0 = AppSettings.getInstance().getValue(mContext, "kACTIVITY_DAY1_2_0", "kACTIVITY_DAY1_2_0");
        String kACTIVITY_DAY1_2_1 = AppSettings.getInstance().getValue(mContext, "kACTIVITY_DAY1_2_1", "kACTIVITY_DAY1_2_1");
        String kACTIVITY_DAY1_2_2 = AppSettings.getInstance().getValue(mContext, "kACTIVITY_DAY1_2_2", "kACTIVITY_DAY1_2_2");
        String kACTIVITY_DAY1_3_0 = AppSettings.getInstance().getValue(mContext, "kACTIVITY_DAY1_3_0", "kACTIVITY_DAY1_3_0");
        String kACTIVITY_DAY1_3_1 = AppSettings.getInstance().getValue(mContext, "kACTIVITY_DAY1_3_1", "kACTIVITY_DAY1_3_1");
        String kACTIVITY_DAY1_3_2 = AppSettings.getInstance().getValue(mContext, "kACTIVITY_DAY1_3_2", "kACTIVITY_DAY1_3_2");
        String kACTIVITY_DAY1_3_3 = AppSettings.getInstance().getValue(mContext, "kACTIVITY_DAY1_3_3", "kACTIVITY_DAY1_3_3");
        String kACTIVITY_DAY1_4_0 = AppSettings.getInstance().getValue(mContext, "kACTIVITY_DAY1_4_0", "kACTIVITY_DAY1_4_0");
        String kACTIVITY_DAY1_5_0 = AppSettings.getInstance().getValue(mContext, "kACTIVITY_DAY1_5_0", "kACTIVITY_DAY1_5_0");
        String kACTIVITY_DAY1_6_0 = AppSettings.getInstance().getValue(mContext, "kACTIVITY_DAY1_6_0", "kACTIVITY_DAY1_6_0");
        String kACTIVITY_DAY1_6_1 = AppSettings.getInstance().getValue(mContext, "kACTIVITY_DAY1_6_1", "kACTIVITY_DAY1_6_1");
        String kACTIVITY_DAY1_7_0 = AppSettings.getInstance().getValue(mContext, "kACTIVITY_DAY1_7_0", "kACTIVITY_DAY1_7_0");
        String kACTIVITY_DAY1_7_1 = AppSettings.getInstance().getValue(mContext, "kACTIVITY_DAY1_7_1", "kACTIVITY_DAY1_7_1");
        String kACTIVITY_DAY1_7_2 = AppSettings.getInstance().getValue(mContext, "kACTIVITY_DAY1_7_2", "kACTIVITY_DAY1_7_2");
        String kACTIVITY_DAY1_7_3 = AppSettings.getInstance().getValue(mContext, "kACTIVITY_DAY1_7_3", "kACTIVITY_DAY1_7_3");
        String kACTIVITY_DAY1_7_4 = AppSettings.getInstance().getValue(mContext, "kACTIVITY_DAY1_7_4", "kACTIVITY_DAY1_7_4");
        String kACTIVITY_DAY1_7_5 = AppSettings.getInstance().getValue(mContext, "kACTIVITY_DAY1_7_5", "kACTIVITY_DAY1_7_5");
        String kACTIVITY_DAY1_8_0 = AppSettings.getInstance().getValue(mContext, "kACTIVITY_DAY1_8_0", "kACTIVITY_DAY1_8_0");
        String kACTIVITY_DAY1_9_0 = AppSettings.getInstance().getValue(mContext, "kACTIVITY_DAY1_9_0", "kACTIVITY_DAY1_9_0");
        String kACTIVITY_DAY1_9_1 = AppSettings.getInstance().getValue(mContext, "kACTIVITY_DAY1_9_1", "kACTIVITY_DAY1_9_1");
        String kACTIVITY_DAY1_9_2 = AppSettings.getInstance().getValue(mContext, "kACTIVITY_DAY1_9_2", "kACTIVITY_DAY1_9_2");
        String kACTIVITY_DAY1_10_1 = AppSettings.getInstance().getValue(mContext, "kACTIVITY_DAY1_10_1", "kACTIVITY_DAY1_10_1");
        String kACTIVITY_DAY1_10_2 = AppSettings.getInstance().getValue(mContext, "kACTIVITY_DAY1_10_2", "kACTIVITY_DAY1_10_2");
        String kACTIVITY_DAY1_10_3 = AppSettings.getInstance().getValue(mContext, "kACTIVITY_DAY1_10_3", "kACTIVITY_DAY1_10_3");
        String kACTIVITY_DAY1_10_4 = AppSettings.getInstance().getValue(mContext, "kACTIVITY_DAY1_10_4", "kACTIVITY_DAY1_10_4");
        String kACTIVITY_DAY1_10_5 = AppSettings.getInstance().getValue(mContext, "kACTIVITY_DAY1_10_5", "kACTIVITY_DAY1_10_5");
        String kACTIVITY_DAY1_10_6 = AppSettings.getInstance().getValue(mContext, "kACTIVITY_DAY1_10_6", "kACTIVITY_DAY1_10_6");
        String kACTIVITY_DAY1_10_7 = AppSettings.getInstance().getValue(mContext, "kACTIVITY_DAY1_10_7", "kACTIVITY_DAY1_10_7");
        String kACTIVITY_DAY1_11_0 = AppSettings.getInstance().getValue(mContext, "kACTIVITY_DAY1_11_0", "kACTIVITY_DAY1_11_0");
        String kACTIVITY_DAY1_12_0 = AppSettings.getInstance().getValue(mContext, "kACTIVITY_DAY1_12_0", "kACTIVITY_DAY1_12_0");
        String kACTIVITY_DAY1_13_0 = AppSettings.getInstance().getValue(mContext, "kACTIVITY_DAY1_13_0", "kACTIVITY_DAY1_13_0");
        String kACTIVITY_DAY1_12_1 = AppSettings.getInstance().getValue(mContext, "kACTIVITY_DAY1_12_1", "kACTIVITY_DAY1_12_1");
        String kACTIVITY_DAY1_12_2 = AppSettings.getInstance().getValue(mContext, "kACTIVITY_DAY1_12_2", "kACTIVITY_DAY1_12_2");
        String kACTIVITY_DAY1_12_3 = AppSettings.getInstance().getValue(mContext, "kACTIVITY_DAY1_12_3", "kACTIVITY_DAY1_12_3");
        String kACTIVITY_DAY1_12_4 = AppSettings.getInstance().getValue(mContext, "kACTIVITY_DAY1_12_4", "kACTIVITY_DAY1_12_4");
        String kACTIVITY_DAY1_12_5 = AppSettings.getInstance().getValue(mContext, "kACTIVITY_DAY1_12_5", "kACTIVITY_DAY1_12_5");
        String kACTIVITY_DAY1_12_6 = AppSettings.getInstance().getValue(mContext, "kACTIVITY_DAY1_12_6", "kACTIVITY_DAY1_12_6");

        // Keys read by the kSection "2" branch; only the ones tested there affect colour.
        String kACTIVITY_DAY2_1_0 = AppSettings.getInstance().getValue(mContext, "kACTIVITY_DAY2_1_0", "kACTIVITY_DAY2_1_0");
        String kACTIVITY_DAY2_1_1 = AppSettings.getInstance().getValue(mContext, "kACTIVITY_DAY2_1_1", "kACTIVITY_DAY2_1_1");
        String kACTIVITY_DAY2_1_2 = AppSettings.getInstance().getValue(mContext, "kACTIVITY_DAY2_1_2", "kACTIVITY_DAY2_1_2");
        String kACTIVITY_DAY2_2_0 = AppSettings.getInstance().getValue(mContext, "kACTIVITY_DAY2_2_0", "kACTIVITY_DAY2_2_0");
        String kACTIVITY_DAY2_2_1 = AppSettings.getInstance().getValue(mContext, "kACTIVITY_DAY2_2_1", "kACTIVITY_DAY2_2_1");
        String kACTIVITY_DAY2_2_2 = AppSettings.getInstance().getValue(mContext, "kACTIVITY_DAY2_2_2", "kACTIVITY_DAY2_2_2");
        String kACTIVITY_DAY2_3_0 = AppSettings.getInstance().getValue(mContext, "kACTIVITY_DAY2_3_0", "kACTIVITY_DAY2_3_0");
        String kACTIVITY_DAY2_4_0 = AppSettings.getInstance().getValue(mContext, "kACTIVITY_DAY2_4_0", "kACTIVITY_DAY2_4_0");
        String kACTIVITY_DAY2_4_1 = AppSettings.getInstance().getValue(mContext, "kACTIVITY_DAY2_4_1", "kACTIVITY_DAY2_4_1");
        String kACTIVITY_DAY2_4_2 = AppSettings.getInstance().getValue(mContext, "kACTIVITY_DAY2_4_2", "kACTIVITY_DAY2_4_2");
        String kACTIVITY_DAY2_4_3 = AppSettings.getInstance().getValue(mContext, "kACTIVITY_DAY2_4_3", "kACTIVITY_DAY2_4_3");
        String kACTIVITY_DAY2_4_4 = AppSettings.getInstance().getValue(mContext, "kACTIVITY_DAY2_4_4", "kACTIVITY_DAY2_4_4");
        String kACTIVITY_DAY2_4_5 = AppSettings.getInstance().getValue(mContext, "kACTIVITY_DAY2_4_5", "kACTIVITY_DAY2_4_5");
        String kACTIVITY_DAY2_4_6 = AppSettings.getInstance().getValue(mContext, "kACTIVITY_DAY2_4_6", "kACTIVITY_DAY2_4_6");
        String kACTIVITY_DAY2_4_7 = AppSettings.getInstance().getValue(mContext, "kACTIVITY_DAY2_4_7", "kACTIVITY_DAY2_4_7");
        String kACTIVITY_DAY2_4_8 = AppSettings.getInstance().getValue(mContext, "kACTIVITY_DAY2_4_8", "kACTIVITY_DAY2_4_8");
        String kACTIVITY_DAY2_4_9 = AppSettings.getInstance().getValue(mContext, "kACTIVITY_DAY2_4_9", "kACTIVITY_DAY2_4_9");
        String kACTIVITY_DAY2_6_0 = AppSettings.getInstance().getValue(mContext, "kACTIVITY_DAY2_6_0", "kACTIVITY_DAY2_6_0");
        String kACTIVITY_DAY2_7_1 = AppSettings.getInstance().getValue(mContext, "kACTIVITY_DAY2_7_1", "kACTIVITY_DAY2_7_1");
        String kACTIVITY_DAY2_7_2 = AppSettings.getInstance().getValue(mContext, "kACTIVITY_DAY2_7_2", "kACTIVITY_DAY2_7_2");
        String kACTIVITY_DAY2_8_2 = AppSettings.getInstance().getValue(mContext, "kACTIVITY_DAY2_8_2", "kACTIVITY_DAY2_8_2");
        String kACTIVITY_DAY2_9_0 = AppSettings.getInstance().getValue(mContext, "kACTIVITY_DAY2_9_0", "kACTIVITY_DAY2_9_0");
        String kACTIVITY_DAY2_10_0 = AppSettings.getInstance().getValue(mContext, "kACTIVITY_DAY2_10_0", "kACTIVITY_DAY2_10_0");
        String kACTIVITY_DAY2_11_0 = AppSettings.getInstance().getValue(mContext, "kACTIVITY_DAY2_11_0", "kACTIVITY_DAY2_11_0");
        String kACTIVITY_DAY2_12_0 = AppSettings.getInstance().getValue(mContext, "kACTIVITY_DAY2_12_0", "kACTIVITY_DAY2_12_0");
        String kACTIVITY_DAY2_13_0 = AppSettings.getInstance().getValue(mContext, "kACTIVITY_DAY2_13_0", "kACTIVITY_DAY2_13_0");
        String kACTIVITY_DAY2_14_0 = AppSettings.getInstance().getValue(mContext, "kACTIVITY_DAY2_14_0", "kACTIVITY_DAY2_14_0");
        String kACTIVITY_DAY2_15_0 = AppSettings.getInstance().getValue(mContext, "kACTIVITY_DAY2_15_0", "kACTIVITY_DAY2_15_0");
        String kACTIVITY_DAY2_16_0 = AppSettings.getInstance().getValue(mContext, "kACTIVITY_DAY2_16_0", "kACTIVITY_DAY2_16_0");

        // Keys read by the kSection "3" branch.
        String kACTIVITY_DAY3_1_0 = AppSettings.getInstance().getValue(mContext, "kACTIVITY_DAY3_1_0", "kACTIVITY_DAY3_1_0");
        String kACTIVITY_DAY3_2_0 = AppSettings.getInstance().getValue(mContext, "kACTIVITY_DAY3_2_0", "kACTIVITY_DAY3_2_0");
        String kACTIVITY_DAY3_2_1 = AppSettings.getInstance().getValue(mContext, "kACTIVITY_DAY3_2_1", "kACTIVITY_DAY3_2_1");
        String kACTIVITY_DAY3_2_2 = AppSettings.getInstance().getValue(mContext, "kACTIVITY_DAY3_2_2", "kACTIVITY_DAY3_2_2");
        String kACTIVITY_DAY3_2_3 = AppSettings.getInstance().getValue(mContext, "kACTIVITY_DAY3_2_3", "kACTIVITY_DAY3_2_3");
        String kACTIVITY_DAY3_2_4 = AppSettings.getInstance().getValue(mContext, "kACTIVITY_DAY3_2_4", "kACTIVITY_DAY3_2_4");
        String kACTIVITY_DAY3_3_1 = AppSettings.getInstance().getValue(mContext, "kACTIVITY_DAY3_3_1", "kACTIVITY_DAY3_3_1");
        String kACTIVITY_DAY3_3_2 = AppSettings.getInstance().getValue(mContext, "kACTIVITY_DAY3_3_2", "kACTIVITY_DAY3_3_2");
        String kACTIVITY_DAY3_4_0 = AppSettings.getInstance().getValue(mContext, "kACTIVITY_DAY3_4_0", "kACTIVITY_DAY3_4_0");
        String kACTIVITY_DAY3_5_0 = AppSettings.getInstance().getValue(mContext, "kACTIVITY_DAY3_5_0", "kACTIVITY_DAY3_5_0");
        String kACTIVITY_DAY3_6_0 = AppSettings.getInstance().getValue(mContext, "kACTIVITY_DAY3_6_0", "kACTIVITY_DAY3_6_0");

        // Writes the six sub-statuses behind row 11 of section 1 to the debug log. The "" pieces
        // add nothing, so the values run together, and an unset key appears as its own name.
        Log.d("dsmhgfhsdgfhjds", kACTIVITY_DAY1_12_1 + "" + kACTIVITY_DAY1_12_2 + "" + kACTIVITY_DAY1_12_3 + "" + kACTIVITY_DAY1_12_4 + "" + kACTIVITY_DAY1_12_5 + "" + kACTIVITY_DAY1_12_6);
        // Logs the first three of the seven sub-statuses behind row 9 of section 1 in the same
        // way.
        Log.d("sjdhgfdgf", kACTIVITY_DAY1_10_1 + "" + kACTIVITY_DAY1_10_2 + "" + kACTIVITY_DAY1_10_3);

        // Row colour follows the saved status: "1" yellow, "2" green, anything else white. White
        // is set first so that a recycled card keeps no colour from its previous row.
        Vholder.tvName.setBackgroundColor(Color.parseColor("#ffffff"));
        // Section 1 ties positions 0 to 11 to key groups, and the middle number of each key is the
        // position plus one. For example, position 6 reads kACTIVITY_DAY1_7_1 to 7_5. A position
        // past 11 matches no branch and stays white.
        if (kSection.equalsIgnoreCase("1")) {
            // Single-key rows are coloured only once the key has been saved. While it still equals
            // its own name, no branch runs and the row stays white.
            if (position == 0 && !kACTIVITY_DAY1_1_0.equalsIgnoreCase("kACTIVITY_DAY1_1_0")) {
                // A saved value other than "1" or "2", such as "0", reaches the inner else and
                // also gives white. For example, kACTIVITY_DAY1_1_0 = "2" turns row 0 green.
                if (kACTIVITY_DAY1_1_0.equalsIgnoreCase("1")) {
                    Vholder.tvName.setBackgroundColor(Color.parseColor("#d6cd51"));
                } else if (kACTIVITY_DAY1_1_0.equalsIgnoreCase("2")) {
                    Vholder.tvName.setBackgroundColor(Color.parseColor("#3d8724"));
                } else {
                    Vholder.tvName.setBackgroundColor(Color.parseColor("#ffffff"));
                }
            } else if (position == 1 && !kACTIVITY_DAY1_2_1.equalsIgnoreCase("kACTIVITY_DAY1_2_1")) {
                // Row 1 is decided by kACTIVITY_DAY1_2_1 alone, under the same single-key rule as
                // row 0.
                if (kACTIVITY_DAY1_2_1.equalsIgnoreCase("1")) {
                    Vholder.tvName.setBackgroundColor(Color.parseColor("#d6cd51"));
                } else if (kACTIVITY_DAY1_2_1.equalsIgnoreCase("2")) {
                    Vholder.tvName.setBackgroundColor(Color.parseColor("#3d8724"));
                } else {
                    Vholder.tvName.setBackgroundColor(Color.parseColor("#ffffff"));
                }
            } else if (position == 2) {
                // Row 2 combines three sub-statuses, and any one of them saved as "1" makes it
                // yellow. For example, 3_1 = "2", 3_2 = "1" with 3_3 unset gives yellow. An unset
                // key still holds its own name, which never equals "1" or "2".
                if (kACTIVITY_DAY1_3_1.equalsIgnoreCase("1") || kACTIVITY_DAY1_3_2.equalsIgnoreCase("1") || kACTIVITY_DAY1_3_3.equalsIgnoreCase("1")) {
                    Vholder.tvName.setBackgroundColor(Color.parseColor("#d6cd51"));
                } else if (kACTIVITY_DAY1_3_1.equalsIgnoreCase("2") && kACTIVITY_DAY1_3_2.equalsIgnoreCase("2") && kACTIVITY_DAY1_3_3.equalsIgnoreCase("2")) {
                    Vholder.tvName.setBackgroundColor(Color.parseColor("#3d8724"));
                } else {
                    Vholder.tvName.setBackgroundColor(Color.parseColor("#ffffff"));
                }
            } else if (position == 3 && !kACTIVITY_DAY1_4_0.equalsIgnoreCase("kACTIVITY_DAY1_4_0")) {
                // Rows 3 and 4 are single-key rows on 4_0 and 5_0. An unset key fails the guard,
                // the later position tests cannot match, and the card keeps its white.
                if (kACTIVITY_DAY1_4_0.equalsIgnoreCase("1")) {
                    Vholder.tvName.setBackgroundColor(Color.parseColor("#d6cd51"));
                } else if (kACTIVITY_DAY1_4_0.equalsIgnoreCase("2")) {
                    Vholder.tvName.setBackgroundColor(Color.parseColor("#3d8724"));
                } else {
                    Vholder.tvName.setBackgroundColor(Color.parseColor("#ffffff"));
                }
            } else if (position == 4 && !kACTIVITY_DAY1_5_0.equalsIgnoreCase("kACTIVITY_DAY1_5_0")) {
                if (kACTIVITY_DAY1_5_0.equalsIgnoreCase("1")) {
                    Vholder.tvName.setBackgroundColor(Color.parseColor("#d6cd51"));
                } else if (kACTIVITY_DAY1_5_0.equalsIgnoreCase("2")) {
                    Vholder.tvName.setBackgroundColor(Color.parseColor("#3d8724"));
                } else {
                    Vholder.tvName.setBackgroundColor(Color.parseColor("#ffffff"));
                }
            } else if (position == 5 && !kACTIVITY_DAY1_6_1.equalsIgnoreCase("kACTIVITY_DAY1_6_1")) {
                if (kACTIVITY_DAY1_6_1.equalsIgnoreCase("1")) {
                    Vholder.tvName.setBackgroundColor(Color.parseColor("#d6cd51"));
                } else if (kACTIVITY_DAY1_6_1.equalsIgnoreCase("2")) {
                    Vholder.tvName.setBackgroundColor(Color.parseColor("#3d8724"));
                } else {
                    Vholder.tvName.setBackgroundColor(Color.parseColor("#ffffff"));
                }
            } else if (position == 6) {
                // Row 6 applies the same rule, yellow for any "1" and green only for all "2",
                // across the five sub-statuses 7_1 to 7_5.
                if (kACTIVITY_DAY1_7_1.equalsIgnoreCase("1") || kACTIVITY_DAY1_7_2.equalsIgnoreCase("1") || kACTIVITY_DAY1_7_3.equalsIgnoreCase("1") || kACTIVITY_DAY1_7_4.equalsIgnoreCase("1") || kACTIVITY_DAY1_7_5.equalsIgnoreCase("1")) {
                    Vholder.tvName.setBackgroundColor(Color.parseColor("#d6cd51"));
                } else if (kACTIVITY_DAY1_7_1.equalsIgnoreCase("2") && kACTIVITY_DAY1_7_2.equalsIgnoreCase("2") && kACTIVITY_DAY1_7_3.equalsIgnoreCase("2") && kACTIVITY_DAY1_7_4.equalsIgnoreCase("2") && kACTIVITY_DAY1_7_5.equalsIgnoreCase("2")) {
                    Vholder.tvName.setBackgroundColor(Color.parseColor("#3d8724"));
                } else {
                    Vholder.tvName.setBackgroundColor(Color.parseColor("#ffffff"));
                }
            } else if (position == 7 && !kACTIVITY_DAY1_8_0.equalsIgnoreCase("kACTIVITY_DAY1_8_0")) {
                if (kACTIVITY_DAY1_8_0.equalsIgnoreCase("1")) {
                    Vholder.tvName.setBackgroundColor(Color.parseColor("#d6cd51"));
                } else if (kACTIVITY_DAY1_8_0.equalsIgnoreCase("2")) {
                    Vholder.tvName.setBackgroundColor(Color.parseColor("#3d8724"));
                } else {
                    Vholder.tvName.setBackgroundColor(Color.parseColor("#ffffff"));
                }
            } else if (position == 8) {
                // Row 8 is stricter than the other multi-key rows. Yellow needs both keys saved as
                // "1" or "2" with at least one "1". So 9_1 = "1" with 9_2 unset falls through
                // every test to white, whereas a single "1" turns row 2 yellow.
                if (kACTIVITY_DAY1_9_1.equalsIgnoreCase("1") && kACTIVITY_DAY1_9_2.equalsIgnoreCase("1")) {
                    Vholder.tvName.setBackgroundColor(Color.parseColor("#d6cd51"));
                } else if (kACTIVITY_DAY1_9_1.equalsIgnoreCase("1") && kACTIVITY_DAY1_9_2.equalsIgnoreCase("2")) {
                    Vholder.tvName.setBackgroundColor(Color.parseColor("#d6cd51"));
                } else if (kACTIVITY_DAY1_9_1.equalsIgnoreCase("2") && kACTIVITY_DAY1_9_2.equalsIgnoreCase("1")) {
                    Vholder.tvName.setBackgroundColor(Color.parseColor("#d6cd51"));
                } else if (kACTIVITY_DAY1_9_1.equalsIgnoreCase("2") && kACTIVITY_DAY1_9_2.equalsIgnoreCase("2")) {
                    Vholder.tvName.setBackgroundColor(Color.parseColor("#3d8724"));
                } else {
                    Vholder.tvName.setBackgroundColor(Color.parseColor("#ffffff"));
                }
            } else if (position == 9) {
                // Row 9 uses seven sub-statuses, 10_1 to 10_7. One of them still unset or holding
                // another value blocks green, even when the other six are "2".
                if (kACTIVITY_DAY1_10_1.equalsIgnoreCase("1") || kACTIVITY_DAY1_10_2.equalsIgnoreCase("1") || kACTIVITY_DAY1_10_3.equalsIgnoreCase("1") || kACTIVITY_DAY1_10_4.equalsIgnoreCase("1") || kACTIVITY_DAY1_10_5.equalsIgnoreCase("1") || kACTIVITY_DAY1_10_6.equalsIgnoreCase("1") || kACTIVITY_DAY1_10_7.equalsIgnoreCase("1")) {
                    Vholder.tvName.setBackgroundColor(Color.parseColor("#d6cd51"));
                } else if (kACTIVITY_DAY1_10_1.equalsIgnoreCase("2") && kACTIVITY_DAY1_10_2.equalsIgnoreCase("2") && kACTIVITY_DAY1_10_3.equalsIgnoreCase("2") && kACTIVITY_DAY1_10_4.equalsIgnoreCase("2") && kACTIVITY_DAY1_10_5.equalsIgnoreCase("2") && kACTIVITY_DAY1_10_6.equalsIgnoreCase("2") && kACTIVITY_DAY1_10_7.equalsIgnoreCase("2")) {
                    Vholder.tvName.setBackgroundColor(Color.parseColor("#3d8724"));
                } else {
                    Vholder.tvName.setBackgroundColor(Color.parseColor("#ffffff"));
                }
            } else if (position == 10 && !kACTIVITY_DAY1_11_0.equalsIgnoreCase("kACTIVITY_DAY1_11_0")) {
                if (kACTIVITY_DAY1_11_0.equalsIgnoreCase("1")) {
                    Vholder.tvName.setBackgroundColor(Color.parseColor("#d6cd51"));
                } else if (kACTIVITY_DAY1_11_0.equalsIgnoreCase("2")) {
                    Vholder.tvName.setBackgroundColor(Color.parseColor("#3d8724"));
                } else {
                    Vholder.tvName.setBackgroundColor(Color.parseColor("#ffffff"));
                }
            } else if (position == 11) {
                // Row 11, the last row coloured in section 1, combines the six sub-statuses that
                // are logged above.
                if (kACTIVITY_DAY1_12_1.equalsIgnoreCase("1") || kACTIVITY_DAY1_12_2.equalsIgnoreCase("1") || kACTIVITY_DAY1_12_3.equalsIgnoreCase("1") || kACTIVITY_DAY1_12_4.equalsIgnoreCase("1") || kACTIVITY_DAY1_12_5.equalsIgnoreCase("1") || kACTIVITY_DAY1_12_6.equalsIgnoreCase("1")) {
                    Vholder.tvName.setBackgroundColor(Color.parseColor("#d6cd51"));
                } else if (kACTIVITY_DAY1_12_1.equalsIgnoreCase("2") && kACTIVITY_DAY1_12_2.equalsIgnoreCase("2") && kACTIVITY_DAY1_12_3.equalsIgnoreCase("2") && kACTIVITY_DAY1_12_4.equalsIgnoreCase("2") && kACTIVITY_DAY1_12_5.equalsIgnoreCase("2") && kACTIVITY_DAY1_12_6.equalsIgnoreCase("2")) {
                    Vholder.tvName.setBackgroundColor(Color.parseColor("#3d8724"));
                } else {
                    Vholder.tvName.setBackgroundColor(Color.parseColor("#ffffff"));
                }
            }

        } else if (kSection.equalsIgnoreCase("2")) {
            // In section 2 the key's middle number is again the position plus one. For example,
            // position 3 reads kACTIVITY_DAY2_4_1 to 4_9, and position 15, the highest tested,
            // reads kACTIVITY_DAY2_16_0.
            if (position == 0) {
                // Row 0 here is a two-key row on 1_1 and 1_2: one "1" gives yellow, and both "2"
                // gives green.
                if (kACTIVITY_DAY2_1_1.equalsIgnoreCase("1") || kACTIVITY_DAY2_1_2.equalsIgnoreCase("1")) {
                    Vholder.tvName.setBackgroundColor(Color.parseColor("#d6cd51"));
                } else if (kACTIVITY_DAY2_1_1.equalsIgnoreCase("2") && kACTIVITY_DAY2_1_2.equalsIgnoreCase("2")) {
                    Vholder.tvName.setBackgroundColor(Color.parseColor("#3d8724"));
                } else {
                    Vholder.tvName.setBackgroundColor(Color.parseColor("#ffffff"));
                }
            } else if (position == 1 && !kACTIVITY_DAY2_2_1.equalsIgnoreCase("kACTIVITY_DAY2_2_1")) {
                if (kACTIVITY_DAY2_2_1.equalsIgnoreCase("1")) {
                    Vholder.tvName.setBackgroundColor(Color.parseColor("#d6cd51"));
                } else if (kACTIVITY_DAY2_2_1.equalsIgnoreCase("2")) {
                    Vholder.tvName.setBackgroundColor(Color.parseColor("#3d8724"));
                } else {
                    Vholder.tvName.setBackgroundColor(Color.parseColor("#ffffff"));
                }
            } else if (position == 2 && !kACTIVITY_DAY2_3_0.equalsIgnoreCase("kACTIVITY_DAY2_3_0")) {
                if (kACTIVITY_DAY2_3_0.equalsIgnoreCase("1")) {
                    Vholder.tvName.setBackgroundColor(Color.parseColor("#d6cd51"));
                } else if (kACTIVITY_DAY2_3_0.equalsIgnoreCase("2")) {
                    Vholder.tvName.setBackgroundColor(Color.parseColor("#3d8724"));
                } else {
                    Vholder.tvName.setBackgroundColor(Color.parseColor("#ffffff"));
                }
            } else if (position == 3) {
                // Row 3 spans nine sub-statuses, 4_1 to 4_9. With eight saved as "2" and one
                // unset, neither test passes and the card stays white.
                if (kACTIVITY_DAY2_4_1.equalsIgnoreCase("1") || kACTIVITY_DAY2_4_2.equalsIgnoreCase("1") || kACTIVITY_DAY2_4_3.equalsIgnoreCase("1") || kACTIVITY_DAY2_4_4.equalsIgnoreCase("1") || kACTIVITY_DAY2_4_5.equalsIgnoreCase("1") || kACTIVITY_DAY2_4_6.equalsIgnoreCase("1") || kACTIVITY_DAY2_4_7.equalsIgnoreCase("1") || kACTIVITY_DAY2_4_8.equalsIgnoreCase("1") || kACTIVITY_DAY2_4_9.equalsIgnoreCase("1")) {
                    Vholder.tvName.setBackgroundColor(Color.parseColor("#d6cd51"));
                } else if (kACTIVITY_DAY2_4_1.equalsIgnoreCase("2") && kACTIVITY_DAY2_4_2.equalsIgnoreCase("2") && kACTIVITY_DAY2_4_3.equalsIgnoreCase("2") && kACTIVITY_DAY2_4_4.equalsIgnoreCase("2") && kACTIVITY_DAY2_4_5.equalsIgnoreCase("2") && kACTIVITY_DAY2_4_6.equalsIgnoreCase("2") && kACTIVITY_DAY2_4_7.equalsIgnoreCase("2") && kACTIVITY_DAY2_4_8.equalsIgnoreCase("2") && kACTIVITY_DAY2_4_9.equalsIgnoreCase("2")) {
                    Vholder.tvName.setBackgroundColor(Color.parseColor("#3d8724"));
                } else {
                    Vholder.tvName.setBackgroundColor(Color.parseColor("#ffffff"));
                }
            } else if (position == 5 && !kACTIVITY_DAY2_6_0.equalsIgnoreCase("kACTIVITY_DAY2_6_0")) {
                if (kACTIVITY_DAY2_6_0.equalsIgnoreCase("1")) {
                    Vholder.tvName.setBackgroundColor(Color.parseColor("#d6cd51"));
                } else if (kACTIVITY_DAY2_6_0.equalsIgnoreCase("2")) {
                    Vholder.tvName.setBackgroundColor(Color.parseColor("#3d8724"));
                } else {
                    Vholder.tvName.setBackgroundColor(Color.parseColor("#ffffff"));
                }
            } else if (position == 6) {
                // Row 6 needs both 7_1 and 7_2 saved as "2" for green; a single "1" in either
                // makes it yellow.
                if (kACTIVITY_DAY2_7_1.equalsIgnoreCase("1") || kACTIVITY_DAY2_7_2.equalsIgnoreCase("1")) {
                    Vholder.tvName.setBackgroundColor(Color.parseColor("#d6cd51"));
                } else if (kACTIVITY_DAY2_7_1.equalsIgnoreCase("2") && kACTIVITY_DAY2_7_2.equalsIgnoreCase("2")) {
                    Vholder.tvName.setBackgroundColor(Color.parseColor("#3d8724"));
                } else {
                    Vholder.tvName.setBackgroundColor(Color.parseColor("#ffffff"));
                }
            } else if (position == 7 && !kACTIVITY_DAY2_8_2.equalsIgnoreCase("kACTIVITY_DAY2_8_2")) {
                // Row 7 is decided by the sub-key kACTIVITY_DAY2_8_2 under the single-key rule.
                if (kACTIVITY_DAY2_8_2.equalsIgnoreCase("1")) {
                    Vholder.tvName.setBackgroundColor(Color.parseColor("#d6cd51"));
                } else if (kACTIVITY_DAY2_8_2.equalsIgnoreCase("2")) {
                    Vholder.tvName.setBackgroundColor(Color.parseColor("#3d8724"));
                } else {
                    Vholder.tvName.setBackgroundColor(Color.parseColor("#ffffff"));
                }
            } else if (position == 8 && !kACTIVITY_DAY2_9_0.equalsIgnoreCase("kACTIVITY_DAY2_9_0")) {
                if (kACTIVITY_DAY2_9_0.equalsIgnoreCase("1")) {
                    Vholder.tvName.setBackgroundColor(Color.parseColor("#d6cd51"));
                } else if (kACTIVITY_DAY2_9_0.equalsIgnoreCase("2")) {
                    Vholder.tvName.setBackgroundColor(Color.parseColor("#3d8724"));
                } else {
                    Vholder.tvName.setBackgroundColor(Color.parseColor("#ffffff"));
                }
            } else if (position == 9 && !kACTIVITY_DAY2_10_0.equalsIgnoreCase("kACTIVITY_DAY2_10_0")) {
                if (kACTIVITY_DAY2_10_0.equalsIgnoreCase("1")) {
                    Vholder.tvName.setBackgroundColor(Color.parseColor("#d6cd51"));
                } else if (kACTIVITY_DAY2_10_0.equalsIgnoreCase("2")) {
                    Vholder.tvName.setBackgroundColor(Color.parseColor("#3d8724"));
                } else {
                    Vholder.tvName.setBackgroundColor(Color.parseColor("#ffffff"));
                }
            } else if (!kACTIVITY_DAY2_11_0.equalsIgnoreCase("kACTIVITY_DAY2_11_0") && position == 10) {
                // From here on the guard is written key-first. Both operands have no side effects,
                // so the order does not change which branch runs.
                if (kACTIVITY_DAY2_11_0.equalsIgnoreCase("1")) {
                    Vholder.tvName.setBackgroundColor(Color.parseColor("#d6cd51"));
                } else if (kACTIVITY_DAY2_11_0.equalsIgnoreCase("2")) {
                    Vholder.tvName.setBackgroundColor(Color.parseColor("#3d8724"));
                } else {
                    Vholder.tvName.setBackgroundColor(Color.parseColor("#ffffff"));
                }
            } else if (!kACTIVITY_DAY2_12_0.equalsIgnoreCase("kACTIVITY_DAY2_12_0") && position == 11) {
                if (kACTIVITY_DAY2_12_0.equalsIgnoreCase("1")) {
                    Vholder.tvName.setBackgroundColor(Color.parseColor("#d6cd51"));
                } else if (kACTIVITY_DAY2_12_0.equalsIgnoreCase("2")) {
                    Vholder.tvName.setBackgroundColor(Color.parseColor("#3d8724"));
                } else {
                    Vholder.tvName.setBackgroundColor(Color.parseColor("#ffffff"));
                }
            } else if (!kACTIVITY_DAY2_13_0.equalsIgnoreCase("kACTIVITY_DAY2_13_0") && position == 12) {
                if (kACTIVITY_DAY2_13_0.equalsIgnoreCase("1")) {
                    Vholder.tvName.setBackgroundColor(Color.parseColor("#d6cd51"));
                } else if (kACTIVITY_DAY2_13_0.equalsIgnoreCase("2")) {
                    Vholder.tvName.setBackgroundColor(Color.parseColor("#3d8724"));
                } else {
                    Vholder.tvName.setBackgroundColor(Color.parseColor("#ffffff"));
                }
            } else if (!kACTIVITY_DAY2_14_0.equalsIgnoreCase("kACTIVITY_DAY2_14_0") && position == 13) {
                if (kACTIVITY_DAY2_14_0.equalsIgnoreCase("1")) {
                    Vholder.tvName.setBackgroundColor(Color.parseColor("#d6cd51"));
                } else if (kACTIVITY_DAY2_14_0.equalsIgnoreCase("2")) {
                    Vholder.tvName.setBackgroundColor(Color.parseColor("#3d8724"));
                } else {
                    Vholder.tvName.setBackgroundColor(Color.parseColor("#ffffff"));
                }
            } else if (!kACTIVITY_DAY2_15_0.equalsIgnoreCase("kACTIVITY_DAY2_15_0") && position == 14) {
                if (kACTIVITY_DAY2_15_0.equalsIgnoreCase("1")) {
                    Vholder.tvName.setBackgroundColor(Color.parseColor("#d6cd51"));
                } else if (kACTIVITY_DAY2_15_0.equalsIgnoreCase("2")) {
                    Vholder.tvName.setBackgroundColor(Color.parseColor("#3d8724"));
                } else {
                    Vholder.tvName.setBackgroundColor(Color.parseColor("#ffffff"));
                }
            } else if (!kACTIVITY_DAY2_16_0.equalsIgnoreCase("kACTIVITY_DAY2_16_0") && position == 15) {
                if (kACTIVITY_DAY2_16_0.equalsIgnoreCase("1")) {
                    Vholder.tvName.setBackgroundColor(Color.parseColor("#d6cd51"));
                } else if (kACTIVITY_DAY2_16_0.equalsIgnoreCase("2")) {
                    Vholder.tvName.setBackgroundColor(Color.parseColor("#3d8724"));
                } else {
                    Vholder.tvName.setBackgroundColor(Color.parseColor("#ffffff"));
                }
            }

        } else if (kSection.equalsIgnoreCase("3")) {
            if (!kACTIVITY_DAY3_1_0.equalsIgnoreCase("kACTIVITY_DAY3_1_0") && position == 0) {
                // Section 3 maps positions 0 to 5 to key groups 1 to 6. Until kACTIVITY_DAY3_1_0
                // is saved, row 0 fails its guard and matches no later test, so it keeps the
                // initial white.
                if (kACTIVITY_DAY3_1_0.equalsIgnoreCase("1")) {
                    Vholder.tvName.setBackgroundColor(Color.parseColor("#d6cd51"));
                } else if (kACTIVITY_DAY3_1_0.equalsIgnoreCase("2")) {
                    Vholder.tvName.setBackgroundColor(Color.parseColor("#3d8724"));
                } else {
                    Vholder.tvName.setBackgroundColor(Color.parseColor("#ffffff"));
                }
            } else if (position == 1) {
                // Row 1 uses four sub-statuses, 2_1 to 2_4, with yellow for any "1" and green only
                // when all four are "2".
                if (kACTIVITY_DAY3_2_1.equalsIgnoreCase("1") || kACTIVITY_DAY3_2_2.equalsIgnoreCase("1") || kACTIVITY_DAY3_2_3.equalsIgnoreCase("1") || kACTIVITY_DAY3_2_4.equalsIgnoreCase("1")) {
                    Vholder.tvName.setBackgroundColor(Color.parseColor("#d6cd51"));
                } else if (kACTIVITY_DAY3_2_1.equalsIgnoreCase("2") && kACTIVITY_DAY3_2_2.equalsIgnoreCase("2") && kACTIVITY_DAY3_2_3.equalsIgnoreCase("2") && kACTIVITY_DAY3_2_4.equalsIgnoreCase("2")) {
                    Vholder.tvName.setBackgroundColor(Color.parseColor("#3d8724"));
                } else {
                    Vholder.tvName.setBackgroundColor(Color.parseColor("#ffffff"));
                }
            } else if (position == 2) {
                // Row 2 uses the pair 3_1 and 3_2 under the same rule.
                if (kACTIVITY_DAY3_3_1.equalsIgnoreCase("1") || kACTIVITY_DAY3_3_2.equalsIgnoreCase("1")) {
                    Vholder.tvName.setBackgroundColor(Color.parseColor("#d6cd51"));
                } else if (kACTIVITY_DAY3_3_1.equalsIgnoreCase("2") && kACTIVITY_DAY3_3_2.equalsIgnoreCase("2")) {
                    Vholder.tvName.setBackgroundColor(Color.parseColor("#3d8724"));
                } else {
                    Vholder.tvName.setBackgroundColor(Color.parseColor("#ffffff"));
                }
            } else if (!kACTIVITY_DAY3_4_0.equalsIgnoreCase("kACTIVITY_DAY3_4_0") && position == 3) {
                // Rows 3 to 5 are single-key rows on 4_0, 5_0 and 6_0, coloured only after the key
                // has been saved.
                if (kACTIVITY_DAY3_4_0.equalsIgnoreCase("1")) {
                    Vholder.tvName.setBackgroundColor(Color.parseColor("#d6cd51"));
                } else if (kACTIVITY_DAY3_4_0.equalsIgnoreCase("2")) {
                    Vholder.tvName.setBackgroundColor(Color.parseColor("#3d8724"));
                } else {
                    Vholder.tvName.setBackgroundColor(Color.parseColor("#ffffff"));
                }
            } else if (!kACTIVITY_DAY3_5_0.equalsIgnoreCase("kACTIVITY_DAY3_5_0") && position == 4) {
                if (kACTIVITY_DAY3_5_0.equalsIgnoreCase("1")) {
                    Vholder.tvName.setBackgroundColor(Color.parseColor("#d6cd51"));
                } else if (kACTIVITY_DAY3_5_0.equalsIgnoreCase("2")) {
                    Vholder.tvName.setBackgroundColor(Color.parseColor("#3d8724"));
                } else {
                    Vholder.tvName.setBackgroundColor(Color.parseColor("#ffffff"));
                }
            } else if (!kACTIVITY_DAY3_6_0.equalsIgnoreCase("kACTIVITY_DAY3_6_0") && position == 5) {
                if (kACTIVITY_DAY3_6_0.equalsIgnoreCase("1")) {
                    Vholder.tvName.setBackgroundColor(Color.parseColor("#d6cd51"));
                } else if (kACTIVITY_DAY3_6_0.equalsIgnoreCase("2")) {
                    Vholder.tvName.setBackgroundColor(Color.parseColor("#3d8724"));
                } else {
                    Vholder.tvName.setBackgroundColor(Color.parseColor("#ffffff"));
                }
            }

        } else {
            // Any section value other than "1", "2" or "3", including the unset value "kSection",
            // leaves every card white.
            Vholder.tvName.setBackgroundColor(Color.parseColor("#ffffff"));
        }

    }

    /**
     * The card count is the list size alone, so the section does not limit how many cards appear.
     * Positions beyond the last key group tested for the section remain white.
     */
    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * Holds the card's name view and the click listener. It is declared as an inner class rather
     * than a static one, so each holder also keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView tvName;
        /**
         * Copy of the adapter's listener taken when the holder is built.
         */
        private RecyclerViewClickListener mListener;

        public ViewHolder(View v, RecyclerViewClickListener listener) {
            super(v);
            // The whole card view is the click target, so a tap anywhere on the card reaches
            // onClick, not only a tap on the text.
            v.setOnClickListener(this);
            // The card layout must contain a view with id card_view_activities_name. Otherwise
            // tvName is null and the first bind throws when it sets the tag.
            tvName = v.findViewById(R.id.card_view_activities_name);
            mListener = listener;
        }

        @Override
        public void onClick(View view) {
            // The listener may be null if the adapter was built without one; in that case the tap
            // is dropped.
            if (mListener != null) {
                // Reports the holder's current adapter position rather than the one it was bound
                // with, so the value follows inserts and removals. It is RecyclerView.NO_POSITION
                // (-1) while the item is removed or waiting for a layout pass, and callbacks
                // receive that -1 as is.
                mListener.onClick(view, getAdapterPosition());
            }
        }
    }


    /**
     * Callback for card taps. The position is the tapped card's adapter position, an index into
     * the list given to the constructor, or -1 as described in onClick.
     */
    public interface RecyclerViewClickListener {
        void onClick(View view, int position);
    }

}
