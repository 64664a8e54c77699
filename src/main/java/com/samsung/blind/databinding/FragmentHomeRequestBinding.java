/*
 * Wraps the fragment_home_request layout, exposing its tab strip, toolbar and view pager as typed
 * fields under a CoordinatorLayout root. inflate builds the tree and passes the root to bind. bind
 * searches for the three children in a fixed order and builds the holder only when all are
 * present. A missing child instead raises a NullPointerException carrying that child's resource
 * name.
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

public final class FragmentHomeRequestBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The tab strip and the pager are only held here; nothing in this class connects them, so their
   * pairing is set up by the caller.
   */
  @NonNull
  public final TabLayout tlHomeRequest;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager vpHomeRequest;

  private FragmentHomeRequestBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TabLayout tlHomeRequest, @NonNull Toolbar toolbar,
      @NonNull ViewPager vpHomeRequest) {
    this.rootView = rootView;
    this.tlHomeRequest = tlHomeRequest;
    this.toolbar = toolbar;
    this.vpHomeRequest = vpHomeRequest;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only to shape layout params, and attaching happens afterwards. A null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_home_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeRequestBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its ID.
    int id;
    // Example: if tlHomeRequest is missing, the block exits at the first check with id equal to
    // R.id.tlHomeRequest, and neither the toolbar nor the pager is searched.
    missingId: {
      id = R.id.tlHomeRequest;
      TabLayout tlHomeRequest = ViewBindings.findChildViewById(rootView, id);
      if (tlHomeRequest == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vpHomeRequest;
      ViewPager vpHomeRequest = ViewBindings.findChildViewById(rootView, id);
      if (vpHomeRequest == null) {
        break missingId;
      }

      // The cast requires a CoordinatorLayout root; any other root type throws ClassCastException.
      return new FragmentHomeRequestBinding((CoordinatorLayout) rootView, tlHomeRequest, toolbar,
          vpHomeRequest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
