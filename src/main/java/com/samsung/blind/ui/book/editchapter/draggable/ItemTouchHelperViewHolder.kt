/*
 * Lets a row react when a drag selects or clears it.
 */
package com.samsung.blind.ui.book.editchapter.draggable

interface ItemTouchHelperViewHolder {
    fun onItemSelected()
    fun onItemClear()
}
