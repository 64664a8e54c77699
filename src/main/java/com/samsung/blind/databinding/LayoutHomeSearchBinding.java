/*
 * Binds layout_home_search, a FrameLayout root with an AppCompatEditText and an ImageView, to
 * typed fields so callers can read the query field and handle the clear icon directly. inflate
 * builds the tree and passes it to bind, which finds both children and then creates the instance.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.samsung.blind.R;

public final class LayoutHomeSearchBinding implements ViewBinding {
  /**
   * Private and returned by getRoot typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatEditText etSearchQuery;

  @NonNull
  public final ImageView ivSearchClear;

  private LayoutHomeSearchBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatEditText etSearchQuery, @NonNull ImageView ivSearchClear) {
    this.rootView = rootView;
    this.etSearchQuery = etSearchQuery;
    this.ivSearchClear = ivSearchClear;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the FrameLayout itself; if attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_home_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The edit text is looked up before the icon, so if both are absent the message names
    // etSearchQuery.
    missingId: {
      id = R.id.etSearchQuery;
      // A view of another class under this ID throws ClassCastException on assignment.
      AppCompatEditText etSearchQuery = ViewBindings.findChildViewById(rootView, id);
      if (etSearchQuery == null) {
        break missingId;
      }

      id = R.id.ivSearchClear;
      ImageView ivSearchClear = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchClear == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a FrameLayout.
      return new LayoutHomeSearchBinding((FrameLayout) rootView, etSearchQuery, ivSearchClear);
    }
    // The absent ID's resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
