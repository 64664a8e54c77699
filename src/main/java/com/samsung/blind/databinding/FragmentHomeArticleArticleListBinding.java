/*
 * Binds the article list layout: a LinearLayout root with a filter container, category and sort
 * buttons, and an included simple-list layout. inflate creates
 * R.layout.fragment_home_article_article_list and bind resolves the children in field order,
 * wrapping the included list in its own LayoutSimpleListBinding. The book comment list binding
 * uses the same included-layout type, so both expose their list views through a layoutSimpleList
 * field.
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

public final class FragmentHomeArticleArticleListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnHomeArticleCategory;

  @NonNull
  public final AppCompatButton btnHomeArticleSort;

  /**
   * Nested binding for the included list, reached through layoutSimpleList rather than flattened
   * into this class.
   */
  @NonNull
  public final LayoutSimpleListBinding layoutSimpleList;

  /**
   * Looked up last, after the nested list binding is built, so its absence is reported only once
   * the included layout has bound.
   */
  @NonNull
  public final LinearLayout llHomeArticleFilterContainer;

  private FragmentHomeArticleArticleListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnHomeArticleCategory,
      @NonNull AppCompatButton btnHomeArticleSort,
      @NonNull LayoutSimpleListBinding layoutSimpleList,
      @NonNull LinearLayout llHomeArticleFilterContainer) {
    this.rootView = rootView;
    this.btnHomeArticleCategory = btnHomeArticleCategory;
    this.btnHomeArticleSort = btnHomeArticleSort;
    this.layoutSimpleList = layoutSimpleList;
    this.llHomeArticleFilterContainer = llHomeArticleFilterContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeArticleArticleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeArticleArticleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_home_article_article_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeArticleArticleListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      id = R.id.btnHomeArticleCategory;
      AppCompatButton btnHomeArticleCategory = ViewBindings.findChildViewById(rootView, id);
      if (btnHomeArticleCategory == null) {
        break missingId;
      }

      id = R.id.btnHomeArticleSort;
      AppCompatButton btnHomeArticleSort = ViewBindings.findChildViewById(rootView, id);
      if (btnHomeArticleSort == null) {
        break missingId;
      }

      id = R.id.layoutSimpleList;
      // Kept as a plain View because only LayoutSimpleListBinding.bind uses it.
      View layoutSimpleList = ViewBindings.findChildViewById(rootView, id);
      if (layoutSimpleList == null) {
        break missingId;
      }
      // Runs before the filter container lookup; an exception from the nested bind propagates out
      // unchanged, since only the null checks lead to the missingId handler.
      LayoutSimpleListBinding binding_layoutSimpleList = LayoutSimpleListBinding.bind(layoutSimpleList);

      id = R.id.llHomeArticleFilterContainer;
      LinearLayout llHomeArticleFilterContainer = ViewBindings.findChildViewById(rootView, id);
      if (llHomeArticleFilterContainer == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and is reached only after all four children have
      // resolved.
      return new FragmentHomeArticleArticleListBinding((LinearLayout) rootView,
          btnHomeArticleCategory, btnHomeArticleSort, binding_layoutSimpleList,
          llHomeArticleFilterContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
