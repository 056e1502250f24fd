/*
 * Loads people and departments from the network into lists held by this activity and edited in
 * place; both adapters draw straight from those lists. The department id in departmentId and the
 * search text in the edit box together filter the people request, and the search text alone
 * filters the department request. The selected-id set is the same object ContactListAdapter reads,
 * so a toggle here only needs a row refresh to show. Selections are never cleared by a reload, so
 * they survive searching and switching departments.
 */
package com.lorbeDor.client.address;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorbeDor.client.R;
import com.lorbeDor.client.adapter.OnItemClickListener;
import com.lorbeDor.client.address.apater.ContactListAdapter;
import com.lorbeDor.client.address.apater.DeptListAdapter;
import com.lorbeDor.client.base.BaseActivity;
import com.lorbeDor.client.log.LogUtils;
import com.lorbeDor.client.network.bean.address.BaseEmpDepartment;
import com.lorbeDor.client.network.bean.user.UserDetails;
import com.lorbeDor.client.network.http.NetworkManager;
import com.lorbeDor.client.network.http.NetworklResult;
import com.lorbeDor.client.network.subscribers.ProgressSubscriber;
import com.lorbeDor.client.network.subscribers.SubscriberOnErrorListener;
import com.lorbeDor.client.network.subscribers.SubscriberOnNextListener;
import com.lorbeDor.client.view.CustomToolBar;
import com.lorbeDor.client.widget.IndexBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The searchable address book of the current company. Label 1 lists the people (with a letter
 * index; a tap selects or unselects one, 全选 selects every one shown), label 2 the departments (a
 * tap shows that department's people under label 1; label 1 itself shows all again). The search
 * text narrows both lists.
 */
public class AddressListActivity extends BaseActivity {
    @BindView(R.id.custom_toolbar)
    CustomToolBar customToolBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    @BindView(R.id.index_bar)
    IndexBar indexBar;
    @BindView(R.id.et_search)
    EditText editText;
    @BindView(R.id.tv_lable1)
    TextView lable1;
    @BindView(R.id.tv_lable2)
    TextView lable2;
    @BindView(R.id.v_index1)
    View index1;
    @BindView(R.id.v_index2)
    View index2;
    @BindView(R.id.rl_search)
    RelativeLayout editLayout;
    @BindView(R.id.tv_selevt_all)
    TextView selelctAll;

    /**
     * Same list object the contact adapter holds: it is cleared and refilled, never replaced, so
     * the adapter always sees the current rows.
     */
    private final List<UserDetails> contacts = new ArrayList<>();
    private final List<BaseEmpDepartment> departments = new ArrayList<>();
    /**
     * Letters for the IndexBar, rebuilt from scratch after every successful people load.
     */
    private final List<String> letters = new ArrayList<>();
    /**
     * Ids of the chosen people, shared with ContactListAdapter. Ids stay in the set even when a
     * later filter hides those people.
     */
    private final Set<String> selected = new HashSet<>();
    private ContactListAdapter contactAdapter;
    private DeptListAdapter deptAdapter;
    private LinearLayoutManager contactManager;
    /**
     * An empty string means no department filter. A department tap sets it, and tapping label 1
     * clears it again.
     */
    private String departmentId = "";

    @Override
    protected int setLayout() {
        return R.layout.activity_address_list;
    }

    @Override
    protected void setupView() {
        customToolBar.setTitle("通讯录");
        customToolBar.setBackIcon(R.drawable.back);
        contactAdapter = new ContactListAdapter(mContext, contacts, R.layout.item_contact, selected);
        contactManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(contactManager);
        recyclerView.setAdapter(contactAdapter);
        contactAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // remove() returns false when the id was not there, so this single branch toggles
                // the selection. Only that one row is then rebound.
                String id = contacts.get(position).getId();
                if (!selected.remove(id)) {
                    selected.add(id);
                }
                contactAdapter.notifyItemChanged(position);
            }
        });
        deptAdapter = new DeptListAdapter(mContext, departments, R.layout.item_dept_list);
        recyclerView2.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView2.setAdapter(deptAdapter);
        deptAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Switches to the people tab and reloads people for the tapped department, still
                // narrowed by the current search text.
                departmentId = departments.get(position).getId();
                showTab(true);
                getContacts();
            }
        });
        // The bar starts on the still-empty letter list and gets filled when the first people load
        // arrives.
        indexBar.setLetters(letters);
        indexBar.setOnLetterChangeListener(new IndexBar.OnLetterChangeListener() {
            @Override
            public void onLetterChange(int index, String letter) {
                // Scrolls to the first person whose letter matches, placing that row at the top.
                // If no one has the letter, nothing moves. This only lands on the whole group when
                // people with the same letter sit next to each other in the list.
                for (int i = 0; i < contacts.size(); i++) {
                    if (letter.equals(IndexBar.letterOf(contacts.get(i).getName(), contacts.get(i).getPinyin()))) {
                        contactManager.scrollToPositionWithOffset(i, 0);
                        return;
                    }
                }
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including a deletion, sends both requests again with the full
                // current text.
                getContacts();
                getDepartments();
            }
        });
        // Starts on the people tab and loads both lists; the department list is fetched ahead of
        // time so label 2 already has rows.
        showTab(true);
        getContacts();
        getDepartments();
    }

    @OnClick({R.id.tv_lable1, R.id.tv_lable2, R.id.tv_selevt_all})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_lable1:
                // Clearing the department id before the reload is what makes label 1 show everyone
                // again.
                departmentId = "";
                showTab(true);
                getContacts();
                break;
            case R.id.tv_lable2:
                showTab(false);
                break;
            case R.id.tv_selevt_all:
                // Adds only the people currently in the list, that is, the filtered ones. Earlier
                // selections stay, and every row is rebound.
                for (UserDetails contact : contacts) {
                    selected.add(contact.getId());
                }
                contactAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * true shows the people view (its list, index bar and 全选); false shows the department list.
     * The underline views become INVISIBLE and keep their space, while the lists become GONE.
     */
    private void showTab(boolean people) {
        lable1.setSelected(people);
        lable2.setSelected(!people);
        index1.setVisibility(people ? View.VISIBLE : View.INVISIBLE);
        index2.setVisibility(people ? View.INVISIBLE : View.VISIBLE);
        recyclerView.setVisibility(people ? View.VISIBLE : View.GONE);
        indexBar.setVisibility(people ? View.VISIBLE : View.GONE);
        selelctAll.setVisibility(people ? View.VISIBLE : View.GONE);
        recyclerView2.setVisibility(people ? View.GONE : View.VISIBLE);
    }

    /**
     * Network failures are only logged; the lists keep whatever they showed before.
     */
    private SubscriberOnErrorListener logError() {
        return new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                LogUtils.e(e.toString());
            }
        };
    }

    private void getContacts() {
        // The request sends the current department filter and the current search text, so a reload
        // always matches what the screen shows.
        NetworkManager.getInstance().selectEmployeeList(new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<NetworklResult<List<UserDetails>>>() {
            @Override
            public void onNext(NetworklResult<List<UserDetails>> result) {
                // Only a result with code 600 replaces the people; any other code leaves the list
                // and the letters as they were.
                if (result.getRetCode() == 600) {
                    contacts.clear();
                    contacts.addAll(result.getData());
                    letters.clear();
                    // Each letter is kept once and then sorted. For example, people giving W, L, W
                    // produce the bar L, W, whatever order the server used.
                    for (UserDetails contact : contacts) {
                        String letter = IndexBar.letterOf(contact.getName(), contact.getPinyin());
                        if (!letters.contains(letter)) {
                            letters.add(letter);
                        }
                    }
                    Collections.sort(letters);
                    indexBar.setLetters(letters);
                    contactAdapter.notifyDataSetChanged();
                }
            }
        }, logError(), false, ""), departmentId, editText.getText().toString(), 1, 1000);
    }

    private void getDepartments() {
        NetworkManager.getInstance().selectDepartmentList(new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<NetworklResult<List<BaseEmpDepartment>>>() {
            @Override
            public void onNext(NetworklResult<List<BaseEmpDepartment>> result) {
                if (result.getRetCode() == 600) {
                    departments.clear();
                    departments.addAll(result.getData());
                    // Departments are sorted by their own natural order before display, which the
                    // adapter's letter headers depend on to group rows.
                    Collections.sort(departments);
                    deptAdapter.notifyDataSetChanged();
                }
            }
        }, logError(), false, ""), editText.getText().toString(), 1, 1000);
    }
}
