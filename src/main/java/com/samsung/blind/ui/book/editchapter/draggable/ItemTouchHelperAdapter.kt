/*
 * Lets a drag helper report row moves between positions.
 */
package com.samsung.blind.ui.book.editchapter.draggable

interface ItemTouchHelperAdapter {
    fun onItemMove(fromPosition: Int, toPosition: Int): Boolean
}
