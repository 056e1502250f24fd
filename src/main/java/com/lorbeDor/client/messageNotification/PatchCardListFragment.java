/*
 * Loads the patch-card requests an approver must decide and lets the approver approve or refuse
 * each one. Loading takes two steps: setupView first asks the server whether the user is an
 * approver and stores the approver type, and only then fetches the list with that type. A tap
 * opens a dialog whose choice is sent to the server. On success the list reloads and a
 * PathchCardHistory event is posted on the default EventBus.
 */
package com.lorbeDor.client.messageNotification;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorbeDor.client.EventBean.PathchCardHistory;
import com.lorbeDor.client.R;
import com.lorbeDor.client.adapter.OnItemClickListener;
import com.lorbeDor.client.base.BaseFragment;
import com.lorbeDor.client.messageNotification.adapater.PatchCardHistoryListAdapater;
import com.lorbeDor.client.network.bean.notice.PatchCardResulet;
import com.lorbeDor.client.network.bean.publicbean.AdminBean;
import com.lorbeDor.client.network.http.NetworkManager;
import com.lorbeDor.client.network.http.NetworklResult;
import com.lorbeDor.client.network.subscribers.ProgressSubscriber;
import com.lorbeDor.client.network.subscribers.SubscriberOnErrorListener;
import com.lorbeDor.client.network.subscribers.SubscriberOnNextListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The patch-card requests waiting for this approver; a tap approves or refuses one, and the
 * history page is told to reload.
 */
public class PatchCardListFragment extends BaseFragment {

  @BindView(R.id.recy_list) RecyclerView recyclerView;
  @BindView(R.id.ll_nodata) LinearLayout nodate;
  @BindView(R.id.ll_error) LinearLayout error;
  /**
   * Approver type taken from the first entry of the admin check. It stays null until that check
   * succeeds, and every list request passes it.
   */
  String AdminType;

  @Override protected void setupView() {
    getAdminPower();
  }

  private void getAdminPower() {
    NetworkManager.getInstance().checkAdmin(new ProgressSubscriber<>(mContext,
        new SubscriberOnNextListener<NetworklResult<List<AdminBean>>>() {
          @Override public void onNext(NetworklResult<List<AdminBean>> result) {
            // Only code 600 is acted on; other codes and transport errors leave the screen as it
            // is, and errors are just logged. An empty admin list means the user approves nothing,
            // so a toast is shown and the list is never requested.
            if (result.getRetCode() == 600) {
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
        Log.e("6666", e.toString());
      }
    }, false, ""));
  }

  /**
   * Reloads with the current AdminType, which is still null if the admin check has not yet
   * succeeded.
   */
  @OnClick(R.id.re_flush) public void click() {
    initList();
  }

  private void initList() {
    NetworkManager.getInstance().searchPatchCard(new ProgressSubscriber<>(mContext,
        new SubscriberOnNextListener<NetworklResult<List<PatchCardResulet>>>() {
          @Override public void onNext(NetworklResult<List<PatchCardResulet>> result) {
            if (result.getRetCode() == 600) {
              setlists(result.getData());
              // An empty result shows the no-data view; a non-600 code or a failure shows the
              // error view through showError.
              recyclerView.setVisibility(result.getData().size() != 0 ? View.VISIBLE : View.GONE);
              nodate.setVisibility(result.getData().size() != 0 ? View.GONE : View.VISIBLE);
              error.setVisibility(View.GONE);
            } else {
              showError();
            }
          }
        }, new SubscriberOnErrorListener() {
      @Override public void OnError(Throwable e) {
        showError();
      }
    }, true, ""), "1", 1, 100, AdminType);
  }

  private void showError() {
    recyclerView.setVisibility(View.GONE);
    nodate.setVisibility(View.GONE);
    error.setVisibility(View.VISIBLE);
  }

  private void setlists(final List<PatchCardResulet> list) {
    // Each load makes a new adapter and layout manager, so item clicks always index the list from
    // the latest load.
    PatchCardHistoryListAdapater adapater = new PatchCardHistoryListAdapater(getContext(), list, R.layout.item_patch_card_history);
    adapater.setOnItemClickListener(new OnItemClickListener() {
      @Override public void onItemClick(View view, int position) {
        approval(list.get(position));
      }
    });
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    recyclerView.setAdapter(adapater);
  }

  /** Asks whether to approve or refuse the request: "2" approves, "3" refuses. */
  private void approval(final PatchCardResulet resulet) {
    // One listener serves both buttons, and the button id decides the state sent. The neutral
    // button has no listener, so it only closes the dialog.
    DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
      @Override public void onClick(DialogInterface dialog, int which) {
        approve(resulet.getId(), which == DialogInterface.BUTTON_POSITIVE ? "2" : "3");
      }
    };
    new AlertDialog.Builder(mContext)
        .setTitle("补卡审批")
        .setMessage(resulet.getEmployeeName() + "：" + resulet.getReason())
        .setPositiveButton("同意", listener)
        .setNegativeButton("拒绝", listener)
        .setNeutralButton("取消", null)
        .show();
  }

  private void approve(String id, String state) {
    NetworkManager.getInstance().approvePatchCard(new ProgressSubscriber<>(mContext,
        new SubscriberOnNextListener<NetworklResult<String>>() {
          @Override public void onNext(NetworklResult<String> result) {
            // The server's message is toasted whatever the code; only on 600 is the pending list
            // reloaded and the history page notified.
            toastMessage(result.getMessage());
            if (result.getRetCode() == 600) {
              initList();
              EventBus.getDefault().post(new PathchCardHistory());
            }
          }
        }, new SubscriberOnErrorListener() {
      @Override public void OnError(Throwable e) {
        Log.e("6666", e.toString());
      }
    }, true, ""), id, state);
  }

  @Override protected int setLayout() {
    return R.layout.fragment_entory_list;
  }
}
