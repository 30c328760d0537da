/*
 * Shows each string of a list as one padded TextView row, full width and as tall as its text.
 */
package com.eltavel.xcp.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * Plain list of strings, one text row each (placeholder rows of the comment sheet).
 */
public class TestAdapter extends RecyclerView.Adapter<TestAdapter.Holder> {

    private final List<String> data;

    public TestAdapter(List<String> data) {
        this.data = data;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView tv = new TextView(parent.getContext());
        // 12dp in pixels on every side, e.g. 36 at density 3.0.
        int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(tv);
    }

    /**
     * The cast holds because onCreateViewHolder makes only TextView rows.
     */
    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ((TextView) holder.itemView).setText(data.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty. The list is kept by reference, so later changes to it show
        // after a notify call.
        return data == null ? 0 : data.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(TextView itemView) {
            super(itemView);
        }
    }
}
