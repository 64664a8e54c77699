/*
 * Shows a UserItem's name in the shared simple-text row, the same layout the author list uses, and
 * hands the tapped UserItem to onItemClick, which does nothing by default.
 */
package com.samsung.blind.viewholder

import android.view.ViewGroup
import com.github.judrummer.jxadapter.JxViewHolderExp
import com.samsung.blind.R
import com.samsung.blind.data.model.entity.UserItem
import com.samsung.blind.databinding.ItemSimpleTextBinding

class NarratorViewHolder(parent: ViewGroup,
                         private val onItemClick: (UserItem) -> Unit = {}) : JxViewHolderExp<UserItem>(
        parent,
        R.layout.item_simple_text
) {
    private val binding = ItemSimpleTextBinding.bind(itemView)
    override fun bind(item: UserItem) {

        binding.tvItemText.text = item.name

        itemView.setOnClickListener { onItemClick(item) }

    }
}
