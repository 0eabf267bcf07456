/*
 * Builds a display label for a city entity, returning an empty string for null.
 */
package com.talnetro.hrs100.prefs;

import android.text.TextUtils;

import com.talnetro.hrs100.entity.EntityNewCity;

public class CityNameFormatter {
    public static String formatName(EntityNewCity city) {
        if (city != null) {
            // The prefix falls back to SecondName when FirstName is empty.
            return TextUtils.isEmpty(city.FirstName) ? city.SecondName + " " + city.Name
                    : city.FirstName + " " + city.Name;
        }

        return "";
    }
}
