/*
 * Shows a searchable list of departments and returns the department the user picks to the calling
 * screen as an activity result. setupView creates the backing lists and starts an unfiltered
 * fetch, and each edit in the search box starts another fetch with the box's full text. A response
 * with code 600 replaces list's contents, and fillNameAndSort rebuilds the index letters.
 * setRecyclerView then creates a new adapter and a new index bar listener over the same list
 * objects. Tapping a row, or the all-departments row, sets RESULT_OK with a departmentId and
 * departmentName and finishes the activity.
 */
package com.lorbeDor.client.address;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorbeDor.client.R;
import com.lorbeDor.client.adapter.OnItemClickListener;
import com.lorbeDor.client.address.apater.DeptListAdapter;
import com.lorbeDor.client.base.BaseActivity;
import com.lorbeDor.client.log.LogUtils;
import com.lorbeDor.client.network.bean.address.BaseEmpDepartment;
import com.lorbeDor.client.network.http.NetworkManager;
import com.lorbeDor.client.network.http.NetworklResult;
import com.lorbeDor.client.network.subscribers.ProgressSubscriber;
import com.lorbeDor.client.network.subscribers.SubscriberOnErrorListener;
import com.lorbeDor.client.network.subscribers.SubscriberOnNextListener;
import com.lorbeDor.client.user.UserInfoManager;
import com.lorbeDor.client.utils.DigitalUtils;
import com.lorbeDor.client.view.CustomToolBar;
import com.lorbeDor.client.widget.IndexBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DeptListActivity extends BaseActivity {

    @BindView(R.id.custom_toolbar)
    CustomToolBar customToolBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.index_bar)
    IndexBar indexBar;
    @BindView(R.id.et_search)
    EditText searchEt;
    @BindView(R.id.tv_department)
    TextView departmentTv;

    /**
     * Replaced on every successful fetch, while the list instance it reads stays the same.
     */
    private DeptListAdapter adapter;
    /**
     * Shared by the adapter, the row click handler and the index-bar scroll, so positions in it
     * are the positions shown after sorting.
     */
    private List<BaseEmpDepartment> list;
    private List<String> mLetters;//A-Z列表，会显示在RecyclerView的右侧

    @Override
    protected int setLayout() {
        return R.layout.activity_dept_list;
    }

    @Override
    protected void setupView() {
        customToolBar.setTitle("部门列表");
        customToolBar.setBackIcon(R.drawable.back);
        customToolBar.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        list = new ArrayList<>();
        mLetters = new ArrayList<>();

        UserInfoManager.getInstance();
        UserInfoManager.getUserInfo();
        departmentTv.setText("全部列表");

        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Every edit sends a request with the entire current text, so typing three characters
            // sends three requests, and each successful response rebuilds the list.
            @Override
            public void afterTextChanged(Editable s) {
                getDepartmentList(searchEt.getText().toString());
            }
        });
        // The empty query loads the unfiltered list when the screen opens.
        getDepartmentList("");

    }

    /**
     * Uses the same extra keys as a row pick but with an empty id and the all-list label, so the
     * caller reads both kinds of choice the same way.
     */
    @OnClick(R.id.ll_dept)
    public void click(){
        Intent intent = new Intent();
        intent.putExtra("departmentId", "");
        intent.putExtra("departmentName", "全部列表");
        setResult(RESULT_OK, intent);
        finish();
    }


    /**
     * Runs after each successful fetch and builds a fresh adapter and layout manager each time.
     */
    private void setRecyclerView() {

        adapter = new DeptListAdapter(mContext, list, R.layout.item_dept_list);

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The adapter was built on this same list, so a click position maps straight to
                // the sorted entry.
                String departmentId = list.get(position).getId();
                String departmentName = list.get(position).getDepartment();
                Intent intent = new Intent();
                intent.putExtra("departmentId", departmentId);
                intent.putExtra("departmentName", departmentName);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        indexBar.setLetters(mLetters);
        //监听索引条的字母变化
        indexBar
                .setOnLetterChangeListener(new IndexBar.OnLetterChangeListener() {
                    @Override
                    public void onLetterChange(int index, String letter) {
                        // "#" is the key fillNameAndSort gives to digit-only names, and it scrolls
                        // to the top instead of searching.
                        if ("#".equals(letter)) {
                            recyclerView.scrollToPosition(0);
                        } else {
                            // Scans for the first entry whose pinyin initial, or the name's first
                            // character when pinyin is empty, matches the letter ignoring case.
                            // For example, letter "C" matches pinyin "caiwu". If nothing matches,
                            // the list does not move.
                            for (int i = 0; i < list.size(); i++) {
                                BaseEmpDepartment deptInfo = list.get(i);
                                String pinyin = deptInfo.getPinyin();
                                if (letter.compareToIgnoreCase(String.valueOf(TextUtils.isEmpty(pinyin) ? deptInfo.getDepartment().charAt(0) : pinyin.charAt(0))) == 0) {
                                    linearLayoutManager.scrollToPositionWithOffset(i, 0); //使目标项滚动到RecyclerView可显示的最顶部
                                    return;
                                }
                            }
                        }
                    }
                });
    }


    public void getDepartmentList(String queryString) {
        SubscriberOnNextListener onNextListener;
        onNextListener = new SubscriberOnNextListener<NetworklResult<List<BaseEmpDepartment>>>() {
            @Override
            public void onNext(NetworklResult<List<BaseEmpDepartment>> result) {
                // Any other code leaves the previous list on screen, and errors are only logged.
                if (result.getRetCode() == 600) {
                    // Clearing the letters first stops keys from an earlier query carrying into
                    // the new index.
                    mLetters.clear();
                    list.clear();
                    list.addAll(result.getData());
                    fillNameAndSort();
                    setRecyclerView();
                }
            }
        };
        SubscriberOnErrorListener onErrorListener = new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                LogUtils.e(e.toString());
            }
        };
        ProgressSubscriber<NetworklResult<List<BaseEmpDepartment>>> subscriber = new ProgressSubscriber<>(mContext, onNextListener,
                onErrorListener, true, "");
        NetworkManager.getInstance().selectDepartmentList(subscriber, queryString, 1, 1000);
    }

    /**
     * Gives each department one index key. Digit-only names get "#"; other names get the
     * upper-cased first letter of their pinyin, or of the name itself when the pinyin is empty.
     * The contains checks keep each key in mLetters only once, so pinyin "caiwu" and "caigou" both
     * yield a single "C".
     */
    private void fillNameAndSort() {
        for (int i = 0; i < list.size(); i++) {
            BaseEmpDepartment deptInfo = list.get(i);
            if (DigitalUtils.isDigital(deptInfo.getDepartment())) {
                if (!mLetters.contains("#"))
                    mLetters.add("#");
            } else {
                String pinyin = deptInfo.getPinyin();
                String key = "";
                if (!TextUtils.isEmpty(pinyin))
                    key = pinyin.substring(0, 1).toUpperCase();
                else
                    key = deptInfo.getDepartment().substring(0, 1).toUpperCase();
                if (!mLetters.contains(key))
                    mLetters.add(key);
            }
        }
        // list follows BaseEmpDepartment's natural order, and letters sort lexically, so "#" comes
        // before "A" through "Z".
        Collections.sort(list);
        Collections.sort(mLetters);

    }

}
