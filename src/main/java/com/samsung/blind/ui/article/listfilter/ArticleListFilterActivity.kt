/*
 * Shows a paginated list of articles for one filter passed in by the launching screen, with a sort
 * picker. The filter arrives as a parcelable extra, titles the toolbar and is handed to the view
 * model, which does the fetching, while the activity wires views to the view model's sort relay
 * and pagination binding. Tapping an article opens its detail screen, and an OK result from there
 * triggers a refetch.
 */
package com.samsung.blind.ui.article.listfilter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.github.judrummer.jxadapter.JxItemType
import com.github.judrummer.jxadapter.JxPaginationAdapter
import com.samsung.blind.R
import com.samsung.blind.data.model.entity.Article
import com.samsung.blind.data.model.entity.FilterSort
import com.samsung.blind.databinding.ActivityArticleListFilterBinding
import com.samsung.blind.ui.RequestCode
import com.samsung.blind.ui.article.detail.ArticleDetailActivity
import com.samsung.blind.ui.article.listfilter.viewdata.ArticleListFilterViewData
import com.samsung.blind.viewholder.ArticleViewHolder
import com.samsung.common.base.BaseActivity
import com.samsung.common.extension.applySystemBarsPadding
import com.samsung.common.extension.jxSetup
import com.samsung.common.extension.setDrawableEnd

class ArticleListFilterActivity : BaseActivity(R.layout.activity_article_list_filter) {

    companion object {

        const val EXTRA_VIEW_DATA = "EXTRA_VIEW_DATA"
    }

    private lateinit var binding: ActivityArticleListFilterBinding

    val viewData: ArticleListFilterViewData by lazy {
        // Read lazily on first access, which happens in onCreate when the title is set; the
        // non-null assertion throws there if the activity was started without EXTRA_VIEW_DATA.
        intent.getParcelableExtra<ArticleListFilterViewData>(EXTRA_VIEW_DATA)!!
    }

    val viewModel: ArticleListFilterViewModel by injectViewModel()

    val jxAdapter = JxPaginationAdapter {

        // Article
        itemTypeList.add(JxItemType(Article::class.java) {
            // Each tapped article opens its detail screen by id, and the request code lets
            // onActivityResultOk recognise the return.
            ArticleViewHolder(it) { article ->
                val intent = Intent(this@ArticleListFilterActivity, ArticleDetailActivity::class.java)
                intent.putExtra(ArticleDetailActivity.EXTRA_ARTICLE_ID, article.id)
                startActivityForResult(intent, RequestCode.ARTICLE_DETAIL)
            }
        })
    }

    // *****************************************************************************
    // * Lifecycle
    // *****************************************************************************

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityArticleListFilterBinding.inflate(layoutInflater)
        setContentView(binding.root)

        (findViewById<View>(R.id.toolbar).parent as? View)?.applySystemBarsPadding(applyTop = true)
        binding.contentContainer.applySystemBarsPadding(applyBottom = true)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = viewData.filterName

        // Setup views
        binding.layoutSimpleList.rvList.jxSetup(jxAdapter)

        binding.btnArticleListFilterSort.setDrawableEnd(R.drawable.ic_arrow_drop_down_primary)

        // Setup actions
        binding.btnArticleListFilterSort.setOnClickListener {

            MaterialDialog.Builder(this)
                .title(R.string.home_book_sort)
                .items(FilterSort.values().map { getString(it.textRes) })
                .itemsCallback { _, _, position, _ ->
                    viewModel.sort.accept(FilterSort.values()[position])
                    // The new sort is accepted before fetching because the view model's fetcher
                    // reads the relay's current value, so fetching first would load pages in the
                    // old order.
                    viewModel.fetch()
                }
                .show()
        }

        // Bind view with viewModel
        viewModel.sort.map { it.textRes }.bindNext(binding.btnArticleListFilterSort::setText)

        viewModel.bindJxPagination(jxAdapter, binding.layoutSimpleList.rvList, binding.layoutSimpleList.srlList)
        viewModel.error.bindError()

        // The view data must be set before the first fetch, since the fetcher reads its filter
        // type and id on each call.
        viewModel.viewData = viewData
        viewModel.initialFetch()
    }

    override fun onActivityResultOk(requestCode: Int, data: Intent?) {
        super.onActivityResultOk(requestCode, data)

        when (requestCode) {
            RequestCode.ARTICLE_DETAIL -> {
                viewModel.fetch()

                // Marks this screen's own result as OK whenever a detail screen returns OK.
                setResult(Activity.RESULT_OK)
            }
        }
    }
}
