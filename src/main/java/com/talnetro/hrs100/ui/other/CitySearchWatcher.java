/*
 * Watches the search box and switches between the full list and the search results. Empty text
 * brings back the full list and the letter bar. Any other text requeries CityDatabase through
 * searchCities and fills the shared cityResultList. Either the result list or the no-result text
 * is then shown.
 */
package com.talnetro.hrs100.ui.other;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.talnetro.hrs100.entity.EntityNewCity;

import java.util.List;

// 输入文本监听事件
class CitySearchWatcher implements TextWatcher {

    final CityChooseActivity activity;

    CitySearchWatcher(CityChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // For empty text the results are only hidden; cityResultList keeps its entries until the
        // next non-empty search.
        if (TextUtils.isEmpty(s)) {
            activity.letterListView.setVisibility(View.VISIBLE);
            activity.listAllCities.setVisibility(View.VISIBLE);
            activity.listResultCities.setVisibility(View.GONE);
            activity.noSearchResultText.setVisibility(View.GONE);
            activity.cancelEditButton.setVisibility(View.GONE);
        } else {
            activity.cancelEditButton.setVisibility(View.VISIBLE);
            // The list is cleared and refilled in place. resultAdapter wraps this same instance,
            // so a notify is enough to show the new results.
            activity.cityResultList.clear();
            activity.letterListView.setVisibility(View.GONE);
            activity.listAllCities.setVisibility(View.GONE);
            // Leading and trailing spaces are trimmed before querying, and the isShow flag is
            // passed along as in the full-list load.
            List<EntityNewCity> resultCityList = activity.searchCities(s.toString().trim(), activity.isShow);
            activity.cityResultList.addAll(resultCityList);
            // An empty result shows the no-result text and hides the list; the adapter is not
            // notified on this path.
            if (activity.cityResultList.size() <= 0) {
                activity.noSearchResultText.setVisibility(View.VISIBLE);
                activity.listResultCities.setVisibility(View.GONE);
            } else {
                activity.noSearchResultText.setVisibility(View.GONE);
                activity.listResultCities.setVisibility(View.VISIBLE);
                activity.resultAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
