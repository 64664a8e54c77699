/*
 * A base fragment that inflates the layout passed to its constructor, binds Rx streams for
 * loading, errors and paging to views, and gives helpers for launching activities and getting
 * injected view models. Subscriptions made through bindNext share one disposable bag, and the
 * progress dialog is shared across calls. Both are released in onDestroyView. The preference and
 * input-method values are taken from the host BaseActivity, so they must not be read before the
 * fragment is attached to one.
 */
package com.samsung.common.base

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.github.judrummer.jxadapter.JxPaginationAdapter
import com.github.judrummer.jxadapter.rx_loadMore
import com.github.kittinunf.fuel.core.FuelError
import com.google.android.material.snackbar.Snackbar
import com.samsung.blind.R
import com.samsung.blind.data.preference.AppPreference
import com.samsung.common.extension.jxSetup
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.di.instance
import retrofit2.HttpException

/**
 * Subclasses must pass a real layout id, because onCreateView inflates it with no check.
 */
abstract class BaseFragment constructor(
  private val contentLayoutResourceId: Int = -1
) : Fragment(), DIAware, BaseDisposableBag {

  override val di: DI by closestDI()
  override val disposables = CompositeDisposable()

  /**
   * On first read this needs a BaseActivity host, or it throws. After that the lazy value is
   * cached.
   */
  val preference: AppPreference by lazy { baseActivity!!.preference }
  val inputMethodManager: InputMethodManager by lazy { baseActivity!!.inputMethodManager }

  /**
   * The dialog is built from the current context on first use. bindDialog reuses this one
   * instance.
   */
  val progressDialog by lazy {
    ProgressDialog(context).apply {
      setMessage("Loading")
      setCancelable(false)
    }
  }

  /**
   * This is null when the fragment is detached or its host is some other Activity type.
   */
  val baseActivity: BaseActivity?
    get() {
      return activity as? BaseActivity
    }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(contentLayoutResourceId, container, false)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // clear() is used rather than dispose(), so the same CompositeDisposable still accepts new
    // subscriptions when the view is recreated.
    disposables.clear()
    progressDialog.dismiss()
  }

  /**
   * A true value shows the dialog unless it is already showing. A false value hides it but keeps
   * the instance for later reuse.
   */
  protected fun Observable<Boolean>.bindDialog() {
    bindNext {
      if (it) {
        if (!progressDialog.isShowing) progressDialog.show()
      } else {
        progressDialog.hide()
      }
    }
  }

  /**
   * An HTTP 401 from either Retrofit or Fuel logs the user out. Any other error shows a snackbar,
   * but only while a view exists.
   */
  protected fun Observable<Throwable>.bindError() {
    bindNext {
      when {
        (it is HttpException && it.code() == 401) ||
            (it is FuelError && it.response.statusCode == 401) -> {
          baseActivity?.logoutAndRedirectToLogin()
        }
        else -> view?.let { v -> Snackbar.make(v, "Error ${it.message}", Snackbar.LENGTH_LONG).show() }
      }
    }
  }

  /**
   * The default view comes from requireView(), so calling this with no view throws.
   */
  fun snackBar(@StringRes textRes: Int, length: Int = Snackbar.LENGTH_LONG, v: View = requireView()) {
    Snackbar.make(v, textRes, length).show()
  }

  fun snackBar(text: String, length: Int = Snackbar.LENGTH_LONG, v: View = requireView()) {
    Snackbar.make(v, text, length).show()
  }

  /**
   * T is reified, so its class builds the Intent. The optional builder can add extras before
   * launch.
   */
  inline fun <reified T : Activity> startActivity(
    noinline intentBuilder: ((Intent) -> Unit)? = null
  ) {
    val intent = Intent(context, T::class.java)
    intentBuilder?.invoke(intent)
    startActivity(intent)
  }

  inline fun <reified T : Activity> startActivityForResult(
    requestCode: Int,
    noinline intentBuilder: ((Intent) -> Unit)? = null
  ) {
    val intent = Intent(context, T::class.java)
    intentBuilder?.invoke(intent)
    startActivityForResult(intent, requestCode)
  }

  /**
   * The view model is stored in the activity's ViewModelStore, so fragments of one activity share
   * it. The factory runs only when the store has none yet, and then resolves T from the activity's
   * DI container.
   */
  inline fun <reified T : ViewModel> activityViewModel(): Lazy<T> = lazy {
    val factory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
      @Suppress("UNCHECKED_CAST")
      override fun <T2 : ViewModel> create(modelClass: Class<T2>): T2 {
        val viewModel: T by (activity!! as BaseActivity).instance()
        return viewModel as T2
      }
    }

    ViewModelProviders.of(requireActivity(), factory).get(T::class.java)
  }

  /**
   * This works like activityViewModel, but the view model is scoped to this fragment and resolved
   * from the fragment's own DI.
   */
  inline fun <reified T : ViewModel> injectViewModel(): Lazy<T> = lazy {
    val factory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
      @Suppress("UNCHECKED_CAST")
      override fun <T2 : ViewModel> create(modelClass: Class<T2>): T2 {
        val viewModel: T by this@BaseFragment.instance()
        return viewModel as T2
      }
    }

    ViewModelProviders.of(this, factory)[T::class.java]
  }

  /**
   * Scrolling to the end calls loadMore and a swipe calls refresh. The noMore, refreshing and
   * items streams then drive the adapter and the refresh spinner.
   */
  fun PaginationViewModel<*>.bindJxPagination(
    adapter: JxPaginationAdapter,
    recyclerView: RecyclerView,
    refreshLayout: SwipeRefreshLayout
  ) {
    recyclerView.jxSetup(adapter)

    recyclerView.rx_loadMore().bindNext {
      loadMore()
    }
    refreshLayout.setOnRefreshListener {
      refresh()
    }
    noMore.bindNext {
      adapter.setPaginationNoMore(it)
    }
    refreshing.bindNext {
      refreshLayout.isRefreshing = it
      adapter.setPaginationLoading(it)
    }
    items.bindNext {
      adapter.setItems(it)
    }
  }

  fun openWeb(url: String) {
    val intent = Intent(Intent.ACTION_VIEW)
    intent.data = Uri.parse(url)
    // A chooser is used, so the user picks which app opens the URL.
    startActivity(Intent.createChooser(intent, getString(R.string.open_web_title)))
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Only RESULT_OK results are forwarded, and cancelled or other results are dropped.
    if (resultCode == Activity.RESULT_OK) {
      onActivityResultOk(requestCode, data)
    }
  }

  open fun onActivityResultOk(requestCode: Int, data: Intent?) {
    // Do nothing
  }
}
