/*
 * Hosts the home book screen: a three-tab pager of book, author and narrator lists under a shared
 * search field, plus a create-book button. Text typed in the field and refetch requests flow into
 * the view model's relays, while tab selection only changes the search hint and tab labels. The
 * binding exists only between onViewCreated and onDestroyView, so all view work must run inside
 * that window. A create-book result that carries data leads straight into the new book's detail
 * screen.
 */
package com.samsung.blind.ui.home.book

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.samsung.blind.R
import com.samsung.blind.databinding.FragmentHomeBookBinding
import com.samsung.blind.ui.RequestCode
import com.samsung.blind.ui.book.create.CreateBookActivity
import com.samsung.blind.ui.book.detail.BookDetailActivity
import com.samsung.blind.ui.home.book.author.HomeBookAuthorListFragment
import com.samsung.blind.ui.home.book.book.HomeBookBookListFragment
import com.samsung.blind.ui.home.book.narrator.HomeBookNarratorListFragment
import com.samsung.common.FragmentPagerItem
import com.samsung.common.SimpleFragmentPagerAdapter
import com.samsung.common.base.BaseFragment
import com.samsung.common.extension.onTextChange
import com.samsung.common.extension.setDrawableStart
import com.samsung.common.extension.applySystemBarsPadding
import org.kodein.di.instance

class HomeBookFragment : BaseFragment(R.layout.fragment_home_book) {

    /**
     * Set in onViewCreated and nulled in onDestroyView, so reading binding outside that span
     * throws.
     */
    private var _binding: FragmentHomeBookBinding? = null
    private val binding get() = _binding!!

    // The view model instance is resolved from the DI container
    val viewModel by lazy {
        ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Kodein supplies the instance and modelClass is ignored; the provider keeps the
                // result in this fragment's store, so the factory runs only on the first request.
                val prop: HomeBookViewModel by instance()
                @Suppress("UNCHECKED_CAST")
                return prop as T
            }
        })[HomeBookViewModel::class.java]
    }

    /**
     * List order fixes tab positions (0 book, 1 author, 2 narrator), and searchHints must follow
     * the same order.
     */
    val pagerItems by lazy {
        listOf(
            FragmentPagerItem(R.string.home_book_tab_book_title) { HomeBookBookListFragment() },
            FragmentPagerItem(R.string.home_book_tab_author_title) { HomeBookAuthorListFragment() },
            FragmentPagerItem(R.string.home_book_tab_narrator_title) { HomeBookNarratorListFragment() },
        )
    }
    val pagerAdapter by lazy { SimpleFragmentPagerAdapter(pagerItems, childFragmentManager) }
    val searchHints = listOf(R.string.home_book_search_hint_book,
        R.string.home_book_search_hint_author,
        R.string.home_book_search_hint_narrator)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding = FragmentHomeBookBinding.bind(view)
        (binding.toolbar.parent as? View)?.applySystemBarsPadding(true)

        binding.layoutHomeSearch.etSearchQuery.apply {
            setDrawableStart(R.drawable.ic_search_white_24dp, R.color.grayDark)
            // Each edit is pushed into the view model's relay.
            onTextChange { viewModel.onTextChange.accept(it) }
        }
        binding.layoutHomeSearch.ivSearchClear.setOnClickListener {
            binding.layoutHomeSearch.etSearchQuery.setText("")
        }

        // The adapter has to be set before the tab layout is linked, since the tabs are built from
        // it.
        setUpViewPager()
        setUpTabLayout()

        binding.btnCreateNewBook.visibility = if (preference.isVolunteer) View.VISIBLE else View.GONE
        binding.btnCreateNewBook.setOnClickListener {
            startActivityForResult(Intent(context, CreateBookActivity::class.java), RequestCode.CREATE_BOOK)
        }
    }

    fun setUpTabLayout() {
        binding.tlHomeBook.setupWithViewPager(binding.vpHomeBook)
        // The page listener reports only later selections, so the first tab's hint and labels are
        // applied here.
        onTabChanged(0)
    }

    fun setUpViewPager() {
        binding.vpHomeBook.apply {
            // The limit is above the page count, so all three list fragments stay alive when
            // switching tabs.
            offscreenPageLimit = 5
            adapter = pagerAdapter
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {}
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int,
                ) {
                }

                override fun onPageSelected(position: Int) {
                    onTabChanged(position)
                }
            })
        }
    }

    fun onTabChanged(position: Int) {
        // Position indexes searchHints directly; a page beyond its three entries would throw.
        binding.layoutHomeSearch.etSearchQuery.setHint(searchHints[position])
        // Each tab's text and content description are reapplied from pagerItems by index, and tabs
        // that getTabAt cannot find are skipped.
        pagerItems.forEachIndexed { index, pagerItem ->
            binding.tlHomeBook.getTabAt(index)?.apply {
                setText(pagerItem.titleRes)
                setContentDescription(pagerItem.titleRes)
            }
        }
    }

    override fun onActivityResultOk(requestCode: Int, data: Intent?) {
        super.onActivityResultOk(requestCode, data)
        // A refetch is signalled for every result handled here, whatever the request code.
        viewModel.forceTriggerFetch.accept(Unit)
        if (requestCode == RequestCode.CREATE_BOOK && data != null) {
            startActivityForResult(Intent(context, BookDetailActivity::class.java).apply {
                // A missing id extra yields 0L, and the detail screen is asked to open in
                // chapter-edit mode.
                putExtra(BookDetailActivity.EXTRA_BOOK_ID, data.getLongExtra(CreateBookActivity.RETURN_EXTRA_BOOK_ID, 0L))
                putExtra("EXTRA_AUTO_EDIT_CHAPTER", true)
            }, RequestCode.BOOK_DETAIL)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view references so the fragment does not hold a destroyed view.
        _binding = null
    }
}
