/*
 * Shows the company's posts from searchInteract in a RecyclerView and reloads them on every
 * onResume, on the keyboard's search action and through the like listener's callback. setupView
 * wires the toolbar's publish button and the search box, creates the shared list and adapter, and
 * sets the row and like handlers; it starts no load itself. selectInteract reads the search box
 * and sends the request. On success it replaces the list contents in place, then notifies the
 * adapter.
 */
package com.lorbeDor.client.main;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.lorbeDor.client.R;
import com.lorbeDor.client.adapter.OnItemClickListener;
import com.lorbeDor.client.base.BaseFragment;
import com.lorbeDor.client.dynamic.DynamicDetailActivity;
import com.lorbeDor.client.dynamic.PublishDynamicActivity;
import com.lorbeDor.client.dynamic.adapter.DynamicListAdapter;
import com.lorbeDor.client.log.LogUtils;
import com.lorbeDor.client.network.bean.dynamic.HdInteractPo;
import com.lorbeDor.client.network.http.NetworkManager;
import com.lorbeDor.client.network.http.NetworklResult;
import com.lorbeDor.client.network.subscribers.ProgressSubscriber;
import com.lorbeDor.client.network.subscribers.SubscriberOnErrorListener;
import com.lorbeDor.client.network.subscribers.SubscriberOnNextListener;
import com.lorbeDor.client.view.CustomToolBar;

import java.util.ArrayList;
import java.util.List;

/**
 * The posts tab (tag "dynamic"): the current company's posts, newest first, searched by their
 * text. A post opens its detail, the like icon likes or unlikes it (as in the detail), and "发布" opens the publish
 * screen. The feed is read again each time the tab comes back.
 */
public class DynamicFragment extends BaseFragment {
    @BindView(R.id.custom_toolbar)
    CustomToolBar customToolBar;
    @BindView(R.id.et_search)
    EditText searchEt;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Created in setupView and shared with the adapter and the row click handler, so a clicked
     * position indexes the rows on screen.
     */
    private List<HdInteractPo> list;
    private DynamicListAdapter adapter;

    @Override
    protected int setLayout() {
        return R.layout.fragment_dynamic;
    }

    @Override
    protected void setupView() {
        customToolBar.setTitle("动态");
        customToolBar.setRightText("发布");
        customToolBar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(PublishDynamicActivity.class);
            }
        });
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the IME search action runs a query and is consumed; other editor actions
                // return false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    selectInteract();
                    return true;
                }
                return false;
            }
        });
        // The list must exist before the adapter and the handlers that index it are set.
        list = new ArrayList<>();
        adapter = new DynamicListAdapter(mContext, list, R.layout.item_dynamic_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, DynamicDetailActivity.class);
                intent.putExtra("id", list.get(position).getId());
                startActivity(intent);
            }
        });
        // The like handling is shared with the detail screen; the Runnable given to it reloads
        // this feed.
        adapter.setOnLikeClickListener(DynamicDetailActivity.likeListener(mContext, new Runnable() {
            @Override
            public void run() {
                selectInteract();
            }
        }));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here brings in posts published or liked on other screens when the tab comes
        // back.
        selectInteract();
    }

    /** The feed, or the posts whose text holds the search box's text when it is not empty. */
    private void selectInteract() {
        // Trimmed so that blank input counts as none: "  news  " is sent as "news", while "   "
        // becomes empty and is sent as null.
        String content = searchEt.getText().toString().trim();
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<NetworklResult<List<HdInteractPo>>>() {
            @Override
            public void onNext(NetworklResult<List<HdInteractPo>> result) {
                // A code other than 600 keeps the old rows and shows the server's message.
                if (result.getRetCode() == 600) {
                    list.clear();
                    list.addAll(result.getData());
                    adapter.notifyDataSetChanged();
                } else {
                    toastMessage(result.getMessage());
                }
            }
        };
        SubscriberOnErrorListener onErrorListener = new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                // Failures are only logged and leave the current rows in place.
                LogUtils.e(e.toString());
            }
        };
        ProgressSubscriber<NetworklResult<List<HdInteractPo>>> subscriber = new ProgressSubscriber(mContext, onNextListener, onErrorListener, false, "");
        NetworkManager.getInstance().searchInteract(subscriber, TextUtils.isEmpty(content) ? null : content, 1, 1000);
    }
}
