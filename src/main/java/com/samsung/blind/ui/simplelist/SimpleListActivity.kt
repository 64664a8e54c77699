/*
 * Shows a fixed, titled list of books and articles passed in the launching intent and opens a
 * detail screen for the tapped row. onCreate sets the toolbar title from the
 * SimpleListExtraModel's titleRes and hands its items to jxAdapter. The adapter picks a view
 * holder by each item's class. Row clicks send the row id and this screen's isExample flag to the
 * detail activity, and an OK result back makes this screen report OK and close.
 */
package com.samsung.blind.ui.simplelist

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import com.github.judrummer.jxadapter.JxAdapter
import com.github.judrummer.jxadapter.JxItemType
import com.samsung.blind.R
import com.samsung.blind.data.model.entity.Article
import com.samsung.blind.data.model.entity.Book
import com.samsung.blind.databinding.ActivitySimpleListBinding
import com.samsung.blind.ui.RequestCode
import com.samsung.blind.ui.article.detail.ArticleDetailActivity
import com.samsung.blind.ui.book.detail.BookDetailActivity
import com.samsung.blind.viewholder.ArticleViewHolder
import com.samsung.blind.viewholder.BookViewHolder
import com.samsung.common.base.BaseActivity
import com.samsung.common.extension.applySystemBarsPadding
import com.samsung.common.extension.jxSetup

class SimpleListActivity : BaseActivity(R.layout.activity_simple_list) {
    companion object {
        const val EXTRA_MODEL = "EXTRA_MODEL"
        const val EXTRA_IS_EXAMPLE = "EXTRA_IS_EXAMPLE"
    }

    private lateinit var binding: ActivitySimpleListBinding
    /**
     * Item types are matched by the row object's class, so only Book and Article entries have a
     * registered view holder.
     */
    val jxAdapter = JxAdapter {
        itemTypeList.add(JxItemType(
            Book::class.java,
            { parent -> BookViewHolder(parent, { book ->
                // BOOK_DETAIL opens the detail screen; its OK result closes this list too
                startActivityForResult(Intent(this@SimpleListActivity, BookDetailActivity::class.java).also {
                    it.putExtra(BookDetailActivity.EXTRA_BOOK_ID, book.id)
                    // The detail screen receives the same isExample flag that this list was
                    // started with.
                    it.putExtra(EXTRA_IS_EXAMPLE, isExample)
                }, RequestCode.BOOK_DETAIL)
            })}
        ))
        // Article rows use ARTICLE_DETAIL, the same value as the Book rows' BOOK_DETAIL, so an OK
        // result from either detail screen closes this list.
        itemTypeList.add(JxItemType(
            Article::class.java,
            { parent -> ArticleViewHolder(parent, { article ->
                startActivityForResult(Intent(this@SimpleListActivity, ArticleDetailActivity::class.java).also {
                    it.putExtra(ArticleDetailActivity.EXTRA_ARTICLE_ID, article.id)
                    it.putExtra(EXTRA_IS_EXAMPLE, isExample)
                }, RequestCode.ARTICLE_DETAIL)
            })}
        ))
    }

    /**
     * Read on first use, which is in onCreate after the intent exists; a launch without
     * EXTRA_MODEL throws here because of !!.
     */
    val extraModel: SimpleListExtraModel<Parcelable> by lazy { intent.getParcelableExtra(EXTRA_MODEL)!! }
    val isExample: Boolean by lazy { intent.getBooleanExtra(EXTRA_IS_EXAMPLE, false) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySimpleListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The toolbar's parent takes the top system bar inset and contentContainer the bottom one,
        // so content clears both bars.
        findViewById<View>(R.id.toolbar).parent.let {
            (it as? View)?.applySystemBarsPadding(applyTop = true)
        }
        binding.contentContainer.applySystemBarsPadding(applyBottom = true)
        setSupportActionBar(binding.toolbar)
        // srlList is switched off because the items are set once from the intent and nothing
        // reloads them.
        binding.layoutSimpleList.srlList.isEnabled = false

        binding.layoutSimpleList.rvList.jxSetup(jxAdapter)
        supportActionBar?.setTitle(extraModel.titleRes)
        jxAdapter.setItems(extraModel.items)
    }

    /**
     * requestCode is ignored, so an OK result for either request code finishes this list.
     */
    override fun onActivityResultOk(requestCode: Int, data: Intent?) {
        super.onActivityResultOk(requestCode, data)
        // Pass the successful result on to the caller and close the list
        setResult(Activity.RESULT_OK)
        finish()
    }
}
