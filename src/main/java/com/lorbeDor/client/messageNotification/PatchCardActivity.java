/*
 * Shows the patch-card approval screen as a two-page ViewPager, with the list page first and the
 * history page second, and a pair of tabs above it. Tapping a tab jumps the pager to its page, and
 * scrolling the pager recolors the tabs and moves the indicator under the page in view. Both paths
 * therefore keep the tab state in step with the page.
 */
package com.lorbeDor.client.messageNotification;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorbeDor.client.R;
import com.lorbeDor.client.base.BaseActivity;
import com.lorbeDor.client.messageNotification.adapater.EntoryPagerAdapater;
import com.lorbeDor.client.view.CustomToolBar;

import java.util.ArrayList;

public class PatchCardActivity extends BaseActivity {

  @BindView(R.id.custom_toolbar) CustomToolBar customToolBar;
  @BindView(R.id.tv_left) TextView entoryList;
  @BindView(R.id.tv_rights) TextView historyList;
  @BindView(R.id.tv_left_postion) View leftPostion;
  @BindView(R.id.tv_right_postion) View rightPostion;
  @BindView(R.id.vp_pager) ViewPager pager;
  /**
   * Order matters: index 0 is the list page and index 1 the history page, the same indices that
   * click() and the scroll listener use.
   */
  ArrayList<Fragment> mFragmentList = new ArrayList<>();

  @Override protected void setupView() {
    customToolBar.setBackIcon(R.drawable.back);
    customToolBar.setBackOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        finish();
      }
    });
    customToolBar.setTitle("补卡审批");
    mFragmentList.add(new PatchCardListFragment());
    mFragmentList.add(new PatchCardHistoryFragment());
    EntoryPagerAdapater adapater = new EntoryPagerAdapater(getSupportFragmentManager(), mFragmentList);
    pager.setAdapter(adapater);
    initClick();
  }

  private void initClick() {
    pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      // position is the leftmost page currently shown. During a swipe from page 0 to page 1 it stays 0
      // until page 1 fills the screen, so the highlight changes only at the end of that swipe.
      @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Only 0 and 1 are handled, which covers both pages. textColor13 marks the active tab and
        // textColor1 the other, and only one indicator is visible at a time.
        switch (position) {
          case 0:
            entoryList.setTextColor(getResources().getColor(R.color.textColor13));
            historyList.setTextColor(getResources().getColor(R.color.textColor1));
            leftPostion.setVisibility(View.VISIBLE);
            rightPostion.setVisibility(View.GONE);
            break;
          case 1:
            entoryList.setTextColor(getResources().getColor(R.color.textColor1));
            historyList.setTextColor(getResources().getColor(R.color.textColor13));
            leftPostion.setVisibility(View.GONE);
            rightPostion.setVisibility(View.VISIBLE);
            break;
        }
      }

      @Override public void onPageSelected(int position) {

      }

      @Override public void onPageScrollStateChanged(int state) {

      }
    });
  }

  /**
   * PatchCardActivity_ViewBinding calls this for both tab views. setCurrentItem moves the pager to
   * the page, and the scroll callbacks then update the tab colors.
   */
  @OnClick({ R.id.tv_left, R.id.tv_rights }) public void click(View view) {
    switch (view.getId()) {
      case R.id.tv_left:
        pager.setCurrentItem(0);
        break;
      case R.id.tv_rights:
        pager.setCurrentItem(1);
        break;
    }
  }

  @Override protected int setLayout() {
    // Reuses the meeting approval layout, which must supply every id bound above.
    return R.layout.activity_meeting_approval;
  }
}
