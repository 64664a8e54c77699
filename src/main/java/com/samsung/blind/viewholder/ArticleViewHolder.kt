/*
 * Fills one list row from an Article by copying four text fields, showing an update date only when
 * one is set, and passing the tapped Article to onItemClick.
 */
package com.samsung.blind.viewholder

import android.view.View
import android.view.ViewGroup
import com.github.judrummer.jxadapter.JxViewHolderExp
import com.samsung.blind.R
import com.samsung.blind.data.extension.formatDDMMYYYY
import com.samsung.blind.data.model.entity.Article
import com.samsung.blind.databinding.ItemArticleBinding

class ArticleViewHolder(parent: ViewGroup
                    , private val onItemClick: (Article) -> Unit = {}) : JxViewHolderExp<Article>(
        parent,
        R.layout.item_article
) {
    private val binding = ItemArticleBinding.bind(itemView)
    override fun bind(item: Article) {

        binding.tvItemArticleName.text = item.name
        binding.tvItemArticleSource.text = item.detail
        binding.tvItemArticleType.text = item.category
        binding.tvItemArticleReadby.text = item.readBy

        // A zero updateDate hides the date view. The next line still sets its text, so a hidden
        // view holds the formatted zero.
        binding.tvItemArticleUpdateDate.visibility = if (item.updateDate == 0L) View.GONE else View.VISIBLE
        binding.tvItemArticleUpdateDate.text = item.updateDate.formatDDMMYYYY()

        itemView.setOnClickListener { onItemClick(item) }

    }

}
