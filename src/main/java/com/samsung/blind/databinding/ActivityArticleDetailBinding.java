/*
 * Connects the views of the activity_article_detail layout to typed fields so callers can reach
 * its buttons, images, text views, toolbar and loading bar without doing their own lookups.
 * Callers either inflate the layout through one of the two inflate methods, which both end in
 * bind, or pass an already inflated root straight to bind. bind checks the seventeen child ids one
 * after another and builds an instance only when every one is found. The first missing id stops
 * the work with an exception that names it. Every field is final and set once by the private
 * constructor, so the references never change afterwards.
 */
package com.samsung.blind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.samsung.blind.R;

public final class ActivityArticleDetailBinding implements ViewBinding {
  /**
   * The layout's root is kept private and handed out by getRoot, whose return type is narrowed
   * from View to CoordinatorLayout so callers need no cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton btnArticleDetailDownload;

  @NonNull
  public final AppCompatButton btnArticleDetailEdit;

  @NonNull
  public final AppCompatButton btnArticleDetailPlay;

  @NonNull
  public final LinearLayout btnEditArticleInfo;

  /**
   * This field is a FrameLayout here, while the same contentContainer id is bound as a
   * LinearLayout in the article list filter layout, so its type depends on which layout is in use.
   */
  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final AppCompatImageView ivArticleDetailDelete;

  @NonNull
  public final AppCompatImageView ivArticleDetailImage;

  @NonNull
  public final AppCompatImageView ivArticleDetailLike;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvArticleDetailCategory;

  @NonNull
  public final TextView tvArticleDetailDate;

  @NonNull
  public final TextView tvArticleDetailLength;

  @NonNull
  public final TextView tvArticleDetailReadBy;

  @NonNull
  public final TextView tvArticleDetailReference;

  @NonNull
  public final TextView tvArticleDetailTitle;

  /**
   * The constructor is private, so instances come only from bind, which has already found every
   * view; none of the arguments that reach it is null.
   */
  private ActivityArticleDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton btnArticleDetailDownload,
      @NonNull AppCompatButton btnArticleDetailEdit, @NonNull AppCompatButton btnArticleDetailPlay,
      @NonNull LinearLayout btnEditArticleInfo, @NonNull FrameLayout contentContainer,
      @NonNull LinearLayout contentView, @NonNull AppCompatImageView ivArticleDetailDelete,
      @NonNull AppCompatImageView ivArticleDetailImage,
      @NonNull AppCompatImageView ivArticleDetailLike, @NonNull ProgressBar pbLoading,
      @NonNull Toolbar toolbar, @NonNull TextView tvArticleDetailCategory,
      @NonNull TextView tvArticleDetailDate, @NonNull TextView tvArticleDetailLength,
      @NonNull TextView tvArticleDetailReadBy, @NonNull TextView tvArticleDetailReference,
      @NonNull TextView tvArticleDetailTitle) {
    this.rootView = rootView;
    this.btnArticleDetailDownload = btnArticleDetailDownload;
    this.btnArticleDetailEdit = btnArticleDetailEdit;
    this.btnArticleDetailPlay = btnArticleDetailPlay;
    this.btnEditArticleInfo = btnEditArticleInfo;
    this.contentContainer = contentContainer;
    this.contentView = contentView;
    this.ivArticleDetailDelete = ivArticleDetailDelete;
    this.ivArticleDetailImage = ivArticleDetailImage;
    this.ivArticleDetailLike = ivArticleDetailLike;
    this.pbLoading = pbLoading;
    this.toolbar = toolbar;
    this.tvArticleDetailCategory = tvArticleDetailCategory;
    this.tvArticleDetailDate = tvArticleDetailDate;
    this.tvArticleDetailLength = tvArticleDetailLength;
    this.tvArticleDetailReadBy = tvArticleDetailReadBy;
    this.tvArticleDetailReference = tvArticleDetailReference;
    this.tvArticleDetailTitle = tvArticleDetailTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the XML root's layout_ attributes are not applied and the root is
   * not attached anywhere.
   */
  @NonNull
  public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and the parent is passed only so that layout params are
    // built from it. If the inflater attached the view itself it would return the parent, and bind
    // would then receive the wrong view.
    View root = inflater.inflate(R.layout.activity_article_detail, parent, false);
    // If attachToParent is true with a null parent, this throws a NullPointerException, so a
    // parent is required whenever attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's CoordinatorLayout root; otherwise the cast before the return
   * fails with a ClassCastException, but only after all lookups have succeeded.
   */
  @NonNull
  public static ActivityArticleDetailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the return and falls
    // through to the error code below. Only a run in which every lookup succeeds reaches the
    // constructor.
    missingId: {
      id = R.id.btnArticleDetailDownload;
      AppCompatButton btnArticleDetailDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnArticleDetailDownload == null) {
        break missingId;
      }

      id = R.id.btnArticleDetailEdit;
      AppCompatButton btnArticleDetailEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnArticleDetailEdit == null) {
        break missingId;
      }

      id = R.id.btnArticleDetailPlay;
      AppCompatButton btnArticleDetailPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnArticleDetailPlay == null) {
        break missingId;
      }

      id = R.id.btnEditArticleInfo;
      LinearLayout btnEditArticleInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnEditArticleInfo == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.ivArticleDetailDelete;
      AppCompatImageView ivArticleDetailDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivArticleDetailDelete == null) {
        break missingId;
      }

      id = R.id.ivArticleDetailImage;
      AppCompatImageView ivArticleDetailImage = ViewBindings.findChildViewById(rootView, id);
      if (ivArticleDetailImage == null) {
        break missingId;
      }

      id = R.id.ivArticleDetailLike;
      AppCompatImageView ivArticleDetailLike = ViewBindings.findChildViewById(rootView, id);
      if (ivArticleDetailLike == null) {
        break missingId;
      }

      // The checks run in a fixed order and stop at the first miss. If both pbLoading and toolbar
      // were absent, the error would name pbLoading, because it is looked up first.
      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvArticleDetailCategory;
      TextView tvArticleDetailCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleDetailCategory == null) {
        break missingId;
      }

      id = R.id.tvArticleDetailDate;
      TextView tvArticleDetailDate = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleDetailDate == null) {
        break missingId;
      }

      id = R.id.tvArticleDetailLength;
      TextView tvArticleDetailLength = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleDetailLength == null) {
        break missingId;
      }

      id = R.id.tvArticleDetailReadBy;
      TextView tvArticleDetailReadBy = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleDetailReadBy == null) {
        break missingId;
      }

      id = R.id.tvArticleDetailReference;
      TextView tvArticleDetailReference = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleDetailReference == null) {
        break missingId;
      }

      id = R.id.tvArticleDetailTitle;
      TextView tvArticleDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleDetailTitle == null) {
        break missingId;
      }

      return new ActivityArticleDetailBinding((CoordinatorLayout) rootView,
          btnArticleDetailDownload, btnArticleDetailEdit, btnArticleDetailPlay, btnEditArticleInfo,
          contentContainer, contentView, ivArticleDetailDelete, ivArticleDetailImage,
          ivArticleDetailLike, pbLoading, toolbar, tvArticleDetailCategory, tvArticleDetailDate,
          tvArticleDetailLength, tvArticleDetailReadBy, tvArticleDetailReference,
          tvArticleDetailTitle);
    }
    // Reaching this line means id still holds the lookup that returned null. getResourceName turns
    // that numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise of bind on every path that
    // returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
