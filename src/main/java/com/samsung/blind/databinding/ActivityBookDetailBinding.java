/*
 * Binds the views of the activity_book_detail layout to typed fields along an inflate-then-bind
 * path: inflate builds the tree, and bind finds each required child by id, throwing on the first
 * one absent. Unlike the other children, the view with id layoutBookDetailHeader is wrapped in its
 * own LayoutBookDetailHeaderBinding, so that class's bind runs as part of this one, and its result
 * is stored instead of the raw view.
 */
package com.samsung.blind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.samsung.blind.R;

public final class ActivityBookDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout btnEditChapter;

  @NonNull
  public final LinearLayout contentView;

  /**
   * A nested binding rather than a view, built from the view found under
   * R.id.layoutBookDetailHeader; its contents are whatever that class's bind extracted.
   */
  @NonNull
  public final LayoutBookDetailHeaderBinding layoutBookDetailHeader;

  @NonNull
  public final ProgressBar pbBookDetail;

  @NonNull
  public final TabLayout tlBookDetail;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager vpBookDetail;

  /**
   * Private, so only bind creates instances; bind hands over the nested header binding it already
   * built, not the header view itself.
   */
  private ActivityBookDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout btnEditChapter, @NonNull LinearLayout contentView,
      @NonNull LayoutBookDetailHeaderBinding layoutBookDetailHeader,
      @NonNull ProgressBar pbBookDetail, @NonNull TabLayout tlBookDetail,
      @NonNull Toolbar toolbar, @NonNull ViewPager vpBookDetail) {
    this.rootView = rootView;
    this.btnEditChapter = btnEditChapter;
    this.contentView = contentView;
    this.layoutBookDetailHeader = layoutBookDetailHeader;
    this.pbBookDetail = pbBookDetail;
    this.tlBookDetail = tlBookDetail;
    this.toolbar = toolbar;
    this.vpBookDetail = vpBookDetail;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; attaching happens below, so the
    // layout's own root is what reaches bind.
    View root = inflater.inflate(R.layout.activity_book_detail, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.btnEditChapter;
      LinearLayout btnEditChapter = ViewBindings.findChildViewById(rootView, id);
      if (btnEditChapter == null) {
        break missingId;
      }

      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      // Fetched as a plain View because only its presence is checked here; its contents are
      // handled by the nested bind that follows.
      id = R.id.layoutBookDetailHeader;
      View layoutBookDetailHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutBookDetailHeader == null) {
        break missingId;
      }
      // Runs before pbBookDetail and the later ids are looked up, so anything this nested bind
      // throws surfaces before those ids are checked.
      LayoutBookDetailHeaderBinding binding_layoutBookDetailHeader = LayoutBookDetailHeaderBinding.bind(layoutBookDetailHeader);

      id = R.id.pbBookDetail;
      ProgressBar pbBookDetail = ViewBindings.findChildViewById(rootView, id);
      if (pbBookDetail == null) {
        break missingId;
      }

      id = R.id.tlBookDetail;
      TabLayout tlBookDetail = ViewBindings.findChildViewById(rootView, id);
      if (tlBookDetail == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vpBookDetail;
      ViewPager vpBookDetail = ViewBindings.findChildViewById(rootView, id);
      if (vpBookDetail == null) {
        break missingId;
      }

      // Reached only after all seven lookups and the nested bind have succeeded; the cast throws
      // ClassCastException if the root is not a CoordinatorLayout.
      return new ActivityBookDetailBinding((CoordinatorLayout) rootView, btnEditChapter,
          contentView, binding_layoutBookDetailHeader, pbBookDetail, tlBookDetail, toolbar,
          vpBookDetail);
    }
    // For example, if pbBookDetail is absent, the id still holds R.id.pbBookDetail, and its
    // resource name ends in id/pbBookDetail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
