/*
 * Binds the activity_create_article layout: two AppCompatButton controls, two TextInputEditText
 * fields, a content frame and a toolbar under a CoordinatorLayout. inflate builds the tree,
 * optionally adds it to a parent, and calls bind. bind resolves the six children in a fixed order
 * and constructs the binding only when all of them exist; otherwise it throws with the resource
 * name of the first missing ID.
 */
package com.samsung.blind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.samsung.blind.R;

public final class ActivityCreateArticleBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton btnArticleCategory;

  @NonNull
  public final AppCompatButton btnSubmitCreateArticle;

  @NonNull
  public final FrameLayout contentContainer;

  /**
   * The two text inputs are TextInputEditText, so their text is read through the EditText API; the
   * binding itself neither reads nor sets any content.
   */
  @NonNull
  public final TextInputEditText etArticleName;

  @NonNull
  public final TextInputEditText etArticleSource;

  @NonNull
  public final Toolbar toolbar;

  private ActivityCreateArticleBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton btnArticleCategory, @NonNull AppCompatButton btnSubmitCreateArticle,
      @NonNull FrameLayout contentContainer, @NonNull TextInputEditText etArticleName,
      @NonNull TextInputEditText etArticleSource, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnArticleCategory = btnArticleCategory;
    this.btnSubmitCreateArticle = btnSubmitCreateArticle;
    this.contentContainer = contentContainer;
    this.etArticleName = etArticleName;
    this.etArticleSource = etArticleSource;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_create_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateArticleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from any check below skips the constructor and lands on the error path, with the ID
    // local holding the one that was not found.
    missingId: {
      id = R.id.btnArticleCategory;
      AppCompatButton btnArticleCategory = ViewBindings.findChildViewById(rootView, id);
      if (btnArticleCategory == null) {
        break missingId;
      }

      id = R.id.btnSubmitCreateArticle;
      AppCompatButton btnSubmitCreateArticle = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitCreateArticle == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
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

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All six lookups passed; the root must be a CoordinatorLayout or the cast throws
      // ClassCastException.
      return new ActivityCreateArticleBinding((CoordinatorLayout) rootView, btnArticleCategory,
          btnSubmitCreateArticle, contentContainer, etArticleName, etArticleSource, toolbar);
    }
    // Example: if both buttons and contentContainer are found but etArticleName is missing, the
    // fourth check breaks, and getResourceName turns that stored ID into the name shown in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
