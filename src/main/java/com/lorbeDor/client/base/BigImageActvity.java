/*
 * Shows one picture: setupView reads the "url" extra and has GlideUtils load it into the layout's
 * image view.
 */
package com.lorbeDor.client.base;

import android.widget.ImageView;

import com.lorbeDor.client.R;
import com.lorbeDor.client.utils.GlideUtils;

/**
 * One picture, full size: the image at the "url" extra.
 */
public class BigImageActvity extends BaseActivity {

    @Override
    protected int setLayout() {
        return R.layout.activity_big_image;
    }

    @Override
    protected void setupView() {
        ImageView imageView = findViewById(R.id.iv_big_image);
        GlideUtils.loadImageView(mContext, getIntent().getStringExtra("url"), imageView);
    }
}
