/*
 * Holds a typed reference to the single ProgressBar in the item_progress_bar layout, under a
 * LinearLayout root; inflate creates that layout and bind checks for the ProgressBar by ID before
 * building the instance.
 */
package com.samsung.blind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.samsung.blind.R;

public final class ItemProgressBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar pbItemLoadMore;

  /**
   * Only bind calls this, once pbItemLoadMore has been found.
   */
  private ItemProgressBarBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar pbItemLoadMore) {
    this.rootView = rootView;
    this.pbItemLoadMore = pbItemLoadMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.item_progress_bar, parent, false);
    if (attachToParent) {
      // Fails if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProgressBarBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.pbItemLoadMore;
      ProgressBar pbItemLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (pbItemLoadMore == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; otherwise ClassCastException.
      return new ItemProgressBarBinding((LinearLayout) rootView, pbItemLoadMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With one lookup, id here is always R.id.pbItemLoadMore.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
