/*
 * Shows one post and its comments, loaded by the "id" extra. setupView builds two single-column
 * lists, hooks up the post's like button and the send button, then starts both loads.
 * selectInteract fills the one-item posts list and selectComment replaces comments, each only on
 * return code 600. A successful comment reloads both lists, while a like or unlike reloads only
 * the post. The static likeListener and like carry out the like call without any activity state,
 * so another screen can share them.
 */
package com.lorbeDor.client.dynamic;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.lorbeDor.client.R;
import com.lorbeDor.client.base.BaseActivity;
import com.lorbeDor.client.dynamic.adapter.DynamicCommentListAdapter;
import com.lorbeDor.client.dynamic.adapter.DynamicListAdapter;
import com.lorbeDor.client.log.LogUtils;
import com.lorbeDor.client.network.bean.dynamic.HdCommentPo;
import com.lorbeDor.client.network.bean.dynamic.HdInteractPo;
import com.lorbeDor.client.network.http.NetworkManager;
import com.lorbeDor.client.network.http.NetworklResult;
import com.lorbeDor.client.network.subscribers.ProgressSubscriber;
import com.lorbeDor.client.network.subscribers.SubscriberOnErrorListener;
import com.lorbeDor.client.network.subscribers.SubscriberOnNextListener;
import com.lorbeDor.client.user.UserInfoManager;
import com.lorbeDor.client.utils.ToastUtils;
import com.lorbeDor.client.view.CustomToolBar;

import java.util.ArrayList;
import java.util.List;

/**
 * A post's detail (extra "id"): the post as the feed shows it, with its like, then its comments
 * and a box to write one. Sending a comment or a like reads the post and its comments again.
 */
public class DynamicDetailActivity extends BaseActivity {
    /**
     * Post id from the intent; every request on this screen is keyed by it, so it must be set
     * before selectInteract or selectComment runs.
     */
    private String id;
    private EditText commentEt;
    /**
     * Holds at most one post, the first element of the last successful answer; postAdapter renders
     * this same list object, so it is changed in place and never reassigned.
     */
    private List<HdInteractPo> posts;
    private DynamicListAdapter postAdapter;
    /**
     * Replaced in place on each successful load, because commentAdapter shares this list instance.
     */
    private List<HdCommentPo> comments;
    private DynamicCommentListAdapter commentAdapter;

    @Override
    protected int setLayout() {
        return R.layout.activity_dynamic_detail;
    }

    @Override
    protected void setupView() {
        CustomToolBar customToolBar = findViewById(R.id.custom_toolbar);
        customToolBar.setBackIcon(R.drawable.back);
        customToolBar.setTitle("帖子详情");
        id = getIntent().getStringExtra("id");
        commentEt = findViewById(R.id.et_comment);

        posts = new ArrayList<>();
        postAdapter = new DynamicListAdapter(mContext, posts, R.layout.item_dynamic_list);
        RecyclerView postView = findViewById(R.id.rv_dynamic);
        postView.setLayoutManager(new LinearLayoutManager(mContext));
        postView.setAdapter(postAdapter);
        // The reload here fetches the post alone, so after a like or unlike the comments are not
        // requested again.
        postAdapter.setOnLikeClickListener(likeListener(mContext, new Runnable() {
            @Override
            public void run() {
                selectInteract();
            }
        }));

        comments = new ArrayList<>();
        commentAdapter = new DynamicCommentListAdapter(mContext, comments, R.layout.item_dynamic_comment);
        RecyclerView commentView = findViewById(R.id.rv_comment);
        commentView.setLayoutManager(new LinearLayoutManager(mContext));
        commentView.setAdapter(commentAdapter);

        findViewById(R.id.tv_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveComment();
            }
        });
        // Both loads start only after the adapters hold their lists, so an answer can be shown
        // whenever it arrives; the two requests run independently and may finish in either order.
        selectInteract();
        selectComment();
    }

    /**
     * Shared error handler for this screen's requests: it only logs, so a failed load leaves the
     * lists as they were and shows no message.
     */
    private SubscriberOnErrorListener logError() {
        return new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                LogUtils.e(e.toString());
            }
        };
    }

    private void selectInteract() {
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<NetworklResult<List<HdInteractPo>>>() {
            @Override
            public void onNext(NetworklResult<List<HdInteractPo>> result) {
                // 600 marks success. A successful but empty list means the post is gone: the toast
                // is shown and any post already on screen stays.
                if (result.getRetCode() != 600) {
                    toastMessage(result.getMessage());
                } else if (result.getData().isEmpty()) {
                    toastMessage("该帖子已删除");
                } else {
                    posts.clear();
                    // Only the first returned post is kept, even if the answer carries more.
                    posts.add(result.getData().get(0));
                    postAdapter.notifyDataSetChanged();
                }
            }
        };
        ProgressSubscriber<NetworklResult<List<HdInteractPo>>> subscriber = new ProgressSubscriber(mContext, onNextListener, logError(), false, "");
        NetworkManager.getInstance().selectInteractById(subscriber, id);
    }

    private void selectComment() {
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<NetworklResult<List<HdCommentPo>>>() {
            @Override
            public void onNext(NetworklResult<List<HdCommentPo>> result) {
                // On any code other than 600 the old comments stay and nothing is shown.
                if (result.getRetCode() == 600) {
                    comments.clear();
                    comments.addAll(result.getData());
                    commentAdapter.notifyDataSetChanged();
                }
            }
        };
        ProgressSubscriber<NetworklResult<List<HdCommentPo>>> subscriber = new ProgressSubscriber(mContext, onNextListener, logError(), false, "");
        // Page 1 with size 1000, so a single request asks for up to 1000 comments and no later
        // page is fetched.
        NetworkManager.getInstance().selectComment(subscriber, id, 1, 1000);
    }

    private void saveComment() {
        // Whitespace-only input counts as empty, and nothing is sent.
        String content = commentEt.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            toastMessage("请输入评论内容");
            return;
        }
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<NetworklResult<String>>() {
            @Override
            public void onNext(NetworklResult<String> result) {
                if (result.getRetCode() == 600) {
                    // The box is cleared only after the server accepts the comment, so a rejected
                    // one can be edited and sent again; the post is reloaded along with the
                    // comments.
                    commentEt.setText("");
                    selectInteract();
                    selectComment();
                } else {
                    toastMessage(result.getMessage());
                }
            }
        };
        ProgressSubscriber<NetworklResult<String>> subscriber = new ProgressSubscriber(mContext, onNextListener, logError(), true, "");
        NetworkManager.getInstance().saveComment(subscriber, id, content);
    }

    /** Likes or unlikes the tapped post for the signed-in user, then runs reload. The feed uses it too. */
    public static DynamicListAdapter.OnLikeClickListener likeListener(final Context context, final Runnable reload) {
        return new DynamicListAdapter.OnLikeClickListener() {
            @Override
            public void onLike(int position, String id) {
                like(context, id, true, reload);
            }

            @Override
            public void onUnLike(int position, String id) {
                like(context, id, false, reload);
            }
        };
    }

    /**
     * Static, so it shows messages with ToastUtils rather than the activity's toastMessage. reload
     * runs only when the server returns 600, and errors are only logged.
     */
    private static void like(Context context, String msgId, boolean like, final Runnable reload) {
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<NetworklResult<String>>() {
            @Override
            public void onNext(NetworklResult<String> result) {
                if (result.getRetCode() == 600) {
                    reload.run();
                } else {
                    ToastUtils.showToast(result.getMessage());
                }
            }
        };
        SubscriberOnErrorListener onErrorListener = new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                LogUtils.e(e.toString());
            }
        };
        ProgressSubscriber<NetworklResult<String>> subscriber = new ProgressSubscriber(context, onNextListener, onErrorListener, true, "");
        // The user id is read when the tap happens, so a signed-in user with loaded details is
        // required; the same id is sent for a like and an unlike.
        String userId = UserInfoManager.getUserInfo().getUserDetails().getId();
        // true adds the like through saveLike and false removes it through deleteLike, both with
        // the subscriber built above.
        if (like) {
            NetworkManager.getInstance().saveLike(subscriber, msgId, userId);
        } else {
            NetworkManager.getInstance().deleteLike(subscriber, msgId, userId);
        }
    }
}
