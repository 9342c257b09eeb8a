/*
 * Holds one crop record as plain values: an int id, plus name variants, area, status and season
 * kept as strings. The values are set once by a constructor and read back through getters.
 */
package com.example.waterbudjetapp.model;

public class CropModel {

    int id;
    String crop_name;
    String crop_name_eng;
    String crop_name_id;
    String crop_area;
    String crop_status;
    String crop_season;

    public CropModel(int id, String crop_name, String crop_name_eng, String crop_name_id, String crop_area, String crop_status, String crop_season) {
        this.id = id;
        this.crop_name = crop_name;
        this.crop_name_eng = crop_name_eng;
        this.crop_name_id = crop_name_id;
        this.crop_area = crop_area;
        this.crop_status = crop_status;
        this.crop_season = crop_season;
    }

    /**
     * This short form sets only id, name and area, so the English name, name id, status and season
     * stay null and their getters return null.
     */
    public CropModel(int id, String crop_name, String crop_area) {
        this.id = id;
        this.crop_name = crop_name;
        this.crop_area = crop_area;
    }

    public String getCrop_season() {
        return crop_season;
    }

    public int getId() {
        return id;
    }

    public String getCrop_name() {
        return crop_name;
    }

    public String getCrop_name_eng() {
        return crop_name_eng;
    }

    public String getCrop_name_id() {
        return crop_name_id;
    }

    public String getCrop_area() {
        return crop_area;
    }
}
