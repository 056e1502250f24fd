/*
 * Searches visitor records by the text typed in the search box and shows the results in a list.
 * Tapping search calls utils.visitorSearch with this activity's handler, which receives the
 * outcome as a Message. A message with what 1 carries a List in obj, which fills a new
 * RecordAllAdapter; what 2, 3 and 4 hide the list and show the empty view with a no-results
 * notice.
 */
package com.lorbeDor.client.visitorstatistics;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorbeDor.client.R;
import com.lorbeDor.client.base.BaseActivity;
import com.lorbeDor.client.log.LogUtils;
import com.lorbeDor.client.visitorstatistics.adapater.RecordAllAdapater;
import com.lorbeDor.client.visitorstatistics.utils.utils;

import java.util.List;

public class VisitorSearchActivity extends BaseActivity {
    @BindView(R.id.et_search)
    EditText searchEdit;
    @BindView(R.id.crcy_resuletlist)
    RecyclerView recyclerView;
    @BindView(R.id.ll_nodata)
    LinearLayout no_dateLayout;
    @BindView(R.id.tv_backcontent)
    TextView textContentErr;

    @Override
    protected int setLayout() {
        return R.layout.activity_visitor_search;
    }

    @Override
    protected void setupView() {
        initClick();
    }


    @OnClick({R.id.tv_search, R.id.ll_back})
    public void back(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                // Only the typed text varies; the other arguments are fixed, and the result
                // arrives later through the handler.
                utils.visitorSearch(handler, mContext, searchEdit.getText().toString(), "", 0, 0, "", "");
                break;
            case R.id.ll_back:
                finish();
                break;
        }
    }

    private void initClick() {

    }

    /**
     * Created without a Looper argument, so it uses the looper of the thread building the
     * activity, normally the main thread, which allows the view changes below.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 1:
                    no_dateLayout.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);

                    LogUtils.e("成功");
                    // obj is cast to a raw List; anything else causes a ClassCastException.
                    List data = (List) msg.obj;
                    // A new adapter and layout manager are set on every successful search,
                    // replacing the previous results.
                    RecordAllAdapater mAdapater = new RecordAllAdapater(mContext, data, R.layout.item_record_all);

                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                    recyclerView.setLayoutManager(linearLayoutManager);
                    recyclerView.setAdapter(mAdapater);
                    break;
                // Codes 2, 3 and 4 all produce the same empty-state screen.
                case 2:
                    LogUtils.e("失败");
                    no_dateLayout.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    textContentErr.setText("未搜索到相关内容");
                    break;
                case 3:
                    LogUtils.e("失败");
                    no_dateLayout.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    textContentErr.setText("未搜索到相关内容");
                    break;

                case 4:

                    LogUtils.e("失败");
                    no_dateLayout.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    textContentErr.setText("未搜索到相关内容");

                    break;
            }


        }
    };

}
