/*
 * Inflates the request-book form layout and holds typed references to its button and three text
 * inputs, so callers need no repeated findViewById calls. Either inflate overload turns the layout
 * into a view tree and hands it to bind. bind finds each child by ID, checks that it is present
 * and passes them all to the private constructor. Callers reach the tree through getRoot and the
 * public final fields, which do not change after construction.
 */
package com.samsung.blind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.samsung.blind.R;

public final class FragmentHomeRequestBookBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton btnRequestBook;

  @NonNull
  public final TextInputEditText etAuthorName;

  @NonNull
  public final TextInputEditText etBookName;

  @NonNull
  public final TextInputEditText etPublisher;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field is ever null.
   */
  private FragmentHomeRequestBookBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btnRequestBook, @NonNull TextInputEditText etAuthorName,
      @NonNull TextInputEditText etBookName, @NonNull TextInputEditText etPublisher) {
    this.rootView = rootView;
    this.btnRequestBook = btnRequestBook;
    this.etAuthorName = etAuthorName;
    this.etBookName = etBookName;
    this.etPublisher = etPublisher;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeRequestBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached tree: with no parent, the caller must add getRoot to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeRequestBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // the parent without adding it. Attachment, if asked for, happens on the next lines, and a
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_home_request_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeRequestBookBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnRequestBook;
      AppCompatButton btnRequestBook = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestBook == null) {
        break missingId;
      }

      id = R.id.etAuthorName;
      TextInputEditText etAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (etAuthorName == null) {
        break missingId;
      }

      id = R.id.etBookName;
      TextInputEditText etBookName = ViewBindings.findChildViewById(rootView, id);
      if (etBookName == null) {
        break missingId;
      }

      id = R.id.etPublisher;
      TextInputEditText etPublisher = ViewBindings.findChildViewById(rootView, id);
      if (etPublisher == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root is a ScrollView, which
      // getRoot's return type relies on.
      return new FragmentHomeRequestBookBinding((ScrollView) rootView, btnRequestBook, etAuthorName,
          etBookName, etPublisher);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
