/*
 * Configures ItemTouchHelper for vertical reordering only. onMove hands the from and to adapter
 * positions to the adapter's onItemMove. The row's view holder is told when it is picked up and
 * again when it is let go, if it implements ItemTouchHelperViewHolder.
 */
package com.samsung.blind.ui.book.editchapter.draggable

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Drags rows up and down, started from the handle (long press is off, a tap renames); no swipe.
 * Releasing a row calls its onItemClear, which saves the new order.
 */
class SimpleItemTouchHelperCallback(private val adapter: ItemTouchHelperAdapter) : ItemTouchHelper.Callback() {

    /**
     * With long press off, a drag starts only when something calls startDrag on the helper.
     */
    override fun isLongPressDragEnabled(): Boolean = false

    override fun isItemViewSwipeEnabled(): Boolean = false

    /**
     * Swipe flags are 0, so rows can be dragged vertically but never swiped away.
     */
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)

    /**
     * Whatever onItemMove returns tells ItemTouchHelper whether the move happened; true lets it go
     * on swapping as the drag continues.
     */
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = adapter.onItemMove(viewHolder.adapterPosition, target.adapterPosition)

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        // Going idle arrives with a null holder, so only a real pick-up calls onItemSelected; the
        // release is handled in clearView.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            (viewHolder as? ItemTouchHelperViewHolder)?.onItemSelected()
        }
        super.onSelectedChanged(viewHolder, actionState)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        // super runs first to reset the row's drag appearance, and only then does the holder's
        // onItemClear run.
        super.clearView(recyclerView, viewHolder)
        (viewHolder as? ItemTouchHelperViewHolder)?.onItemClear()
    }
}
