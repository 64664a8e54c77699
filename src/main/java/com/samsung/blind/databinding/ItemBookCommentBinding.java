/*
 * Holds typed references to the views of the item_book_comment layout, a CardView root with a
 * StarRatingBar and four TextViews. Both inflate overloads inflate that layout and hand its root
 * to bind, which can also be called on a view inflated elsewhere. bind finds every child by ID
 * before calling the private constructor, so an instance exists only once all five were found;
 * otherwise it throws.
 */
package com.samsung.blind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.samsung.blind.R;
import com.samsung.common.customview.StarRatingBar;

public final class ItemBookCommentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final StarRatingBar srtbItemBookComment;

  @NonNull
  public final TextView tvBookDetailCommentScore;

  @NonNull
  public final TextView tvItemBookCommentDate;

  @NonNull
  public final TextView tvItemBookCommentMessage;

  @NonNull
  public final TextView tvItemBookCommentUser;

  /**
   * Reached only from bind after all five lookups succeed, so none of the stored references is
   * null.
   */
  private ItemBookCommentBinding(@NonNull CardView rootView,
      @NonNull StarRatingBar srtbItemBookComment, @NonNull TextView tvBookDetailCommentScore,
      @NonNull TextView tvItemBookCommentDate, @NonNull TextView tvItemBookCommentMessage,
      @NonNull TextView tvItemBookCommentUser) {
    this.rootView = rootView;
    this.srtbItemBookComment = srtbItemBookComment;
    this.tvBookDetailCommentScore = tvBookDetailCommentScore;
    this.tvItemBookCommentDate = tvItemBookCommentDate;
    this.tvItemBookCommentMessage = tvItemBookCommentMessage;
    this.tvItemBookCommentUser = tvItemBookCommentUser;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no parent-specific layout params, so
    // whoever adds the root later supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always deferred to the next step so that inflate returns the layout's own
    // root, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.item_book_comment, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookCommentBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id still set to the ID that failed, skipping the return; if
    // tvItemBookCommentDate is absent, the first two lookups pass and the error names that third
    // ID.
    missingId: {
      id = R.id.srtbItemBookComment;
      StarRatingBar srtbItemBookComment = ViewBindings.findChildViewById(rootView, id);
      if (srtbItemBookComment == null) {
        break missingId;
      }

      id = R.id.tvBookDetailCommentScore;
      TextView tvBookDetailCommentScore = ViewBindings.findChildViewById(rootView, id);
      if (tvBookDetailCommentScore == null) {
        break missingId;
      }

      id = R.id.tvItemBookCommentDate;
      TextView tvItemBookCommentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvItemBookCommentDate == null) {
        break missingId;
      }

      id = R.id.tvItemBookCommentMessage;
      TextView tvItemBookCommentMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvItemBookCommentMessage == null) {
        break missingId;
      }

      id = R.id.tvItemBookCommentUser;
      TextView tvItemBookCommentUser = ViewBindings.findChildViewById(rootView, id);
      if (tvItemBookCommentUser == null) {
        break missingId;
      }

      // The cast requires the root itself to be a CardView, or a ClassCastException follows.
      return new ItemBookCommentBinding((CardView) rootView, srtbItemBookComment,
          tvBookDetailCommentScore, tvItemBookCommentDate, tvItemBookCommentMessage,
          tvItemBookCommentUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
