/*
 * Hosts three list fragments in one container and switches between them as tabs. setupView adds
 * all three in a single transaction and picks the visible one from the "index" extra. Each tab
 * click starts a new transaction that shows one fragment and hides the other two, and it recolours
 * the three labels and indicator views to match. The fragment fields and fragmentManager are
 * created once and reused for every switch.
 */
package com.lorbeDor.client.deviceNew.activity;

import android.graphics.Color;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorbeDor.client.R;
import com.lorbeDor.client.base.BaseActivity;
import com.lorbeDor.client.deviceNew.fragment.IntelliSceneListFragment;
import com.lorbeDor.client.deviceNew.fragment.ManufacturerGroupFragment;
import com.lorbeDor.client.deviceNew.fragment.RecommendArticleListFragment;

public class RecommendActivity extends BaseActivity {


    @BindView(R.id.tv_article)
    TextView articleTv;
    @BindView(R.id.tv_scene)
    TextView sceneTv;
    @BindView(R.id.tv_device)
    TextView deviceTv;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.view3)
    View view3;

    private FragmentManager fragmentManager;
    /**
     * Replaced with a fresh transaction before each switch, because a FragmentTransaction can be
     * committed only once.
     */
    private FragmentTransaction fragmentTransaction;
    private RecommendArticleListFragment recommendArticleListFragment;
    private IntelliSceneListFragment intelliSceneListFragment;
    private ManufacturerGroupFragment manufacturerGroupFragment;
    /**
     * 0, the default, opens on the article tab and 2 opens on the device tab.
     */
    private int index = 0;
    @Override
    protected int setLayout() {
        return R.layout.activity_recommend_new;
    }

    @Override
    protected void setupView() {

        index = getIntent().getIntExtra("index",0);
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        recommendArticleListFragment = new RecommendArticleListFragment();
        intelliSceneListFragment = new IntelliSceneListFragment();
        manufacturerGroupFragment = new ManufacturerGroupFragment();
        fragmentTransaction.add(R.id.fl_root,recommendArticleListFragment);
        fragmentTransaction.add(R.id.fl_root,intelliSceneListFragment);
        fragmentTransaction.add(R.id.fl_root,manufacturerGroupFragment);
        // For any other index, such as 1, no show or hide is called, so all three added fragments
        // stay shown and the tab colours stay as the layout sets them.
        if(index ==0){
            fragmentTransaction.show(recommendArticleListFragment);
            fragmentTransaction.hide(intelliSceneListFragment);
            fragmentTransaction.hide(manufacturerGroupFragment);
        }else if(index == 2){
            // The selected tab gets the stronger blue and the others the lighter one; onClick uses
            // the same pair.
            articleTv.setTextColor(Color.parseColor("#99b6ef"));
            sceneTv.setTextColor(Color.parseColor("#99b6ef"));
            deviceTv.setTextColor(Color.parseColor("#1674F8"));
            // INVISIBLE rather than GONE keeps each indicator's space, so the tab row does not
            // shift when the selection changes.
            view1.setVisibility(View.INVISIBLE);
            view2.setVisibility(View.INVISIBLE);
            view3.setVisibility(View.VISIBLE);
            fragmentTransaction.hide(recommendArticleListFragment);
            fragmentTransaction.hide(intelliSceneListFragment);
            fragmentTransaction.show(manufacturerGroupFragment);
        }
        // A single commit both adds the fragments and applies their initial visibility.
        fragmentTransaction.commit();
    }

    @OnClick({R.id.iv_back, R.id.tv_article, R.id.tv_scene, R.id.tv_device})
    public void onClick(View view) {
        // Each tab branch sets all three colours, all three indicators and the visibility of all
        // three fragments, so a new tab needs changes in every branch.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_article:
                articleTv.setTextColor(Color.parseColor("#1674F8"));
                sceneTv.setTextColor(Color.parseColor("#99b6ef"));
                deviceTv.setTextColor(Color.parseColor("#99b6ef"));
                view1.setVisibility(View.VISIBLE);
                view2.setVisibility(View.INVISIBLE);
                view3.setVisibility(View.INVISIBLE);
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.show(recommendArticleListFragment);
                fragmentTransaction.hide(intelliSceneListFragment);
                fragmentTransaction.hide(manufacturerGroupFragment);
                fragmentTransaction.commit();
                break;
            case R.id.tv_scene:
                articleTv.setTextColor(Color.parseColor("#99b6ef"));
                sceneTv.setTextColor(Color.parseColor("#1674F8"));
                deviceTv.setTextColor(Color.parseColor("#99b6ef"));
                view1.setVisibility(View.INVISIBLE);
                view2.setVisibility(View.VISIBLE);
                view3.setVisibility(View.INVISIBLE);
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.hide(recommendArticleListFragment);
                fragmentTransaction.show(intelliSceneListFragment);
                fragmentTransaction.hide(manufacturerGroupFragment);
                fragmentTransaction.commit();
                break;
            case R.id.tv_device:
                articleTv.setTextColor(Color.parseColor("#99b6ef"));
                sceneTv.setTextColor(Color.parseColor("#99b6ef"));
                deviceTv.setTextColor(Color.parseColor("#1674F8"));
                view1.setVisibility(View.INVISIBLE);
                view2.setVisibility(View.INVISIBLE);
                view3.setVisibility(View.VISIBLE);
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.hide(recommendArticleListFragment);
                fragmentTransaction.hide(intelliSceneListFragment);
                fragmentTransaction.show(manufacturerGroupFragment);
                fragmentTransaction.commit();
                break;
        }
    }
}
