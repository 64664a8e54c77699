/*
 * Binds one SeEdBook to an item_seed_book row through view binding, showing its ISBN, publisher
 * and name, and passes the item to onClick when the row is tapped.
 */
package com.samsung.blind.viewholder

import android.view.ViewGroup
import com.github.judrummer.jxadapter.JxViewHolderExp
import com.samsung.blind.R
import com.samsung.blind.data.model.entity.SeEdBook
import com.samsung.blind.databinding.ItemSeedBookBinding
import com.samsung.common.extension.getText

class SeEdBookItemViewHolder(
    parent: ViewGroup,
    private val onClick: (SeEdBook) -> Unit
) : JxViewHolderExp<SeEdBook>(parent, R.layout.item_seed_book) {
    private val binding: ItemSeedBookBinding = ItemSeedBookBinding.bind(itemView)

    override fun bind(item: SeEdBook) = with(binding) {
        tvItemSeedBooISBN.text = item.itemISBN
        // Authors with a null name are dropped, and "-" is shown when the author list is null or
        // getText yields null.
        tvItemSeedBookAuthor.text = item.authors
            ?.mapNotNull { it.authorName }
            ?.getText() ?: "-"
        tvItemSeedBookPublisher.text = item.publisher
        tvItemSeedBookTitle.text = item.itemName

        itemView.setOnClickListener { onClick(item) }
    }
}
