package com.lorbeDor.client.me;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorbeDor.client.R;
import com.lorbeDor.client.base.BaseActivity;
import com.lorbeDor.client.network.bean.user.BaseComEmployees;
import com.lorbeDor.client.network.bean.user.UserDetails;
import com.lorbeDor.client.user.UserInfoManager;
import com.lorbeDor.client.utils.GlideUtils;
import com.lorbeDor.client.utils.SPUtils;
import com.lorbeDor.client.view.CustomToolBar;

/**
 * The signed-in user's profile, opened from the "me" tab's header. It shows the stored fields; the
 * rows' pickers (photo, sex, department, position) come with the issue "Account".
 */
public class PersonActivity extends BaseActivity {
    @BindView(R.id.custom_toolbar)
    CustomToolBar customToolBar;
    @BindView(R.id.iv_user_icon)
    ImageView userImage;
    @BindView(R.id.et_username)
    EditText usernameEt;
    @BindView(R.id.et_id)
    EditText idEt;
    @BindView(R.id.tv_sex)
    TextView sexTv;
    @BindView(R.id.et_identityCard)
    EditText identityCardEt;
    @BindView(R.id.et_email)
    EditText emailEt;
    @BindView(R.id.tv_dept)
    TextView deptTv;
    @BindView(R.id.tv_position)
    TextView positionTv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected int setLayout() {
        return R.layout.activity_person;
    }

    @Override
    protected void setupView() {
        customToolBar.setBackIcon(R.drawable.back);
        customToolBar.setTitle("个人信息");
        UserDetails details = UserInfoManager.getUserInfo().getUserDetails();
        GlideUtils.loadCiclreImageView(mContext, details.getHeadPortrait(), userImage);
        usernameEt.setText(details.getName());
        idEt.setText(details.getId());
        sexTv.setText(details.getSex());
        identityCardEt.setText(details.getIdentityCard());
        BaseComEmployees entity = details.getBaseComEmployees().get(SPUtils.getInt("sp_user_index", 0));
        deptTv.setText(entity.getDepartmentName());
        positionTv.setText(entity.getPositionName());
    }

    public void onClick(View view) {
    }
}
