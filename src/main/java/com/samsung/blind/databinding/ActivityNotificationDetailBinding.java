/*
 * Binds the notification detail layout, whose root is a CoordinatorLayout, to six required views:
 * a content container, the toolbar and four text views. Both inflate methods end in bind. bind
 * looks each view up in turn and builds the binding only when all six exist, so callers use every
 * field without null checks.
 */
package com.samsung.blind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.samsung.blind.R;

/**
 * Binding for R.layout.activity_notification_detail: sender, title, text and time of one
 * notification.
 */
public final class ActivityNotificationDetailBinding implements ViewBinding {
  /**
   * Reached through getRoot, which returns it typed as a CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNotificationDetailSender;

  @NonNull
  public final TextView tvNotificationDetailText;

  @NonNull
  public final TextView tvNotificationDetailTime;

  @NonNull
  public final TextView tvNotificationDetailTitle;

  private ActivityNotificationDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout contentContainer, @NonNull Toolbar toolbar,
      @NonNull TextView tvNotificationDetailSender, @NonNull TextView tvNotificationDetailText,
      @NonNull TextView tvNotificationDetailTime, @NonNull TextView tvNotificationDetailTitle) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.toolbar = toolbar;
    this.tvNotificationDetailSender = tvNotificationDetailSender;
    this.tvNotificationDetailText = tvNotificationDetailText;
    this.tvNotificationDetailTime = tvNotificationDetailTime;
    this.tvNotificationDetailTitle = tvNotificationDetailTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): nothing is attached, and the root gets no parent to
    // resolve its layout params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens below, so the view returned
    // here is the layout root.
    View root = inflater.inflate(R.layout.activity_notification_detail, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves with its id.
    int id;
    // The lookups run in field order, from contentContainer to tvNotificationDetailTitle. id is
    // overwritten before each lookup so that after a break it names the view that failed.
    missingId: {
      id = R.id.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      // Found by R.id.toolbar alone; if the layout gives its Toolbar another id, bind throws with
      // this name even though a Toolbar is present.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvNotificationDetailSender;
      TextView tvNotificationDetailSender = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationDetailSender == null) {
        break missingId;
      }

      id = R.id.tvNotificationDetailText;
      TextView tvNotificationDetailText = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationDetailText == null) {
        break missingId;
      }

      id = R.id.tvNotificationDetailTime;
      TextView tvNotificationDetailTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationDetailTime == null) {
        break missingId;
      }

      id = R.id.tvNotificationDetailTitle;
      TextView tvNotificationDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationDetailTitle == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout, which throws ClassCastException if the layout root
      // changes type.
      return new ActivityNotificationDetailBinding((CoordinatorLayout) rootView, contentContainer,
          toolbar, tvNotificationDetailSender, tvNotificationDetailText, tvNotificationDetailTime,
          tvNotificationDetailTitle);
    }
    // The message carries the full resource name, such as
    // com.samsung.blind:id/tvNotificationDetailSender.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
