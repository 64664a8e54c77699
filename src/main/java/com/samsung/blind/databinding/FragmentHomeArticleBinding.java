/*
 * Binds the home article screen, whose CoordinatorLayout root holds a Toolbar, a TabLayout, a
 * ViewPager, a LinearLayout used as the create-article control and an included search layout.
 * inflate creates R.layout.fragment_home_article and bind resolves each child in field order,
 * wrapping the included search layout in a LayoutHomeSearchBinding. A missing child stops binding
 * with a NullPointerException carrying that child's resource name.
 */
package com.samsung.blind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.samsung.blind.R;

public final class FragmentHomeArticleBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A LinearLayout acting as the create control, so it is typed as a layout, not a Button.
   */
  @NonNull
  public final LinearLayout btnCreateNewArticle;

  /**
   * Nested binding for the included search layout, created from the view at R.id.layoutHomeSearch.
   */
  @NonNull
  public final LayoutHomeSearchBinding layoutHomeSearch;

  @NonNull
  public final TabLayout tlHomeArticle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The androidx ViewPager found next to tlHomeArticle; this class does not link the two.
   */
  @NonNull
  public final ViewPager vpHomeArticle;

  private FragmentHomeArticleBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout btnCreateNewArticle,
      @NonNull LayoutHomeSearchBinding layoutHomeSearch, @NonNull TabLayout tlHomeArticle,
      @NonNull Toolbar toolbar, @NonNull ViewPager vpHomeArticle) {
    this.rootView = rootView;
    this.btnCreateNewArticle = btnCreateNewArticle;
    this.layoutHomeSearch = layoutHomeSearch;
    this.tlHomeArticle = tlHomeArticle;
    this.toolbar = toolbar;
    this.vpHomeArticle = vpHomeArticle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the addView below attaches when asked and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeArticleBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      id = R.id.btnCreateNewArticle;
      LinearLayout btnCreateNewArticle = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateNewArticle == null) {
        break missingId;
      }

      id = R.id.layoutHomeSearch;
      // Found as a plain View and passed to the nested binding's bind.
      View layoutHomeSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeSearch == null) {
        break missingId;
      }
      // The nested bind runs before the tab, toolbar and pager lookups, so its exceptions surface
      // before those views are checked.
      LayoutHomeSearchBinding binding_layoutHomeSearch = LayoutHomeSearchBinding.bind(layoutHomeSearch);

      id = R.id.tlHomeArticle;
      TabLayout tlHomeArticle = ViewBindings.findChildViewById(rootView, id);
      if (tlHomeArticle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vpHomeArticle;
      ViewPager vpHomeArticle = ViewBindings.findChildViewById(rootView, id);
      if (vpHomeArticle == null) {
        break missingId;
      }

      // The cast requires a CoordinatorLayout root; it runs only after all five lookups succeed.
      return new FragmentHomeArticleBinding((CoordinatorLayout) rootView, btnCreateNewArticle,
          binding_layoutHomeSearch, tlHomeArticle, toolbar, vpHomeArticle);
    }
    // The name is resolved from the root's resources when binding fails, so the message carries a
    // name such as package:id/vpHomeArticle rather than the numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
