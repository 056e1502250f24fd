/*
 * Shows a company's departments, fetched using the companyId intent extra, as a single-choice
 * list, and returns the checked one to the caller. Tapping a department that has children replaces
 * the list contents with those children. deptTreeList is the same object handed to
 * DeptListAdapter, so drilling down clears and refills it in place, and the adapter's index refers
 * to the level on screen. The confirm button reads that index and sets RESULT_OK with deptName and
 * deptId; without a selection it just closes.
 */
package com.lorbeDor.client.registerAndLogin;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.lorbeDor.client.R;
import com.lorbeDor.client.adapter.OnItemClickListener;
import com.lorbeDor.client.base.BaseActivity;
import com.lorbeDor.client.log.LogUtils;
import com.lorbeDor.client.network.bean.login.DeptTree;
import com.lorbeDor.client.network.http.NetworkManager;
import com.lorbeDor.client.network.http.NetworklResult;
import com.lorbeDor.client.network.subscribers.ProgressSubscriber;
import com.lorbeDor.client.network.subscribers.SubscriberOnErrorListener;
import com.lorbeDor.client.network.subscribers.SubscriberOnNextListener;
import com.lorbeDor.client.registerAndLogin.adapter.DeptListAdapter;
import com.lorbeDor.client.view.CustomToolBar;

import java.util.ArrayList;
import java.util.List;

public class SelectDeptActivity extends BaseActivity {

    @BindView(R.id.custom_toolbar)
    CustomToolBar customToolBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Holds only the level currently shown, starting with the top-level list from the server.
     */
    private List<DeptTree> deptTreeList;
    private DeptListAdapter adapter;
    private String companyId;

    @Override
    protected int setLayout() {
        return R.layout.activity_select_dept;
    }

    @Override
    protected void setupView() {

        customToolBar.setTitle("选择部门");
        customToolBar.setBackIcon(R.drawable.back);
        customToolBar.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        customToolBar.setRightText("确定");
        customToolBar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // adapter is null until the list arrives, so confirming earlier just closes. Index
                // -1 means nothing is checked. In both cases no result is set, and the caller gets
                // the default cancelled result.
                if (adapter != null) {
                    int index = adapter.getIndex();
                    if (index != -1){
                        // index is a position in the current level; for example, index 2 after
                        // drilling into a department picks that department's third child.
                        DeptTree deptTree = deptTreeList.get(index);
                        Intent intent = new Intent();
                        intent.putExtra("deptName", deptTree.getDepartment());
                        intent.putExtra("deptId", deptTree.getId());
                        setResult(Activity.RESULT_OK, intent);
                    }
                }
                finish();
            }
        });

        deptTreeList = new ArrayList<>();
        // Must be read before getDeptList, which sends it as the request parameter.
        companyId = getIntent().getStringExtra("companyId");

        getDeptList();
    }

    private void getDeptList() {
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<NetworklResult<List<DeptTree>>>(){

            @Override
            public void onNext(NetworklResult<List<DeptTree>> result) {
                int retCode  = result.getRetCode();
                // Only retCode 600 fills the list; other codes leave the screen empty with no
                // message.
                if (retCode == 600) {
                    List<DeptTree> data = result.getData();
                    deptTreeList.addAll(data);
                    adapter = new DeptListAdapter(mContext, deptTreeList, R.layout.item_registe_dept_list);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                    recyclerView.setLayoutManager(linearLayoutManager);
                    adapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // Drill-down only: tapping a department with no children does nothing,
                            // and the parent level cannot be shown again because its entries are
                            // cleared from the list.
                            final List<DeptTree> childList = deptTreeList.get(position).getChildList();
                            if (childList  != null && childList.size() > 0) {
                                // The list is refilled in place rather than reassigned, because
                                // the adapter was built with this same object.
                                deptTreeList.clear();
                                deptTreeList.addAll(childList);
                                // clearTag runs on every level change, the same call used when an
                                // item is unchecked.
                                adapter.clearTag();
                                adapter.notifyDataSetChanged();
                            }
                        }
                    });
                    adapter.setOnCheckedListener(new DeptListAdapter.OnCheckedListener() {
                        @Override
                        public void onCheckedChanged(int index, boolean checked) {
                            // Checking stores the position as the adapter's index for the confirm
                            // button; unchecking calls clearTag.
                            if (checked){
                                adapter.setIndex(index);
                            } else {
                                adapter.clearTag();
                            }
                        }
                    });
                    recyclerView.setAdapter(adapter);

                }
            }
        };

        SubscriberOnErrorListener subscriberOnErrorListener = new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                // Failures are only logged, so the list stays empty and confirming just closes.
                LogUtils.e(e.toString());
            }
        };

        ProgressSubscriber<NetworklResult<List<DeptTree>>> subscriber = new ProgressSubscriber<>(mContext,subscriberOnNextListener,subscriberOnErrorListener,true,"正在加载");
        NetworkManager.getInstance().selectDepartment(subscriber,companyId);
    }
}
