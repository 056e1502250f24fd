/*
 * Shows a swipeable full-screen gallery. The URL array from the intent feeds a PagerAdapter that
 * creates one ImageView per page, loads it through GlideUtils and removes it when the pager drops
 * the page. A page listener and one direct call keep the toolbar title showing the position out of
 * the total.
 */
package com.lorbeDor.client.publicactivity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lorbeDor.client.R;
import com.lorbeDor.client.base.BaseActivity;
import com.lorbeDor.client.utils.GlideUtils;
import com.lorbeDor.client.view.CustomToolBar;

/**
 * Pictures full screen, one a page: the extra "date" holds their URLs and "index" the one shown
 * first. The title tells which one of how many is shown.
 */
public class PicMaxActivity extends BaseActivity {
    private CustomToolBar customToolBar;
    private String[] pictures;

    @Override
    protected int setLayout() {
        return R.layout.activity_pic_max;
    }

    @Override
    protected void setupView() {
        customToolBar = findViewById(R.id.custom_toolbar);
        customToolBar.setBackIcon(R.drawable.back);
        // A missing extra becomes an empty array, so pictures.length and getCount never meet null.
        pictures = getIntent().getStringArrayExtra("date");
        if (pictures == null) {
            pictures = new String[0];
        }
        ViewPager viewPager = findViewById(R.id.vp_pic);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pictures.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page key, so a page matches
                // only its own view.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(mContext);
                GlideUtils.loadImageView(mContext, pictures[position], imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Added before setCurrentItem, so a jump to a non-zero start index also updates the title.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTitle(position);
            }
        });
        int index = getIntent().getIntExtra("index", 0);
        viewPager.setCurrentItem(index, false);
        // Needed because setCurrentItem(0) on a pager already at page 0 selects no new page and
        // fires no listener. getCurrentItem gives the index after the pager has limited it to the
        // pages that exist.
        showTitle(viewPager.getCurrentItem());
    }

    private void showTitle(int position) {
        // Turns the zero-based position into one-based text: position 2 of 5 pictures shows 3/5.
        customToolBar.setTitle((position + 1) + "/" + pictures.length);
    }
}
