/*
 * Recycler adapter that shows each string of a list as a tag and, on a tap, broadcasts that tag's
 * text. The list is held by reference, not copied, so later changes to it appear only once the
 * adapter is notified.
 */
package com.obreto.swreader.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obreto.swreader.R;
import com.obreto.swreader.databinding.FlowLayoutItemBinding;

import java.util.List;

/**
 * 搜索标签；点击标签发送广播 "com.sw.searchtip"，extra "tip" 为标签文字
 */
public class FlowLayoutAdapter extends RecyclerView.Adapter<FlowLayoutAdapter.TagHolder> {
    private Context mContext;
    private List<String> list;

    public FlowLayoutAdapter(Context context, List<String> list) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public TagHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FlowLayoutItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.flow_layout_item, parent, false);
        return new TagHolder(binding);
    }

    @Override
    public void onBindViewHolder(final TagHolder holder, int position) {
        holder.binding.tvTag.setText(list.get(position));
        // A new listener is set on each bind, replacing the one left from the holder's previous
        // position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than captured at bind, so a tap after
                // items move still sends the right tag; NO_POSITION means the item is being
                // removed or the data changed without a new layout, and the tap is dropped.
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                Intent intent = new Intent("com.sw.searchtip");
                // Limiting the intent to this app's package means only receivers inside this app
                // get it.
                intent.setPackage(mContext.getPackageName());
                intent.putExtra("tip", list.get(pos));
                mContext.sendBroadcast(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    static class TagHolder extends RecyclerView.ViewHolder {
        private FlowLayoutItemBinding binding;

        TagHolder(FlowLayoutItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
