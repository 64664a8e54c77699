/*
 * Binds one article list item: a CardView root holding five text views for name, source, type,
 * update date and a read-by line. inflate builds the card from the item layout, optionally adding
 * it to a parent. bind then finds the five texts by ID in order before building the binding. The
 * first missing text ends binding with a NullPointerException naming its ID.
 */
package com.samsung.blind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.samsung.blind.R;

public final class ItemArticleBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvItemArticleName;

  @NonNull
  public final TextView tvItemArticleReadby;

  @NonNull
  public final TextView tvItemArticleSource;

  @NonNull
  public final TextView tvItemArticleType;

  @NonNull
  public final TextView tvItemArticleUpdateDate;

  /**
   * Called only by bind once all five lookups succeed, so every field is set and non-null.
   */
  private ItemArticleBinding(@NonNull CardView rootView, @NonNull TextView tvItemArticleName,
      @NonNull TextView tvItemArticleReadby, @NonNull TextView tvItemArticleSource,
      @NonNull TextView tvItemArticleType, @NonNull TextView tvItemArticleUpdateDate) {
    this.rootView = rootView;
    this.tvItemArticleName = tvItemArticleName;
    this.tvItemArticleReadby = tvItemArticleReadby;
    this.tvItemArticleSource = tvItemArticleSource;
    this.tvItemArticleType = tvItemArticleType;
    this.tvItemArticleUpdateDate = tvItemArticleUpdateDate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params against, so the card root's
    // layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the returned view is always the card root, not the
    // parent. Attachment, if asked for, is done by addView below.
    View root = inflater.inflate(R.layout.item_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tvItemArticleName;
      TextView tvItemArticleName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemArticleName == null) {
        break missingId;
      }

      id = R.id.tvItemArticleReadby;
      TextView tvItemArticleReadby = ViewBindings.findChildViewById(rootView, id);
      if (tvItemArticleReadby == null) {
        break missingId;
      }

      id = R.id.tvItemArticleSource;
      TextView tvItemArticleSource = ViewBindings.findChildViewById(rootView, id);
      if (tvItemArticleSource == null) {
        break missingId;
      }

      id = R.id.tvItemArticleType;
      TextView tvItemArticleType = ViewBindings.findChildViewById(rootView, id);
      if (tvItemArticleType == null) {
        break missingId;
      }

      id = R.id.tvItemArticleUpdateDate;
      TextView tvItemArticleUpdateDate = ViewBindings.findChildViewById(rootView, id);
      if (tvItemArticleUpdateDate == null) {
        break missingId;
      }

      // The layout root must be a CardView or this cast throws.
      return new ItemArticleBinding((CardView) rootView, tvItemArticleName, tvItemArticleReadby,
          tvItemArticleSource, tvItemArticleType, tvItemArticleUpdateDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
