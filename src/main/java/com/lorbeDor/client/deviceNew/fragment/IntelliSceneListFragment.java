/*
 * Shows a vertical list of intelligent scenes; setupView fills the adapter's list with six
 * identical string entries and attaches it to the recycler view.
 */
package com.lorbeDor.client.deviceNew.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.lorbeDor.client.R;
import com.lorbeDor.client.base.BaseFragment;
import com.lorbeDor.client.deviceNew.adapter.IntelliSceneListAdapter;

import java.util.ArrayList;
import java.util.List;

public class IntelliSceneListFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private IntelliSceneListAdapter adapter;

    @Override
    protected int setLayout() {
        return R.layout.fragment_intelli_scene_list_new;
    }

    @Override
    protected void setupView() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            list.add("1");
        }
        // Besides the entries, the adapter is given the row layout to inflate for each one.
        adapter = new IntelliSceneListAdapter(getActivity(), list, R.layout.item_intelli_scene_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }
}
