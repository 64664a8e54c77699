/*
 * Builds the profile tab of the home screen. It fills the views from a fragment-scoped profile
 * view model and wires the buttons to pick dialogs, web pages, email drafts, list screens or a tab
 * switch. It also reacts to the view model's completion events by restarting the login or home
 * screen or by switching night mode. The view binding exists only between onViewCreated and
 * onDestroyView. Screens opened for a result report back through onActivityResultOk, which asks
 * the activity-scoped view model to fetch fresh data.
 */
package com.samsung.blind.ui.home.profile

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.afollestad.materialdialogs.MaterialDialog
import com.samsung.blind.R
import com.samsung.blind.data.extension.toHHMMSSString
import com.samsung.blind.data.model.entity.AppCountry
import com.samsung.blind.data.model.entity.AppLanguage
import com.samsung.blind.data.model.entity.AppTheme
import com.samsung.blind.data.model.entity.toArticle
import com.samsung.blind.databinding.FragmentProfileBinding
import com.samsung.blind.ui.RequestCode
import com.samsung.blind.ui.home.HomeActivity
import com.samsung.blind.ui.home.HomeViewModel
import com.samsung.blind.ui.login.LoginActivity
import com.samsung.blind.ui.profile.edit.EditProfileActivity
import com.samsung.blind.ui.simplelist.SimpleListActivity
import com.samsung.blind.ui.simplelist.SimpleListExtraModel
import com.samsung.common.base.BaseActivity
import com.samsung.common.base.BaseFragment
import com.samsung.common.extension.applySystemBarsPadding
import com.samsung.common.extension.setCircleAvatarImageUrl
import org.kodein.di.DIAware
import org.kodein.di.instance

/**
 * Passes fragment_profile to BaseFragment and binds it in onViewCreated; the host activity must be
 * a BaseActivity for activityViewModel to resolve.
 */
class HomeProfileFragment : BaseFragment(R.layout.fragment_profile) {
    /**
     * Holds a value only from onViewCreated until onDestroyView; code reads it through binding.
     */
    private var _binding: FragmentProfileBinding? = null

    // View model scoped to this fragment, created from the fragment's DI container
    val viewModel: HomeProfileViewModel by lazy {
        // The factory runs only when the fragment's ViewModelStore has no HomeProfileViewModel
        // yet. It ignores modelClass and returns whatever the fragment's DI container supplies, so
        // later gets reuse the stored instance.
        ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val aware: DIAware = this@HomeProfileFragment
                val model: HomeProfileViewModel by aware.instance()
                @Suppress("UNCHECKED_CAST")
                return model as T
            }
        }).get(
            HomeProfileViewModel::class.java
        )
    }

    // View model shared with the host activity, created from the activity's DI container
    val activityViewModel: HomeViewModel by lazy {
        // Scoped to the activity's ViewModelStore, so every fragment of the same activity that
        // asks for HomeViewModel this way gets the same instance.
        ViewModelProviders.of(requireActivity(), object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Throws if the fragment is detached (activity is null) or if the host is not a
                // BaseActivity.
                val aware: DIAware = activity!! as BaseActivity
                val model: HomeViewModel by aware.instance()
                @Suppress("UNCHECKED_CAST")
                return model as T
            }
        }).get(HomeViewModel::class.java)
    }

    /**
     * Read from preference once per fragment instance; later role checks in this class use this
     * cached value.
     */
    val isVolunteer: Boolean by lazy { preference.isVolunteer }

    /**
     * Throws a NullPointerException if touched before onViewCreated or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentProfileBinding.bind(view)
        (binding.toolbar.parent as? View)?.applySystemBarsPadding(true)

        binding.tvAppVersion.text = "3.2.3"
        // isInvisible hides the role label for volunteers but keeps its space in the layout; the
        // text below is still set for both roles.
        binding.tvProfileUserRole.isInvisible = preference.isVolunteer
        binding.tvProfileUserRole.text = getString(
            when (preference.isVolunteer) {
                true -> R.string.profile_role_volunteer
                false -> R.string.profile_role_blind
            }
        )

        binding.btnLogout.setOnClickListener { viewModel.logout() }
        binding.btnCountry.setOnClickListener {
            // The dialog items are built from AppCountry.values() in declaration order, so the
            // clicked position maps straight back to the same array. Position 0 selects the first
            // constant.
            MaterialDialog.Builder(context!!).title(R.string.login_select_country_title)
                .items(
                    AppCountry.values().map { getString(it.textRes) }
                ).itemsCallback { _, _, position, _ ->
                    viewModel.setCountry(AppCountry.values()[position])
                }.show()
        }

        // Same position-to-enum mapping as the country dialog, using AppLanguage.values() for both
        // the labels and the lookup.
        binding.btnLanguage.setOnClickListener {
            MaterialDialog.Builder(context!!)
                .title(R.string.login_select_language_title)
                .items(AppLanguage.values().map { getString(it.textRes) })
                .itemsCallback { _, _, position, _ ->
                    viewModel.setLanguage(AppLanguage.values()[position])
                }.show()
        }

        // Labels come from themeRes, and the picked position indexes AppTheme.values() in the same
        // order.
        binding.btnTheme.setOnClickListener {
            MaterialDialog.Builder(context!!).title(R.string.login_select_theme_title)
                .items(AppTheme.values().map { getString(it.themeRes) })
                .itemsCallback { _, _, position, _ ->
                    viewModel.setTheme(AppTheme.values()[position])
                }.show()
        }

        binding.btnPrivacyPolicy.setOnClickListener {
            openWeb("https://docs.example/docs/privacy_policy.html")
        }

        binding.btnWebsite.setOnClickListener {
            openWeb("https://website.example/")
        }

        binding.btnFindUsFacebook.setOnClickListener {
            openWeb("https://www.facebook.com/examplepage/")
        }

        binding.btnReportAProblem.setOnClickListener {
            val userProfile = preference.userProfile.profileInfo
            val instanceId = preference.instanceId

            // The subject names the role from the cached isVolunteer, so support can tell the two
            // app modes apart.
            val subject = "[Android ${if (isVolunteer) "Volunteer" else "Blind"}] - Report Problem - RFB V.3.2.3"
            // The body starts with blank lines above a separator so the user can type above the
            // device details: username, instance id, SDK level, manufacturer and model.
            val message = "\n\n-------\n" +
                    "User: ${userProfile.username} - ${instanceId}" + "\n" +
                    "App version: 3.2.3" + "\n" +
                    "Android version: ${Build.VERSION.SDK_INT}" + "\n" +
                    "Brand: ${Build.MANUFACTURER}" + "\n" +
                    "Model: ${Build.MODEL}"

            // The selector's mailto: data limits the chooser to apps that handle email links,
            // while the extras sit on the intent those apps actually receive.
            val selectorIntent = Intent(Intent.ACTION_SENDTO)
            selectorIntent.data = Uri.parse("mailto:")

            val emailIntent = Intent(Intent.ACTION_SENDTO)
            emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@mail.example"))
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
            emailIntent.putExtra(Intent.EXTRA_TEXT, message)
            emailIntent.selector = selectorIntent

            // The chooser is titled with the subject line.
            startActivity(Intent.createChooser(emailIntent, subject))
        }

        // Builds the same draft as the report button; only the subject differs.
        binding.btnDeleteAccount.setOnClickListener {
            val userProfile = preference.userProfile.profileInfo
            val instanceId = preference.instanceId

            val subject = "[Android ${if (isVolunteer) "Volunteer" else "Blind"}] - Request to Delete Account - RFB V.3.2.3"
            val message = "\n\n-------\n" +
                    "User: ${userProfile.username} - ${instanceId}" + "\n" +
                    "App version: 3.2.3" + "\n" +
                    "Android version: ${Build.VERSION.SDK_INT}" + "\n" +
                    "Brand: ${Build.MANUFACTURER}" + "\n" +
                    "Model: ${Build.MODEL}"

            val selectorIntent = Intent(Intent.ACTION_SENDTO)
            selectorIntent.data = Uri.parse("mailto:")

            val emailIntent = Intent(Intent.ACTION_SENDTO)
            emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@mail.example"))
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
            emailIntent.putExtra(Intent.EXTRA_TEXT, message)
            emailIntent.selector = selectorIntent

            startActivity(Intent.createChooser(emailIntent, subject))
        }

        binding.btnEditProfile.setOnClickListener {
            // RequestCode.EDIT_PROFILE; any OK result comes back through onActivityResultOk.
            startActivityForResult(Intent(context, EditProfileActivity::class.java).apply {
                putExtra(EditProfileActivity.EXTRA_PROFILE, preference.userProfile.profileInfo)
            }, RequestCode.EDIT_PROFILE)
        }

        // The host activity is finished and the login screen is then started through this
        // fragment.
        viewModel.logoutComplete.bindNext {
            activity?.finish()
            startActivity(
                Intent(context, LoginActivity::class.java)
            )
        }

        // finishAffinity closes every activity of this task in the app's affinity before a new
        // HomeActivity starts, so the home screen is rebuilt from scratch after a language change.
        viewModel.editLanguageComplete.bindNext {
            activity?.finishAffinity()
            startActivity(
                Intent(context, HomeActivity::class.java)
            )
        }

        // LIGHT forces day mode and DARK forces night mode. Any other theme value follows the
        // system setting.
        viewModel.editThemeComplete.bindNext { theme ->
            when (theme) {
                AppTheme.LIGHT -> AppCompatDelegate.setDefaultNightMode(
                    AppCompatDelegate.MODE_NIGHT_NO
                )
                AppTheme.DARK -> AppCompatDelegate.setDefaultNightMode(
                    AppCompatDelegate.MODE_NIGHT_YES
                )
                else -> AppCompatDelegate.setDefaultNightMode(
                    AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                )
            }
        }

        viewModel.profile.bindNext {
            val profile = it.profileInfo
            // Falls back to the default profile drawable when there is no image to load.
            binding.ivProfile.setCircleAvatarImageUrl(
                profile.image, R.drawable.ic_profile_default
            )
            // The display name is the first name and last name joined by a single space.
            binding.tvProfileUsername.text = profile.firstName.plus(" ").plus(profile.lastName)
            // The total is passed twice: first to pick the plural form, then as the format
            // argument. A total of 1 selects the singular form for the current locale.
            binding.layoutBookShelf.tvProfileTotalReadArticle.text =
                resources.getQuantityString(
                    R.plurals.profile_fragment_total_read_article,
                    profile.readArticleTotal,
                    profile.readArticleTotal
                )
            // Multiplying by 1000L turns the product into a Long before formatting; a stored value
            // of 90 becomes 90000.
            binding.layoutBookShelf.tvProfileTotalTimeReadArticle.text =
                (profile.readArticleTime * 1000L).toHHMMSSString()
            binding.layoutBookShelf.tvProfileTotalReadBook.text = resources.getQuantityString(
                R.plurals.profile_fragment_total_read_book,
                profile.readBookTotal,
                profile.readBookTotal
            )
            binding.layoutBookShelf.tvProfileTotalTimeReadBook.text =
                (profile.readBookTime * 1000L).toHHMMSSString()
            binding.layoutBookShelf.tvProfileTotalRecordArticle.text =
                resources.getQuantityString(
                    R.plurals.profile_fragment_total_record_article,
                    profile.recordArticleTotal,
                    profile.recordArticleTotal
                )
            binding.layoutBookShelf.tvProfileTotalTimeRecordArticle.text =
                (profile.recordArticleTime * 1000L).toHHMMSSString()
            binding.layoutBookShelf.tvProfileTotalRecordBook.text = resources.getQuantityString(
                R.plurals.profile_fragment_total_record_book,
                profile.recordBookTotal,
                profile.recordBookTotal
            )
            binding.layoutBookShelf.tvProfileTotalTimeRecordBook.text =
                (profile.recordBookTime * 1000L).toHHMMSSString()
        }

        // Each settings button shows the label of the current country, language or theme as the
        // view model emits it.
        viewModel.country.map { it.textRes }.bindNext(binding.btnCountry::setText)
        viewModel.language.map { it.textRes }.bindNext(binding.btnLanguage::setText)
        viewModel.theme.map { it.themeRes }.bindNext(binding.btnTheme::setText)

        // Blind users see the read lists and volunteers see the record lists plus the shortcut to
        // their books. btnProfileMyArticle is hidden for both roles.
        binding.layoutBookShelf.btnProfileMyReadBook.isVisible = !isVolunteer
        binding.layoutBookShelf.btnProfileMyReadArticle.isVisible = !isVolunteer
        binding.layoutBookShelf.btnProfileMyRecordArticle.isVisible = isVolunteer
        binding.layoutBookShelf.btnProfileMyRecordBook.isVisible = isVolunteer
        binding.layoutBookShelf.btnProfileMyBook.isVisible = isVolunteer
        binding.layoutBookShelf.btnProfileMyArticle.isVisible = false

        // The list keeps the original order of favoriteBooks and mixes unchanged book entries with
        // entries converted to articles.
        binding.layoutBookShelf.btnProfileFavoriteList.setOnClickListener {
            // take(1) uses a single profile value per click, so a later profile update does not
            // open the list again.
            viewModel.profile.map { profile ->
                // Type 1 entries are books, everything else is shown as an article
                profile.favoriteBooks.map {
                    when (it.type == 1) {
                        true -> it
                        false -> it.toArticle()
                    }
                }
            }.take(1).bindNext {
                openSimpleList(
                    R.string.book_shelf_favorite_list, lists = it
                )
            }
        }

        binding.layoutBookShelf.btnProfileMyReadBook.setOnClickListener {
            // Each list button follows the same pattern: take one profile value, pick one list
            // from it and open it with that button's title.
            viewModel.profile.map { it.recentReadBooks }.take(1).bindNext {
                openSimpleList(
                    R.string.book_shelf_my_read_book, lists = it
                )
            }
        }

        binding.layoutBookShelf.btnProfileMyReadArticle.setOnClickListener {
            viewModel.profile.map { it.recentReadArticles }.take(1).bindNext {
                openSimpleList(
                    R.string.book_shelf_my_read_article, lists = it
                )
            }
        }

        binding.layoutBookShelf.btnProfileMyRecordBook.setOnClickListener {
            viewModel.profile.map { it.recordBooks }.take(1).bindNext {
                openSimpleList(
                    R.string.book_shelf_my_record_book, lists = it
                )
            }
        }

        binding.layoutBookShelf.btnProfileMyRecordArticle.setOnClickListener {
            viewModel.profile.map { it.recordArticles }.take(1).bindNext {
                openSimpleList(
                    R.string.book_shelf_my_record_article, lists = it
                )
            }
        }

        binding.layoutBookShelf.btnProfileExampleRecordedBooks.setOnClickListener {
            // The two example lists pass isExample = true so SimpleListActivity gets the example
            // flag.
            viewModel.profile.map { it.exampleBooks }.take(1).bindNext {
                openSimpleList(
                    R.string.book_shelf_example_recorded_books,
                    lists = it,
                    isExample = true
                )
            }
        }

        binding.layoutBookShelf.btnProfileExampleRecordedArticles.setOnClickListener {
            viewModel.profile.map { it.exampleArticles }.take(1).bindNext {
                openSimpleList(
                    R.string.book_shelf_example_recorded_articles,
                    lists = it,
                    isExample = true
                )
            }
        }

        // Switches the home activity to the book shelf tab instead of opening a list; nothing
        // happens if the host is not a HomeActivity.
        binding.layoutBookShelf.btnProfileMyBook.setOnClickListener {
            (activity as? HomeActivity)?.changeFragment(R.id.tab_book_shelf)
        }

        // Its button is always hidden above, but the handler still opens the own books of type 2,
        // converted to articles.
        binding.layoutBookShelf.btnProfileMyArticle.setOnClickListener {
            viewModel.profile.map {
                // Type 2 entries of the own books are articles
                it.ownBooks.filter { book ->
                    book.type == 2
                }.map { article ->
                    article.toArticle()
                }
            }.take(1).bindNext {
                openSimpleList(
                    R.string.book_shelf_my_articles, lists = it
                )
            }
        }
    }

    /**
     * Packs the title resource and the items into a SimpleListExtraModel under EXTRA_MODEL, with
     * the example flag as a separate extra that defaults to false.
     */
    fun openSimpleList(titleRes: Int, lists: List<Parcelable>, isExample: Boolean = false) {
        val intent = Intent(context, SimpleListActivity::class.java)
        val simpleModel = SimpleListExtraModel(titleRes, lists)
        intent.putExtra(SimpleListActivity.EXTRA_MODEL, simpleModel)
        intent.putExtra(SimpleListActivity.EXTRA_IS_EXAMPLE, isExample)
        // RequestCode.SIMPLE_LIST. The result is handled by the same refresh as the edit screen's
        // result.
        startActivityForResult(intent, RequestCode.SIMPLE_LIST)
    }

    override fun onActivityResultOk(requestCode: Int, data: Intent?) {
        super.onActivityResultOk(requestCode, data)
        // Every OK result triggers this refresh, whatever the request code, and it goes through
        // the activity-scoped view model rather than this fragment's own one.
        activityViewModel.fetchLatestData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive while the fragment
        // itself survives.
        _binding = null
    }
}
