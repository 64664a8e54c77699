/*
 * Holds typed references to the views of the activity_edit_book layout: six text inputs, a switch,
 * a submit button, a content container and a toolbar. inflate creates the tree and delegates to
 * bind, which resolves all ten children by id in a fixed order. bind aborts with an exception
 * naming the first absent id, and otherwise passes every view to the private constructor. Callers
 * reach the top-level CoordinatorLayout through getRoot and each child through its public field.
 */
package com.samsung.blind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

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

public final class ActivityEditBookBinding implements ViewBinding {
  /**
   * Private root reference; getRoot exposes it with the concrete CoordinatorLayout type instead of
   * plain View.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmitEditBook;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final TextInputEditText etEditBookAuthor;

  @NonNull
  public final TextInputEditText etEditBookDetail;

  @NonNull
  public final TextInputEditText etEditBookName;

  @NonNull
  public final TextInputEditText etEditBookNumPage;

  @NonNull
  public final TextInputEditText etEditBookPublisher;

  /**
   * The field name is spelled as the layout id is, etEditBookTransalator, and bind looks it up
   * with R.id.etEditBookTransalator. Renaming either side alone breaks the lookup or the build.
   */
  @NonNull
  public final TextInputEditText etEditBookTransalator;

  /**
   * A SwitchCompat, so its on or off state comes from the CompoundButton API, for example
   * isChecked.
   */
  @NonNull
  public final SwitchCompat swBookSetting;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, and only after all ten lookups succeeded, so no argument can be null
   * here.
   */
  private ActivityEditBookBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton btnSubmitEditBook, @NonNull FrameLayout contentContainer,
      @NonNull TextInputEditText etEditBookAuthor, @NonNull TextInputEditText etEditBookDetail,
      @NonNull TextInputEditText etEditBookName, @NonNull TextInputEditText etEditBookNumPage,
      @NonNull TextInputEditText etEditBookPublisher,
      @NonNull TextInputEditText etEditBookTransalator, @NonNull SwitchCompat swBookSetting,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnSubmitEditBook = btnSubmitEditBook;
    this.contentContainer = contentContainer;
    this.etEditBookAuthor = etEditBookAuthor;
    this.etEditBookDetail = etEditBookDetail;
    this.etEditBookName = etEditBookName;
    this.etEditBookNumPage = etEditBookNumPage;
    this.etEditBookPublisher = etEditBookPublisher;
    this.etEditBookTransalator = etEditBookTransalator;
    this.swBookSetting = swBookSetting;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attach. The result's root has no parent until the
    // caller adds it, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed to the inflater; a non-null parent only shapes the root's layout
    // params here. The attach happens in the next step, and only when attachToParent is true,
    // which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_edit_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditBookBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labelled block: every failed lookup breaks to the code after it, carrying the current id.
    // Order matters for the error: if btnSubmitEditBook and toolbar were both missing, only
    // btnSubmitEditBook would be reported, because it is checked first.
    missingId: {
      id = R.id.btnSubmitEditBook;
      AppCompatButton btnSubmitEditBook = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitEditBook == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.etEditBookAuthor;
      TextInputEditText etEditBookAuthor = ViewBindings.findChildViewById(rootView, id);
      if (etEditBookAuthor == null) {
        break missingId;
      }

      id = R.id.etEditBookDetail;
      TextInputEditText etEditBookDetail = ViewBindings.findChildViewById(rootView, id);
      if (etEditBookDetail == null) {
        break missingId;
      }

      id = R.id.etEditBookName;
      TextInputEditText etEditBookName = ViewBindings.findChildViewById(rootView, id);
      if (etEditBookName == null) {
        break missingId;
      }

      id = R.id.etEditBookNumPage;
      TextInputEditText etEditBookNumPage = ViewBindings.findChildViewById(rootView, id);
      if (etEditBookNumPage == null) {
        break missingId;
      }

      id = R.id.etEditBookPublisher;
      TextInputEditText etEditBookPublisher = ViewBindings.findChildViewById(rootView, id);
      if (etEditBookPublisher == null) {
        break missingId;
      }

      id = R.id.etEditBookTransalator;
      TextInputEditText etEditBookTransalator = ViewBindings.findChildViewById(rootView, id);
      if (etEditBookTransalator == null) {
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

      // The cast assumes the layout's top element is a CoordinatorLayout; any other root type
      // fails here with ClassCastException.
      return new ActivityEditBookBinding((CoordinatorLayout) rootView, btnSubmitEditBook,
          contentContainer, etEditBookAuthor, etEditBookDetail, etEditBookName, etEditBookNumPage,
          etEditBookPublisher, etEditBookTransalator, swBookSetting, toolbar);
    }
    // Reached only through a break, so id holds the id of the view that was not found, and
    // getResourceName gives its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
