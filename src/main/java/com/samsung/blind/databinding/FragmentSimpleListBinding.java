/*
 * Binds a layout whose FrameLayout root holds a single included simple-list section, exposed as a
 * nested LayoutSimpleListBinding. inflate builds the tree, and bind finds that one child, binds it
 * and wraps both. If the child is absent, bind throws a NullPointerException naming its ID.
 */
package com.samsung.blind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.samsung.blind.R;

public final class FragmentSimpleListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LayoutSimpleListBinding layoutSimpleList;

  private FragmentSimpleListBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutSimpleListBinding layoutSimpleList) {
    this.rootView = rootView;
    this.layoutSimpleList = layoutSimpleList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSimpleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSimpleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; addView below attaches the view when requested, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_simple_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSimpleListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.layoutSimpleList;
      View layoutSimpleList = ViewBindings.findChildViewById(rootView, id);
      if (layoutSimpleList == null) {
        break missingId;
      }
      // The included root is handed to the nested binding, so callers reach the list views as
      // layoutSimpleList's fields.
      LayoutSimpleListBinding binding_layoutSimpleList = LayoutSimpleListBinding.bind(layoutSimpleList);

      // Throws ClassCastException unless the layout root is a FrameLayout.
      return new FragmentSimpleListBinding((FrameLayout) rootView, binding_layoutSimpleList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
