/*
 * Shows a paginated list of articles filtered by category, sort order and a search keyword that
 * comes from the parent fragment. The view model feeds pages into the adapter and holds keyword,
 * category and sort streams that take new values through accept. Picker dialogs push the user's
 * choices into those streams, and the button labels follow them. Any change to the combined filter
 * triggers a refresh, and an OK result from the article detail screen fetches the list again.
 */
package com.samsung.blind.ui.home.article.article

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.afollestad.materialdialogs.MaterialDialog
import com.github.judrummer.jxadapter.JxItemType
import com.github.judrummer.jxadapter.JxPaginationAdapter
import com.samsung.blind.R
import com.samsung.blind.data.model.entity.Article
import com.samsung.blind.data.model.entity.ArticleCategory
import com.samsung.blind.data.model.entity.ArticleSort
import com.samsung.blind.databinding.FragmentHomeArticleArticleListBinding
import com.samsung.blind.ui.RequestCode
import com.samsung.blind.ui.article.detail.ArticleDetailActivity
import com.samsung.blind.ui.home.article.HomeArticleFragment
import com.samsung.blind.ui.home.article.HomeArticleViewModel
import com.samsung.blind.viewholder.ArticleViewHolder
import com.samsung.common.base.BaseFragment
import com.samsung.common.extension.initScheduler
import com.samsung.common.extension.setDrawableEnd
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import org.kodein.di.instance

class HomeArticleArticleListFragment : BaseFragment(R.layout.fragment_home_article_article_list) {

    /**
     * Throws a NullPointerException if used before onViewCreated or after onDestroyView, because
     * the backing field is only set between those calls.
     */
    private val binding
        get() = _binding!!

    private var _binding: FragmentHomeArticleArticleListBinding? = null

    /**
     * Each Article row opens the detail screen for its id, started for a result with
     * ARTICLE_DETAIL so that onActivityResultOk can recognise the reply.
     */
    val jxAdapter = JxPaginationAdapter {
        itemTypeList += JxItemType(Article::class.java) { parent ->
            ArticleViewHolder(parent) { article ->
                startActivityForResult(Intent(context, ArticleDetailActivity::class.java).apply {
                    putExtra(ArticleDetailActivity.EXTRA_ARTICLE_ID, article.id)
                }, RequestCode.ARTICLE_DETAIL)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentHomeArticleArticleListBinding.bind(view)

        // Must run after the binding is assigned, since the list and swipe-refresh views come from
        // it.
        viewModel.bindJxPagination(jxAdapter, binding.layoutSimpleList.rvList, binding.layoutSimpleList.srlList)
        viewModel.error.bindError()

        with(binding) {
            btnHomeArticleCategory.setDrawableEnd(R.drawable.ic_arrow_drop_down_primary)
            btnHomeArticleSort.setDrawableEnd(R.drawable.ic_arrow_drop_down_primary)
            btnHomeArticleCategory.setOnClickListener {
                // take(1) makes each click open a single dialog built from the current categories,
                // rather than a new dialog on every later emission.
                viewModel.categories.take(1).bindNext { categories ->
                    MaterialDialog.Builder(context!!)
                            .title(R.string.home_book_category)
                            .items(categories.map { it.name })
                            .itemsCallback { _, _, position, _ ->
                                viewModel.category.accept(categories[position])
                            }.show()
                }
            }

            btnHomeArticleSort.setOnClickListener {
                MaterialDialog.Builder(context!!)
                        .title(R.string.home_book_sort)
                        .items(ArticleSort.values().map { getString(it.textRes) })
                        .itemsCallback { _, _, position, _ ->
                            viewModel.sort.accept(ArticleSort.values()[position])
                        }.show()
            }
        }

        viewModel.sort.map(ArticleSort::textRes).bindNext(binding.btnHomeArticleSort::setText)
        viewModel.category.map(ArticleCategory::name).bindNext(binding.btnHomeArticleCategory::setText)
        parentViewModel.onTextChange.bindNext {
            viewModel.keyword.accept(it)
        }

        // Emits only once keyword, category and sort all have a value. The list is compared by
        // equality, so re-picking the same sort is dropped. Typing "a" then "ab" within 250 ms
        // gives a single refresh, for "ab".
        val filterChanges = Observable.combineLatest(listOf(viewModel.keyword, viewModel.category, viewModel.sort)) { it.toList() }
                .distinctUntilChanged()
                .debounce(250, TimeUnit.MILLISECONDS)
                .initScheduler()
                // When the view is re-attached, the current filter state was already loaded
                .run { if (viewModel.alreadyAttachView) skip(1) else this }
        filterChanges.bindNext { viewModel.refresh() }
    }

    override fun onActivityResultOk(requestCode: Int, data: Intent?) {
        super.onActivityResultOk(requestCode, data)
        // ARTICLE_DETAIL is the request code used when opening the article detail, so an OK
        // result from that screen fetches the list again.
        if (requestCode == RequestCode.ARTICLE_DETAIL) {
            viewModel.fetch()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the destroyed view hierarchy; the fragment can outlive its view.
        _binding = null
    }

    /**
     * The factory ignores modelClass and returns the DI-provided instance. ViewModelProviders
     * keeps that instance in this fragment's store, so the factory runs only when no model is
     * stored yet.
     */
    val viewModel: HomeArticleArticleListViewModel by lazy {
        ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val prop: HomeArticleArticleListViewModel by instance()
                return prop as T
            }
        }).get(HomeArticleArticleListViewModel::class.java)
    }
    /**
     * Casts parentFragment directly, so this fails with an exception if the fragment is hosted
     * anywhere but HomeArticleFragment.
     */
    val parentViewModel: HomeArticleViewModel by lazy { (parentFragment as HomeArticleFragment).viewModel }
}
