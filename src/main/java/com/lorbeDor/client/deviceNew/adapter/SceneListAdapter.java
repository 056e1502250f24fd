/*
 * Shows scenes with a name and an icon per row, and reveals the tv_hand view only for scenes of
 * type "1". The icon table is filled once in the constructor and read in convert, with the same
 * fallback as the room scene list.
 */
package com.lorbeDor.client.deviceNew.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorbeDor.client.R;
import com.lorbeDor.client.adapter.BaseRecyclerViewAdapter;
import com.lorbeDor.client.adapter.BaseViewHolder;
import com.lorbeDor.client.network.bean.deviceNew.DevScene;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SceneListAdapter extends BaseRecyclerViewAdapter<DevScene> {

    /**
     * Icon ids "1" to "21" map to drawables. A capacity of 32 holds all 21 without a resize.
     */
    private Map<String, Integer> sceneIcons = new HashMap<>(32);

    public SceneListAdapter(Context context, List<DevScene> datas, int layoutId) {
        super(context, datas, layoutId);
        sceneIcons.put("1", R.drawable.scene_1);
        sceneIcons.put("2", R.drawable.scene_2);
        sceneIcons.put("3", R.drawable.scene_3);
        sceneIcons.put("4", R.drawable.scene_4);
        sceneIcons.put("5", R.drawable.scene_5);
        sceneIcons.put("6", R.drawable.scene_6);
        sceneIcons.put("7", R.drawable.scene_7);
        sceneIcons.put("8", R.drawable.scene_8);
        sceneIcons.put("9", R.drawable.scene_9);
        sceneIcons.put("10", R.drawable.scene_10);
        sceneIcons.put("11", R.drawable.scene_11);
        sceneIcons.put("12", R.drawable.scene_12);
        sceneIcons.put("13", R.drawable.scene_13);
        sceneIcons.put("14", R.drawable.scene_14);
        sceneIcons.put("15", R.drawable.scene_15);
        sceneIcons.put("16", R.drawable.scene_16);
        sceneIcons.put("17", R.drawable.scene_17);
        sceneIcons.put("18", R.drawable.scene_18);
        sceneIcons.put("19", R.drawable.scene_19);
        sceneIcons.put("20", R.drawable.scene_20);
        sceneIcons.put("21", R.drawable.scene_21);
    }

    @Override
    public void convert(BaseViewHolder helper, DevScene item) {
        TextView name = helper.getView(R.id.tv_name);
        ImageView icon = helper.getView(R.id.iv_scene);
        TextView type = helper.getView(R.id.tv_hand);
        name.setText(item.getName());

        // equals is called on getSceType directly, so it must not be null. INVISIBLE rather than
        // GONE keeps the view's space, so rows line up whether or not the scene is type "1".
        if(item.getSceType().equals("1")){
            type.setVisibility(View.VISIBLE);
        }else {
            type.setVisibility(View.INVISIBLE);
        }

        // A null or empty icon, or one outside "1" to "21", falls back to icon "1".
        if (TextUtils.isEmpty(item.getIcon()) || !sceneIcons.containsKey(item.getIcon())) {
            icon.setImageResource(sceneIcons.get("1"));
        } else {
            icon.setImageResource(sceneIcons.get(item.getIcon()));
        }

    }
}
