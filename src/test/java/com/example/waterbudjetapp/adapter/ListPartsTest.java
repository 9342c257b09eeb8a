/*
 * Robolectric tests that place two list adapters in a real RecyclerView and check what their rows
 * show. host() gives the adapter a vertical LinearLayoutManager and runs a measure and layout
 * pass, so rows are bound before any assertion. cell() then reads one TextView from the row bound
 * at a given adapter position. The first test stores settings through AppSettings before building
 * ActivitiesAdapter, because the expected card colours rest on those stored values. The second
 * test builds a JSONArray of zones for AdaptorWaterBudgetReport.
 */
package com.example.waterbudjetapp.adapter;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.waterbudjetapp.R;
import com.example.waterbudjetapp.model.MainModel;

import in.co.appinventor.services_api.settings.AppSettings;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/** The list parts that no screen shows yet, hosted in a RecyclerView as a screen would. */
@RunWith(RobolectricTestRunner.class)
public class ListPartsTest {
    private final Context app = RuntimeEnvironment.getApplication();

    private RecyclerView host(RecyclerView.Adapter<?> adapter) {
        RecyclerView rv = new RecyclerView(app);
        rv.setLayoutManager(new LinearLayoutManager(app));
        rv.setAdapter(adapter);
        // The layout pass creates and binds the view holders. Any row that falls outside the
        // 4000-pixel height gets no holder, and cell() would then throw a NullPointerException.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    /**
     * Throws NullPointerException when no holder is bound at that position, and returns null when
     * the row has no view with that id.
     */
    private static TextView cell(RecyclerView rv, int row, int id) {
        return rv.findViewHolderForAdapterPosition(row).itemView.findViewById(id);
    }

    @Test
    public void activityCardsTakeTheirColourFromTheSavedStatus() {
        // Stored before the adapter is built, since the first layout binds the rows and the colour
        // checks below depend on these values.
        AppSettings.getInstance().setValue(app, "kSection", "1");
        AppSettings.getInstance().setValue(app, "kACTIVITY_DAY1_1_0", "2");
        AppSettings.getInstance().setValue(app, "kACTIVITY_DAY1_3_1", "1");
        // A one-element array lets the click lambda write a result; -1 means no click arrived.
        int[] clicked = {-1};
        RecyclerView rv = host(new ActivitiesAdapter(app, new ArrayList<>(Arrays.asList(
                new MainModel("Village map", "", ""), new MainModel("Transect walk", "", ""),
                new MainModel("Water budget", "", ""))), (view, position) -> clicked[0] = position, "1"));

        TextView first = cell(rv, 0, R.id.card_view_activities_name);
        assertEquals("Village map", first.getText().toString());
        // The cast requires the adapter to set a plain ColorDrawable background; any other
        // drawable fails here with ClassCastException.
        assertEquals(Color.parseColor("#3d8724"), ((ColorDrawable) first.getBackground()).getColor());
        assertEquals(Color.parseColor("#d6cd51"),
                ((ColorDrawable) cell(rv, 2, R.id.card_view_activities_name).getBackground()).getColor());
        // The listener should receive the clicked row's adapter position, 1.
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(1, clicked[0]);

        // The green card reused for the row whose status is unset turns white.
        ((ActivitiesAdapter) rv.getAdapter()).onBindViewHolder(
                (ActivitiesAdapter.ViewHolder) rv.findViewHolderForAdapterPosition(0), 1);
        // first is still the TextView inside that same holder, so it shows the result of rebinding
        // it.
        assertEquals(Color.WHITE, ((ColorDrawable) first.getBackground()).getColor());
    }

    @Test
    public void zoneCardsShowEachZoneUnderItsNumber() throws Exception {
        String[] keys = {"zone_area", "zone_parjnyaman", "monsoon_crop_deficit", "monsoon_storage_available",
                "monsoon_groundwater_available", "monsoon_balance", "monsoon_index", "post_monsoon_crop_water_requirement",
                "post_monsoon_drinking_water_requirement", "post_monsoon_storage_available",
                "post_monsoon_groundwater_available", "post_monsoon_soil_moisture_available", "post_monsoon_balance",
                "post_monsoon_index", "runoff_available", "runoff_available_for_impounding", "total_runoff_available",
                "monsoon_or_post_monsoon_storage_available", "runoff_available_for_impounding_again",
                "post_monsoon_soil_moisture_available_again", "bhoojlache_punarbharan"};
        JSONArray zones = new JSONArray();
        for (int z = 1; z <= 2; z++) {
            JSONObject zone = new JSONObject();
            // Each value is the zone number, a dot and the key's index, for example "2.20" for
            // zone 2's twenty-first key. Because the values are stored as strings, "2.20" keeps
            // its trailing zero, so every label identifies exactly one key.
            for (int k = 0; k < keys.length; k++) zone.put(keys[k], z + "." + k);
            zones.put(zone);
        }
        RecyclerView rv = host(new AdaptorWaterBudgetReport(app, zones));

        // Two JSON objects give two rows.
        assertEquals(2, rv.getAdapter().getItemCount());
        // The row at position 1 is expected to be titled with its position plus one.
        assertEquals("Zone 2", cell(rv, 1, R.id.zoneTitle).getText().toString());
        assertEquals("2.0", cell(rv, 1, R.id.tot_manZoneAreaTV).getText().toString());
        assertEquals("2.1", cell(rv, 1, R.id.tot_manParjTCMTV).getText().toString());
        assertEquals("2.20", cell(rv, 1, R.id.tot_bhojilachPurnBharTV).getText().toString());
    }
}
