/*
 * Binds the activity_login layout, whose LinearLayout root holds two selector buttons and two
 * LinearLayout containers. The inflate overloads create the tree and call bind. bind resolves the
 * four children in order and throws on the first missing id; otherwise getRoot and the public
 * fields give typed access.
 */
package com.samsung.blind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.samsung.blind.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnLoginSelectCountry;

  @NonNull
  public final AppCompatButton btnLoginSelectLanguage;

  /**
   * Typed as LinearLayout despite the btn prefix, so callers get a container and handle clicks
   * through View's listener, not a Button API.
   */
  @NonNull
  public final LinearLayout btnOpenLoginBlind;

  @NonNull
  public final LinearLayout btnOpenLoginVolunteer;

  /**
   * Private and called only from bind once all four lookups have returned views, so every field is
   * non-null.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnLoginSelectCountry,
      @NonNull AppCompatButton btnLoginSelectLanguage, @NonNull LinearLayout btnOpenLoginBlind,
      @NonNull LinearLayout btnOpenLoginVolunteer) {
    this.rootView = rootView;
    this.btnLoginSelectCountry = btnLoginSelectCountry;
    this.btnLoginSelectLanguage = btnLoginSelectLanguage;
    this.btnOpenLoginBlind = btnOpenLoginBlind;
    this.btnOpenLoginVolunteer = btnOpenLoginVolunteer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent only shapes the root's layout
    // params, and addView below attaches only when asked to.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order: btnLoginSelectCountry, btnLoginSelectLanguage,
    // btnOpenLoginBlind, btnOpenLoginVolunteer. The first null breaks out with id set to that
    // view's id.
    missingId: {
      id = R.id.btnLoginSelectCountry;
      AppCompatButton btnLoginSelectCountry = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginSelectCountry == null) {
        break missingId;
      }

      id = R.id.btnLoginSelectLanguage;
      AppCompatButton btnLoginSelectLanguage = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginSelectLanguage == null) {
        break missingId;
      }

      id = R.id.btnOpenLoginBlind;
      LinearLayout btnOpenLoginBlind = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenLoginBlind == null) {
        break missingId;
      }

      id = R.id.btnOpenLoginVolunteer;
      LinearLayout btnOpenLoginVolunteer = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenLoginVolunteer == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityLoginBinding((LinearLayout) rootView, btnLoginSelectCountry,
          btnLoginSelectLanguage, btnOpenLoginBlind, btnOpenLoginVolunteer);
    }
    // Names the missing view by its resource name rather than its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
