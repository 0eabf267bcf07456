/*
 * Lets the user pick a province on the left and then a city on the right. initData reads the
 * "SELECT_CITY_TYPE_FLAG" extra and requests the province list through GeneralNetwork, whose reply
 * goes to CityListLoadCallback. loadSecondCities empties the right-hand list and requests the
 * cities for one province code, handled by CitySubListCallback. Item clicks on the two lists go to
 * CityFirstItemClickListener and CitySecondItemClickListener. The adapters, lists and
 * chosen-entity fields are package-visible so those helpers can share them.
 */
package com.talnetro.hrs100.ui.other;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.dxl.utils.view.AdapterHolder;
import com.dxl.utils.view.MAdapter;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.entity.EntityCity;
import com.talnetro.hrs100.network.GeneralNetwork;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * 选择省市
 */
public class SelectCityActivity extends BaseActivity {

    @ViewInject(R.id.listFirstClasses)
    ListView listFirstClasses = null;   //左边省列表

    @ViewInject(R.id.listSecondClasses)
    ListView listSecondClasses = null;  //右边市列表

    /**
     * Both start null. loadFirstCities creates firstCities, but secondCities and secondAdapter
     * must be assigned before loadSecondCities is called, because that method uses both straight
     * away.
     */
    List<EntityCity> firstCities = null;  //一级数据
    List<EntityCity> secondCities = null; //二级数据
    EntityCity selectedFirstCity; //选择的省
    EntityCity selectedSecondCity;  //选择的市

    FirstCityAdapter firstAdapter;
    SecondCityAdapter secondAdapter;

    Bundle savedBundle = null;
    /**
     * Set from the intent in initData, defaulting to 2 when the extra is absent.
     */
    int selectCityType;     //选择城市类型flag

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_select_city);
        subTag = "城市选择页面";
        init();
    }

    @Override
    public void initData() {
        selectCityType = getIntent().getIntExtra("SELECT_CITY_TYPE_FLAG", 2);
        loadFirstCities();
    }

    private void loadFirstCities() {
        // A fresh empty list is made before the request, so any earlier province data is dropped.
        firstCities = new ArrayList<EntityCity>();
        GeneralNetwork.getTimestamp().getProvinceList(new CityListLoadCallback(this, SelectCityActivity.this));
    }

    final void loadSecondCities(int selectFirstProvinceCode) {
        // The old cities are cleared and the adapter refreshed before the request. The right pane
        // is then empty, not stale, while the new province's cities load.
        secondCities.clear();
        secondAdapter.refresh(secondCities);
        GeneralNetwork.getTimestamp().getCityList(selectFirstProvinceCode, new CitySubListCallback(this, SelectCityActivity.this));
    }

    @Override
    public void initListener() {
        // listview事件
        // 左边省[一级分类]
        listFirstClasses.setOnItemClickListener(new CityFirstItemClickListener(this));
        // 右边市[二级分类]
        listSecondClasses.setOnItemClickListener(new CitySecondItemClickListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonReturn:
                finish();
                break;
        }
    }

    // 左边省[一级分类] 数据源
    class FirstCityAdapter extends MAdapter {
        /**
         * Defaults to 0, so the first province is highlighted before any choice.
         * setSelectedPosition only stores the index, and the rows change colour when they are
         * bound again.
         */
        private int selectedPosition = 0;

        @Override
        public void convert(AdapterHolder holder, Object item, boolean isScrolling, int position) {
            bindView(holder, (EntityCity) item, isScrolling, position);
        }

        public FirstCityAdapter(AbsListView view, Collection<EntityCity> mDatas, int itemLayoutId) {
            super(view, mDatas, itemLayoutId);
        }


        public void setSelectedPosition(int selectedPosition) {
            this.selectedPosition = selectedPosition;
        }

        public void bindView(AdapterHolder holder, EntityCity entityCity, boolean isScrolling, int position) {
            holder.setText(R.id.textView_firstClasses, entityCity.name);
            View middleView = holder.getView(R.id.textView_firstClasses);
            View rightView = holder.getView(R.id.view_right);
            // The selected row gets tab_bg_color on both the name and the right edge view. Other
            // rows get the activity background with a divider-coloured right edge.
            if (position == selectedPosition) {
                middleView.setBackgroundColor(ContextCompat.getColor(BaseActivity.context, R.color.tab_bg_color));
                rightView.setBackgroundColor(ContextCompat.getColor(BaseActivity.context, R.color.tab_bg_color));
            } else {
                middleView.setBackgroundColor(ContextCompat.getColor(BaseActivity.context, R.color.activity_background));
                rightView.setBackgroundColor(ContextCompat.getColor(BaseActivity.context, R.color.divider_color));
            }
        }
    }

    // 右边市[二级分类] 数据源
    class SecondCityAdapter extends MAdapter {

        @Override
        public void convert(AdapterHolder holder, Object item, boolean isScrolling, int position) {
            bindView(holder, (EntityCity) item, isScrolling, position);
        }

        public SecondCityAdapter(AbsListView view, Collection<EntityCity> mDatas, int itemLayoutId) {
            super(view, mDatas, itemLayoutId);
        }

        /**
         * Holds the name view of the most recently bound row only, overwritten by each bindView
         * call.
         */
        TextView secondNameView;

        public void bindView(AdapterHolder holder, EntityCity entityCity, boolean isScrolling, int position) {
            secondNameView = (TextView) holder.getView(R.id.textView_secondClasses);
            holder.setText(R.id.textView_secondClasses, entityCity.name);
        }
    }
}
