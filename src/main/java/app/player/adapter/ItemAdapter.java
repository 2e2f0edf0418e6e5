/*
 * Generic RecyclerView adapter that shows a mutable list as an endlessly repeating sequence. Once
 * the list has two or more items, the reported count becomes huge, and every adapter position is
 * folded back onto a list index with modulo. Each mutator changes the list and then sends the
 * matching change notification, but setItems swaps the list without notifying. Holders come from
 * the subclass's createHolder and get the item count and click listener at creation. Each bind
 * then gives them the real index, the count and the item.
 */
package app.player.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import app.player.listener.OnItemClickListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public abstract class ItemAdapter<T, VH extends BaseViewHolder<T>> extends RecyclerView.Adapter<VH> {

    public static final int DEFAULT_DURATION = 400;

    public @NotNull List<T> items;

    public OnItemClickListener<T> onItemClickListener;

    public ItemAdapter(@NotNull List<T> items) {
        this(items, null);
    }

    public ItemAdapter(@NotNull List<T> items, @Nullable OnItemClickListener<T> onItemClickListener) {
        this.items = items;
        this.onItemClickListener = onItemClickListener;
    }

    public abstract @NotNull VH createHolder(@NotNull ViewGroup parent, int viewType);

    public final @NotNull List<T> getItems() {
        return items;
    }

    public final void setItems(@NotNull List<T> items) {
        this.items = items;
    }

    public void add(int index, T item) {
        this.items.add(index, item);
        notifyItemInserted(index);
    }

    public void add(T item) {
        this.items.add(item);
        // lastIndex is read after the append, so it is the index of the new item.
        notifyItemInserted(this.lastIndex());
    }

    public void removeAt(int index) {
        this.items.remove(index);
        notifyItemRemoved(index);
    }

    public void clear() {
        this.items.clear();
        notifyDataSetChanged();
    }

    public void set(int index, T item) {
        this.items.set(index, item);
        notifyItemChanged(index);
    }

    /**
     * Folds any index onto the list; with 3 items, index 7 gives 1. An empty list makes the modulo
     * divide by zero and throw ArithmeticException.
     */
    public final T get(int index) {
        return items.get(index % this.size());
    }

    // 多于一个元素时返回 Integer.MAX_VALUE，实现循环滚动
    @Override
    public int getItemCount() {
        return this.items.size() == 0 ? 0 : (this.items.size() == 1 ? 1 : Integer.MAX_VALUE);
    }

    public void setOnItemClickListener(@NotNull OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public final int size() {
        return this.items.size();
    }

    public final int lastIndex() {
        // Returns 0 rather than -1 for an empty list.
        return this.items.isEmpty() ? 0 : this.items.size() - 1;
    }

    @Override
    public void onBindViewHolder(@NotNull VH holder, int position) {
        if (this.size() == 0) {
            return;
        }
        // With 3 items, adapter position 10 becomes index 1; the holder gets this index and the
        // real size, never the looped position.
        final int index = position % this.size();
        holder.setPosition(index);
        holder.setItemCount(this.size());
        holder.bindItem(items.get(index));
        holder.bindItem(items.get(index), index);
    }

    @Override
    public @NotNull VH onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        VH viewHolder = this.createHolder(parent, viewType);
        // The count is also set on every bind, so a reused holder sees the current size even if
        // the list changed after creation.
        viewHolder.setItemCount(this.size());
        viewHolder.setOnItemClickListener(this.onItemClickListener);
        return viewHolder;
    }
}
