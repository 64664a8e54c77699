// A small replacement for JxAdapter (not served by any registry here), written from the app's calls: the list
// screens, common/base/BaseActivity.kt and BaseFragment.kt (bindJxPagination), common/extension/RecyclerViewExt.kt
// and the view holders in blind/viewholder. Rows pick their item type by the item's class.
package com.github.judrummer.jxadapter

import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable

abstract class JxViewHolderExp<T>(parent: ViewGroup, @LayoutRes layoutRes: Int) :
    RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)) {
    abstract fun bind(item: T)
}

class JxItemType<T : Any>(internal val clazz: Class<T>, internal val viewHolder: (ViewGroup) -> JxViewHolderExp<T>)

class JxItemTypeBuilder {
    val itemTypeList = mutableListOf<JxItemType<*>>()
}

open class JxDiffUtil {
    open val areItemsTheSame: (Any, Any) -> Boolean = { oldItem, newItem -> oldItem == newItem }
}

open class JxAdapter(init: JxItemTypeBuilder.() -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val itemTypes = JxItemTypeBuilder().apply(init).itemTypeList
    private var list: List<Any> = emptyList()

    // With a JxDiffUtil, a new list is applied as row changes; without one, the whole list is redrawn.
    var jxDiffUtil: JxDiffUtil? = null

    var items: List<Any>
        get() = list
        @JvmName("assignItems") set(value) = setItems(value)

    fun setItems(items: List<Any>) {
        val old = list
        list = items
        val diff = jxDiffUtil
        if (diff == null) {
            notifyDataSetChanged()
            return
        }
        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = old.size
            override fun getNewListSize() = items.size
            override fun areItemsTheSame(oldPosition: Int, newPosition: Int) = diff.areItemsTheSame(old[oldPosition], items[newPosition])
            override fun areContentsTheSame(oldPosition: Int, newPosition: Int) = old[oldPosition] == items[newPosition]
        }).dispatchUpdatesTo(this)
    }

    override fun getItemCount() = list.size

    override fun getItemViewType(position: Int) = itemTypes.indexOfFirst { it.clazz.isInstance(list[position]) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = itemTypes[viewType].viewHolder(parent)

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as JxViewHolderExp<Any>).bind(list[position])
    }
}

// Adds a loading row below the items while loading; rx_loadMore stays quiet while loading or when there is no more.
open class JxPaginationAdapter(init: JxItemTypeBuilder.() -> Unit) : JxAdapter(init) {
    internal var loading = false
        private set
    internal var noMore = false
        private set

    fun setPaginationLoading(loading: Boolean) {
        if (this.loading == loading) return
        this.loading = loading
        if (loading) notifyItemInserted(items.size) else notifyItemRemoved(items.size)
    }

    fun setPaginationNoMore(noMore: Boolean) {
        this.noMore = noMore
    }

    override fun getItemCount() = items.size + if (loading) 1 else 0

    override fun getItemViewType(position: Int) = if (position == items.size) LOADING else super.getItemViewType(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == LOADING) {
            val progressBar = ProgressBar(parent.context).apply { layoutParams = RecyclerView.LayoutParams(MATCH_PARENT, WRAP_CONTENT) }
            object : RecyclerView.ViewHolder(progressBar) {}
        } else {
            super.onCreateViewHolder(parent, viewType)
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position < items.size) super.onBindViewHolder(holder, position)
    }

    private companion object {
        const val LOADING = Int.MAX_VALUE
    }
}

// Emits when the last row comes into view.
fun RecyclerView.rx_loadMore(): Observable<Unit> = Observable.create { emitter ->
    val listener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Emitted after the scroll callback, as the adapter may not change within it; checked again then, as
            // an earlier emission may have started loading.
            if (isAtEnd()) post { if (isAtEnd()) emitter.onNext(Unit) }
        }
    }
    addOnScrollListener(listener)
    emitter.setCancellable { removeOnScrollListener(listener) }
}

private fun RecyclerView.isAtEnd(): Boolean {
    val adapter = adapter ?: return false
    if (adapter is JxPaginationAdapter && (adapter.loading || adapter.noMore)) return false
    val last = (layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition() ?: return false
    return adapter.itemCount > 0 && last >= adapter.itemCount - 1
}
