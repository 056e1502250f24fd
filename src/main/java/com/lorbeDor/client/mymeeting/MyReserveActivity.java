/*
 * Shows the user's reservations for a time range in a swipeable list and lets a row be cancelled
 * or deleted from its swipe menu. setupView sets a default range that starts at local midnight
 * today, builds the adapter and then loads. The toolbar's date button can replace the range and
 * reload. Every load, cancel and delete goes through NetworkManager with a ProgressSubscriber, and
 * a successful cancel or delete reloads the whole list for the current range. The list field is
 * read by the swipe menu builder and the menu click handler, both indexed by row position.
 */
package com.lorbeDor.client.mymeeting;

import android.graphics.Color;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.lorbeDor.client.R;
import com.lorbeDor.client.base.BaseActivity;
import com.lorbeDor.client.log.LogUtils;
import com.lorbeDor.client.mymeeting.adapater.MyReserveMeetingAdapater;
import com.lorbeDor.client.network.bean.meeting.MtOrderReviewPo;
import com.lorbeDor.client.network.http.NetworkManager;
import com.lorbeDor.client.network.http.NetworklResult;
import com.lorbeDor.client.network.subscribers.ProgressSubscriber;
import com.lorbeDor.client.network.subscribers.SubscriberOnErrorListener;
import com.lorbeDor.client.network.subscribers.SubscriberOnNextListener;
import com.lorbeDor.client.view.CustomToolBar;
import com.lorbeDor.client.view.DateRangeSelect;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 我的预定
 */

public class MyReserveActivity extends BaseActivity {

    //自定义头部
    @BindView(R.id.custom_toolbar)
    CustomToolBar customToolBar;

    //会议列表
    @BindView(R.id.recy_list)
    SwipeRecyclerView agendaList;

    //列表适配器
    private MyReserveMeetingAdapater adapater;

    //开始时间
    private long startTime = 0;

    //结束时间
    private long endTime = 0;

    //会议列表数据
    private List<MtOrderReviewPo> list;

    //无数据布局
    @BindView(R.id.rl_nodata)
    RelativeLayout noDataRl;

    //错误数据布局
    @BindView(R.id.rl_error)
    RelativeLayout errorRl;

    //获取布局
    @Override
    protected int setLayout() {
        // The content layout must contain the four ids that MyReserveActivity_ViewBinding looks
        // up, or binding fails when the screen opens.
        return R.layout.activity_myreserve;
    }

    //配置界面
    @Override
    protected void setupView() {

        //设置返回按钮图标
        customToolBar.setBackIcon(R.drawable.back);
        //设置返回按钮点击事件
        customToolBar.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar's back icon behaves the same as the system back key.
                onBackPressed();
            }
        });

        //设置右边按钮信息
        customToolBar.setRightIcon(R.drawable.date);
        //设置右边按钮点击事件
        customToolBar.setRightOnClickListener(new View.OnClickListener() {
            // A new DateRangeSelect is built on every tap, so nothing from an earlier opening is
            // reused.
            @Override
            public void onClick(View v) {
                //创建日期区间选择器
                DateRangeSelect select = new DateRangeSelect(mContext, true, true, true, true, true, true);
                //显示日期区间选择器
                select.show();
                //设置提交按钮点击事件接口
                select.setOnClick(new DateRangeSelect.submitClick() {
                    @Override
                    //选择器提交按钮点击
                    public void conmitClick(int flag, Date start, Date end) {
                        // Only flag 1 applies the chosen range and reloads. Any other value keeps
                        // the current range and list. The default range set when the screen opens
                        // is local midnight today plus 3 days, 259,200,000 ms. That product is
                        // computed in int, so 25 or more days would overflow before being added to
                        // the long.
                        if (flag == 1) {
                            //获取所选开始日期时间
                            startTime = start.getTime();
                            //获取所选结束日期时间
                            endTime = end.getTime();
                            //根据所选日期时间,获取预定列表
                            getMyMtOrderReview();
                        }
                    }
                });
            }
        });

        //设置头部名称
        customToolBar.setTitle("我的预定");

        //实例化预定列表数据
        list = new ArrayList<>();

        //创建日历
        Calendar calendar = Calendar.getInstance();
        //设置小时
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        //设置分钟
        calendar.set(Calendar.MINUTE, 0);
        //设置秒数
        calendar.set(Calendar.SECOND, 0);
        //设置毫秒数
        calendar.set(Calendar.MILLISECOND, 0);
        //设置开始时间
        startTime = calendar.getTimeInMillis();
        //设置结束时间
        endTime = startTime + 3 * 24 * 60 * 60 * 1000;
        //初始化列表适配器
        initAdapter();
        //根据所选日期时间,获取预定列表
        getMyMtOrderReview();
    }

    //列表适配器
    private void initAdapter() {
        // The adapter receives list before any data arrives, so the first draw is empty. Later
        // loads refill that same list object in place and notify the adapter rather than passing
        // it a new list.
        adapater = new MyReserveMeetingAdapater(mContext, list, R.layout.item_my_reserve_meeting, new Handler());
        //线性布局管理器
        LinearLayoutManager manager = new LinearLayoutManager(mContext, OrientationHelper.VERTICAL, false);
        agendaList.setLayoutManager(manager);
        agendaList.setSwipeMenuCreator(swipeMenuCreator);
        agendaList.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
                menuBridge.closeMenu();
                // Status "1" or "2" cancels by onceId and "3" deletes, matching the item text
                // chosen in swipeMenuCreator; any other status does nothing here.
                String reviewStatus = list.get(adapterPosition).getReviewStatus();
                if (reviewStatus.equals("1") || reviewStatus.equals("2")) {
                    cancelOrder(list.get(adapterPosition).getOnceId());
                }
                else if (reviewStatus.equals("3")) {
                    deletelOrder(list.get(adapterPosition).getOnceId());
                }

            }
        });
        agendaList.setAdapter(adapater);
    }

    //根据所选开始时间和结束时间,获取会议列表
    private void getMyMtOrderReview() {

        //会议列表请求结果监听
        SubscriberOnNextListener<NetworklResult<List<MtOrderReviewPo>>> listener = new SubscriberOnNextListener<NetworklResult<List<MtOrderReviewPo>>>() {
            @Override
            public void onNext(NetworklResult<List<MtOrderReviewPo>> body) {
                // Only result code 600 changes the screen; any other code leaves the old rows and
                // panels as they were. On success list is refilled in place, exactly one of the
                // no-data panel or the list is shown, and the error panel is hidden.
                if (body.getRetCode() == 600) {
                    list.clear();
                    list.addAll(body.getData());
                    adapater.notifyDataSetChanged();
                    if (list.size() == 0) {
                        noDataRl.setVisibility(View.VISIBLE);
                        errorRl.setVisibility(View.GONE);
                        agendaList.setVisibility(View.GONE);
                    } else {
                        noDataRl.setVisibility(View.GONE);
                        errorRl.setVisibility(View.GONE);
                        agendaList.setVisibility(View.VISIBLE);
                    }
                }

            }
        };

        //错误信息监听
        SubscriberOnErrorListener errorListener = new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                // A failure swaps the list for the error panel. list keeps its old rows, and only
                // a later successful load shows the list again.
                LogUtils.e(e.toString());
                noDataRl.setVisibility(View.GONE);
                errorRl.setVisibility(View.VISIBLE);
                agendaList.setVisibility(View.GONE);
            }
        };
        //网络请求回调订阅绑定
        ProgressSubscriber<NetworklResult<List<MtOrderReviewPo>>> mtOrderReviewSubscriber = new ProgressSubscriber<>(mContext, listener, errorListener, true, "");
        //获取我的预定列表
        NetworkManager.getInstance().myMtOrderReview(mtOrderReviewSubscriber, 1, 1000, startTime, endTime);

    }


    //取消订单
    private void cancelOrder(String onceId) {
        SubscriberOnNextListener<NetworklResult<String>> listener = new SubscriberOnNextListener<NetworklResult<String>>() {
            @Override
            public void onNext(NetworklResult<String> body) {
                // A successful cancel reloads with the current startTime and endTime instead of
                // editing list locally, so the row's new status comes from the server.
                if (body.getRetCode() == 600) {
                    getMyMtOrderReview();
                }

            }
        };
        SubscriberOnErrorListener errorListener = new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                // A failed cancel is only logged; the list and its panels stay unchanged.
                LogUtils.e(e.toString());
            }
        };
        ProgressSubscriber<NetworklResult<String>> cancelOrder = new ProgressSubscriber<>(mContext, listener, errorListener, true, "");
        NetworkManager.getInstance().cancelOrder(cancelOrder, onceId);
    }

    //删除订单
    private void deletelOrder(String onceId) {
        SubscriberOnNextListener<NetworklResult<String>> listener = new SubscriberOnNextListener<NetworklResult<String>>() {
            @Override
            public void onNext(NetworklResult<String> body) {
                // Uses the same reload-on-success rule as cancelOrder, here for rows with status
                // "3".
                if (body.getRetCode() == 600) {
                    getMyMtOrderReview();
                }

            }
        };
        SubscriberOnErrorListener errorListener = new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                LogUtils.e(e.toString());
            }
        };
        ProgressSubscriber<NetworklResult<String>> deleteOrder = new ProgressSubscriber<>(mContext, listener, errorListener, true, "");
        NetworkManager.getInstance().deleteOrder(deleteOrder, onceId);

    }

    //创建滑动列表选项菜单
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            // Called once per row with that row's position in list. Status "1" or "2" gets a grey
            // 取消 item and "3" an orange 删除 item. For any other status one item is still added,
            // with white text colour but no text or background set.
            String status = list.get(position).getReviewStatus();
            SwipeMenuItem deleteItem = new SwipeMenuItem(mContext);
            if (status.equals("1") || status.equals("2")) {
                deleteItem.setText("取消");
                deleteItem.setBackgroundColor(Color.parseColor("#CDCDCD"));
            } else if (status.equals("3")) {
                deleteItem.setText("删除");
                deleteItem.setBackgroundColor(Color.parseColor("#FF7634"));
            }
            deleteItem.setTextColor(Color.WHITE);
            // Height y350 and width x100 are read as pixel sizes from dimension resources, so
            // every row's swipe item has the same size whatever its status.
            deleteItem.setHeight(mContext.getResources().getDimensionPixelSize(R.dimen.y350));
            deleteItem.setWidth(mContext.getResources().getDimensionPixelSize(R.dimen.x100));
            rightMenu.addMenuItem(deleteItem);
        }
    };
}
