/*
 * Shows the user's owned books and articles as a list, filtered by a string argument: every entry,
 * only articles or only books. Each emission of the user profile from `preference` is mapped and
 * filtered, then replaces the adapter's items. Tapping a row opens the matching detail screen for
 * a result, and an OK result asks the activity's shared `HomeViewModel` to fetch fresh data.
 */
package com.samsung.blind.ui.home.mybook

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.github.judrummer.jxadapter.JxAdapter
import com.github.judrummer.jxadapter.JxItemType
import com.samsung.blind.R
import com.samsung.blind.data.model.entity.Article
import com.samsung.blind.data.model.entity.Book
import com.samsung.blind.data.model.entity.toArticle
import com.samsung.blind.databinding.FragmentSimpleListBinding
import com.samsung.blind.ui.RequestCode
import com.samsung.blind.ui.article.detail.ArticleDetailActivity
import com.samsung.blind.ui.book.detail.BookDetailActivity
import com.samsung.blind.ui.home.HomeViewModel
import com.samsung.blind.viewholder.ArticleViewHolder
import com.samsung.blind.viewholder.BookViewHolder
import com.samsung.common.base.BaseActivity
import com.samsung.common.base.BaseFragment
import com.samsung.common.extension.ArgumentsVar
import com.samsung.common.extension.initScheduler
import com.samsung.common.extension.jxSetup
import org.kodein.di.DIAware
import org.kodein.di.instance

class HomeMyBookListFragment : BaseFragment(R.layout.fragment_simple_list) {

    companion object {
        /**
         * The map step in onViewCreated compares `type` against these; any other value, including
         * an empty one, takes the books-only branch.
         */
        const val TYPE_ALL = "all"
        const val TYPE_BOOK = "book"
        const val TYPE_ARTICLE = "article"
    }

    private var _binding: FragmentSimpleListBinding? = null
    /**
     * Valid only between onViewCreated and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    // Activity-scoped ViewModel, resolved through the hosting activity's DI container
    val activityViewModel: HomeViewModel by lazy {
        ViewModelProviders.of(requireActivity(), object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Throws if the hosting activity is not a BaseActivity.
                val aware: DIAware = activity!! as BaseActivity
                val prop: HomeViewModel by aware.instance()
                @Suppress("UNCHECKED_CAST")
                return prop as T
            }
        }).get(HomeViewModel::class.java)
    }

    /**
     * Read afresh on every profile emission, so a later change affects the next emission's
     * filtering.
     */
    var type: String by ArgumentsVar(String::class.java, null, this, null, "")

    /**
     * Rows are matched to a holder by item class, so every item given to setItems must be a Book
     * or an Article.
     */
    val jxAdapter = JxAdapter {
        itemTypeList.add(JxItemType(Book::class.java) { parent ->
            BookViewHolder(parent) { book ->
                val intent = Intent(context, BookDetailActivity::class.java)
                intent.putExtra(BookDetailActivity.EXTRA_BOOK_ID, book.id)
                startActivityForResult(intent, RequestCode.BOOK_DETAIL)
            }
        })

        itemTypeList.add(JxItemType(Article::class.java) { parent ->
            ArticleViewHolder(parent) { article ->
                val intent = Intent(context, ArticleDetailActivity::class.java)
                intent.putExtra(ArticleDetailActivity.EXTRA_ARTICLE_ID, article.id)
                startActivityForResult(intent, RequestCode.ARTICLE_DETAIL)
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentSimpleListBinding.bind(view)

        // Pull-to-refresh is off, so the list only changes when the profile stream emits.
        binding.layoutSimpleList.srlList.isEnabled = false

        binding.layoutSimpleList.rvList.jxSetup(jxAdapter)

        preference
            .observeUserProfile()
            .map {
                // Example: ownBooks with types 1, 2, 1 gives Book, Article, Book for "all", one
                // Article for "article" and two Books otherwise. Entries of any other type appear
                // only under "all", as unconverted entities.
                when (type) {
                    TYPE_ALL -> it.ownBooks.map { entity -> if(entity.type == 2) entity.toArticle() else entity }
                    TYPE_ARTICLE -> it.ownBooks.filter { entity -> entity.type == 2 }.map { entity -> entity.toArticle() }
                    else -> it.ownBooks.filter { entity -> entity.type == 1 }
                }
            }
            .initScheduler()
            .bindNext {
                // Replaces the whole list on each emission.
                jxAdapter.setItems(it)
            }
    }

    /**
     * Both detail screens use the same request code (BOOK_DETAIL = ARTICLE_DETAIL) and it is not
     * checked, so any OK result refreshes the shared data.
     */
    override fun onActivityResultOk(requestCode: Int, data: Intent?) {
        super.onActivityResultOk(requestCode, data)
        activityViewModel.fetchLatestData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view hierarchy.
        _binding = null
    }
}
