/*
 * Hosts a two-page ViewPager, with a book page and an article page, and links it to a tab layout.
 * The view binding lives from onViewCreated to onDestroyView. In onViewCreated, setUpViewPager
 * must run before setUpTabLayout, because setupWithViewPager builds its tabs from the adapter that
 * is already set. A HomeArticleViewModel scoped to this fragment comes from a Kodein-backed
 * factory.
 */
package com.samsung.blind.ui.home.request

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.samsung.blind.R
import com.samsung.blind.databinding.FragmentHomeRequestBinding
import com.samsung.blind.ui.home.article.HomeArticleViewModel
import com.samsung.blind.ui.home.request.article.HomeRequestArticleFragment
import com.samsung.blind.ui.home.request.book.HomeRequestBookFragment
import com.samsung.common.FragmentPagerItem
import com.samsung.common.SimpleFragmentPagerAdapter
import com.samsung.common.base.BaseFragment
import com.samsung.common.extension.applySystemBarsPadding
import org.kodein.di.instance

class HomeRequestFragment : BaseFragment(R.layout.fragment_home_request) {

    private var _binding: FragmentHomeRequestBinding? = null
    /**
     * Throws if used before onViewCreated or after onDestroyView, when _binding is null.
     */
    private val binding get() = _binding!!

    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    val viewModel: HomeArticleViewModel by lazy {
        // The factory ignores modelClass and casts whatever Kodein supplies. It is only correct
        // because get() asks for HomeArticleViewModel.
        ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val viewModel: HomeArticleViewModel by instance()
                return viewModel as T
            }
        }).get(HomeArticleViewModel::class.java)
    }

    /**
     * Tab order follows list order: index 0 is the book page and index 1 is the article page. The
     * lambdas create each page fragment when the adapter needs it.
     */
    val pagerItems: List<FragmentPagerItem> by lazy {
        listOf(
            FragmentPagerItem(R.string.title_book) { HomeRequestBookFragment() },
            FragmentPagerItem(R.string.title_article) { HomeRequestArticleFragment() }
        )
    }
    /**
     * Uses childFragmentManager so the page fragments are nested under this fragment.
     */
    val pagerAdapter by lazy { SimpleFragmentPagerAdapter(pagerItems, childFragmentManager) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentHomeRequestBinding.bind(view)

        (binding.toolbar.parent as? View)?.applySystemBarsPadding(applyTop = true)

        setUpViewPager()
        setUpTabLayout()
    }

    fun setUpTabLayout() {
        binding.tlHomeRequest.setupWithViewPager(binding.vpHomeRequest)
        onTabChanged(0)
    }

    fun setUpViewPager() {
        // With two pages, this limit keeps both page fragments alive while swiping between them.
        binding.vpHomeRequest.offscreenPageLimit = 5
        binding.vpHomeRequest.adapter = pagerAdapter
        binding.vpHomeRequest.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit
            override fun onPageSelected(position: Int) = onTabChanged(position)
            override fun onPageScrollStateChanged(state: Int) = Unit
        })
    }

    /**
     * The position argument is not read. Each call sets every tab's text and content description
     * from its pagerItems entry.
     */
    fun onTabChanged(position: Int) {
        pagerItems.withIndex().forEach { (index, item) ->
            binding.tlHomeRequest.getTabAt(index)?.let {
                it.setText(item.titleRes)
                it.setContentDescription(item.titleRes)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the reference so the destroyed view hierarchy is not held while the fragment
        // lives on.
        _binding = null
    }
}
