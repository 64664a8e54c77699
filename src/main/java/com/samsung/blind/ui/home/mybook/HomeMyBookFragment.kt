/*
 * Shows three HomeMyBookListFragment pages, one per type constant, in a ViewPager linked to a
 * TabLayout. onViewCreated binds the layout and sets the toolbar title. It then wires the pager
 * before the tabs, because the tabs are filled from the pager's adapter. The binding exists only
 * between onViewCreated and onDestroyView.
 */
package com.samsung.blind.ui.home.mybook

import android.os.Bundle
import android.view.View

import androidx.viewpager.widget.ViewPager

import com.samsung.blind.R
import com.samsung.blind.databinding.FragmentHomeMyBookBinding
import com.samsung.common.FragmentPagerItem
import com.samsung.common.SimpleFragmentPagerAdapter
import com.samsung.common.base.BaseFragment
import com.samsung.common.extension.applySystemBarsPadding

class HomeMyBookFragment : BaseFragment(R.layout.fragment_home_my_book) {

    private var _binding: FragmentHomeMyBookBinding? = null
    /**
     * Throws if read before onViewCreated or after onDestroyView, when _binding is null.
     */
    private val binding get() = _binding!!

    /**
     * Lazy, so the list and its factory lambdas are built once per fragment instance and reused if
     * the view is recreated.
     */
    val pagerItems: List<FragmentPagerItem> by lazy {
        listOf(
            FragmentPagerItem(R.string.all) {
                HomeMyBookListFragment().apply {
                    type = HomeMyBookListFragment.TYPE_ALL
                }
            },
            FragmentPagerItem(R.string.title_book) {
                HomeMyBookListFragment().apply {
                    type = HomeMyBookListFragment.TYPE_BOOK
                }
            },
            FragmentPagerItem(R.string.title_article) {
                HomeMyBookListFragment().apply {
                    type = HomeMyBookListFragment.TYPE_ARTICLE
                }
            }
        )
    }

    val pagerAdapter by lazy { SimpleFragmentPagerAdapter(pagerItems, childFragmentManager) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentHomeMyBookBinding.bind(view)
        binding.apply {
            (toolbar.parent as? View)?.applySystemBarsPadding(true)
            toolbar.setTitle(R.string.title_book_shelf)
            setUpViewPager()
            setUpTabLayout()
        }
    }

    fun setUpTabLayout() {
        with(binding) {
            tlHomeMyBook.setupWithViewPager(vpHomeMyBook)
            onTabChanged(0)
        }
    }

    fun setUpViewPager() {
        with(binding.vpHomeMyBook) {
            // A limit of 5 exceeds the three pages, so no page is dropped while swiping between
            // them.
            offscreenPageLimit = 5
            adapter = pagerAdapter
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {}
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
    }

    /**
     * The position is not read: each call resets the text and content description of every tab
     * from pagerItems, so selecting page 2 still relabels tabs 0, 1 and 2. Past the last tab,
     * getTabAt returns null and that item is skipped.
     */
    fun onTabChanged(position: Int) {
        pagerItems.forEachIndexed { index, fragmentPagerItem ->
            binding.tlHomeMyBook.getTabAt(index)?.apply {
                setText(fragmentPagerItem.titleRes)
                setContentDescription(fragmentPagerItem.titleRes)
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep the destroyed view hierarchy through the binding.
        _binding = null
    }

}
