/*
 * Binds the book comment screen: a LinearLayout root with a comment entry section (an edit text, a
 * StarRatingBar, a rating text and a FrameLayout used as the submit control) plus an included
 * simple-list layout. inflate builds R.layout.fragment_book_detail_comment_list and hands the root
 * to bind, which resolves each child by ID in field order. The included layout is wrapped in its
 * own LayoutSimpleListBinding through that class's bind, so its inner views are reached through
 * layoutSimpleList rather than directly.
 */
package com.samsung.blind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.samsung.blind.R;
import com.samsung.common.customview.StarRatingBar;

public final class FragmentBookDetailCommentListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as FrameLayout, not a Button, so only layout and generic View API is available through
   * this field.
   */
  @NonNull
  public final FrameLayout btnSubmitComment;

  @NonNull
  public final EditText etBookCommentComment;

  /**
   * Nested binding for the included list layout, built in bind from the view found at
   * R.id.layoutSimpleList.
   */
  @NonNull
  public final LayoutSimpleListBinding layoutSimpleList;

  @NonNull
  public final LinearLayout llSubmitCommentSection;

  /**
   * Custom StarRatingBar from the common customview package; this class only locates it.
   */
  @NonNull
  public final StarRatingBar srtbBookCommentRating;

  @NonNull
  public final TextView tvBookCommentRating;

  private FragmentBookDetailCommentListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout btnSubmitComment, @NonNull EditText etBookCommentComment,
      @NonNull LayoutSimpleListBinding layoutSimpleList,
      @NonNull LinearLayout llSubmitCommentSection, @NonNull StarRatingBar srtbBookCommentRating,
      @NonNull TextView tvBookCommentRating) {
    this.rootView = rootView;
    this.btnSubmitComment = btnSubmitComment;
    this.etBookCommentComment = etBookCommentComment;
    this.layoutSimpleList = layoutSimpleList;
    this.llSubmitCommentSection = llSubmitCommentSection;
    this.srtbBookCommentRating = srtbBookCommentRating;
    this.tvBookCommentRating = tvBookCommentRating;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookDetailCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookDetailCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only supplies layout params, and addView below
    // attaches when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_book_detail_comment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookDetailCommentListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      id = R.id.btnSubmitComment;
      FrameLayout btnSubmitComment = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitComment == null) {
        break missingId;
      }

      id = R.id.etBookCommentComment;
      EditText etBookCommentComment = ViewBindings.findChildViewById(rootView, id);
      if (etBookCommentComment == null) {
        break missingId;
      }

      id = R.id.layoutSimpleList;
      // Found as a plain View because it is handed to LayoutSimpleListBinding.bind rather than
      // stored directly.
      View layoutSimpleList = ViewBindings.findChildViewById(rootView, id);
      if (layoutSimpleList == null) {
        break missingId;
      }
      // The nested bind runs here, before the three remaining lookups, so any exception it raises
      // surfaces before those views are checked; such an exception leaves this method directly and
      // bypasses the missingId handler.
      LayoutSimpleListBinding binding_layoutSimpleList = LayoutSimpleListBinding.bind(layoutSimpleList);

      id = R.id.llSubmitCommentSection;
      LinearLayout llSubmitCommentSection = ViewBindings.findChildViewById(rootView, id);
      if (llSubmitCommentSection == null) {
        break missingId;
      }

      id = R.id.srtbBookCommentRating;
      StarRatingBar srtbBookCommentRating = ViewBindings.findChildViewById(rootView, id);
      if (srtbBookCommentRating == null) {
        break missingId;
      }

      id = R.id.tvBookCommentRating;
      TextView tvBookCommentRating = ViewBindings.findChildViewById(rootView, id);
      if (tvBookCommentRating == null) {
        break missingId;
      }

      // Reached only when all six children have resolved; the root must be a LinearLayout for the
      // cast to succeed.
      return new FragmentBookDetailCommentListBinding((LinearLayout) rootView, btnSubmitComment,
          etBookCommentComment, binding_layoutSimpleList, llSubmitCommentSection,
          srtbBookCommentRating, tvBookCommentRating);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
