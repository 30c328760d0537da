/*
 * Builds one fixed-width image cell for each emoji set model and reports taps and long taps to one
 * optional listener. The listener gets the whole model list along with the position. The adapter
 * never changes isSelected itself, so the grey ground follows whatever the models hold when a cell
 * is bound.
 */
package com.eltavel.Library.emoji.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.eltavel.Library.emoji.model.ImageModel;

import java.util.List;

/**
 * Row of emoji set tabs: each shows its icon, the selected one on a grey ground.
 */
public class HorizontalRecyclerviewAdapter extends RecyclerView.Adapter<HorizontalRecyclerviewAdapter.ViewHolder> {

    public interface OnClickItemListener {
        void onItemClick(View view, int position, List<ImageModel> models);

        void onItemLongClick(View view, int position, List<ImageModel> models);
    }

    private final Context context;
    private final List<ImageModel> models;
    private OnClickItemListener onClickItemListener;

    public HorizontalRecyclerviewAdapter(Context context, List<ImageModel> models) {
        this.context = context;
        this.models = models;
    }

    public void setOnClickItemListener(OnClickItemListener listener) {
        this.onClickItemListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView iv = new ImageView(context);
        // 48dp converted to pixels by screen density; for example, density 2 gives a 96px wide
        // cell and, by integer division by 5, 19px of padding.
        int size = (int) (48 * context.getResources().getDisplayMetrics().density);
        int pad = size / 5;
        iv.setPadding(pad, pad, pad, pad);
        iv.setLayoutParams(new RecyclerView.LayoutParams(size, ViewGroup.LayoutParams.MATCH_PARENT));
        return new ViewHolder(iv);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        ImageModel model = models.get(position);
        holder.icon.setImageDrawable(model.icon);
        // The selection is read only at bind time, so a changed isSelected shows only once that
        // item is bound again.
        holder.icon.setBackgroundColor(model.isSelected ? Color.parseColor("#E0E0E0") : Color.TRANSPARENT);
        holder.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickItemListener != null) {
                    // The position is read at tap time rather than taken from the bind, so it
                    // stays right after items move; it can be RecyclerView.NO_POSITION (-1) while
                    // a layout is pending.
                    onClickItemListener.onItemClick(v, holder.getAdapterPosition(), models);
                }
            }
        });
        holder.icon.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onClickItemListener != null) {
                    onClickItemListener.onItemLongClick(v, holder.getAdapterPosition(), models);
                }
                // Returns true even without a listener, so the long tap is consumed and a plain
                // click does not also fire.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;

        ViewHolder(ImageView itemView) {
            super(itemView);
            icon = itemView;
        }
    }
}
