package app.player.listener;

/**
 * Receives a click on a looping adapter's item, with the item and its index in the list.
 */
public interface OnItemClickListener<T> {
    void onItemClicked(T item, int position);
}
