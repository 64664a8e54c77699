/*
 * Holds typed references to the twelve child views of the item_chapter layout, whose root is a
 * LinearLayout: four AppCompatImageViews, a CardView, two LinearLayouts, four TextViews and a
 * plain View. Both inflate overloads inflate that layout and pass its root to bind, which finds
 * each child by ID in the order the fields are listed and calls the private constructor only when
 * all twelve exist. Any miss throws a NullPointerException naming the first missing ID, so a
 * layout edit that drops or renames one of these IDs surfaces on the first bind.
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

public final class ItemChapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView btnItemChapterEdit;

  @NonNull
  public final AppCompatImageView btnItemChapterPlay;

  @NonNull
  public final AppCompatImageView btnItemChapterRecord;

  @NonNull
  public final CardView cvItemBookChapterRoot;

  @NonNull
  public final AppCompatImageView ivItemTriggerExpand;

  @NonNull
  public final LinearLayout llIsRead;

  @NonNull
  public final LinearLayout llIsReadOwner;

  @NonNull
  public final TextView tvItemChapterReadBy;

  @NonNull
  public final TextView tvItemChapterReadDuration;

  @NonNull
  public final TextView tvItemChapterStatus;

  @NonNull
  public final TextView tvItemChapterTitle;

  /**
   * Typed as plain View, so the layout may use any view class for this ID without the lookup
   * failing.
   */
  @NonNull
  public final View vItemChapterLevel;

  /**
   * Only bind calls this, with each argument already checked for null.
   */
  private ItemChapterBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView btnItemChapterEdit,
      @NonNull AppCompatImageView btnItemChapterPlay,
      @NonNull AppCompatImageView btnItemChapterRecord,
      @NonNull CardView cvItemBookChapterRoot, @NonNull AppCompatImageView ivItemTriggerExpand,
      @NonNull LinearLayout llIsRead, @NonNull LinearLayout llIsReadOwner,
      @NonNull TextView tvItemChapterReadBy, @NonNull TextView tvItemChapterReadDuration,
      @NonNull TextView tvItemChapterStatus, @NonNull TextView tvItemChapterTitle,
      @NonNull View vItemChapterLevel) {
    this.rootView = rootView;
    this.btnItemChapterEdit = btnItemChapterEdit;
    this.btnItemChapterPlay = btnItemChapterPlay;
    this.btnItemChapterRecord = btnItemChapterRecord;
    this.cvItemBookChapterRoot = cvItemBookChapterRoot;
    this.ivItemTriggerExpand = ivItemTriggerExpand;
    this.llIsRead = llIsRead;
    this.llIsReadOwner = llIsReadOwner;
    this.tvItemChapterReadBy = tvItemChapterReadBy;
    this.tvItemChapterReadDuration = tvItemChapterReadDuration;
    this.tvItemChapterStatus = tvItemChapterStatus;
    this.tvItemChapterTitle = tvItemChapterTitle;
    this.vItemChapterLevel = vItemChapterLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root, not cvItemBookChapterRoot, which is a separate view found by
    // ID.
    return rootView;
  }

  @NonNull
  public static ItemChapterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attachment: the root gets no parent layout params, and the caller adds
    // it wherever needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root, which bind
    // requires; passing true would return the parent instead.
    View root = inflater.inflate(R.layout.item_chapter, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChapterBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so a missing view can be reported by name.
    int id;
    // Checks stop at the first null: if, say, llIsRead and tvItemChapterTitle are both absent, the
    // break after llIsRead leaves id at R.id.llIsRead and the title is never looked up.
    missingId: {
      id = R.id.btnItemChapterEdit;
      AppCompatImageView btnItemChapterEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnItemChapterEdit == null) {
        break missingId;
      }

      id = R.id.btnItemChapterPlay;
      AppCompatImageView btnItemChapterPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnItemChapterPlay == null) {
        break missingId;
      }

      id = R.id.btnItemChapterRecord;
      AppCompatImageView btnItemChapterRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnItemChapterRecord == null) {
        break missingId;
      }

      // Found as a descendant of rootView; the root itself is a LinearLayout, so this card is a
      // separate view.
      id = R.id.cvItemBookChapterRoot;
      CardView cvItemBookChapterRoot = ViewBindings.findChildViewById(rootView, id);
      if (cvItemBookChapterRoot == null) {
        break missingId;
      }

      id = R.id.ivItemTriggerExpand;
      AppCompatImageView ivItemTriggerExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivItemTriggerExpand == null) {
        break missingId;
      }

      id = R.id.llIsRead;
      LinearLayout llIsRead = ViewBindings.findChildViewById(rootView, id);
      if (llIsRead == null) {
        break missingId;
      }

      id = R.id.llIsReadOwner;
      LinearLayout llIsReadOwner = ViewBindings.findChildViewById(rootView, id);
      if (llIsReadOwner == null) {
        break missingId;
      }

      id = R.id.tvItemChapterReadBy;
      TextView tvItemChapterReadBy = ViewBindings.findChildViewById(rootView, id);
      if (tvItemChapterReadBy == null) {
        break missingId;
      }

      id = R.id.tvItemChapterReadDuration;
      TextView tvItemChapterReadDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvItemChapterReadDuration == null) {
        break missingId;
      }

      id = R.id.tvItemChapterStatus;
      TextView tvItemChapterStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvItemChapterStatus == null) {
        break missingId;
      }

      id = R.id.tvItemChapterTitle;
      TextView tvItemChapterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemChapterTitle == null) {
        break missingId;
      }

      id = R.id.vItemChapterLevel;
      View vItemChapterLevel = ViewBindings.findChildViewById(rootView, id);
      if (vItemChapterLevel == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root; any other root type throws ClassCastException after
      // all twelve lookups pass.
      return new ItemChapterBinding((LinearLayout) rootView, btnItemChapterEdit,
          btnItemChapterPlay, btnItemChapterRecord, cvItemBookChapterRoot,
          ivItemTriggerExpand, llIsRead, llIsReadOwner, tvItemChapterReadBy,
          tvItemChapterReadDuration, tvItemChapterStatus, tvItemChapterTitle,
          vItemChapterLevel);
    }
    // getResourceName turns the numeric ID into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
