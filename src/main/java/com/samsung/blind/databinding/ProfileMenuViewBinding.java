/*
 * Gives typed access to the single text view of a LinearLayout-rooted profile menu layout. The
 * inflate overloads load the layout and hand it to bind, which finds the text view and wraps it
 * with the root in one holder whose fields never change.
 */
package com.samsung.blind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.samsung.blind.R;

public final class ProfileMenuViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvProfileMenuText;

  private ProfileMenuViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvProfileMenuText) {
    this.rootView = rootView;
    this.tvProfileMenuText = tvProfileMenuText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileMenuViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileMenuViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attachment is done separately when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.profile_menu_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileMenuViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup skip the constructor and fall through to the error,
    // with id still holding the id that was not found.
    missingId: {
      id = R.id.tvProfileMenuText;
      TextView tvProfileMenuText = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileMenuText == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ProfileMenuViewBinding((LinearLayout) rootView, tvProfileMenuText);
    }
    // The numeric id is turned into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
