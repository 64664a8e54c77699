/*
 * Binds a Book to a catalog row showing name, category, author, listening progress, rating, listen
 * count and a cover loaded from imageUrl. Tapping the row passes the Book to onItemClick.
 */
package com.samsung.blind.viewholder

import android.view.ViewGroup
import com.github.judrummer.jxadapter.JxViewHolderExp
import com.samsung.blind.R
import com.samsung.blind.data.model.entity.Book
import com.samsung.blind.databinding.ItemBookBinding
import com.samsung.common.extension.setImageUrl

class BookViewHolder(parent: ViewGroup,
                     private val onItemClick: (Book) -> Unit = {}) : JxViewHolderExp<Book>(
        parent,
        R.layout.item_book
) {
    private val binding = ItemBookBinding.bind(itemView)
    override fun bind(item: Book) {

        binding.tvItemBookName.text = item.name
        binding.tvItemBookType.text = item.category
        binding.tvItemBookAuthor.text = item.author

        // completePercent is on a 0–100 scale, while the progress view takes a fraction, so 45
        // becomes 0.45.
        binding.pwItemBookProgress.progress = item.completePercent.toFloat() / 100
        // toInt drops any fraction for the label, so 45.7 would show "45 %".
        binding.tvItemBookProgress.text = "${item.completePercent.toInt()} %"
        binding.srtbItemBookRating.rating = item.rate.toFloat()
        binding.tvItemBookRating.text = "${item.rate} point"
        binding.tvItemBookListenCount.text = "Listen ${item.listenCount} times"
        binding.ivItemBookImage.setImageUrl(item.imageUrl)

        itemView.setOnClickListener { onItemClick(item) }

    }
}
