/*
 * Prepares process-wide services when the app starts and builds a Kodein container from which the
 * rest of the app resolves its objects. onCreate initialises Paper storage, applies the saved
 * language and theme, then starts the Facebook SDK and FileUtils. The container `di` is assembled
 * lazily from five modules: AndroidX helpers, image, audio, data (preferences, HTTP clients,
 * Retrofit instances, API interfaces, Room DAOs, repositories) and presentation (view models).
 * Singleton bindings are built once and shared for the life of the container. Provider bindings
 * build a fresh object on every lookup. A Room database is also exposed as a lazy property,
 * created on first read.
 */
package com.samsung.blind

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate
import com.facebook.FacebookSdk
import com.samsung.blind.data.AppDatabase
import com.samsung.blind.data.HostSelectionInterceptor
import com.samsung.blind.data.UrlProvider
import com.samsung.blind.data.api.ArticleApi
import com.samsung.blind.data.api.AuthorApi
import com.samsung.blind.data.api.BookApi
import com.samsung.blind.data.api.NotificationApi
import com.samsung.blind.data.api.SeEdApi
import com.samsung.blind.data.api.StatApi
import com.samsung.blind.data.api.UserApi
import com.samsung.blind.data.dao.ArticleCategoryDao
import com.samsung.blind.data.dao.BookCategoryDao
import com.samsung.blind.data.model.entity.AppTheme
import com.samsung.blind.data.preference.AppPreference
import com.samsung.blind.data.preference.AppPreferenceImpl
import com.samsung.blind.data.repository.DownloadRepository
import com.samsung.blind.data.repository.LoginRepository
import com.samsung.blind.data.repository.NotificationRepository
import com.samsung.blind.data.repository.UploadRepository
import com.samsung.blind.data.repository.UserRepository
import com.samsung.blind.ui.article.create.CreateArticleViewModel
import com.samsung.blind.ui.article.detail.ArticleDetailViewModel
import com.samsung.blind.ui.article.edit.EditArticleViewModel
import com.samsung.blind.ui.article.listfilter.ArticleListFilterViewModel
import com.samsung.blind.ui.audioplayer.AudioPlayerViewModel
import com.samsung.blind.ui.audiorecorder.AudioRecorderViewModel
import com.samsung.blind.ui.book.create.CreateBookViewModel
import com.samsung.blind.ui.book.create.seedbooklist.SeEdBookListViewModel
import com.samsung.blind.ui.book.detail.BookDetailViewModel
import com.samsung.blind.ui.book.edit.EditBookViewModel
import com.samsung.blind.ui.book.editchapter.EditChapterViewModel
import com.samsung.blind.ui.book.listfilter.BookListFilterViewModel
import com.samsung.blind.ui.home.HomeViewModel
import com.samsung.blind.ui.home.article.HomeArticleViewModel
import com.samsung.blind.ui.home.article.article.HomeArticleArticleListViewModel
import com.samsung.blind.ui.home.article.narrator.HomeArticleNarratorListViewModel
import com.samsung.blind.ui.home.book.HomeBookViewModel
import com.samsung.blind.ui.home.book.author.HomeBookAuthorListViewModel
import com.samsung.blind.ui.home.book.book.HomeBookBookListViewModel
import com.samsung.blind.ui.home.book.narrator.HomeBookNarratorListViewModel
import com.samsung.blind.ui.home.bookshelf.HomeBookShelfViewModel
import com.samsung.blind.ui.home.notification.NotificationViewModel
import com.samsung.blind.ui.home.profile.HomeProfileViewModel
import com.samsung.blind.ui.home.request.article.HomeRequestArticleViewModel
import com.samsung.blind.ui.home.request.book.HomeRequestBookViewModel
import com.samsung.blind.ui.login.blind.LoginBlindViewModel
import com.samsung.blind.ui.login.volunteer.LoginVolunteerViewModel
import com.samsung.blind.ui.login.volunteer.register.RegisterVolunteerViewModel
import com.samsung.blind.ui.profile.edit.EditProfileViewModel
import com.samsung.common.audiorecorder.AudioRecorder
import com.samsung.common.audiorecorderplayer.AudioRecorderPlayer
import com.samsung.common.ffmpeg.FFmpegProcessor
import com.samsung.common.ffmpeg.FileUtils
import com.samsung.common.imageprocessor.ImageProcessor
import io.paperdb.Paper
import java.util.Locale
import okhttp3.OkHttpClient
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.LazyDI
import org.kodein.di.android.x.androidXModule
import org.kodein.di.bind
import org.kodein.di.provider
import org.kodein.di.singleton
import org.kodein.di.with
import retrofit2.Retrofit

/**
 * Acts as the Application and as the DIAware owner, so components can reach `di` through the
 * application context.
 */
class MainApplication : Application(), DIAware {

    /**
     * Paper.init runs first because PaperDB requires initialisation before any book is read or
     * written. The locale and night mode are set here, before any activity exists. Otherwise the
     * first screens could start with the wrong language or theme.
     */
    override fun onCreate() {
        super.onCreate()
        Paper.init(this)
        initialLocale()
        initialTheme()
        FacebookSdk.sdkInitialize(this)
        FileUtils.initContext(this)
    }

    /**
     * Reads the saved language through a new AppPreferenceImpl and makes its locale the JVM
     * default. It also writes that locale into the base context's resources. Because the
     * Configuration is freshly constructed, only its locale is set before it is passed to
     * updateConfiguration.
     */
    private fun initialLocale() {
        val localeUpdate = AppPreferenceImpl(this).language.locale
        Locale.setDefault(localeUpdate)
        val config = Configuration()
        config.locale = localeUpdate
        baseContext.resources.updateConfiguration(config, baseContext.resources.displayMetrics)
    }

    /**
     * Maps the saved AppTheme to AppCompat's global night mode: LIGHT forces day, DARK forces
     * night, and SYSTEM follows the device setting. setDefaultNightMode affects activities created
     * after the call, which is why it runs during onCreate.
     */
    private fun initialTheme() {
        AppPreferenceImpl(this).theme.also {
            when (it) {
                AppTheme.LIGHT -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                AppTheme.DARK -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                AppTheme.SYSTEM -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            }
        }
    }

    /**
     * Only delegates to the superclass. The locale is applied to resources in initialLocale, not
     * in this override.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
    }

    //region DI
    private inline fun <reified T : Any> DI.Builder.bindApi() = bind<T>() with singleton { createApi<T>() }

    /**
     * The graph is built on first access to `di`, not at construction. This lets the module
     * properties declared below it be initialised first. With allowSilentOverride set to false,
     * binding the same type and tag twice without an explicit override fails when the container is
     * built. The tags on the repeated OkHttpClient, Retrofit and String types keep those bindings
     * apart.
     */
    override val di: LazyDI = DI.lazy(allowSilentOverride = false) {
        import(androidXModule(this@MainApplication))
        import(imageModule)
        import(audioModule)
        import(dataModule)
        import(presentationModule)
    }

    /**
     * Every view model is bound with provider, so each lookup yields a new instance and no view
     * model state is shared between screens through the container.
     */
    private val presentationModule = DI.Module("presentation") {
        // Login
        bind<LoginBlindViewModel>() with provider { createLoginBlindViewModel() }
        bind<LoginVolunteerViewModel>() with provider { createLoginVolunteerViewModel() }
        bind<RegisterVolunteerViewModel>() with provider { createRegisterVolunteerViewModel() }

        //Home
        bind<HomeViewModel>() with provider { createHomeViewModel() }
        bind<HomeBookViewModel>() with provider { createHomeBookViewModel() }
        bind<HomeBookBookListViewModel>() with provider { createHomeBookBookListViewModel() }
        bind<HomeBookAuthorListViewModel>() with provider { createHomeBookAuthorListViewModel() }
        bind<HomeBookNarratorListViewModel>() with provider { createHomeBookNarratorListViewModel() }
        bind<NotificationViewModel>() with provider { createNotificationViewModel() }
        bind<HomeArticleViewModel>() with provider { createHomeArticleViewModel() }
        bind<HomeArticleArticleListViewModel>() with provider { createHomeArticleArticleListViewModel() }
        bind<HomeArticleNarratorListViewModel>() with provider { createHomeArticleNarratorListViewModel() }
        bind<HomeProfileViewModel>() with provider { createHomeProfileViewModel() }
        bind<HomeBookShelfViewModel>() with provider { createHomeBookShelfViewModel() }
        bind<HomeRequestBookViewModel>() with provider { createHomeRequestBookViewModel() }
        bind<HomeRequestArticleViewModel>() with provider { createHomeRequestArticleViewModel() }

        //DETAIL
        bind<BookDetailViewModel>() with provider { createBookDetailViewModel() }
        bind<ArticleDetailViewModel>() with provider { createArticleDetailViewModel() }

        //FILTER
        bind<ArticleListFilterViewModel>() with provider { createArticleListFilterViewModel() }
        bind<BookListFilterViewModel>() with provider { createBookListFilterViewModel() }

        //CREATE
        bind<CreateBookViewModel>() with provider { createCreateBookViewModel() }
        bind<CreateArticleViewModel>() with provider { createCreateArticleViewModel() }
        bind<SeEdBookListViewModel>() with provider { createSeEdBookListViewModel() }

        //EDIT
        bind<EditArticleViewModel>() with provider { createEditArticleViewModel() }
        bind<EditBookViewModel>() with provider { createEditBookViewModel() }
        bind<EditChapterViewModel>() with provider { createEditChapterViewModel() }
        bind<EditProfileViewModel>() with provider { createEditProfileViewModel() }

        //VIEW
        bind<AudioPlayerViewModel>() with provider { createAudioPlayerViewModel(this@MainApplication) }
        bind<AudioRecorderViewModel>() with provider { createAudioRecorderViewModel() }

    }

    /**
     * Provider binding: each injection point gets its own ImageProcessor, created with the
     * application context.
     */
    private val imageModule = DI.Module("image") {
        bind<ImageProcessor>() with provider { createImageProcessor(this@MainApplication) }
    }

    /**
     * All three audio helpers use provider bindings, so recorders, players and FFmpeg processors
     * are never shared between callers through the container.
     */
    private val audioModule = DI.Module("audio") {
        bind<AudioRecorderPlayer>() with provider { createAudioRecorderPlayer() }
        bind<AudioRecorder>() with provider { createAudioRecorder() }
        bind<FFmpegProcessor>() with provider { createFFmpegProcessor(this@MainApplication) }
    }

    /**
     * Network and preference objects are singletons, so one instance of each serves every
     * consumer. DAOs and repositories use providers and are rebuilt on each lookup.
     */
    private val dataModule = DI.Module("data") {
        bind<AppPreference>() with singleton { createAppPreference(this@MainApplication) }
        bind<UrlProvider>() with singleton { createUrlProvider() }

        // Three OkHttpClient bindings differ only by tag. A consumer must request the exact tag
        // string ("blind", "upload" or "se-ed"), because an untagged OkHttpClient lookup matches
        // none of them.
        bind<OkHttpClient>("blind") with singleton { createBlindOkHttpClient() }
        bind<OkHttpClient>("upload") with singleton { createUploadOkHttpClient() }
        bind<OkHttpClient>("se-ed") with singleton { createSeEdOkHttpClient() }
        // A single shared interceptor instance, so every client that receives it from the
        // container uses the same object.
        bind<HostSelectionInterceptor>() with singleton { createHostSelectionInterceptor() }

        // Two String bindings are kept apart by the tags "api_url" and "api_bhutan_url". An
        // untagged String lookup matches neither.
        bind<String>("api_url") with singleton { createApiUrl() }
        bind<String>("api_bhutan_url") with singleton { createApiBhutanUrl() }

        // Two Retrofit instances kept apart by tag. Each is a singleton, so each tag's Retrofit is
        // built once.
        bind<Retrofit>("blind") with singleton { createBlindRetrofit() }
        bind<Retrofit>("se-ed") with singleton { createSeEdRetrofit() }
        // Bound with its own factory rather than through bindApi, so it does not go through the
        // generic createApi path used for the APIs below.
        bind<SeEdApi>() with singleton { createSeEdApi() }

        // Each bindApi call expands to a singleton binding that calls createApi for the given
        // interface type. For example, bindApi<UserApi>() yields one UserApi instance shared by
        // all of its consumers.
        bindApi<UserApi>()
        bindApi<BookApi>()
        bindApi<AuthorApi>()
        bindApi<ArticleApi>()
        bindApi<StatApi>()
        bindApi<NotificationApi>()

        //Room
        bind<BookCategoryDao>() with provider { createBookCategoryDao(this@MainApplication) }
        bind<ArticleCategoryDao>() with provider { createArticleCategoryDao(this@MainApplication) }

        //Repository
        bind<UploadRepository>() with provider { createUploadRepository() }
        bind<DownloadRepository>() with provider { createDownloadRepository() }
        bind<NotificationRepository>() with provider { createNotificationRepository() }
        bind<UserRepository>() with provider { createUserRepository() }
        bind<LoginRepository>() with provider { createLoginRepository() }
    }
    //endregion

    val roomDb: AppDatabase by lazy { AppDatabase.getAppDatabase(this) }
}
