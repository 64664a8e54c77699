/*
 * Holds typed references to the views of the item_notification layout, a CardView root with a
 * LinearLayout and three TextViews. Both inflate overloads inflate that layout and pass its root
 * to bind, which finds all four children by ID before calling the private constructor and throws
 * naming the first one missing.
 */
package com.samsung.blind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.samsung.blind.R;

public final class ItemNotificationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout llNotificationBackground;

  @NonNull
  public final TextView tvItemSender;

  @NonNull
  public final TextView tvItemTime;

  @NonNull
  public final TextView tvItemTitle;

  /**
   * Only bind calls this, after all four lookups succeed.
   */
  private ItemNotificationBinding(@NonNull CardView rootView,
      @NonNull LinearLayout llNotificationBackground, @NonNull TextView tvItemSender,
      @NonNull TextView tvItemTime, @NonNull TextView tvItemTitle) {
    this.rootView = rootView;
    this.llNotificationBackground = llNotificationBackground;
    this.tvItemSender = tvItemSender;
    this.tvItemTime = tvItemTime;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root has no parent layout params until the caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the next step so this returns the inflated root for bind; parent only
    // provides layout params.
    View root = inflater.inflate(R.layout.item_notification, parent, false);
    if (attachToParent) {
      // parent must be non-null here whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so a missing view can be reported by name.
    int id;
    // If tvItemSender is missing, the break leaves id at R.id.tvItemSender, so the message names
    // it and tvItemTime and tvItemTitle are not looked up.
    missingId: {
      id = R.id.llNotificationBackground;
      LinearLayout llNotificationBackground = ViewBindings.findChildViewById(rootView, id);
      if (llNotificationBackground == null) {
        break missingId;
      }

      id = R.id.tvItemSender;
      TextView tvItemSender = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSender == null) {
        break missingId;
      }

      id = R.id.tvItemTime;
      TextView tvItemTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTime == null) {
        break missingId;
      }

      id = R.id.tvItemTitle;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException here.
      return new ItemNotificationBinding((CardView) rootView, llNotificationBackground,
          tvItemSender, tvItemTime, tvItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
