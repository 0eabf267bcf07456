package com.talnetro.hrs100.ui.person;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.RelativeLayout;

import com.dxl.utils.view.AdapterHolder;
import com.dxl.utils.view.AutoListView;
import com.dxl.utils.view.MAdapter;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.constants.ConstantsState;
import com.talnetro.hrs100.dialog.ServiceDateUtils;
import com.talnetro.hrs100.dto.DtoWaitToDo;
import com.talnetro.hrs100.entity.EntityWaitToDo;
import com.talnetro.hrs100.network.MessageNetwork;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/** 通知列表页面 */
public class TodoActivity extends BaseActivity implements AutoListView.OnLoadListener, AutoListView.OnRefreshListener {
   
	// View Binding
    @ViewInject(R.id.listViewToDoList)
    public AutoListView listView;
    @ViewInject(R.id.relativeNoData)
    public RelativeLayout noDataLayout; 
    
    // Request variables
    private int pageIndex = 1;
    
    // Local variables
    private TodoAdapter adapter;
    /**
     * Owned by this activity and handed to the adapter, which is refreshed with it after every
     * load result.
     */
    List<EntityWaitToDo> todoList = new ArrayList<>();
    DtoWaitToDo todoDto;
    
    public static boolean needsRefresh = false;
 
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_todo);
        subTag = "通知列表页面";
        init();
    }
 
    @Override
    protected void initData() {
    	needsRefresh = false;
    	adapter = new TodoAdapter(listView, todoList, R.layout.list_item_wait_todo);
 		listView.setAdapter(adapter);
 		listView.setOnRefreshListener(this);
		listView.setOnLoadListener(this);  
		loadTodoPage();
    }

	/** Load wait to do page */
	private void loadTodoPage() {
		MessageNetwork.getTimestamp().getWaitToDoList(pageIndex, new TodoLoadCallback(this, this));
	}
	 
	/**
	 * Page 1 replaces the list rather than appending to it. Example: with totalCount 25 and 20
	 * items already listed, appending five more reaches 25, so the footer state becomes 1; while
	 * fewer than 25 are listed it is 2.
	 */
	final void onTodoLoaded() {
		noDataLayout.setVisibility(View.GONE);
		listView.setVisibility(View.VISIBLE);
		if (pageIndex == 1) {
			todoList.clear();
			listView.onRefreshComplete();	
		} else {
			listView.onLoadComplete();
		} 
		todoList.addAll(todoDto.itemList); 
		if (todoList.size() >= todoDto.totalCount) {
			listView.setFooterState(1);
		} else {
			listView.setFooterState(2);
		}
		adapter.refresh(todoList);	
	}
	
	final void onTodoLoadFailed() {
		// A failed first page empties the list and shows the no-data view. A failed later page
		// keeps its items and steps pageIndex back, so after a failure at page 3 the next
		// load-more asks for page 3 again.
		noDataLayout.setVisibility(pageIndex == 1 || todoList.isEmpty() ? View.VISIBLE : View.GONE);
		if (pageIndex == 1) {
			todoList.clear();
			listView.onRefreshComplete();	
		} else {
			pageIndex -= 1;
			listView.onLoadComplete();
		} 
		listView.setFooterState(0);
		adapter.refresh(todoList);
	}
    
    @Override
    protected void initListener() {
    	listView.setOnItemClickListener(new TodoItemClickListener(this));
    }
    
    /**
     * valueOf throws IllegalArgumentException when the upper-cased text names no constant, and a
     * null type throws NullPointerException.
     */
    final ConstantsState.ScheduleType parseScheduleType(String type) {
    	return ConstantsState.ScheduleType.valueOf(type.toUpperCase());
    } 
    
    @Override
    public void onLoad()
    {
        pageIndex += 1;
        loadTodoPage();
    }

    @Override
    public void onRefresh()
    { 
        pageIndex = 1; 
        loadTodoPage();
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.buttonReturn:
            	finish();
                break;
            default:
                break;
        }
    }

    /** List view的适配器类. */
    public class TodoAdapter extends MAdapter {
 
    	@Override
    	public void convert(AdapterHolder h, Object item, boolean arg2, int arg3) {
    		bindItem(h, (EntityWaitToDo)item, arg2, arg3); 
		}
    	
		TodoAdapter(AbsListView abslist, Collection<EntityWaitToDo> list, int layoutId) {
			super(abslist, list, layoutId);  
		}
		  
        public void bindItem(AdapterHolder holder, EntityWaitToDo entity, boolean isOpen, int position) {
        	holder.setText(R.id.textMessage, entity.activityName); 
        	holder.setText(R.id.textPrompt, entity.comment);
        	holder.setText(R.id.textTime, ServiceDateUtils.getMonthDayHourMinute(entity.updatedDate));
        	String type = entity.activityType;
			// activityType must not be null. Only SETUSERNAME and FILE get a default prompt when
			// the comment is empty; other types keep the comment set above.
			if (type.equals("SETUSERNAME")) {
				holder.setText(R.id.textPrompt, TextUtils.isEmpty(entity.comment)?"设置用户名，有助于保护您的账户安全。":entity.comment);   
			} else if (type.equals("FILE")) {
				holder.setText(R.id.textPrompt, TextUtils.isEmpty(entity.comment)?"您办理的业务需要上传资料，点击查看详情。":entity.comment);  
			}
        }
    }
    
    @Override
	protected void onResume() {
		super.onResume();
		// Cleared before reloading so one request causes one refresh; the reload restarts at page
		// 1 like a pull-to-refresh.
		if (needsRefresh) {
			needsRefresh  = false;
	        pageIndex = 1; 
	        loadTodoPage();
		}
	}
}
