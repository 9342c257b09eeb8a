/*
 * Holds a name, an area, a rainfall value and an optional year, all as strings, filled by one of
 * two constructors and read through getters.
 */
package com.example.waterbudjetapp.model;

public class MainModel {

    String name,area,rainfall;

    public String getMonsoon_year() {
        return monsoon_year;
    }

    String monsoon_year;
    public MainModel(String village, String agriarea_ha, String ks_rainfall, String monsoon_year) {
        this.name = village;
        this.area = agriarea_ha;
        this.rainfall = ks_rainfall;
        this.monsoon_year = monsoon_year;
    }

    public String getRainfall() {
        return rainfall;
    }

    /**
     * This constructor leaves monsoon_year null, so getMonsoon_year returns null for objects built
     * here.
     */
    public MainModel(String name, String area, String rainfall) {
        this.name = name;
        this.area = area;
        this.rainfall = rainfall;
    }
    public String getArea() {
        return area;
    }

    public String getName() {
        return name;
    }
}
