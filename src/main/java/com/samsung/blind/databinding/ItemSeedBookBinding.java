/*
 * Turns the item_seed_book layout into an object holding typed references to its CardView root and
 * four TextViews, so callers can set the ISBN, author, publisher and title text without repeated
 * lookups. Either inflate overload builds the view tree and passes it to bind. bind looks up each
 * child by ID in a fixed order and then calls the private constructor, which only stores the
 * references.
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

public final class ItemSeedBookBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it typed as CardView so callers can
   * add the whole row to a container.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvItemSeedBooISBN;

  @NonNull
  public final TextView tvItemSeedBookAuthor;

  @NonNull
  public final TextView tvItemSeedBookPublisher;

  @NonNull
  public final TextView tvItemSeedBookTitle;

  private ItemSeedBookBinding(@NonNull CardView rootView, @NonNull TextView tvItemSeedBooISBN,
      @NonNull TextView tvItemSeedBookAuthor, @NonNull TextView tvItemSeedBookPublisher,
      @NonNull TextView tvItemSeedBookTitle) {
    this.rootView = rootView;
    this.tvItemSeedBooISBN = tvItemSeedBooISBN;
    this.tvItemSeedBookAuthor = tvItemSeedBookAuthor;
    this.tvItemSeedBookPublisher = tvItemSeedBookPublisher;
    this.tvItemSeedBookTitle = tvItemSeedBookTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeedBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeedBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout's own root rather than parent, so bind
    // always gets the CardView; parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_seed_book, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeedBookBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out with id still set to the absent ID. For example, if the author
    // view is missing, id is R.id.tvItemSeedBookAuthor and the publisher and title lookups never
    // run.
    missingId: {
      id = R.id.tvItemSeedBooISBN;
      TextView tvItemSeedBooISBN = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSeedBooISBN == null) {
        break missingId;
      }

      id = R.id.tvItemSeedBookAuthor;
      TextView tvItemSeedBookAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSeedBookAuthor == null) {
        break missingId;
      }

      id = R.id.tvItemSeedBookPublisher;
      TextView tvItemSeedBookPublisher = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSeedBookPublisher == null) {
        break missingId;
      }

      id = R.id.tvItemSeedBookTitle;
      TextView tvItemSeedBookTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSeedBookTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a CardView.
      return new ItemSeedBookBinding((CardView) rootView, tvItemSeedBooISBN, tvItemSeedBookAuthor,
          tvItemSeedBookPublisher, tvItemSeedBookTitle);
    }
    // Turns the numeric ID into its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
