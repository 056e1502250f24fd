/*
 * Builds one dot per page inside a given LinearLayout and restyles the dots whenever the ViewPager
 * reports a new page. The current page's dot gets the selected drawable and an x23 by x10 size.
 * Every other dot gets the unselected drawable and an x10 square, and each dot has x3 margins on
 * both sides. The constructor fills mImgList in page order, and onPageSelected relies on it
 * holding exactly mPageCount entries.
 */
package com.lorbeDor.client.mymeeting;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lorbeDor.client.R;
import com.lorbeDor.client.utils.DimenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的会议页面指示器
 */

public class MyMeetingPageIndicator implements ViewPager.OnPageChangeListener {

    private Context context;  //上下文
    private List<ImageView> mImgList;  //小图片集合
    private int img_select;   //选中状态的小图片
    private int img_unSelect;  //未选中状态的小图片
    private int mPageCount; //分页总页数

    /**
     * Adds pageCount dots to layout with dot 0 selected. A pageCount of 0 or less adds none, and
     * the loop's own return is what ends the constructor.
     */
    public MyMeetingPageIndicator(Context context, LinearLayout layout, int pageCount) {
        this.mPageCount = pageCount;
        this.context = context;
        this.mImgList = new ArrayList<>();
        this.img_select = R.drawable.background_mymeeting_selected;
        this.img_unSelect = R.drawable.background_mymeeting_unselected;
        for (int i = 0; ; i++) {
            if (i >= this.mPageCount)
                return;
            ImageView imageView = new ImageView(context);
            // Width and height are overridden below, so only the x3 margins on
            // each side come from the defaults.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            layoutParams.leftMargin = (int) (DimenUtils.generateSize(this.context, R.dimen.x3));
            layoutParams.rightMargin = (int) (DimenUtils.generateSize(this.context, R.dimen.x3));
            if (i == 0) {
                imageView.setBackgroundResource(this.img_select);
                layoutParams.height = (int) (DimenUtils.generateSize(this.context, R.dimen.x10));
                layoutParams.width = (int) (DimenUtils.generateSize(this.context, R.dimen.x23));
            } else {
                imageView.setBackgroundResource(this.img_unSelect);
                layoutParams.height = (int) (DimenUtils.generateSize(this.context, R.dimen.x10));
                layoutParams.width = (int) (DimenUtils.generateSize(this.context, R.dimen.x10));
            }
            layout.addView(imageView, layoutParams);
            this.mImgList.add(imageView);
        }
    }

    /**
     * Scroll progress and scroll state are ignored; the dots change only when a page becomes
     * selected.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Every dot gets new layout params on each call, so a dot that was wide shrinks back. For
        // example, with 3 pages and position 1, dots 0 and 2 become x10 wide and dot 1 becomes x23
        // wide. A position outside 0 to mPageCount-1 leaves every dot unselected.
        for (int i = 0; i < this.mPageCount; i++) {
            ImageView imageView = this.mImgList.get(i);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            layoutParams.leftMargin = ((int) DimenUtils.generateSize(this.context, R.dimen.x3));
            layoutParams.rightMargin = ((int) DimenUtils.generateSize(this.context, R.dimen.x3));
            if (position == i) {
                imageView.setBackgroundResource(this.img_select);
                layoutParams.height = (int) (DimenUtils.generateSize(this.context, R.dimen.x10));
                layoutParams.width = (int) (DimenUtils.generateSize(this.context, R.dimen.x23));
            } else {
                imageView.setBackgroundResource(this.img_unSelect);
                layoutParams.height = (int) (DimenUtils.generateSize(this.context, R.dimen.x10));
                layoutParams.width = (int) (DimenUtils.generateSize(this.context, R.dimen.x10));
            }
            imageView.setLayoutParams(layoutParams);
        }
    }
}
