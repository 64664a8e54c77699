/*
 * Binds the activity_article_list_filter layout, which holds a sort button, a content container,
 * the toolbar and an included simple-list section exposed as its own LayoutSimpleListBinding. The
 * inflate methods inflate the layout and pass the root to bind. bind looks up each id in order and
 * throws on the first one it cannot find, naming it by resource name.
 */
package com.samsung.blind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.samsung.blind.R;

public final class ActivityArticleListFilterBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton btnArticleListFilterSort;

  @NonNull
  public final LinearLayout contentContainer;

  /**
   * This field holds a nested binding rather than a view, so the included section is reached
   * through it; for example, layoutSimpleList.getRoot() returns the section itself.
   */
  @NonNull
  public final LayoutSimpleListBinding layoutSimpleList;

  @NonNull
  public final Toolbar toolbar;

  private ActivityArticleListFilterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton btnArticleListFilterSort,
      @NonNull LinearLayout contentContainer, @NonNull LayoutSimpleListBinding layoutSimpleList,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnArticleListFilterSort = btnArticleListFilterSort;
    this.contentContainer = contentContainer;
    this.layoutSimpleList = layoutSimpleList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArticleListFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticleListFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_article_list_filter, parent, false);
    // Attaching is done by hand after inflating with attachToRoot false, so bind always receives
    // the inflated root. A null parent with attachToParent true throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticleListFilterBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.btnArticleListFilterSort;
      AppCompatButton btnArticleListFilterSort = ViewBindings.findChildViewById(rootView, id);
      if (btnArticleListFilterSort == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.layoutSimpleList;
      // The include is looked up as a plain View because only its presence is checked here.
      // Whatever LayoutSimpleListBinding.bind then does with it happens before the toolbar lookup
      // runs.
      View layoutSimpleList = ViewBindings.findChildViewById(rootView, id);
      if (layoutSimpleList == null) {
        break missingId;
      }
      LayoutSimpleListBinding binding_layoutSimpleList = LayoutSimpleListBinding.bind(layoutSimpleList);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the root to be a CoordinatorLayout; any other root type ends in a
      // ClassCastException even though every child was found.
      return new ActivityArticleListFilterBinding((CoordinatorLayout) rootView,
          btnArticleListFilterSort, contentContainer, binding_layoutSimpleList, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
