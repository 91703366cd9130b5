/*
 * Turns a list of ItemSettingModel into ListView rows inflated from item_setting, binding each
 * row's icon and title to the item at its position. The list is kept as given, so its size and
 * order decide the rows.
 */
package com.telnolix.vjet1040aio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnolix.vjet1040aio.R;
import com.telnolix.vjet1040aio.model.ItemSettingModel;

import java.util.List;

/** Menu rows, each an icon and a title. */
public class SettingAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<ItemSettingModel> listItems;

    public SettingAdapter(Context context, List<ItemSettingModel> listItems) {
        this.mContext = context;
        this.listItems = listItems;
    }

    @Override
    public int getCount() {
        return listItems.size();
    }

    @Override
    public Object getItem(int position) {
        return listItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids are not stable if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused without inflating, and both fields are bound again below, so
        // it never shows its old item.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_setting, parent, false);
        }
        ItemSettingModel item = listItems.get(position);
        ((ImageView) convertView.findViewById(R.id.iv_IconSetting)).setImageResource(item.getIcon());
        ((TextView) convertView.findViewById(R.id.tv_TitleSetting)).setText(item.getTitle());
        return convertView;
    }
}
