/*
 * Binds the volunteer registration layout to its sign-up button, six text fields and profile
 * image, all required. inflate creates the tree and passes it to bind. bind checks the eight views
 * one by one and throws on the first absent id, so a returned binding always holds every view.
 */
package com.samsung.blind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import com.samsung.blind.R;

/**
 * Binding for R.layout.activity_register_volunteer: the registration form and the profile picture.
 */
public final class ActivityRegisterVolunteerBinding implements ViewBinding {
  /**
   * Private, exposed only through getRoot as a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton btnSignUp;

  @NonNull
  public final TextInputEditText etConfirmPassword;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etFirstName;

  @NonNull
  public final TextInputEditText etLastName;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final TextInputEditText etUsername;

  @NonNull
  public final ImageView ivCurrentProfile;

  /**
   * Private: only bind calls it, passing the nine views in field order once each has been found.
   */
  private ActivityRegisterVolunteerBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btnSignUp, @NonNull TextInputEditText etConfirmPassword,
      @NonNull TextInputEditText etEmail, @NonNull TextInputEditText etFirstName,
      @NonNull TextInputEditText etLastName, @NonNull TextInputEditText etPassword,
      @NonNull TextInputEditText etUsername, @NonNull ImageView ivCurrentProfile) {
    this.rootView = rootView;
    this.btnSignUp = btnSignUp;
    this.etConfirmPassword = etConfirmPassword;
    this.etEmail = etEmail;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.ivCurrentProfile = ivCurrentProfile;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterVolunteerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root's layout_ attributes are not
    // resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterVolunteerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout root that bind expects; when asked, the
    // root is added to the parent by hand on the next lines.
    View root = inflater.inflate(R.layout.activity_register_volunteer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterVolunteerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves with its id.
    int id;
    // Eight lookups, each leaving this block early with id set to the view it could not find.
    missingId: {
      id = R.id.btnSignUp;
      AppCompatButton btnSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp == null) {
        break missingId;
      }

      // The check order is alphabetical by id name, so with several views missing, the error names
      // whichever comes first in that order.
      id = R.id.etConfirmPassword;
      TextInputEditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.etEmail;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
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

      id = R.id.etPassword;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etUsername;
      TextInputEditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      // Checked last, so an absent profile image is reported only when the button and every text
      // field were found.
      id = R.id.ivCurrentProfile;
      ImageView ivCurrentProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrentProfile == null) {
        break missingId;
      }

      // The cast to ScrollView throws ClassCastException if the layout root is another type.
      return new ActivityRegisterVolunteerBinding((ScrollView) rootView, btnSignUp,
          etConfirmPassword, etEmail, etFirstName, etLastName, etPassword, etUsername,
          ivCurrentProfile);
    }
    // Turns the int id into its full name, such as com.samsung.blind:id/ivCurrentProfile, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
