/*
 * Loads the patch-card history into a RecyclerView and shows exactly one of three panels: the
 * list, a no-data panel, or an error panel. Setup first calls checkAdmin. Only a return code of
 * 600 with a non-empty list stores the first entry's approver type and triggers the load. Later
 * reloads come from the refresh button or from a PathchCardHistory event on the EventBus, and each
 * reuses the stored type.
 */
package com.lorbeDor.client.messageNotification;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorbeDor.client.EventBean.PathchCardHistory;
import com.lorbeDor.client.R;
import com.lorbeDor.client.base.BaseFragment;
import com.lorbeDor.client.messageNotification.adapater.PatchCardHistoryListAdapater;
import com.lorbeDor.client.network.bean.notice.PatchCardResulet;
import com.lorbeDor.client.network.bean.publicbean.AdminBean;
import com.lorbeDor.client.network.http.NetworkManager;
import com.lorbeDor.client.network.http.NetworklResult;
import com.lorbeDor.client.network.subscribers.ProgressSubscriber;
import com.lorbeDor.client.network.subscribers.SubscriberOnErrorListener;
import com.lorbeDor.client.network.subscribers.SubscriberOnNextListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PatchCardHistoryFragment extends BaseFragment {

  List list = new ArrayList<>();
  @BindView(R.id.recy_list) RecyclerView recyclerView;
  @BindView(R.id.ll_nodata) LinearLayout nodate;
  @BindView(R.id.ll_error) LinearLayout error;
  /**
   * Null until checkAdmin succeeds; a refresh or event before then passes null to searchPatchCard.
   */
  String AdminType;

  @Override protected void setupView() {
    getAdminPower();
    // Registered here and unregistered in onDestroy, so events reach the fragment for its whole
    // life.
    EventBus.getDefault().register(this);
  }

  private void getAdminPower() {
    NetworkManager.getInstance().checkAdmin(new ProgressSubscriber<>(mContext,
        new SubscriberOnNextListener<NetworklResult<List<AdminBean>>>() {
          @Override public void onNext(NetworklResult<List<AdminBean>> result) {
            if (result.getRetCode() == 600) {
              // An empty list means no approver entry, so the user sees only a toast and the
              // history is never loaded. Codes other than 600 do nothing here.
              if (result.getData().size() == 0) {
                toastMessage("权限不足，您不是审批人");
              } else {
                AdminType = result.getData().get(0).getApproverType();
                initList();
              }
            }
          }
        }, new SubscriberOnErrorListener() {
      @Override public void OnError(Throwable e) {
        // A failed check is only logged, leaving all three panels as the layout defines them.
        Log.e("6666", e.toString());
      }
    }, false, ""));
  }

  @OnClick(R.id.re_flush) public void click() {
    initList();
  }

  @Override public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  /**
   * Receives every posted event on the main thread, so it may touch views; only PathchCardHistory
   * triggers a reload.
   */
  @Subscribe(threadMode = ThreadMode.MAIN) public void onEvent(Object object) {
    if (object instanceof PathchCardHistory) {
      initList();
    }
  }

  private void initList() {
    NetworkManager.getInstance().searchPatchCard(new ProgressSubscriber<>(mContext,
        new SubscriberOnNextListener<NetworklResult<List<PatchCardResulet>>>() {
          @Override public void onNext(NetworklResult<List<PatchCardResulet>> result) {
            // Code 600 with rows shows the list, 600 with no rows shows no-data, and any other
            // code or a thrown error shows the error panel.
            if (result.getRetCode() == 600) {
              if (result.getData().size() != 0) {
                setlists(result.getData());
                recyclerView.setVisibility(View.VISIBLE);
                nodate.setVisibility(View.GONE);
                error.setVisibility(View.GONE);
              } else {
                recyclerView.setVisibility(View.GONE);
                nodate.setVisibility(View.VISIBLE);
                error.setVisibility(View.GONE);
              }
            } else {
              recyclerView.setVisibility(View.GONE);
              nodate.setVisibility(View.GONE);
              error.setVisibility(View.VISIBLE);
            }
          }
        }, new SubscriberOnErrorListener() {
      @Override public void OnError(Throwable e) {
        recyclerView.setVisibility(View.GONE);
        nodate.setVisibility(View.GONE);
        error.setVisibility(View.VISIBLE);
      }
    }, true, ""), "23", 1, 100, AdminType);
  }

  private void setlists(List<PatchCardResulet> list) {
    // Each load builds a new adapter and layout manager, so it replaces what the previous load
    // showed rather than appending to it.
    PatchCardHistoryListAdapater adapater = new PatchCardHistoryListAdapater(getContext(), list, R.layout.item_patch_card_history);
    LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    recyclerView.setLayoutManager(manager);
    recyclerView.setAdapter(adapater);
  }

  @Override protected int setLayout() {
    return R.layout.fragment_entory_list;
  }
}
