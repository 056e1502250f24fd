/*
 * Fills each participant row with the name and a sign-in label, both taken from the MtParticipant
 * bound to it.
 */
package com.lorbeDor.client.mymeeting.adapater;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.lorbeDor.client.R;
import com.lorbeDor.client.adapter.BaseRecyclerViewAdapter;
import com.lorbeDor.client.adapter.BaseViewHolder;
import com.lorbeDor.client.network.bean.meeting.MtParticipant;

import java.util.List;

/**
 * ConferenceNameActivity's participants: a name and whether they have signed in.
 */
public class ParticipantAdapater extends BaseRecyclerViewAdapter<MtParticipant> {

    public ParticipantAdapater(Context context, List<MtParticipant> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(BaseViewHolder holder, MtParticipant item) {
        ((TextView) holder.getView(R.id.tv_item_name)).setText(item.getName());
        TextView state = holder.getView(R.id.tv_item_state);
        // Text and colour both follow isSignIn: 已签到 in main_color when true, 未签到 in text_gray
        // otherwise. Both are set on each bind, so a recycled row never keeps another
        // participant's state.
        state.setText(item.isSignIn() ? "已签到" : "未签到");
        state.setTextColor(ContextCompat.getColor(mContext, item.isSignIn() ? R.color.main_color : R.color.text_gray));
    }
}
