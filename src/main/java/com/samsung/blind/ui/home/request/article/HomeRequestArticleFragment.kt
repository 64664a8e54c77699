/*
 * Shows a form for requesting an article by name and source, and passes it to the view model. The
 * keyboard's send action on the source field and the request button both go through sendRequest.
 * The view model's progress, error and requestComplete streams are bound once the view exists.
 * Each completion shows a confirmation snackbar and empties both fields so the form can be reused.
 */
package com.samsung.blind.ui.home.request.article

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.samsung.blind.R
import com.samsung.blind.databinding.FragmentHomeRequestArticleBinding
import com.samsung.common.base.BaseFragment
import com.samsung.common.extension.onImeAction
import com.samsung.common.extension.textStringTrim
import org.kodein.di.instance

class HomeRequestArticleFragment :
  BaseFragment(R.layout.fragment_home_request_article) {

  // The view model instance is resolved through the DI container of this fragment
  val viewModel: HomeRequestArticleViewModel by lazy {
    ViewModelProviders.of(this, object : ViewModelProvider.Factory {
      // The factory ignores modelClass and returns the DI instance cast to T; the cast holds
      // because the only get call asks for HomeRequestArticleViewModel, and the provider keeps
      // that instance for later gets.
      override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val model: HomeRequestArticleViewModel by instance()
        @Suppress("UNCHECKED_CAST")
        return model as T
      }
    }).get(HomeRequestArticleViewModel::class.java)
  }

  private var _binding: FragmentHomeRequestArticleBinding? = null
  /**
   * Throws if read before onViewCreated sets _binding or after onDestroyView clears it.
   */
  private val binding get() = _binding!!

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    _binding = FragmentHomeRequestArticleBinding.bind(view)

    with(binding) {
      etArticleSource.onImeAction(EditorInfo.IME_ACTION_SEND) {
        sendRequest()
      }

      btnRequestArticle
        .setOnClickListener {
          sendRequest()
        }
    }

    viewModel.progress
      .bindDialog()

    viewModel.error
      .bindError()

    viewModel.requestComplete
      .bindNext {
        snackBar(R.string.request_article_complete)

        binding.etArticleName.setText("")
        binding.etArticleSource.setText("")
      }
  }

  fun sendRequest() {
    binding.apply {
      // Only the name is required; an empty source is still sent.
      if (etArticleName.textStringTrim.isEmpty()) {
        snackBar(R.string.create_article_required_name)
        return
      }

      viewModel.request(etArticleName.textStringTrim, etArticleSource.textStringTrim)
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Drops the reference to the destroyed view hierarchy while the fragment itself may live on.
    _binding = null
  }
}
