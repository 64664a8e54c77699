/*
 * Robolectric tests that start the real MainApplication against the stub server from ServerRule.
 * The first test resolves every Kodein binding whose type name ends in ViewModel. The second logs
 * in through the bound LoginRepository, then reads what the login stored in preferences and Room.
 */
package com.samsung.blind

import com.samsung.blind.data.model.entity.AppLanguage
import com.samsung.blind.data.preference.AppPreference
import com.samsung.blind.data.repository.LoginRepository
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** MainApplication's DI container: every view model it binds, and a login through its LoginRepository. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class MainApplicationTest {
    @get:Rule
    val rule = ServerRule()
    private val app get() = RuntimeEnvironment.getApplication() as MainApplication

    @Test
    fun containerGivesEachViewModel() {
        // Keys are matched on the bound type's display name, so adding or removing a view model
        // binding changes the expected count of 29.
        val keys = app.di.container.tree.bindings.keys.filter { it.type.qualifiedDispString().endsWith("ViewModel") }
        assertEquals(29, keys.size)
        // Each binding must build an object of exactly its bound type's class, not a subtype or
        // another class.
        keys.forEach { assertEquals(it.type.qualifiedDispString(), app.di.direct.Instance(it.type, it.tag).javaClass.name) }
    }

    @Test
    fun loginStoresUserCategoriesAndProfile() {
        // Subscribes on the io scheduler and blocks for the first emission, so the network call
        // never runs on the main looper.
        val user = app.di.direct.instance<LoginRepository>().loginBlind("blind", "blind-pass", AppLanguage.ENGLISH)
            .subscribeOn(Schedulers.io()).blockingFirst()
        val preference = app.di.direct.instance<AppPreference>()
        assertEquals(user.jwt, preference.user.jwt)
        assertTrue(user.jwt.isNotBlank())
        // The Room reads run on the io scheduler, off the main thread, and the test blocks for
        // them; both lists must match the stub server's categories in the same order.
        val (books, articles) = Single.fromCallable { app.roomDb.bookCategoryDao().allSync() to app.roomDb.articleCategoryDao().allSync() }
            .subscribeOn(Schedulers.io()).blockingGet()
        assertEquals(rule.server.data.bookCategories.map { it.id to it.name }, books.map { it.id to it.name })
        assertEquals(rule.server.data.articleCategories.map { it.id to it.name }, articles.map { it.id to it.name })
        // This first name comes from the stub server's profile for the logged-in user.
        assertEquals("Nok", preference.userProfile.profileInfo.firstName)
    }
}
