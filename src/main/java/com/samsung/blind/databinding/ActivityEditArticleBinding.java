/*
 * Binds the views of the activity_edit_article layout to typed final fields, so callers need no
 * findViewById calls. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up each required child by id and throws at the first one that is absent; otherwise it
 * builds the binding. getRoot then hands back the top-level CoordinatorLayout, for example to use
 * as the activity's content view.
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

public final class ActivityEditArticleBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton btnArticleCategory;

  @NonNull
  public final AppCompatButton btnSubmitCreateArticle;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final TextInputEditText etArticleName;

  @NonNull
  public final TextInputEditText etArticleSource;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only way to get an instance. bind returns before this call whenever a
   * lookup fails, so every field is non-null once built.
   */
  private ActivityEditArticleBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton btnArticleCategory,
      @NonNull AppCompatButton btnSubmitCreateArticle, @NonNull FrameLayout contentContainer,
      @NonNull TextInputEditText etArticleName, @NonNull TextInputEditText etArticleSource,
      @NonNull Toolbar toolbar) {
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
  public static ActivityEditArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes have nothing to resolve against, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, so parent only supplies layout params and the attach is
    // done by hand below. Passing attachToParent true with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_edit_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditArticleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching, so a break out of this block leaves id
    // naming the view that was not found. Checks run in field order: if etArticleName and toolbar
    // were both absent, the message would name etArticleName.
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

      // Throws ClassCastException if the view passed in is not a CoordinatorLayout.
      return new ActivityEditArticleBinding((CoordinatorLayout) rootView, btnArticleCategory,
          btnSubmitCreateArticle, contentContainer, etArticleName, etArticleSource, toolbar);
    }
    // Converts the numeric id into its resource name, so the message names the view rather than
    // showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
