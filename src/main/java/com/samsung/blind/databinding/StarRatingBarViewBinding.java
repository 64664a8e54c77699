/*
 * Binds a five-star rating row: a LinearLayout root holding five ImageViews, one per star, exposed
 * as public fields. Both inflate overloads load the layout and delegate to bind, which resolves
 * every star by id before building the holder, so a binding is never built with a star missing.
 * Fields, lookups and constructor parameters all follow alphabetical name order (Five, Four, One,
 * Three, Two), not star order.
 */
package com.samsung.blind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.samsung.blind.R;

public final class StarRatingBarViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStarRatingFive;

  @NonNull
  public final ImageView ivStarRatingFour;

  @NonNull
  public final ImageView ivStarRatingOne;

  @NonNull
  public final ImageView ivStarRatingThree;

  @NonNull
  public final ImageView ivStarRatingTwo;

  private StarRatingBarViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivStarRatingFive, @NonNull ImageView ivStarRatingFour,
      @NonNull ImageView ivStarRatingOne, @NonNull ImageView ivStarRatingThree,
      @NonNull ImageView ivStarRatingTwo) {
    this.rootView = rootView;
    this.ivStarRatingFive = ivStarRatingFive;
    this.ivStarRatingFour = ivStarRatingFour;
    this.ivStarRatingOne = ivStarRatingOne;
    this.ivStarRatingThree = ivStarRatingThree;
    this.ivStarRatingTwo = ivStarRatingTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StarRatingBarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StarRatingBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root the parent's layout params. The
    // explicit addView then attaches it only on request.
    View root = inflater.inflate(R.layout.star_rating_bar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StarRatingBarViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first missing star, and id still holds that star's id. If both Four and
    // Two are absent, only Four is reported, because it is checked earlier.
    missingId: {
      id = R.id.ivStarRatingFive;
      ImageView ivStarRatingFive = ViewBindings.findChildViewById(rootView, id);
      if (ivStarRatingFive == null) {
        break missingId;
      }

      id = R.id.ivStarRatingFour;
      ImageView ivStarRatingFour = ViewBindings.findChildViewById(rootView, id);
      if (ivStarRatingFour == null) {
        break missingId;
      }

      id = R.id.ivStarRatingOne;
      ImageView ivStarRatingOne = ViewBindings.findChildViewById(rootView, id);
      if (ivStarRatingOne == null) {
        break missingId;
      }

      id = R.id.ivStarRatingThree;
      ImageView ivStarRatingThree = ViewBindings.findChildViewById(rootView, id);
      if (ivStarRatingThree == null) {
        break missingId;
      }

      id = R.id.ivStarRatingTwo;
      ImageView ivStarRatingTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivStarRatingTwo == null) {
        break missingId;
      }

      // Every argument is an ImageView, so their order must match the constructor's Five, Four,
      // One, Three, Two order. A swap would compile but put the wrong star in a field.
      return new StarRatingBarViewBinding((LinearLayout) rootView, ivStarRatingFive,
          ivStarRatingFour, ivStarRatingOne, ivStarRatingThree, ivStarRatingTwo);
    }
    // getResourceName converts the id left in id into its readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
