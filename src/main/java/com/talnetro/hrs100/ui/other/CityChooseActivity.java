/*
 * Lets the user pick a city. initData creates the shared lists, requests the hot cities over the
 * network, and starts CityDataLoader on a new thread. That thread builds allCityList from
 * CityDatabase and creates CityListAdapter, then posts UpdateCityListRunnable so the adapter is
 * attached on the UI thread. Typing in the search box makes CitySearchWatcher swap the full list
 * for cityResultList. Taps on the full list, the search results or a name view all end in
 * onCitySelected. The helper classes in this package read and change the package-visible lists and
 * views directly, so their identities must not be swapped out.
 */
package com.talnetro.hrs100.ui.other;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnetro.hrs100.R;
import com.talnetro.hrs100.adapter.HotCityAdapter;
import com.talnetro.hrs100.adapter.CitySearchResultAdapter;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.constants.ConstantTokenType;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.entity.EntityCity;
import com.talnetro.hrs100.entity.EntityNewCity;
import com.talnetro.hrs100.network.CityApi;
import com.talnetro.hrs100.prefs.CityDatabase;
import com.talnetro.hrs100.view.MyLetterListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xutils.view.annotation.ViewInject;

/**
 * 城市选择
 */

public class CityChooseActivity extends BaseActivity implements AbsListView.OnScrollListener {

    @ViewInject(R.id.listViewAllCities)
    ListView listAllCities;
    @ViewInject(R.id.listResultCities)
    ListView listResultCities;

    @ViewInject(R.id.letterListView)
    MyLetterListView letterListView;
    @ViewInject(R.id.textNoSearchResult)
    TextView noSearchResultText;
    @ViewInject(R.id.editSearch)
    EditText searchEdit;
    @ViewInject(R.id.btnCancel)
    private Button cancelButton;
    @ViewInject(R.id.btnCancelEditText)
    ImageView cancelEditButton;
    @ViewInject(R.id.relativeLoadingDataLayout)
    RelativeLayout loadingLayout;

    /**
     * Stays null until the background load finishes in createAdapters, so the setAdapter call in
     * initData attaches nothing.
     */
    BaseAdapter adapter; //城市[含首字母][listview的adapter
    CitySearchResultAdapter resultAdapter; //搜索的城市resultAdapter
    /**
     * Maps each section letter to the index of its first row. The CityListAdapter constructor
     * replaces it each time a new adapter is built.
     */
    private HashMap<String, Integer> letterPositions;
    /**
     * Row 0 is always the "热门" header added by loadCityList; every real city sits at index 1 or
     * later.
     */
    List<EntityNewCity> allCityList; //城市列表
    List<EntityCity> hotCityList;   //热门城市列表
    List<EntityNewCity> cityResultList; //城市结果列表
    HotCityAdapter hotCityAdapter;
    private CityDatabase cityDataManager;
    /**
     * Comes from the "CityType" extra, default 1. onCitySelected uses it to decide between
     * submitting the city and returning it.
     */
    int cityType;//城市类型
    int businessTypeFlag;   //业务类型
    private ConstantTokenType tokenType;
    private Intent intent;
    /**
     * dataLoaded is set in initData before the background load starts, so onScroll's guard depends
     * only on scrolling.
     */
    private boolean secondCity, dataLoaded;
    private int pageState = 1;
    boolean isShow = false;
    /**
     * Set to true by touch or fling scrolling and cleared when a letter is touched on the side
     * bar.
     */
    private boolean scrolling = false;//listView是否正在被手动滚动

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        intent = getIntent();
        tokenType = (ConstantTokenType) intent.getSerializableExtra("tokenType");
        if (tokenType != null && tokenType == ConstantTokenType.ENTERPRISE_TOKEN) {
            setContentView(R.layout.activity_city_choose_enterprise);
        } else {
            tokenType = ConstantTokenType.PERSONAL_TOKEN;
            setContentView(R.layout.activity_city_choose);
        }
        subTag = "城市选择页面";
        init();
    }

    @Override
    protected void initData() {
        isShow = intent.getBooleanExtra("isShow", false);
        cityType = intent.getIntExtra("CityType", 1);
        secondCity = intent.getBooleanExtra("secondCity", false);
        businessTypeFlag = intent.getIntExtra("businessTypeFlag", 0);
        cityDataManager = new CityDatabase(context);
        allCityList = new ArrayList<EntityNewCity>();
        hotCityList = new ArrayList<EntityCity>();
        hotCityAdapter = new HotCityAdapter(context);
        // hotCityAdapter holds this same list instance. HotCityCallback can therefore addAll into
        // it and just notify the adapter.
        hotCityAdapter.setCities(hotCityList);
        cityResultList = new ArrayList<EntityNewCity>();

        letterListView.setOnTouchingLetterChangedListener(new LetterChangedListener());
        letterPositions = new HashMap<String, Integer>();//用来保存list中索引的位置
        // adapter is still null at this point; the populated adapter is attached later by
        // UpdateCityListRunnable.
        listAllCities.setAdapter(adapter);
        listAllCities.setOnScrollListener(this);

        setDataLoaded();
        loadHotCities();
        // loadCityList runs on this worker thread. The database query and the building of
        // allCityList stay off the UI thread, and only the view update is posted back.
        new Thread(new CityDataLoader(this)).start();
        // resultAdapter wraps cityResultList itself. CitySearchWatcher clears and refills that
        // list in place and then calls notifyDataSetChanged.
        resultAdapter = new CitySearchResultAdapter(this, cityResultList);
        listResultCities.setAdapter(resultAdapter);
    }

    @Override
    protected void initListener() {
        searchEdit.addTextChangedListener(new CitySearchWatcher(this));

        listAllCities.setOnItemClickListener(new CityItemClickListener(this));

        listResultCities.setOnItemClickListener(new CitySearchResultClickListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonReturn:
                finish();
                break;
            case R.id.btnCancelEditText:    //清空搜索框
                searchEdit.setText("");
                cancelButton.setVisibility(View.GONE);
                cancelEditButton.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    final void loadCityList() {
        //列表首项为热门城市
        EntityNewCity entityNewCity = new EntityNewCity();
        // The header row gets PinYin "1", which getSectionLetter maps to "#". "1" is not a letter
        // and is not "0", so the header's section entry is "#" at position 0.
        entityNewCity.Name = "热门";
        entityNewCity.PinYin = "1";
        allCityList.add(entityNewCity);

        // An empty keyword is passed to queryCities for the full list. The isShow extra and the
        // secondCity flag go along to the query.
        List<EntityNewCity> cityList = searchCities("", isShow);
        allCityList.addAll(cityList);
        createAdapters(allCityList, hotCityList);
    }

    public void loadHotCities() {
        CityApi.getTimestamp().loadHotCityList(new HotCityCallback(this, this));
    }

    public List<EntityNewCity> searchCities(String keyword, boolean isAll) {
        List<EntityNewCity> findCity = null;
        findCity = cityDataManager.queryCities(keyword, isAll, secondCity);
        return findCity;
    }

    private void createAdapters(List<EntityNewCity> cityList, List<EntityCity> hotCityList) {
        // Built on the background thread; the adapter's constructor rewrites letterPositions there
        // too, before the UI update is posted.
        this.adapter = new CityListAdapter(this, cityList, hotCityList);
        runOnUiThread(new UpdateCityListRunnable(this));
    }

    void loadCities(int businessType, String keywords) {
        // A hot city is looked up by its id and chosen as a city of the list is.
        EntityNewCity city = cityDataManager.queryCity(businessType, keywords);
        // A lookup that finds no city is silently ignored.
        if (city != null) {
            onCitySelected(city);
        }
    }

    void onCitySelected(EntityNewCity entityCity) {
        // 由城市类型和业务类型得出提交的业务编号
        int businessType = 0;
        // Works out the business code for the submit request. cityType 1 maps businessTypeFlag 1,
        // 2, 3 to codes 1, 2, 3, and cityType 2 maps them to 4, 5, 6. For example, cityType 2 with
        // flag 3 submits code 6. Any other flag leaves the code at 0, but the submit still
        // happens. cityType 3 returns the city without a request, and any other cityType does
        // nothing.
        switch (cityType) {
            case 1:
                switch (businessTypeFlag) {
                    case 1:
                        businessType = 1;
                        break;
                    case 2:
                        businessType = 2;
                        break;
                    case 3:
                        businessType = 3;
                        break;
                }
                submitCity(entityCity, businessType);
                break;
            case 2:
                switch (businessTypeFlag) {
                    case 1:
                        businessType = 4;
                        break;
                    case 2:
                        businessType = 5;
                        break;
                    case 3:
                        businessType = 6;
                        break;
                }
                submitCity(entityCity, businessType);
                break;
            case 3:
                returnCityResult(entityCity);
                break;
        }
    }

    private void submitCity(EntityNewCity entityCity, int businessType) {
        // Sends the city's ID and business code to CityApi; CityChooseSaveCallback receives the
        // reply along with the chosen city.
        CityApi.getTimestamp().checkCityCanBusiness(entityCity.ID, businessType, new CityChooseSaveCallback(this, this, entityCity));
    }

    final void returnCityResult(EntityNewCity city) {
        // The display name is SecondName, one space, then Name. A city with SecondName "A" and
        // Name "B" gives "A B", returned under "cityName" with the entity under "city".
        String result = city.SecondName + " " + city.Name;
        setResult(RESULT_OK, new Intent().putExtra("cityName", result).putExtra("city", city));
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private void setDataLoaded() {
        this.dataLoaded = true;
    }

    private class LetterChangedListener implements MyLetterListView.OnTouchingLetterChangedListener {
        @Override
        public void onTouchingLetterChanged(String s) {
            // Clearing scrolling stops onScroll's work while the list is being jumped by the
            // letter bar.
            scrolling = false;
            int position;
            //定位到该字母在列表中的位置
            if (letterPositions.get(s) != null) {
                // Letters with no entry in letterPositions are ignored, so touching a letter that
                // no city starts with moves nothing.
                position = letterPositions.get(s);
                listAllCities.setSelection(position);
                DialogUtils2.showShortToast(context, s);
            }
        }
    }

    public class CityListAdapter extends BaseAdapter {
        /**
         * Two layouts: type 0 for the hot-city header at row 0, and type 1 for every city row.
         */
        final int viewTypeCount = 2; //总布局数量
        private LayoutInflater inflater;
        private List<EntityNewCity> cities;
        List<EntityCity> hotCities;
        CityViewHolder holder;
        final CityChooseActivity activity = CityChooseActivity.this;

        /**
         * 记录每个首字母在列表中的起始位置
         */
        CityListAdapter(Context context, List<EntityNewCity> cities, List<EntityCity> hotCities) {
            // Only the first row of each run of equal letters is recorded. For PinYin values "1",
            // "beijing", "baoding", "chengdu", the letters are "#", "B", "B", "C", giving {#:0,
            // B:1, C:3}. A letter that comes back after a gap overwrites its earlier index.
            inflater = LayoutInflater.from(context);
            this.cities = cities;
            this.hotCities = hotCities;
            letterPositions = new HashMap<String, Integer>();
            String[] letterArray = new String[cities.size()];
            for (int i = 0; i < cities.size(); i++) {
                String currentStr = getSectionLetter(cities.get(i).PinYin);
                String previewStr = (i - 1) >= 0 ? getSectionLetter(cities.get(i - 1).PinYin) : " ";
                if (!previewStr.equals(currentStr)) {
                    String name = getSectionLetter(cities.get(i).PinYin);
                    letterPositions.put(name, i);
                    letterArray[i] = name;
                }
            }
        }

        @Override
        public int getViewTypeCount() {
            return viewTypeCount;
        }

        @Override
        public int getItemViewType(int position) {
            // Position 0 yields type 0 and every later position yields type 1.
            return (position >= 1 ? 1 : position);
        }

        @Override
        public int getCount() {
            return cities.size();
        }

        @Override
        public Object getItem(int position) {  //获取城市[包括热门]
            return cities.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (getItemViewType(position) == 0) { //热门
                // The header row is inflated afresh on every call instead of reusing convertView.
                // Its grid shows the shared hotCityAdapter, so hot cities that arrive later appear
                // in it.
                convertView = inflater.inflate(R.layout.recent_city, null);
                GridView gridView = (GridView) convertView.findViewById(R.id.recent_city);
                gridView.setAdapter(hotCityAdapter);
                TextView hotHintText = (TextView) convertView.findViewById(R.id.recentHint);
                gridView.setOnItemClickListener(new CityHotItemClickListener(this));

                hotHintText.setText("热门城市");
            } else { //城市列表
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.list_item, null);
                    holder = new CityViewHolder(); //获取listview的item视图对象
                    holder.alphaView = (TextView) convertView.findViewById(R.id.alpha);
                    holder.nameView = (TextView) convertView.findViewById(R.id.textCityName);
                    convertView.setTag(holder);
                } else {
                    holder = (CityViewHolder) convertView.getTag();
                }
                // The letter label is shown only when this row's letter differs from the previous
                // row's. Because row 0 maps to "#", the first real city shows its letter unless it
                // also maps to "#".
                if ((position >= 1)) {
                    holder.nameView.setText(cities.get(position).Name);
                    //拿到这个item拼音的首字母[通过首字母的不同字母区分]
                    String currentStr = getSectionLetter(cities.get(position).PinYin);
                    String previewStr = (position - 1) >= 0 ? getSectionLetter(cities.get(position - 1).PinYin) : " ";
                    if (!previewStr.equals(currentStr)) {
                        holder.alphaView.setVisibility(View.VISIBLE);
                        holder.alphaView.setText(currentStr);
                    } else {
                        holder.alphaView.setVisibility(View.GONE);
                    }
                }
            }

            return convertView;
        }


        class CityViewHolder { //列表项控件
            TextView alphaView;
            TextView nameView;
        }
    }

    /**
     * Gives a row's section letter. A null or blank input gives "#", and a first trimmed character
     * that is an ASCII letter gives that letter in upper case. An input exactly equal to "0",
     * checked before trimming, gives "热门", and anything else gives "#". For example, "  shanghai"
     * gives "S" and "1" gives "#".
     */
    private String getSectionLetter(String sortStr) {
        String result;
        if (sortStr == null) {
            result = "#";
        } else {
            //trim去除前导空白
            if (sortStr.trim().length() == 0) {
                result = "#";
            } else {
                String first = sortStr.trim().substring(0, 1);  //Substring是从a（包括a）开始截取到b（不包括b）之前的字符串。
                char firstchar = first.charAt(0);  //把首字母转换成char
                //判断是不是字母(eng)
                Pattern p = Pattern.compile("^[A-Za-z]+$");
                // The regex is matched against a single character, so it only tests whether the
                // first trimmed character is an ASCII letter.
                Matcher m = p.matcher(firstchar + "");
                if (m.matches()) {
                    result = (firstchar + "").toUpperCase();
                } else if (sortStr.equals("0")) {
                    result = "热门";
                } else {
                    result = "#";
                }
            }
        }
        return result;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Only touch scrolling and flinging set the flag; returning to idle leaves it set until a
        // letter is touched.
        if (scrollState == OnScrollListener.SCROLL_STATE_TOUCH_SCROLL || scrollState == OnScrollListener.SCROLL_STATE_FLING) {
            scrolling = true;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Indexes allCityList with the list's firstVisibleItem, which relies on the list rows
        // matching allCityList one to one, header included.
        if (scrolling && dataLoaded) {
            String sortStr;
            String tName;
            tName = allCityList.get(firstVisibleItem).Name;
            sortStr = allCityList.get(firstVisibleItem).PinYin;
            if ((firstVisibleItem >= 1)) {
                sortStr.substring(0, 1).toUpperCase();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
