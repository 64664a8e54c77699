/*
 * Holds typed references to the tab strip, toolbar and view pager of the fragment_home_my_book
 * layout under its CoordinatorLayout root. inflate builds the tree and defers to bind. bind finds
 * the three children in order and constructs the holder only when all of them exist; otherwise it
 * throws a NullPointerException naming the first missing ID.
 */
package com.samsung.blind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.samsung.blind.R;

public final class FragmentHomeMyBookBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The TabLayout and ViewPager are stored separately, and this class does not link them. Any
   * wiring between tabs and pages is done by the code that uses the binding.
   */
  @NonNull
  public final TabLayout tlHomeMyBook;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager vpHomeMyBook;

  private FragmentHomeMyBookBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TabLayout tlHomeMyBook, @NonNull Toolbar toolbar, @NonNull ViewPager vpHomeMyBook) {
    this.rootView = rootView;
    this.tlHomeMyBook = tlHomeMyBook;
    this.toolbar = toolbar;
    this.vpHomeMyBook = vpHomeMyBook;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeMyBookBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is left detached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeMyBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home_my_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeMyBookBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its ID.
    int id;
    // Example: with the tab layout present but the toolbar absent, the break leaves id equal to
    // R.id.toolbar, and vpHomeMyBook is never searched.
    missingId: {
      id = R.id.tlHomeMyBook;
      TabLayout tlHomeMyBook = ViewBindings.findChildViewById(rootView, id);
      if (tlHomeMyBook == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vpHomeMyBook;
      ViewPager vpHomeMyBook = ViewBindings.findChildViewById(rootView, id);
      if (vpHomeMyBook == null) {
        break missingId;
      }

      // The cast requires a CoordinatorLayout root; any other root type throws ClassCastException.
      return new FragmentHomeMyBookBinding((CoordinatorLayout) rootView, tlHomeMyBook, toolbar,
          vpHomeMyBook);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
