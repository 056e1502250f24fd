/*
 * Lays out manufacturer devices in a grid, with full-width title rows between the groups. Titles
 * are stored by adapter position in a SparseArray and devices in a separate list, so the item
 * count is their sum. Each device position must be shifted back by the number of titles before it
 * to find its list index. Titles are added with addTitle at the adapter positions where they
 * should appear. Device rows are square cells of the given width.
 */
package com.lorbeDor.client.deviceNew.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorbeDor.client.R;
import com.lorbeDor.client.log.LogUtils;
import com.lorbeDor.client.network.bean.deviceNew.DeviceGroup;
import com.lorbeDor.client.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class ManuFacturerDeviceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<DeviceGroup> list;
    private Context context;
    //类型及其下标
    private SparseArray<String> titles = new SparseArray<>();
    //类型的文字
    private List<String> type;
    /**
     * Side length in pixels of each device cell, used for both its width and its height.
     */
    private int width;

    public ManuFacturerDeviceListAdapter(Context context, List<DeviceGroup> list, int width) {
        this.context = context;
        this.list = list;
        this.type = new ArrayList<>();
        this.width = width;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Testing viewType works because getItemViewType returns the position itself for titles
        // and the position plus 100000 for devices, so each position has its own type.
        if (isTitle(viewType)) {
            //需要显示标题的viewHolder
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_manufacturer_device_title_list, parent, false);
            return new TitleViewHolder(itemView);
        } else {
            //不需要显示标题的viewHolder
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_manufacturer_device_list, parent, false);

            // Inflated with the parent, so the params are GridLayoutManager's and can be resized
            // here.
            GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) itemView.getLayoutParams();
            params.width = width;
            params.height = width;
            itemView.setLayoutParams(params);
            return new DeviceHolder(itemView);
        }
    }

    public SparseArray<String> getTitles() {
        return titles;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (isTitle(position)) {
            LogUtils.e("------------"," title position = " + position);
            //需要显示标题
            ((TitleViewHolder) holder).title.setText(titles.get(position));
        } else {
            //不需要显示标题
            //真实数据集合中的位置
            for (int i = 0; i < titles.size(); i++) {
                // Finds how many titles come before this position. Past the last title it
                // subtracts all of them; otherwise it subtracts i+1 for the pair of title keys
                // around the position. This relies on SparseArray keeping its keys in ascending
                // order.
                int key = titles.keyAt(i);
                //如果下标越界
                if (position > titles.keyAt(titles.size() - 1)) {
                    //则将改下标规约至数组中定义下标的范围
                    position -= titles.size();
                    break;
                }
                //找到满足条件的容器中的key，规约下标
                if (key < position && position < titles.keyAt(i + 1)) {
                    //重新指定数组中的位置
                    position -= i + 1;
                    break;
                }
            }
            // For example, with titles at 0 and 3 and five devices, positions 1 and 2 map to list
            // indexes 0 and 1, and positions 4 to 6 map to 2 to 4.
            LogUtils.e("------------","position = " + position);

            ((DeviceHolder) holder).name.setText(list.get(position).getManufacturerName());
            GlideUtils.loadImageView(context, list.get(position).getDevicePhoto(), ((DeviceHolder) holder).photo);
        }

    }

    @Override
    public int getItemCount() {
        // For example, two titles and five devices give seven rows.
        return list.size() + titles.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (isTitle(position)) {
            return position;
        }
        //尽量规避重复
        return position + 100000;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // The RecyclerView must use a GridLayoutManager, or this cast fails. Titles span the whole
        // row and devices take one column each.
        GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (isTitle(position)) {
                    //需要占据一行的title
                    return layoutManager.getSpanCount();
                }
                return 1;
            }
        });
    }

    /**
     * 指定的位置是否需要显示标题
     *
     * @param position
     * @return
     */
    public boolean isTitle(int position) {
        return titles.get(position) != null;
    }

    /**
     * index is the title's adapter position. A repeated index replaces the title in titles but
     * still adds another entry to the type list.
     */
    public void addTitle(int index, String type) {
        titles.put(index, type);
        this.type.add(type);
    }

    public List<String> getType() {
        return type;
    }

    public static class TitleViewHolder extends RecyclerView.ViewHolder {

        TextView title;

        public TitleViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title);
        }
    }

    public static class DeviceHolder extends RecyclerView.ViewHolder {

        TextView name;
        ImageView photo;
        View myItemView;

        public DeviceHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_name);
            photo = itemView.findViewById(R.id.iv_photo);
            myItemView = itemView;
        }
    }
}
