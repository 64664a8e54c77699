/*
 * Binds the views of the activity_audio_recorder layout to typed final fields, so callers can
 * reach each one without doing their own id lookup. Either inflate overload builds the view tree
 * and hands its root to bind. bind finds each required child by id in a fixed order, stops at the
 * first one that is absent and throws, and otherwise passes every view to the private constructor.
 * The result holds the CoordinatorLayout root, returned by getRoot, plus 36 child references that
 * are final and so never change after construction.
 */
package com.samsung.blind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.samsung.blind.R;
import com.samsung.common.customview.AppRangeSeekbar;

/**
 * The constructor is private, so instances come only from bind; both inflate overloads also end in
 * bind.
 */
public final class ActivityAudioRecorderBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot; bind casts it to
   * CoordinatorLayout, so a tree with any other root class fails with ClassCastException before
   * this field is ever set.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Like every public field below, this is set once in the constructor from the view bind found
   * under the R.id of the same name. The declared class is what the layout must provide there,
   * because a view of an unrelated class makes the assignment of the generic lookup result throw
   * ClassCastException.
   */
  @NonNull
  public final AppCompatButton btnConfirmCut;

  @NonNull
  public final AppCompatImageView btnImportAudio;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final AppCompatButton btnRecorderMode;

  @NonNull
  public final AppCompatImageView btnRecorderRecord;

  @NonNull
  public final AppCompatImageView btnRecorderRecordSmall;

  @NonNull
  public final AppCompatButton btnRecorderRedo;

  @NonNull
  public final AppCompatImageView btnRecorderStop;

  @NonNull
  public final AppCompatButton btnRecorderUndo;

  @NonNull
  public final AppCompatImageView btnRemoveAudio;

  @NonNull
  public final AppCompatImageView btnSaveAudio;

  @NonNull
  public final AppCompatButton btnUploadAudio;

  @NonNull
  public final FrameLayout flRootWaveContainer;

  @NonNull
  public final AppCompatImageView ivWavePreview;

  @NonNull
  public final LinearLayout llAudioImporterContainer;

  @NonNull
  public final LinearLayout llCutContainer;

  @NonNull
  public final LinearLayout llRecordToolbox;

  @NonNull
  public final LinearLayout llUndoContainer;

  /**
   * Found by id beneath rootView, so it is a separate view from the CoordinatorLayout that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout rootRecorder;

  /**
   * The layout element carrying this id must be an AppRangeSeekbar or a subclass of it, or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final AppRangeSeekbar sbCutter;

  @NonNull
  public final SeekBar sbPlayer;

  @NonNull
  public final HorizontalScrollView svRootWave;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvRangeDescription;

  @NonNull
  public final TextView tvRecorderCurrentDuration;

  @NonNull
  public final TextView tvRecorderCutEndDuration;

  @NonNull
  public final TextView tvRecorderCutStartDuration;

  @NonNull
  public final TextView tvRecorderSmallDescription;

  @NonNull
  public final TextView tvRecorderStartDescription;

  @NonNull
  public final TextView tvRecorderStopDescription;

  @NonNull
  public final TextView tvRecorderTime;

  @NonNull
  public final FrameLayout vCuttingArea;

  /**
   * Declared as plain View, the only field here whose lookup accepts an element of any view class
   * for its id.
   */
  @NonNull
  public final View vIndicatorCurrentPosition;

  @NonNull
  public final FrameLayout vOverwriteArea;

  @NonNull
  public final FrameLayout waveParentView;

  /**
   * Stores each argument without checks, relying on bind to have rejected nulls. Parameters are
   * matched by position with the new call at the end of bind, which passes 37 references; since
   * many share a type, such as the TextViews, reordering one side but not the other would still
   * compile and silently swap views.
   */
  private ActivityAudioRecorderBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton btnConfirmCut, @NonNull AppCompatImageView btnImportAudio,
      @NonNull ImageView btnPlay, @NonNull AppCompatButton btnRecorderMode,
      @NonNull AppCompatImageView btnRecorderRecord,
      @NonNull AppCompatImageView btnRecorderRecordSmall, @NonNull AppCompatButton btnRecorderRedo,
      @NonNull AppCompatImageView btnRecorderStop, @NonNull AppCompatButton btnRecorderUndo,
      @NonNull AppCompatImageView btnRemoveAudio, @NonNull AppCompatImageView btnSaveAudio,
      @NonNull AppCompatButton btnUploadAudio, @NonNull FrameLayout flRootWaveContainer,
      @NonNull AppCompatImageView ivWavePreview, @NonNull LinearLayout llAudioImporterContainer,
      @NonNull LinearLayout llCutContainer, @NonNull LinearLayout llRecordToolbox,
      @NonNull LinearLayout llUndoContainer, @NonNull LinearLayout rootRecorder,
      @NonNull AppRangeSeekbar sbCutter, @NonNull SeekBar sbPlayer,
      @NonNull HorizontalScrollView svRootWave, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle, @NonNull TextView tvRangeDescription,
      @NonNull TextView tvRecorderCurrentDuration, @NonNull TextView tvRecorderCutEndDuration,
      @NonNull TextView tvRecorderCutStartDuration, @NonNull TextView tvRecorderSmallDescription,
      @NonNull TextView tvRecorderStartDescription, @NonNull TextView tvRecorderStopDescription,
      @NonNull TextView tvRecorderTime, @NonNull FrameLayout vCuttingArea,
      @NonNull View vIndicatorCurrentPosition, @NonNull FrameLayout vOverwriteArea,
      @NonNull FrameLayout waveParentView) {
    this.rootView = rootView;
    this.btnConfirmCut = btnConfirmCut;
    this.btnImportAudio = btnImportAudio;
    this.btnPlay = btnPlay;
    this.btnRecorderMode = btnRecorderMode;
    this.btnRecorderRecord = btnRecorderRecord;
    this.btnRecorderRecordSmall = btnRecorderRecordSmall;
    this.btnRecorderRedo = btnRecorderRedo;
    this.btnRecorderStop = btnRecorderStop;
    this.btnRecorderUndo = btnRecorderUndo;
    this.btnRemoveAudio = btnRemoveAudio;
    this.btnSaveAudio = btnSaveAudio;
    this.btnUploadAudio = btnUploadAudio;
    this.flRootWaveContainer = flRootWaveContainer;
    this.ivWavePreview = ivWavePreview;
    this.llAudioImporterContainer = llAudioImporterContainer;
    this.llCutContainer = llCutContainer;
    this.llRecordToolbox = llRecordToolbox;
    this.llUndoContainer = llUndoContainer;
    this.rootRecorder = rootRecorder;
    this.sbCutter = sbCutter;
    this.sbPlayer = sbPlayer;
    this.svRootWave = svRootWave;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvRangeDescription = tvRangeDescription;
    this.tvRecorderCurrentDuration = tvRecorderCurrentDuration;
    this.tvRecorderCutEndDuration = tvRecorderCutEndDuration;
    this.tvRecorderCutStartDuration = tvRecorderCutStartDuration;
    this.tvRecorderSmallDescription = tvRecorderSmallDescription;
    this.tvRecorderStartDescription = tvRecorderStartDescription;
    this.tvRecorderStopDescription = tvRecorderStopDescription;
    this.tvRecorderTime = tvRecorderTime;
    this.vCuttingArea = vCuttingArea;
    this.vIndicatorCurrentPosition = vIndicatorCurrentPosition;
    this.vOverwriteArea = vOverwriteArea;
    this.waveParentView = waveParentView;
  }

  /**
   * Declared to return CoordinatorLayout rather than View, a covariant override of the ViewBinding
   * method, so callers get the root's own class without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with no parent and no attaching, so the root gets no
   * layout params from a parent and the caller must place it, for instance with
   * setContentView(getRoot()).
   */
  @NonNull
  public static ActivityAudioRecorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioRecorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always left false here and done by addView below, so the value returned is the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.activity_audio_recorder, parent, false);
    // attachToParent true requires a non-null parent; with parent null, the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so when a child id is missing the exception comes only after
    // the root has already been added to parent.
    return bind(root);
  }

  /**
   * Does no inflating itself; it accepts any already-inflated tree whose root is a
   * CoordinatorLayout with all 36 ids below it.
   */
  @NonNull
  public static ActivityAudioRecorderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are absent the message names the
      // earliest. For example, if both btnPlay and sbPlayer are missing, btnPlay is the third
      // lookup and breaks out, and sbPlayer is never looked up.
      id = R.id.btnConfirmCut;
      // findChildViewById searches below rootView and returns null when no descendant has the id.
      // A descendant of the wrong class throws ClassCastException at this assignment instead of
      // breaking out.
      AppCompatButton btnConfirmCut = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmCut == null) {
        break missingId;
      }

      id = R.id.btnImportAudio;
      AppCompatImageView btnImportAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnImportAudio == null) {
        break missingId;
      }

      id = R.id.btnPlay;
      ImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btnRecorderMode;
      AppCompatButton btnRecorderMode = ViewBindings.findChildViewById(rootView, id);
      if (btnRecorderMode == null) {
        break missingId;
      }

      id = R.id.btnRecorderRecord;
      AppCompatImageView btnRecorderRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnRecorderRecord == null) {
        break missingId;
      }

      id = R.id.btnRecorderRecordSmall;
      AppCompatImageView btnRecorderRecordSmall = ViewBindings.findChildViewById(rootView, id);
      if (btnRecorderRecordSmall == null) {
        break missingId;
      }

      id = R.id.btnRecorderRedo;
      AppCompatButton btnRecorderRedo = ViewBindings.findChildViewById(rootView, id);
      if (btnRecorderRedo == null) {
        break missingId;
      }

      id = R.id.btnRecorderStop;
      AppCompatImageView btnRecorderStop = ViewBindings.findChildViewById(rootView, id);
      if (btnRecorderStop == null) {
        break missingId;
      }

      id = R.id.btnRecorderUndo;
      AppCompatButton btnRecorderUndo = ViewBindings.findChildViewById(rootView, id);
      if (btnRecorderUndo == null) {
        break missingId;
      }

      id = R.id.btnRemoveAudio;
      AppCompatImageView btnRemoveAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveAudio == null) {
        break missingId;
      }

      id = R.id.btnSaveAudio;
      AppCompatImageView btnSaveAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveAudio == null) {
        break missingId;
      }

      id = R.id.btnUploadAudio;
      AppCompatButton btnUploadAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadAudio == null) {
        break missingId;
      }

      id = R.id.flRootWaveContainer;
      FrameLayout flRootWaveContainer = ViewBindings.findChildViewById(rootView, id);
      if (flRootWaveContainer == null) {
        break missingId;
      }

      id = R.id.ivWavePreview;
      AppCompatImageView ivWavePreview = ViewBindings.findChildViewById(rootView, id);
      if (ivWavePreview == null) {
        break missingId;
      }

      id = R.id.llAudioImporterContainer;
      LinearLayout llAudioImporterContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAudioImporterContainer == null) {
        break missingId;
      }

      id = R.id.llCutContainer;
      LinearLayout llCutContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCutContainer == null) {
        break missingId;
      }

      id = R.id.llRecordToolbox;
      LinearLayout llRecordToolbox = ViewBindings.findChildViewById(rootView, id);
      if (llRecordToolbox == null) {
        break missingId;
      }

      id = R.id.llUndoContainer;
      LinearLayout llUndoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llUndoContainer == null) {
        break missingId;
      }

      id = R.id.rootRecorder;
      LinearLayout rootRecorder = ViewBindings.findChildViewById(rootView, id);
      if (rootRecorder == null) {
        break missingId;
      }

      id = R.id.sbCutter;
      AppRangeSeekbar sbCutter = ViewBindings.findChildViewById(rootView, id);
      if (sbCutter == null) {
        break missingId;
      }

      id = R.id.sbPlayer;
      SeekBar sbPlayer = ViewBindings.findChildViewById(rootView, id);
      if (sbPlayer == null) {
        break missingId;
      }

      id = R.id.svRootWave;
      HorizontalScrollView svRootWave = ViewBindings.findChildViewById(rootView, id);
      if (svRootWave == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvRangeDescription;
      TextView tvRangeDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvRangeDescription == null) {
        break missingId;
      }

      id = R.id.tvRecorderCurrentDuration;
      TextView tvRecorderCurrentDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvRecorderCurrentDuration == null) {
        break missingId;
      }

      id = R.id.tvRecorderCutEndDuration;
      TextView tvRecorderCutEndDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvRecorderCutEndDuration == null) {
        break missingId;
      }

      id = R.id.tvRecorderCutStartDuration;
      TextView tvRecorderCutStartDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvRecorderCutStartDuration == null) {
        break missingId;
      }

      id = R.id.tvRecorderSmallDescription;
      TextView tvRecorderSmallDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvRecorderSmallDescription == null) {
        break missingId;
      }

      id = R.id.tvRecorderStartDescription;
      TextView tvRecorderStartDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvRecorderStartDescription == null) {
        break missingId;
      }

      id = R.id.tvRecorderStopDescription;
      TextView tvRecorderStopDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvRecorderStopDescription == null) {
        break missingId;
      }

      id = R.id.tvRecorderTime;
      TextView tvRecorderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecorderTime == null) {
        break missingId;
      }

      id = R.id.vCuttingArea;
      FrameLayout vCuttingArea = ViewBindings.findChildViewById(rootView, id);
      if (vCuttingArea == null) {
        break missingId;
      }

      id = R.id.vIndicatorCurrentPosition;
      View vIndicatorCurrentPosition = ViewBindings.findChildViewById(rootView, id);
      if (vIndicatorCurrentPosition == null) {
        break missingId;
      }

      id = R.id.vOverwriteArea;
      FrameLayout vOverwriteArea = ViewBindings.findChildViewById(rootView, id);
      if (vOverwriteArea == null) {
        break missingId;
      }

      id = R.id.waveParentView;
      FrameLayout waveParentView = ViewBindings.findChildViewById(rootView, id);
      if (waveParentView == null) {
        break missingId;
      }

      // Reached only when all 36 lookups succeeded. The cast still throws ClassCastException if
      // the root is not a CoordinatorLayout, even though every child was found.
      return new ActivityAudioRecorderBinding((CoordinatorLayout) rootView, btnConfirmCut,
          btnImportAudio, btnPlay, btnRecorderMode, btnRecorderRecord, btnRecorderRecordSmall,
          btnRecorderRedo, btnRecorderStop, btnRecorderUndo, btnRemoveAudio, btnSaveAudio,
          btnUploadAudio, flRootWaveContainer, ivWavePreview, llAudioImporterContainer,
          llCutContainer, llRecordToolbox, llUndoContainer, rootRecorder, sbCutter, sbPlayer,
          svRootWave, toolbar, toolbarTitle, tvRangeDescription, tvRecorderCurrentDuration,
          tvRecorderCutEndDuration, tvRecorderCutStartDuration, tvRecorderSmallDescription,
          tvRecorderStartDescription, tvRecorderStopDescription, tvRecorderTime, vCuttingArea,
          vIndicatorCurrentPosition, vOverwriteArea, waveParentView);
    }
    // Reached only through a break. getResourceName turns the numeric id that failed into a name
    // of the form package:id/entry, which in the case traced above ends in id/btnPlay.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying that resource name, so a partly
    // bound object is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
