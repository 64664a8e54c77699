/*
 * Shows a book's comments in a list and, for users who are not volunteers, offers a form to rate
 * the book and submit a comment. Comments and a submit-complete signal come from a view model
 * shared with the host activity. Each emitted comment list resets the form and replaces the
 * adapter's items, and a submission passes the star rating and text to that view model. The view
 * binding exists only between onViewCreated and onDestroyView, so methods that use it must run in
 * that window.
 */
package com.samsung.blind.ui.book.detail.comment

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.github.judrummer.jxadapter.JxAdapter
import com.github.judrummer.jxadapter.JxItemType
import com.google.android.material.snackbar.Snackbar
import com.samsung.blind.R
import com.samsung.blind.data.model.entity.BookDetailComment
import com.samsung.blind.databinding.FragmentBookDetailCommentListBinding
import com.samsung.blind.ui.book.detail.BookDetailViewModel
import com.samsung.blind.viewholder.BookCommentListItemViewHolder
import com.samsung.common.base.BaseFragment
import com.samsung.common.extension.ArgumentsVar
import com.samsung.common.extension.format
import com.samsung.common.extension.jxSetup
import com.samsung.common.extension.textString

class BookDetailCommentListFragment : BaseFragment(R.layout.fragment_book_detail_comment_list) {

    private var _binding: FragmentBookDetailCommentListBinding? = null

    /**
     * Throws if read before onViewCreated or after onDestroyView, when _binding is null.
     */
    private val binding get() = _binding!!

    var bookId: Long by ArgumentsVar()

    // Shared with the hosting activity; the instance itself is resolved through the activity's DI container
    val viewModel: BookDetailViewModel by activityViewModel()

    val jxAdapter = JxAdapter {
        // Registers one item type, so each BookDetailComment is rendered by
        // BookCommentListItemViewHolder.
        itemTypeList.add(JxItemType(BookDetailComment::class.java) { BookCommentListItemViewHolder(it) })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding = FragmentBookDetailCommentListBinding.bind(view)

        // Pull-to-refresh is disabled, so the list changes only when the view model emits
        // comments.
        binding.layoutSimpleList.srlList.isEnabled = false
        binding.layoutSimpleList.rvList.jxSetup(jxAdapter)

        // Volunteers see the list but not the rating and comment form.
        binding.llSubmitCommentSection.isVisible = !preference.isVolunteer

        binding.btnSubmitComment.setOnClickListener {
            submitComment()
        }

        resetCommentState()

        binding.srtbBookCommentRating.listener = {
            binding.tvBookCommentRating.text = "${it.format(1)} ${getString(R.string.point)}"
        }

        viewModel.comments.bindNext {
            // Each new list also resets the form to its starting rating and empty text.
            resetCommentState()
            jxAdapter.items = it
        }

        viewModel.submitCommentComplete.bindNext {
            Snackbar.make(view, R.string.submit_comment_complete, Snackbar.LENGTH_SHORT).show()
        }
    }

    fun submitComment() {
        // Whitespace-only text counts as blank: the field shows an error and nothing is sent.
        if (binding.etBookCommentComment.textString.isBlank()) {
            binding.etBookCommentComment.error = getString(R.string.error_field_required)
            return
        }

        // The rating bar's Float rating is widened to Double for the view model.
        viewModel.submitComment(
            binding.srtbBookCommentRating.rating.toDouble(),
            binding.etBookCommentComment.textString
        )
    }

    fun resetCommentState() {
        // 3 is the starting rating for a new comment.
        binding.srtbBookCommentRating.rating = 3f
        binding.etBookCommentComment.setText("")
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Dropping the binding keeps the fragment from holding on to the destroyed view.
        _binding = null
    }
}
