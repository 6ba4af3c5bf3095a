/*
 * Connects ItemTouchHelper gestures to EditTracksAdapter. Vertical drags become onItemMove calls
 * and sideways swipes become onItemDismiss calls. Long-press dragging stays on next to the
 * adapter's drag handle, which starts drags with no delay.
 */
package mm.com.sellel.a.screens.library.edit_tracks;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Drag up or down to reorder the playlist's tracks; swipe a row sideways to remove it.
 */
public class EditItemTouchHelperCallback extends ItemTouchHelper.Callback {

    private final EditTracksAdapter adapter;

    public EditItemTouchHelperCallback(EditTracksAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Drags are limited to up and down, so a sideways gesture is always read as a swipe rather
        // than a move.
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        int swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        adapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        // Returning true tells the helper the move was applied, so it goes on treating the row as
        // moved.
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // getAdapterPosition can be -1 while a row is being removed; onItemDismiss ignores any
        // position outside the list.
        adapter.onItemDismiss(viewHolder.getAdapterPosition());
    }
}
