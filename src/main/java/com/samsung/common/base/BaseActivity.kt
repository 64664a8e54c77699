/*
 * Provides a shared base for screens. On creation it applies the stored language to the locale and
 * resources, then inflates the layout if one was given. Dependencies come from the nearest DI
 * container. Extension helpers connect Rx streams to the loading dialog, to error snackbars and to
 * a paginated list, and view models are built by a factory that resolves them from DI. In
 * onDestroy, disposables is cleared and the dialog is dismissed, and an activity result reaches
 * the subclass hook only when it is OK.
 */
package com.samsung.common.base

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.annotation.CallSuper
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.github.judrummer.jxadapter.JxPaginationAdapter
import com.github.judrummer.jxadapter.rx_loadMore
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.samsung.blind.R
import com.samsung.blind.data.model.entity.UserEntity
import com.samsung.blind.data.model.entity.UserProfileEntity
import com.samsung.blind.data.preference.AppPreference
import com.samsung.blind.ui.login.LoginActivity
import com.samsung.common.logE
import com.samsung.common.extension.jxSetup

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

import java.net.UnknownHostException
import java.util.Locale

import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

import retrofit2.HttpException

/**
 * contentLayoutResourceId defaults to -1, which means onCreate sets no layout and the subclass
 * must call setContentView itself.
 */
abstract class BaseActivity(private val contentLayoutResourceId: Int = -1) : AppCompatActivity(), DIAware, BaseDisposableBag {
    override val di: DI by closestDI()

    val preference: AppPreference by instance()
    val inputMethodManager: InputMethodManager by instance()
    override val disposables = CompositeDisposable()

    /**
     * The dialog is built on first access, and setCancelable(false) keeps the user from dismissing
     * it while work is running.
     */
    open val progressDialog: ProgressDialog by lazy {
        ProgressDialog(this).apply {
            setMessage("Loading")
            setCancelable(false)
        }
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        // The locale is applied before setContentView so that the inflated layout resolves strings
        // in the stored language.
        initialLocale()

        if (contentLayoutResourceId != -1) setContentView(contentLayoutResourceId)
    }

    fun openWeb(url: String) {
        startActivity(Intent.createChooser(
            Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(url) },
            getString(R.string.open_web_title)
        ))
    }


    /**
     * Reads the language preference, makes its locale the JVM default, and pushes it into the base
     * context's resources so that later resource lookups use it.
     */
    private fun initialLocale() {
        val locale = preference.language.locale
        Locale.setDefault(locale)
        val config = Configuration()
        config.locale = locale
        baseContext.resources.updateConfiguration(config, baseContext.resources.displayMetrics)
    }

    override fun onDestroy() {
        // Clearing the composite disposes every subscription it holds, so no stream keeps driving
        // views after the activity is gone.
        disposables.clear()
        progressDialog.dismiss()
        super.onDestroy()
    }

    /**
     * A true value shows the dialog and false hides it, so one boolean stream can drive the dialog
     * for a whole request.
     */
    protected fun Observable<Boolean>.bindDialog() = bindNext {
        if (it)
            progressDialog.show()
        else
            progressDialog.hide()
    }

    /**
     * Cases are checked in order. An HTTP 401 logs the user out and stops, while other HTTP codes
     * fall through. An UnknownHostException shows a no-connection snackbar and stops without
     * logging. Any other error is logged, sent to Crashlytics and shown with its message.
     */
    protected fun Observable<Throwable>.bindError() = bindNext {

        when (it) {
            is HttpException -> {
                val statusCode = it.code()
                if (statusCode == 401) {
                    logoutAndRedirectToLogin()
                    return@bindNext
                }
            }

        }
        when (it) {
            is UnknownHostException -> {
                Snackbar.make(findViewById(android.R.id.content), " No internet connection ", Snackbar.LENGTH_LONG).show()
                return@bindNext
            }
        }
        this@bindError.logE(it.message ?: "")
        FirebaseCrashlytics.getInstance().log(it.message ?: "Error ${it.javaClass.name}")
        FirebaseCrashlytics.getInstance().recordException(it)

        Snackbar.make(findViewById(android.R.id.content), "Error ${it.message}", Snackbar.LENGTH_LONG).show()
    }

    fun toast(text: String, length: Int = Toast.LENGTH_LONG) = Toast.makeText(this, text, length).show()

    fun toast(@StringRes textRes: Int, length: Int = Toast.LENGTH_LONG) = Toast.makeText(this, textRes, length).show()

    /**
     * The default anchor is the activity's content root, so the snackbar attaches to the whole
     * screen.
     */
    fun snackBar(@StringRes textRes: Int, length: Int = Snackbar.LENGTH_LONG, v: View = findViewById(android.R.id.content)) = Snackbar.make(v, textRes, length).show()

    fun snackBar(text: String, length: Int = Snackbar.LENGTH_LONG, v: View = findViewById(android.R.id.content)) = Snackbar.make(v, text, length).show()

    protected fun View.hideKeyboard() {
        inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
    }

    /**
     * The reified T builds an explicit intent for that class, and the optional intentBuilder can
     * add extras before the launch.
     */
    inline fun <reified T : Activity> startActivity(noinline intentBuilder: (Intent.() -> Unit)? = null) {
        startActivity(Intent(this, T::class.java).apply { intentBuilder?.invoke(this) })
    }

    inline fun <reified T : Activity> startActivityForResult(requestCode: Int, noinline intentBuilder: (Intent.() -> Unit)? = null) {
        startActivityForResult(Intent(this, T::class.java).apply { intentBuilder?.invoke(this) }, requestCode)
    }

    /**
     * Returns a Lazy, so the provider is queried only on first access. The factory ignores
     * modelClass and casts the DI instance of T, and it runs only when the store holds no model
     * for T yet.
     */
    inline fun <reified T : ViewModel> injectViewModel(): Lazy<T> = lazy {
        ViewModelProviders.of(this@BaseActivity, object : ViewModelProvider.Factory {
            override fun <T2 : ViewModel> create(modelClass: Class<T2>): T2 {
                // The view model itself is resolved from the DI container
                val viewModel: T by this@BaseActivity.instance()
                @Suppress("UNCHECKED_CAST")
                return viewModel as T2
            }
        }).get(T::class.java)
    }

    /**
     * Reaching the end of the list calls loadMore and a swipe calls refresh. The noMore,
     * refreshing and items streams then flow back into the adapter and the spinner.
     */
    fun PaginationViewModel<*>.bindJxPagination(adapter: JxPaginationAdapter, recyclerView: androidx.recyclerview.widget.RecyclerView, swipeRefreshLayout: SwipeRefreshLayout) {
        recyclerView.jxSetup(adapter)

        val rxLoadMore = recyclerView.rx_loadMore()
        rxLoadMore.bindNext { loadMore() }

        swipeRefreshLayout.setOnRefreshListener {
            refresh()
        }

        noMore.bindNext {
            adapter.setPaginationNoMore(it)
        }

        // A single flag drives both the swipe spinner and the adapter's loading row.
        refreshing.bindNext {
            swipeRefreshLayout.isRefreshing = it
            adapter.setPaginationLoading(it)
        }

        items.bindNext {
            adapter.setItems(it)
        }
    }

    @CallSuper
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK reaches onActivityResultOk, so cancelled results stop here.
        if (resultCode == Activity.RESULT_OK) onActivityResultOk(requestCode, data)
    }

    open fun onActivityResultOk(requestCode: Int, data: Intent?) {}

    /**
     * Replaces the saved user and profile with empty entities, finishes this activity and those
     * below it in the task with the same affinity, and then opens login.
     */
    fun logoutAndRedirectToLogin() {
        preference.user = UserEntity()
        preference.userProfile = UserProfileEntity()
        finishAffinity()
        startActivity(Intent(this, LoginActivity::class.java))
    }

}
