/*
 * Binds the profile screen layout: a toolbar, a scrolling content area, a profile image and texts,
 * a group of setting buttons and link rows, and an included book-shelf section wrapped in
 * LayoutBookShelfBinding. inflate turns the layout into a view tree, and bind resolves all
 * eighteen children by ID, one after another, before calling the private constructor. The first
 * child not found ends binding with a NullPointerException naming its ID, so a partly filled
 * binding is never returned. Fields are public and final, so callers set listeners and text
 * directly on them for the life of the binding.
 */
package com.samsung.blind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.samsung.blind.R;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton btnCountry;

  /**
   * Several btn-named fields, this one included, are LinearLayout rows rather than button widgets,
   * so only LinearLayout and View methods such as setOnClickListener are available on them.
   */
  @NonNull
  public final LinearLayout btnDeleteAccount;

  @NonNull
  public final AppCompatButton btnEditProfile;

  @NonNull
  public final LinearLayout btnFindUsFacebook;

  @NonNull
  public final AppCompatButton btnLanguage;

  @NonNull
  public final AppCompatButton btnLogout;

  @NonNull
  public final LinearLayout btnPrivacyPolicy;

  @NonNull
  public final LinearLayout btnReportAProblem;

  @NonNull
  public final AppCompatButton btnTheme;

  @NonNull
  public final LinearLayout btnWebsite;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final ImageView ivProfile;

  /**
   * The nested binding for the included shelf layout; its children are reached through its fields
   * rather than through this class.
   */
  @NonNull
  public final LayoutBookShelfBinding layoutBookShelf;

  /**
   * This inner scroll view is a descendant of the root, separate from the CoordinatorLayout that
   * getRoot returns.
   */
  @NonNull
  public final ScrollView svContent;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvProfileUserRole;

  @NonNull
  public final TextView tvProfileUsername;

  /**
   * Parameters follow the fields' alphabetical order, and bind passes its arguments in that same
   * order. Since several neighbours share a type, a swap would still compile but would wire the
   * wrong view.
   */
  private FragmentProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton btnCountry, @NonNull LinearLayout btnDeleteAccount,
      @NonNull AppCompatButton btnEditProfile, @NonNull LinearLayout btnFindUsFacebook,
      @NonNull AppCompatButton btnLanguage, @NonNull AppCompatButton btnLogout,
      @NonNull LinearLayout btnPrivacyPolicy, @NonNull LinearLayout btnReportAProblem,
      @NonNull AppCompatButton btnTheme, @NonNull LinearLayout btnWebsite,
      @NonNull FrameLayout contentContainer, @NonNull ImageView ivProfile,
      @NonNull LayoutBookShelfBinding layoutBookShelf, @NonNull ScrollView svContent,
      @NonNull Toolbar toolbar, @NonNull TextView tvAppVersion,
      @NonNull TextView tvProfileUserRole, @NonNull TextView tvProfileUsername) {
    this.rootView = rootView;
    this.btnCountry = btnCountry;
    this.btnDeleteAccount = btnDeleteAccount;
    this.btnEditProfile = btnEditProfile;
    this.btnFindUsFacebook = btnFindUsFacebook;
    this.btnLanguage = btnLanguage;
    this.btnLogout = btnLogout;
    this.btnPrivacyPolicy = btnPrivacyPolicy;
    this.btnReportAProblem = btnReportAProblem;
    this.btnTheme = btnTheme;
    this.btnWebsite = btnWebsite;
    this.contentContainer = contentContainer;
    this.ivProfile = ivProfile;
    this.layoutBookShelf = layoutBookShelf;
    this.svContent = svContent;
    this.toolbar = toolbar;
    this.tvAppVersion = tvAppVersion;
    this.tvProfileUserRole = tvProfileUserRole;
    this.tvProfileUsername = tvProfileUsername;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The view is added to it only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in the same alphabetical order as the fields. If both btnTheme and
      // tvAppVersion are absent, binding stops at btnTheme and the message names only it.
      id = R.id.btnCountry;
      AppCompatButton btnCountry = ViewBindings.findChildViewById(rootView, id);
      if (btnCountry == null) {
        break missingId;
      }

      id = R.id.btnDeleteAccount;
      LinearLayout btnDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteAccount == null) {
        break missingId;
      }

      id = R.id.btnEditProfile;
      AppCompatButton btnEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnEditProfile == null) {
        break missingId;
      }

      id = R.id.btnFindUsFacebook;
      LinearLayout btnFindUsFacebook = ViewBindings.findChildViewById(rootView, id);
      if (btnFindUsFacebook == null) {
        break missingId;
      }

      id = R.id.btnLanguage;
      AppCompatButton btnLanguage = ViewBindings.findChildViewById(rootView, id);
      if (btnLanguage == null) {
        break missingId;
      }

      id = R.id.btnLogout;
      AppCompatButton btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btnPrivacyPolicy;
      LinearLayout btnPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.btnReportAProblem;
      LinearLayout btnReportAProblem = ViewBindings.findChildViewById(rootView, id);
      if (btnReportAProblem == null) {
        break missingId;
      }

      id = R.id.btnTheme;
      AppCompatButton btnTheme = ViewBindings.findChildViewById(rootView, id);
      if (btnTheme == null) {
        break missingId;
      }

      id = R.id.btnWebsite;
      LinearLayout btnWebsite = ViewBindings.findChildViewById(rootView, id);
      if (btnWebsite == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.layoutBookShelf;
      // Found as a plain View because it is the root of the included layout;
      // LayoutBookShelfBinding.bind on the next line binds that root's own children.
      View layoutBookShelf = ViewBindings.findChildViewById(rootView, id);
      if (layoutBookShelf == null) {
        break missingId;
      }
      LayoutBookShelfBinding binding_layoutBookShelf = LayoutBookShelfBinding.bind(layoutBookShelf);

      id = R.id.svContent;
      ScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAppVersion;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tvProfileUserRole;
      TextView tvProfileUserRole = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileUserRole == null) {
        break missingId;
      }

      id = R.id.tvProfileUsername;
      TextView tvProfileUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileUsername == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout for this cast to succeed, matching getRoot's return
      // type.
      return new FragmentProfileBinding((CoordinatorLayout) rootView, btnCountry, btnDeleteAccount,
          btnEditProfile, btnFindUsFacebook, btnLanguage, btnLogout, btnPrivacyPolicy,
          btnReportAProblem, btnTheme, btnWebsite, contentContainer, ivProfile,
          binding_layoutBookShelf, svContent, toolbar, tvAppVersion, tvProfileUserRole,
          tvProfileUsername);
    }
    // getResourceName gives the full "package:id/name" form, so a failure reads like "Missing
    // required view with ID: package:id/btnTheme".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
