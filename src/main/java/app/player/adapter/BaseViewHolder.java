package app.player.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.player.listener.OnItemClickListener;

/**
 * A holder for ItemAdapter: it inflates its layout, keeps the bound item as the item view's tag
 * and reports a click on the item view with the item and its index in the list.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    private OnItemClickListener<T> onItemClickListener;
    private int position;
    private int itemCount;

    public BaseViewHolder(ViewGroup parent, int layoutId) {
        super(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
        itemView.setOnClickListener(new View.OnClickListener() {
            @SuppressWarnings("unchecked")
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClicked((T) itemView.getTag(), position);
                }
            }
        });
    }

    public abstract void bind(T item, int position);

    public Context getContext() {
        return itemView.getContext();
    }

    public View findViewById(int id) {
        return itemView.findViewById(id);
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public void bindItem(T item) {
        itemView.setTag(item);
    }

    public void bindItem(T item, int position) {
        bind(item, position);
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
