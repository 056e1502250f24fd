/*
 * Keeps one contact list in memory and shows it through ContactListAdapter, refilling it from the
 * server whenever the department filter or the company changes. setupView wires the toolbar and
 * the filter. It then builds the adapter, runs the first load through update, and registers the
 * fragment as MyCompanyActivity's static AddressUpdate hook. A department picked in
 * DeptListActivity comes back through onActivityResult, which stores its id and reloads;
 * getContacts always sends the current departmentId. onDestroyView drops the hook so the static
 * reference does not outlive the view.
 */
package com.lorbeDor.client.main;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lorbeDor.client.R;
import com.lorbeDor.client.address.AddressListActivity;
import com.lorbeDor.client.address.DeptListActivity;
import com.lorbeDor.client.address.apater.ContactListAdapter;
import com.lorbeDor.client.base.BaseFragment;
import com.lorbeDor.client.log.LogUtils;
import com.lorbeDor.client.me.MyCompanyActivity;
import com.lorbeDor.client.network.bean.user.UserDetails;
import com.lorbeDor.client.network.http.NetworkManager;
import com.lorbeDor.client.network.http.NetworklResult;
import com.lorbeDor.client.network.subscribers.ProgressSubscriber;
import com.lorbeDor.client.network.subscribers.SubscriberOnErrorListener;
import com.lorbeDor.client.network.subscribers.SubscriberOnNextListener;
import com.lorbeDor.client.view.CustomToolBar;

import java.util.ArrayList;
import java.util.List;

/**
 * The address-book tab (tag "address"): the people of the current company, narrowed to the
 * department picked in DeptListActivity ("全部列表" shows all again). A company picked in 我的公司
 * reloads it with all departments; "搜索" opens the searchable list.
 */
public class AddressFragment extends BaseFragment implements MyCompanyActivity.AddressUpdate {
    private static final int PICK_DEPARTMENT = 1;
    @BindView(R.id.custom_toolbar)
    CustomToolBar customToolBar;
    @BindView(R.id.tv_dept_filter)
    TextView deptTv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Handed once to the adapter, so each load clears and refills this same list and then
     * notifies; replacing the object would leave the adapter showing the old one.
     */
    private final List<UserDetails> list = new ArrayList<>();
    private ContactListAdapter adapter;
    /**
     * The department sent with every load: set from the picker's result, and put back to its
     * starting value by update.
     */
    private String departmentId = "";

    @Override
    protected int setLayout() {
        return R.layout.fragment_address;
    }

    @Override
    protected void setupView() {
        customToolBar.setTitle("通讯录");
        customToolBar.setRightText("搜索");
        customToolBar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(AddressListActivity.class);
            }
        });
        deptTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(mContext, DeptListActivity.class), PICK_DEPARTMENT);
            }
        });
        adapter = new ContactListAdapter(mContext, list, R.layout.item_contact, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // Must come after the adapter is created, since a successful load calls
        // adapter.notifyDataSetChanged.
        update();
        MyCompanyActivity.setAddressUpdate(this);
    }

    /** Another company: its departments differ, so the filter goes back to all. */
    @Override
    public void update() {
        departmentId = "";
        deptTv.setText("全部列表");
        getContacts();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_DEPARTMENT && resultCode == Activity.RESULT_OK) {
            // The picker returns the department's id and its display name in these two extras.
            departmentId = data.getStringExtra("departmentId");
            deptTv.setText(data.getStringExtra("departmentName"));
            getContacts();
        }
    }

    private void getContacts() {
        NetworkManager.getInstance().selectEmployeeList(new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<NetworklResult<List<UserDetails>>>() {
            @Override
            public void onNext(NetworklResult<List<UserDetails>> result) {
                // Only code 600 replaces the rows; any other code leaves the previous list on
                // screen, and so does a failed request.
                if (result.getRetCode() == 600) {
                    list.clear();
                    list.addAll(result.getData());
                    adapter.notifyDataSetChanged();
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                LogUtils.e(e.toString());
            }
        }, false, ""), departmentId, "", 1, 1000);
    }

    @Override
    public void onDestroyView() {
        // Clears the static hook only while it still points at this instance, so a newer fragment
        // that registered since is not unhooked.
        if (MyCompanyActivity.addressUpdate == this) {
            MyCompanyActivity.setAddressUpdate(null);
        }
        super.onDestroyView();
    }
}
