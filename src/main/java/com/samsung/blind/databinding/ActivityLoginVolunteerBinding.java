/*
 * Gives typed, non-null handles to the views of the volunteer login layout. Callers either
 * inflate, which builds the view tree and then calls bind, or bind an existing tree. bind checks
 * the seven required views in the order of their fields and throws on the first absent one, so
 * every public field is set whenever a binding exists.
 */
package com.samsung.blind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import com.samsung.blind.R;

/**
 * Binding for R.layout.activity_login_volunteer: the login form, Facebook login, forgotten
 * password, registration and contact.
 */
public final class ActivityLoginVolunteerBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, which gives the caller the ScrollView type without a
   * cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView btnContactAdmin;

  @NonNull
  public final TextView btnForgetPassword;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final AppCompatButton btnLoginFacebook;

  @NonNull
  public final TextView btnOpenCreateVolunteerAccount;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final TextInputEditText etUsername;

  /**
   * Private, so bind is the only way in, and every field has been checked before it gets here.
   */
  private ActivityLoginVolunteerBinding(@NonNull ScrollView rootView,
      @NonNull TextView btnContactAdmin, @NonNull TextView btnForgetPassword,
      @NonNull AppCompatButton btnLogin, @NonNull AppCompatButton btnLoginFacebook,
      @NonNull TextView btnOpenCreateVolunteerAccount, @NonNull TextInputEditText etPassword,
      @NonNull TextInputEditText etUsername) {
    this.rootView = rootView;
    this.btnContactAdmin = btnContactAdmin;
    this.btnForgetPassword = btnForgetPassword;
    this.btnLogin = btnLogin;
    this.btnLoginFacebook = btnLoginFacebook;
    this.btnOpenCreateVolunteerAccount = btnOpenCreateVolunteerAccount;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginVolunteerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied against any container. A
    // caller that adds the view somewhere must supply layout params itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginVolunteerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root rather than the parent.
    // Adding it by hand afterwards gives the same end result as attaching.
    View root = inflater.inflate(R.layout.activity_login_volunteer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginVolunteerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves with its id.
    int id;
    // Labelled block: each break jumps past the return to the throw below, with id still holding
    // the view that was missing.
    missingId: {
      id = R.id.btnContactAdmin;
      TextView btnContactAdmin = ViewBindings.findChildViewById(rootView, id);
      if (btnContactAdmin == null) {
        break missingId;
      }

      id = R.id.btnForgetPassword;
      TextView btnForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnForgetPassword == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      // If btnLoginFacebook and etPassword are both absent, only btnLoginFacebook is reported,
      // since the checks stop at the first miss.
      id = R.id.btnLoginFacebook;
      AppCompatButton btnLoginFacebook = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginFacebook == null) {
        break missingId;
      }

      id = R.id.btnOpenCreateVolunteerAccount;
      TextView btnOpenCreateVolunteerAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenCreateVolunteerAccount == null) {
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

      return new ActivityLoginVolunteerBinding((ScrollView) rootView, btnContactAdmin,
          btnForgetPassword, btnLogin, btnLoginFacebook, btnOpenCreateVolunteerAccount, etPassword,
          etUsername);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException rather than a layout error, with a resource name such as
    // com.samsung.blind:id/btnLogin appended.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
