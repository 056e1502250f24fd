/*
 * Shows the signed-in user's profile and a menu whose entries each open another screen. onResume
 * reloads the avatar, name and department from UserInfoManager every time the fragment resumes, so
 * edits made in other screens appear on return. It then asks the server whether the user is a
 * visitor, to hide or show the repair entry. onClick maps each menu id to the activity it starts.
 */
package com.lorbeDor.client.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorbeDor.client.R;
import com.lorbeDor.client.base.BaseFragment;
import com.lorbeDor.client.helpcenter.HelpCenterActivity;
import com.lorbeDor.client.me.AccountActivity;
import com.lorbeDor.client.me.DeviceRecordListActivity;
import com.lorbeDor.client.me.MyCompanyActivity;
import com.lorbeDor.client.me.MyDynamicActivity;
import com.lorbeDor.client.me.PersonActivity;
import com.lorbeDor.client.me.SettingActivity;
import com.lorbeDor.client.me.SuggestionActivity;
import com.lorbeDor.client.network.bean.user.BaseComEmployees;
import com.lorbeDor.client.network.bean.user.UserInfo;
import com.lorbeDor.client.network.http.NetworkManager;
import com.lorbeDor.client.network.http.NetworklResult;
import com.lorbeDor.client.network.subscribers.ProgressSubscriber;
import com.lorbeDor.client.network.subscribers.SubscriberOnErrorListener;
import com.lorbeDor.client.network.subscribers.SubscriberOnNextListener;
import com.lorbeDor.client.repair.RepairActivity;
import com.lorbeDor.client.user.UserInfoManager;
import com.lorbeDor.client.utils.GlideUtils;
import com.lorbeDor.client.utils.SPUtils;
import com.lorbeDor.client.view.CustomToolBar;

public class MeFragment extends BaseFragment {
    @BindView(R.id.custom_toolbar)
    CustomToolBar customToolBar;
    @BindView(R.id.tv_name)
    TextView nameTv;
    @BindView(R.id.tv_dept)
    TextView deptTv;
    @BindView(R.id.iv_user_icon)
    ImageView userImage;
    @BindView(R.id.rl_my_repair)
    RelativeLayout my_repair;
    /**
     * Loaded again from UserInfoManager on each onResume.
     */
    private UserInfo userInfo;

    @Override
    protected int setLayout() {
        return R.layout.fragment_me;
    }

    @Override
    protected void setupView() {
        customToolBar.setTitle("我的");
    }

    @Override
    public void onResume() {
        userInfo = UserInfoManager.getInstance().getUserInfo();
        GlideUtils.loadCiclreImageView(mContext, userInfo.getUserDetails().getHeadPortrait(), userImage);
        nameTv.setText(userInfo.getUserDetails().getName());
        // The employee entry is chosen by the index saved under sp_user_index, with 0 as the
        // default; for example, a stored 1 picks the second entry. Its text reads department, a
        // hyphen, then position.
        BaseComEmployees entity = userInfo.getUserDetails().getBaseComEmployees().get(SPUtils.getInt("sp_user_index", 0));
        deptTv.setText(entity.getDepartmentName() + "-" + entity.getPositionName());
        // Runs on every resume, so the repair entry's visibility follows the latest server answer.
        getIsRepair();
        super.onResume();
    }

    void getIsRepair() {
        NetworkManager.getInstance().isVisitorUser(new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<NetworklResult<Boolean>>() {
            @Override
            public void onNext(NetworklResult<Boolean> booleanNetworklResult) {
                // Only code 600 changes the entry; other codes and errors keep its current
                // visibility. A true result hides the entry and false shows it.
                if (booleanNetworklResult.getRetCode() == 600) {
                    if (booleanNetworklResult.getData()){
                        my_repair.setVisibility(View.GONE);
                    }else {
                        my_repair.setVisibility(View.VISIBLE);
                    }
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {

            }
        }, false, ""));
    }

    @OnClick({R.id.cl_person, R.id.rl_my_company, R.id.rl_my_dynamic, R.id.rl_device_record, R.id.rl_account, R.id.rl_suggestion, R.id.rl_setting, R.id.rl_helpcenter, R.id.rl_my_repair})
    public void onClick(View view) {
        // The repair case can only fire while that entry is visible, since a GONE view takes no
        // taps.
        switch (view.getId()) {
            case R.id.cl_person:
                startActivity(PersonActivity.class);
                break;
            case R.id.rl_my_company:
                startActivity(MyCompanyActivity.class);
                break;
            case R.id.rl_my_repair:
                startActivity(RepairActivity.class);
                break;
            case R.id.rl_my_dynamic:
                startActivity(MyDynamicActivity.class);
                break;
            case R.id.rl_device_record:
                startActivity(DeviceRecordListActivity.class);
                break;
            case R.id.rl_account:
                startActivity(AccountActivity.class);
                break;
            case R.id.rl_suggestion:
                startActivity(SuggestionActivity.class);
                break;
            case R.id.rl_setting:
                startActivity(SettingActivity.class);
                break;
            case R.id.rl_helpcenter:
                startActivity(HelpCenterActivity.class);
                break;
        }
    }
}
