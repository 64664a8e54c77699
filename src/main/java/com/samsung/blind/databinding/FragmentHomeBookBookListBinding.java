/*
 * Binds the fragment_home_book_book_list layout, whose LinearLayout root holds a category button,
 * a sort button and an included simple-list layout. inflate builds the tree and hands it to bind.
 * bind looks up the three children, wraps the list view in its own binding and returns the holder.
 * A missing child aborts with a NullPointerException naming it.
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

public final class FragmentHomeBookBookListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnHomeBookCategory;

  @NonNull
  public final AppCompatButton btnHomeBookSort;

  /**
   * Typed as a nested binding, created in bind from the included view that carries the
   * layoutSimpleList ID.
   */
  @NonNull
  public final LayoutSimpleListBinding layoutSimpleList;

  private FragmentHomeBookBookListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnHomeBookCategory, @NonNull AppCompatButton btnHomeBookSort,
      @NonNull LayoutSimpleListBinding layoutSimpleList) {
    this.rootView = rootView;
    this.btnHomeBookCategory = btnHomeBookCategory;
    this.btnHomeBookSort = btnHomeBookSort;
    this.layoutSimpleList = layoutSimpleList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBookBookListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBookBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to shape layout params here; attaching happens afterwards. With
    // attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_home_book_book_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBookBookListBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btnHomeBookCategory;
      AppCompatButton btnHomeBookCategory = ViewBindings.findChildViewById(rootView, id);
      if (btnHomeBookCategory == null) {
        break missingId;
      }

      id = R.id.btnHomeBookSort;
      AppCompatButton btnHomeBookSort = ViewBindings.findChildViewById(rootView, id);
      if (btnHomeBookSort == null) {
        break missingId;
      }

      id = R.id.layoutSimpleList;
      View layoutSimpleList = ViewBindings.findChildViewById(rootView, id);
      if (layoutSimpleList == null) {
        break missingId;
      }
      // Wrapping runs only after the null check, so the nested bind never receives a null view;
      // its result is what the layoutSimpleList field exposes.
      LayoutSimpleListBinding binding_layoutSimpleList = LayoutSimpleListBinding.bind(layoutSimpleList);

      // The cast requires a LinearLayout root; a root of another type throws ClassCastException.
      return new FragmentHomeBookBookListBinding((LinearLayout) rootView, btnHomeBookCategory,
          btnHomeBookSort, binding_layoutSimpleList);
    }
    // Reached only through a break, with id holding the first missing ID. For example, it holds
    // R.id.btnHomeBookSort when the category button exists but the sort button does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
