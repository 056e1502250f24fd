/*
 * Collects a person's name, phone, cause, floor, organisation, pass duration and one photo, then
 * sends them to the server as a visitor. The photo is taken with the camera or picked from the
 * gallery, compressed, and uploaded on its own. The value the server returns is kept in
 * imageResults, and saving sends the first of those values together with the form fields. images
 * and imageResults are parallel lists that the adapter callbacks, activity results and upload
 * listeners all edit, and they must change together. When an FcVisitor arrives in the intent, the
 * form and both lists are filled from it, so its stored photo can be saved again without a new
 * upload.
 */
package com.lorbeDor.client.visitorstatistics;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorbeDor.client.R;
import com.lorbeDor.client.base.BaseActivity;
import com.lorbeDor.client.dynamic.adapter.PublishImageAdapter;
import com.lorbeDor.client.log.LogUtils;
import com.lorbeDor.client.network.bean.bat.FcVisitor;
import com.lorbeDor.client.network.http.NetworkManager;
import com.lorbeDor.client.network.http.NetworklResult;
import com.lorbeDor.client.network.subscribers.ProgressSubscriber;
import com.lorbeDor.client.network.subscribers.SubscriberOnErrorListener;
import com.lorbeDor.client.network.subscribers.SubscriberOnNextListener;
import com.lorbeDor.client.utils.FileUtils;
import com.lorbeDor.client.utils.GetImagePath;
import com.lorbeDor.client.utils.ToastUtils;
import com.lorbeDor.client.utils.VerificationUtil;
import com.lorbeDor.client.view.BottomDialog;
import com.lorbeDor.client.view.CustomToolBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 *
 * 添加放行人员
 * */
public class AddPassActivity extends BaseActivity implements PublishImageAdapter.OnImageClickListener, BottomDialog.OnBottomMenuItemClickListener{

    /**
     * Shared by the camera permission request and the capture activity, so onPermissionsGranted
     * and onActivityResult both switch on this same code.
     */
    private  static  final int TAKE_PHOTO_REQUEST_CODE = 100;
    private  static  final int CHOOSE_PHOTO_REQUEST_CODE = 200;

    @BindView(R.id.custom_toolbar)
    CustomToolBar customToolBar;
    @BindView(R.id.et_name)
    EditText nameEt;
    @BindView(R.id.et_phone)
    EditText phoneEt;
    @BindView(R.id.et_cause)
    EditText causeEt;
    @BindView(R.id.et_floor)
    EditText floorEt;
    @BindView(R.id.et_org)
    EditText orgEt;
    @BindView(R.id.cb_short)
    CheckBox shortCb;
    @BindView(R.id.cb_long)
    CheckBox longCb;
    @BindView(R.id.et_time)
    EditText timeEt;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    private final String IMAGE_TYPE = "image/*";

    /**
     * Target of the next camera capture. initHeadIconFile replaces it with a new timestamped name,
     * and onActivityResult reads it after the camera returns.
     */
    private   File file=null;


    /**
     * Handed to the camera as EXTRA_OUTPUT; it is a file Uri or a FileProvider Uri depending on
     * the API level.
     */
    private  Uri imageUri;

    private  String fileName;





    @Override
    protected int setLayout() {
        return R.layout.activity_add_pass;
    }

    /**
     * Only one photo is allowed. Once one path is in images, size is no longer below MAX_IMAGE, so
     * no empty add slot is put back.
     */
    private static final int MAX_IMAGE = 1;

    private PublishImageAdapter adapter;

    /**
     * Local paths shown in the grid. An empty-string entry marks the free add slot; it is removed
     * before a photo is added and restored when fewer than MAX_IMAGE photos remain.
     */
    private List<String> images;



    /**
     * Server values returned by uploads, index-aligned with images. Entry 0 is what saveVisitor
     * sends as the photo, and an empty list blocks saving.
     */
    private  List<String> imageResults;

    /**
     * Read from the "fcVisitor" extra; null when the screen starts with an empty form.
     */
    private FcVisitor fcVisitor;

    @Override
    protected void setupView() {
        customToolBar.setTitle("添加人员");
        customToolBar.setBackIcon(R.drawable.back);
        customToolBar.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // initAdapter must run before the prefill below, because the prefill writes into images,
        // imageResults and adapter.
        initAdapter();
        fcVisitor = (FcVisitor) getIntent().getSerializableExtra("fcVisitor");


        if(fcVisitor != null){
            nameEt.setText(fcVisitor.getName());
            phoneEt.setText(fcVisitor.getPhone());
            causeEt.setText(fcVisitor.getCause());
            floorEt.setText(fcVisitor.getFloor());
            orgEt.setText(fcVisitor.getOrgName());
            long startTime = fcVisitor.getStartTime();
            long endTime = fcVisitor.getEndTime();
            // Gives the duration in whole hours, truncated: a pass from 09:00 to 17:30 yields 8.
            // Anything above 87600 hours (ten years) is shown as long-term. A 20-year pass saved
            // by this screen gives 175200 hours and lands there, with the hour field left empty.
            long time = (endTime - startTime) / (3600 * 1000);
            if (time > 87600){
                timeEt.setText("");
                longCb.setChecked(true);
                shortCb.setChecked(false);
            }
            else {
                longCb.setChecked(false);
                shortCb.setChecked(true);
                timeEt.setText(time+"");
            }

            // The stored photo goes into both lists at index 0, so it counts as already uploaded
            // and tv_ok can save without a new upload. With MAX_IMAGE 1, no add slot follows it.
            images.remove("");
            images.add(fcVisitor.getPhoto());
            if (images.size() < MAX_IMAGE){
                images.add("");
            }
            adapter.notifyDataSetChanged();

            imageResults.add(fcVisitor.getPhoto());
            adapter.notifyDataSetChanged();

        }

        // The photo file lives under FileUtils.APP_DIRECTORY, so its path is prepared only once
        // storage permission is held. Otherwise, a later grant with code 101 prepares it in
        // onPermissionsGranted.
        if (!checkPermissions(mContext,PERMMISSION_WRITE_EXTERNAL_STORAGE)){
            requestPermissions(this,"是否申请读取SD卡权限",101,PERMMISSION_WRITE_EXTERNAL_STORAGE);
        }else {
            initHeadIconFile();
        }
        bottomDialog = new BottomDialog(this, R.layout.dialog_bottom_layout, new int[]{
                R.id.tv_take_photo,R.id.tv_select_photo,R.id.tv_cancel});
        bottomDialog.setOnBottomMenuItemClickListener(this);
        // The two boxes are kept exclusive: unticking one ticks the other. Switching to long-term
        // also clears the hour field, which the long-term branch of tv_ok never reads.
        shortCb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckBox checkBox  = (CheckBox) view;
                if (checkBox.isChecked()){
                    longCb.setChecked(false);
                }else {
                    longCb.setChecked(true);
                    timeEt.setText("");
                }

            }
        });
        longCb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckBox checkBox  = (CheckBox) view;
                if (checkBox.isChecked()){
                    shortCb.setChecked(false);
                }else {
                    shortCb.setChecked(true);
                }
            }
        });
    }

    /**
     * Creates the app directory if it is missing and points file at a new millisecond-timestamp
     * .jpg inside it. The file itself is not created here; the camera writes it.
     */
    private void  initHeadIconFile(){
        fileName = System.currentTimeMillis() +".jpg";
        file =  new File(FileUtils.APP_DIRECTORY );
        if (!file.exists()){
            file.mkdirs();
        }
        file = new File(file,fileName);
    }

    /**
     * Sets up a three-column grid that starts with only the empty add slot. This activity is
     * registered as the adapter's image listener.
     */
    private  void initAdapter(){
        images = new ArrayList<>();
        images.add("");
        imageResults = new ArrayList<>();
        adapter = new PublishImageAdapter(mContext,images,R.layout.item_publish_dynamic_image);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext,3);
        adapter.setOnImageClickListener(this);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
    }



    /**
     * Code 100 follows the camera request from the bottom dialog, so a grant opens the camera
     * straight away. Code 101 follows the storage request in setupView. The base class is called
     * after either case.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        switch (requestCode){
            case TAKE_PHOTO_REQUEST_CODE:
                openCamera();
                break;
            case 101:
                initHeadIconFile();
                break;
                default:
        }
        super.onPermissionsGranted(requestCode, perms);
    }

    /**
     * Prepares a fresh file on each call, so a retake writes to a new path. Nothing happens when
     * external storage is not mounted.
     */
    private  void openCamera(){
        initHeadIconFile();
        String state = android.os.Environment.getExternalStorageState();
        if(state.equals(android.os.Environment.MEDIA_MOUNTED)){
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M){
                imageUri = Uri.fromFile(file);
            }else {
                imageUri = FileProvider.getUriForFile(this,mContext.getPackageName()+".fileprovider",file);
            }
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT,imageUri);
            startActivityForResult(intent,TAKE_PHOTO_REQUEST_CODE);

        }
    }

    /**
     * Lets any app handling ACTION_GET_CONTENT return an image. The chosen content Uri comes back
     * in onActivityResult with code 200. Nothing happens when storage is not mounted.
     */
    private void choosePhoto(){
        String state = android.os.Environment.getExternalStorageState();
        if(state.equals(android.os.Environment.MEDIA_MOUNTED)){
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType(IMAGE_TYPE);
            startActivityForResult(intent,CHOOSE_PHOTO_REQUEST_CODE);
        }
    }


    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        super.onPermissionsDenied(requestCode, perms);
    }

    @Override
    public void addImage() {
        bottomDialog.show();
    }

    @Override
    public void deleteImage(int position) {
        images.remove(position);
        if (position < imageResults.size()){
            imageResults.remove(position);
        }
        if (images.size() < MAX_IMAGE && !images.contains("")){
            images.add("");
        }
        adapter.notifyDataSetChanged();
    }


    private BottomDialog bottomDialog;

    @Override
    public void onBottomMenuItemClick(BottomDialog dialog, View menuItemView) {
        // Taking a photo needs the camera permission first; when it is missing, the request uses
        // TAKE_PHOTO_REQUEST_CODE so that a grant opens the camera. Picking from the gallery is
        // not checked here, and the cancel item does nothing in this method.
        switch (menuItemView.getId()){
            case R.id.tv_take_photo:
                if (!checkPermissions(mContext,PERMMISSION_CAMERA1)){
                    requestPermissions(this,"是否申请摄像头权限",TAKE_PHOTO_REQUEST_CODE,PERMMISSION_CAMERA1);
                }else {
                    openCamera();
                }
                break;
            case R.id.tv_select_photo:
                choosePhoto();
                break;
            case R.id.tv_cancel:
               break;
        }
    }

    @OnClick({R.id.tv_ok, R.id.tv_cancel})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_ok:
                String name = nameEt.getText().toString();
                String phone = phoneEt.getText().toString();
                String cause = causeEt.getText().toString();
                String floor = floorEt.getText().toString();
                String orgName = orgEt.getText().toString();
                String time = timeEt.getText().toString();
                if (TextUtils.isEmpty(name)){
                    ToastUtils.showToast("请输入姓名");
                    return;
                }
                if (containsEmoji(name)){
                    ToastUtils.showToast("不支持输入表情");
                    return;
                }
                if (compileExChar(name)){
                    ToastUtils.showToast("不支持非法字符");
                    return;
                }
                if (TextUtils.isEmpty(phone)){
                    ToastUtils.showToast("请输入联系电话");
                    return;
                }

                if (!VerificationUtil.isMobilePhoneNumber(phone)){
                    ToastUtils.showToast("请输入正确的手机号");
                    return;
                }

                if (TextUtils.isEmpty(cause)){
                    ToastUtils.showToast("请输入来访原因");
                    return;
                }
                if (containsEmoji(cause)){
                    ToastUtils.showToast("不支持输入表情");
                    return;
                }
                if (compileExChar(cause)){
                    ToastUtils.showToast("不支持非法字符");
                    return;
                }

                if(containsEmoji(floor)){
                    ToastUtils.showToast("不支持输入表情");
                    return;
                }
                if (compileExChar(floor)){
                    ToastUtils.showToast("不支持非法字符");
                    return;
                }
                if(containsEmoji(orgName)){
                    ToastUtils.showToast("不支持输入表情");
                    return;
                }
                if (compileExChar(orgName)){
                    ToastUtils.showToast("不支持非法字符");
                    return;
                }

                if (TextUtils.isEmpty(time) && !longCb.isChecked()){
                    ToastUtils.showToast("请输入放行时长");
                    return;
                }
                if (imageResults.size() == 0){
                    ToastUtils.showToast("请输入人员照片");
                    return;
                }
                // 获取当前时间
                long nowTime = System.currentTimeMillis();
                // If neither box is ticked, endTime stays equal to nowTime. The 20-year span
                // starts from 20L so the product, 630,720,000,000 ms, is computed as a long; in
                // int arithmetic it would overflow.
                long endTime = nowTime;
                if (shortCb.isChecked()){
                    // Converts hours to milliseconds in long arithmetic: 8 hours gives 8 × 3600 ×
                    // 1000 = 28,800,000 ms after now.
                    endTime = nowTime + Integer.valueOf(time) * 3600L * 1000;
                }else if (longCb.isChecked()){
                    // 长期放行：20年
                    endTime = nowTime + 20L * 365 * 24 * 3600 * 1000;
                }

                // Only the first server value is sent, matching the one-photo limit. startTime is
                // the moment of saving, not a value from the form.
                saveVisitor(name,phone,cause,floor,orgName,nowTime,endTime,imageResults.get(0));

                break;
            case R.id.tv_cancel:
                this.finish();
                break;

        }
    }

    /**
     * @param str 待验证的字符串
     * 验证是否含有非法字符。
     * @return true含有非法字符，false不含非法字符。
     */
    private boolean compileExChar(String str){
        // find() succeeds on the first character from this set anywhere in the string, covering
        // ASCII and full-width punctuation. An empty string has no match and passes, which lets
        // the optional fields be left blank.
        String limitEx = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
        Pattern p = Pattern.compile(limitEx);
        Matcher m = p.matcher(str);
        return m.find();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Both branches replace the add slot with the new local path and refresh the grid at once.
        // They then start compression, whose success triggers the upload, so the server value
        // arrives later than the thumbnail.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case TAKE_PHOTO_REQUEST_CODE:
                if (resultCode == RESULT_OK){
                    images.remove("");
                    // file is the target prepared by openCamera; the camera wrote the photo to it.
                    images.add(file.getAbsolutePath());
                    if (images.size() < MAX_IMAGE){
                        images.add("");
                    }
                    adapter.notifyDataSetChanged();
                    compgress(file);

                }
                break;
            case CHOOSE_PHOTO_REQUEST_CODE:
                if (resultCode == RESULT_OK){
                    Uri uri = data.getData();
                    if (uri != null){
                        // Turns the content Uri into a file path so the image can be shown in the
                        // grid and compressed.
                        String imagePath = GetImagePath.getPath(this,uri);
                        images.remove("");
                        images.add(imagePath);
                        if (images.size() < MAX_IMAGE){
                            images.add("");
                        }
                        adapter.notifyDataSetChanged();
                        compgress(new File(imagePath));
                    }
                }
                break;

        }
    }

    /**
     * Luban writes into the source file's own directory. The filter returns false for empty paths
     * and names ending in .gif, which excludes them from compression, and ignoreBy(100) sets the
     * size threshold below which files pass through. Whatever file comes out of onSuccess goes to
     * uploadFile.
     */
    private void compgress(File file){
        Luban.with(this).load(file).ignoreBy(100).setTargetDir(file.getParent()).filter(new CompressionPredicate() {
            @Override
            public boolean apply(String path) {
                return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
            }
        }).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
                // 压缩开始前调用
            }

            @Override
            public void onSuccess(File compressionFile) {
                // 压缩成功后调用，返回压缩后的图片文件
                uploadFile(compressionFile);
            }

            @Override
            public void onError(Throwable e) {
                // 当压缩过程出现问题时调用
                // The photo comes off the grid, as after a failed upload, so it is not shown unsent.
                ToastUtils.showToast("上传失败");
                // Index 0 is the single photo that MAX_IMAGE allows, so the grid falls back to the
                // add slot.
                deleteImage(0);
            }
        }).launch();
    }

    /**
     * Sends the file as the multipart form field "file". A retCode of 600 counts as success, and
     * the returned data becomes the photo's server value in imageResults.
     */
    private void  uploadFile(File file){
        MultipartBody multipartBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file",file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"),file))
                .build();
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<NetworklResult<String>>(){
            @Override
            public void onNext(NetworklResult<String> result) {
                // The compressed copy is deleted on both the success and the error path. An image
                // left as it was is the shown original, the user's own file, and stays.
                if (!images.contains(file.getAbsolutePath())){
                    FileUtils.deleteFile(file);
                }
                // On any other code, the photo at index 0, the only one, is dropped from both
                // lists and the add slot is restored, so the user must pick again.
                if (result.getRetCode() == 600){
                    imageResults.add(result.getData());
                }else {
                    ToastUtils.showToast("上传失败");
                    // 删除失败的
                    images.remove(0);
                    if (imageResults.size() > 0){
                        imageResults.remove(0);
                    }

                    if (images.size() < MAX_IMAGE && !images.contains("")){
                        images.add("");
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        };

        SubscriberOnErrorListener onErrorListener = new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                // A transport error only removes the compressed copy and logs the error; both
                // lists are left as they are.
                if (!images.contains(file.getAbsolutePath())){
                    FileUtils.deleteFile(file);
                }
                LogUtils.e(e.toString());
            }
        };
        ProgressSubscriber<NetworklResult<String>> subscriber = new ProgressSubscriber<>(mContext,onNextListener,onErrorListener,true,"上传中");
        NetworkManager.getInstance().uploadFile(subscriber,multipartBody);
    }

    /**
     * Sends the form with start and end times in epoch milliseconds. Code 600 shows a toast and
     * closes the screen. Code 608 reports that the photo was not accepted as a face and keeps the
     * screen open so another photo can be chosen. This listener does nothing for other codes.
     */
    private void saveVisitor(String name, String phone, String cause, String floor, String orgName, long startTime, long endTime, String photo){
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<NetworklResult<String>>(){
            @Override
            public void onNext(NetworklResult<String> result) {
                if (result.getRetCode() == 600){
                    ToastUtils.showToast("上传成功");
                    AddPassActivity.this.finish();
                }else if (result.getRetCode() == 608) {
                    ToastUtils.showToast("照片不是人脸照片");
                }
            }
        };

        SubscriberOnErrorListener onErrorListener = new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                LogUtils.e(e.toString());
            }
        };
        ProgressSubscriber<NetworklResult<String>> subscriber = new ProgressSubscriber<>(mContext,onNextListener,onErrorListener,true,"");
        NetworkManager.getInstance().saveVisitor(subscriber,name,phone,cause,floor,orgName,startTime,endTime,photo);
    }


}
