/*
 * Shows city search results with one TextView per row, joining each city's name parts into a
 * single label. getView reuses convertView through a CityViewHolder stored in the view's tag, so
 * findViewById runs only when a row is first inflated.
 */
package com.talnetro.hrs100.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talnetro.hrs100.R;
import com.talnetro.hrs100.entity.EntityNewCity;

import java.util.ArrayList;
import java.util.List;

public class CitySearchResultAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<EntityNewCity> cities = new ArrayList<EntityNewCity>();
	
	public CitySearchResultAdapter(Context context, List<EntityNewCity> cities) {
		this.inflater = LayoutInflater.from(context);
		// The caller's list object replaces the default empty list. A null argument would make
		// getCount throw.
		this.cities = cities;
	}

	@Override
	public int getCount() {
		return cities.size();
	}
	
	public EntityNewCity getCity(int position) {
		return cities.get(position);
	}
	
	@Override
	public Object getItem(int position) {
		return getCity(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are just positions, so an id does not stay with a city when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CityViewHolder viewHolder = null;
		if(convertView == null) {
			convertView = inflater.inflate(R.layout.list_item, null);
			viewHolder = new CityViewHolder();
			viewHolder.textView = (TextView)convertView.findViewById(R.id.textCityName);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (CityViewHolder)convertView.getTag();
		}
		
		// With FirstName "A", SecondName "B" and Name "C" the label is "A B C"; when FirstName is
		// null or empty it is "B C".
		if (TextUtils.isEmpty(cities.get(position).FirstName)) {
			viewHolder.textView.setText(cities.get(position).SecondName
					+ " " + cities.get(position).Name);
		} else {
			viewHolder.textView.setText(cities.get(position).FirstName + " "
					+ cities.get(position).SecondName + " " + cities.get(position).Name);
		}

		
		return convertView;
	}

	class CityViewHolder {
		TextView textView;
	}
	
}
