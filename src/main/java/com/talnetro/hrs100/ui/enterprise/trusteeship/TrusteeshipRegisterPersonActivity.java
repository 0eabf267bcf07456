/*
 * Pages through the registered employees of one account, filtered by registration status and
 * payment scheme, and narrowed by a search keyword. The starting filter values and the scheme list
 * come from the Intent. The selected fields hold pending choices, and only Save copies them into
 * the applied fields that loadPersons sends along with the keyword. Response callbacks fill
 * personList and call showResult, or call refreshList when a page comes back empty. In search
 * mode, results go to searchPersons, and the list's own load and refresh gestures send no request.
 */
package com.talnetro.hrs100.ui.enterprise.trusteeship;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dxl.utils.utils.ListUtils;
import com.dxl.utils.view.AutoListView;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.adapter.RegisterPersonAdapter;
import com.talnetro.hrs100.adapter.StringChoiceAdapter;
import com.talnetro.hrs100.adapter.TrusteeshipSchemeAdapter;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.dto.DtoRegisterPersonList;
import com.talnetro.hrs100.entity.EntityRegisterPerson;
import com.talnetro.hrs100.entity.EntityTrusteeshipPaymentScheme;
import com.talnetro.hrs100.network.TrusteeshipApi;
import com.talnetro.hrs100.view.MyRelativeTitle;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * 在册人员列表页
 */
public class TrusteeshipRegisterPersonActivity extends BaseActivity implements
        AutoListView.OnLoadListener, AutoListView.OnRefreshListener {

    @ViewInject(R.id.listViewRegister)
    AutoListView listView;
    @ViewInject(R.id.relativeTitle)
    MyRelativeTitle titleBar;
    @ViewInject(R.id.relativeSelectType)
    RelativeLayout filterLayout;
    @ViewInject(R.id.relativeNoData)
    RelativeLayout noDataLayout;

    @ViewInject(R.id.gridStatus)
    GridView statusGrid;
    @ViewInject(R.id.gridScheme)
    GridView schemeGrid;
    @ViewInject(R.id.editSearch)
    EditText searchEdit;
    @ViewInject(R.id.textNoSearchData)
    TextView noSearchDataText;

    int accountId;
    /**
     * showResult reads this field, so it must hold the latest response before showResult is
     * called.
     */
    DtoRegisterPersonList personList;
    /**
     * The handler is created in initData, so refreshTask cannot be posted before then.
     */
    Handler handler;
    boolean searching;
    private RegisterPersonAdapter adapter;
    /**
     * This list comes from the Intent and may be null. initFilters puts an extra "全部" entry at its
     * front.
     */
    List<EntityTrusteeshipPaymentScheme> schemes;
    String businessType;

    StringChoiceAdapter statusAdapter;
    TrusteeshipSchemeAdapter schemeAdapter;

    int page = 1;
    private int appliedSchemeId;
    /**
     * Pending scheme id. It starts equal to the applied id so that the panel opens on the current
     * filter.
     */
    int selectedSchemeId;
    /** 0：全部；1：已在册；2：已减员 */
    private int appliedStatus = 0;
    int selectedStatus = 0;
    List<String> statusList;
    /**
     * Starts as an empty string and is sent with every request, including those outside search
     * mode.
     */
    String keyword = "";

    List<EntityRegisterPerson> persons = new ArrayList<>();
    List<EntityRegisterPerson> searchPersons = new ArrayList<>();
    Runnable refreshTask = new RegisterPersonReloadRunnable(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_person);
        subTag = "在册人员列表页面";
        init();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        accountId = intent.getIntExtra("accountId", 0);
        // Both filters default to 0 when the Intent does not carry them. 0 is the "全部" status and
        // the id of the inserted "全部" scheme.
        appliedStatus = intent.getIntExtra("registerStatus", 0);
        appliedSchemeId = intent.getIntExtra("schemeId", 0);
        businessType = intent.getStringExtra("businessTypeFlag");
        selectedSchemeId = appliedSchemeId;
        selectedStatus = appliedStatus;
        // The unchecked cast is accepted because the extra is stored under this key. If it is
        // missing, the list is null and the scheme grid gets no adapter.
        schemes = (List<EntityTrusteeshipPaymentScheme>) intent.getSerializableExtra("entityPaymentSchemeList");

        adapter = new RegisterPersonAdapter(listView, persons, R.layout.list_item_register_person);
        listView.setOnLoadListener(this);
        listView.setOnRefreshListener(this);
        listView.setAdapter(adapter);
        handler = new Handler();
        initFilters();
        loadPersons();
    }

    @Override
    protected void initListener() {
        statusGrid.setOnItemClickListener(new RegisterPersonItemClickListener(this));
        schemeGrid.setOnItemClickListener(new RegisterPersonSchemeClickListener(this));
        listView.setOnItemClickListener(new RegisterPersonDetailClickListener(this));
        searchEdit.addTextChangedListener(new RegisterPersonSearchWatcher(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.viewView:
                // 非筛选状态
                titleBar.setRightBtnText("筛选");
                filterLayout.setVisibility(View.GONE);
                break;
            case R.id.buttonReturn:
                // Unlike the history screen, return finishes this screen even while the filter
                // panel is open.
                finish();
                break;
            case R.id.btnRight:
                // The button text marks the state. "筛选" opens the panel and "保存" applies the
                // pending choices.
                if (TextUtils.equals(titleBar.getRightBtnText(), "筛选")) {// 筛选状态
                    titleBar.setRightBtnText("保存");
                    filterLayout.setVisibility(View.VISIBLE);
                } else {
                    // Page 1 makes the new filter replace the list instead of adding to it.
                    page = 1;
                    titleBar.setRightBtnText("筛选");
                    filterLayout.setVisibility(View.GONE);
                    appliedSchemeId = selectedSchemeId;
                    appliedStatus = selectedStatus;
                    loadPersons();
                }
                break;
        }
    }

    private void initFilters() {
        statusList = new ArrayList<>();
        statusList.add("全部");
        statusList.add("已在册");
        statusList.add("已减员");
        statusAdapter = new StringChoiceAdapter(statusGrid, statusList, R.layout.grid_item_pay_type);
        statusGrid.setAdapter(statusAdapter);
        // The status position is used directly as the status code, so the labels must stay in the
        // order 0, 1, 2.
        statusAdapter.setSelectedPosition(appliedStatus);
        statusAdapter.refresh(statusList);

        if (!ListUtils.isEmpty(schemes)) {
            schemeAdapter = new TrusteeshipSchemeAdapter(schemeGrid, schemes, R.layout.grid_item_pay_type);
            schemeGrid.setAdapter(schemeAdapter);
            // The "全部" entry with id 0 is added after the adapter is built on the same list, and
            // refresh below shows it.
            schemes.add(0, new EntityTrusteeshipPaymentScheme(0, "全部"));
            int size = schemes.size();
            for (int i = 0; i < size; i++) {
                // Selects every position whose id matches, so the last match wins. With ids [0, 5,
                // 8] and an applied id of 8, position 2 is selected. With no match, no selection
                // is set.
                if (schemes.get(i).id == appliedSchemeId) {
                    schemeAdapter.setSelectedPosition(i);
                }
            }
            schemeAdapter.refresh(schemes);
        }
    }

    final void loadPersons() {
        // Sends the applied filters, the keyword and the page.
        TrusteeshipApi.getInstance().loadRegisteredEmployees(
                accountId,
                appliedSchemeId,
                appliedStatus,
                keyword,
                page,
                new RegisterPersonListCallback(this, context));
    }

    /**
     * Handles an empty response. Search mode shows the no-search text, and otherwise the no-data
     * layout is shown. Page 1 clears the active list and a later page keeps it. The footer goes to
     * state 0 and the page is not stepped back.
     */
    final void refreshList() {
        if (searching) {
            noSearchDataText.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
            if (page == 1) {
                searchPersons.clear();
                listView.onRefreshComplete();
            } else {
                listView.onLoadComplete();
            }
            listView.setFooterState(0);
            adapter.refresh(searchPersons);
        } else {
            noDataLayout.setVisibility(View.VISIBLE);
            noSearchDataText.setVisibility(View.GONE);
            if (page == 1) {
                persons.clear();
                listView.onRefreshComplete();
            } else {
                listView.onLoadComplete();
            }
            listView.setFooterState(0);
            adapter.refresh(persons);
        }
    }

    final void showResult(){
        noSearchDataText.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
        if (searching) {
            if (page == 1) {
                searchPersons.clear();
                listView.onRefreshComplete();
            } else {
                listView.onLoadComplete();
            }
            searchPersons.addAll(personList.itemList);
            // Footer state 1 means every item is loaded and state 2 allows another page. For
            // example, 30 loaded out of a total of 30 gives state 1.
            if (searchPersons.size() >= personList.totalCount) {
                listView.setFooterState(1);
            } else {
                listView.setFooterState(2);
            }
            adapter.refresh(searchPersons);
        } else {
            if (page == 1) {
                persons.clear();
                listView.onRefreshComplete();
            } else {
                listView.onLoadComplete();
            }
            persons.addAll(personList.itemList);
            if (persons.size() >= personList.totalCount) {
                listView.setFooterState(1);
            } else {
                listView.setFooterState(2);
            }
            adapter.refresh(persons);
        }
    }

    @Override
    public void onLoad() {
        // In search mode the gesture only ends the loading indicator and no request is sent.
        if (!searching) {
            page++;
            loadPersons();
        } else {
            listView.onLoadComplete();
        }
    }

    @Override
    public void onRefresh() {
        if (!searching) {
            page = 1;
            loadPersons();
        } else {
            // In search mode a pull-to-refresh stops at once without reloading.
            listView.onRefreshComplete();
        }
    }
}
