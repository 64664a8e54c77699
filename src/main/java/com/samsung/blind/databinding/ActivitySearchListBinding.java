/*
 * Wraps the inflated search-list layout so callers reach its views through typed fields instead of
 * lookups. Both inflate overloads build the view tree and pass it to bind. bind finds each
 * required child, wraps the included list in its own LayoutSimpleListBinding and builds the
 * holder. getRoot returns the CoordinatorLayout for setContentView or for a parent. Every field is
 * resolved once, at bind time, from a lookup that was checked for null.
 */
package com.samsung.blind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.samsung.blind.R;

/**
 * Binding for R.layout.activity_search_list: the search field and its clear icon in the toolbar,
 * over the included list (layoutSimpleList).
 */
public final class ActivitySearchListBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final ImageView ivSearchClear;

  /**
   * A nested binding rather than a View; the list's own views are reached through its fields.
   */
  @NonNull
  public final LayoutSimpleListBinding layoutSimpleList;

  @NonNull
  public final Toolbar toolbar;

  private ActivitySearchListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout contentContainer, @NonNull AppCompatEditText etSearch,
      @NonNull ImageView ivSearchClear, @NonNull LayoutSimpleListBinding layoutSimpleList,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.etSearch = etSearch;
    this.ivSearchClear = ivSearchClear;
    this.layoutSimpleList = layoutSimpleList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the root gets no parent layout params; the caller is expected to use it as
   * content.
   */
  @NonNull
  public static ActivitySearchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachment is off, so the root takes the parent's layout params
    // without being added; adding it afterwards keeps one path into bind. A true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_search_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves with its id.
    int id;
    missingId: {
      id = R.id.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.etSearch;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivSearchClear;
      ImageView ivSearchClear = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchClear == null) {
        break missingId;
      }

      // The include's root is looked up by the include's own id and wrapped in its binding before
      // the toolbar is checked, so that binding already exists when a missing toolbar is reported.
      id = R.id.layoutSimpleList;
      View layoutSimpleList = ViewBindings.findChildViewById(rootView, id);
      if (layoutSimpleList == null) {
        break missingId;
      }
      LayoutSimpleListBinding binding_layoutSimpleList = LayoutSimpleListBinding.bind(layoutSimpleList);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CoordinatorLayout; any other root type throws
      // ClassCastException instead of the missing-view error.
      return new ActivitySearchListBinding((CoordinatorLayout) rootView, contentContainer, etSearch,
          ivSearchClear, binding_layoutSimpleList, toolbar);
    }
    // Reached only through a break, with id holding the failed lookup; getResourceName gives the
    // full "package:id/name" form, so a missing toolbar yields a message ending in ":id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
