/*
 * Wraps a layout whose root is itself a BreadcrumbScrollView holding one inner LinearLayout.
 * inflate inflates R.layout.breadcrumb_scroll_view and passes the root to bind, which casts the
 * root and finds the inner layout by ID. The root is therefore exposed twice: through getRoot and
 * as breadcrumbScrollView.
 */
package com.samsung.blind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rokpetek.breadcrumbtoolbar.BreadcrumbScrollView;
import com.samsung.blind.R;

public final class BreadcrumbScrollViewBinding implements ViewBinding {
  @NonNull
  private final BreadcrumbScrollView rootView;

  /**
   * Same object as rootView; both come from the root view passed to bind.
   */
  @NonNull
  public final BreadcrumbScrollView breadcrumbScrollView;

  @NonNull
  public final LinearLayout breadcrumbScrollViewInnerLayout;

  private BreadcrumbScrollViewBinding(@NonNull BreadcrumbScrollView rootView,
      @NonNull BreadcrumbScrollView breadcrumbScrollView,
      @NonNull LinearLayout breadcrumbScrollViewInnerLayout) {
    this.rootView = rootView;
    this.breadcrumbScrollView = breadcrumbScrollView;
    this.breadcrumbScrollViewInnerLayout = breadcrumbScrollViewInnerLayout;
  }

  @Override
  @NonNull
  public BreadcrumbScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BreadcrumbScrollViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BreadcrumbScrollViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the addView below; the parent only supplies layout params here, and
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.breadcrumb_scroll_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast before the lookup, so a root of the wrong type fails with ClassCastException
   * before any missing-ID check.
   */
  @NonNull
  public static BreadcrumbScrollViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    BreadcrumbScrollView breadcrumbScrollView = (BreadcrumbScrollView) rootView;

    int id;
    missingId: {
      id = R.id.breadcrumb_scroll_view_inner_layout;
      LinearLayout breadcrumbScrollViewInnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (breadcrumbScrollViewInnerLayout == null) {
        break missingId;
      }

      return new BreadcrumbScrollViewBinding((BreadcrumbScrollView) rootView, breadcrumbScrollView,
          breadcrumbScrollViewInnerLayout);
    }
    // Only the inner layout lookup can break out, so the message always names
    // breadcrumb_scroll_view_inner_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
