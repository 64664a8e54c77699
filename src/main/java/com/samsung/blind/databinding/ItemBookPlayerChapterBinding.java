/*
 * Holds typed references to the views of the item_book_player_chapter layout: a LinearLayout root,
 * five ImageViews and one TextView. Both inflate overloads inflate that layout and pass its root
 * to bind, which looks each child up by ID and builds the instance through the private constructor
 * only after every lookup succeeds. The root appears twice, through getRoot and as
 * llItemBookPlayerRoot, both the same object.
 */
package com.samsung.blind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.samsung.blind.R;

public final class ItemBookPlayerChapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemChapterLevelFive;

  @NonNull
  public final ImageView ivItemChapterLevelFour;

  @NonNull
  public final ImageView ivItemChapterLevelOne;

  @NonNull
  public final ImageView ivItemChapterLevelThree;

  @NonNull
  public final ImageView ivItemChapterLevelTwo;

  @NonNull
  public final LinearLayout llItemBookPlayerRoot;

  @NonNull
  public final TextView tvItemBookPlayerChapter;

  /**
   * Only bind calls this; rootView and llItemBookPlayerRoot arrive as the same LinearLayout.
   */
  private ItemBookPlayerChapterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivItemChapterLevelFive, @NonNull ImageView ivItemChapterLevelFour,
      @NonNull ImageView ivItemChapterLevelOne, @NonNull ImageView ivItemChapterLevelThree,
      @NonNull ImageView ivItemChapterLevelTwo, @NonNull LinearLayout llItemBookPlayerRoot,
      @NonNull TextView tvItemBookPlayerChapter) {
    this.rootView = rootView;
    this.ivItemChapterLevelFive = ivItemChapterLevelFive;
    this.ivItemChapterLevelFour = ivItemChapterLevelFour;
    this.ivItemChapterLevelOne = ivItemChapterLevelOne;
    this.ivItemChapterLevelThree = ivItemChapterLevelThree;
    this.ivItemChapterLevelTwo = ivItemChapterLevelTwo;
    this.llItemBookPlayerRoot = llItemBookPlayerRoot;
    this.tvItemBookPlayerChapter = tvItemBookPlayerChapter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookPlayerChapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, leaving the root without parent layout params until
    // someone adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookPlayerChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here so that the call returns the inflated root for bind; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_book_player_chapter, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookPlayerChapterBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so a missing view can be reported by name.
    int id;
    // Lookups run in name order Five, Four, One, Three, Two, then the TextView; if both Four and
    // Two are missing, id still holds the Four ID when the block is left, so only that one is
    // named.
    missingId: {
      id = R.id.ivItemChapterLevelFive;
      ImageView ivItemChapterLevelFive = ViewBindings.findChildViewById(rootView, id);
      if (ivItemChapterLevelFive == null) {
        break missingId;
      }

      id = R.id.ivItemChapterLevelFour;
      ImageView ivItemChapterLevelFour = ViewBindings.findChildViewById(rootView, id);
      if (ivItemChapterLevelFour == null) {
        break missingId;
      }

      id = R.id.ivItemChapterLevelOne;
      ImageView ivItemChapterLevelOne = ViewBindings.findChildViewById(rootView, id);
      if (ivItemChapterLevelOne == null) {
        break missingId;
      }

      id = R.id.ivItemChapterLevelThree;
      ImageView ivItemChapterLevelThree = ViewBindings.findChildViewById(rootView, id);
      if (ivItemChapterLevelThree == null) {
        break missingId;
      }

      id = R.id.ivItemChapterLevelTwo;
      ImageView ivItemChapterLevelTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivItemChapterLevelTwo == null) {
        break missingId;
      }

      // This field is the root itself, taken by casting rootView instead of by a child lookup; a
      // root of another type throws ClassCastException here before the TextView is checked.
      LinearLayout llItemBookPlayerRoot = (LinearLayout) rootView;

      id = R.id.tvItemBookPlayerChapter;
      TextView tvItemBookPlayerChapter = ViewBindings.findChildViewById(rootView, id);
      if (tvItemBookPlayerChapter == null) {
        break missingId;
      }

      return new ItemBookPlayerChapterBinding((LinearLayout) rootView, ivItemChapterLevelFive,
          ivItemChapterLevelFour, ivItemChapterLevelOne, ivItemChapterLevelThree, ivItemChapterLevelTwo,
          llItemBookPlayerRoot, tvItemBookPlayerChapter);
    }
    // Reached only through a break, so id is always the ID of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
