/*
 * Gives typed access to the views of layout_book_detail_header: a LinearLayout root holding three
 * buttons, two AppCompatImageViews, an ImageView, a ProgressWheel, a StarRatingBar and six
 * TextViews. inflate creates the tree and passes it to bind. bind resolves all fourteen children
 * by ID in a fixed sequence and stops at the first one that is absent. The private constructor
 * stores the fourteen references with the root, so a caller must hold a fully resolved instance
 * before it touches any of these fields.
 */
package com.samsung.blind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.samsung.blind.R;
import com.samsung.common.customview.StarRatingBar;

public final class LayoutBookDetailHeaderBinding implements ViewBinding {
  /**
   * Private and returned by getRoot typed as LinearLayout, so the header can be added to a list or
   * container as one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnBookDetailEditBook;

  @NonNull
  public final AppCompatButton btnBookDetailPlay;

  @NonNull
  public final AppCompatButton btnBookDetailSeeDetail;

  @NonNull
  public final AppCompatImageView ivBookDetailDelete;

  @NonNull
  public final ImageView ivBookDetailImage;

  @NonNull
  public final AppCompatImageView ivBookDetailLike;

  /**
   * Typed as the ProgressWheel library view, so the lookup in bind succeeds only if the layout
   * uses that class under this ID.
   */
  @NonNull
  public final ProgressWheel pwBookDetailProgress;

  /**
   * Typed as the StarRatingBar view from com.samsung.common.customview; bind fails with
   * ClassCastException if the layout uses another class for this ID.
   */
  @NonNull
  public final StarRatingBar srtbBookDetailRating;

  @NonNull
  public final TextView tvBookDetailAuthor;

  @NonNull
  public final TextView tvBookDetailName;

  @NonNull
  public final TextView tvBookDetailPrivacy;

  @NonNull
  public final TextView tvBookDetailProgress;

  @NonNull
  public final TextView tvBookDetailRating;

  @NonNull
  public final TextView tvBookDetailType;

  /**
   * Only bind calls this, after every lookup has returned non-null, so none of the fields is ever
   * null.
   */
  private LayoutBookDetailHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnBookDetailEditBook, @NonNull AppCompatButton btnBookDetailPlay,
      @NonNull AppCompatButton btnBookDetailSeeDetail,
      @NonNull AppCompatImageView ivBookDetailDelete, @NonNull ImageView ivBookDetailImage,
      @NonNull AppCompatImageView ivBookDetailLike, @NonNull ProgressWheel pwBookDetailProgress,
      @NonNull StarRatingBar srtbBookDetailRating, @NonNull TextView tvBookDetailAuthor,
      @NonNull TextView tvBookDetailName, @NonNull TextView tvBookDetailPrivacy,
      @NonNull TextView tvBookDetailProgress, @NonNull TextView tvBookDetailRating,
      @NonNull TextView tvBookDetailType) {
    this.rootView = rootView;
    this.btnBookDetailEditBook = btnBookDetailEditBook;
    this.btnBookDetailPlay = btnBookDetailPlay;
    this.btnBookDetailSeeDetail = btnBookDetailSeeDetail;
    this.ivBookDetailDelete = ivBookDetailDelete;
    this.ivBookDetailImage = ivBookDetailImage;
    this.ivBookDetailLike = ivBookDetailLike;
    this.pwBookDetailProgress = pwBookDetailProgress;
    this.srtbBookDetailRating = srtbBookDetailRating;
    this.tvBookDetailAuthor = tvBookDetailAuthor;
    this.tvBookDetailName = tvBookDetailName;
    this.tvBookDetailPrivacy = tvBookDetailPrivacy;
    this.tvBookDetailProgress = tvBookDetailProgress;
    this.tvBookDetailRating = tvBookDetailRating;
    this.tvBookDetailType = tvBookDetailType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBookDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root is detached and has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBookDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so inflate returns the header's own LinearLayout rather than parent; the
    // parent, if given, only shapes the layout params.
    View root = inflater.inflate(R.layout.layout_book_detail_header, parent, false);
    // Attaching needs a non-null parent; calling with null and true makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBookDetailHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the first absent view. For
    // example, if the like icon is missing, id is R.id.ivBookDetailLike and the eight later
    // lookups are skipped.
    missingId: {
      id = R.id.btnBookDetailEditBook;
      // The lookup's generic result is cast to the declared type on assignment, so a view of the
      // wrong class under this ID throws ClassCastException instead of breaking out.
      AppCompatButton btnBookDetailEditBook = ViewBindings.findChildViewById(rootView, id);
      if (btnBookDetailEditBook == null) {
        break missingId;
      }

      id = R.id.btnBookDetailPlay;
      AppCompatButton btnBookDetailPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnBookDetailPlay == null) {
        break missingId;
      }

      id = R.id.btnBookDetailSeeDetail;
      AppCompatButton btnBookDetailSeeDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnBookDetailSeeDetail == null) {
        break missingId;
      }

      id = R.id.ivBookDetailDelete;
      AppCompatImageView ivBookDetailDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivBookDetailDelete == null) {
        break missingId;
      }

      id = R.id.ivBookDetailImage;
      ImageView ivBookDetailImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBookDetailImage == null) {
        break missingId;
      }

      id = R.id.ivBookDetailLike;
      AppCompatImageView ivBookDetailLike = ViewBindings.findChildViewById(rootView, id);
      if (ivBookDetailLike == null) {
        break missingId;
      }

      // Lookups continue in the same pattern; swapping their order changes only which ID is
      // reported when several are absent.
      id = R.id.pwBookDetailProgress;
      ProgressWheel pwBookDetailProgress = ViewBindings.findChildViewById(rootView, id);
      if (pwBookDetailProgress == null) {
        break missingId;
      }

      id = R.id.srtbBookDetailRating;
      StarRatingBar srtbBookDetailRating = ViewBindings.findChildViewById(rootView, id);
      if (srtbBookDetailRating == null) {
        break missingId;
      }

      id = R.id.tvBookDetailAuthor;
      TextView tvBookDetailAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvBookDetailAuthor == null) {
        break missingId;
      }

      id = R.id.tvBookDetailName;
      TextView tvBookDetailName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookDetailName == null) {
        break missingId;
      }

      id = R.id.tvBookDetailPrivacy;
      TextView tvBookDetailPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvBookDetailPrivacy == null) {
        break missingId;
      }

      id = R.id.tvBookDetailProgress;
      TextView tvBookDetailProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvBookDetailProgress == null) {
        break missingId;
      }

      id = R.id.tvBookDetailRating;
      TextView tvBookDetailRating = ViewBindings.findChildViewById(rootView, id);
      if (tvBookDetailRating == null) {
        break missingId;
      }

      id = R.id.tvBookDetailType;
      TextView tvBookDetailType = ViewBindings.findChildViewById(rootView, id);
      if (tvBookDetailType == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout. The arguments must follow the
      // constructor's parameter order, because several share a type and a swap would compile and
      // then bind the wrong view.
      return new LayoutBookDetailHeaderBinding((LinearLayout) rootView, btnBookDetailEditBook,
          btnBookDetailPlay, btnBookDetailSeeDetail, ivBookDetailDelete, ivBookDetailImage,
          ivBookDetailLike, pwBookDetailProgress, srtbBookDetailRating, tvBookDetailAuthor,
          tvBookDetailName, tvBookDetailPrivacy, tvBookDetailProgress, tvBookDetailRating,
          tvBookDetailType);
    }
    // Converts the absent ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
