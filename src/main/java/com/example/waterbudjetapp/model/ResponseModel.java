package com.example.waterbudjetapp.model;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The common reply envelope of the app's servers: "status" tells success, "response" carries the
 * server's message and "data" the rows.
 */
public class ResponseModel {

    private final boolean status;
    private final String msg;
    private final JSONArray data;

    public ResponseModel(JSONObject jsonObject) {
        status = jsonObject.optBoolean("status");
        msg = jsonObject.optString("response");
        data = jsonObject.optJSONArray("data") != null ? jsonObject.optJSONArray("data") : new JSONArray();
    }

    public boolean isStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public JSONArray getData() {
        return data;
    }
}
