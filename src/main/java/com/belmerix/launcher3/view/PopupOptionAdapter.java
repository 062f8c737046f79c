/*
 * Turns an array of popup options into single-line rows for a ListPopupWindow, with each row's id
 * being its array index. PopupWidthUtils.measureContentWidth can measure these rows too, because
 * it calls getView with no recycled view.
 */
package com.belmerix.launcher3.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;

/** The rows of a popup menu, each an icon and a label; a tap runs the option and closes the popup. */
public class PopupOptionAdapter extends BaseAdapter {
    private final Context mContext;
    private final ListPopupWindow mPopupWindow;
    private final PopupOption[] mOptions;

    public PopupOptionAdapter(Context context, ListPopupWindow popupWindow, PopupOption[] options) {
        mContext = context;
        mPopupWindow = popupWindow;
        mOptions = options;
    }

    @Override
    public int getCount() {
        return mOptions.length;
    }

    @Override
    public PopupOption getItem(int position) {
        return mOptions[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when one is given. The cast holds because the platform's
        // simple_list_item_1 layout is a single TextView.
        TextView row = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_1, parent, false));
        PopupOption option = getItem(position);
        row.setText(option.title);
        row.setCompoundDrawablesRelativeWithIntrinsicBounds(option.icon, 0, 0, 0);
        row.setCompoundDrawablePadding(row.getResources().getDimensionPixelSize(android.R.dimen.app_icon_size) / 4);
        row.setOnClickListener(v -> {
            // Dismissing first means the popup is already closing whatever the option's listener
            // then does, even if it throws.
            mPopupWindow.dismiss();
            option.listener.onClick(v);
        });
        return row;
    }
}
