/*
 * Binds the activity_book_see_detail layout to typed fields: a CoordinatorLayout root plus a
 * content frame, an image, a toolbar and six text views. Either inflate overload builds the view
 * tree and hands it to bind. bind looks up each required child by ID in a fixed order, then either
 * returns a fully populated binding or throws on the first child that is absent. Instances are
 * immutable after construction, so the fields stay valid for as long as the inflated tree is kept.
 */
package com.samsung.blind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.samsung.blind.R;

/**
 * Holds non-null references to the views found by bind; the constructor is private, so bind is the
 * only way to build one.
 */
public final class ActivityBookSeeDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final ImageView ivBookSeeDetail;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The six TextView fields are filled from IDs of the same names and none is optional, so a
   * layout that lacks any of them fails in bind rather than leaving a null field.
   */
  @NonNull
  public final TextView tvBookSeeDetailAuthor;

  @NonNull
  public final TextView tvBookSeeDetailBookName;

  @NonNull
  public final TextView tvBookSeeDetailChapters;

  @NonNull
  public final TextView tvBookSeeDetailPages;

  @NonNull
  public final TextView tvBookSeeDetailPublisher;

  @NonNull
  public final TextView tvBookSeeDetailTranslator;

  private ActivityBookSeeDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout contentContainer, @NonNull ImageView ivBookSeeDetail,
      @NonNull Toolbar toolbar, @NonNull TextView tvBookSeeDetailAuthor,
      @NonNull TextView tvBookSeeDetailBookName, @NonNull TextView tvBookSeeDetailChapters,
      @NonNull TextView tvBookSeeDetailPages, @NonNull TextView tvBookSeeDetailPublisher,
      @NonNull TextView tvBookSeeDetailTranslator) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.ivBookSeeDetail = ivBookSeeDetail;
    this.toolbar = toolbar;
    this.tvBookSeeDetailAuthor = tvBookSeeDetailAuthor;
    this.tvBookSeeDetailBookName = tvBookSeeDetailBookName;
    this.tvBookSeeDetailChapters = tvBookSeeDetailChapters;
    this.tvBookSeeDetailPages = tvBookSeeDetailPages;
    this.tvBookSeeDetailPublisher = tvBookSeeDetailPublisher;
    this.tvBookSeeDetailTranslator = tvBookSeeDetailTranslator;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookSeeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookSeeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False always goes to the inflater, and attaching is done explicitly below; the parent is
    // still passed so the root's layout params are built for it. When attachToParent is true the
    // parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_book_see_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookSeeDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block is a single exit for any missing view: each lookup stores its ID in the
    // local before searching, so after a break that local names the view that failed.
    missingId: {
      id = R.id.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.ivBookSeeDetail;
      ImageView ivBookSeeDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivBookSeeDetail == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvBookSeeDetailAuthor;
      TextView tvBookSeeDetailAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvBookSeeDetailAuthor == null) {
        break missingId;
      }

      id = R.id.tvBookSeeDetailBookName;
      TextView tvBookSeeDetailBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookSeeDetailBookName == null) {
        break missingId;
      }

      id = R.id.tvBookSeeDetailChapters;
      TextView tvBookSeeDetailChapters = ViewBindings.findChildViewById(rootView, id);
      if (tvBookSeeDetailChapters == null) {
        break missingId;
      }

      id = R.id.tvBookSeeDetailPages;
      TextView tvBookSeeDetailPages = ViewBindings.findChildViewById(rootView, id);
      if (tvBookSeeDetailPages == null) {
        break missingId;
      }

      id = R.id.tvBookSeeDetailPublisher;
      TextView tvBookSeeDetailPublisher = ViewBindings.findChildViewById(rootView, id);
      if (tvBookSeeDetailPublisher == null) {
        break missingId;
      }

      id = R.id.tvBookSeeDetailTranslator;
      TextView tvBookSeeDetailTranslator = ViewBindings.findChildViewById(rootView, id);
      if (tvBookSeeDetailTranslator == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // given root is not a CoordinatorLayout.
      return new ActivityBookSeeDetailBinding((CoordinatorLayout) rootView, contentContainer,
          ivBookSeeDetail, toolbar, tvBookSeeDetailAuthor, tvBookSeeDetailBookName,
          tvBookSeeDetailChapters, tvBookSeeDetailPages, tvBookSeeDetailPublisher,
          tvBookSeeDetailTranslator);
    }
    // Example: if contentContainer and ivBookSeeDetail are found but toolbar is not, the block
    // breaks with the toolbar ID stored, and the message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
