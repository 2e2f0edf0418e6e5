// Stand-in for the Pluto looping slider view (not served): a horizontal RecyclerView over the
// given adapter that, once started, moves to the next item every few seconds while the lifecycle
// is resumed, and stops for good once it is destroyed.
package com.opensooq.pluto;

import android.arch.lifecycle.Lifecycle;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.player.adapter.ItemAdapter;

public class PlutoView extends FrameLayout {
    public static final long AUTO_CYCLE_DURATION = 4000;

    private final RecyclerView recyclerView;
    private final LinearLayoutManager layoutManager;
    private Lifecycle lifecycle;
    private boolean cycling;
    private int position;

    private final Runnable nextItem = new Runnable() {
        @Override
        public void run() {
            if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                cycling = false;
                return;
            }
            if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED)
                    && recyclerView.getAdapter() != null && recyclerView.getAdapter().getItemCount() > 1) {
                recyclerView.smoothScrollToPosition(++position);
            }
            postDelayed(this, AUTO_CYCLE_DURATION);
        }
    };

    public PlutoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Shows the adapter's items, starting at a whole multiple of its size near the middle of the
     * looping range, so the slider can move both ways and still starts at the first item.
     */
    public void create(ItemAdapter<?, ?> adapter, Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
        recyclerView.setAdapter(adapter);
        position = adapter.size() > 1 ? (Integer.MAX_VALUE / 2) / adapter.size() * adapter.size() : 0;
        layoutManager.scrollToPosition(position);
    }

    public void startAutoCycle() {
        if (!cycling) {
            cycling = true;
            postDelayed(nextItem, AUTO_CYCLE_DURATION);
        }
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }
}
