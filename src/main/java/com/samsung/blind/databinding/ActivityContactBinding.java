/*
 * Binds the activity_contact layout, whose LinearLayout root holds six LinearLayout entries and a
 * toolbar. inflate creates the tree and passes it to bind, which resolves each child by ID in
 * declaration order and throws with the name of the first missing one. A successful binding holds
 * every view as a non-null final field.
 */
package com.samsung.blind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.samsung.blind.R;

public final class ActivityContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The six entries are typed LinearLayout, not Button, so callers get only the View and
   * LinearLayout API on them.
   */
  @NonNull
  public final LinearLayout btnContactAdmin;

  @NonNull
  public final LinearLayout btnDelete;

  @NonNull
  public final LinearLayout btnFindUsOnFacebook;

  @NonNull
  public final LinearLayout btnMapContact;

  @NonNull
  public final LinearLayout btnReport;

  @NonNull
  public final LinearLayout btnWebsite;

  @NonNull
  public final Toolbar toolbar;

  private ActivityContactBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnContactAdmin, @NonNull LinearLayout btnDelete,
      @NonNull LinearLayout btnFindUsOnFacebook, @NonNull LinearLayout btnMapContact,
      @NonNull LinearLayout btnReport, @NonNull LinearLayout btnWebsite,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnContactAdmin = btnContactAdmin;
    this.btnDelete = btnDelete;
    this.btnFindUsOnFacebook = btnFindUsOnFacebook;
    this.btnMapContact = btnMapContact;
    this.btnReport = btnReport;
    this.btnWebsite = btnWebsite;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params here; attaching happens in the next
    // step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes the ID before searching, so after a break out of this block the ID local
    // still identifies the missing view for the message below.
    missingId: {
      id = R.id.btnContactAdmin;
      LinearLayout btnContactAdmin = ViewBindings.findChildViewById(rootView, id);
      if (btnContactAdmin == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      LinearLayout btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnFindUsOnFacebook;
      LinearLayout btnFindUsOnFacebook = ViewBindings.findChildViewById(rootView, id);
      if (btnFindUsOnFacebook == null) {
        break missingId;
      }

      id = R.id.btnMapContact;
      LinearLayout btnMapContact = ViewBindings.findChildViewById(rootView, id);
      if (btnMapContact == null) {
        break missingId;
      }

      id = R.id.btnReport;
      LinearLayout btnReport = ViewBindings.findChildViewById(rootView, id);
      if (btnReport == null) {
        break missingId;
      }

      id = R.id.btnWebsite;
      LinearLayout btnWebsite = ViewBindings.findChildViewById(rootView, id);
      if (btnWebsite == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout; any other root type
      // gives a ClassCastException.
      return new ActivityContactBinding((LinearLayout) rootView, btnContactAdmin, btnDelete,
          btnFindUsOnFacebook, btnMapContact, btnReport, btnWebsite, toolbar);
    }
    // Example: with btnContactAdmin and btnDelete present but btnFindUsOnFacebook absent, the
    // block exits at the third check and the exception names that third ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
