/*
 * Holds typed references to the views of the welcome screen layout: a LinearLayout root with an
 * image, a replay frame, a video PlayerView and three buttons. Callers get an instance through
 * inflate, which inflates R.layout.activity_welcome_screen, optionally adds it to a parent and
 * hands the root to bind. bind can also wrap a view hierarchy inflated elsewhere. bind resolves
 * every required child by ID and either returns a fully populated instance or throws, so no field
 * of a returned object is null.
 */
package com.samsung.blind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.samsung.blind.R;

public final class ActivityWelcomeScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FrameLayout replayView;

  @NonNull
  public final AppCompatButton skipButton;

  /**
   * ExoPlayer's PlayerView found under the root; this class only locates it and does not attach a
   * player to it.
   */
  @NonNull
  public final PlayerView videoPlayer;

  @NonNull
  public final AppCompatButton welcomeButton1;

  @NonNull
  public final AppCompatButton welcomeButton2;

  private ActivityWelcomeScreenBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView, @NonNull FrameLayout replayView,
      @NonNull AppCompatButton skipButton, @NonNull PlayerView videoPlayer,
      @NonNull AppCompatButton welcomeButton1, @NonNull AppCompatButton welcomeButton2) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.replayView = replayView;
    this.skipButton = skipButton;
    this.videoPlayer = videoPlayer;
    this.welcomeButton1 = welcomeButton1;
    this.welcomeButton2 = welcomeButton2;
  }

  /**
   * Returns the same LinearLayout that bind cast and stored, the view callers place on screen.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is passed so the inflater can build the root's layout params from it,
    // but the inflater never attaches, so the addView below is the only attach step.
    // attachToParent true with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_welcome_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeScreenBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    // Lookups run in field order, so when several views are missing, only the first one's ID is
    // reported.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.replayView;
      FrameLayout replayView = ViewBindings.findChildViewById(rootView, id);
      if (replayView == null) {
        break missingId;
      }

      id = R.id.skipButton;
      AppCompatButton skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.videoPlayer;
      PlayerView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.welcomeButton1;
      AppCompatButton welcomeButton1 = ViewBindings.findChildViewById(rootView, id);
      if (welcomeButton1 == null) {
        break missingId;
      }

      id = R.id.welcomeButton2;
      AppCompatButton welcomeButton2 = ViewBindings.findChildViewById(rootView, id);
      if (welcomeButton2 == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast requires the layout's root to be a
      // LinearLayout and otherwise fails with ClassCastException.
      return new ActivityWelcomeScreenBinding((LinearLayout) rootView, imageView, replayView,
          skipButton, videoPlayer, welcomeButton1, welcomeButton2);
    }
    // getResourceName turns the numeric ID into its resource name for the message, in the form
    // package:id/videoPlayer for a missing video player.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
