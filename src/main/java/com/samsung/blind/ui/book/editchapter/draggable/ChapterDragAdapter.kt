/*
 * Shows chapters as editable rows in a RecyclerView and reports row actions through nullable
 * callbacks set by its owner. A touch-down on a row's drag handle passes that holder to
 * onStartDrag, after which onItemMove reports each move to onMove and animates it. When the drag
 * ends, the holder's onItemClear calls the adapter's onClear and restores the card colour.
 */
package com.samsung.blind.ui.book.editchapter.draggable

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.samsung.blind.data.model.entity.Chapter
import com.samsung.blind.databinding.ItemEditChapterBinding
import com.samsung.common.logD

import kotlin.properties.Delegates

class ChapterDragAdapter(private val isShowEdit: Boolean = true) :
    RecyclerView.Adapter<ChapterDragAdapter.EditChapterItemViewHolder>(), ItemTouchHelperAdapter {
    /**
     * Any new assignment calls notifyDataSetChanged, so replacing the list, even with an equal
     * one, redraws every row.
     */
    var items: List<Chapter> by Delegates.observable(emptyList()) { _, _, _ ->
        notifyDataSetChanged()
    }
    /**
     * Receives the ids of the chapters at fromPosition and toPosition, then the two positions, in
     * that order.
     */
    var onMove: ((Long, Long, Int, Int) -> Unit)? = null
    var onStartDrag: ((RecyclerView.ViewHolder) -> Unit)? = null
    var onClear: (() -> Unit)? = null
    var onClick: ((Chapter) -> Unit)? = null
    var onDelete: ((Chapter) -> Unit)? = null
    var onEditChapterName: ((Chapter) -> Unit)? = null
    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        // Ids are read from items as it stands, and this method does not reorder items itself; for
        // example, dragging row 2 onto row 3 calls onMove(items[2].id, items[3].id, 2, 3).
        onMove?.invoke(items[fromPosition].id, items[toPosition].id, fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)
        return true
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): EditChapterItemViewHolder {
        val binding = ItemEditChapterBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return EditChapterItemViewHolder(binding)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: EditChapterItemViewHolder, position: Int) {
        holder.binding.apply {
            btnItemEditChapterDelete.setOnClickListener { onDelete?.invoke(items[position]) }
            tvItemEditChapterTitle.text = items[position].name
            tvItemEditChapterContainSubChapters.visibility =
                if (items[position].subChapters.isNotEmpty()) View.VISIBLE else View.INVISIBLE
            // Only ACTION_DOWN starts a drag, so it begins as soon as the handle is pressed;
            // returning false leaves the event to the button's own handling.
            btnItemEditChapterDrag.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    onStartDrag?.invoke(holder)
                }
                false
            }
            this@apply.logD("chapter ${items[position].level} ${items[position].name}")
            btnItemEditChapterEditChapterName.visibility = if (!isShowEdit) View.GONE else View.VISIBLE
            btnItemEditChapterEditChapterName.setOnClickListener {
                onEditChapterName?.invoke(items[position])
            }
            root.setOnClickListener {
                onClick?.invoke(items[position])
            }
            // Set again on each bind, since a holder can be reused for another row.
            holder.onClear = { onClear?.invoke() }
        }
    }

    class EditChapterItemViewHolder(val binding: ItemEditChapterBinding) :
        RecyclerView.ViewHolder(binding.root), ItemTouchHelperViewHolder {
        var onClear: (() -> Unit)? = null
        var onStartDrag: (() -> Unit)? = null
        override fun onItemSelected() {
            binding.cvItemChapterRoot.setCardBackgroundColor(Color.LTGRAY)
        }

        override fun onItemClear() {
            onClear?.invoke()
            binding.cvItemChapterRoot.setCardBackgroundColor(Color.WHITE)
        }
    }
}
