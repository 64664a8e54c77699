/*
 * Wraps the fragment_home_book layout so callers get typed references to its create-book button,
 * nested search layout, tab strip, toolbar and view pager instead of repeated view lookups. Either
 * inflate overload builds the view tree and passes its root to bind. bind resolves every required
 * child and builds the immutable holder, and it can also be called on a tree inflated elsewhere.
 * If any child is absent, no instance is built and a NullPointerException names the missing ID.
 */
package com.samsung.blind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.samsung.blind.R;

public final class FragmentHomeBookBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to CoordinatorLayout
   * so callers need no cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout btnCreateNewBook;

  /**
   * Holds a binding for the nested layout rather than a raw View, so that layout's children are
   * reached through this object.
   */
  @NonNull
  public final LayoutHomeSearchBinding layoutHomeSearch;

  @NonNull
  public final TabLayout tlHomeBook;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager vpHomeBook;

  private FragmentHomeBookBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout btnCreateNewBook, @NonNull LayoutHomeSearchBinding layoutHomeSearch,
      @NonNull TabLayout tlHomeBook, @NonNull Toolbar toolbar, @NonNull ViewPager vpHomeBook) {
    this.rootView = rootView;
    this.btnCreateNewBook = btnCreateNewBook;
    this.layoutHomeSearch = layoutHomeSearch;
    this.tlHomeBook = tlHomeBook;
    this.toolbar = toolbar;
    this.vpHomeBook = vpHomeBook;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply the root's layout params.
    // Attaching is then done separately, so bind always receives the new root rather than the
    // parent. When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_home_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBookBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its ID.
    int id;
    // Every failed lookup breaks out of this block with id still holding the ID that was just
    // tried, so the code after the block reports exactly that view.
    missingId: {
      id = R.id.btnCreateNewBook;
      LinearLayout btnCreateNewBook = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateNewBook == null) {
        break missingId;
      }

      id = R.id.layoutHomeSearch;
      LayoutHomeSearchBinding layoutHomeSearch;
      View layoutHomeSearchView = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeSearchView != null) {
        layoutHomeSearch = LayoutHomeSearchBinding.bind(layoutHomeSearchView);
      } else {
        break missingId;
      }

      id = R.id.tlHomeBook;
      TabLayout tlHomeBook = ViewBindings.findChildViewById(rootView, id);
      if (tlHomeBook == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vpHomeBook;
      ViewPager vpHomeBook = ViewBindings.findChildViewById(rootView, id);
      if (vpHomeBook == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CoordinatorLayout; any other root type throws
      // ClassCastException.
      return new FragmentHomeBookBinding((CoordinatorLayout) rootView, btnCreateNewBook,
          layoutHomeSearch, tlHomeBook, toolbar, vpHomeBook);
    }
    // Example: if btnCreateNewBook, layoutHomeSearch and tlHomeBook are found but toolbar is not,
    // id equals R.id.toolbar here. The message then ends with that ID's resource name, a
    // package-qualified id/toolbar entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
