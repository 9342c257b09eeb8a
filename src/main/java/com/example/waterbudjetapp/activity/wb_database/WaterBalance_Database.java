/*
 * Keeps the app's survey data offline in a local SQLite file, WBDatabase.db, and turns stored rows
 * into org.json objects for the screens that call it. Callers normally get one shared helper
 * through getInstance. On the first open, onCreate lays out thirteen tables. Each insert, update
 * or delete method builds a ContentValues map or a WHERE clause for a single table. Each read
 * method runs a SELECT, copies chosen columns of every matching row into a JSONObject and collects
 * them in a JSONArray, which stays empty when nothing matches. Write methods turn the SQLite
 * return value into a Boolean and print SQL errors rather than throwing them, and most tables
 * carry an is_synced flag that callers write and read back.
 */
package com.example.waterbudjetapp.activity.wb_database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import in.co.appinventor.services_api.debug.DebugLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One helper serves every table. SQLiteOpenHelper opens the file lazily on the first
 * getReadableDatabase or getWritableDatabase call and runs onCreate or onUpgrade at that moment,
 * not when this object is constructed.
 */
public class WaterBalance_Database extends SQLiteOpenHelper
{
    /**
     * The shared instance handed out by getInstance. It stays null until the first call and is
     * then kept for the life of the process.
     */
    private static WaterBalance_Database wb_database = null;

    /**
     * Creates the helper on the first call and returns that same object on every later call, so
     * the Context passed on later calls is not used. The constructor is public, so code that calls
     * it directly gets a separate helper on the same file.
     */
    public static WaterBalance_Database getInstance(Context context)
    {
        if (wb_database == null)
        {
            wb_database = new WaterBalance_Database(context);
        }
        return wb_database;
    }

    public WaterBalance_Database(Context context)
    {
        // Fixes the file name and schema version 1. SQLiteOpenHelper calls onUpgrade on devices
        // that already hold the file only when this number is raised. A null CursorFactory gives
        // the default cursor type.
        super(context, "WBDatabase.db", null, 1);
    }

    /**
     * Runs once, when the database file does not yet exist. All CREATE statements share one try
     * block, so if one fails, the tables after it are not created and the error is only printed.
     * Because the exception is caught, onCreate still returns normally and the file is recorded as
     * version 1.
     */
    @Override
    public void onCreate(SQLiteDatabase db)
    {
        try
        {
            // One row per saved day/activity form. form_data holds the whole form as JSON array
            // text, which getDaysFormDetail parses back into a nested array. server_id is a
            // separate column from the local f_id key.
            db.execSQL("CREATE TABLE days_form_detail_table(f_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "server_id INTEGER, " +
                    "user_id TEXT, " +
                    "zone_num TEXT, " +
                    "village_code TEXT, " +
                    "activity_day TEXT, " +
                    "activity_number TEXT, " +
                    "sub_activity_number TEXT, " +
                    "api_key TEXT, " +
                    "form_data TEXT, " +
                    "is_synced INTEGER DEFAULT 0 )");

            // Every data column is TEXT, so any numeric values entered on this form are stored and
            // read back as strings. Like most tables here, is_synced defaults to 0 when an insert
            // leaves it out.
            db.execSQL("CREATE TABLE day4_7_table(f_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "user_id TEXT, " +
                    "zone_id TEXT, " +
                    "village_code TEXT, " +
                    "api_key TEXT, " +
                    "pashuche_prakar TEXT, " +
                    "pashuchi_sankhya TEXT, " +
                    "pashutil_azar TEXT, " +
                    "pashukariya_chara TEXT, " +
                    "pashukarita_mirvara TEXT, " +
                    "pashudhan_utpadan TEXT, " +
                    "utpadan_prakriya TEXT, " +
                    "etar TEXT, " +
                    "is_synced INTEGER DEFAULT 0 )");

            // Zone rows, written by insertZoneDetail and read by getZoneDetail and isZoneExist.
            // zone_area and zone_rainfall are TEXT, so callers must parse them before any
            // arithmetic. insertZoneDetail never sets api_key, so rows it creates hold NULL there.
            db.execSQL("CREATE TABLE water_zone_detail_table(f_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "user_id TEXT, " +
                    "village_code TEXT, " +
                    "assign_village_id TEXT, " +
                    "zone_name TEXT, " +
                    "zone_area TEXT, " +
                    "zone_rainfall TEXT, " +
                    "api_key TEXT, " +
                    "is_synced INTEGER DEFAULT 0 )");

            // Written by insertWaterBudget and updateWaterBudget and read by getWaterBudgetDetail.
            // Those methods fill user_id, village_code, manse, janavare, kukut, selya and
            // is_synced, so assign_village_id and api_key stay NULL for their rows.
            db.execSQL("CREATE TABLE water_budget_detail_table(f_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "user_id TEXT, " +
                    "village_code TEXT, " +
                    "manse TEXT, " +
                    "janavare TEXT, " +
                    "kukut TEXT, " +
                    "selya TEXT, " +
                    "assign_village_id TEXT, " +
                    "api_key TEXT, " +
                    "is_synced INTEGER DEFAULT 0)");

            // Work rows are filled by insertWorkFormDetail and updateWorkFormDetail. They are read
            // by getWorkDetail, getWorkRecord and isWorkIdExist. work_name_id is the column
            // getWorkRecord and isWorkIdExist match on, while updates and deletes go through f_id.
            db.execSQL("CREATE TABLE water_work_type_table(f_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "user_id TEXT, " +
                    "zone_id TEXT, " +
                    "serve_num TEXT, " +
                    "village_code TEXT, " +
                    "api_key TEXT, " +
                    "work_name TEXT, " +
                    "work_name_eng TEXT, " +
                    "work_name_id TEXT, " +
                    "work_area TEXT, " +
                    "work_total_water TEXT, " +
                    "sathvan TEXT, " +
                    "lambi TEXT, " +
                    "rundi TEXT, " +
                    "kholi TEXT, " +
                    "work_status TEXT, " +
                    "is_synced INTEGER DEFAULT 0 )");

            // Unlike most tables here, it has no api_key column. Every column apart from the key
            // and is_synced is TEXT.
            db.execSQL("CREATE TABLE day2_3_table(f_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "user_id TEXT, " +
                    "village_code TEXT, " +
                    "hangam TEXT, " +
                    "croptype TEXT, " +
                    "cropname TEXT, " +
                    "area TEXT, " +
                    "productivity TEXT, " +
                    "crop_horti TEXT, " +
                    "drip TEXT, " +
                    "frost TEXT, " +
                    "is_synced INTEGER DEFAULT 0 )");

            // is_selected is TEXT with the string '0' as its default, whereas is_synced is an
            // INTEGER defaulting to the number 0. The office_name column is already part of the
            // layout for fresh installs.
            db.execSQL("CREATE TABLE attendent_table1(f_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "nav TEXT, " +
                    "user_id TEXT, " +
                    "village_code TEXT, " +
                    "activity_day TEXT, " +
                    "mobile TEXT, " +
                    "api_key TEXT, " +
                    "padnam TEXT, " +
                    "email TEXT," +
                    "attend TEXT," +
                    "gav TEXT, " +
                    "gender TEXT, " +
                    "attendent_type TEXT, " +
                    "designation TEXT, " +
                    "office_name TEXT, " +
                    "is_selected TEXT DEFAULT '0', " +
                    "is_synced INTEGER DEFAULT 0 )");

            // Same column layout as attendent_table1. onUpgrade drops this table and does not
            // create it again.
            db.execSQL("CREATE TABLE volunteer_other_table(f_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "nav TEXT, " +
                    "user_id TEXT, " +
                    "village_code TEXT, " +
                    "activity_day TEXT, " +
                    "mobile TEXT, " +
                    "api_key TEXT, " +
                    "padnam TEXT, " +
                    "email TEXT," +
                    "attend TEXT," +
                    "gav TEXT, " +
                    "gender TEXT, " +
                    "attendent_type TEXT, " +
                    "designation TEXT, " +
                    "office_name TEXT, " +
                    "is_selected TEXT DEFAULT '0', " +
                    "is_synced INTEGER DEFAULT 0 )");

            // Has no is_synced or api_key column. is_selected has no default here, so a row
            // inserted without that value holds NULL rather than '0'.
            db.execSQL("CREATE TABLE vcrmc_table(f_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "user_id TEXT, " +
                    "village_code TEXT, " +
                    "nav TEXT, " +
                    "mobile TEXT, " +
                    "padnam TEXT, " +
                    "email TEXT," +
                    "attend TEXT," +
                    "gender TEXT, " +
                    "gav TEXT, " +
                    "is_selected TEXT )");

            // Crop rows, written by insertCropDetail and updateCropDetail. Those methods never set
            // work_name or work_area, so both stay NULL for their rows. isCropIdExist matches on
            // user_id, zone_id, crop_status and crop_name_id.
            db.execSQL("CREATE TABLE water_crop_table(f_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "user_id TEXT, " +
                    "zone_id TEXT, " +
                    "village_code TEXT, " +
                    "api_key TEXT, " +
                    "work_name TEXT, " +
                    "work_area TEXT, " +
                    "crop_name TEXT, " +
                    "crop_name_eng TEXT, " +
                    "crop_name_id TEXT, " +
                    "crop_area TEXT, " +
                    "crop_status TEXT, " +
                    "crop_season TEXT, " +
                    "is_synced INTEGER DEFAULT 0 )");

            // Holds per-zone figures keyed by monsoon_year, zone_id_within_village and
            // crop_or_landuse_id, the three columns getIitVillageByItemIdDetail filters on. All
            // values are TEXT, so numeric figures come back as strings.
            db.execSQL("CREATE TABLE iit_village_table(f_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "monsoon_year TEXT, " +
                    "village_census_code TEXT, " +
                    "zone_id_within_village TEXT, " +
                    "crop_or_landuse_id TEXT, " +
                    "rainfall TEXT, " +
                    "runoff_monsoon TEXT, " +
                    "infil_monsoon TEXT, " +
                    "pet_monsoon TEXT, " +
                    "aet_monsoon TEXT, " +
                    "deficit_monsoon TEXT, " +
                    "gw_rech_monsoon TEXT, " +
                    "sm_monsoon TEXT, " +
                    "runoff_post_monsoon TEXT, " +
                    "pet_post_monsoon TEXT, " +
                    "sm_crop_end TEXT, " +
                    "aet_crop_end TEXT, " +
                    "pet_crop_end TEXT, " +
                    "deficit_crop_duration TEXT, " +
                    "gw_rech_post_monsoon TEXT )");

            // Report rows, matched by getWtrReport1DetailByZone on crop year, village code, zone
            // id and report_type. Rows of different report types for the same zone and year
            // therefore stay apart. Each *_again column is an ordinary column of its own.
            db.execSQL("CREATE TABLE wtr_report_1_table(f_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "wtr_crop_year TEXT, " +
                    "wtr_village_code TEXT, " +
                    "wtr_zone_id TEXT, " +
                    "wtr_zone_area TEXT, " +
                    "wtr_zone_parjnyaman TEXT, " +
                    "monsoon_crop_deficit TEXT, " +
                    "monsoon_storage_available TEXT, " +
                    "monsoon_groundwater_available TEXT, " +
                    "monsoon_balance TEXT, " +
                    "monsoon_index TEXT, " +
                    "post_monsoon_crop_water_requirement TEXT, " +
                    "post_monsoon_drinking_water_requirement TEXT, " +
                    "post_monsoon_storage_available TEXT, " +
                    "post_monsoon_groundwater_available TEXT, " +
                    "post_monsoon_soil_moisture_available TEXT, " +
                    "post_monsoon_balance TEXT, " +
                    "post_monsoon_index TEXT, " +
                    "runoff_available TEXT, " +
                    "runoff_available_for_impounding TEXT, " +
                    "total_runoff_available TEXT, " +
                    "monsoon_or_post_monsoon_storage_available TEXT, " +
                    "runoff_available_for_impounding_again TEXT, " +
                    "post_monsoon_soil_moisture_available_again TEXT, " +
                    "bhoojlache_punarbharan TEXT ," +
                    "report_type TEXT )");

            // Holds whole village summaries as JSON text. getVillageSummaryDetails reads every row
            // but returns only the array parsed from the last one.
            db.execSQL("CREATE TABLE village_summary_table(f_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "form_data TEXT, " +
                    "is_synced INTEGER DEFAULT 0 )");
        }
        catch (SQLException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * SQLiteOpenHelper calls this only when the stored version is lower than the one given to the
     * constructor. Both statements share one try block: if the ALTER throws, the DROP is skipped
     * and the error is only printed. Because the exception is caught, the new version is still
     * recorded and this code does not run again.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        if (oldVersion != newVersion)
        {
            try
            {
                // ADD COLUMN without a type gives office_name no declared type, so SQLite keeps
                // each written value in its own storage class instead of converting it.
                db.execSQL("ALTER TABLE attendent_table1 ADD COLUMN office_name");
                // IF EXISTS keeps this from throwing when the table is already gone. After it
                // runs, any insert or query against volunteer_other_table fails until something
                // creates the table again.
                db.execSQL("DROP TABLE IF EXISTS volunteer_other_table");
            }
            catch (SQLException e)
            {
                e.printStackTrace();
            }
        }
    }

    // <<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<GENRALISED METHOD>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>

    public void deleteTableData(String TABLE_NAME)
    {
        // The name goes into the DELETE statement as given, so it must be one of the tables
        // created in onCreate. The method returns nothing, so callers learn neither the number of
        // removed rows nor whether an error occurred.
        SQLiteDatabase db = this.getReadableDatabase();
        // A null WHERE clause removes every row of the table; AUTOINCREMENT still keeps new f_id
        // values above the highest one used before.
        db.delete(TABLE_NAME, null, null);
    }

    // <<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<< ZONE DETAIL >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>

    public boolean insertZoneDetail(String user_id, String village_code, String assign_village_id, String zone_name, String area, String rainfall, String is_synced)
    {
        // result starts at -1, the value SQLiteDatabase.insert returns on failure, so an
        // SQLException thrown before the insert also ends in false. On success, insert returns the
        // new f_id, for example 7, and the method returns true.
        long result = -1;
        try
        {
            SQLiteDatabase db = this.getReadableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("user_id", user_id);
            contentValues.put("village_code", village_code);
            contentValues.put("assign_village_id", assign_village_id);
            contentValues.put("zone_name", zone_name);
            contentValues.put("zone_area", area);
            contentValues.put("zone_rainfall", rainfall);
            // is_synced arrives as a String. The column's INTEGER affinity makes SQLite store a
            // numeric string such as "0" as the integer 0, and getString later gives back "0".
            contentValues.put("is_synced", is_synced);
            result = db.insert("water_zone_detail_table", null, contentValues);
        }
        catch (SQLException e)
        {
            e.printStackTrace();
        }
        // Maps the -1 failure value to false and any real row id to true.
        return (result == -1) ? false : true;
    }

    // <<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<< CROP AND WORK DETAIL >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>

    public Boolean insertCropDetail(String user_id, String village_code, String zone_id, String crop_name, String crop_name_eng, String crop_name_id, String crop_area, String crop_status, String season, String is_synced)
    {
        // Uses the same -1 starting value as insertZoneDetail, so both a failed insert and a
        // caught SQLException return false. work_name and work_area are not written and stay NULL.
        long result = -1;
        try
        {
            SQLiteDatabase db = this.getReadableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("user_id", user_id);
            contentValues.put("village_code", village_code);
            contentValues.put("crop_name", crop_name);
            contentValues.put("crop_name_eng", crop_name_eng);
            contentValues.put("crop_name_id", crop_name_id);
            contentValues.put("crop_area", crop_area);
            contentValues.put("crop_status", crop_status);
            contentValues.put("crop_season", season);
            contentValues.put("zone_id", zone_id);
            contentValues.put("is_synced", is_synced);
            // The whole values map is logged before the insert, so a failed attempt appears in the
            // log as well.
            Log.d("ALEX999", "insertCropDetail=" + contentValues);
            result = db.insert("water_crop_table", null, contentValues);
        }
        catch (SQLException e)
        {
            e.printStackTrace();
        }
        return (result == -1) ? false : true;
    }

    public Boolean updateCropDetail(String f_id, String user_id, String village_code, String zone_id, String crop_name, String crop_name_eng, String crop_name_id, String crop_area, String crop_status, String season, String is_synced)
    {
        // Overwrites every crop column of the row whose f_id matches. update returns the number of
        // changed rows and never -1, so an f_id with no row, for example "99" on a table holding
        // ids 1 to 5, gives 0 and still returns true. Only a caught SQLException leaves result at
        // -1 and gives false.
        long result = -1;
        try
        {
            SQLiteDatabase db = this.getReadableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("user_id", user_id);
            contentValues.put("village_code", village_code);
            contentValues.put("crop_name", crop_name);
            contentValues.put("crop_name_eng", crop_name_eng);
            contentValues.put("crop_name_id", crop_name_id);
            contentValues.put("crop_area", crop_area);
            contentValues.put("crop_status", crop_status);
            contentValues.put("crop_season", season);
            contentValues.put("zone_id", zone_id);
            contentValues.put("is_synced", is_synced);
            // f_id is bound as a ? parameter. String.valueOf returns a non-null String unchanged,
            // while null becomes the text "null", which matches no integer key.
            result = db.update("water_crop_table", contentValues, " f_id = ?", new String[]{String.valueOf(f_id)});
        }
        catch (SQLException e)
        {
            e.printStackTrace();
        }
        return (result == -1) ? false : true;
    }

    public Boolean insertWorkFormDetail(String user_id, String village_code, String kam_nav, String kam_nav_eng, String kam_nav_id, String field_count, String sathvan, String tcm, String lambi, String rundi, String kholi, String zone_id, String serve_num, String workstatus, String is_synced)
    {
        // Maps the caller's parameter names onto columns: field_count goes to work_area and tcm
        // goes to work_total_water. getWorkDetail and getWorkRecord reverse this renaming when
        // they build JSON. The method returns false only when insert yields -1 or an SQLException
        // is caught.
        long result=-1;
        try
        {
            SQLiteDatabase db = this.getReadableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("user_id", user_id);
            contentValues.put("village_code", village_code);
            contentValues.put("work_name", kam_nav);
            contentValues.put("work_name_eng", kam_nav_eng);
            contentValues.put("work_name_id", kam_nav_id);
            contentValues.put("work_area", field_count);
            contentValues.put("work_total_water", tcm);
            contentValues.put("sathvan", sathvan);
            contentValues.put("lambi", lambi);
            contentValues.put("rundi", rundi);
            contentValues.put("kholi", kholi);
            contentValues.put("work_status", workstatus);
            contentValues.put("zone_id", zone_id);
            contentValues.put("serve_num", serve_num);
            contentValues.put("is_synced", is_synced);
            // Logs the values map before the insert, so every attempt is recorded whatever its
            // outcome.
            Log.d("ALEX999", "insertWorkFormDetail="+contentValues);
            result = db.insert("water_work_type_table", null, contentValues);

        }
        catch (SQLException e)
        {
            e.printStackTrace();
        }
        return (result == -1) ? false : true;
    }

    public Boolean updateWorkFormDetail(String f_id, String user_id, String village_code, String kam_nav, String kam_nav_eng, String kam_nav_id, String field_count, String sathvan, String tcm, String lambi, String rundi, String kholi, String zone_id, String serve_num, String workstatus, String is_synced)
    {
        // Writes the same column mapping as insertWorkFormDetail to the row with the given f_id.
        // As with updateCropDetail, zero matched rows still returns true, because update reports a
        // count rather than -1.
        long result = -1;
        try
        {
            SQLiteDatabase db = this.getReadableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("user_id", user_id);
            contentValues.put("village_code", village_code);
            contentValues.put("work_name", kam_nav);
            contentValues.put("work_name_eng", kam_nav_eng);
            contentValues.put("work_name_id", kam_nav_id);
            contentValues.put("work_area", field_count);
            contentValues.put("work_total_water", tcm);
            contentValues.put("sathvan", sathvan);
            contentValues.put("lambi", lambi);
            contentValues.put("rundi", rundi);
            contentValues.put("kholi", kholi);
            contentValues.put("work_status", workstatus);
            contentValues.put("zone_id", zone_id);
            contentValues.put("serve_num", serve_num);
            contentValues.put("is_synced", is_synced);
            Log.d("ALEX999", "updateWorkFormDetail="+contentValues);
            // The log line comes before the update, so an update that matches no row is logged
            // just the same.
            result = db.update("water_work_type_table", contentValues, " f_id = ?", new String[]{String.valueOf(f_id)});
        }
        catch (SQLException e)
        {
            e.printStackTrace();
        }
        return (result == -1) ? false : true;
    }

    // <<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<< WATER BUDGET DETAIL >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>

    public Boolean insertWaterBudget(String user_id, String village_code, String manase, String janavare, String kukut, String selya, String is_synced)
    {
        // The manase parameter fills the column named manse, and getWaterBudgetDetail reads that
        // column back under the JSON key manase. assign_village_id is not written.
        long result = -1;
        try
        {
            SQLiteDatabase db = this.getReadableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("user_id", user_id);
            contentValues.put("village_code", village_code);
            contentValues.put("manse", manase);
            contentValues.put("janavare", janavare);
            contentValues.put("kukut", kukut);
            contentValues.put("selya", selya);
            contentValues.put("is_synced", is_synced);
            // insert returns the new f_id or -1, and the return line below turns that into true or
            // false.
            result = db.insert("water_budget_detail_table", null, contentValues);
        }
        catch (SQLException e)
        {
            e.printStackTrace();
        }
        return (result == -1) ? false : true;
    }

    // <<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<< IIT VILLAGE DETAIL >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>

    public JSONArray getIitVillageByItemIdDetail(String cropYear, String zoneId, String cropOrLanduseId)
    {
        // Returns one JSONObject per row that matches all three filters, with f_id exposed under
        // the key id. village_census_code is copied although the query does not filter on it. With
        // no match, the loop is skipped and an empty array comes back.
        JSONArray jsonArray = new JSONArray();
        SQLiteDatabase db = this.getReadableDatabase();
        String query = " SELECT * FROM  iit_village_table WHERE monsoon_year = ? AND zone_id_within_village = ? AND crop_or_landuse_id = ?";
        // All three values are bound as ? parameters, so a value containing a quote is compared as
        // plain text and cannot change the SQL.
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(cropYear), String.valueOf(zoneId), String.valueOf(cropOrLanduseId)});
        if (cursor.moveToFirst())
        {
            do
            {
                // getColumnIndex returns -1 for a name absent from the result set, so every name
                // read here must match a column created in onCreate exactly.
                String id = cursor.getString(cursor.getColumnIndex("f_id"));
                String monsoon_year = cursor.getString(cursor.getColumnIndex("monsoon_year"));
                String village_census_code = cursor.getString(cursor.getColumnIndex("village_census_code"));
                String zone_id_within_village = cursor.getString(cursor.getColumnIndex("zone_id_within_village"));
                String crop_or_landuse_id = cursor.getString(cursor.getColumnIndex("crop_or_landuse_id"));
                String rainfall = cursor.getString(cursor.getColumnIndex("rainfall"));
                String runoff_monsoon = cursor.getString(cursor.getColumnIndex("runoff_monsoon"));
                String infil_monsoon = cursor.getString(cursor.getColumnIndex("infil_monsoon"));
                String pet_monsoon = cursor.getString(cursor.getColumnIndex("pet_monsoon"));
                String aet_monsoon = cursor.getString(cursor.getColumnIndex("aet_monsoon"));
                String deficit_monsoon = cursor.getString(cursor.getColumnIndex("deficit_monsoon"));
                String gw_rech_monsoon = cursor.getString(cursor.getColumnIndex("gw_rech_monsoon"));
                String sm_monsoon = cursor.getString(cursor.getColumnIndex("sm_monsoon"));
                String runoff_post_monsoon = cursor.getString(cursor.getColumnIndex("runoff_post_monsoon"));
                String pet_post_monsoon = cursor.getString(cursor.getColumnIndex("pet_post_monsoon"));
                String sm_crop_end = cursor.getString(cursor.getColumnIndex("sm_crop_end"));
                String aet_crop_end = cursor.getString(cursor.getColumnIndex("aet_crop_end"));
                String pet_crop_end = cursor.getString(cursor.getColumnIndex("pet_crop_end"));
                String deficit_crop_duration = cursor.getString(cursor.getColumnIndex("deficit_crop_duration"));
                String gw_rech_post_monsoon = cursor.getString(cursor.getColumnIndex("gw_rech_post_monsoon"));
                // A failure while building one object drops only that row, because the catch sits
                // inside the loop and the loop carries on with the next row.
                try
                {
                    JSONObject jsonObject1 = new JSONObject();
                    jsonObject1.put("id", id);
                    jsonObject1.put("monsoon_year", monsoon_year);
                    jsonObject1.put("village_census_code", village_census_code);
                    jsonObject1.put("zone_id_within_village", zone_id_within_village);
                    jsonObject1.put("crop_or_landuse_id", crop_or_landuse_id);
                    jsonObject1.put("rainfall", rainfall);
                    jsonObject1.put("runoff_monsoon", runoff_monsoon);
                    jsonObject1.put("infil_monsoon", infil_monsoon);
                    jsonObject1.put("pet_monsoon", pet_monsoon);
                    jsonObject1.put("aet_monsoon", aet_monsoon);
                    jsonObject1.put("deficit_monsoon", deficit_monsoon);
                    jsonObject1.put("gw_rech_monsoon", gw_rech_monsoon);
                    jsonObject1.put("sm_monsoon", sm_monsoon);
                    jsonObject1.put("runoff_post_monsoon", runoff_post_monsoon);
                    jsonObject1.put("pet_post_monsoon", pet_post_monsoon);
                    jsonObject1.put("sm_crop_end", sm_crop_end);
                    jsonObject1.put("aet_crop_end", aet_crop_end);
                    jsonObject1.put("pet_crop_end", pet_crop_end);
                    jsonObject1.put("deficit_crop_duration", deficit_crop_duration);
                    jsonObject1.put("gw_rech_post_monsoon", gw_rech_post_monsoon);
                    jsonArray.put(jsonObject1);
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
            } while (cursor.moveToNext());
            db.close();
            DebugLog.getInstance().d("GET IIT VILLAGE DETAIL BY CROP ID" + jsonArray.toString());
        }
        // The cursor is closed on both paths, whether or not any row matched.
        cursor.close();
        return jsonArray;
    }

    // <<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<< WTR REPORT-1 TABLE >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>

    public Boolean insertWtrReport1Detail(String CropYear, String villageCode, String zoneId, String zoneArea, String parjanyaman, String monsoon_crop_deficit, String monsoon_storage_available, String monsoon_groundwater_available, String monsoon_balance, String monsoon_index, String post_monsoon_crop_water_requirement, String post_monsoon_drinking_water_requirement, String post_monsoon_storage_available, String post_monsoon_groundwater_available, String post_monsoon_soil_moisture_available, String post_monsoon_balance, String post_monsoon_index, String runoff_available, String runoff_available_for_impounding, String total_runoff_available, String monsoon_or_post_monsoon_storage_available, String runoff_available_for_impounding_again, String post_monsoon_soil_moisture_available_again, String bhoojlache_punarbharan, String reportType)
    {
        // Writes one report row and leaves f_id to AUTOINCREMENT. parjanyaman fills
        // wtr_zone_parjnyaman, and reportType fills report_type, which getWtrReport1DetailByZone
        // later filters on. Returns false when insert yields -1 or an SQLException is caught.
        long result = -1;
        try
        {
            SQLiteDatabase db = this.getReadableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("wtr_crop_year", CropYear);
            contentValues.put("wtr_village_code", villageCode);
            contentValues.put("wtr_zone_id", zoneId);
            contentValues.put("wtr_zone_area", zoneArea);
            contentValues.put("wtr_zone_parjnyaman", parjanyaman);
            contentValues.put("monsoon_crop_deficit", monsoon_crop_deficit);
            contentValues.put("monsoon_storage_available", monsoon_storage_available);
            contentValues.put("monsoon_groundwater_available", monsoon_groundwater_available);
            contentValues.put("monsoon_balance", monsoon_balance);
            contentValues.put("monsoon_index", monsoon_index);
            contentValues.put("post_monsoon_crop_water_requirement", post_monsoon_crop_water_requirement);
            contentValues.put("post_monsoon_drinking_water_requirement", post_monsoon_drinking_water_requirement);
            contentValues.put("post_monsoon_storage_available", post_monsoon_storage_available);
            contentValues.put("post_monsoon_groundwater_available", post_monsoon_groundwater_available);
            contentValues.put("post_monsoon_soil_moisture_available", post_monsoon_soil_moisture_available);
            contentValues.put("post_monsoon_balance", post_monsoon_balance);
            contentValues.put("post_monsoon_index", post_monsoon_index);
            contentValues.put("runoff_available", runoff_available);
            contentValues.put("runoff_available_for_impounding", runoff_available_for_impounding);
            contentValues.put("total_runoff_available", total_runoff_available);
            contentValues.put("monsoon_or_post_monsoon_storage_available", monsoon_or_post_monsoon_storage_available);
            contentValues.put("runoff_available_for_impounding_again", runoff_available_for_impounding_again);
            contentValues.put("post_monsoon_soil_moisture_available_again", post_monsoon_soil_moisture_available_again);
            contentValues.put("bhoojlache_punarbharan", bhoojlache_punarbharan);
            contentValues.put("report_type", reportType);
            result = db.insert("wtr_report_1_table", null, contentValues);
        }
        catch (SQLException e)
        {
            e.printStackTrace();
        }
        return (result == -1) ? false : true;
    }

    public Boolean updateWtrReport1Detail(String id, String CropYear, String villageCode, String zoneId, String zoneArea, String parjanyaman, String monsoon_crop_deficit, String monsoon_storage_available, String monsoon_groundwater_available, String monsoon_balance, String monsoon_index, String post_monsoon_crop_water_requirement, String post_monsoon_drinking_water_requirement, String post_monsoon_storage_available, String post_monsoon_groundwater_available, String post_monsoon_soil_moisture_available, String post_monsoon_balance, String post_monsoon_index, String runoff_available, String runoff_available_for_impounding, String total_runoff_available, String monsoon_or_post_monsoon_storage_available, String runoff_available_for_impounding_again, String post_monsoon_soil_moisture_available_again, String bhoojlache_punarbharan, String reportType)
    {
        // Rewrites every report column of the row whose f_id equals id. f_id is also placed in the
        // values, so it is set to the value it already holds. A row that does not exist gives an
        // update count of 0, which still returns true.
        long result = -1;
        try
        {
            SQLiteDatabase db = this.getReadableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("f_id", id);
            contentValues.put("wtr_crop_year", CropYear);
            contentValues.put("wtr_village_code", villageCode);
            contentValues.put("wtr_zone_id", zoneId);
            contentValues.put("wtr_zone_area", zoneArea);
            contentValues.put("wtr_zone_parjnyaman", parjanyaman);
            contentValues.put("monsoon_crop_deficit", monsoon_crop_deficit);
            contentValues.put("monsoon_storage_available", monsoon_storage_available);
            contentValues.put("monsoon_groundwater_available", monsoon_groundwater_available);
            contentValues.put("monsoon_balance", monsoon_balance);
            contentValues.put("monsoon_index", monsoon_index);
            contentValues.put("post_monsoon_crop_water_requirement", post_monsoon_crop_water_requirement);
            contentValues.put("post_monsoon_drinking_water_requirement", post_monsoon_drinking_water_requirement);
            contentValues.put("post_monsoon_storage_available", post_monsoon_storage_available);
            contentValues.put("post_monsoon_groundwater_available", post_monsoon_groundwater_available);
            contentValues.put("post_monsoon_soil_moisture_available", post_monsoon_soil_moisture_available);
            contentValues.put("post_monsoon_balance", post_monsoon_balance);
            contentValues.put("post_monsoon_index", post_monsoon_index);
            contentValues.put("runoff_available", runoff_available);
            contentValues.put("runoff_available_for_impounding", runoff_available_for_impounding);
            contentValues.put("total_runoff_available", total_runoff_available);
            contentValues.put("monsoon_or_post_monsoon_storage_available", monsoon_or_post_monsoon_storage_available);
            contentValues.put("runoff_available_for_impounding_again", runoff_available_for_impounding_again);
            contentValues.put("post_monsoon_soil_moisture_available_again", post_monsoon_soil_moisture_available_again);
            contentValues.put("bhoojlache_punarbharan", bhoojlache_punarbharan);
            contentValues.put("report_type", reportType);
            // The WHERE clause and the f_id value both come from id, so the key cannot change
            // through this call.
            result = db.update("wtr_report_1_table", contentValues, " f_id = ?", new String[]{String.valueOf(id)});
        }
        catch (SQLException e)
        {
            e.printStackTrace();
        }
        return (result == -1) ? false : true;
    }

    public JSONArray getWtrReport1DetailByZone(String cropYear, String villageCode, String zoneId, String reportType)
    {
        // Looks up report rows for one crop year, village, report type and zone. In the JSON,
        // wtr_zone_area becomes zone_area and wtr_zone_parjnyaman becomes zone_parjnyaman, while
        // the other keys keep their column names. report_type is used to filter but is not copied
        // into the result.
        JSONArray jsonArray = new JSONArray();
        SQLiteDatabase db = this.getReadableDatabase();
        String query = " SELECT * FROM  wtr_report_1_table WHERE wtr_crop_year = ? AND wtr_village_code = ? AND report_type = ? AND wtr_zone_id = ?";
        // The bind array must follow the order of the ? marks in the query: year, village, report
        // type, zone. That order differs from the method's parameter list, so reordering one
        // without the other would compare values against the wrong columns.
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(cropYear), String.valueOf(villageCode), String.valueOf(reportType), String.valueOf(zoneId)});
        if (cursor.moveToFirst())
        {
            do
            {
                String id = cursor.getString(cursor.getColumnIndex("f_id"));
                String wtr_crop_year = cursor.getString(cursor.getColumnIndex("wtr_crop_year"));
                String wtr_village_code = cursor.getString(cursor.getColumnIndex("wtr_village_code"));
                String wtr_zone_id = cursor.getString(cursor.getColumnIndex("wtr_zone_id"));
                String wtr_zone_area = cursor.getString(cursor.getColumnIndex("wtr_zone_area"));
                String wtr_zone_parjnyaman = cursor.getString(cursor.getColumnIndex("wtr_zone_parjnyaman"));
                String monsoon_crop_deficit = cursor.getString(cursor.getColumnIndex("monsoon_crop_deficit"));
                String monsoon_storage_available = cursor.getString(cursor.getColumnIndex("monsoon_storage_available"));
                String monsoon_groundwater_available = cursor.getString(cursor.getColumnIndex("monsoon_groundwater_available"));
                String monsoon_balance = cursor.getString(cursor.getColumnIndex("monsoon_balance"));
                String monsoon_index = cursor.getString(cursor.getColumnIndex("monsoon_index"));
                String post_monsoon_crop_water_requirement = cursor.getString(cursor.getColumnIndex("post_monsoon_crop_water_requirement"));
                String post_monsoon_drinking_water_requirement = cursor.getString(cursor.getColumnIndex("post_monsoon_drinking_water_requirement"));
                String post_monsoon_storage_available = cursor.getString(cursor.getColumnIndex("post_monsoon_storage_available"));
                String post_monsoon_groundwater_available = cursor.getString(cursor.getColumnIndex("post_monsoon_groundwater_available"));
                String post_monsoon_soil_moisture_available = cursor.getString(cursor.getColumnIndex("post_monsoon_soil_moisture_available"));
                String post_monsoon_balance = cursor.getString(cursor.getColumnIndex("post_monsoon_balance"));
                String post_monsoon_index = cursor.getString(cursor.getColumnIndex("post_monsoon_index"));
                String runoff_available = cursor.getString(cursor.getColumnIndex("runoff_available"));
                String runoff_available_for_impounding = cursor.getString(cursor.getColumnIndex("runoff_available_for_impounding"));
                String total_runoff_available = cursor.getString(cursor.getColumnIndex("total_runoff_available"));
                String monsoon_or_post_monsoon_storage_available = cursor.getString(cursor.getColumnIndex("monsoon_or_post_monsoon_storage_available"));
                String runoff_available_for_impounding_again = cursor.getString(cursor.getColumnIndex("runoff_available_for_impounding_again"));
                String post_monsoon_soil_moisture_available_again = cursor.getString(cursor.getColumnIndex("post_monsoon_soil_moisture_available_again"));
                String bhoojlache_punarbharan = cursor.getString(cursor.getColumnIndex("bhoojlache_punarbharan"));
                try
                {
                    JSONObject jsonObject1 = new JSONObject();
                    jsonObject1.put("id", id);
                    jsonObject1.put("wtr_crop_year", wtr_crop_year);
                    jsonObject1.put("wtr_village_code", wtr_village_code);
                    jsonObject1.put("wtr_zone_id", wtr_zone_id);
                    jsonObject1.put("zone_area", wtr_zone_area);
                    jsonObject1.put("zone_parjnyaman", wtr_zone_parjnyaman);
                    jsonObject1.put("monsoon_crop_deficit", monsoon_crop_deficit);
                    jsonObject1.put("monsoon_storage_available", monsoon_storage_available);
                    jsonObject1.put("monsoon_groundwater_available", monsoon_groundwater_available);
                    jsonObject1.put("monsoon_balance", monsoon_balance);
                    jsonObject1.put("monsoon_index", monsoon_index);
                    jsonObject1.put("post_monsoon_crop_water_requirement", post_monsoon_crop_water_requirement);
                    jsonObject1.put("post_monsoon_drinking_water_requirement", post_monsoon_drinking_water_requirement);
                    jsonObject1.put("post_monsoon_storage_available", post_monsoon_storage_available);
                    jsonObject1.put("post_monsoon_groundwater_available", post_monsoon_groundwater_available);
                    jsonObject1.put("post_monsoon_soil_moisture_available", post_monsoon_soil_moisture_available);
                    jsonObject1.put("post_monsoon_balance", post_monsoon_balance);
                    jsonObject1.put("post_monsoon_index", post_monsoon_index);
                    jsonObject1.put("runoff_available", runoff_available);
                    jsonObject1.put("runoff_available_for_impounding", runoff_available_for_impounding);
                    jsonObject1.put("total_runoff_available", total_runoff_available);
                    jsonObject1.put("monsoon_or_post_monsoon_storage_available", monsoon_or_post_monsoon_storage_available);
                    jsonObject1.put("runoff_available_for_impounding_again", runoff_available_for_impounding_again);
                    jsonObject1.put("post_monsoon_soil_moisture_available_again", post_monsoon_soil_moisture_available_again);
                    jsonObject1.put("bhoojlache_punarbharan", bhoojlache_punarbharan);
                    jsonArray.put(jsonObject1);
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
            } while (cursor.moveToNext());
            db.close();
            DebugLog.getInstance().d("GET IIT VILLAGE DETAIL" + jsonArray.toString());
        }
        cursor.close();
        return jsonArray;
    }

    // <<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<< DAYS FORM DETAIL >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>
    public JSONArray getDaysFormDetail(String user_id, String village_code, String activity_day, String activity_number, String subactivity_number)
    {
        // Returns the forms for one user, village, day, activity and sub-activity, matching every
        // value exactly. In the JSON, sub_activity_number appears under the key
        // subactivity_number, without the underscore.
        JSONArray jsonArray = new JSONArray();
        SQLiteDatabase db = this.getReadableDatabase();
        String query = " SELECT * FROM  days_form_detail_table WHERE user_id = ? AND village_code = ? AND activity_day = ? AND activity_number = ? AND sub_activity_number = ? ORDER BY sub_activity_number ASC ";
        // Five values are bound in the same order as the five ? marks in the query.
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(user_id), String.valueOf(village_code), String.valueOf(activity_day), String.valueOf(activity_number), String.valueOf(subactivity_number)});
        if (cursor.moveToFirst())
        {
            do
            {
                String id = cursor.getString(cursor.getColumnIndex("f_id"));
                String userId = cursor.getString(cursor.getColumnIndex("user_id"));
                String villageCode = cursor.getString(cursor.getColumnIndex("village_code"));
                String actDay = cursor.getString(cursor.getColumnIndex("activity_day"));
                String actNum = cursor.getString(cursor.getColumnIndex("activity_number"));
                String subActNum = cursor.getString(cursor.getColumnIndex("sub_activity_number"));
                String apiKey = cursor.getString(cursor.getColumnIndex("api_key"));
                String fData = cursor.getString(cursor.getColumnIndex("form_data"));
                JSONArray formData = null;
                try
                {
                    // form_data holds JSON array text, and an empty string yields an empty array.
                    // If the text is not a valid array, the exception leaves formData null.
                    // JSONObject.put with a null value then leaves the form_data key out of the
                    // object entirely.
                    if (!fData.isEmpty())
                    {
                        formData = new JSONArray(fData);
                    }
                    else
                    {
                        formData = new JSONArray();
                    }

                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }

                // is_synced is read as a string, so the JSON carries text such as "0" rather than
                // a number.
                String is_synced = cursor.getString(cursor.getColumnIndex("is_synced"));
                try
                {
                    JSONObject jsonObject1 = new JSONObject();
                    jsonObject1.put("id", id);
                    jsonObject1.put("user_id", userId);
                    jsonObject1.put("village_code", villageCode);
                    jsonObject1.put("activity_day", actDay);
                    jsonObject1.put("activity_number", actNum);
                    jsonObject1.put("subactivity_number", subActNum);
                    jsonObject1.put("api_key", apiKey);
                    // form_data is nested as a real JSON array, not as a string, so callers can
                    // index into it directly.
                    jsonObject1.put("form_data", formData);
                    jsonObject1.put("is_synced", is_synced);
                    jsonArray.put(jsonObject1);
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
            } while (cursor.moveToNext());
            db.close();
            DebugLog.getInstance().d("GET FORM DAYS DETAIL" + jsonArray.toString());
            Log.d("ALEX","2="+jsonArray.toString());
        }
        cursor.close();
        return jsonArray;
    }

    // <<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<< ZONE, CROP AND WORK QUERIES >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>

    public JSONArray getZoneDetail(String user_id, String village_code)
    {
        // Returns every zone for the given user and village with id, user_id, zone_name,
        // zone_area, zone_rainfall and is_synced. village_code and assign_village_id are not
        // copied into the objects.
        JSONArray jsonArray = new JSONArray();
        SQLiteDatabase db = this.getReadableDatabase();
        String query = " SELECT *  FROM  water_zone_detail_table WHERE user_id = ? AND village_code = ?";
        // Both values are bound as ? parameters in the same order as the WHERE clause.
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(user_id), String.valueOf(village_code)});
        if (cursor.moveToFirst())
        {
            do
            {
                String id = cursor.getString(cursor.getColumnIndex("f_id"));
                String userId = cursor.getString(cursor.getColumnIndex("user_id"));
                String zone_area = cursor.getString(cursor.getColumnIndex("zone_area"));
                String zone_rainfall = cursor.getString(cursor.getColumnIndex("zone_rainfall"));
                String zone_name = cursor.getString(cursor.getColumnIndex("zone_name"));
                String is_synced = cursor.getString(cursor.getColumnIndex("is_synced"));
                try
                {
                    JSONObject jsonObject1 = new JSONObject();
                    jsonObject1.put("id", id);
                    jsonObject1.put("user_id", userId);
                    jsonObject1.put("zone_name", zone_name);
                    jsonObject1.put("zone_area", zone_area);
                    jsonObject1.put("zone_rainfall", zone_rainfall);
                    jsonObject1.put("is_synced", is_synced);
                    jsonArray.put(jsonObject1);
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
            } while (cursor.moveToNext());
            db.close();
            DebugLog.getInstance().d("GET FORM DAYS DETAIL" + jsonArray.toString());
            Log.d("ALEX","4="+jsonArray.toString());
        }
        cursor.close();
        return jsonArray;
    }

    public boolean isZoneExist(String userId, String villageCensusCode, String zoneName)
    {
        // Collects the matching rows into a JSON array only to test its length, so the result is
        // true when at least one zone with this user, village and zone_name exists. The =
        // comparison uses SQLite's default binary collation, so it is case-sensitive: "Zone A" and
        // "zone a" count as different zones.
        JSONArray jsonArray = new JSONArray();
        SQLiteDatabase db = this.getReadableDatabase();
        String query = " SELECT *  FROM  water_zone_detail_table WHERE user_id = ? AND village_code = ? AND zone_name = ?";
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(userId), String.valueOf(villageCensusCode), String.valueOf(zoneName)});
        if (cursor.moveToFirst())
        {
            do
            {
                String id = cursor.getString(cursor.getColumnIndex("f_id"));
                String zone_name = cursor.getString(cursor.getColumnIndex("zone_name"));
                try
                {
                    JSONObject jsonObject1 = new JSONObject();
                    jsonObject1.put("id", id);
                    jsonObject1.put("zone_name", zone_name);
                    jsonArray.put(jsonObject1);
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
            } while (cursor.moveToNext());
            db.close();
            DebugLog.getInstance().d("GET ZONE DETAIL" + jsonArray.toString());
        }
        cursor.close();
        // The length of the collected array serves as the existence test; zero rows gives false.
        return jsonArray.length() > 0;
    }


    public JSONArray getCropDetail(String user_id,String zone_id, String village_code)
    {
        // Returns every crop for the user, zone and village. The bind order (user_id, zone_id,
        // village_code) matches both the parameter list and the order of the ? marks.
        JSONArray jsonArray = new JSONArray();
        SQLiteDatabase db = this.getReadableDatabase();
        String query = " SELECT * FROM water_crop_table WHERE user_id = ? AND zone_id = ? AND village_code = ?";
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(user_id), String.valueOf(zone_id), String.valueOf(village_code)});
        if (cursor.moveToFirst())
        {
            do
            {
                String id = cursor.getString(cursor.getColumnIndex("f_id"));
                String userId = cursor.getString(cursor.getColumnIndex("user_id"));
                String crop_name = cursor.getString(cursor.getColumnIndex("crop_name"));
                String crop_name_eng = cursor.getString(cursor.getColumnIndex("crop_name_eng"));
                // A null crop_name_eng or crop_name_id is replaced with an empty string, so those
                // two keys are always present. Other null columns are not replaced: a row stored
                // with a null crop_season, for example, has no crop_season key, because put with
                // null removes the mapping.
                if(crop_name_eng==null)
                {
                    crop_name_eng = "";
                }
                String crop_name_id = cursor.getString(cursor.getColumnIndex("crop_name_id"));
                if(crop_name_id==null)
                {
                    crop_name_id = "";
                }
                String crop_area = cursor.getString(cursor.getColumnIndex("crop_area"));
                String crop_status = cursor.getString(cursor.getColumnIndex("crop_status"));
                String crop_season = cursor.getString(cursor.getColumnIndex("crop_season"));
                String is_synced = cursor.getString(cursor.getColumnIndex("is_synced"));
                try
                {
                    JSONObject jsonObject1 = new JSONObject();
                    jsonObject1.put("id", id);
                    jsonObject1.put("user_id", userId);
                    jsonObject1.put("crop_name", crop_name);
                    jsonObject1.put("crop_name_eng", crop_name_eng);
                    jsonObject1.put("crop_name_id", crop_name_id);
                    jsonObject1.put("crop_area", crop_area);
                    jsonObject1.put("crop_status", crop_status);
                    jsonObject1.put("crop_season", crop_season);
                    jsonObject1.put("is_synced", is_synced);
                    jsonArray.put(jsonObject1);
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
            } while (cursor.moveToNext());
            db.close();
            DebugLog.getInstance().d("GET FORM DAYS DETAIL" + jsonArray.toString());
            Log.d("ALEX","12="+jsonArray.toString());
        }
        cursor.close();
        // Logged after the cursor is closed, on both the empty path and the non-empty path.
        Log.d("getCropDetail Data", "getCropDetail mlpData=" + user_id + zone_id + village_code);
        return jsonArray;
    }

    public JSONObject getCropRecord(int crop_id)
    {
        // Fetches a single crop by its f_id. When no row matches, an empty JSONObject is returned
        // rather than null, so callers check has("id") or length() instead of testing for null.
        SQLiteDatabase db = this.getReadableDatabase();
        // crop_id is an int, so the built string holds only digits and an optional minus sign.
        // SQLite converts the quoted literal to a number for the comparison because the f_id
        // column has INTEGER affinity, so '5' matches the row with key 5.
        String query = " SELECT * FROM water_crop_table WHERE f_id = '"+crop_id+"'";
        JSONObject jsonObject1 = new JSONObject();
        Cursor cursor = db.rawQuery(query, null);
        // Only the first row is read, and since f_id is unique there is at most one.
        if (cursor.moveToFirst())
        {
            String id = cursor.getString(cursor.getColumnIndex("f_id"));
            String userId = cursor.getString(cursor.getColumnIndex("user_id"));
            String crop_name = cursor.getString(cursor.getColumnIndex("crop_name"));
            String crop_name_eng = cursor.getString(cursor.getColumnIndex("crop_name_eng"));
            if(crop_name_eng==null)
            {
                crop_name_eng = "";
            }
            String crop_name_id = cursor.getString(cursor.getColumnIndex("crop_name_id"));
            if(crop_name_id==null)
            {
                crop_name_id = "";
            }
            String crop_area = cursor.getString(cursor.getColumnIndex("crop_area"));
            String crop_status = cursor.getString(cursor.getColumnIndex("crop_status"));
            String crop_season = cursor.getString(cursor.getColumnIndex("crop_season"));
            String is_synced = cursor.getString(cursor.getColumnIndex("is_synced"));
            try
            {

                jsonObject1.put("id", id);
                jsonObject1.put("user_id", userId);
                jsonObject1.put("crop_name", crop_name);
                jsonObject1.put("crop_name_eng", crop_name_eng);
                jsonObject1.put("crop_name_id", crop_name_id);
                jsonObject1.put("crop_area", crop_area);
                jsonObject1.put("crop_status", crop_status);
                jsonObject1.put("crop_season", crop_season);
                jsonObject1.put("is_synced", is_synced);
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }

            db.close();
        }
        cursor.close();
        return jsonObject1;
    }

    public boolean isCropIdExist(String user_id, String zone_id,String cropStatus,String cropId)
    {
        // Returns true when the user already has a crop with this crop_name_id and crop_status in
        // the zone. village_code is not part of the match. The ids are gathered only so that the
        // array length can be counted.
        JSONArray jsonArray = new JSONArray();
        SQLiteDatabase db = this.getReadableDatabase();
        String query = " SELECT * FROM water_crop_table WHERE user_id = ? AND zone_id = ? AND crop_status = ? AND crop_name_id = ?";
        // Four values are bound in the order user, zone, status, crop id, which is the same order
        // as the ? marks.
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(user_id), String.valueOf(zone_id), String.valueOf(cropStatus), String.valueOf(cropId)});
        if (cursor.moveToFirst())
        {
            do
            {
                String id = cursor.getString(cursor.getColumnIndex("f_id"));
                try
                {
                    JSONObject jsonObject1 = new JSONObject();
                    jsonObject1.put("id", id);
                    jsonArray.put(jsonObject1);
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
            } while (cursor.moveToNext());
            db.close();
            DebugLog.getInstance().d("GET CROP DETAIL" + jsonArray.toString());
        }
        cursor.close();
        return jsonArray.length() > 0;
    }

    public boolean deleteWorkFormDetail(int id)
    {
        // Removes the work row with this f_id. delete returns the number of removed rows and never
        // -1, so an id with no row, for example one that removes 0 rows, still returns true. Only
        // a caught SQLException gives false.
        long result = -1;
        try
        {
            SQLiteDatabase db = this.getWritableDatabase();
            // The int is concatenated straight into the clause, so only digits and an optional
            // minus sign reach the SQL.
            result = db.delete("water_work_type_table", " f_id = " + id, null);
        }
        catch (SQLException e)
        {
            e.printStackTrace();
        }
        return (result == -1) ? false : true;
    }

    public boolean deleteCropDetail(int id)
    {
        // Follows the same rules as deleteWorkFormDetail, applied to water_crop_table: the count
        // of removed rows is never -1, so only an SQLException gives false.
        long result = -1;
        try
        {
            SQLiteDatabase db = this.getWritableDatabase();
            result = db.delete("water_crop_table", " f_id = " + id, null);
        }
        catch (SQLException e)
        {
            e.printStackTrace();
        }
        return (result == -1) ? false : true;
    }

    public JSONArray getWorkDetail(String user_id, String zone_id, String village_code)
    {
        // Reverses the renaming done in insertWorkFormDetail: work_area comes back as field_count,
        // work_total_water as tcm and work_status as workstatus. An object from this list
        // therefore supplies the parameters updateWorkFormDetail expects under the same names.
        // Unlike getCropDetail, null columns are not replaced, so their keys are missing from the
        // object.
        JSONArray jsonArray = new JSONArray();
        SQLiteDatabase db = this.getReadableDatabase();
        String query = " SELECT * FROM water_work_type_table WHERE user_id = ? AND zone_id = ? AND village_code = ?";
        // The bind order (user_id, zone_id, village_code) matches the order of the ? marks.
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(user_id), String.valueOf(zone_id), String.valueOf(village_code)});
        if (cursor.moveToFirst())
        {
            do
            {
                String id = cursor.getString(cursor.getColumnIndex("f_id"));
                String userId = cursor.getString(cursor.getColumnIndex("user_id"));
                String work_name = cursor.getString(cursor.getColumnIndex("work_name"));
                String work_name_eng = cursor.getString(cursor.getColumnIndex("work_name_eng"));
                String work_name_id = cursor.getString(cursor.getColumnIndex("work_name_id"));
                String work_area = cursor.getString(cursor.getColumnIndex("work_area"));
                String tcm = cursor.getString(cursor.getColumnIndex("work_total_water"));
                String sathvan = cursor.getString(cursor.getColumnIndex("sathvan"));
                String lambi = cursor.getString(cursor.getColumnIndex("lambi"));
                String rundi = cursor.getString(cursor.getColumnIndex("rundi"));
                String kholi = cursor.getString(cursor.getColumnIndex("kholi"));
                String workstatus = cursor.getString(cursor.getColumnIndex("work_status"));
                String serve_num = cursor.getString(cursor.getColumnIndex("serve_num"));
                String is_synced = cursor.getString(cursor.getColumnIndex("is_synced"));
                try
                {
                    JSONObject jsonObject1 = new JSONObject();
                    jsonObject1.put("id", id);
                    jsonObject1.put("user_id", userId);
                    jsonObject1.put("work_name", work_name);
                    jsonObject1.put("work_name_eng", work_name_eng);
                    jsonObject1.put("work_name_id", work_name_id);
                    // The key names here follow the insert parameters, not the column names, so
                    // screens keyed on field_count and tcm read the stored area and total water.
                    jsonObject1.put("field_count", work_area);
                    jsonObject1.put("tcm", tcm);
                    jsonObject1.put("sathvan", sathvan);
                    jsonObject1.put("lambi", lambi);
                    jsonObject1.put("rundi", rundi);
                    jsonObject1.put("kholi", kholi);
                    jsonObject1.put("workstatus", workstatus);
                    jsonObject1.put("serve_num", serve_num);
                    jsonObject1.put("is_synced", is_synced);
                    jsonArray.put(jsonObject1);
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
            } while (cursor.moveToNext());
            db.close();
            DebugLog.getInstance().d("GET FORM DAYS DETAIL" + jsonArray.toString());
            Log.d("ALEX","14="+jsonArray.toString());
        }
        cursor.close();
        Log.d("getWorkDetail mlpData", "getWorkDetail mlpData=" + user_id + zone_id + village_code);
        return jsonArray;
    }

    public JSONObject getWorkRecord(int work_id)
    {
        // Matches on work_name_id, not on f_id, and reads only the first row. When several rows
        // share a work_name_id, for example across different zones or users, the result is
        // whichever row SQLite returns first. serve_num is not copied, although getWorkDetail
        // includes it.
        SQLiteDatabase db = this.getReadableDatabase();
        // work_id is an int, so the quoted literal holds only digits. Because work_name_id is a
        // TEXT column, the comparison is made as text, so a row stored as "07" would not match 7.
        String query = " SELECT * FROM water_work_type_table WHERE work_name_id = '"+work_id+"'";
        JSONObject jsonObject1 = new JSONObject();
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.moveToFirst())
        {
            String id = cursor.getString(cursor.getColumnIndex("f_id"));
            String userId = cursor.getString(cursor.getColumnIndex("user_id"));
            String work_name = cursor.getString(cursor.getColumnIndex("work_name"));
            String work_name_eng = cursor.getString(cursor.getColumnIndex("work_name_eng"));
            String work_name_id = cursor.getString(cursor.getColumnIndex("work_name_id"));
            String work_area = cursor.getString(cursor.getColumnIndex("work_area"));
            String tcm = cursor.getString(cursor.getColumnIndex("work_total_water"));
            String sathvan = cursor.getString(cursor.getColumnIndex("sathvan"));
            String lambi = cursor.getString(cursor.getColumnIndex("lambi"));
            String rundi = cursor.getString(cursor.getColumnIndex("rundi"));
            String kholi = cursor.getString(cursor.getColumnIndex("kholi"));
            String workstatus = cursor.getString(cursor.getColumnIndex("work_status"));
            String is_synced = cursor.getString(cursor.getColumnIndex("is_synced"));
            try
            {

                jsonObject1.put("id", id);
                jsonObject1.put("user_id", userId);
                jsonObject1.put("work_name", work_name);
                jsonObject1.put("work_name_eng", work_name_eng);
                jsonObject1.put("work_name_id", work_name_id);
                jsonObject1.put("field_count", work_area);
                jsonObject1.put("tcm", tcm);
                jsonObject1.put("sathvan", sathvan);
                jsonObject1.put("lambi", lambi);
                jsonObject1.put("rundi", rundi);
                jsonObject1.put("kholi", kholi);
                jsonObject1.put("workstatus", workstatus);
                jsonObject1.put("is_synced", is_synced);
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }

            db.close();
        }
        // When no row matches, the empty JSONObject created above is returned rather than null.
        cursor.close();
        return jsonObject1;
    }

    public boolean isWorkIdExist(String user_id, String zone_id,String workStatus,String workId)
    {
        // Returns true when at least one row matches user, zone, work_status and work_name_id.
        // Like isCropIdExist, it ignores village_code and collects ids only to count them.
        JSONArray jsonArray = new JSONArray();
        SQLiteDatabase db = this.getReadableDatabase();
        String query = " SELECT * FROM water_work_type_table WHERE user_id = ? AND zone_id = ? AND work_status = ? AND work_name_id = ?";
        // The bind order must follow the ? marks: user, zone, status, work id.
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(user_id), String.valueOf(zone_id), String.valueOf(workStatus), String.valueOf(workId)});
        if (cursor.moveToFirst())
        {
            do
            {
                String id = cursor.getString(cursor.getColumnIndex("f_id"));
                try
                {
                    JSONObject jsonObject1 = new JSONObject();
                    jsonObject1.put("id", id);
                    jsonArray.put(jsonObject1);
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
            } while (cursor.moveToNext());
            db.close();
            DebugLog.getInstance().d("GET FORM DAYS DETAIL" + jsonArray.toString());
            Log.d("ALEX","17="+jsonArray.toString());
        }
        cursor.close();
        return jsonArray.length() > 0;
    }

    public JSONArray getWaterBudgetDetail(String user_id, String village_code, String assign_village_id)
    {
        // Filters only on user_id and village_code. The JSON keys differ from the column names:
        // village_code becomes villageCode and manse becomes manase, the same spelling as
        // insertWaterBudget's parameter.
        JSONArray jsonArray = new JSONArray();
        SQLiteDatabase db = this.getReadableDatabase();
        String query = " SELECT * FROM water_budget_detail_table WHERE user_id = ? AND village_code = ?";
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(user_id), String.valueOf(village_code)});
        if (cursor.moveToFirst())
        {
            do
            {
                String id = cursor.getString(cursor.getColumnIndex("f_id"));
                String userId = cursor.getString(cursor.getColumnIndex("user_id"));
                String villageCode = cursor.getString(cursor.getColumnIndex("village_code"));
                String manase = cursor.getString(cursor.getColumnIndex("manse"));
                String janavare = cursor.getString(cursor.getColumnIndex("janavare"));
                String kukut = cursor.getString(cursor.getColumnIndex("kukut"));
                String selya = cursor.getString(cursor.getColumnIndex("selya"));
                String is_synced = cursor.getString(cursor.getColumnIndex("is_synced"));
                try
                {
                    JSONObject jsonObject1 = new JSONObject();
                    jsonObject1.put("id", id);
                    jsonObject1.put("user_id", userId);
                    jsonObject1.put("villageCode", villageCode);
                    jsonObject1.put("manase", manase);
                    jsonObject1.put("janavare", janavare);
                    jsonObject1.put("kukut", kukut);
                    jsonObject1.put("selya", selya);
                    jsonObject1.put("is_synced", is_synced);
                    jsonArray.put(jsonObject1);
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
            } while (cursor.moveToNext());
            db.close();
            DebugLog.getInstance().d("GET FORM DAYS DETAIL" + jsonArray.toString());
            Log.d("ALEX","18="+jsonArray.toString());
        }
        cursor.close();
        return jsonArray;
    }

    public Boolean updateWaterBudget(String f_id, String user_id, String village_code, String manase, String janavare, String kukut, String selya, String is_synced)
    {
        // Rewrites the row with the given f_id using the same column mapping as insertWaterBudget.
        // An unmatched f_id gives an update count of 0, which still returns true.
        long result = -1;
        try
        {
            SQLiteDatabase db = this.getReadableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("user_id", user_id);
            contentValues.put("village_code", village_code);
            contentValues.put("manse", manase);
            contentValues.put("janavare", janavare);
            contentValues.put("kukut", kukut);
            contentValues.put("selya", selya);
            contentValues.put("is_synced", is_synced);
            // f_id is bound as a parameter, and a null f_id becomes the text "null", which matches
            // no row.
            result = db.update("water_budget_detail_table", contentValues, " f_id = ?", new String[]{String.valueOf(f_id)});
        }
        catch (SQLException e)
        {
            e.printStackTrace();
        }
        return (result == -1) ? false : true;
    }

    public Boolean insertVillageSummaryDetails(String form_data, String is_synced)
    {
        // Appends a new row each time instead of replacing earlier ones. form_data should be JSON
        // array text, because getVillageSummaryDetails parses it with new JSONArray. is_synced is
        // converted to an integer by the column affinity when it is numeric text.
        long result = -1;
        try
        {
            SQLiteDatabase db = this.getReadableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("is_synced", is_synced);
            contentValues.put("form_data", form_data);
            result = db.insert("village_summary_table", null, contentValues);
        }
        catch (SQLException e)
        {
            e.printStackTrace();
        }
        return (result == -1) ? false : true;
    }

    // Returns the form data of the last stored village summary row
    public JSONArray getVillageSummaryDetails()
    {
        // Starts out empty, so a table with no rows yields an empty array.
        JSONArray jsonArray = new JSONArray();
        SQLiteDatabase db = this.getReadableDatabase();
        // There is no ORDER BY, so the row whose data is kept is whichever one SQLite returns
        // last.
        String query = " SELECT * FROM  village_summary_table ";
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.moveToFirst())
        {
            do
            {
                String fData = cursor.getString(cursor.getColumnIndex("form_data"));

                try
                {
                    // Each row replaces jsonArray, so with three rows only the third row's parsed
                    // array survives. If the last row's text is not a valid array, the exception
                    // leaves the array from the row before it. An empty string resets the result
                    // to an empty array.
                    if (!fData.isEmpty())
                    {
                        jsonArray = new JSONArray(fData);
                    }
                    else
                    {
                        jsonArray = new JSONArray();
                    }

                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
            } while (cursor.moveToNext());
            db.close();

        }
        // The cursor is closed whether or not the table had rows.
        cursor.close();
        return jsonArray;
    }



}
