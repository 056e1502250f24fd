package com.lorbeDor.client.mymeeting;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lorbeDor.client.R;
import com.lorbeDor.client.dialog.UIDateAlertDialog;
import com.lorbeDor.client.log.LogUtils;
import com.lorbeDor.client.network.bean.meeting.MeetingType;
import com.lorbeDor.client.network.bean.meeting.MtOrderReviewPo;
import com.lorbeDor.client.network.http.NetworkManager;
import com.lorbeDor.client.network.http.NetworklResult;
import com.lorbeDor.client.network.subscribers.ProgressSubscriber;
import com.lorbeDor.client.network.subscribers.SubscriberOnErrorListener;
import com.lorbeDor.client.network.subscribers.SubscriberOnNextListener;
import com.lorbeDor.client.utils.DateUtil;
import com.lorbeDor.client.view.CustomToolBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The filter panel (ll_metting_screen) of MyMeetingActivity and AdminMettingActivity: the meeting
 * labels, one per TextView, and a start and an end time of day. A booking passes when its label is
 * one of those chosen (any, when none is) and it lies within the chosen times.
 */
public class MeetingScreenPanel {

    private Context context;
    private View panel;
    private TextView[] labels;
    private TextView startTime;
    private TextView endTime;
    // Runs when the panel's choice is applied or cleared.
    private Runnable onApply;

    public MeetingScreenPanel(Context context, View panel, TextView[] labels, TextView startTime,
                              TextView endTime, Runnable onApply) {
        this.context = context;
        this.panel = panel;
        this.labels = labels;
        this.startTime = startTime;
        this.endTime = endTime;
        this.onApply = onApply;
    }

    // 筛选: the toolbar's right button opens and closes the panel.
    public void attach(CustomToolBar toolBar) {
        toolBar.setRightText("筛选");
        toolBar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                panel.setVisibility(panel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
    }

    // Shows one label per meeting type, as many as there are TextViews.
    public void loadLabels() {
        SubscriberOnNextListener<NetworklResult<List<MeetingType>>> listener = new SubscriberOnNextListener<NetworklResult<List<MeetingType>>>() {
            @Override
            public void onNext(NetworklResult<List<MeetingType>> result) {
                if (result.getRetCode() == 600 && result.getData() != null) {
                    for (int i = 0; i < labels.length; i++) {
                        boolean shown = i < result.getData().size();
                        labels[i].setVisibility(shown ? View.VISIBLE : View.GONE);
                        labels[i].setText(shown ? result.getData().get(i).getTypeName() : "");
                    }
                }
            }
        };
        SubscriberOnErrorListener errorListener = new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                LogUtils.e(e.toString());
            }
        };
        NetworkManager.getInstance().selectMeetingType(new ProgressSubscriber<>(context, listener, errorListener, false, ""));
    }

    // The panel's clicks: a label toggles, a time opens the hour and minute picker, ok applies,
    // cancel clears the choice and applies, and the dim area below closes the panel.
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_startTime:
            case R.id.tv_endTime:
                pickTime((TextView) view);
                break;
            case R.id.tv_ok:
                panel.setVisibility(View.GONE);
                onApply.run();
                break;
            case R.id.tv_cancle:
                for (TextView label : labels) {
                    label.setSelected(false);
                }
                startTime.setText("");
                endTime.setText("");
                panel.setVisibility(View.GONE);
                onApply.run();
                break;
            case R.id.ll_dis:
                panel.setVisibility(View.GONE);
                break;
            default:
                view.setSelected(!view.isSelected());
                break;
        }
    }

    private void pickTime(final TextView target) {
        final List<String> hours = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            hours.add(String.format("%02d", i));
        }
        final List<String> minutes = Arrays.asList("00", "30");
        UIDateAlertDialog dialog = new UIDateAlertDialog(context, hours, minutes);
        dialog.setSubmitClick(new UIDateAlertDialog.OnSubmitClick() {
            @Override
            public void subMit(String hour, String minute) {
                // A wheel that was never turned reports null: it still shows its first value.
                target.setText((hour == null ? hours.get(0) : hour) + ":" + (minute == null ? minutes.get(0) : minute));
            }
        });
        dialog.show();
    }

    public List<MtOrderReviewPo> filter(List<MtOrderReviewPo> all) {
        List<String> chosen = new ArrayList<>();
        for (TextView label : labels) {
            if (label.isSelected()) {
                chosen.add(label.getText().toString());
            }
        }
        String start = startTime.getText().toString();
        String end = endTime.getText().toString();
        List<MtOrderReviewPo> list = new ArrayList<>();
        for (MtOrderReviewPo item : all) {
            // "HH:mm" texts compare in time order.
            if ((chosen.isEmpty() || chosen.contains(item.getTypeName()))
                    && (start.isEmpty() || DateUtil.getDateAndTime("HH:mm", item.getAppointmentStartTime()).compareTo(start) >= 0)
                    && (end.isEmpty() || DateUtil.getDateAndTime("HH:mm", item.getAppointmentEndTime()).compareTo(end) <= 0)) {
                list.add(item);
            }
        }
        return list;
    }
}
