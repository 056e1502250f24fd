/*
 * Routes taps on the message-centre rows: five notice kinds open NoticeListActivity with a type
 * code and a title, while the patch-card and visitor rows open their own screens.
 */
package com.lorbeDor.client.messageNotification;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.lorbeDor.client.R;
import com.lorbeDor.client.visitorstatistics.RecordActivity;
import com.lorbeDor.client.base.BaseActivity;
import com.lorbeDor.client.view.CustomToolBar;

/**
 * The message centre: one row a kind of message. Patch cards open their approval screen, the
 * others the list of notices of that kind.
 */
public class NotificationCenterActivity extends BaseActivity {

  CustomToolBar customToolBar;
  LinearLayout flow;
  LinearLayout meeting;
  LinearLayout repair;
  LinearLayout visitor;
  LinearLayout overtime;
  LinearLayout patchcard;

  /**
   * The toolbar field is used here without being assigned in this class, so it must already be set
   * before setupView runs.
   */
  @Override protected void setupView() {
    customToolBar.setTitle("消息通知");
    customToolBar.setBackIcon(R.drawable.back);
    customToolBar.setBackOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        finish();
      }
    });
  }

  /**
   * Nothing in this class calls this method; it switches on the tapped view's id, and any id not
   * listed is ignored.
   */
  public void Click(View view) {
    switch (view.getId()) {
      case R.id.ll_flow:
        notices("flow", "流程通知");
        break;
      case R.id.ll_meeting:
        notices("meeting", "会议通知");
        break;
      case R.id.ll_repair:
        notices("repair", "报修通知");
        break;
      case R.id.ll_overtime:
        notices("overtime", "加班通知");
        break;
      case R.id.ll_system:
        notices("system", "系统通知");
        break;
      case R.id.ll_patchcard:
        startActivity(PatchCardActivity.class);
        break;
      case R.id.ll_visitor:
        startActivity(RecordActivity.class);
        break;
    }
  }

  /**
   * These two extras are what NoticeListActivity reads: "type" goes into its request and "title"
   * onto its toolbar.
   */
  private void notices(String type, String title) {
    startActivity(new Intent(mContext, NoticeListActivity.class).putExtra("type", type).putExtra("title", title));
  }

  @Override protected int setLayout() {
    return R.layout.activity_notification_center;
  }
}
