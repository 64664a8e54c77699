/*
 * Binds one NotificationEntity to a recycled item_notification row through view binding, filling
 * title, sender and the creation time formatted by formatDDMMYYYY.
 */
package com.samsung.blind.viewholder

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.github.judrummer.jxadapter.JxViewHolderExp
import com.samsung.blind.R
import com.samsung.blind.data.extension.formatDDMMYYYY
import com.samsung.blind.data.model.entity.NotificationEntity
import com.samsung.blind.databinding.ItemNotificationBinding

class NotificationItemViewHolder(parent: ViewGroup, private val clickListener: (NotificationEntity) -> Unit) :
    JxViewHolderExp<NotificationEntity>(parent, R.layout.item_notification) {
    private val binding: ItemNotificationBinding = ItemNotificationBinding.bind(itemView)

    override fun bind(item: NotificationEntity) {
        // The listener is replaced on each bind, so a recycled row reports the item it currently
        // shows.
        itemView.setOnClickListener {
            clickListener.invoke(item)
        }
        with(binding) {
            // Both branches set a colour (gray when read, white when unread), so a recycled row
            // never keeps the previous item's shade.
            llNotificationBackground.setBackgroundColor(ContextCompat.getColor(llNotificationBackground.context, if (item.isRead) R.color.gray else R.color.white))
            tvItemTitle.text = item.title
            tvItemSender.text = item.senderName
            tvItemTime.text = item.createdAt.formatDDMMYYYY()
        }
    }
}
