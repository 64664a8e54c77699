/*
 * Shows one notification in full, taken from a NotificationEntity passed as a parcelable Intent
 * extra under EXTRA_NOTIFICATION. onCreate inflates the view binding and pads for the system bars
 * (top above the toolbar, bottom on the content). It then fills in the sender, body, title and
 * formatted creation date.
 */
package com.samsung.blind.ui.notificationdetail

import android.os.Bundle
import android.view.View
import com.samsung.blind.R
import com.samsung.blind.data.extension.formatDDMMYYYY
import com.samsung.blind.data.model.entity.NotificationEntity
import com.samsung.blind.databinding.ActivityNotificationDetailBinding
import com.samsung.common.base.BaseActivity
import com.samsung.common.extension.applySystemBarsPadding

class NotificationDetailActivity : BaseActivity(R.layout.activity_notification_detail) {

    private lateinit var binding: ActivityNotificationDetailBinding

    /**
     * Resolved on first access in onCreate; the !! throws if the starting Intent lacks this extra,
     * so callers must always supply it.
     */
    val notification: NotificationEntity by lazy {
        intent.getParcelableExtra(EXTRA_NOTIFICATION)!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNotificationDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The top inset goes on the toolbar's parent, not the toolbar itself; the safe cast skips
        // padding when that parent is not a View.
        findViewById<View>(R.id.toolbar).parent?.let { parent ->
            (parent as? View)?.applySystemBarsPadding(applyTop = true)
        }

        binding.contentContainer.applySystemBarsPadding(applyBottom = true)

        setSupportActionBar(binding.toolbar)

        binding.tvNotificationDetailSender.text = notification.senderName
        binding.tvNotificationDetailText.text = notification.body
        binding.tvNotificationDetailTitle.text = notification.title
        binding.tvNotificationDetailTime.text = notification.createdAt.formatDDMMYYYY()
    }

    companion object {
        const val EXTRA_NOTIFICATION = "EXTRA_NOTIFICATION"
    }
}
