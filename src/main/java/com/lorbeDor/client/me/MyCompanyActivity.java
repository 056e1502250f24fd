/*
 * Shows the signed-in user's company memberships in a list and lets the user pick one as the
 * current company. Each time the screen resumes it requests company info through NetworkManager. A
 * response with code 600 updates the cached UserInfo, saves it as JSON under "sp_user_info" and
 * rebuilds the list from its employee records. Tapping a row stores the row position and company
 * id in SPUtils, then calls whichever of the four static hooks other screens have set. The
 * toolbar's right button opens JoinCompanyActivity.
 */
package com.lorbeDor.client.me;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.google.gson.Gson;
import com.lorbeDor.client.R;
import com.lorbeDor.client.adapter.OnItemClickListener;
import com.lorbeDor.client.base.BaseActivity;
import com.lorbeDor.client.log.LogUtils;
import com.lorbeDor.client.me.adapater.ComPanyAdapater;
import com.lorbeDor.client.network.bean.publicbean.comPanyInfo;
import com.lorbeDor.client.network.bean.user.BaseComEmployees;
import com.lorbeDor.client.network.bean.user.UserInfo;
import com.lorbeDor.client.network.http.NetworkManager;
import com.lorbeDor.client.network.http.NetworklResult;
import com.lorbeDor.client.network.subscribers.ProgressSubscriber;
import com.lorbeDor.client.network.subscribers.SubscriberOnErrorListener;
import com.lorbeDor.client.network.subscribers.SubscriberOnNextListener;
import com.lorbeDor.client.user.UserInfoManager;
import com.lorbeDor.client.utils.SPUtils;
import com.lorbeDor.client.view.CustomToolBar;

import java.util.List;

public class MyCompanyActivity extends BaseActivity {
    @BindView(R.id.custom_toolbar)
    CustomToolBar customToolBar;
    @BindView(R.id.recy_list)
    RecyclerView recyclerView;
    /**
     * Static hooks installed through the setters below; each may be null and is checked before it
     * is called. A hook stays set until a setter replaces it, whichever screen installed it.
     */
    public static CheckComPany checkComPany;
    public static AddressUpdate addressUpdate;
    public static DeviceUpdate deviceUpdate;
    public static DeviceNewsUpdate deviceNewsUpdate;
    /**
     * Passing null switches the hook off, since the row click handler skips null hooks.
     */
    public static void setCheckComPany(CheckComPany hook) {
        checkComPany = hook;
    }
    public static void setAddressUpdate(AddressUpdate hook) {
        addressUpdate = hook;
    }
    public static void setDeviceUpdate(DeviceUpdate hook) {
        deviceUpdate = hook;
    }
    public static void setDeviceNewsUpdate(DeviceNewsUpdate hook) {
        deviceNewsUpdate = hook;
    }

    /**
     * Called first after a company row is picked, before the address, device and device-news
     * hooks.
     */
    public interface CheckComPany {
        void click();
    }

    public interface AddressUpdate {
        void update();
    }

    public interface DeviceUpdate {
        void update();
    }

    public interface DeviceNewsUpdate {
        void update();
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_mycompany;
    }

    @Override
    protected void setupView() {
        customToolBar.setBackIcon(R.drawable.back);
        customToolBar.setTitle("我的公司");
        customToolBar.setRightText("加入");
        customToolBar.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        customToolBar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, JoinCompanyActivity.class);
                intent.putExtra("isNoCompany", false);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in setupView fetches the list again each time the screen comes
        // back to the front, for example after returning from JoinCompanyActivity.
        getContent();
    }

    private void getContent() {
        // The error listener only logs, so a failed request leaves whatever list was shown before.
        ProgressSubscriber<NetworklResult<comPanyInfo>> subscriber = new ProgressSubscriber<NetworklResult<comPanyInfo>>(mContext, new SubscriberOnNextListener<NetworklResult<comPanyInfo>>() {
            @Override
            public void onNext(NetworklResult<comPanyInfo> result) {
                // Any code other than 600 leaves both the cached user and the list unchanged.
                if (result.getRetCode() == 600) {
                    // Five profile fields are copied from the response into the in-memory UserInfo
                    // before the whole object is saved as JSON, so the stored copy matches memory.
                    UserInfo mUserInfo = UserInfoManager.getUserInfo();
                    mUserInfo.getUserDetails().setIdentityCard(result.getData().getIdentityCard());
                    mUserInfo.getUserDetails().setBaseComEmployees(result.getData().getBaseComEmployees());
                    mUserInfo.getUserDetails().setName(result.getData().getName());
                    mUserInfo.getUserDetails().setSex(result.getData().getSex());
                    mUserInfo.getUserDetails().setHeadPortrait(result.getData().getHeadPortrait());
                    SPUtils.setString("sp_user_info", new Gson().toJson(mUserInfo));
                    setlist(result.getData().getBaseComEmployees());
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                LogUtils.e(e.toString());
            }
        }, true, "加载中");
        NetworkManager.getInstance().getComPanyList(subscriber);
    }

    /**
     * Builds a new adapter and layout manager on every call, replacing whatever the RecyclerView
     * showed.
     */
    private void setlist(List<BaseComEmployees> data) {
        final ComPanyAdapater adapater = new ComPanyAdapater(mContext, data, R.layout.item_company);
        // false means the list is not reversed.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapater);
        adapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Position and company id are written before any hook runs, so a hook that reads
                // SPUtils sees the new choice; every row is then redrawn.
                SPUtils.setInt("sp_user_index", position);
                SPUtils.setString("sp_user_companyid", data.get(position).getCompanyId());
                adapater.notifyDataSetChanged();
                // Hooks fire in a fixed order: company check, address, device, device news.
                if (checkComPany != null) {
                    checkComPany.click();
                }
                if (addressUpdate != null) {
                    addressUpdate.update();
                }
                if (deviceUpdate != null) {
                    deviceUpdate.update();
                }

                if (deviceNewsUpdate != null) {
                    deviceNewsUpdate.update();
                }
            }
        });
    }
}
