/*
 * Binds one AppAudio to a player row showing up to five level icons, an alternating background and
 * the title. A click reports the row's adapter position rather than the item, so the caller looks
 * the entry up in its own list.
 */
package com.samsung.blind.viewholder

import android.view.View
import android.view.ViewGroup
import com.github.judrummer.jxadapter.JxViewHolderExp
import com.samsung.blind.R
import com.samsung.blind.audioplayer.AppAudio
import com.samsung.blind.databinding.ItemBookPlayerChapterBinding

class AudioItemViewHolder(parent: ViewGroup,
                          private val onClick: ((Int) -> Unit)? = null)
    : JxViewHolderExp<AppAudio>(parent, R.layout.item_book_player_chapter) {
    private val binding = ItemBookPlayerChapterBinding.bind(itemView)

    override fun bind(item: AppAudio) {
        // The icons fill cumulatively. Level 3 shows the first three and hides four and five,
        // level 0 or below hides all five, and 5 or above shows all five.
        binding.ivItemChapterLevelOne.visibility = if (item.level >= 1) View.VISIBLE else View.GONE
        binding.ivItemChapterLevelTwo.visibility = if (item.level >= 2) View.VISIBLE else View.GONE
        binding.ivItemChapterLevelThree.visibility = if (item.level >= 3) View.VISIBLE else View.GONE
        binding.ivItemChapterLevelFour.visibility = if (item.level >= 4) View.VISIBLE else View.GONE
        binding.ivItemChapterLevelFive.visibility = if (item.level >= 5) View.VISIBLE else View.GONE
        // Position 0 gets black, position 1 gets grayDark, and so on, so neighbouring rows
        // alternate.
        binding.llItemBookPlayerRoot.setBackgroundResource(if (adapterPosition % 2 == 0) R.color.black else R.color.grayDark)

        binding.tvItemBookPlayerChapter.text = item.title
        // The title doubles as the row's content description, so a screen reader announces the
        // chapter name.
        itemView.contentDescription = item.title

        itemView.setOnClickListener {
            // adapterPosition is read when the tap happens, not when the row is bound. When
            // onClick is null the tap does nothing.
            onClick?.invoke(adapterPosition)
        }

    }


}
