/*
 * Renders one node of a nested chapter tree for either a listener or a volunteer narrator, with
 * isVolunteer and userId fixed when the holder is built. The card is indented by item.level. The
 * record, play and edit buttons and the read-status views appear according to read state,
 * ownership, the public flag and the viewer's role. The chevron calls onClick only for chapters
 * that have subchapters, and its icon and description follow isExpand, which is read here but
 * never changed. Every visibility and listener is set again on each bind, so a recycled row keeps
 * no state from its previous chapter.
 */
package com.samsung.blind.viewholder

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.github.judrummer.jxadapter.JxViewHolderExp
import com.samsung.blind.R
import com.samsung.blind.data.extension.toHHMMSSString
import com.samsung.blind.data.model.entity.Chapter
import com.samsung.blind.databinding.ItemChapterBinding

class ChapterItemViewHolder(
        parent: ViewGroup,
        private val isVolunteer: Boolean,
        private val userId: Long,
        private val onClick: (Chapter) -> Unit,
        private val onClickPlay: (Chapter) -> Unit,
        private val onClickRecord: (Chapter) -> Unit,
        private val onClickEdit: (Chapter) -> Unit
) : JxViewHolderExp<Chapter>(
        parent,
        R.layout.item_chapter
) {
    private val binding = ItemChapterBinding.bind(itemView)
    override fun bind(item: Chapter) {
        // Unread chapters can be recorded when the book belongs to the user or is public
        val showRecord = !item.isRead && (item.bookUserId == userId || item.isPublic)
        // Play is offered for read chapters, and also to a volunteer for a chapter whose userId
        // matches theirs, even when it is not marked read.
        val showPlay = item.isRead || (isVolunteer && item.userId == userId)

        val resources = itemView.context.resources

        binding.vItemChapterLevel.visibility = View.GONE

        binding.cvItemBookChapterRoot.layoutParams = (binding.cvItemBookChapterRoot.layoutParams as LinearLayout.LayoutParams).apply {
            // Indent is space_m plus one space_l per level, so level 0 gets only space_m and level
            // 2 gets space_m + 2×space_l. The cast throws unless the card's layout params are
            // LinearLayout ones.
            leftMargin = resources.getDimensionPixelSize(R.dimen.space_m) + resources.getDimensionPixelSize(R.dimen.space_l) * item.level
        }

        binding.tvItemChapterTitle.text = item.name


        binding.tvItemChapterStatus.text = itemView.context.getString(if (item.isRead) R.string.chapter_status_read else R.string.chapter_status_unread)
        binding.tvItemChapterStatus.background = ContextCompat.getDrawable(itemView.context, if (item.isRead) R.drawable.text_badge_green else R.drawable.text_badge_black)
        binding.tvItemChapterReadBy.text = "${itemView.context.getString(R.string.by)} ${item.readBy}"
        binding.tvItemChapterReadBy.visibility = if (item.isRead) View.VISIBLE else View.GONE

        // Recording needs both the showRecord rule and volunteer status, so ordinary listeners
        // never see the button.
        binding.btnItemChapterRecord.visibility = if (showRecord && isVolunteer) View.VISIBLE else View.GONE
        binding.btnItemChapterRecord.setOnClickListener { onClickRecord(item) }

        binding.btnItemChapterPlay.visibility = if (showPlay) View.VISIBLE else View.GONE
        binding.btnItemChapterPlay.setOnClickListener { onClickPlay(item) }

        // Only non-volunteers can tap the whole card to play a read chapter, while volunteers use
        // the play button. The else branch clears any click behaviour a recycled row carried over.
        if (item.isRead && !isVolunteer) {
            binding.cvItemBookChapterRoot.isClickable = true
            binding.cvItemBookChapterRoot.setOnClickListener { onClickPlay(item) }
        } else {
            binding.cvItemBookChapterRoot.isClickable = false
            binding.cvItemBookChapterRoot.setOnClickListener(null)
        }

        if (item.subChapters.isNotEmpty()) {
            binding.ivItemTriggerExpand.visibility = View.VISIBLE
            binding.ivItemTriggerExpand.setOnClickListener { onClick(item) }
        } else {
            // INVISIBLE rather than GONE keeps the chevron's space, so titles line up on rows with
            // and without children.
            binding.ivItemTriggerExpand.visibility = View.INVISIBLE
            binding.ivItemTriggerExpand.setOnClickListener(null)
        }

        binding.ivItemTriggerExpand.contentDescription = resources.getString(if (item.isExpand)
            R.string.click_to_collapse
        else
            R.string.click_to_expand)

        binding.ivItemTriggerExpand.setImageResource(if (item.isExpand) R.drawable.ic_keyboard_arrow_down_black_24dp
        else R.drawable.ic_keyboard_arrow_right_black_24dp)

        // Edit appears only on read chapters that the volunteer viewer owns.
        binding.btnItemChapterEdit.visibility = if (item.isRead && isVolunteer && item.isOwner) View.VISIBLE else View.GONE
        binding.btnItemChapterEdit.setOnClickListener { onClickEdit(item) }

        binding.llIsRead.visibility = if (item.isRead) View.VISIBLE else View.GONE
        // INVISIBLE keeps this block's space for non-owners, so the row layout stays the same
        // size.
        binding.llIsReadOwner.visibility = if (isVolunteer && item.isOwner) View.VISIBLE else View.INVISIBLE
        // duration is scaled by 1000 before toHHMMSSString, so a duration of 90 is passed as
        // 90000.
        binding.tvItemChapterReadDuration.text = (item.duration * 1000).toHHMMSSString()

    }
}
