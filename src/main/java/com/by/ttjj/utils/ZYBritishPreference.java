/*
 * Keeps a de-duplicated list of id strings in private preferences as one comma-terminated string
 * under the key "getBritishList". setBritishList appends an id only when it is absent.
 * getBritishList splits the stored string back into a list. For example, adding "a" then "b"
 * stores "a,b,", which reads back as [a, b] because split drops trailing empty strings.
 */
package com.by.ttjj.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ZYBritishPreference {

    private SharedPreferences preferences;

    public ZYBritishPreference(Context context) {
        preferences = context.getSharedPreferences(ZYBritishPreference.class.getSimpleName() + "_ZY", Context.MODE_PRIVATE);
    }


    public List<String> getBritishList() {
        String result = preferences.getString("getBritishList", null);
        List<String> lists = null;
        if (StringUtils.isEmpty(result)) {
            lists = new ArrayList<>();
        } else {
            String[] array = result.split(",");
            // On this branch the list is fixed-size and cannot be added to. The empty case returns
            // a growable ArrayList instead.
            lists = Arrays.asList(array);
        }
        return lists;
    }

    public void setBritishList(String id) {
        String result = preferences.getString("getBritishList", null);
        List<String> lists = null;
        if (StringUtils.isEmpty(result)) {
            // The first id is stored with its trailing comma, matching the later appends.
            preferences.edit().putString("getBritishList", id + ",").commit();
        } else {
            String[] array = result.split(",");
            lists = Arrays.asList(array);
            // A duplicate id leaves the preference unchanged.
            int index = lists.indexOf(id);
            if (index == -1) {
                result += (id + ",");
                preferences.edit().putString("getBritishList",result).commit();
            }
        }


    }
}
