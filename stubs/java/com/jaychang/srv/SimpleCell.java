/*
 * Stand-in for SimpleRecyclerView ~1.2.0 (com.jaychang.srv.SimpleCell): a small working
 * replacement. A cell is one row of a SimpleRecyclerView: it holds its item, names its layout,
 * makes a holder from the inflated layout and binds it. SimpleRecyclerView reports a click on the
 * row to the cell's OnCellClickListener2 as (cell, holder, item).
 */
package com.jaychang.srv;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public abstract class SimpleCell<T, VH extends SimpleViewHolder> {

    private final T item;
    OnCellClickListener2<SimpleCell<T, VH>, VH, T> onCellClickListener2;

    public SimpleCell(T item) {
        this.item = item;
    }

    public T getItem() {
        return item;
    }

    public void setOnCellClickListener2(OnCellClickListener2<SimpleCell<T, VH>, VH, T> onCellClickListener2) {
        this.onCellClickListener2 = onCellClickListener2;
    }

    /**
     * The layout inflated for this cell's row; cells with the same layout share holders.
     */
    protected abstract int getLayoutRes();

    protected abstract VH onCreateViewHolder(ViewGroup parent, View cellView);

    /**
     * Binds this cell's item. position is the row's adapter position; payload is the first
     * notify payload, or null.
     */
    protected abstract void onBindViewHolder(VH holder, int position, Context context, Object payload);

    protected abstract long getItemId();

    public interface OnCellClickListener2<CELL, VH, T> {
        void onCellClicked(CELL cell, VH viewHolder, T item);
    }
}
