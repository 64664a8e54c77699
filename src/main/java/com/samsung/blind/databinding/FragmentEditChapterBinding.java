/*
 * Binds the chapter editing layout, whose FrameLayout root holds a RecyclerView for the chapter
 * list and an add-chapter button named for the empty state. inflate creates
 * R.layout.fragment_edit_chapter and bind finds the button, then the list, returning an instance
 * only when both exist.
 */
package com.samsung.blind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.samsung.blind.R;

public final class FragmentEditChapterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up first in bind, so if both it and the list are missing, the error names this button.
   */
  @NonNull
  public final AppCompatButton btnEmptyAddChapter;

  @NonNull
  public final RecyclerView rvEditChapterList;

  private FragmentEditChapterBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnEmptyAddChapter, @NonNull RecyclerView rvEditChapterList) {
    this.rootView = rootView;
    this.btnEmptyAddChapter = btnEmptyAddChapter;
    this.rvEditChapterList = rvEditChapterList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attaching forced off; the attachToParent flag is honoured by the addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_edit_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditChapterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      id = R.id.btnEmptyAddChapter;
      AppCompatButton btnEmptyAddChapter = ViewBindings.findChildViewById(rootView, id);
      if (btnEmptyAddChapter == null) {
        break missingId;
      }

      id = R.id.rvEditChapterList;
      RecyclerView rvEditChapterList = ViewBindings.findChildViewById(rootView, id);
      if (rvEditChapterList == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type fails here
      // with ClassCastException even though both lookups passed.
      return new FragmentEditChapterBinding((FrameLayout) rootView, btnEmptyAddChapter,
          rvEditChapterList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
