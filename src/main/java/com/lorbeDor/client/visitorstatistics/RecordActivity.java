/*
 * Shows the visitor records screen: a toolbar with back, search and date buttons over a four-page
 * ViewPager, with a tab strip of four labels and four indicator views. Tapping a label moves the
 * pager. Scrolling the pager repaints the strip and records the visible page in postion. The date
 * button opens a range picker; on confirm it posts an EvetBusPostDateBean on the default EventBus
 * carrying postion and the chosen times, so each page fragment can react only to its own index, as
 * RecordAdoptFragment does for 1.
 */
package com.lorbeDor.client.visitorstatistics;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorbeDor.client.R;
import com.lorbeDor.client.base.BaseActivity;
import com.lorbeDor.client.view.CustomRightTwoToolBar;
import com.lorbeDor.client.view.DatePickView;
import com.lorbeDor.client.view.DateRangeSelect;
import com.lorbeDor.client.visitorstatistics.adapater.RecordPagerAdapater;
import com.lorbeDor.client.visitorstatistics.bean.EvetBusPostDateBean;

import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class RecordActivity extends BaseActivity {


    @BindView(R.id.tx_all)
    TextView textViewAll;
    @BindView(R.id.tx_about)
    TextView textViewAbout;
    @BindView(R.id.tx_refuse)
    TextView textViewRefuse;
    @BindView(R.id.tx_blacklist)
    TextView textViewBlackList;
    @BindView(R.id.view_1)
    View postion1;
    @BindView(R.id.view_2)
    View postion2;
    @BindView(R.id.view_3)
    View postion3;
    @BindView(R.id.view_4)
    View postion4;
    @BindView(R.id.custom_toolbar)
    CustomRightTwoToolBar customRightTwoToolBar;
    @BindView(R.id.vp_pager)
    ViewPager viewPager;
    ArrayList<Fragment> mFragmentList = new ArrayList<>();


    DatePickView pvTime;
    private boolean isStartTime = true;
    private long startTime = 0, endTime = 0;

    /**
     * Index of the page the tab strip last marked. It is written only in onPageScrolled, starts at
     * 0 for the first page, and tags date-range events.
     */
    private int postion;

    @Override
    protected int setLayout() {
        return R.layout.activity_record;
    }

    @Override
    protected void setupView() {

        customRightTwoToolBar.setBackIcon(R.drawable.back);
        customRightTwoToolBar.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        customRightTwoToolBar.setTitle("访客记录");
        customRightTwoToolBar.setRight1Icon(R.drawable.search);
        customRightTwoToolBar.setRight21Icon(R.drawable.date);
        customRightTwoToolBar.setRight1OnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(VisitorSearchActivity.class);
            }
        });
        customRightTwoToolBar.setRight2OnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new picker is built on each tap of the date icon; the six flags are passed to
                // DateRangeSelect unchanged.
                DateRangeSelect rangeSelect = new DateRangeSelect(mContext, true, true, true, true, true, true);
                rangeSelect.show();
                rangeSelect.setOnClick(new DateRangeSelect.submitClick() {
                    @Override
                    public void conmitClick(int flag, Date startTime, Date endTime) {
                        // Only flag 1 posts an event; any other flag does nothing here.
                        if (flag == 1) {
                            EvetBusPostDateBean postDateBean = new EvetBusPostDateBean();
                            // The current page index travels with the range so subscribers can
                            // filter on it. For example, with the refused tab marked, postion is
                            // 2, and RecordAdoptFragment, which checks for 1, ignores the event.
                            // The times are epoch milliseconds from Date.getTime.
                            postDateBean.setPostoin(postion);
                            postDateBean.setStartTime(startTime.getTime());
                            postDateBean.setEndTime(endTime.getTime());
                            EventBus.getDefault().post(postDateBean);
                        }
                    }
                });
            }
        });

        // The order of this list fixes the page indices: 0 all, 1 adopt, 2 refuse, 3 blacklist.
        // These indices match the cases in click and onPageScrolled and the postion values sent in
        // events, so the four must change together.
        mFragmentList.add(new RecordAllFragment());
        mFragmentList.add(new RecordAdoptFragment());
        mFragmentList.add(new RecordRefuseFragment());
        mFragmentList.add(new RecordBlackListFragment());

        RecordPagerAdapater recordPagerAdapater = new RecordPagerAdapater(getSupportFragmentManager(), mFragmentList);
        viewPager.setAdapter(recordPagerAdapater);
        // All four pages stay: a page taken down would register with EventBus again when rebuilt,
        // and an answer still on its way would reach its unbound views.
        viewPager.setOffscreenPageLimit(3);

        initCLick();

    }

    @OnClick({R.id.tx_all, R.id.tx_about, R.id.tx_refuse, R.id.tx_blacklist})
    public void click(View view) {
        // Each label maps to the index at which its fragment was added above. setCurrentItem
        // scrolls to the page, and onPageScrolled then repaints the strip, so click itself changes
        // no colours.
        switch (view.getId()) {
            case R.id.tx_all:
                viewPager.setCurrentItem(0);
                break;
            case R.id.tx_about:
                viewPager.setCurrentItem(1);
                break;
            case R.id.tx_refuse:
                viewPager.setCurrentItem(2);
                break;
            case R.id.tx_blacklist:
                viewPager.setCurrentItem(3);
                break;
        }
    }

    void initCLick(){
        // setOnPageChangeListener keeps a single listener, so setting another one later would
        // replace this one.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Tab indicator and text colours follow the page being scrolled
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                // position is the page at the left edge of the scroll. Swiping from page 1 to 2
                // keeps tab 1 marked until page 2 fully settles, while swiping back from 2 to 1
                // marks tab 1 as soon as the drag starts.
                switch (position) {
                    case 0:
                        postion1.setVisibility(View.VISIBLE);
                        postion2.setVisibility(View.INVISIBLE);
                        postion3.setVisibility(View.INVISIBLE);
                        postion4.setVisibility(View.INVISIBLE);
                        // textColor8 marks the selected label and color_666666 the other three;
                        // each case sets all four labels and all four indicators so none keeps a
                        // stale state.
                        textViewAll.setTextColor(getResources().getColor(R.color.textColor8));
                        textViewAbout.setTextColor(getResources().getColor(R.color.color_666666));
                        textViewRefuse.setTextColor(getResources().getColor(R.color.color_666666));
                        textViewBlackList.setTextColor(getResources().getColor(R.color.color_666666));
                        // Because postion follows the left-edge page, a date range confirmed in
                        // mid-swipe is tagged with that page.
                        postion = 0;
                        break;
                    case 1:
                        postion1.setVisibility(View.INVISIBLE);
                        postion2.setVisibility(View.VISIBLE);
                        postion3.setVisibility(View.INVISIBLE);
                        postion4.setVisibility(View.INVISIBLE);
                        textViewAll.setTextColor(getResources().getColor(R.color.color_666666));
                        textViewAbout.setTextColor(getResources().getColor(R.color.textColor8));
                        textViewRefuse.setTextColor(getResources().getColor(R.color.color_666666));
                        textViewBlackList.setTextColor(getResources().getColor(R.color.color_666666));
                        postion = 1;
                        break;
                    case 2:
                        postion1.setVisibility(View.INVISIBLE);
                        postion2.setVisibility(View.INVISIBLE);
                        postion3.setVisibility(View.VISIBLE);
                        postion4.setVisibility(View.INVISIBLE);
                        textViewAll.setTextColor(getResources().getColor(R.color.color_666666));
                        textViewAbout.setTextColor(getResources().getColor(R.color.color_666666));
                        textViewRefuse.setTextColor(getResources().getColor(R.color.textColor8));
                        textViewBlackList.setTextColor(getResources().getColor(R.color.color_666666));
                        postion = 2;
                        break;
                    case 3:
                        postion1.setVisibility(View.INVISIBLE);
                        postion2.setVisibility(View.INVISIBLE);
                        postion3.setVisibility(View.INVISIBLE);
                        postion4.setVisibility(View.VISIBLE);
                        textViewAll.setTextColor(getResources().getColor(R.color.color_666666));
                        textViewAbout.setTextColor(getResources().getColor(R.color.color_666666));
                        textViewRefuse.setTextColor(getResources().getColor(R.color.color_666666));
                        textViewBlackList.setTextColor(getResources().getColor(R.color.textColor8));
                        postion = 3;
                        break;

                }
            }

            // Selection and scroll-state callbacks are left empty because all repainting happens
            // in onPageScrolled.
            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

}
