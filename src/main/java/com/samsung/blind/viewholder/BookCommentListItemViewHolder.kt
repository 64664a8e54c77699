/*
 * Renders one BookDetailComment as a read-only row with date, commenter name, message and score,
 * and no click handling. The score appears twice, once as text and once as stars.
 */
package com.samsung.blind.viewholder

import android.view.ViewGroup
import com.github.judrummer.jxadapter.JxViewHolderExp
import com.samsung.blind.R
import com.samsung.blind.data.extension.formatDDMMYYYY
import com.samsung.blind.data.model.entity.BookDetailComment
import com.samsung.blind.databinding.ItemBookCommentBinding
import com.samsung.common.extension.format

class BookCommentListItemViewHolder(parent: ViewGroup) : JxViewHolderExp<BookDetailComment>(
        parent,
        R.layout.item_book_comment
) {
    private val binding = ItemBookCommentBinding.bind(itemView)
    override fun bind(item: BookDetailComment) {
        binding.tvItemBookCommentDate.text = item.date.formatDDMMYYYY()
        binding.tvItemBookCommentUser.text = item.name
        binding.tvItemBookCommentMessage.text = item.message
        // The text is the rate passed through format(1), followed by the localized point string.
        binding.tvBookDetailCommentScore.text = "${item.rate.format(1)} ${itemView.context.getString(R.string.point)}"
        // The star bar shows the same rate as the text, converted to Float.
        binding.srtbItemBookComment.rating = item.rate.toFloat()
    }
}
