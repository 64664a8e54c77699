/*
 * Binds the fragment_home_request_article layout, a ScrollView holding a request button and two
 * TextInputEditText fields. inflate builds the tree and calls bind. bind resolves the button
 * first, then the two text fields, and returns the holder only if all three exist. Reading the
 * entered text and reacting to the button are left to callers.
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

public final class FragmentHomeRequestArticleBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as ScrollView, so callers get the scrolling container without
   * casting.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton btnRequestArticle;

  /**
   * Both edit texts have the same type, so bind tells them apart only by their distinct IDs;
   * swapping those IDs in the layout would swap the fields silently.
   */
  @NonNull
  public final TextInputEditText etArticleName;

  @NonNull
  public final TextInputEditText etArticleSource;

  private FragmentHomeRequestArticleBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btnRequestArticle, @NonNull TextInputEditText etArticleName,
      @NonNull TextInputEditText etArticleSource) {
    this.rootView = rootView;
    this.btnRequestArticle = btnRequestArticle;
    this.etArticleName = etArticleName;
    this.etArticleSource = etArticleSource;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeRequestArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent-derived layout params until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeRequestArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params but is not attached to here. When attachToParent is true,
    // parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.fragment_home_request_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeRequestArticleBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its ID.
    int id;
    // Example: if the button and etArticleName are found but etArticleSource is not, the block
    // exits with id set to R.id.etArticleSource, and that name appears in the exception.
    missingId: {
      id = R.id.btnRequestArticle;
      AppCompatButton btnRequestArticle = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestArticle == null) {
        break missingId;
      }

      id = R.id.etArticleName;
      TextInputEditText etArticleName = ViewBindings.findChildViewById(rootView, id);
      if (etArticleName == null) {
        break missingId;
      }

      id = R.id.etArticleSource;
      TextInputEditText etArticleSource = ViewBindings.findChildViewById(rootView, id);
      if (etArticleSource == null) {
        break missingId;
      }

      // The cast requires a ScrollView root; any other root type throws ClassCastException.
      return new FragmentHomeRequestArticleBinding((ScrollView) rootView, btnRequestArticle,
          etArticleName, etArticleSource);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
