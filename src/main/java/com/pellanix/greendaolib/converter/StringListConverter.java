/*
 * Converts a list of strings to one JSON array text for a database column and back again, using
 * org.json.
 */
package com.pellanix.greendaolib.converter;

import org.greenrobot.greendao.converter.PropertyConverter;
import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/** 字符串列表存为一列 JSON 数组文本 */
public class StringListConverter implements PropertyConverter<List<String>, String> {

    @Override
    public List<String> convertToEntityProperty(String databaseValue) {
        // A null column stays null rather than becoming an empty list, so null and [] round-trip
        // separately.
        if (databaseValue == null) {
            return null;
        }
        List<String> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(databaseValue);
            for (int i = 0; i < array.length(); i++) {
                list.add(array.optString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    @Override
    public String convertToDatabaseValue(List<String> entityProperty) {
        // For example, the list of a and b is written as ["a","b"], and a null list is written as
        // null.
        return entityProperty == null ? null : new JSONArray(entityProperty).toString();
    }
}
