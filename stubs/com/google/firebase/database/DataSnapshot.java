// Stand-in for Firebase Realtime Database's DataSnapshot: a value of the local JSON file, given as Firebase
// gives it (Long or Double numbers, String, Boolean, Map, List, or null when absent).
package com.google.firebase.database;

import androidx.annotation.Nullable;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final JsonElement value;

    DataSnapshot(JsonElement value) {
        this.value = value;
    }

    public DataSnapshot child(String path) {
        JsonElement e = value;
        for (String key : path.split("/")) {
            if (key.isEmpty()) continue;
            e = e != null && e.isJsonObject() ? e.getAsJsonObject().get(key) : null;
        }
        return new DataSnapshot(e);
    }

    public boolean exists() {
        return value != null && !value.isJsonNull();
    }

    @Nullable
    public Object getValue() {
        return convert(value);
    }

    private static Object convert(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        // An object whose keys are array indexes stays a Map in this stub, whereas Firebase
        // returns an object with mostly sequential integer keys as a List; here only JSON arrays
        // become lists.
        if (e.isJsonObject()) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet())
                map.put(entry.getKey(), convert(entry.getValue()));
            return map;
        }
        if (e.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement item : (JsonArray) e) list.add(convert(item));
            return list;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean();
        if (p.isString()) return p.getAsString();
        BigDecimal number = p.getAsBigDecimal();
        try {
            return number.longValueExact();
        } catch (ArithmeticException notWhole) {
            return number.doubleValue();
        }
    }
}
