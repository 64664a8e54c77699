/*
 * Hosts a two-page pager of article and narrator lists under a shared search field. Each edit to
 * the field is pushed into the fragment-scoped view model's relay. onTabChanged keeps the search
 * hint and the tab labels matched to the selected page. The create button is shown only to
 * volunteers.
 */
package com.samsung.blind.ui.home.article

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.samsung.blind.R
import com.samsung.blind.databinding.FragmentHomeArticleBinding
import com.samsung.blind.ui.article.create.CreateArticleActivity
import com.samsung.blind.ui.home.article.article.HomeArticleArticleListFragment
import com.samsung.blind.ui.home.article.narrator.HomeArticleNarratorListFragment
import com.samsung.common.FragmentPagerItem
import com.samsung.common.SimpleFragmentPagerAdapter
import com.samsung.common.base.BaseFragment
import com.samsung.common.extension.applySystemBarsPadding
import com.samsung.common.extension.onTextChange
import com.samsung.common.extension.setDrawableStart
import org.kodein.di.instance

class HomeArticleFragment : BaseFragment(R.layout.fragment_home_article) {
    // Resolves the view model through the fragment's DI container
    private class InjectViewModelFactory(private val fragment: BaseFragment) :
        ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T2 : ViewModel> create(modelClass: Class<T2>): T2 {
            val prop: HomeArticleViewModel by fragment.instance()
            return prop as T2
        }
    }

    /**
     * The binding is set in onViewCreated and cleared in onDestroyView, so reading binding outside
     * that window fails on the !! check.
     */
    private var _binding: FragmentHomeArticleBinding? = null
    private val binding: FragmentHomeArticleBinding
        get() = _binding!!

    /**
     * Because this is lazy, the provider is first used when viewModel is read, which here is when
     * the first text change arrives.
     */
    val viewModel: HomeArticleViewModel by lazy {
        ViewModelProviders.of(
            this,
            HomeArticleFragment.InjectViewModelFactory(this)
        )
            .get(HomeArticleViewModel::class.java)
    }

    /**
     * This order sets the tab order, and searchHints must follow it because onTabChanged uses one
     * position for both lists.
     */
    val pagerItems: List<FragmentPagerItem> by lazy {
        listOf(
            FragmentPagerItem(
                R.string.home_article_tab_article_title
            ) { HomeArticleArticleListFragment() },
            FragmentPagerItem(
                R.string.home_article_tab_narrator_title
            ) { HomeArticleNarratorListFragment() }
        )
    }

    val pagerAdapter: SimpleFragmentPagerAdapter by lazy {
        // childFragmentManager nests the page fragments inside this fragment, so they go away with
        // it.
        SimpleFragmentPagerAdapter(pagerItems, childFragmentManager)
    }

    val searchHints = listOf(
        R.string.home_article_search_hint_article,
        R.string.home_article_search_hint_narrator
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding = FragmentHomeArticleBinding.bind(view)

        (binding.toolbar.parent as? View)?.applySystemBarsPadding(applyTop = true)

        with(binding.layoutHomeSearch.etSearchQuery) {
            // Each text change is accepted into the relay, so its latest value is always the
            // current field text.
            onTextChange { viewModel.onTextChange.accept(it) }
            setDrawableStart(R.drawable.ic_search_white_24dp, R.color.grayDark)
        }

        binding.layoutHomeSearch.ivSearchClear.setOnClickListener {
            binding.layoutHomeSearch.etSearchQuery.setText("")
        }

        setUpViewPager()
        setUpTabLayout()

        binding.btnCreateNewArticle.visibility = if (preference.isVolunteer) View.VISIBLE else View.GONE
        binding.btnCreateNewArticle.setOnClickListener {
            startActivity(Intent(context, CreateArticleActivity::class.java))
        }
    }

    fun setUpTabLayout() {
        binding.tlHomeArticle.setupWithViewPager(binding.vpHomeArticle)
        // Adding a page listener does not report the page already shown, so page 0's hint and
        // labels are applied by hand.
        onTabChanged(0)
    }

    fun setUpViewPager() {
        // A limit of 5 is above the two pages, so both stay alive while switching tabs.
        binding.vpHomeArticle.offscreenPageLimit = 5
        binding.vpHomeArticle.adapter = pagerAdapter
        binding.vpHomeArticle.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                onTabChanged(position)
            }
        })
    }

    fun onTabChanged(position: Int) {
        // For example, position 1 gives the narrator search hint; a position past the end of
        // searchHints would throw.
        binding.layoutHomeSearch.etSearchQuery.setHint(searchHints[position])

        // Every tab's text and content description are set again from titleRes on each page
        // change.
        pagerItems.forEachIndexed { index, fragmentPagerItem ->
            binding.tlHomeArticle.getTabAt(index)?.apply {
                setText(fragmentPagerItem.titleRes)
                setContentDescription(fragmentPagerItem.titleRes)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the destroyed view be freed while the fragment itself lives
        // on.
        _binding = null
    }
}
