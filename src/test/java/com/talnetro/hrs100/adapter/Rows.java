/*
 * Helpers for adapter tests. items turns JSON strings into model objects with Gson. row asks a
 * BaseAdapter for a fresh view in the Robolectric application, and the readers look up a child of
 * that row by id.
 */
package com.talnetro.hrs100.adapter;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;

/** Builds rows' data from JSON, binds one row of an adapter as its list does, and reads its views. */
final class Rows {
    /**
     * A new Gson parses each string, and the list keeps the argument order; no strings gives an
     * empty list.
     */
    static <T> List<T> items(Class<T> type, String... json) {
        List<T> items = new ArrayList<>();
        for (String j : json) {
            items.add(new Gson().fromJson(j, type));
        }
        return items;
    }

    static ListView list() {
        return new ListView(RuntimeEnvironment.getApplication());
    }

    static View row(BaseAdapter adapter, int position) {
        // A null convertView makes the adapter inflate a new row, and the new ListView parent
        // gives it the layout parameters a list would.
        return adapter.getView(position, null, list());
    }

    static String text(View row, int id) {
        // The view found by id is cast to TextView, so an id that is missing gives a null pointer
        // and one that is not a TextView gives a cast failure.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static int textColor(View row, int id) {
        return ((TextView) row.findViewById(id)).getCurrentTextColor();
    }

    static int color(int colorId) {
        return ContextCompat.getColor(RuntimeEnvironment.getApplication(), colorId);
    }

    static int visibility(View row, int id) {
        return row.findViewById(id).getVisibility();
    }
}
