/*
 * Gives typed access to the views of the activity_edit_chapter layout, including a
 * BreadcrumbToolbar from an external library. The static inflate methods create the views and feed
 * the root to bind. bind resolves six children by id, fails on the first absent one, and otherwise
 * builds the object. The root is always a CoordinatorLayout, returned by getRoot.
 */
package com.samsung.blind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rokpetek.breadcrumbtoolbar.BreadcrumbToolbar;
import com.samsung.blind.R;

public final class ActivityEditChapterBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Typed as the library's BreadcrumbToolbar, so bind's lookup needs the view with this id to be
   * that class.
   */
  @NonNull
  public final BreadcrumbToolbar breadcrumbToolbar;

  @NonNull
  public final AppCompatButton btnAddChapter;

  @NonNull
  public final AppCompatButton btnCancel;

  /**
   * Despite the btn prefix this is an AppCompatImageView, so callers get image view methods and
   * handle clicks through the general View listener.
   */
  @NonNull
  public final AppCompatImageView btnEditChapterName;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final FrameLayout contentContainer;

  /**
   * Reached only from bind once each lookup has returned a view, so all six fields are set to
   * non-null views.
   */
  private ActivityEditChapterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BreadcrumbToolbar breadcrumbToolbar, @NonNull AppCompatButton btnAddChapter,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatImageView btnEditChapterName,
      @NonNull AppCompatButton btnSave, @NonNull FrameLayout contentContainer) {
    this.rootView = rootView;
    this.breadcrumbToolbar = breadcrumbToolbar;
    this.btnAddChapter = btnAddChapter;
    this.btnCancel = btnCancel;
    this.btnEditChapterName = btnEditChapterName;
    this.btnSave = btnSave;
    this.contentContainer = contentContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditChapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used to work out layout params, since false is always passed; attaching
    // waits for the explicit addView below.
    View root = inflater.inflate(R.layout.activity_edit_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditChapterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from any step below jumps past the return, with id still set to the failed lookup.
    // Checks follow field order, so a missing breadcrumbToolbar is reported before any other
    // missing view.
    missingId: {
      id = R.id.breadcrumbToolbar;
      BreadcrumbToolbar breadcrumbToolbar = ViewBindings.findChildViewById(rootView, id);
      if (breadcrumbToolbar == null) {
        break missingId;
      }

      id = R.id.btnAddChapter;
      AppCompatButton btnAddChapter = ViewBindings.findChildViewById(rootView, id);
      if (btnAddChapter == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnEditChapterName;
      AppCompatImageView btnEditChapterName = ViewBindings.findChildViewById(rootView, id);
      if (btnEditChapterName == null) {
        break missingId;
      }

      id = R.id.btnSave;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      // ClassCastException if the root is not a CoordinatorLayout.
      return new ActivityEditChapterBinding((CoordinatorLayout) rootView, breadcrumbToolbar,
          btnAddChapter, btnCancel, btnEditChapterName, btnSave, contentContainer);
    }
    // Builds the message from the resource name of the id that failed, not from its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
