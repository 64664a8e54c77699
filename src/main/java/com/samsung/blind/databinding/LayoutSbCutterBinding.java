/*
 * Gives typed access to a layout whose root view is itself an AppRangeSeekbar. Both inflate
 * overloads load the layout and pass the result to bind, which casts the root once and stores that
 * one object in both fields.
 */
package com.samsung.blind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.samsung.blind.R;
import com.samsung.common.customview.AppRangeSeekbar;

public final class LayoutSbCutterBinding implements ViewBinding {
  @NonNull
  private final AppRangeSeekbar rootView;

  @NonNull
  public final AppRangeSeekbar layoutCutter;

  private LayoutSbCutterBinding(@NonNull AppRangeSeekbar rootView,
      @NonNull AppRangeSeekbar layoutCutter) {
    this.rootView = rootView;
    this.layoutCutter = layoutCutter;
  }

  @Override
  @NonNull
  public AppRangeSeekbar getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSbCutterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSbCutterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // happens below, and only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.layout_sb_cutter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSbCutterBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is made, so rootView and layoutCutter are the same object. A root of any
    // other type fails this cast with ClassCastException.
    AppRangeSeekbar layoutCutter = (AppRangeSeekbar) rootView;

    return new LayoutSbCutterBinding((AppRangeSeekbar) rootView, layoutCutter);
  }
}
