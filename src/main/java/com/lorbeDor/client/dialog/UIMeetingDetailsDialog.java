/*
 * Shows a full-screen dialog with the details of one meeting booking: name, items, time range and
 * the proposer's photo and contact line. onCreate inflates the layout, binds the views and sizes
 * the window to the whole screen. It also hides the divider view, the button row, the user row and
 * the status icon. setContent fills the text and image views from an MtOrderRecord, so onCreate
 * must have run first. Tapping the dismiss area closes the dialog.
 */
package com.lorbeDor.client.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorbeDor.client.R;
import com.lorbeDor.client.network.bean.meeting.MtOrderRecord;
import com.lorbeDor.client.utils.DateUtil;
import com.lorbeDor.client.utils.GlideUtils;
import com.lorbeDor.client.view.MarqueeTextView;

import java.text.ParseException;

public class UIMeetingDetailsDialog extends Dialog {
    @BindView(R.id.v)
    View view;
    @BindView(R.id.ll_btn)
    LinearLayout linearLayout;
    @BindView(R.id.ll_user)
    LinearLayout linUser;
    @BindView(R.id.tv_name)
    TextView meetingName;
    @BindView(R.id.iv_status)
    ImageView statusImage;
    @BindView(R.id.tv_items)
    MarqueeTextView hyName;
    @BindView(R.id.tv_time)
    TextView time;

    @BindView(R.id.iv_user_photo)
    ImageView orderUserPhoto;
    @BindView(R.id.tv_user_name)
    TextView orderUserName;
    /**
     * The constructor's context is kept for the image load in setContent.
     */
    Context context;

    public UIMeetingDetailsDialog(@NonNull Context mctx) {
        super(mctx, R.style.address_style);
        this.context = mctx;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alert_my_reserve_meeting);
        ButterKnife.bind(this);
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        android.view.WindowManager.LayoutParams p = getWindow().getAttributes();
        p.gravity = Gravity.CENTER;
        p.width = dm.widthPixels;
        // Both height and width are set to the screen size, so the window covers the whole
        // display.
        p.height=dm.heightPixels;
        getWindow().setAttributes(p);

        // These views are hidden every time the dialog is created.
        view.setVisibility(View.GONE);
        linearLayout.setVisibility(View.GONE);
        linUser.setVisibility(View.GONE);
        statusImage.setVisibility(View.GONE);
    }

    @OnClick(R.id.ll_dismis)
    public void click() {
        dismiss();
    }

    public void setContent(MtOrderRecord item) {
        meetingName.setText(item.getMtName());
        hyName.setText(item.getItem());
        try {
            // Start and end are formatted with the same pattern and joined by three spaces. If
            // formatting throws ParseException, the trace is printed and the time view keeps its
            // previous text.
            time.setText(DateUtil.longToString(item.getAppointmentStartTime(), "yyyy-MM-dd HH:mm") + "   " +
                    DateUtil.longToString(item.getAppointmentEndTime(), "yyyy-MM-dd HH:mm"));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Loads the proposer's picture into the photo view through the project's Glide helper.
        GlideUtils.loadCiclreImageView(context, item.getProposerPicture(), orderUserPhoto);
        // Builds "name(section，phone)"; the separator inside the brackets is a full-width comma.
        orderUserName.setText(item.getProposerName() + "(" + item.getProposerSection() + "，" +
                item.getProposerPhone() + ")");
    }
}
