/*
 * Binds one book list item: a CardView root holding a cover image, a progress wheel with its
 * progress text, a star rating bar with its rating text, and texts for name, author, type and
 * listen count. inflate creates the card from the item layout, and bind resolves its nine children
 * by ID in alphabetical order before constructing the binding. If any child is missing, bind
 * throws a NullPointerException naming the first one not found, so callers never get a partly
 * bound item.
 */
package com.samsung.blind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.samsung.blind.R;
import com.samsung.common.customview.StarRatingBar;

public final class ItemBookBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivItemBookImage;

  /**
   * bind assigns the found view straight to a ProgressWheel or StarRatingBar variable. If the view
   * under that ID is of another class, that assignment throws ClassCastException.
   */
  @NonNull
  public final ProgressWheel pwItemBookProgress;

  @NonNull
  public final StarRatingBar srtbItemBookRating;

  @NonNull
  public final TextView tvItemBookAuthor;

  @NonNull
  public final TextView tvItemBookListenCount;

  @NonNull
  public final TextView tvItemBookName;

  @NonNull
  public final TextView tvItemBookProgress;

  @NonNull
  public final TextView tvItemBookRating;

  @NonNull
  public final TextView tvItemBookType;

  /**
   * Takes the nine children in the same order bind passes them. Several are TextViews, so swapping
   * two would compile yet bind the wrong text.
   */
  private ItemBookBinding(@NonNull CardView rootView, @NonNull ImageView ivItemBookImage,
      @NonNull ProgressWheel pwItemBookProgress, @NonNull StarRatingBar srtbItemBookRating,
      @NonNull TextView tvItemBookAuthor, @NonNull TextView tvItemBookListenCount,
      @NonNull TextView tvItemBookName, @NonNull TextView tvItemBookProgress,
      @NonNull TextView tvItemBookRating, @NonNull TextView tvItemBookType) {
    this.rootView = rootView;
    this.ivItemBookImage = ivItemBookImage;
    this.pwItemBookProgress = pwItemBookProgress;
    this.srtbItemBookRating = srtbItemBookRating;
    this.tvItemBookAuthor = tvItemBookAuthor;
    this.tvItemBookListenCount = tvItemBookListenCount;
    this.tvItemBookName = tvItemBookName;
    this.tvItemBookProgress = tvItemBookProgress;
    this.tvItemBookRating = tvItemBookRating;
    this.tvItemBookType = tvItemBookType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false keeps the card's layout attributes and still returns
    // the card itself; addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.item_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Nine lookups run in order. If both tvItemBookName and tvItemBookType are missing, the break
    // at tvItemBookName skips the rest and only that name is reported.
    missingId: {
      id = R.id.ivItemBookImage;
      ImageView ivItemBookImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemBookImage == null) {
        break missingId;
      }

      id = R.id.pwItemBookProgress;
      ProgressWheel pwItemBookProgress = ViewBindings.findChildViewById(rootView, id);
      if (pwItemBookProgress == null) {
        break missingId;
      }

      id = R.id.srtbItemBookRating;
      StarRatingBar srtbItemBookRating = ViewBindings.findChildViewById(rootView, id);
      if (srtbItemBookRating == null) {
        break missingId;
      }

      id = R.id.tvItemBookAuthor;
      TextView tvItemBookAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvItemBookAuthor == null) {
        break missingId;
      }

      id = R.id.tvItemBookListenCount;
      TextView tvItemBookListenCount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemBookListenCount == null) {
        break missingId;
      }

      id = R.id.tvItemBookName;
      TextView tvItemBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemBookName == null) {
        break missingId;
      }

      id = R.id.tvItemBookProgress;
      TextView tvItemBookProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvItemBookProgress == null) {
        break missingId;
      }

      id = R.id.tvItemBookRating;
      TextView tvItemBookRating = ViewBindings.findChildViewById(rootView, id);
      if (tvItemBookRating == null) {
        break missingId;
      }

      id = R.id.tvItemBookType;
      TextView tvItemBookType = ViewBindings.findChildViewById(rootView, id);
      if (tvItemBookType == null) {
        break missingId;
      }

      // The layout root must be a CardView for this cast, matching getRoot's return type.
      return new ItemBookBinding((CardView) rootView, ivItemBookImage, pwItemBookProgress,
          srtbItemBookRating, tvItemBookAuthor, tvItemBookListenCount, tvItemBookName,
          tvItemBookProgress, tvItemBookRating, tvItemBookType);
    }
    // By this point id holds the failed lookup's ID, and getResourceName turns it into its
    // "package:id/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
