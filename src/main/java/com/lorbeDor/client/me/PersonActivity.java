/*
 * Fills the profile form from UserInfoManager's cached user, using the employee record at the
 * stored company index for department and position. onClick dispatches the four editable rows. The
 * photo row opens a dialog that leads to the gallery or the camera, asking for the camera
 * permission first when needed. The sex and position rows use dialogs that write straight into the
 * text views, and the department row starts SelectDeptActivity. Results from the gallery, the
 * camera and the department picker arrive in onActivityResult and only change what is displayed.
 */
package com.lorbeDor.client.me;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorbeDor.client.R;
import com.lorbeDor.client.base.BaseActivity;
import com.lorbeDor.client.dialog.PhotoSelectDialog;
import com.lorbeDor.client.dialog.UIEditAlertDialog;
import com.lorbeDor.client.dialog.UIOneWhellAlertDialog;
import com.lorbeDor.client.network.bean.user.BaseComEmployees;
import com.lorbeDor.client.network.bean.user.UserDetails;
import com.lorbeDor.client.registerAndLogin.SelectDeptActivity;
import com.lorbeDor.client.user.UserInfoManager;
import com.lorbeDor.client.utils.GlideUtils;
import com.lorbeDor.client.utils.SPUtils;
import com.lorbeDor.client.view.CustomToolBar;

import java.util.Arrays;
import java.util.List;

/**
 * The signed-in user's profile, opened from the "me" tab's header. It shows the stored fields; the
 * photo row takes or picks a picture, the sex row picks from a wheel, the department row picks one
 * of the current company's departments, the position row takes a typed one. Nothing here saves the profile on the server.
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

    /**
     * Request codes for onActivityResult; TAKE_PHOTO doubles as the permission request code, which
     * onPermissionsGranted checks.
     */
    private static final int TAKE_PHOTO = 1, CHOOSE_PHOTO = 2, SELECT_DEPT = 3;
    /** The stored sex is "1" or "2": the place in this list, from 1. */
    private static final List<String> SEXES = Arrays.asList("男", "女");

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
        String sex = details.getSex();
        // A stored "2" shows SEXES.get(1), that is 女; any value other than "1" or "2" is shown as
        // it is, so parseInt never sees bad input.
        sexTv.setText("1".equals(sex) || "2".equals(sex) ? SEXES.get(Integer.parseInt(sex) - 1) : sex);
        identityCardEt.setText(details.getIdentityCard());
        // The same stored index the home tab uses; an index past the end of the employee list
        // throws.
        BaseComEmployees entity = details.getBaseComEmployees().get(SPUtils.getInt("sp_user_index", 0));
        deptTv.setText(entity.getDepartmentName());
        positionTv.setText(entity.getPositionName());
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_select_photo:
                PhotoSelectDialog photoDialog = new PhotoSelectDialog(mContext);
                photoDialog.setOnClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // BUTTON_NEGATIVE opens the system picker for any image; every other
                        // button takes the camera path.
                        if (which == DialogInterface.BUTTON_NEGATIVE) {
                            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), CHOOSE_PHOTO);
                        } else if (checkPermissions(mContext, PERMMISSION_CAMERA1)) {
                            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), TAKE_PHOTO);
                        } else {
                            // Without the camera permission the request is made under TAKE_PHOTO,
                            // and onPermissionsGranted starts the camera once it is granted.
                            requestPermissions(PersonActivity.this, "是否申请摄像头权限", TAKE_PHOTO, PERMMISSION_CAMERA1);
                        }
                    }
                });
                photoDialog.show();
                break;
            case R.id.ll_sex:
                UIOneWhellAlertDialog sexDialog = new UIOneWhellAlertDialog(mContext, SEXES);
                sexDialog.setSubmitClick(new UIOneWhellAlertDialog.OnSubmitClick() {
                    @Override
                    public void subMit(String typeName, int postion) {
                        // The wheel's position indexes SEXES; only the label changes, and the
                        // stored sex is untouched.
                        sexTv.setText(SEXES.get(postion));
                    }
                });
                sexDialog.show();
                sexDialog.setLable("性别");
                break;
            case R.id.ll_dept:
                Intent intent = new Intent(mContext, SelectDeptActivity.class);
                // The picker is scoped to the company id saved in preferences, which is empty when
                // none was saved.
                intent.putExtra("companyId", SPUtils.getString("sp_user_companyid", ""));
                startActivityForResult(intent, SELECT_DEPT);
                break;
            case R.id.ll_position:
                final UIEditAlertDialog positionDialog = new UIEditAlertDialog(mContext);
                positionDialog.setAlertOkClickListener(new UIEditAlertDialog.alertOkClick() {
                    @Override
                    public void onClick(View v) {
                        // The typed text is read before dismissing; cancel closes the dialog
                        // without touching the label.
                        positionTv.setText(positionDialog.getContent());
                        positionDialog.dismiss();
                    }
                });
                positionDialog.setAlertCanleClickListenerClickListener(new UIEditAlertDialog.alertCancleClick() {
                    @Override
                    public void onClick(View v) {
                        positionDialog.dismiss();
                    }
                });
                positionDialog.show();
                positionDialog.setTitle("职位");
                break;
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Rechecked because this callback can report only some of the requested permissions as
        // granted.
        if (requestCode == TAKE_PHOTO && checkPermissions(mContext, PERMMISSION_CAMERA1)) {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), TAKE_PHOTO);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or camera, or one that returned no Intent, changes nothing.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == SELECT_DEPT) {
            // SelectDeptActivity returns the name under "deptName", not the "departmentName" key
            // that the address tab's picker uses.
            deptTv.setText(data.getStringExtra("deptName"));
        } else if (requestCode == CHOOSE_PHOTO && data.getData() != null) {
            userImage.setImageURI(data.getData());
        } else if (requestCode == TAKE_PHOTO && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
            userImage.setImageBitmap((Bitmap) data.getExtras().get("data"));
        }
    }
}
