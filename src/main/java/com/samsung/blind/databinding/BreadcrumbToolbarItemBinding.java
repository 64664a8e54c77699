/*
 * Binds one breadcrumb entry layout: a LinearLayout root holding a button and an icon. inflate
 * builds R.layout.breadcrumb_toolbar_item and bind looks up the button, then the icon, throwing
 * with the first missing view's resource name. On success the root LinearLayout is stored both as
 * rootView and as breadcrumbItemLayout.
 */
package com.samsung.blind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.samsung.blind.R;

public final class BreadcrumbToolbarItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button breadcrumbItemButton;

  @NonNull
  public final ImageView breadcrumbItemIcon;

  /**
   * Not looked up by ID: bind fills it with the root view itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout breadcrumbItemLayout;

  private BreadcrumbToolbarItemBinding(@NonNull LinearLayout rootView,
      @NonNull Button breadcrumbItemButton, @NonNull ImageView breadcrumbItemIcon,
      @NonNull LinearLayout breadcrumbItemLayout) {
    this.rootView = rootView;
    this.breadcrumbItemButton = breadcrumbItemButton;
    this.breadcrumbItemIcon = breadcrumbItemIcon;
    this.breadcrumbItemLayout = breadcrumbItemLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BreadcrumbToolbarItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root's layout params are not taken
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BreadcrumbToolbarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does so only when attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.breadcrumb_toolbar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BreadcrumbToolbarItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      id = R.id.breadcrumb_item_button;
      Button breadcrumbItemButton = ViewBindings.findChildViewById(rootView, id);
      if (breadcrumbItemButton == null) {
        break missingId;
      }

      id = R.id.breadcrumb_item_icon;
      ImageView breadcrumbItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (breadcrumbItemIcon == null) {
        break missingId;
      }

      // The root serves as the item layout; this cast requires the layout's root to be a
      // LinearLayout and runs only after both lookups have succeeded.
      LinearLayout breadcrumbItemLayout = (LinearLayout) rootView;

      return new BreadcrumbToolbarItemBinding((LinearLayout) rootView, breadcrumbItemButton,
          breadcrumbItemIcon, breadcrumbItemLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
