/*
 * Shows the user's meetings in two tabbed lists and a pager. setupView creates the filter panel
 * with showLists as its apply callback, then builds both adapters and sends two independent
 * requests. Each reply replaces its loaded list, myAll or allAll. The user's reply also rebuilds
 * the pager from myAll, unfiltered. Then showLists refilters both loaded lists into myList and
 * allList, which the adapters and item clicks read, and reapplies the current tab. Because the
 * filter works on loaded data, applying or clearing it needs no new request.
 */
package com.lorbeDor.client.mymeeting;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorbeDor.client.R;
import com.lorbeDor.client.adapter.BaseViewHolder;
import com.lorbeDor.client.adapter.OnItemClickListener;
import com.lorbeDor.client.base.BaseActivity;
import com.lorbeDor.client.log.LogUtils;
import com.lorbeDor.client.mymeeting.adapater.ScheduleMeetingAdapater;
import com.lorbeDor.client.network.bean.meeting.MtOrderReviewPo;
import com.lorbeDor.client.network.http.NetworkManager;
import com.lorbeDor.client.network.http.NetworklResult;
import com.lorbeDor.client.network.subscribers.ProgressSubscriber;
import com.lorbeDor.client.network.subscribers.SubscriberOnErrorListener;
import com.lorbeDor.client.network.subscribers.SubscriberOnNextListener;
import com.lorbeDor.client.view.CustomToolBar;
import com.lorbeDor.client.view.WrapContentRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的会议: a pager of the user's coming bookings (a page opens the meeting's detail), the "我的"
 * and "全部" lists of the next 30 days with the filter panel, and the ways to the agenda and to
 * the user's bookings.
 */
public class MyMeetingActivity extends BaseActivity {

    @BindView(R.id.custom_toolbar)
    CustomToolBar customToolBar;

    @BindView(R.id.vp_pager)
    ViewPager viewPager;

    @BindView(R.id.ll_indicator)
    LinearLayout indicatorLL;

    //我的 list
    @BindView(R.id.recy_list)
    WrapContentRecyclerView recyclerView;

    @BindView(R.id.tv_my)
    TextView myMetting;

    @BindView(R.id.v_my)
    View myIndex;

    @BindView(R.id.tv_all)
    TextView allMetting;

    @BindView(R.id.v_all)
    View allIndex;

    @BindView(R.id.tv_nodate)
    TextView no_date;

    //全部 list
    @BindView(R.id.recy_list11)
    RecyclerView recyclerView1;

    @BindView(R.id.tv_lable1)
    TextView lable1;

    @BindView(R.id.tv_lable2)
    TextView lable2;

    @BindView(R.id.tv_lable3)
    TextView lable3;

    @BindView(R.id.tv_lable4)
    TextView lable4;

    @BindView(R.id.tv_startTime)
    TextView statTime1;

    @BindView(R.id.tv_endTime)
    TextView endTime1;

    @BindView(R.id.ll_metting_screen)
    LinearLayout linearLayout;

    private MeetingScreenPanel screenPanel;

    // As loaded, and as the filter leaves them on screen.
    private List<MtOrderReviewPo> myAll = new ArrayList<>();
    private List<MtOrderReviewPo> allAll = new ArrayList<>();
    /**
     * myList and allList are the same objects handed to the adapters in initList. So they are only
     * cleared and refilled, never reassigned.
     */
    private List<MtOrderReviewPo> myList = new ArrayList<>();
    private List<MtOrderReviewPo> allList = new ArrayList<>();

    private ScheduleMeetingAdapater myAdapater;
    private ScheduleMeetingAdapater allAdapater;

    /**
     * Remembers the current tab, so that showLists can keep it after refiltering.
     */
    private boolean showMy = true;

    @Override
    protected int setLayout() {
        return R.layout.activity_my_meeting;
    }

    @Override
    protected void setupView() {
        customToolBar.setBackIcon(R.drawable.back);
        customToolBar.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        customToolBar.setTitle("我的会议");

        // The ok and cancel choices in the panel end in showLists, which refilters both tabs at
        // once.
        screenPanel = new MeetingScreenPanel(mContext, linearLayout, new TextView[]{lable1, lable2, lable3, lable4},
                statTime1, endTime1, new Runnable() {
            @Override
            public void run() {
                showLists();
            }
        });
        // The adapters must exist before any reply arrives, because each reply's showLists
        // notifies them.
        myAdapater = initList(recyclerView, myList);
        allAdapater = initList(recyclerView1, allList);
        // At this point both lists are empty, so no_date shows until data arrives.
        selectTab(true);

        screenPanel.attach(customToolBar);
        screenPanel.loadLabels();
        // Each reply calls showLists, which refilters both tabs. The tab whose request is still
        // pending stays empty until its own reply arrives.
        getMeetings(true);
        getMeetings(false);
    }

    private ScheduleMeetingAdapater initList(RecyclerView list, final List<MtOrderReviewPo> data) {
        ScheduleMeetingAdapater adapater = new ScheduleMeetingAdapater(mContext, data, R.layout.item_my_schedule_meeting);
        adapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes the filtered list this adapter shows, so the card matches
                // the clicked row.
                MeetingUtil.showDetails(mContext, data.get(position));
            }
        });
        list.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        list.setAdapter(adapater);
        return adapater;
    }

    // 我的 comes from the user's bookings, 全部 from the company's schedule.
    private void getMeetings(final boolean mine) {
        SubscriberOnNextListener<NetworklResult<List<MtOrderReviewPo>>> listener = new SubscriberOnNextListener<NetworklResult<List<MtOrderReviewPo>>>() {
            @Override
            public void onNext(NetworklResult<List<MtOrderReviewPo>> result) {
                // A reply without retCode 600 leaves the previous loaded list in place. A 600
                // reply with null data empties it.
                if (result.getRetCode() == 600) {
                    List<MtOrderReviewPo> loaded = mine ? myAll : allAll;
                    loaded.clear();
                    if (result.getData() != null) {
                        loaded.addAll(result.getData());
                    }
                    if (mine) {
                        // Only the user's own bookings rebuild the pager, and the filter never
                        // applies to the pages.
                        setPages();
                    }
                    showLists();
                }
            }
        };
        SubscriberOnErrorListener errorListener = new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                LogUtils.e(e.toString());
            }
        };
        ProgressSubscriber<NetworklResult<List<MtOrderReviewPo>>> subscriber = new ProgressSubscriber<>(mContext, listener, errorListener, true, "");
        // The window runs from today's local midnight to midnight 30 days on.
        long startTime = MeetingUtil.today(0);
        long endTime = MeetingUtil.today(30);
        if (mine) {
            // Both endpoints get 1 and 1000 along with the same window.
            NetworkManager.getInstance().myMtOrderReview(subscriber, 1, 1000, startTime, endTime);
        } else {
            NetworkManager.getInstance().meetingSchedule(subscriber, 1, 1000, startTime, endTime);
        }
    }

    private void showLists() {
        myList.clear();
        myList.addAll(screenPanel.filter(myAll));
        allList.clear();
        allList.addAll(screenPanel.filter(allAll));
        myAdapater.notifyDataSetChanged();
        allAdapater.notifyDataSetChanged();
        // Reapplies the tab so the empty state follows the new filter. For example, a filter that
        // leaves 全部 empty while it is shown brings up no_date.
        selectTab(showMy);
    }

    private void selectTab(boolean my) {
        showMy = my;
        myMetting.setSelected(my);
        allMetting.setSelected(!my);
        myIndex.setVisibility(my ? View.VISIBLE : View.INVISIBLE);
        allIndex.setVisibility(my ? View.INVISIBLE : View.VISIBLE);
        // Only the shown tab's list decides the empty state. When that list is empty, both lists
        // are hidden.
        boolean empty = (my ? myList : allList).isEmpty();
        recyclerView.setVisibility(my && !empty ? View.VISIBLE : View.GONE);
        recyclerView1.setVisibility(!my && !empty ? View.VISIBLE : View.GONE);
        no_date.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    // One page per booking of the user's that is not finished, with one dot each.
    private void setPages() {
        final List<MtOrderReviewPo> pages = new ArrayList<>();
        for (MtOrderReviewPo item : myAll) {
            // Every booking whose reviewStatus is not "3" (已结束 in MeetingUtil.statusText) gets a
            // page, including unknown statuses.
            if (!"3".equals(item.getReviewStatus())) {
                pages.add(item);
            }
        }
        // The old listener and dots go first. Otherwise each reload of the user's bookings would
        // stack another listener and a duplicate set of dots.
        viewPager.clearOnPageChangeListeners();
        indicatorLL.removeAllViews();
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                final MtOrderReviewPo item = pages.get(position);
                View page = LayoutInflater.from(mContext).inflate(R.layout.item_my_schedule_meeting, container, false);
                // The page is bound through the list adapter's convert on the same row layout, so
                // a page looks like a 我的 row.
                myAdapater.convert(new BaseViewHolder(page), item);
                page.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, ConferenceNameActivity.class);
                        // ConferenceNameActivity reads this extra to fetch the meeting's detail.
                        intent.putExtra("onceId", item.getOnceId());
                        startActivity(intent);
                    }
                });
                // The page adds itself to the container and serves as its own key.
                // isViewFromObject compares that key by identity, and destroyItem removes it.
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // The indicator is given the dot container and the page count.
        viewPager.addOnPageChangeListener(new MyMeetingPageIndicator(mContext, indicatorLL, pages.size()));
    }

    @OnClick({R.id.tv_my, R.id.tv_all, R.id.btn_Agenda, R.id.tv_Reserve, R.id.btn_reserveroom})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_my:
                selectTab(true);
                break;
            case R.id.tv_all:
                selectTab(false);
                break;
            case R.id.btn_Agenda:
                startActivity(AgendaActivity.class);
                break;
            case R.id.tv_Reserve:
                startActivity(MyReserveActivity.class);
                break;
            default:
                // btn_reserveroom: booking a room is not part of this app, so the layout hides it.
                break;
        }
    }

    @OnClick({R.id.tv_lable1, R.id.tv_lable2, R.id.tv_lable3, R.id.tv_lable4, R.id.tv_startTime,
            R.id.tv_endTime, R.id.tv_ok, R.id.tv_cancle, R.id.ll_dis})
    public void click(View view) {
        // All of these views go to the panel. There, the four labels fall to the default branch,
        // which toggles their selection.
        screenPanel.click(view);
    }
}
