/*
 * Wraps the views of the activity_edit_profile layout: two name inputs, a profile image, a submit
 * button, a content container and a toolbar. Callers get an instance through inflate, which builds
 * the tree and calls bind, or through bind on a tree they already have. bind looks up every child
 * in a fixed order and throws with the resource name of the first one it cannot find. getRoot
 * returns the CoordinatorLayout at the top.
 */
package com.samsung.blind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.samsung.blind.R;

public final class ActivityEditProfileBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton btnEditProfileSubmit;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final TextInputEditText etFirstName;

  @NonNull
  public final TextInputEditText etLastName;

  /**
   * A plain ImageView, so any image shown here is set by the caller through the usual ImageView
   * setters.
   */
  @NonNull
  public final ImageView ivEditProfile;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Called only from bind after every lookup succeeded, so no field is ever left null.
   */
  private ActivityEditProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton btnEditProfileSubmit, @NonNull FrameLayout contentContainer,
      @NonNull TextInputEditText etFirstName, @NonNull TextInputEditText etLastName,
      @NonNull ImageView ivEditProfile, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnEditProfileSubmit = btnEditProfileSubmit;
    this.contentContainer = contentContainer;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.ivEditProfile = ivEditProfile;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, so parent serves only for layout params. With attachToParent
    // true the caller must give a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup records its id in id before the search, so breaking out leaves the failing id
    // for the error below. Example: if only ivEditProfile is missing, the four earlier checks pass
    // and the exception names ivEditProfile.
    missingId: {
      id = R.id.btnEditProfileSubmit;
      AppCompatButton btnEditProfileSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnEditProfileSubmit == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.etFirstName;
      TextInputEditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.etLastName;
      TextInputEditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.ivEditProfile;
      ImageView ivEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivEditProfile == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, or this cast throws ClassCastException.
      return new ActivityEditProfileBinding((CoordinatorLayout) rootView, btnEditProfileSubmit,
          contentContainer, etFirstName, etLastName, ivEditProfile, toolbar);
    }
    // Converts id to its resource name so the message shows a readable view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
