/*
 * Binds a minimal layout: a LinearLayout root with one TextView. inflate creates
 * R.layout.fragment_empty and passes the root to bind, which looks up the text view and throws a
 * NullPointerException naming its ID if it is absent.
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

public final class FragmentEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEmptyTest;

  private FragmentEmptyBinding(@NonNull LinearLayout rootView, @NonNull TextView tvEmptyTest) {
    this.rootView = rootView;
    this.tvEmptyTest = tvEmptyTest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView attaches only when asked, and only the passed parent is
    // used for layout params.
    View root = inflater.inflate(R.layout.fragment_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmptyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      id = R.id.tvEmptyTest;
      TextView tvEmptyTest = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTest == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new FragmentEmptyBinding((LinearLayout) rootView, tvEmptyTest);
    }
    // With a single lookup, the reported name can only be the tvEmptyTest resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
