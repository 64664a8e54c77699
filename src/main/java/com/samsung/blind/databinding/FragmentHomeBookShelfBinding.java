/*
 * Gives typed access to the fragment_home_book_shelf layout: nine CardView buttons, a FrameLayout
 * content container, a toolbar and eight TextViews, all under a CoordinatorLayout root. inflate
 * creates the tree and passes the root to bind. bind resolves the nineteen children in a fixed
 * order and only then calls the private constructor, so every field of a built instance is set.
 * When any lookup fails, construction is skipped and a NullPointerException carries the resource
 * name of the first absent ID. The fields are public but final, so callers read the views directly
 * but cannot replace them.
 */
package com.samsung.blind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.samsung.blind.R;

public final class FragmentHomeBookShelfBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot typed as CoordinatorLayout so callers get the concrete root
   * type without casting.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Nine CardView fields run from here down to btnProfileMyRecordBook. Each is found by the ID of
   * the same name and is non-null in any instance bind returns, because the constructor is reached
   * only after every lookup succeeds.
   */
  @NonNull
  public final CardView btnProfileExampleRecordedArticles;

  @NonNull
  public final CardView btnProfileExampleRecordedBooks;

  @NonNull
  public final CardView btnProfileFavoriteList;

  @NonNull
  public final CardView btnProfileMyArticle;

  @NonNull
  public final CardView btnProfileMyBook;

  @NonNull
  public final CardView btnProfileMyReadArticle;

  @NonNull
  public final CardView btnProfileMyReadBook;

  @NonNull
  public final CardView btnProfileMyRecordArticle;

  @NonNull
  public final CardView btnProfileMyRecordBook;

  /**
   * The only FrameLayout child; this class just holds the reference and adds nothing to it.
   */
  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Eight TextView fields follow. This class only stores them, so any text they show is set by
   * code that uses the binding.
   */
  @NonNull
  public final TextView tvProfileTotalReadArticle;

  @NonNull
  public final TextView tvProfileTotalReadBook;

  @NonNull
  public final TextView tvProfileTotalRecordArticle;

  @NonNull
  public final TextView tvProfileTotalRecordBook;

  @NonNull
  public final TextView tvProfileTotalTimeReadArticle;

  @NonNull
  public final TextView tvProfileTotalTimeReadBook;

  @NonNull
  public final TextView tvProfileTotalTimeRecordArticle;

  @NonNull
  public final TextView tvProfileTotalTimeRecordBook;

  /**
   * Private, and called only from bind once all nineteen lookups have succeeded. Argument order
   * must match the order bind passes them: many parameters share the CardView or TextView type, so
   * a swap would still compile but would bind the wrong views.
   */
  private FragmentHomeBookShelfBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CardView btnProfileExampleRecordedArticles,
      @NonNull CardView btnProfileExampleRecordedBooks, @NonNull CardView btnProfileFavoriteList,
      @NonNull CardView btnProfileMyArticle, @NonNull CardView btnProfileMyBook,
      @NonNull CardView btnProfileMyReadArticle, @NonNull CardView btnProfileMyReadBook,
      @NonNull CardView btnProfileMyRecordArticle, @NonNull CardView btnProfileMyRecordBook,
      @NonNull FrameLayout contentContainer, @NonNull Toolbar toolbar,
      @NonNull TextView tvProfileTotalReadArticle, @NonNull TextView tvProfileTotalReadBook,
      @NonNull TextView tvProfileTotalRecordArticle, @NonNull TextView tvProfileTotalRecordBook,
      @NonNull TextView tvProfileTotalTimeReadArticle, @NonNull TextView tvProfileTotalTimeReadBook,
      @NonNull TextView tvProfileTotalTimeRecordArticle,
      @NonNull TextView tvProfileTotalTimeRecordBook) {
    this.rootView = rootView;
    this.btnProfileExampleRecordedArticles = btnProfileExampleRecordedArticles;
    this.btnProfileExampleRecordedBooks = btnProfileExampleRecordedBooks;
    this.btnProfileFavoriteList = btnProfileFavoriteList;
    this.btnProfileMyArticle = btnProfileMyArticle;
    this.btnProfileMyBook = btnProfileMyBook;
    this.btnProfileMyReadArticle = btnProfileMyReadArticle;
    this.btnProfileMyReadBook = btnProfileMyReadBook;
    this.btnProfileMyRecordArticle = btnProfileMyRecordArticle;
    this.btnProfileMyRecordBook = btnProfileMyRecordBook;
    this.contentContainer = contentContainer;
    this.toolbar = toolbar;
    this.tvProfileTotalReadArticle = tvProfileTotalReadArticle;
    this.tvProfileTotalReadBook = tvProfileTotalReadBook;
    this.tvProfileTotalRecordArticle = tvProfileTotalRecordArticle;
    this.tvProfileTotalRecordBook = tvProfileTotalRecordBook;
    this.tvProfileTotalTimeReadArticle = tvProfileTotalTimeReadArticle;
    this.tvProfileTotalTimeReadBook = tvProfileTotalTimeReadBook;
    this.tvProfileTotalTimeRecordArticle = tvProfileTotalTimeRecordArticle;
    this.tvProfileTotalTimeRecordBook = tvProfileTotalTimeRecordBook;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBookShelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBookShelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent shape the root's layout params
    // while bind still gets the new root. Attaching is done by hand just below.
    View root = inflater.inflate(R.layout.fragment_home_book_shelf, parent, false);
    // When this flag is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBookShelfBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in the order written below. When more than one view is absent, only the earliest
    // in this order is reported, and later IDs are never searched.
    missingId: {
      id = R.id.btnProfileExampleRecordedArticles;
      CardView btnProfileExampleRecordedArticles = ViewBindings.findChildViewById(rootView, id);
      if (btnProfileExampleRecordedArticles == null) {
        break missingId;
      }

      id = R.id.btnProfileExampleRecordedBooks;
      CardView btnProfileExampleRecordedBooks = ViewBindings.findChildViewById(rootView, id);
      if (btnProfileExampleRecordedBooks == null) {
        break missingId;
      }

      id = R.id.btnProfileFavoriteList;
      CardView btnProfileFavoriteList = ViewBindings.findChildViewById(rootView, id);
      if (btnProfileFavoriteList == null) {
        break missingId;
      }

      id = R.id.btnProfileMyArticle;
      CardView btnProfileMyArticle = ViewBindings.findChildViewById(rootView, id);
      if (btnProfileMyArticle == null) {
        break missingId;
      }

      id = R.id.btnProfileMyBook;
      CardView btnProfileMyBook = ViewBindings.findChildViewById(rootView, id);
      if (btnProfileMyBook == null) {
        break missingId;
      }

      id = R.id.btnProfileMyReadArticle;
      CardView btnProfileMyReadArticle = ViewBindings.findChildViewById(rootView, id);
      if (btnProfileMyReadArticle == null) {
        break missingId;
      }

      id = R.id.btnProfileMyReadBook;
      CardView btnProfileMyReadBook = ViewBindings.findChildViewById(rootView, id);
      if (btnProfileMyReadBook == null) {
        break missingId;
      }

      id = R.id.btnProfileMyRecordArticle;
      CardView btnProfileMyRecordArticle = ViewBindings.findChildViewById(rootView, id);
      if (btnProfileMyRecordArticle == null) {
        break missingId;
      }

      id = R.id.btnProfileMyRecordBook;
      CardView btnProfileMyRecordBook = ViewBindings.findChildViewById(rootView, id);
      if (btnProfileMyRecordBook == null) {
        break missingId;
      }

      // Example: if every card is present but contentContainer and tvProfileTotalReadBook are both
      // missing, the block exits here with id set to R.id.contentContainer. The message then names
      // only that container.
      id = R.id.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvProfileTotalReadArticle;
      TextView tvProfileTotalReadArticle = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileTotalReadArticle == null) {
        break missingId;
      }

      id = R.id.tvProfileTotalReadBook;
      TextView tvProfileTotalReadBook = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileTotalReadBook == null) {
        break missingId;
      }

      id = R.id.tvProfileTotalRecordArticle;
      TextView tvProfileTotalRecordArticle = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileTotalRecordArticle == null) {
        break missingId;
      }

      id = R.id.tvProfileTotalRecordBook;
      TextView tvProfileTotalRecordBook = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileTotalRecordBook == null) {
        break missingId;
      }

      id = R.id.tvProfileTotalTimeReadArticle;
      TextView tvProfileTotalTimeReadArticle = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileTotalTimeReadArticle == null) {
        break missingId;
      }

      id = R.id.tvProfileTotalTimeReadBook;
      TextView tvProfileTotalTimeReadBook = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileTotalTimeReadBook == null) {
        break missingId;
      }

      id = R.id.tvProfileTotalTimeRecordArticle;
      TextView tvProfileTotalTimeRecordArticle = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileTotalTimeRecordArticle == null) {
        break missingId;
      }

      id = R.id.tvProfileTotalTimeRecordBook;
      TextView tvProfileTotalTimeRecordBook = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileTotalTimeRecordBook == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. The cast requires the root to
      // be a CoordinatorLayout; any other type throws ClassCastException before an instance
      // exists.
      return new FragmentHomeBookShelfBinding((CoordinatorLayout) rootView,
          btnProfileExampleRecordedArticles, btnProfileExampleRecordedBooks,
          btnProfileFavoriteList, btnProfileMyArticle, btnProfileMyBook, btnProfileMyReadArticle,
          btnProfileMyReadBook, btnProfileMyRecordArticle, btnProfileMyRecordBook,
          contentContainer, toolbar, tvProfileTotalReadArticle, tvProfileTotalReadBook,
          tvProfileTotalRecordArticle, tvProfileTotalRecordBook, tvProfileTotalTimeReadArticle,
          tvProfileTotalTimeReadBook, tvProfileTotalTimeRecordArticle, tvProfileTotalTimeRecordBook);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message. If
    // the ID had no matching resource, this call would throw Resources.NotFoundException instead
    // of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
