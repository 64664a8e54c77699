/*
 * Shows the notification list with paging and pull-to-refresh, and opens a notification's detail
 * screen on tap. When the view is created, it binds the layout and connects error display and the
 * pagination adapter to the view model, then starts the first fetch. The view model owns the data;
 * this fragment renders it and forwards taps.
 */
package com.samsung.blind.ui.home.notification

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.github.judrummer.jxadapter.JxItemType
import com.github.judrummer.jxadapter.JxPaginationAdapter
import com.samsung.blind.R
import com.samsung.blind.data.model.entity.NotificationEntity
import com.samsung.blind.databinding.FragmentNotificationBinding
import com.samsung.blind.ui.notificationdetail.NotificationDetailActivity
import com.samsung.blind.viewholder.NotificationItemViewHolder
import com.samsung.common.base.BaseFragment
import com.samsung.common.extension.applySystemBarsPadding

class NotificationFragment : BaseFragment(R.layout.fragment_notification) {

    private var _binding: FragmentNotificationBinding? = null
    /**
     * Non-null access to the binding, valid only between onViewCreated and onDestroyView; outside
     * that window the !! throws.
     */
    private val binding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentNotificationBinding.bind(view)
        (binding.toolbar.parent as? View)?.applySystemBarsPadding(true)
        viewModel.error.bindError()
        viewModel.bindJxPagination(
            adapter = jxAdapter,
            recyclerView = binding.layoutSimpleList.rvList,
            refreshLayout = binding.layoutSimpleList.srlList,
        )
        viewModel.initialFetch()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment holds no view references after its view is gone.
        _binding = null
    }

    val viewModel: NotificationViewModel by injectViewModel()

    val jxAdapter = JxPaginationAdapter {
        // Rows of type NotificationEntity use NotificationItemViewHolder, and its click lambda
        // receives the tapped entity as it.
        itemTypeList.add(JxItemType(NotificationEntity::class.java) { parent ->
            NotificationItemViewHolder(parent) {
                // Open the detail screen and mark the notification as read
                val intent = Intent(context, NotificationDetailActivity::class.java)
                intent.putExtra(NotificationDetailActivity.EXTRA_NOTIFICATION, it)
                startActivity(intent)
                viewModel.setIsRead(it.id)
            }
        })
    }
}
