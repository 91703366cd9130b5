/*
 * An ArrayAdapter whose row count is the number fixed at construction, not the list's size, and
 * whose tap state is one flag shared by every row.
 */
package com.telnolix.vjet1040aio.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/** Single-choice rows: the first count items, all enabled or all disabled. */
public class SingleChooseAdapter extends ArrayAdapter<String> {
    private final int count;
    private final boolean enabled;

    public SingleChooseAdapter(Context context, List<String> items, int count, boolean enabled) {
        super(context, android.R.layout.simple_list_item_single_choice, items);
        this.count = count;
        this.enabled = enabled;
    }

    @Override
    public int getCount() {
        // count must not exceed the list size; e.g. 3 items with count 5 fail when row 3 asks for
        // its item.
        return count;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return enabled;
    }

    @Override
    public boolean isEnabled(int position) {
        return enabled;
    }
}
