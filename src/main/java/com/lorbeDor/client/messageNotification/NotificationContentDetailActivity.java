/*
 * Shows one system notice passed in the launching intent: its title, its creation time formatted
 * with the pattern yyyy-MM-dd HH:mm, and its content, under a toolbar whose back icon closes the
 * screen.
 */
package com.lorbeDor.client.messageNotification;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lorbeDor.client.R;
import com.lorbeDor.client.base.BaseActivity;
import com.lorbeDor.client.network.bean.notice.SysnoticeResulet;
import com.lorbeDor.client.utils.DateUtil;
import com.lorbeDor.client.view.CustomToolBar;

public class NotificationContentDetailActivity extends BaseActivity {


  @BindView(R.id.custom_toolbar) CustomToolBar customToolBar;
  @BindView(R.id.tv_title) TextView title;
  @BindView(R.id.tv_date) TextView date;
  @BindView(R.id.tv_content) TextView content;


  @Override protected void setupView() {
    customToolBar.setTitle("内容详情");
    customToolBar.setBackIcon(R.drawable.back);
    customToolBar.setBackOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        finish();
      }
    });
    getIntents();
  }

  private void getIntents() {
    // The launching intent must carry a serializable SysnoticeResulet under the key "date";
    // nothing here handles its absence.
    SysnoticeResulet resulet= (SysnoticeResulet) getIntent().getSerializableExtra("date");
    title.setText(resulet.getTitle());
    date.setText(DateUtil.getDateAndTime("yyyy-MM-dd HH:mm",resulet.getCreateTime()));
    content.setText(resulet.getContent());

  }

  @Override protected int setLayout() {
    return R.layout.activity_notification_details;
  }
}
