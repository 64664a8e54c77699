/*
 * Binds the activity_audio_player layout, whose root is a FrameLayout, to typed fields for the
 * player controls: three image buttons, two seek bars, four text views, a progress bar, a recycler
 * view and two linear layouts. Both inflate methods end in bind. bind looks up the thirteen child
 * ids in a fixed order, stops at the first one that is missing and throws an exception carrying
 * its resource name. Otherwise it passes every view to the private constructor. The field
 * references are final, so they are set once and never change.
 */
package com.samsung.blind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.samsung.blind.R;

public final class ActivityAudioPlayerBinding implements ViewBinding {
  /**
   * Unlike the two activity bindings alongside it, this root is a FrameLayout, and getRoot returns
   * that narrowed type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnPlayerDown;

  @NonNull
  public final ImageView btnPlayerPlay;

  @NonNull
  public final ImageView btnPlayerUp;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llPlayerSpeed;

  @NonNull
  public final ProgressBar pbAudioPlayer;

  @NonNull
  public final RecyclerView rvPlayerContentList;

  @NonNull
  public final SeekBar sbPlayerDuration;

  @NonNull
  public final SeekBar sbPlayerSpeed;

  @NonNull
  public final TextView tvPlayerCurrentDuration;

  @NonNull
  public final TextView tvPlayerSpeed;

  @NonNull
  public final TextView tvPlayerTitle;

  @NonNull
  public final TextView tvPlayerTotalDuration;

  /**
   * The constructor is private, so the only way to get an instance is through bind, after all
   * thirteen views have been found.
   */
  private ActivityAudioPlayerBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnPlayerDown, @NonNull ImageView btnPlayerPlay,
      @NonNull ImageView btnPlayerUp, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llPlayerSpeed, @NonNull ProgressBar pbAudioPlayer,
      @NonNull RecyclerView rvPlayerContentList, @NonNull SeekBar sbPlayerDuration,
      @NonNull SeekBar sbPlayerSpeed, @NonNull TextView tvPlayerCurrentDuration,
      @NonNull TextView tvPlayerSpeed, @NonNull TextView tvPlayerTitle,
      @NonNull TextView tvPlayerTotalDuration) {
    this.rootView = rootView;
    this.btnPlayerDown = btnPlayerDown;
    this.btnPlayerPlay = btnPlayerPlay;
    this.btnPlayerUp = btnPlayerUp;
    this.llContent = llContent;
    this.llPlayerSpeed = llPlayerSpeed;
    this.pbAudioPlayer = pbAudioPlayer;
    this.rvPlayerContentList = rvPlayerContentList;
    this.sbPlayerDuration = sbPlayerDuration;
    this.sbPlayerSpeed = sbPlayerSpeed;
    this.tvPlayerCurrentDuration = tvPlayerCurrentDuration;
    this.tvPlayerSpeed = tvPlayerSpeed;
    this.tvPlayerTitle = tvPlayerTitle;
    this.tvPlayerTotalDuration = tvPlayerTotalDuration;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not applied and the view is left
   * detached for the caller to place.
   */
  @NonNull
  public static ActivityAudioPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the root itself rather than the parent,
    // which is what bind expects.
    View root = inflater.inflate(R.layout.activity_audio_player, parent, false);
    // A true attachToParent needs a non-null parent; with null, addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any View may be passed in, but the final cast requires it to be a FrameLayout, or a
   * ClassCastException follows the lookups.
   */
  @NonNull
  public static ActivityAudioPlayerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // A missing view breaks out of this block, which skips the constructor and leaves id holding
    // the failed lookup.
    missingId: {
      id = R.id.btnPlayerDown;
      ImageView btnPlayerDown = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayerDown == null) {
        break missingId;
      }

      id = R.id.btnPlayerPlay;
      ImageView btnPlayerPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayerPlay == null) {
        break missingId;
      }

      id = R.id.btnPlayerUp;
      ImageView btnPlayerUp = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayerUp == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llPlayerSpeed;
      LinearLayout llPlayerSpeed = ViewBindings.findChildViewById(rootView, id);
      if (llPlayerSpeed == null) {
        break missingId;
      }

      id = R.id.pbAudioPlayer;
      ProgressBar pbAudioPlayer = ViewBindings.findChildViewById(rootView, id);
      if (pbAudioPlayer == null) {
        break missingId;
      }

      // The order decides which view is reported. If rvPlayerContentList and tvPlayerTitle were
      // both missing, the message would name rvPlayerContentList, because it is checked earlier.
      id = R.id.rvPlayerContentList;
      RecyclerView rvPlayerContentList = ViewBindings.findChildViewById(rootView, id);
      if (rvPlayerContentList == null) {
        break missingId;
      }

      id = R.id.sbPlayerDuration;
      SeekBar sbPlayerDuration = ViewBindings.findChildViewById(rootView, id);
      if (sbPlayerDuration == null) {
        break missingId;
      }

      id = R.id.sbPlayerSpeed;
      SeekBar sbPlayerSpeed = ViewBindings.findChildViewById(rootView, id);
      if (sbPlayerSpeed == null) {
        break missingId;
      }

      id = R.id.tvPlayerCurrentDuration;
      TextView tvPlayerCurrentDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerCurrentDuration == null) {
        break missingId;
      }

      id = R.id.tvPlayerSpeed;
      TextView tvPlayerSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerSpeed == null) {
        break missingId;
      }

      id = R.id.tvPlayerTitle;
      TextView tvPlayerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerTitle == null) {
        break missingId;
      }

      id = R.id.tvPlayerTotalDuration;
      TextView tvPlayerTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerTotalDuration == null) {
        break missingId;
      }

      // This point is reached only when all thirteen lookups returned non-null views, matching the
      // @NonNull fields.
      return new ActivityAudioPlayerBinding((FrameLayout) rootView, btnPlayerDown, btnPlayerPlay,
          btnPlayerUp, llContent, llPlayerSpeed, pbAudioPlayer, rvPlayerContentList,
          sbPlayerDuration, sbPlayerSpeed, tvPlayerCurrentDuration, tvPlayerSpeed, tvPlayerTitle,
          tvPlayerTotalDuration);
    }
    // getResourceName converts the failed numeric id into its package:type/entry form, so the
    // exception message names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
