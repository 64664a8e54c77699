/*
 * Supplies the body of each dependency binding, run against the Kodein DirectDI container. Most
 * entries pass the container to a provider or factory, while the network stack is assembled here
 * from other bindings. The strings tagged "api_url" and "api_bhutan_url" feed UrlProvider,
 * HostSelectionInterceptor and the "blind" Retrofit, which also takes the OkHttpClient tagged
 * "blind". Every interface made by createApi goes through that Retrofit, so its converters, bearer
 * header and host switch apply to all of them. The AppPreference instance is shared state: the
 * bearer interceptor reads its JWT on every request.
 */
package com.samsung.blind

import com.samsung.blind.data.HostSelectionInterceptor
import com.samsung.blind.data.ServerSetting
import com.samsung.blind.data.UrlProvider
import com.samsung.blind.data.preference.AppPreference
import com.samsung.blind.data.repository.LoginRepository
import com.samsung.blind.data.repository.UserRepository
import com.samsung.blind.data.repository.impl.LoginRepositoryImpl
import com.samsung.blind.data.repository.impl.UserRepositoryImpl
import com.samsung.common.util.EnumRetrofitConverterFactory
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.kodein.di.DirectDI
import org.kodein.di.instance
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/*
 * The create*() calls of MainApplication's modules, each run in its binding with the container as receiver. Most
 * hand over to the provider or factory that builds the part.
 */

// presentation
internal fun DirectDI.createLoginBlindViewModel() = LoginBlindViewModelFactory(this)
/**
 * Like the factory above, these return the provider object itself, built around the container,
 * rather than a view model.
 */
internal fun DirectDI.createLoginVolunteerViewModel() = LoginVolunteerViewModelProvider(this)
internal fun DirectDI.createRegisterVolunteerViewModel() = RegisterVolunteerViewModelProvider(this)
internal fun DirectDI.createHomeViewModel() = HomeViewModelProvider(this)
internal fun DirectDI.createHomeBookViewModel() = HomeBookViewModelProvider(this)
internal fun DirectDI.createHomeBookBookListViewModel() = HomeBookBookListViewModelProvider(this)
internal fun DirectDI.createHomeBookAuthorListViewModel() = HomeBookAuthorListViewModelProvider(this)
internal fun DirectDI.createHomeBookNarratorListViewModel() = HomeBookNarratorListViewModelProvider(this)
internal fun DirectDI.createNotificationViewModel() = NotificationViewModelProvider(this)
internal fun DirectDI.createHomeArticleViewModel() = HomeArticleViewModelProvider(this)
internal fun DirectDI.createHomeArticleArticleListViewModel() = HomeArticleArticleListViewModelProvider(this)
internal fun DirectDI.createHomeArticleNarratorListViewModel() = HomeArticleNarratorListViewModelProvider(this)
internal fun DirectDI.createHomeProfileViewModel() = HomeProfileViewModelProvider(this)
internal fun DirectDI.createHomeBookShelfViewModel() = HomeBookShelfViewModelProvider(this)
internal fun DirectDI.createHomeRequestBookViewModel() = HomeRequestBookViewModelProvider(this)
internal fun DirectDI.createHomeRequestArticleViewModel() = HomeRequestArticleViewModelProvider(this)
internal fun DirectDI.createBookDetailViewModel() = BookDetailViewModelProvider(this)
internal fun DirectDI.createArticleDetailViewModel() = ArticleDetailViewModelProvider(this)
internal fun DirectDI.createArticleListFilterViewModel() = ArticleListFilterViewModelProvider(this)
internal fun DirectDI.createBookListFilterViewModel() = BookListFilterViewModelProvider(this)
internal fun DirectDI.createCreateBookViewModel() = CreateBookViewModelProvider(this)
internal fun DirectDI.createCreateArticleViewModel() = CreateArticleViewModelProvider(this)
internal fun DirectDI.createSeEdBookListViewModel() = SeEdBookListViewModelProvider(this)
internal fun DirectDI.createEditArticleViewModel() = EditArticleViewModelProvider(this)
internal fun DirectDI.createEditBookViewModel() = EditBookViewModelProvider(this)
internal fun DirectDI.createEditChapterViewModel() = EditChapterViewModelProvider(this)
internal fun DirectDI.createEditProfileViewModel() = EditProfileViewModelProvider(this)
/**
 * Here the provider is built with the application and then invoked with the container. The binding
 * therefore yields whatever that invoke returns, not the provider.
 */
internal fun DirectDI.createAudioPlayerViewModel(application: MainApplication) = AudioPlayerViewModelProvider(application)(this)
internal fun DirectDI.createAudioRecorderViewModel() = AudioRecorderViewModelProvider(this)

// image, audio
internal fun DirectDI.createImageProcessor(application: MainApplication) = ImageProcessorProvider(application)(this)
/**
 * The recorder-player and recorder need only the container; the image and FFmpeg entries around
 * them also take the application.
 */
internal fun DirectDI.createAudioRecorderPlayer() = AudioRecorderPlayerProvider(this)
internal fun DirectDI.createAudioRecorder() = AudioRecorderProvider(this)
internal fun DirectDI.createFFmpegProcessor(application: MainApplication) = FFmpegProcessorProvider(application)(this)

// data
internal fun DirectDI.createAppPreference(application: MainApplication) = AppPreferenceProvider(application)(this)
/**
 * Each untagged instance() is typed by the UrlProvider parameter it fills. The two tagged ones
 * must be the strings bound under those names, passed in this order.
 */
internal fun DirectDI.createUrlProvider() = UrlProvider(instance(), instance("api_url"), instance("api_bhutan_url"))

/**
 * Sends the stored JWT with each request, read when the request goes out, so a login or logout applies at once.
 */
private fun bearer(preference: AppPreference) = Interceptor { chain ->
    chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer ${preference.user.jwt}").build())
}

/**
 * The API client: the stored JWT, and requests rebased to the Bhutan server while that country is chosen.
 */
internal fun DirectDI.createBlindOkHttpClient(): OkHttpClient = OkHttpClient.Builder()
    .addInterceptor(bearer(instance()))
    .addInterceptor(instance<HostSelectionInterceptor>())
    .build()

/**
 * Chapter uploads: the JWT only, as UrlProvider already chose the server.
 */
internal fun DirectDI.createUploadOkHttpClient(): OkHttpClient = OkHttpClient.Builder()
    .addInterceptor(bearer(instance()))
    .build()

/**
 * A bare client with no interceptors, so its calls carry no Authorization header and are never
 * rebased to the other server.
 */
internal fun DirectDI.createSeEdOkHttpClient() = OkHttpClient()
/**
 * Takes the same three inputs as UrlProvider, so both choose between the same two base URLs.
 */
internal fun DirectDI.createHostSelectionInterceptor() =
    HostSelectionInterceptor(instance(), instance("api_url"), instance("api_bhutan_url"))
internal fun DirectDI.createApiUrl() = ServerSetting.url("https://backend.app.example/api/v1/")
internal fun DirectDI.createApiBhutanUrl() = ServerSetting.url("https://backend.app.example/bt/")

/**
 * The Retrofit of the app's own API; enum query and form values go out as their @SerializedName codes.
 */
internal fun DirectDI.createBlindRetrofit(): Retrofit = Retrofit.Builder()
    .baseUrl(instance<String>("api_url"))
    .addConverterFactory(GsonConverterFactory.create())
    .addConverterFactory(EnumRetrofitConverterFactory())
    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
    .client(instance<OkHttpClient>(tag = "blind"))
    .build()

/**
 * The SeEd Retrofit and its API come from their own providers, not from createBlindRetrofit.
 */
internal fun DirectDI.createSeEdRetrofit() = RetrofitProvider(this)
internal fun DirectDI.createSeEdApi() = SeEdApiProvider(this)
/**
 * reified T keeps the interface class at run time for Retrofit.create. Every API made here uses
 * the Retrofit tagged "blind", and with it that Retrofit's base URL, converters and OkHttpClient.
 */
internal inline fun <reified T : Any> DirectDI.createApi(): T = instance<Retrofit>(tag = "blind").create(T::class.java)
/**
 * The two category DAOs, like createAppPreference, need the application besides the container.
 */
internal fun DirectDI.createBookCategoryDao(application: MainApplication) = BookCategoryDaoProvider(application)(this)
internal fun DirectDI.createArticleCategoryDao(application: MainApplication) = ArticleCategoryDaoProvider(application)(this)
internal fun DirectDI.createUploadRepository() = UploadRepositoryProvider(this)
internal fun DirectDI.createDownloadRepository() = DownloadRepositoryProvider(this)
internal fun DirectDI.createNotificationRepository() = NotificationRepositoryProvider(this)
/**
 * The declared return type is the interface, so callers of this function see UserRepository, not
 * UserRepositoryImpl. The seven instance() calls resolve by the constructor's parameter types.
 */
internal fun DirectDI.createUserRepository(): UserRepository =
    UserRepositoryImpl(instance(), instance(), instance(), instance(), instance(), instance(), instance())
/**
 * Same pattern with six dependencies. A new constructor parameter still needs an instance() added
 * here and a binding for its type.
 */
internal fun DirectDI.createLoginRepository(): LoginRepository =
    LoginRepositoryImpl(instance(), instance(), instance(), instance(), instance(), instance())
