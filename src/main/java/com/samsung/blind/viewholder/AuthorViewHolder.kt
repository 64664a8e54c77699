/*
 * Shows an Author's name in the shared simple-text row and passes the tapped Author to
 * onItemClick, which does nothing by default.
 */
package com.samsung.blind.viewholder

import android.view.ViewGroup
import com.github.judrummer.jxadapter.JxViewHolderExp
import com.samsung.blind.R
import com.samsung.blind.data.model.entity.Author
import com.samsung.blind.databinding.ItemSimpleTextBinding

class AuthorViewHolder(parent: ViewGroup,
                    private val onItemClick: (Author) -> Unit = {}) : JxViewHolderExp<Author>(
        parent,
        R.layout.item_simple_text
) {
    private val binding = ItemSimpleTextBinding.bind(itemView)
    override fun bind(item: Author) {

        binding.tvItemText.text = item.name

        // The listener is replaced on every bind, so a recycled row reports its current author.
        itemView.setOnClickListener { onItemClick(item) }

    }
}
