/*
 * Shows the read-only details of one book passed in through the EXTRA_BOOK intent extra. onCreate
 * binds its image, name, author, publisher, chapter and page counts and translator to the layout.
 */
package com.samsung.blind.ui.book.seedetail

import android.os.Bundle
import android.view.View
import com.samsung.blind.R
import com.samsung.blind.data.model.entity.BookDetail
import com.samsung.blind.databinding.ActivityBookSeeDetailBinding
import com.samsung.common.base.BaseActivity
import com.samsung.common.extension.applySystemBarsPadding
import com.samsung.common.extension.setImageUrl

class BookSeeDetailActivity : BaseActivity(R.layout.activity_book_see_detail) {
    private lateinit var binding: ActivityBookSeeDetailBinding
    /**
     * Read lazily on first use in onCreate; the !! throws if the launching intent has no
     * EXTRA_BOOK extra.
     */
    val book by lazy { intent.getParcelableExtra<BookDetail>(EXTRA_BOOK)!! }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBookSeeDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        (findViewById<View>(R.id.toolbar).parent as? View)?.applySystemBarsPadding(applyTop = true)
        binding.contentContainer.applySystemBarsPadding(applyBottom = true)
        setSupportActionBar(binding.toolbar)
        binding.ivBookSeeDetail.setImageUrl(book.imageUrl, R.color.gray)
        binding.tvBookSeeDetailBookName.text = book.name
        binding.tvBookSeeDetailAuthor.text = book.authorName
        binding.tvBookSeeDetailPublisher.text = book.publisherName
        binding.tvBookSeeDetailChapters.text = book.chapterCount.toString()
        binding.tvBookSeeDetailPages.text = book.page.toString()
        binding.tvBookSeeDetailTranslator.text = book.translatorName
    }

    companion object {
        const val EXTRA_BOOK = "EXTRA_BOOK"
    }
}
