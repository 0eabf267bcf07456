/*
 * A plain BaseAdapter that shows each city's name from a list supplied through setCities,
 * inflating an item_city view for every position.
 */
package com.talnetro.hrs100.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talnetro.hrs100.R;
import com.talnetro.hrs100.entity.EntityCity;

import java.util.List;

public class HotCityAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    /**
     * Null until setCities is called; getCount and getView read it directly, so it must be set
     * before the adapter is attached to a list.
     */
    private List<EntityCity> cities;
    private final Resources resources;

    public HotCityAdapter(Context context) {
        resources = context.getResources();
        inflater = LayoutInflater.from(context);
    }

    public void setCities(List<EntityCity> cities) {
        this.cities = cities;
    }


    @Override
    public int getCount() {
        return cities.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the EntityCity; a caller that needs the city must index
        // the list.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_city, null);
        TextView city = (TextView) view.findViewById(R.id.city);
        // Relies on position being below the size that getCount reported from the same list.
        city.setText(cities.get(position).name);
        return view;
    }
}
