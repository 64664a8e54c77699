/*
 * Shows a profile's reading and recording totals and opens lists of that profile's items on
 * another screen. When the view is created, the fragment binds the layout and shows either the
 * reading buttons or the recording buttons, chosen by the volunteer preference. Each button takes
 * one profile emission, picks or converts a list, and hands it to openSimpleList. openSimpleList
 * starts SimpleListActivity for a result, and a returning result makes the activity-scoped
 * HomeViewModel fetch fresh data. The binding is only valid between onViewCreated and
 * onDestroyView.
 */
package com.samsung.blind.ui.home.bookshelf

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.samsung.blind.R
import com.samsung.blind.data.extension.toHHMMSSString
import com.samsung.blind.data.model.entity.toArticle
import com.samsung.blind.databinding.FragmentHomeBookShelfBinding
import com.samsung.blind.ui.RequestCode
import com.samsung.blind.ui.home.HomeViewModel
import com.samsung.blind.ui.simplelist.SimpleListActivity
import com.samsung.blind.ui.simplelist.SimpleListExtraModel
import com.samsung.common.base.BaseActivity
import com.samsung.common.base.BaseFragment
import org.kodein.di.instance

class HomeBookShelfFragment: BaseFragment(R.layout.fragment_home_book_shelf) {
    // View models are resolved from the DI container through a ViewModelProvider factory.
    val viewModel: HomeBookShelfViewModel by lazy {
        // Scoped to this fragment, so the factory runs only when the fragment's store has no
        // HomeBookShelfViewModel yet; later reads of the lazy return the same instance.
        ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            override fun <T2 : ViewModel> create(modelClass: Class<T2>): T2 {
                // The DI lookup happens when prop is read on the next line, not when it is
                // declared.
                val prop: HomeBookShelfViewModel by this@HomeBookShelfFragment.instance()
                @Suppress("UNCHECKED_CAST")
                return prop as T2
            }
        }).get(HomeBookShelfViewModel::class.java)
    }
    /**
     * Scoped to the host activity, so this is the same HomeViewModel instance the activity and any
     * other fragment get from its store.
     */
    val activityViewModel: HomeViewModel by lazy {
        ViewModelProviders.of(requireActivity(), object : ViewModelProvider.Factory {
            override fun <T2 : ViewModel> create(modelClass: Class<T2>): T2 {
                // Needs the fragment to be attached and hosted by a BaseActivity on first access:
                // activity!! throws when detached, and the cast fails for any other host.
                val prop: HomeViewModel by (activity!! as BaseActivity).instance()
                @Suppress("UNCHECKED_CAST")
                return prop as T2
            }
        }).get(HomeViewModel::class.java)
    }
    /**
     * Read once, on first access, so a preference change after that is not reflected for this
     * fragment instance.
     */
    val isVolunteer: Boolean by lazy { preference.isVolunteer }
    private var _binding: FragmentHomeBookShelfBinding? = null
    /**
     * Throws if used before onViewCreated or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding: FragmentHomeBookShelfBinding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentHomeBookShelfBinding.bind(view)

        with(binding) {
            // Volunteers get the record and own-item buttons, and everyone else gets the
            // read-history buttons; the favorite and example buttons are not toggled here.
            btnProfileMyReadBook.isVisible = !isVolunteer
            btnProfileMyReadArticle.isVisible = !isVolunteer
            btnProfileMyRecordArticle.isVisible = isVolunteer
            btnProfileMyRecordBook.isVisible = isVolunteer
            btnProfileMyBook.isVisible = isVolunteer
            btnProfileMyArticle.isVisible = isVolunteer

            // Items of type 1 pass through unchanged, and every other type is turned into an
            // article, so a type 2 favorite opens as an article.
            btnProfileFavoriteList.setOnClickListener {
                viewModel.profile
                    .map { profile -> profile.favoriteBooks.map { book -> if (book.type != 1) book.toArticle() else book } }
                    .take(1)
                    .bindNext { books -> openSimpleList(R.string.book_shelf_favorite_list, books) }
            }

            btnProfileMyReadBook.setOnClickListener {
                viewModel.profile
                    .map { it.recentReadBooks }
                    .take(1)
                    .bindNext { books -> openSimpleList(R.string.book_shelf_my_read_book, books) }
            }

            btnProfileMyReadArticle.setOnClickListener {
                viewModel.profile
                    .map { it.recentReadArticles }
                    .take(1)
                    .bindNext { books -> openSimpleList(R.string.book_shelf_my_read_article, books) }
            }

            btnProfileMyRecordBook.setOnClickListener {
                viewModel.profile
                    .map { it.recordBooks }
                    .take(1)
                    .bindNext { books -> openSimpleList(R.string.book_shelf_my_record_book, books) }
            }

            btnProfileMyRecordArticle.setOnClickListener {
                viewModel.profile
                    .map { it.recordArticles }
                    .take(1)
                    .bindNext { books -> openSimpleList(R.string.book_shelf_my_record_article, books) }
            }

            btnProfileExampleRecordedBooks.setOnClickListener {
                viewModel.profile
                    .map { it.exampleBooks }
                    .take(1)
                    .bindNext { books -> openSimpleList(R.string.book_shelf_example_recorded_books, books) }
            }

            btnProfileExampleRecordedArticles.setOnClickListener {
                viewModel.profile
                    .map { it.exampleArticles }
                    .take(1)
                    .bindNext { books -> openSimpleList(R.string.book_shelf_example_recorded_articles, books) }
            }

            // Keeps only ownBooks of type 1, unchanged.
            btnProfileMyBook.setOnClickListener {
                viewModel.profile
                    .map { profile ->
                        profile.ownBooks
                            .filter { it.type == 1 }
                    }
                    .take(1)
                    .bindNext { books -> openSimpleList(R.string.book_shelf_my_books, books) }
            }

            // Keeps only ownBooks of type 2 and converts them to articles, so an item of any other
            // type appears under neither own-items button.
            btnProfileMyArticle.setOnClickListener {
                viewModel.profile
                    .map { profile ->
                        profile.ownBooks
                            .filter { it.type == 2 }
                            .map { it.toArticle() }
                    }
                    .take(1)
                    .bindNext { books -> openSimpleList(R.string.book_shelf_my_articles, books) }
            }
        }

        // Not limited by take, so every new profile emission rewrites all eight labels.
        viewModel.profile.bindNext { profile ->
            val info = profile.profileInfo

            // The total is passed twice: first to choose the plural form and then as the format
            // argument, so 1 selects the singular string and 5 the plural one.
            binding.tvProfileTotalReadArticle.text = resources.getQuantityString(
                R.plurals.profile_fragment_total_read_article, info.readArticleTotal, info.readArticleTotal
            )

            binding.tvProfileTotalTimeReadArticle.text = info.readArticleTime.toHHMMSSString()

            binding.tvProfileTotalReadBook.text = resources.getQuantityString(
                R.plurals.profile_fragment_total_read_book, info.readBookTotal, info.readBookTotal
            )

            binding.tvProfileTotalTimeReadBook.text = info.readBookTime.toHHMMSSString()

            binding.tvProfileTotalRecordArticle.text = resources.getQuantityString(
                R.plurals.profile_fragment_total_record_article, info.recordArticleTotal, info.recordArticleTotal
            )

            binding.tvProfileTotalTimeRecordArticle.text = info.recordArticleTime.toHHMMSSString()

            binding.tvProfileTotalRecordBook.text = resources.getQuantityString(
                R.plurals.profile_fragment_total_record_book, info.recordBookTotal, info.recordBookTotal
            )

            binding.tvProfileTotalTimeRecordBook.text = info.recordBookTime.toHHMMSSString()
        }
    }

    /**
     * Items must be Parcelable so that SimpleListExtraModel can carry them inside the Intent.
     */
    fun openSimpleList(@StringRes titleRes: Int, lists: List<Parcelable>) {
        with(Intent(context, SimpleListActivity::class.java)) {
            putExtra(SimpleListActivity.EXTRA_MODEL, SimpleListExtraModel(titleRes, lists))
            // The result comes back through onActivityResultOk with RequestCode.SIMPLE_LIST.
            startActivityForResult(this, RequestCode.SIMPLE_LIST)
        }
    }

    override fun onActivityResultOk(requestCode: Int, data: Intent?) {
        super.onActivityResultOk(requestCode, data)
        // The request code is not checked, so any result passed to this method triggers a refresh
        // of the shared HomeViewModel.
        activityViewModel.fetchLatestData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops the reference to the destroyed view hierarchy, and it is
        // reset on the next onViewCreated.
        _binding = null
    }
}
