/*
 * List adapter that shows each string of a list as one question row, keeping each row's binding in
 * the view's tag so recycled rows are filled without inflating again.
 */
package com.obreto.swreader.view.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.obreto.swreader.R;
import com.obreto.swreader.databinding.ItemMibaoBinding;

import java.util.List;

/**
 * 密保问题列表
 */
public class MiBaoAdapter extends BaseAdapter {
    private Context mContext;
    private List<String> list;

    public MiBaoAdapter(Context context, List<String> list) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the question string itself; the position serves as the item id.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they do not follow an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemMibaoBinding binding;
        // A row is inflated only when ListView hands back no recycled view.
        if (convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_mibao, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            // Recycled views come from earlier calls to this method, so their tag holds an
            // ItemMibaoBinding.
            binding = (ItemMibaoBinding) convertView.getTag();
        }
        binding.tvQuestion.setText(list.get(position));
        return convertView;
    }
}
