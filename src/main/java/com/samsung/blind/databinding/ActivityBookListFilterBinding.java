/*
 * Binds the four required children of the activity_book_list_filter layout to typed fields: a
 * button, a LinearLayout, a nested LayoutSimpleListBinding and a Toolbar. The inflate overloads
 * build the tree and hand its root to bind. bind checks the ids in order and throws with the
 * resource name of the first one missing; otherwise it returns an instance whose root is the
 * CoordinatorLayout.
 */
package com.samsung.blind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.samsung.blind.R;

public final class ActivityBookListFilterBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton btnBookListFilterSort;

  @NonNull
  public final LinearLayout contentContainer;

  /**
   * Holds whatever LayoutSimpleListBinding.bind extracted from the view with id layoutSimpleList,
   * rather than that view itself.
   */
  @NonNull
  public final LayoutSimpleListBinding layoutSimpleList;

  @NonNull
  public final Toolbar toolbar;

  private ActivityBookListFilterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton btnBookListFilterSort, @NonNull LinearLayout contentContainer,
      @NonNull LayoutSimpleListBinding layoutSimpleList, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnBookListFilterSort = btnBookListFilterSort;
    this.contentContainer = contentContainer;
    this.layoutSimpleList = layoutSimpleList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookListFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookListFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind receives the layout's own root rather than parent, while
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_book_list_filter, parent, false);
    // A non-null parent is required whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookListFilterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.btnBookListFilterSort;
      AppCompatButton btnBookListFilterSort = ViewBindings.findChildViewById(rootView, id);
      if (btnBookListFilterSort == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.layoutSimpleList;
      View layoutSimpleList = ViewBindings.findChildViewById(rootView, id);
      if (layoutSimpleList == null) {
        break missingId;
      }
      // The nested bind runs before the toolbar lookup; if the toolbar then turns out to be
      // missing, the whole call still throws and this nested result is discarded.
      LayoutSimpleListBinding binding_layoutSimpleList = LayoutSimpleListBinding.bind(layoutSimpleList);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityBookListFilterBinding((CoordinatorLayout) rootView, btnBookListFilterSort,
          contentContainer, binding_layoutSimpleList, toolbar);
    }
    // For example, a missing toolbar leaves id at R.id.toolbar, so the message ends with a
    // resource name ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
