/*
 * Shows the scenes of a room, one per row, with the scene name, a text label for its scene type
 * and an icon chosen by the scene's icon id. The icon table is filled once in the constructor and
 * looked up in convert for every row bound.
 */
package com.lorbeDor.client.deviceNew.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorbeDor.client.R;
import com.lorbeDor.client.adapter.BaseRecyclerViewAdapter;
import com.lorbeDor.client.adapter.BaseViewHolder;
import com.lorbeDor.client.network.bean.deviceNew.DevScene;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RoomSceneListAdapter extends BaseRecyclerViewAdapter<DevScene> {

    /**
     * Maps icon id strings "1" to "21" to drawables. An initial capacity of 32 keeps all 21
     * entries below the default resize threshold of 24.
     */
    private Map<String, Integer> sceneIcons = new HashMap<>(32);

    public RoomSceneListAdapter(Context context, List<DevScene> datas, int layoutId) {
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
        TextView type = helper.getView(R.id.tv_type);
        name.setText(item.getName());

        String sceType = item.getSceType();
        // Type "1" shows 执行, "2" shows 自动 and "3" shows 定时. Any other value sets no text. equals
        // is called on the value itself, so getSceType must not return null.
        if(sceType.equals("1")){    //手动场景
            type.setText("执行");
        }else if(sceType.equals("2")){  //自动场景
            type.setText("自动");
        }else if(sceType.equals("3")){ //定时场景
            type.setText("定时");
        }

        // TextUtils.isEmpty covers both null and "", so either one shows icon "1", and so does an
        // id outside "1" to "21".
        if (TextUtils.isEmpty(item.getIcon()) || !sceneIcons.containsKey(item.getIcon())) {
            icon.setImageResource(sceneIcons.get("1"));
        } else {
            icon.setImageResource(sceneIcons.get(item.getIcon()));
        }

    }
}
