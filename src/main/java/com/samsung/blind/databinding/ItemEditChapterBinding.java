/*
 * Holds typed references to the views of the item_edit_chapter layout, whose root is a CardView
 * holding two AppCompatImageViews, a LinearLayout and two TextViews. Both inflate overloads
 * inflate that layout and pass its root to bind, which looks up each child by ID and constructs
 * the instance only after all five are found. cvItemChapterRoot is not looked up: it is the root
 * itself, so it and getRoot return one object.
 */
package com.samsung.blind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.samsung.blind.R;

public final class ItemEditChapterBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView btnItemEditChapterDelete;

  /**
   * Typed LinearLayout despite its btn prefix; bind's lookup casts to that type.
   */
  @NonNull
  public final LinearLayout btnItemEditChapterDrag;

  @NonNull
  public final AppCompatImageView btnItemEditChapterEditChapterName;

  @NonNull
  public final CardView cvItemChapterRoot;

  @NonNull
  public final TextView tvItemEditChapterContainSubChapters;

  @NonNull
  public final TextView tvItemEditChapterTitle;

  /**
   * Only bind calls this; rootView and cvItemChapterRoot arrive as the same CardView.
   */
  private ItemEditChapterBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView btnItemEditChapterDelete,
      @NonNull LinearLayout btnItemEditChapterDrag,
      @NonNull AppCompatImageView btnItemEditChapterEditChapterName,
      @NonNull CardView cvItemChapterRoot, @NonNull TextView tvItemEditChapterContainSubChapters,
      @NonNull TextView tvItemEditChapterTitle) {
    this.rootView = rootView;
    this.btnItemEditChapterDelete = btnItemEditChapterDelete;
    this.btnItemEditChapterDrag = btnItemEditChapterDrag;
    this.btnItemEditChapterEditChapterName = btnItemEditChapterEditChapterName;
    this.cvItemChapterRoot = cvItemChapterRoot;
    this.tvItemEditChapterContainSubChapters = tvItemEditChapterContainSubChapters;
    this.tvItemEditChapterTitle = tvItemEditChapterTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditChapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no parent layout params; the caller supplies them when adding
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so this returns the inflated root for bind; the parent, if any,
    // only shapes the layout params.
    View root = inflater.inflate(R.layout.item_edit_chapter, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditChapterBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so a missing view can be reported by name.
    int id;
    // Lookups run Delete, Drag, EditChapterName, then the two TextViews; the first null breaks out
    // with id on that ID, so later views go unchecked.
    missingId: {
      id = R.id.btnItemEditChapterDelete;
      AppCompatImageView btnItemEditChapterDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnItemEditChapterDelete == null) {
        break missingId;
      }

      id = R.id.btnItemEditChapterDrag;
      LinearLayout btnItemEditChapterDrag = ViewBindings.findChildViewById(rootView, id);
      if (btnItemEditChapterDrag == null) {
        break missingId;
      }

      id = R.id.btnItemEditChapterEditChapterName;
      AppCompatImageView btnItemEditChapterEditChapterName = ViewBindings.findChildViewById(rootView, id);
      if (btnItemEditChapterEditChapterName == null) {
        break missingId;
      }

      // Cast rather than looked up because this view is the root; a non-CardView root throws
      // ClassCastException here, before the TextViews are checked.
      CardView cvItemChapterRoot = (CardView) rootView;

      id = R.id.tvItemEditChapterContainSubChapters;
      TextView tvItemEditChapterContainSubChapters = ViewBindings.findChildViewById(rootView, id);
      if (tvItemEditChapterContainSubChapters == null) {
        break missingId;
      }

      id = R.id.tvItemEditChapterTitle;
      TextView tvItemEditChapterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemEditChapterTitle == null) {
        break missingId;
      }

      return new ItemEditChapterBinding((CardView) rootView, btnItemEditChapterDelete,
          btnItemEditChapterDrag, btnItemEditChapterEditChapterName, cvItemChapterRoot,
          tvItemEditChapterContainSubChapters, tvItemEditChapterTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
