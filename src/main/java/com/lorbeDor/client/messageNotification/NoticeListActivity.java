/*
 * Fetches the notices of the kind named by the "type" extra and lists them under the "title"
 * extra, switching between the list, a no-data view and an error view. setupView wires the views
 * and the retry button, then loads. Each load builds a fresh adapter, and a tapped row hands its
 * notice to NotificationContentDetailActivity.
 */
package com.lorbeDor.client.messageNotification;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lorbeDor.client.R;
import com.lorbeDor.client.adapter.OnItemClickListener;
import com.lorbeDor.client.base.BaseActivity;
import com.lorbeDor.client.messageNotification.adapater.SysnoticeListAdapater;
import com.lorbeDor.client.network.bean.notice.SysnoticeResulet;
import com.lorbeDor.client.network.http.NetworkManager;
import com.lorbeDor.client.network.http.NetworklResult;
import com.lorbeDor.client.network.subscribers.ProgressSubscriber;
import com.lorbeDor.client.network.subscribers.SubscriberOnErrorListener;
import com.lorbeDor.client.network.subscribers.SubscriberOnNextListener;
import com.lorbeDor.client.view.CustomToolBar;

import java.util.List;

/**
 * The notices of one kind (extra "type", titled by extra "title"); a row opens the notice.
 */
public class NoticeListActivity extends BaseActivity {

  /**
   * After any load, exactly one of these three views is visible; show sets them together.
   */
  private RecyclerView recyclerView;
  private View nodate;
  private View error;

  @Override protected void setupView() {
    CustomToolBar customToolBar = findViewById(R.id.custom_toolbar);
    customToolBar.setTitle(getIntent().getStringExtra("title"));
    customToolBar.setBackIcon(R.drawable.back);
    customToolBar.setBackOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        finish();
      }
    });
    recyclerView = findViewById(R.id.recy_list);
    nodate = findViewById(R.id.ll_nodata);
    error = findViewById(R.id.ll_error);
    recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    // The retry button repeats the whole request, so a failed or empty load can be tried again
    // without leaving the screen.
    findViewById(R.id.re_flush).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        initList();
      }
    });
    initList();
  }

  private void initList() {
    NetworkManager.getInstance().getSysnotice(new ProgressSubscriber<>(mContext,
        new SubscriberOnNextListener<NetworklResult<List<SysnoticeResulet>>>() {
          @Override public void onNext(NetworklResult<List<SysnoticeResulet>> result) {
            // Only return code 600 counts as success here; any other code, like a transport
            // failure, lands on the error view. An empty result shows the no-data view rather than
            // a blank list.
            if (result.getRetCode() == 600) {
              setlists(result.getData());
              show(result.getData().size() != 0 ? recyclerView : nodate);
            } else {
              show(error);
            }
          }
        }, new SubscriberOnErrorListener() {
      @Override public void OnError(Throwable e) {
        show(error);
      }
    }, true, ""), getIntent().getStringExtra("type"), 1, 100);
  }

  private void setlists(final List<SysnoticeResulet> list) {
    // A new adapter is set on every load, so the click listener below always indexes the list from
    // that same load.
    SysnoticeListAdapater adapater = new SysnoticeListAdapater(mContext, list, R.layout.item_sysnotice);
    adapater.setOnItemClickListener(new OnItemClickListener() {
      @Override public void onItemClick(View view, int position) {
        // The notice object itself travels in the "date" extra, so its class must be Serializable
        // or Parcelable for putExtra to accept it.
        startActivity(new Intent(mContext, NotificationContentDetailActivity.class).putExtra("date", list.get(position)));
      }
    });
    recyclerView.setAdapter(adapater);
  }

  /** Shows one of the list, no-data and error views and hides the other two. */
  private void show(View view) {
    recyclerView.setVisibility(view == recyclerView ? View.VISIBLE : View.GONE);
    nodate.setVisibility(view == nodate ? View.VISIBLE : View.GONE);
    error.setVisibility(view == error ? View.VISIBLE : View.GONE);
  }

  @Override protected int setLayout() {
    return R.layout.activity_notice_list;
  }
}
