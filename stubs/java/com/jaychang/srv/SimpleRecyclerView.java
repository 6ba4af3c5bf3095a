/*
 * Stand-in for SimpleRecyclerView ~1.2.0 (com.jaychang.srv.SimpleRecyclerView): a small working
 * replacement with only what the search screens call. A RecyclerView with its own vertical
 * LinearLayoutManager and an adapter over a list of SimpleCells: addCells appends rows, each row
 * is inflated from its cell's layout and bound by its cell, and a click on a row goes to the cell's
 * OnCellClickListener2 (replacing any click listener the holder set on its item view). When the
 * last cell comes into view while an OnLoadMoreListener is set and loading-more is off, the
 * listener is called (posted, so never inside a layout pass). setLoadingMore only sets that
 * flag: no loading row is shown.
 */
package com.jaychang.srv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public class SimpleRecyclerView extends RecyclerView {

    private final List<SimpleCell> cells = new ArrayList<>();
    private OnLoadMoreListener onLoadMoreListener;
    private boolean loadingMore;
    private boolean loadMorePosted;

    public SimpleRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new CellAdapter());
    }

    /**
     * Appends the cells after the rows already shown.
     */
    public void addCells(List<? extends SimpleCell> newCells) {
        int start = cells.size();
        cells.addAll(newCells);
        getAdapter().notifyItemRangeInserted(start, newCells.size());
    }

    /**
     * null switches load-more off.
     */
    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * While true, no load-more is asked for.
     */
    public void setLoadingMore(boolean loadingMore) {
        this.loadingMore = loadingMore;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // RecyclerView also calls this with (0, 0) after a layout that changes which rows show,
        // so a list shorter than the screen asks for more as well.
        if (onLoadMoreListener == null || loadingMore || loadMorePosted || cells.isEmpty()) {
            return;
        }
        int last = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
        if (last == cells.size() - 1) {
            loadMorePosted = true;
            post(() -> {
                loadMorePosted = false;
                if (onLoadMoreListener != null && !loadingMore) {
                    onLoadMoreListener.onLoadMore(this);
                }
            });
        }
    }

    private class CellAdapter extends RecyclerView.Adapter<SimpleViewHolder> {

        /**
         * Position last asked for a view type: RecyclerView asks just before it creates a holder,
         * so the holder is made by the cell of the row it is created for.
         */
        private int typePosition = NO_POSITION;

        @Override
        public int getItemCount() {
            return cells.size();
        }

        @Override
        public int getItemViewType(int position) {
            typePosition = position;
            return cells.get(position).getLayoutRes();
        }

        /**
         * The cell's own id. Stable ids stay off: the search screens add the same item again with
         * each page, and RecyclerView requires stable ids to be unique.
         */
        @Override
        public long getItemId(int position) {
            return cells.get(position).getItemId();
        }

        @NonNull
        @Override
        public SimpleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            SimpleCell cell = null;
            if (typePosition >= 0 && typePosition < cells.size() && cells.get(typePosition).getLayoutRes() == viewType) {
                cell = cells.get(typePosition);
            } else {
                for (SimpleCell c : cells) {
                    if (c.getLayoutRes() == viewType) {
                        cell = c;
                        break;
                    }
                }
            }
            if (cell == null) {
                throw new IllegalStateException("No cell has layout " + viewType);
            }
            View cellView = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
            return cell.onCreateViewHolder(parent, cellView);
        }

        @Override
        public void onBindViewHolder(@NonNull SimpleViewHolder holder, int position) {
            onBindViewHolder(holder, position, Collections.emptyList());
        }

        @Override
        public void onBindViewHolder(@NonNull SimpleViewHolder holder, int position, @NonNull List<Object> payloads) {
            SimpleCell cell = cells.get(position);
            cell.onBindViewHolder(holder, position, holder.itemView.getContext(),
                    payloads.isEmpty() ? null : payloads.get(0));
            holder.itemView.setOnClickListener(v -> {
                if (cell.onCellClickListener2 != null) {
                    cell.onCellClickListener2.onCellClicked(cell, holder, cell.getItem());
                }
            });
        }
    }
}
