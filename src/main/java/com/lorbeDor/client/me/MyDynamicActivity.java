/*
 * Lists the signed-in user's own posts and lets the user open, delete, like or unlike them.
 * setupView reads the user id, binds an adapter to the shared list field and calls selectInteract.
 * selectInteract loads the posts and switches among the list, the empty view and the error view.
 * Adapter callbacks lead to deleteInteract, which reloads the whole list on success, and to
 * saveLike and deleteLike, which edit the tapped item's likes in place and redraw. The refresh
 * button reruns selectInteract.
 */
package com.lorbeDor.client.me;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorbeDor.client.R;
import com.lorbeDor.client.adapter.OnItemClickListener;
import com.lorbeDor.client.base.BaseActivity;
import com.lorbeDor.client.dynamic.DynamicDetailActivity;
import com.lorbeDor.client.log.LogUtils;
import com.lorbeDor.client.me.adapater.MyDynamicListAdapter;
import com.lorbeDor.client.network.bean.dynamic.HdInteractPo;
import com.lorbeDor.client.network.bean.dynamic.HdLike;
import com.lorbeDor.client.network.http.NetworkManager;
import com.lorbeDor.client.network.http.NetworklResult;
import com.lorbeDor.client.network.subscribers.ProgressSubscriber;
import com.lorbeDor.client.network.subscribers.SubscriberOnErrorListener;
import com.lorbeDor.client.network.subscribers.SubscriberOnNextListener;
import com.lorbeDor.client.user.UserInfoManager;
import com.lorbeDor.client.view.CustomToolBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:我的动态
 */

public class MyDynamicActivity extends BaseActivity {


    @BindView(R.id.custom_toolbar)
    CustomToolBar customToolBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Shown only when the load returns code 600 with zero items.
     */
    @BindView(R.id.ll_nodata)
    LinearLayout no_date;
    /**
     * Shown when the load fails or returns a code other than 600.
     */
    @BindView(R.id.ll_error)
    LinearLayout error;

    /**
     * Owned by this activity and shared with the adapter. It is cleared and refilled in place,
     * never replaced, so the adapter keeps reading the same object.
     */
    private List<HdInteractPo> list;
    private MyDynamicListAdapter adapter;
    /**
     * Read once in setupView and used by the like and unlike requests and their local updates;
     * selectInteract reads its own copy each time.
     */
    private String userId;

    @Override
    protected void setupView() {
        customToolBar.setTitle("我的帖子");
        customToolBar.setBackIcon(R.drawable.back);
        customToolBar.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        UserInfoManager.getInstance();
        // Set before selectInteract runs, so it is available when a like or unlike is tapped.
        userId = UserInfoManager.getUserInfo().getUserDetails().getId();
        // The adapter must exist before selectInteract, because its response handler fills list
        // and notifies adapter.
        initAdapter();
        selectInteract();
    }

    private void initAdapter() {
        list = new ArrayList<>();
        adapter = new MyDynamicListAdapter(mContext, list, R.layout.item_my_dynamic_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        //点击跳转二级页面
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, DynamicDetailActivity.class);
                // The detail screen receives the tapped post's id under the extra key "id".
                intent.putExtra("id", list.get(position).getId());
                startActivity(intent);
            }
        });
        //删除动态、点赞与取消点赞
        adapter.setOnDeleteDynamicListener(new MyDynamicListAdapter.OnDynamicOperateListener() {
            @Override
            public void deleteDynamic(String msgId) {
                deleteInteract(msgId);
            }

            @Override
            public void onLike(int position, String msgId) {
                saveLike(position, msgId);
            }

            @Override
            public void onUnLike(int position, String msgId) {
                deleteLike(position, msgId);
            }
        });
    }

    /**
     * Reloads the whole list; called at start, after each successful delete and from the refresh
     * button.
     */
    private void selectInteract() {
        UserInfoManager.getInstance();
        String userId = UserInfoManager.getUserInfo().getUserDetails().getId();
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<NetworklResult<List<HdInteractPo>>>() {
            @Override
            public void onNext(NetworklResult<List<HdInteractPo>> result) {
                if (result.getRetCode() == 600) {
                    // With zero items the old contents of list are kept but the RecyclerView is
                    // hidden, so the empty view is all the user sees.
                    if (result.getData().size() == 0) {
                        recyclerView.setVisibility(View.GONE);
                        no_date.setVisibility(View.VISIBLE);
                        error.setVisibility(View.GONE);
                    } else {
                        // Clears and refills the shared list before notifying, so old rows are
                        // never mixed with new ones.
                        list.clear();
                        list.addAll(result.getData());
                        adapter.notifyDataSetChanged();
                        recyclerView.setVisibility(View.VISIBLE);
                        no_date.setVisibility(View.GONE);
                        error.setVisibility(View.GONE);
                    }
                } else {
                    recyclerView.setVisibility(View.GONE);
                    no_date.setVisibility(View.GONE);
                    error.setVisibility(View.VISIBLE);
                }
            }
        };
        // A failed request shows the same error view as a non-600 code.
        SubscriberOnErrorListener onErrorListener = new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                recyclerView.setVisibility(View.GONE);
                no_date.setVisibility(View.GONE);
                error.setVisibility(View.VISIBLE);
            }
        };
        ProgressSubscriber<NetworklResult<List<HdInteractPo>>> progressSubscriber = new ProgressSubscriber(mContext, onNextListener, onErrorListener, false, "");
        // Requests the posts of userId with 1 and 1000 as the last two arguments; the reply
        // replaces the whole list.
        NetworkManager.getInstance().selectMyInteract(progressSubscriber, userId, 1, 1000);
    }

    private void deleteInteract(String msgId) {
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<NetworklResult<String>>() {
            @Override
            public void onNext(NetworklResult<String> result) {
                // On code 600 the list is fetched again rather than the item being removed
                // locally, so row positions match the server's reply.
                if (result.getRetCode() == 600) {
                    toastMessage("删除成功");
                    selectInteract();
                }
            }
        };
        SubscriberOnErrorListener onErrorListener = new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                LogUtils.e(e.toString());
            }
        };
        ProgressSubscriber<NetworklResult<String>> progressSubscriber = new ProgressSubscriber(mContext, onNextListener, onErrorListener, true, "");
        NetworkManager.getInstance().deleteInteract(progressSubscriber, msgId);
    }

    /**
     * position is the row index at tap time; the response handler uses it against list as it is
     * when the reply arrives.
     */
    private void saveLike(final int position, final String msgId) {
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<NetworklResult<String>>() {
            @Override
            public void onNext(NetworklResult<String> result) {
                if (result.getRetCode() == 600) {
                    // Appends a local like record with this user and message id, so the adapter
                    // can show the liked state without reloading.
                    HdLike hdLike = new HdLike();
                    hdLike.setMsgId(msgId);
                    hdLike.setUserId(userId);
                    list.get(position).getLikeUser().add(hdLike);
                    adapter.notifyDataSetChanged();
                }
            }
        };
        SubscriberOnErrorListener onErrorListener = new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                LogUtils.e(e.toString());
            }
        };
        ProgressSubscriber<NetworklResult<String>> progressSubscriber = new ProgressSubscriber(mContext, onNextListener, onErrorListener, true, "");
        NetworkManager.getInstance().saveLike(progressSubscriber, msgId, userId);
    }

    private void deleteLike(final int position, final String msgId) {
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<NetworklResult<String>>() {
            @Override
            public void onNext(NetworklResult<String> result) {
                if (result.getRetCode() == 600) {
                    if (result.getRetCode() == 600) {
                        // Takes the first like whose user id equals userId. If none matches,
                        // hdLike stays the new HdLike created here, and that object is what remove
                        // receives.
                        HdLike hdLike = new HdLike();
                        List<HdLike> likeUser = list.get(position).getLikeUser();
                        for (int i = 0; i < likeUser.size(); i++) {
                            if (likeUser.get(i).getUserId().equals(userId)) {
                                hdLike = likeUser.get(i);
                                break;
                            }
                        }
                        likeUser.remove(hdLike);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        };
        SubscriberOnErrorListener onErrorListener = new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                LogUtils.e(e.toString());
            }
        };
        ProgressSubscriber<NetworklResult<String>> progressSubscriber = new ProgressSubscriber(mContext, onNextListener, onErrorListener, true, "");
        NetworkManager.getInstance().deleteLike(progressSubscriber, msgId, userId);
    }

    /**
     * Reruns the full load when the re_flush view is tapped.
     */
    @OnClick({R.id.re_flush})
    public void click(View view) {
        if (view.getId() == R.id.re_flush) {
            selectInteract();
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_my_dynamic;
    }
}
