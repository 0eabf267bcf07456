/*
 * Shows a sorted list of contacts to pick from, with a side index bar and a panel for when there
 * are no contacts. On creation a background task loads the contacts saved by ContactStore. If none
 * are saved, a second task reads the phone's contacts, keeps those with a valid mobile number,
 * saves them and shows them. Both tasks fill the shared contacts list, which the adapter holds by
 * reference, and then call refreshList to sort it and redraw. Item clicks are handed to
 * ContactItemClickListener.
 */
package com.talnetro.hrs100.ui.tools.sicalculate;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.dxl.utils.utils.ContactsUtils;
import com.dxl.utils.utils.ListUtils;
import com.dxl.utils.utils.MLog;
import com.dxl.utils.utils.StringUtils;
import com.dxl.utils.view.ContactsListSideBar;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.entity.EntityContact;
import com.talnetro.hrs100.prefs.ContactStore;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.ViewInject;

/**
 * 选择联系人
 */
public class ContactsListActivity extends BaseActivity {

    /**
     * Filled by xUtils view injection rather than by findViewById.
     */
    @ViewInject(R.id.listContacts)
    private ListView listView = null;

    /**
     * The same list object the adapter shows; both loader tasks fill it, and refreshList sorts it
     * in place.
     */
    List<EntityContact> contacts = null;
    /**
     * Read from the launching intent's "message" extra in initView.
     */
    String message;

    private ContactsAdapter adapter;
    private ContactsUtils contactsUtils;
    @ViewInject(R.id.relativeLayout_no_data)
    private RelativeLayout noDataLayout;

    /** 联系人仓储，主要用于读取保存到本地的联系人 */
    private ContactStore contactStore = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contacts_list);
        // subTag serves as the log tag and is part of every error report this screen sends.
        subTag = "联系人列表页面";
        init();
    }

    @Override
    public void initView() {
        message = getIntent().getStringExtra("message");

        WindowManager mWindowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        ContactsListSideBar indexBar = (ContactsListSideBar) findViewById(R.id.sideBar);
        // The side bar is given the list view it scrolls.
        indexBar.setListView(listView);
        try {
            TextView textView = (TextView) LayoutInflater.from(this).inflate(R.layout.contacts_side_bar_dialog, null);
            textView.setVisibility(View.INVISIBLE);
            // Adds an invisible text view straight to the window as an overlay that takes neither
            // touch nor focus, then hands it to the side bar through setTextView.
            mWindowManager.addView(textView, new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT));
            indexBar.setTextView(textView);
        } catch (Exception ex) {
            // On failure the error is logged and reported to Umeng analytics, and the side bar is
            // left without an overlay text view.
            Log.e(subTag, ex.getMessage());
            MobclickAgent.reportError(context, "TAG=" + subTag + " initView " + ex);
        }
    }

    @Override
    public void initData() {
        contactStore = new ContactStore(context);
        contactsUtils = new ContactsUtils();
        contacts = new ArrayList<EntityContact>();
        adapter = new ContactsAdapter(context);
        // The adapter keeps this same list object, so later additions appear after
        // notifyDataSetChanged without another setContacts call.
        adapter.setContacts(contacts);
        listView.setAdapter(adapter);
        // Saved contacts load first; phone contacts are read only when none are saved.
        new SavedContactsLoadTask().execute();
    }

    @Override
    public void initListener() {
        listView.setOnItemClickListener(new ContactItemClickListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonReturn:
                finish();
                break;
        }
    }

    private void refreshList() {
        // Collections.sort uses EntityContact's natural ordering, so EntityContact must implement
        // Comparable. An empty list shows the no-data panel instead of being sorted.
        if(contacts.size() > 0) {
            noDataLayout.setVisibility(View.GONE);
            Collections.sort(contacts);
        } else {
            noDataLayout.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 手机联系人信息获取异步任务
     */
    class PhoneContactsLoadTask extends AsyncTask<Void, Void, Void> {

        /**
         * Rows from ContactsUtils, read here by their name, mobile and sort_key keys; it stays
         * null if the read throws.
         */
        private List<Map<String, String>> phoneContacts;
        /**
         * Filled in the background and copied into contacts in onPostExecute, on the UI thread,
         * since the adapter shows contacts.
         */
        private final List<EntityContact> phoneList = new ArrayList<EntityContact>();

        @Override
        protected Void doInBackground(Void... params) {
            // A failure while reading or saving ends the task early. If phoneContacts was already
            // set, the partial phoneList is still copied into the list in onPostExecute.
            try {
                // 获取手机上的联系人
                phoneContacts = contactsUtils.getPhoneContacts(ContactsListActivity.this);
                if(!ListUtils.isEmpty(phoneContacts)) {
                    for (Map<String, String> phoneContact : phoneContacts) {
                        // Rows whose mobile value fails StringUtils.isPhoneNumber are skipped.
                        if(!StringUtils.isPhoneNumber(phoneContact.get("mobile"))) {
                            continue;
                        }
                        /** 添加手机联系人到联系人列表中 */
                        EntityContact contact = new EntityContact(phoneContact.get("name"), phoneContact.get("mobile"), phoneContact.get("sort_key"));
                        // contains relies on EntityContact.equals, so contacts it treats as equal
                        // are kept only once.
                        if (!phoneList.contains(contact)) {
                            phoneList.add(contact);
                        }
                    }
                    // Saving means the next visit loads from ContactStore instead of reading the
                    // phone again; nothing is saved when the phone has no contacts.
                    contactStore.saveContacts(phoneList);
                }
            } catch (Exception ex) {
                // onPostExecute still runs and refreshes the list on the UI thread.
                MLog.e(subTag, ex.getMessage());
                return null;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // When phoneContacts is null or empty, the list is left as it is and refreshList shows
            // the no-data panel if the list is empty.
            if(!ListUtils.isEmpty(phoneContacts)) {
                contacts.clear();
                contacts.addAll(phoneList);
            }
            refreshList();
        }
    }

    /**
     * 读取本地联系人任务
     *
     */
    class SavedContactsLoadTask extends AsyncTask<Void, Void, Void> {

        List<Map<String, String>> savedContacts;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // 显示进度对话框
            DialogUtils2.showProgressDialog(context);
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Runs off the UI thread; the rows it returns are turned into EntityContact objects in
            // onPostExecute.
            savedContacts = contactStore.loadContacts();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // 关闭进度对话框
            DialogUtils2.closeProgressDialog();
            super.onPostExecute(result);
            // Saved contacts are appended to the list. refreshList runs only on this path, because
            // the phone task refreshes the list itself when it finishes.
            if(!ListUtils.isEmpty(savedContacts)) {
                for (Map<String, String> savedContact : savedContacts) {
                    contacts.add(new EntityContact(savedContact.get("name"), savedContact.get("mobile"), savedContact.get("sort_key")));
                }
                refreshList();
            } else {
                // 如果本地没有联系人信息，则直接加载手机联系人
                new PhoneContactsLoadTask().execute();
            }
        }
    }

    /**
     * Adapter over the list set by setContacts; as a SectionIndexer, it maps a character code to
     * the first contact whose sort_key starts with that character.
     */
    class ContactsAdapter extends BaseAdapter implements SectionIndexer {
        LayoutInflater inflater = null;
        /**
         * Shared scratch reference that each getView call sets before use.
         */
        ViewHolder holder = null;
        /**
         * Replaced by the activity's list through setContacts.
         */
        List<EntityContact> contacts = new ArrayList<EntityContact>();

        public ContactsAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return contacts.size();
        }

        @Override
        public Object getItem(int position) {
            return contacts.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            // A row is inflated only when there is no recycled view or the recycled view has no
            // ViewHolder tag.
            if ((view == null) || (view.getTag() == null)) {
                view = LayoutInflater.from(ContactsListActivity.this).inflate(R.layout.list_item_contacts, null);
                holder = new ViewHolder();
                holder.nameView = (TextView) view.findViewById(R.id.textView_contacts_name);
                holder.phoneView = (TextView) view.findViewById(R.id.textView_contacts_phone);
                holder.catalogView = (TextView) view.findViewById(R.id.contactitem_catalog);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            EntityContact contact = contacts.get(position);

            // A contact with a null or empty name shows its mobile number in the name slot.
            if ((contact.name != null) && (!TextUtils.isEmpty(contact.name))) {
                holder.nameView.setText(contact.name);
            } else {
                holder.nameView.setText(contact.mobile);
            }
            holder.phoneView.setText(contact.mobile);
            return view;
        }

        @Override
        public int getPositionForSection(int section) {
            // Scans the list in order and compares the first char of sort_key with section as a
            // character code, so section 65 matches a sort_key starting with 'A'. -1 means no
            // match. Each sort_key must be non-empty because charAt(0) is read.
            for (int i = 0; i < contacts.size(); i++) {
                if (contacts.get(i).sort_key.charAt(0) == section) {
                    return i;
                }
            }
            return -1;
        }

        @Override
        public int getSectionForPosition(int position) {
            // Every position reports section 0, and getSections returns null, so only
            // getPositionForSection carries index data.
            return 0;
        }

        @Override
        public Object[] getSections() {
            return null;
        }

        /**
         * Stores the list by reference, so changes to it are what getCount and getView read.
         */
        public void setContacts(List<EntityContact> contacts) {
            this.contacts = contacts;
        }

        /**
         * Keeps a row's text views in the row's tag so that reused rows skip findViewById.
         */
        class ViewHolder {
            TextView nameView;
            TextView phoneView;
            TextView catalogView;
        }
    }
}
