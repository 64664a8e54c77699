/*
 * Binds the activity_create_book layout: a CoordinatorLayout root with eighteen required children.
 * They include eight TextInputEditText fields, buttons of several view types, a switch, a progress
 * bar, an inner LinearLayout, a content frame and a toolbar. Both inflate overloads end in bind,
 * which resolves every child by ID in the order the fields are declared and builds the binding
 * only once all eighteen are present. A missing child aborts the whole bind with a
 * NullPointerException naming the first absent ID, so no partly filled binding is ever returned.
 */
package com.samsung.blind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.samsung.blind.R;

public final class ActivityCreateBookBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton btnBookCategory;

  /**
   * btnScanISBN is a LinearLayout, and btnSearchBookName and btnSearchISBN are ImageViews despite
   * the btn prefix, so only the View-level API is available on them, not AppCompatButton methods.
   */
  @NonNull
  public final LinearLayout btnScanISBN;

  @NonNull
  public final ImageView btnSearchBookName;

  @NonNull
  public final ImageView btnSearchISBN;

  @NonNull
  public final AppCompatButton btnSubmitCreateBook;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final TextInputEditText etAuthor;

  @NonNull
  public final TextInputEditText etBookDetail;

  @NonNull
  public final TextInputEditText etBookName;

  @NonNull
  public final TextInputEditText etISBN;

  /**
   * The chapter and page counts are TextInputEditText like the others; nothing in the binding
   * restricts them to numbers, so any parsing is up to the caller.
   */
  @NonNull
  public final TextInputEditText etNumberOfChapters;

  @NonNull
  public final TextInputEditText etNumberOfPages;

  @NonNull
  public final TextInputEditText etPublisher;

  @NonNull
  public final TextInputEditText etTranslator;

  @NonNull
  public final LinearLayout llContent;

  /**
   * pbLoading and llContent are plain references; the binding sets no visibility, so whatever the
   * layout declares is their starting state.
   */
  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final SwitchCompat swBookSetting;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Takes nineteen views in the same order as the fields; bind is its only caller and passes them
   * already checked for null.
   */
  private ActivityCreateBookBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton btnBookCategory, @NonNull LinearLayout btnScanISBN,
      @NonNull ImageView btnSearchBookName, @NonNull ImageView btnSearchISBN,
      @NonNull AppCompatButton btnSubmitCreateBook, @NonNull FrameLayout contentContainer,
      @NonNull TextInputEditText etAuthor, @NonNull TextInputEditText etBookDetail,
      @NonNull TextInputEditText etBookName, @NonNull TextInputEditText etISBN,
      @NonNull TextInputEditText etNumberOfChapters, @NonNull TextInputEditText etNumberOfPages,
      @NonNull TextInputEditText etPublisher, @NonNull TextInputEditText etTranslator,
      @NonNull LinearLayout llContent, @NonNull ProgressBar pbLoading,
      @NonNull SwitchCompat swBookSetting, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnBookCategory = btnBookCategory;
    this.btnScanISBN = btnScanISBN;
    this.btnSearchBookName = btnSearchBookName;
    this.btnSearchISBN = btnSearchISBN;
    this.btnSubmitCreateBook = btnSubmitCreateBook;
    this.contentContainer = contentContainer;
    this.etAuthor = etAuthor;
    this.etBookDetail = etBookDetail;
    this.etBookName = etBookName;
    this.etISBN = etISBN;
    this.etNumberOfChapters = etNumberOfChapters;
    this.etNumberOfPages = etNumberOfPages;
    this.etPublisher = etPublisher;
    this.etTranslator = etTranslator;
    this.llContent = llContent;
    this.pbLoading = pbLoading;
    this.swBookSetting = swBookSetting;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the root is added by the explicit addView below when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_create_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateBookBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Eighteen checks share one exit: each sets the ID local first, so breaking out leaves it
    // pointing at the view that was missing.
    missingId: {
      id = R.id.btnBookCategory;
      AppCompatButton btnBookCategory = ViewBindings.findChildViewById(rootView, id);
      if (btnBookCategory == null) {
        break missingId;
      }

      id = R.id.btnScanISBN;
      LinearLayout btnScanISBN = ViewBindings.findChildViewById(rootView, id);
      if (btnScanISBN == null) {
        break missingId;
      }

      id = R.id.btnSearchBookName;
      ImageView btnSearchBookName = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchBookName == null) {
        break missingId;
      }

      id = R.id.btnSearchISBN;
      ImageView btnSearchISBN = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchISBN == null) {
        break missingId;
      }

      id = R.id.btnSubmitCreateBook;
      AppCompatButton btnSubmitCreateBook = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitCreateBook == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.etAuthor;
      TextInputEditText etAuthor = ViewBindings.findChildViewById(rootView, id);
      if (etAuthor == null) {
        break missingId;
      }

      id = R.id.etBookDetail;
      TextInputEditText etBookDetail = ViewBindings.findChildViewById(rootView, id);
      if (etBookDetail == null) {
        break missingId;
      }

      id = R.id.etBookName;
      TextInputEditText etBookName = ViewBindings.findChildViewById(rootView, id);
      if (etBookName == null) {
        break missingId;
      }

      // Example: the ISBN lookup comes tenth; if the first nine succeed and etISBN is absent, the
      // block breaks here and the message reports etISBN's resource name, even if later views such
      // as etTranslator are also missing.
      id = R.id.etISBN;
      TextInputEditText etISBN = ViewBindings.findChildViewById(rootView, id);
      if (etISBN == null) {
        break missingId;
      }

      id = R.id.etNumberOfChapters;
      TextInputEditText etNumberOfChapters = ViewBindings.findChildViewById(rootView, id);
      if (etNumberOfChapters == null) {
        break missingId;
      }

      id = R.id.etNumberOfPages;
      TextInputEditText etNumberOfPages = ViewBindings.findChildViewById(rootView, id);
      if (etNumberOfPages == null) {
        break missingId;
      }

      id = R.id.etPublisher;
      TextInputEditText etPublisher = ViewBindings.findChildViewById(rootView, id);
      if (etPublisher == null) {
        break missingId;
      }

      id = R.id.etTranslator;
      TextInputEditText etTranslator = ViewBindings.findChildViewById(rootView, id);
      if (etTranslator == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.swBookSetting;
      SwitchCompat swBookSetting = ViewBindings.findChildViewById(rootView, id);
      if (swBookSetting == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Only reached when all eighteen lookups succeeded; the cast requires a CoordinatorLayout
      // root and throws ClassCastException otherwise.
      return new ActivityCreateBookBinding((CoordinatorLayout) rootView, btnBookCategory,
          btnScanISBN, btnSearchBookName, btnSearchISBN, btnSubmitCreateBook, contentContainer,
          etAuthor, etBookDetail, etBookName, etISBN, etNumberOfChapters, etNumberOfPages,
          etPublisher, etTranslator, llContent, pbLoading, swBookSetting, toolbar);
    }
    // getResourceName gives the full package:type/entry name for the stored ID, which is appended
    // to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
