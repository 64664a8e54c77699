// A small replacement for BreadcrumbToolbar (not served by any registry here), written from the app's calls in
// ui/book/editchapter/EditChapterActivity.kt and the bindings ActivityEditChapterBinding and
// BreadcrumbScrollViewBinding: a Toolbar holding one crumb per back stack entry, built from the app's own layouts
// breadcrumb_scroll_view and breadcrumb_toolbar_item.
package com.rokpetek.breadcrumbtoolbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.HorizontalScrollView
import androidx.appcompat.widget.Toolbar
import com.samsung.blind.databinding.BreadcrumbScrollViewBinding
import com.samsung.blind.databinding.BreadcrumbToolbarItemBinding

class BreadcrumbToolbarItem(internal val title: String)

class BreadcrumbScrollView(context: Context, attrs: AttributeSet?) : HorizontalScrollView(context, attrs)

class BreadcrumbToolbar(context: Context, attrs: AttributeSet?) : Toolbar(context, attrs) {
    interface BreadcrumbToolbarListener {
        fun onBreadcrumbToolbarItemPop(stackSize: Int)

        fun onBreadcrumbToolbarEmpty()

        fun getFragmentName(): String?
    }

    private var listener: BreadcrumbToolbarListener? = null
    private val scrollView = BreadcrumbScrollViewBinding.inflate(LayoutInflater.from(context), this, true)
    private val crumbs = mutableListOf<BreadcrumbToolbarItemBinding>()

    fun setBreadcrumbToolbarListener(listener: BreadcrumbToolbarListener) {
        this.listener = listener
    }

    fun addItem(item: BreadcrumbToolbarItem) {
        val crumb = BreadcrumbToolbarItemBinding.inflate(LayoutInflater.from(context), scrollView.breadcrumbScrollViewInnerLayout, true)
        val index = crumbs.size
        crumb.breadcrumbItemButton.text = item.title
        crumb.breadcrumbItemButton.setOnClickListener { popTo(index) }
        crumbs += crumb
        scrollView.root.post { scrollView.root.fullScroll(FOCUS_RIGHT) }
    }

    fun removeItem() {
        if (crumbs.isEmpty()) return
        scrollView.breadcrumbScrollViewInnerLayout.removeView(crumbs.removeAt(crumbs.size - 1).root)
    }

    // Called when the back stack changes: a new entry gets a crumb named by the listener, a popped one loses its.
    fun onBreadcrumbAction(backStackEntryCount: Int) {
        while (crumbs.size > backStackEntryCount) removeItem()
        while (crumbs.size < backStackEntryCount) addItem(BreadcrumbToolbarItem(listener?.getFragmentName() ?: ""))
        if (backStackEntryCount == 0) listener?.onBreadcrumbToolbarEmpty()
    }

    // A tap on a crumb asks the listener to pop each entry above it; the pops come back through onBreadcrumbAction.
    private fun popTo(index: Int) {
        repeat(crumbs.size - 1 - index) { listener?.onBreadcrumbToolbarItemPop(crumbs.size) }
    }
}
