/*
 * Runs Home and its tabs against the replacement server as the blind user or the volunteer. open
 * writes the user's token into the preferences before building HomeActivity. tab and page wait for
 * a fragment's view before it is used, and list contents are read from the JxAdapter's items, so
 * rows need not be laid out. Started intents are taken from the activity's shadow queue one by
 * one. Server data is read and changed under the backend lock, so the test never meets a
 * half-served request.
 */
package com.samsung.blind.home

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.graphics.drawable.ColorDrawable
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.github.judrummer.jxadapter.JxAdapter
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.samsung.blind.MainApplication
import com.samsung.blind.R
import com.samsung.blind.ServerRule
import com.samsung.blind.data.model.entity.AppCountry
import com.samsung.blind.data.model.entity.AppLanguage
import com.samsung.blind.data.model.entity.AudioRecorderEntity
import com.samsung.blind.data.model.entity.BookFilterProperty
import com.samsung.blind.data.model.entity.NotificationEntity
import com.samsung.blind.data.model.entity.UploadEntity
import com.samsung.blind.data.model.entity.UserEntity
import com.samsung.blind.data.model.entity.UserProfileInfoEntity
import com.samsung.blind.data.preference.AppPreference
import com.samsung.blind.databinding.FragmentHomeArticleBinding
import com.samsung.blind.databinding.FragmentHomeBookBinding
import com.samsung.blind.databinding.FragmentHomeRequestArticleBinding
import com.samsung.blind.databinding.FragmentHomeRequestBookBinding
import com.samsung.blind.databinding.FragmentProfileBinding
import com.samsung.blind.ui.article.create.CreateArticleActivity
import com.samsung.blind.ui.article.detail.ArticleDetailActivity
import com.samsung.blind.ui.article.listfilter.ArticleListFilterActivity
import com.samsung.blind.ui.article.listfilter.viewdata.ArticleListFilterViewData
import com.samsung.blind.ui.audiorecorder.AudioRecorderActivity
import com.samsung.blind.ui.book.create.CreateBookActivity
import com.samsung.blind.ui.book.detail.BookDetailActivity
import com.samsung.blind.ui.book.listfilter.BookListFilterActivity
import com.samsung.blind.ui.book.listfilter.viewdata.BookListFilterViewData
import com.samsung.blind.ui.home.HomeActivity
import com.samsung.blind.ui.home.article.HomeArticleFragment
import com.samsung.blind.ui.home.article.article.HomeArticleArticleListFragment
import com.samsung.blind.ui.home.article.narrator.HomeArticleNarratorListFragment
import com.samsung.blind.ui.home.book.HomeBookFragment
import com.samsung.blind.ui.home.book.author.HomeBookAuthorListFragment
import com.samsung.blind.ui.home.book.book.HomeBookBookListFragment
import com.samsung.blind.ui.home.book.narrator.HomeBookNarratorListFragment
import com.samsung.blind.ui.home.mybook.HomeMyBookFragment
import com.samsung.blind.ui.home.mybook.HomeMyBookListFragment
import com.samsung.blind.ui.home.notification.NotificationFragment
import com.samsung.blind.ui.home.profile.HomeProfileFragment
import com.samsung.blind.ui.home.request.HomeRequestFragment
import com.samsung.blind.ui.home.request.article.HomeRequestArticleFragment
import com.samsung.blind.ui.home.request.book.HomeRequestBookFragment
import com.samsung.blind.ui.login.LoginActivity
import com.samsung.blind.ui.notificationdetail.NotificationDetailActivity
import com.samsung.blind.ui.profile.edit.EditProfileActivity
import com.samsung.blind.ui.simplelist.SimpleListActivity
import com.samsung.blind.ui.simplelist.SimpleListExtraModel
import com.samsung.blind.waitUntil
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubserver.Data
import stubserver.Notification

/** Home and its tabs, run against the replacement server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class HomeTest {
    @get:Rule
    val rule = ServerRule()
    /**
     * The application's own Kodein container supplies the same AppPreference instance the screens
     * read.
     */
    private val app get() = RuntimeEnvironment.getApplication() as MainApplication
    private val preference get() = app.di.direct.instance<AppPreference>()
    private lateinit var controller: ActivityController<HomeActivity>
    private val home get() = controller.get()

    /**
     * Moves the main looper's clock 5 seconds ahead, long enough for a shown snackbar to go away.
     */
    private fun letSnackbarTimeOut() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))

    /**
     * Runs the block on the server's data under the backend lock and returns its value, so both
     * reads and edits can go through it.
     */
    private fun <T> server(read: Data.() -> T) = synchronized(rule.server.backend) { rule.server.data.read() }

    /** Opens Home logged in as a seeded user. */
    private fun open(username: String) {
        val id = server { users.first { it.username == username }.id }
        preference.user = UserEntity(userId = id, userName = username, jwt = rule.server.tokenFor(username), isSuccess = true)
        // Only the user named volunteer gets the volunteer flag; this decides which bottom-bar
        // tabs show, as the two tab-order asserts check.
        preference.isVolunteer = username == "volunteer"
        controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
    }

    /** Selects a tab in the bottom bar and waits for its fragment. */
    private inline fun <reified F : Fragment> tab(id: Int): F {
        // Setting selectedItemId switches the tab the same way tapping the bar item would.
        home.findViewById<BottomNavigationView>(R.id.bnvHome).selectedItemId = id
        // Waits until the container holds a fragment of type F whose view exists.
        return shown { home.supportFragmentManager.findFragmentById(R.id.homeFragmentContainer) as? F }
    }

    /** Waits for a page of a tab's pager. */
    private inline fun <reified F : Fragment> Fragment.page(): F = shown { childFragmentManager.fragments.filterIsInstance<F>().firstOrNull() }

    /**
     * A fragment counts as shown once its view exists.
     */
    private fun <F : Fragment> shown(find: () -> F?): F = until(find) { it.view != null }
    private fun <T> until(find: () -> T?, ready: (T) -> Boolean): T {
        // Calls find again after the wait instead of keeping the first value, and the !! holds
        // because ready just passed for it.
        waitUntil { find()?.let(ready) == true }
        return find()!!
    }

    private val Fragment.list get() = requireView().findViewById<RecyclerView>(R.id.rvList)
    /**
     * The adapter's item list, not the row views, so contents can be checked whatever has been
     * laid out.
     */
    private val RecyclerView.items get() = (adapter as JxAdapter).items

    /** Waits for the list to hold the items of these names. */
    private fun RecyclerView.waitFor(vararg names: String) = waitUntil { items.map(::name) == names.toList() }
    /**
     * Reads getName by reflection, so the same check fits any item type that has it; any other
     * type throws.
     */
    private fun name(item: Any) = item.javaClass.getMethod("getName").invoke(item) as String

    /** Row [i] as the list's own view holder binds it. */
    private fun RecyclerView.row(i: Int) = adapter!!.let { a -> a.createViewHolder(this, a.getItemViewType(i)).also { a.bindViewHolder(it, i) }.itemView }
    private fun RecyclerView.tap(i: Int) = row(i).performClick()

    /** Picks an item in the list dialog that shows it. */
    private fun pick(item: String) = until({ ShadowDialog.getLatestDialog() as? MaterialDialog }) { it.isShowing }.let { d ->
        d.onItemSelected(d, View(home), d.items!!.indexOfFirst { it == item }, item, false)
    }

    /**
     * Peeks so the wait leaves the queue untouched, then takes the intent off it; each call
     * consumes one start.
     */
    private fun next(): Intent {
        waitUntil { shadowOf(home).peekNextStartedActivity() != null }
        return shadowOf(home).nextStartedActivity
    }
    private fun started(cls: Class<*>) = next().also { assertEquals(cls.name, it.component?.className) }
    /**
     * Checks that a chooser was started and returns the intent it wraps.
     */
    private fun chooser(): Intent = next().also { assertEquals(Intent.ACTION_CHOOSER, it.action) }.getParcelableExtra(Intent.EXTRA_INTENT)!!
    /**
     * Null while no snackbar is shown.
     */
    private fun snackbar() = home.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    @Test
    fun homeShowsItsTabsRefreshesOnResumeAndReopensAnUnfinishedRecording() {
        // A saved, unfinished recording makes Home reopen the recorder as soon as it starts; its
        // first argument, 9, is expected back as the chapterId.
        preference.audioRecorderEntity = AudioRecorderEntity(uploadEntity = UploadEntity(9, 3, 2))
        open("blind")
        assertEquals(9L, started(AudioRecorderActivity::class.java).getParcelableExtra<UploadEntity>("EXTRA_UPLOAD_ENTITY")!!.chapterId)
        val bar = home.findViewById<BottomNavigationView>(R.id.bnvHome)
        // The blind user sees the request tab in fourth place, where the volunteer gets the
        // bookshelf tab.
        assertEquals(listOf(R.id.tab_book, R.id.tab_article, R.id.tab_notice, R.id.tab_request, R.id.tab_profile), bar.menu.children.map { it.itemId }.toList())
        tab<HomeBookFragment>(R.id.tab_book)
        tab<NotificationFragment>(R.id.tab_notice)
        // Start-up work ends together here: the profile is loaded, a notification token reaches
        // the server, and 4 book and 3 article categories are cached in the local database.
        waitUntil {
            preference.userProfile.profileInfo.firstName == "Nok" && server { users[0].notificationToken.isNotEmpty() } &&
                app.roomDb.bookCategoryDao().all().blockingFirst().size == 4 && app.roomDb.articleCategoryDao().all().blockingFirst().size == 3
        }
    }

    @Test
    fun bookTabSearchesSortsFiltersAndOpensBooksAuthorsNarratorsAndCreate() {
        open("volunteer")
        val tab = tab<HomeBookFragment>(R.id.tab_book)
        val search = FragmentHomeBookBinding.bind(tab.requireView()).layoutHomeSearch
        val bookList = tab.page<HomeBookBookListFragment>()
        // Default order before any sort is picked.
        bookList.list.waitFor("Stars at Night", "The Quiet Garden", "A Short History of Rivers")
        bookList.requireView().findViewById<TextView>(R.id.btnHomeBookSort).performClick()
        // Sorting by name puts the three books in alphabetical order.
        pick(home.getString(R.string.sort_book_name))
        bookList.list.waitFor("A Short History of Rivers", "Stars at Night", "The Quiet Garden")
        bookList.requireView().findViewById<TextView>(R.id.btnHomeBookCategory).performClick()
        // Only one book belongs to History.
        pick("History")
        bookList.list.waitFor("A Short History of Rivers")
        // The search applies on top of the History filter, and no History book matches "Quiet", so
        // the list empties.
        search.etSearchQuery.setText("Quiet")
        bookList.list.waitFor()
        // Clearing the search keeps the category filter, so the History book comes back alone.
        search.ivSearchClear.performClick()
        bookList.list.waitFor("A Short History of Rivers")

        // the detail opens from the list itself, so the list refreshes when it returns OK
        bookList.list.tap(0)
        val detail = started(BookDetailActivity::class.java)
        assertEquals(2L, detail.getLongExtra("EXTRA_BOOK_ID", 0))
        // The name changes on the server only; it shows in the list only after the OK result makes
        // the list load again.
        server { books.first { it.id == 2L }.name = "Rivers, Revised" }
        shadowOf(home).receiveResult(detail, Activity.RESULT_OK, null)
        bookList.list.waitFor("Rivers, Revised")

        val authors = tab.page<HomeBookAuthorListFragment>().list
        authors.waitFor("Mali Srisuk", "Somchai Dee")
        authors.tap(0)
        // Tapping an author opens the filtered list keyed by author id 1 with the AUTHOR property.
        assertEquals(BookListFilterViewData(1, "Mali Srisuk", BookFilterProperty.AUTHOR), started(BookListFilterActivity::class.java).getParcelableExtra("EXTRA_VIEW_DATA"))
        val narrators = tab.page<HomeBookNarratorListFragment>().list
        narrators.waitFor("Dao Reader")
        narrators.tap(0)
        assertEquals(BookListFilterViewData(2, "Dao Reader", BookFilterProperty.USER), started(BookListFilterActivity::class.java).getParcelableExtra("EXTRA_VIEW_DATA"))

        tab.requireView().findViewById<View>(R.id.btnCreateNewBook).performClick()
        started(CreateBookActivity::class.java)
    }

    @Test
    fun articleTabSearchesSortsFiltersAndOpensArticlesNarratorsAndCreate() {
        open("volunteer")
        val tab = tab<HomeArticleFragment>(R.id.tab_article)
        val search = FragmentHomeArticleBinding.bind(tab.requireView()).layoutHomeSearch
        val articles = tab.page<HomeArticleArticleListFragment>()
        // Default article order, before the latest-first sort.
        articles.list.waitFor("Morning Rain Expected", "Walking for Health")
        articles.requireView().findViewById<TextView>(R.id.btnHomeArticleSort).performClick()
        pick(home.getString(R.string.sort_article_latest))
        articles.list.waitFor("Walking for Health", "Morning Rain Expected")
        search.etSearchQuery.setText("Rain")
        // The search keeps only the article whose title contains "Rain".
        articles.list.waitFor("Morning Rain Expected")
        articles.list.tap(0)
        assertEquals(4L, started(ArticleDetailActivity::class.java).getLongExtra("EXTRA_ARTICLE_ID", 0))
        articles.requireView().findViewById<TextView>(R.id.btnHomeArticleCategory).performClick()
        // The Health category holds no article matching "Rain", so the list empties.
        pick("Health")
        articles.list.waitFor()

        // The search is cleared so it doesn't affect the narrator page.
        search.ivSearchClear.performClick()
        val narrators = tab.page<HomeArticleNarratorListFragment>().list
        narrators.waitFor("Dao Reader")
        narrators.tap(0)
        assertEquals(ArticleListFilterViewData(2, "Dao Reader"), started(ArticleListFilterActivity::class.java).getParcelableExtra("EXTRA_VIEW_DATA"))

        tab.requireView().findViewById<View>(R.id.btnCreateNewArticle).performClick()
        started(CreateArticleActivity::class.java)
    }

    @Test
    fun noticeTabPagesShadesReadRowsAndMarksOneReadWhenOpened() {
        // Adds 20 more notifications with ids 100 to 119 and falling values in the last argument.
        server { repeat(20) { notifications += Notification(100L + it, 1, "Older $it", "", "Library", true, 1600000000000 - it) } }
        open("blind")
        val list = tab<NotificationFragment>(R.id.tab_notice).list
        // Only 20 rows come in the first load.
        waitUntil { list.items.size == 20 }
        // Scrolling to the last loaded row fetches the rest: 22 rows in all, two more than were
        // added.
        list.scrollToPosition(19)
        waitUntil { list.items.size == 22 }
        val (white, gray) = listOf(R.color.white, R.color.gray).map { ContextCompat.getColor(home, it) }
        fun shade(i: Int) = (list.row(i).findViewById<View>(R.id.llNotificationBackground).background as ColorDrawable).color
        // The first row shows white and the second gray, as the shading for unread and read rows.
        assertEquals(listOf(white, gray), listOf(shade(0), shade(1)))
        list.row(0).performClick()
        assertEquals("New chapter", started(NotificationDetailActivity::class.java).getParcelableExtra<NotificationEntity>("EXTRA_NOTIFICATION")!!.title)
        // Opening row 0 must mark notification 1 read on the server, and its row turns gray; row()
        // binds afresh, so shade reads the current item.
        waitUntil { server { notifications.first { it.id == 1L }.read } && shade(0) == gray }
    }

    @Test
    fun myBooksListsOwnBooksAndArticlesAndOpensTheirDetail() {
        open("volunteer")
        val bar = home.findViewById<BottomNavigationView>(R.id.bnvHome)
        // As the volunteer, the bookshelf tab takes the request tab's place.
        assertEquals(listOf(R.id.tab_book, R.id.tab_article, R.id.tab_notice, R.id.tab_book_shelf, R.id.tab_profile), bar.menu.children.map { it.itemId }.toList())
        // Profile's "My books" shortcut shows the tab and selects it in the bar
        FragmentProfileBinding.bind(tab<HomeProfileFragment>(R.id.tab_profile).requireView()).layoutBookShelf.btnProfileMyBook.performClick()
        val myBooks = shown { home.supportFragmentManager.findFragmentById(R.id.homeFragmentContainer) as? HomeMyBookFragment }
        assertEquals(R.id.tab_book_shelf, bar.selectedItemId)
        // All three pages (all, book, article) must have views before their lists are read.
        waitUntil { myBooks.childFragmentManager.fragments.count { it.view != null } == 3 }
        // Keys each page's list by its type, so the three pages can be checked by name.
        val pages = myBooks.childFragmentManager.fragments.filterIsInstance<HomeMyBookListFragment>().associate { it.type to it.list }
        pages.getValue("all").waitFor("The Quiet Garden", "A Short History of Rivers", "Stars at Night", "Morning Rain Expected", "Walking for Health")
        pages.getValue("book").waitFor("The Quiet Garden", "A Short History of Rivers", "Stars at Night")
        pages.getValue("article").waitFor("Morning Rain Expected", "Walking for Health")
        // Row 4 of the all page is Walking for Health, expected to open article 5.
        pages.getValue("all").tap(4)
        assertEquals(5L, started(ArticleDetailActivity::class.java).getLongExtra("EXTRA_ARTICLE_ID", 0))
        // Row 2 of the book page is Stars at Night, expected to open book 3.
        pages.getValue("book").tap(2)
        assertEquals(3L, started(BookDetailActivity::class.java).getLongExtra("EXTRA_BOOK_ID", 0))
    }

    @Test
    fun profileShowsTotalsOpensItsScreensChangesSettingsAndLogsOut() {
        open("volunteer")
        tab<HomeProfileFragment>(R.id.tab_profile).requireView().findViewById<View>(R.id.btnTheme).performClick()
        pick(home.getString(R.string.theme_dark))
        // Picking dark sets the app-wide night mode.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // the screen is rebuilt in the new theme
        val profile = FragmentProfileBinding.bind(shown { home.supportFragmentManager.findFragmentById(R.id.homeFragmentContainer) as? HomeProfileFragment }.requireView())
        // Waits for the profile to load into the rebuilt fragment before reading its totals.
        waitUntil { profile.tvProfileUsername.text == "Dao Reader" }
        // The volunteer's totals: three recorded books and twelve seconds of recording, in the
        // screen's format.
        assertEquals(listOf("3 books", "00:00:12"), listOf(profile.layoutBookShelf.tvProfileTotalRecordBook.text, profile.layoutBookShelf.tvProfileTotalTimeRecordBook.text).map { it.toString() })

        profile.btnEditProfile.performClick()
        assertEquals("Dao", started(EditProfileActivity::class.java).getParcelableExtra<UserProfileInfoEntity>("EXTRA_PROFILE")!!.firstName)
        profile.layoutBookShelf.btnProfileMyRecordBook.performClick()
        // The recorded-books list gets the same three books that the total counts.
        assertEquals(3, started(SimpleListActivity::class.java).getParcelableExtra<SimpleListExtraModel<*>>("EXTRA_MODEL")!!.items.size)
        profile.btnWebsite.performClick()
        assertEquals("https://website.example/", chooser().dataString)
        profile.btnReportAProblem.performClick()
        assertEquals("support@mail.example", chooser().getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())

        profile.btnCountry.performClick()
        pick(home.getString(R.string.country_bhutan))
        // The country pick is saved in the preferences immediately.
        assertEquals(AppCountry.BHUTHAN, preference.country)
        profile.btnLanguage.performClick()
        pick(home.getString(R.string.language_thai))
        waitUntil { preference.language == AppLanguage.THAI }
        // The language is also sent to the server; users[1] is the volunteer in the seeded list.
        assertEquals("th", server { users[1].language })
        // Changing the language makes Home start itself again.
        started(HomeActivity::class.java)

        profile.btnLogout.performClick()
        // Each poll takes the next started intent off the queue, so earlier starts are skipped
        // until the login screen turns up, and the stored token must be empty by then.
        waitUntil { preference.user.jwt.isEmpty() && shadowOf(home).nextStartedActivity?.component?.className == LoginActivity::class.java.name }
    }

    @Test
    fun requestTabSendsABookAndAnArticleRequest() {
        open("blind")
        val tab = tab<HomeRequestFragment>(R.id.tab_request)
        val book = FragmentHomeRequestBookBinding.bind(tab.page<HomeRequestBookFragment>().requireView())
        book.etBookName.setText("Ocean Tales")
        book.etAuthorName.setText("Preeda Wong")
        book.etPublisher.setText("Blue Coast")
        book.btnRequestBook.performClick()
        // A successful request shows its snackbar and clears the form.
        waitUntil { snackbar() == home.getString(R.string.request_book_complete) && book.etBookName.text!!.isEmpty() }
        // Type 1 is the book request; user 1 is the blind user who sent it.
        assertEquals(listOf(1L, 1, "Ocean Tales", "Preeda Wong", "Blue Coast"), server { requests.last().run { listOf(userId, type, name, author, publisher) } })

        // The book snackbar is timed out first, so the snackbar found next is the article's.
        letSnackbarTimeOut()
        val article = FragmentHomeRequestArticleBinding.bind(tab.page<HomeRequestArticleFragment>().requireView())
        article.etArticleName.setText("River report")
        article.etArticleSource.setText("City paper")
        article.btnRequestArticle.performClick()
        waitUntil { snackbar() == home.getString(R.string.request_article_complete) && article.etArticleSource.text!!.isEmpty() }
        // For an article, the source is stored in the request's publisher field and the type is 2.
        assertEquals(listOf(1L, 2, "River report", "City paper"), server { requests.last().run { listOf(userId, type, name, publisher) } })
    }

    @Test
    fun requestWithoutANameShowsASnackbarAndSendsNothing() {
        open("blind")
        val book = FragmentHomeRequestBookBinding.bind(tab<HomeRequestFragment>(R.id.tab_request).page<HomeRequestBookFragment>().requireView())
        book.etAuthorName.setText("Preeda Wong")
        book.btnRequestBook.performClick()
        waitUntil { snackbar() == home.getString(R.string.create_book_required_name) }
        // The count stays at the one request already on the server, so nothing was sent.
        assertEquals(1, server { requests.size })
    }
}
