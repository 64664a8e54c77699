/*
 * Shows a form for requesting a book by title, author and publisher, and passes it to the view
 * model. The send action on the publisher field and the request button share one sendRequest path.
 * Progress, error and requestComplete from the view model are bound after the view binding is
 * created. On completion a snackbar confirms the request and all three fields are emptied.
 */
package com.samsung.blind.ui.home.request.book

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.samsung.blind.R
import com.samsung.blind.databinding.FragmentHomeRequestBookBinding
import com.samsung.common.base.BaseFragment
import com.samsung.common.extension.onImeAction
import com.samsung.common.extension.textStringTrim
import org.kodein.di.instance

class HomeRequestBookFragment :
  BaseFragment(R.layout.fragment_home_request_book) {

  // The view model instance is resolved through the DI container of this fragment
  val viewModel: HomeRequestBookViewModel by lazy {
    ViewModelProviders.of(this, object : ViewModelProvider.Factory {
      // modelClass is ignored; the DI-provided HomeRequestBookViewModel is cast to T, which
      // matches because get below asks for that class, and the provider reuses it afterwards.
      override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val model: HomeRequestBookViewModel by instance()
        @Suppress("UNCHECKED_CAST")
        return model as T
      }
    }).get(HomeRequestBookViewModel::class.java)
  }

  private var _binding: FragmentHomeRequestBookBinding? = null
  /**
   * Reading this before onViewCreated or after onDestroyView throws, since _binding is null then.
   */
  private val binding get() = _binding!!

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    _binding = FragmentHomeRequestBookBinding.bind(view)

    with(binding) {
      etPublisher.onImeAction(EditorInfo.IME_ACTION_SEND) {
        sendRequest()
      }

      btnRequestBook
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
        snackBar(R.string.request_book_complete)

        binding.etBookName.setText("")
        binding.etAuthorName.setText("")
        binding.etPublisher.setText("")
      }
  }

  fun sendRequest() {
    binding.apply {
      // Author and publisher may be empty; only a blank title stops the request.
      if (etBookName.textStringTrim.isEmpty()) {
        snackBar(R.string.create_book_required_name)
        return
      }

      viewModel.request(etBookName.textStringTrim, etAuthorName.textStringTrim, etPublisher.textStringTrim)
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Releases the view hierarchy, which ends before the fragment does.
    _binding = null
  }
}
