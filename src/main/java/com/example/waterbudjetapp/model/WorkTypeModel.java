/*
 * Holds one work-type record: an int id with names, a count, a total water figure, a status and
 * the strings sathvan, lambi, rundi, kholi and serve_num. All of them are set by one
 * twelve-argument constructor and read through getters.
 */
package com.example.waterbudjetapp.model;

public class WorkTypeModel {

    int id;
    String work_name;

    public String getSathvan() {
        return sathvan;
    }

    String work_name_eng;
    String work_name_id;
    String work_count;
    String work_total_water;

    String work_status;

    /**
     * The arguments map one-to-one onto fields of the same name, and all but id are Strings, so
     * swapping two of them at a call site still compiles and quietly stores values in the wrong
     * fields.
     */
    public WorkTypeModel(int id, String work_name, String work_name_eng, String work_name_id, String work_count, String work_total_water, String work_status, String sathvan, String lambi, String rundi, String kholi, String serve_num) {
        this.id = id;
        this.work_name = work_name;
        this.work_name_eng = work_name_eng;
        this.work_name_id = work_name_id;
        this.work_count = work_count;
        this.work_total_water = work_total_water;
        this.work_status = work_status;
        this.sathvan = sathvan;
        this.lambi = lambi;
        this.rundi = rundi;
        this.kholi = kholi;
        this.serve_num = serve_num;
    }

    String sathvan;
    String lambi;
    String rundi;
    String kholi;
    String serve_num;

    public String getServe_num() {
        return serve_num;
    }

    public int getId() {
        return id;
    }

    public String getWork_name() {
        return work_name;
    }

    public String getWork_name_eng() {
        return work_name_eng;
    }

    public String getWork_name_id() {
        return work_name_id;
    }

    public String getWork_count() {
        return work_count;
    }

    public String getWork_total_water() {
        return work_total_water;
    }
}
