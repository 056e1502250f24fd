/*
 * Collects the text and pictures for a new post and publishes them. images backs a three-column
 * grid and keeps an empty-string placeholder as the add cell; addImage leads to a gallery pick or
 * the camera, and onActivityResult swaps the placeholder for the new path. publish checks that
 * there is some content, resets urls and starts uploadNext, which uploads one picture per round
 * trip and calls itself from each success until every picture has a URL. saveInteract then sends
 * the text with those URLs joined by commas. A failed upload stops the chain, and the next publish
 * starts over from the first picture.
 */
package com.lorbeDor.client.dynamic;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.lorbeDor.client.R;
import com.lorbeDor.client.base.BaseActivity;
import com.lorbeDor.client.dialog.PhotoSelectDialog;
import com.lorbeDor.client.dynamic.adapter.PublishImageAdapter;
import com.lorbeDor.client.log.LogUtils;
import com.lorbeDor.client.network.bean.dynamic.HdInteract;
import com.lorbeDor.client.network.http.NetworkManager;
import com.lorbeDor.client.network.http.NetworklResult;
import com.lorbeDor.client.network.subscribers.ProgressSubscriber;
import com.lorbeDor.client.network.subscribers.SubscriberOnErrorListener;
import com.lorbeDor.client.network.subscribers.SubscriberOnNextListener;
import com.lorbeDor.client.utils.FileUtils;
import com.lorbeDor.client.utils.GetImagePath;
import com.lorbeDor.client.view.CustomToolBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Publishing a post: its text and up to nine pictures (taken or picked through PhotoSelectDialog,
 * shown by PublishImageAdapter). "发布" uploads the pictures one after the other, then saves the
 * post with their URLs joined by ",".
 */
public class PublishDynamicActivity extends BaseActivity implements PublishImageAdapter.OnImageClickListener {
    /**
     * Serves both as the camera permission request code and as the camera activity's request code,
     * so onPermissionsGranted and onActivityResult both match on it.
     */
    private static final int TAKE_PHOTO_REQUEST_CODE = 100;
    private static final int CHOOSE_PHOTO_REQUEST_CODE = 200;
    /**
     * Counts list entries including the placeholder: one is appended only while the list has fewer
     * than nine entries, so nine pictures leave none.
     */
    private static final int MAX_IMAGE = 9;

    private EditText contentEt;
    /** Local paths of the pictures; a "" entry is the add placeholder, kept last while there is room. */
    private List<String> images;
    private PublishImageAdapter adapter;
    /**
     * The file the camera writes the current photo to; onActivityResult reads its path back, so it
     * must stay set until the camera returns.
     */
    private File photoFile;
    /** The URLs of the pictures uploaded so far during one publish. */
    private List<String> urls;

    @Override
    protected int setLayout() {
        return R.layout.activity_publish_dynamic;
    }

    @Override
    protected void setupView() {
        CustomToolBar customToolBar = findViewById(R.id.custom_toolbar);
        customToolBar.setBackIcon(R.drawable.back);
        customToolBar.setTitle("发布动态");
        customToolBar.setRightText("发布");
        customToolBar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                publish();
            }
        });
        contentEt = findViewById(R.id.et_content);
        images = new ArrayList<>();
        // Starts with the placeholder alone, which the grid shows as the add cell.
        images.add("");
        adapter = new PublishImageAdapter(mContext, images, R.layout.item_publish_dynamic_image);
        adapter.setOnImageClickListener(this);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // Three columns, so nine pictures fill three rows.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void addImage() {
        PhotoSelectDialog dialog = new PhotoSelectDialog(mContext);
        dialog.setOnClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                dialogInterface.dismiss();
                // The negative button opens the gallery; any other button takes the camera path,
                // asking for the camera permission first when it is not held.
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("image/*");
                    startActivityForResult(intent, CHOOSE_PHOTO_REQUEST_CODE);
                } else if (checkPermissions(mContext, PERMMISSION_CAMERA1)) {
                    openCamera();
                } else {
                    requestPermissions(PublishDynamicActivity.this, "是否申请摄像头权限", TAKE_PHOTO_REQUEST_CODE, PERMMISSION_CAMERA1);
                }
            }
        });
        dialog.show();
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Opens the camera only for the camera request code, and only once the permission is
        // actually held.
        if (requestCode == TAKE_PHOTO_REQUEST_CODE && checkPermissions(mContext, PERMMISSION_CAMERA1)) {
            openCamera();
        }
    }

    private void openCamera() {
        File dir = new File(FileUtils.APP_DIRECTORY);
        // The folder is created if needed, and the photo is named by the current time in
        // milliseconds with a .jpg suffix.
        dir.mkdirs();
        photoFile = new File(dir, System.currentTimeMillis() + ".jpg");
        // The authority is the package name plus ".fileprovider" and must match a provider
        // declared for the app, or getUriForFile throws; the grant flags let the camera app write
        // to this URI.
        Uri uri = FileProvider.getUriForFile(mContext, getPackageName() + ".fileprovider", photoFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, TAKE_PHOTO_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or capture changes nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        String path = null;
        if (requestCode == TAKE_PHOTO_REQUEST_CODE) {
            path = photoFile.getAbsolutePath();
        } else if (requestCode == CHOOSE_PHOTO_REQUEST_CODE && data != null && data.getData() != null) {
            // GetImagePath may return null, and in that case the list is left as it is.
            path = GetImagePath.getPath(mContext, data.getData());
        }
        if (path != null) {
            // Worked example: with eight pictures and the placeholder (nine entries), the
            // placeholder is removed and the ninth picture added; the size is now nine, so no
            // placeholder returns and the add cell disappears.
            images.remove("");
            images.add(path);
            if (images.size() < MAX_IMAGE) {
                images.add("");
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void deleteImage(int position) {
        // Deleting a picture from a full list of nine leaves eight with no placeholder, so one is
        // appended and the add cell returns.
        images.remove(position);
        if (!images.contains("")) {
            images.add("");
        }
        adapter.notifyDataSetChanged();
    }

    private void publish() {
        // Blocks only when the text is blank and the list holds nothing but the placeholder; with
        // nine pictures and no text the size is nine, so publishing goes ahead.
        if (TextUtils.isEmpty(contentEt.getText().toString().trim()) && images.size() == 1 && images.contains("")) {
            toastMessage("请输入内容");
            return;
        }
        // A new list per publish, so a retry after a failed upload sends every picture again.
        urls = new ArrayList<>();
        uploadNext();
    }

    /** Uploads the next picture not yet uploaded; when all are, saves the post. */
    private void uploadNext() {
        // Works on a copy without the placeholder. urls.size() is both the number of finished
        // uploads and the index of the next one: with three pictures it uploads paths 0, 1 and 2
        // in turn, and on the fourth call both sizes are three, so the post is saved. With no
        // pictures it saves at once.
        List<String> paths = new ArrayList<>(images);
        paths.remove("");
        if (urls.size() == paths.size()) {
            saveInteract();
            return;
        }
        File file = new File(paths.get(urls.size()));
        // Each picture goes as a form part named "file" with its own file name; the data string of
        // a successful answer is taken as that picture's URL.
        MultipartBody multipartBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file))
                .build();
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<NetworklResult<String>>() {
            @Override
            public void onNext(NetworklResult<String> result) {
                if (result.getRetCode() == 600) {
                    urls.add(result.getData());
                    uploadNext();
                } else {
                    // A rejected upload stops the chain here without saving the post.
                    toastMessage("上传失败");
                }
            }
        };
        ProgressSubscriber<NetworklResult<String>> subscriber = new ProgressSubscriber(mContext, onNextListener, onError(), true, "上传中");
        NetworkManager.getInstance().uploadFile(subscriber, multipartBody);
    }

    private void saveInteract() {
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<NetworklResult<HdInteract>>() {
            @Override
            public void onNext(NetworklResult<HdInteract> result) {
                if (result.getRetCode() == 600) {
                    toastMessage("发布成功");
                    // The screen closes only after the server accepts the post.
                    finish();
                } else {
                    toastMessage(result.getMessage());
                }
            }
        };
        ProgressSubscriber<NetworklResult<HdInteract>> subscriber = new ProgressSubscriber(mContext, onNextListener, onError(), true, "");
        // With no pictures the join gives an empty string; the text is trimmed as it is sent.
        NetworkManager.getInstance().saveInteract(subscriber, contentEt.getText().toString().trim(), TextUtils.join(",", urls));
    }

    /**
     * Used for the uploads and the save alike, so any request error is logged, shows the same
     * failure message and ends the chain.
     */
    private SubscriberOnErrorListener onError() {
        return new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                LogUtils.e(e.toString());
                toastMessage("发布失败");
            }
        };
    }
}
