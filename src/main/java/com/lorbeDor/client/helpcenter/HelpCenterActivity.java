/*
 * Help center menu screen with a toolbar whose back button finishes the activity, and eleven
 * tappable rows. Each row opens AttendCusrseActivity with an integer extra "date" from 1 to 11,
 * which picks the title of the detail page. The toolbar field and the Click handler are wired by
 * HelpCenterActivity_ViewBinding.
 */
package com.lorbeDor.client.helpcenter;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorbeDor.client.R;
import com.lorbeDor.client.base.BaseActivity;
import com.lorbeDor.client.view.CustomToolBar;

public class HelpCenterActivity extends BaseActivity {
    @BindView(R.id.custom_toolbar)
    CustomToolBar customToolBar;

    @Override
    protected int setLayout() {
        return R.layout.activity_helpcenter;
    }

    @Override
    protected void setupView() {
        customToolBar.setBackIcon(R.drawable.back);
        customToolBar.setTitle("帮助中心");
        // The back button only closes this screen; no result is set.
        customToolBar.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    /**
     * One handler serves all eleven rows, and the id of the tapped view picks the case. Row n
     * sends the value n, so ll_lin1 sends 1 and ll_lin11 sends 11. These numbers must stay in step
     * with the switch in AttendCusrseActivity, or the detail page shows no title.
     */
    @OnClick({R.id.ll_lin1, R.id.ll_lin2, R.id.ll_lin3, R.id.ll_lin4, R.id.ll_lin5, R.id.ll_lin6, R.id.ll_lin7, R.id.ll_lin8,R.id.ll_lin9, R.id.ll_lin10, R.id.ll_lin11})
    public void Click(View v) {
        // The case labels are R.id values, so they must be compile-time constants for this switch
        // to compile.
        switch (v.getId()) {
            case R.id.ll_lin1:
               // The key "date" holds a page number, not a date. AttendCusrseActivity reads it
               // with the same key and a default of 0.
               Intent in1=new Intent(mContext, AttendCusrseActivity.class);
               in1.putExtra("date",1);
               startActivity(in1);
                break;
            case R.id.ll_lin2:
                Intent in2=new Intent(mContext, AttendCusrseActivity.class);
                in2.putExtra("date",2);
                startActivity(in2);
                break;
            case R.id.ll_lin3:
                Intent in3=new Intent(mContext, AttendCusrseActivity.class);
                in3.putExtra("date",3);
                startActivity(in3);
                break;
            case R.id.ll_lin4:
                Intent in4=new Intent(mContext, AttendCusrseActivity.class);
                in4.putExtra("date",4);
                startActivity(in4);
                break;
            case R.id.ll_lin5:
                Intent in5=new Intent(mContext, AttendCusrseActivity.class);
                in5.putExtra("date",5);
                startActivity(in5);
                break;
            case R.id.ll_lin6:
                Intent in6=new Intent(mContext, AttendCusrseActivity.class);
                in6.putExtra("date",6);
                startActivity(in6);
                break;
            case R.id.ll_lin7:
                Intent in7=new Intent(mContext, AttendCusrseActivity.class);
                in7.putExtra("date",7);
                startActivity(in7);
                break;
            case R.id.ll_lin8:
                Intent in8=new Intent(mContext, AttendCusrseActivity.class);
                in8.putExtra("date",8);
                startActivity(in8);
                break;
            case R.id.ll_lin9:
                Intent in9=new Intent(mContext, AttendCusrseActivity.class);
                in9.putExtra("date",9);
                startActivity(in9);
                break;
            case R.id.ll_lin10:
                Intent in10=new Intent(mContext, AttendCusrseActivity.class);
                in10.putExtra("date",10);
                startActivity(in10);
                break;
            case R.id.ll_lin11:
                Intent in11=new Intent(mContext, AttendCusrseActivity.class);
                in11.putExtra("date",11);
                startActivity(in11);
                break;
        }
    }
}
