/*
 * Carries one proposed-structure record as a caller built it: string ids, names in two languages,
 * water and capacity figures, counts, a unit, and a JSONArray of coordinates kept as given. There
 * are no setters, so values are fixed at construction and only read back through getters.
 */
package com.example.waterbudjetapp.model;

import org.json.JSONArray;

public class PraposedNRMModel {


    /**
     * Returns the same JSONArray reference the constructor stored, with no copy, so a change a
     * caller makes to it is seen by every other holder of this model.
     */
    public JSONArray getCoordinates() {
        return coordinates;
    }
    String id;
    String structureId;
    String structure_name_marathi;
    String structure_name_english;
    String totalWaterAvailable;
    String structureCapacity;
    JSONArray coordinates;
    String sub_gat_no;
    String area;
    String no_of_structures;
    String storage_capacity_unit;

    /**
     * Arguments are stored in order with no parsing or checks, so fields such as
     * totalWaterAvailable and area stay exactly the text passed, null included.
     */
    public PraposedNRMModel(String id, String structureId, String structure_name_marathi, String structure_name_english, String totalWaterAvailable, String structureCapacity,
                            JSONArray coordinates,String sub_gat_no, String area, String no_of_structures, String storage_capacity_unit) {
        this.id = id;
        this.structureId = structureId;
        this.structure_name_marathi = structure_name_marathi;
        this.structure_name_english = structure_name_english;
        this.totalWaterAvailable = totalWaterAvailable;
        this.structureCapacity = structureCapacity;
        this.coordinates = coordinates;
        this.sub_gat_no = sub_gat_no;
        this.area = area;
        this.no_of_structures = no_of_structures;
        this.storage_capacity_unit = storage_capacity_unit;
    }

    public String getStructure_name_marathi() {
        return structure_name_marathi;
    }

    public String getId() {
        return id;
    }

    public String getTotalWaterAvailable() {
        return totalWaterAvailable;
    }

    public String getSub_gat_no() {
        return sub_gat_no;
    }

    public String getArea() {
        return area;
    }

    public String getNo_of_structures() {
        return no_of_structures;
    }

    public String getStorage_capacity_unit() {
        return storage_capacity_unit;
    }
}
