/*
 * Shows one visitor record. The kind and status come straight from the launch extras, while name,
 * phone, cause and visit time arrive later through a Handler, after utils.visitorSearch looks the
 * record up by the "employeeId" extra.
 */
package com.lorbeDor.client.messageNotification;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.lorbeDor.client.R;
import com.lorbeDor.client.base.BaseActivity;
import com.lorbeDor.client.network.bean.visitor.VisitorSearchResulet;
import com.lorbeDor.client.utils.DateUtil;
import com.lorbeDor.client.view.CustomToolBar;
import com.lorbeDor.client.visitorstatistics.adapater.RecordAllAdapater;
import com.lorbeDor.client.visitorstatistics.utils.utils;

import java.util.List;

/**
 * One visitor record: the record whose id is the "employeeId" extra, with its kind ("vistype")
 * and approval status ("state").
 */
public class VisitorDetailsActivity extends BaseActivity {
    private TextView nameTv;
    private TextView phoneTv;
    private TextView causeTv;
    private TextView timeTv;

    @Override
    protected int setLayout() {
        return R.layout.activity_visitor_details;
    }

    @Override
    protected void setupView() {
        CustomToolBar customToolBar = findViewById(R.id.custom_toolbar);
        customToolBar.setTitle("访客详情");
        customToolBar.setBackIcon(R.drawable.back);
        nameTv = findViewById(R.id.tv_name);
        phoneTv = findViewById(R.id.tv_phone);
        causeTv = findViewById(R.id.tv_cause);
        timeTv = findViewById(R.id.tv_time);
        ((TextView) findViewById(R.id.tv_type)).setText(getIntent().getStringExtra("vistype"));
        ((TextView) findViewById(R.id.tv_state)).setText(RecordAllAdapater.stateName(getIntent().getStringExtra("state")));
        // The handler field is already set here, because field initializers run when the activity
        // is constructed, before setupView.
        utils.visitorSearch(handler, mContext, "", getIntent().getStringExtra("employeeId"), 0, 0, "", "");
    }

    /**
     * Built with no Looper argument, so it delivers on the thread that constructs the activity. A
     * result must arrive with what set to 1 and obj holding a List<VisitorSearchResulet>; any
     * other what shows the not-found toast.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what != 1) {
                toastMessage("未找到该记录");
                return;
            }
            // Only the first record is shown, so a message with what set to 1 needs a non-empty
            // list.
            VisitorSearchResulet record = ((List<VisitorSearchResulet>) msg.obj).get(0);
            nameTv.setText(record.getName());
            phoneTv.setText(record.getPhone());
            causeTv.setText(record.getCause());
            timeTv.setText(DateUtil.getDateAndTime("yyyy-MM-dd HH:mm", record.getVisitTime()));
        }
    };
}
