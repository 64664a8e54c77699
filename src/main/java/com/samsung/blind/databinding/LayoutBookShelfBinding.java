/*
 * Binds the layout_book_shelf layout, a CardView root with nine LinearLayout entries and eight
 * TextViews for read and record totals and times, to typed public fields. Both inflate overloads
 * create the view tree and send it to bind. bind finds the seventeen children by ID one after
 * another and stops at the first absent one. The private constructor stores those seventeen
 * references together with the root, so any instance that exists has all of them set. Nothing
 * beyond the references is stored.
 */
package com.samsung.blind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.samsung.blind.R;

public final class LayoutBookShelfBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, typed as CardView, so the whole shelf can be placed in
   * another layout as one view.
   */
  @NonNull
  private final CardView rootView;

  /**
   * The nine fields that start with btn are typed as LinearLayout, so bind requires each of those
   * IDs to be a LinearLayout (or a subclass) in the layout.
   */
  @NonNull
  public final LinearLayout btnProfileExampleRecordedArticles;

  @NonNull
  public final LinearLayout btnProfileExampleRecordedBooks;

  @NonNull
  public final LinearLayout btnProfileFavoriteList;

  @NonNull
  public final LinearLayout btnProfileMyArticle;

  @NonNull
  public final LinearLayout btnProfileMyBook;

  @NonNull
  public final LinearLayout btnProfileMyReadArticle;

  @NonNull
  public final LinearLayout btnProfileMyReadBook;

  @NonNull
  public final LinearLayout btnProfileMyRecordArticle;

  @NonNull
  public final LinearLayout btnProfileMyRecordBook;

  /**
   * The eight count and time TextViews come after the containers and are resolved in the same
   * order in bind.
   */
  @NonNull
  public final TextView tvProfileTotalReadArticle;

  @NonNull
  public final TextView tvProfileTotalReadBook;

  @NonNull
  public final TextView tvProfileTotalRecordArticle;

  @NonNull
  public final TextView tvProfileTotalRecordBook;

  @NonNull
  public final TextView tvProfileTotalTimeReadArticle;

  @NonNull
  public final TextView tvProfileTotalTimeReadBook;

  @NonNull
  public final TextView tvProfileTotalTimeRecordArticle;

  @NonNull
  public final TextView tvProfileTotalTimeRecordBook;

  /**
   * Called only from bind once all seventeen lookups succeed. Most parameters share the
   * LinearLayout or TextView type, so the compiler does not catch a mismatched argument order.
   */
  private LayoutBookShelfBinding(@NonNull CardView rootView,
      @NonNull LinearLayout btnProfileExampleRecordedArticles,
      @NonNull LinearLayout btnProfileExampleRecordedBooks,
      @NonNull LinearLayout btnProfileFavoriteList, @NonNull LinearLayout btnProfileMyArticle,
      @NonNull LinearLayout btnProfileMyBook, @NonNull LinearLayout btnProfileMyReadArticle,
      @NonNull LinearLayout btnProfileMyReadBook,
      @NonNull LinearLayout btnProfileMyRecordArticle, @NonNull LinearLayout btnProfileMyRecordBook,
      @NonNull TextView tvProfileTotalReadArticle, @NonNull TextView tvProfileTotalReadBook,
      @NonNull TextView tvProfileTotalRecordArticle, @NonNull TextView tvProfileTotalRecordBook,
      @NonNull TextView tvProfileTotalTimeReadArticle,
      @NonNull TextView tvProfileTotalTimeReadBook,
      @NonNull TextView tvProfileTotalTimeRecordArticle,
      @NonNull TextView tvProfileTotalTimeRecordBook) {
    this.rootView = rootView;
    this.btnProfileExampleRecordedArticles = btnProfileExampleRecordedArticles;
    this.btnProfileExampleRecordedBooks = btnProfileExampleRecordedBooks;
    this.btnProfileFavoriteList = btnProfileFavoriteList;
    this.btnProfileMyArticle = btnProfileMyArticle;
    this.btnProfileMyBook = btnProfileMyBook;
    this.btnProfileMyReadArticle = btnProfileMyReadArticle;
    this.btnProfileMyReadBook = btnProfileMyReadBook;
    this.btnProfileMyRecordArticle = btnProfileMyRecordArticle;
    this.btnProfileMyRecordBook = btnProfileMyRecordBook;
    this.tvProfileTotalReadArticle = tvProfileTotalReadArticle;
    this.tvProfileTotalReadBook = tvProfileTotalReadBook;
    this.tvProfileTotalRecordArticle = tvProfileTotalRecordArticle;
    this.tvProfileTotalRecordBook = tvProfileTotalRecordBook;
    this.tvProfileTotalTimeReadArticle = tvProfileTotalTimeReadArticle;
    this.tvProfileTotalTimeReadBook = tvProfileTotalTimeReadBook;
    this.tvProfileTotalTimeRecordArticle = tvProfileTotalTimeRecordArticle;
    this.tvProfileTotalTimeRecordBook = tvProfileTotalTimeRecordBook;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBookShelfBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, giving a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBookShelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the CardView itself, which bind needs; parent, if
    // non-null, only provides layout params.
    View root = inflater.inflate(R.layout.layout_book_shelf, parent, false);
    // attachToParent true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBookShelfBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before every lookup, so after a break it holds the first ID not found. For
    // example, if tvProfileTotalRecordBook is missing, the nine containers and two earlier
    // TextViews have already been found, id is R.id.tvProfileTotalRecordBook, and the last four
    // lookups are skipped.
    missingId: {
      id = R.id.btnProfileExampleRecordedArticles;
      // A view with this ID but of another class fails on the implicit cast at assignment with
      // ClassCastException rather than reaching the missing-ID path.
      LinearLayout btnProfileExampleRecordedArticles = ViewBindings.findChildViewById(rootView, id);
      if (btnProfileExampleRecordedArticles == null) {
        break missingId;
      }

      id = R.id.btnProfileExampleRecordedBooks;
      LinearLayout btnProfileExampleRecordedBooks = ViewBindings.findChildViewById(rootView, id);
      if (btnProfileExampleRecordedBooks == null) {
        break missingId;
      }

      id = R.id.btnProfileFavoriteList;
      LinearLayout btnProfileFavoriteList = ViewBindings.findChildViewById(rootView, id);
      if (btnProfileFavoriteList == null) {
        break missingId;
      }

      id = R.id.btnProfileMyArticle;
      LinearLayout btnProfileMyArticle = ViewBindings.findChildViewById(rootView, id);
      if (btnProfileMyArticle == null) {
        break missingId;
      }

      id = R.id.btnProfileMyBook;
      LinearLayout btnProfileMyBook = ViewBindings.findChildViewById(rootView, id);
      if (btnProfileMyBook == null) {
        break missingId;
      }

      id = R.id.btnProfileMyReadArticle;
      LinearLayout btnProfileMyReadArticle = ViewBindings.findChildViewById(rootView, id);
      if (btnProfileMyReadArticle == null) {
        break missingId;
      }

      id = R.id.btnProfileMyReadBook;
      LinearLayout btnProfileMyReadBook = ViewBindings.findChildViewById(rootView, id);
      if (btnProfileMyReadBook == null) {
        break missingId;
      }

      id = R.id.btnProfileMyRecordArticle;
      LinearLayout btnProfileMyRecordArticle = ViewBindings.findChildViewById(rootView, id);
      if (btnProfileMyRecordArticle == null) {
        break missingId;
      }

      // The last of the nine container lookups; after this the TextView lookups begin.
      id = R.id.btnProfileMyRecordBook;
      LinearLayout btnProfileMyRecordBook = ViewBindings.findChildViewById(rootView, id);
      if (btnProfileMyRecordBook == null) {
        break missingId;
      }

      // From here on each lookup resolves a TextView.
      id = R.id.tvProfileTotalReadArticle;
      TextView tvProfileTotalReadArticle = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileTotalReadArticle == null) {
        break missingId;
      }

      id = R.id.tvProfileTotalReadBook;
      TextView tvProfileTotalReadBook = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileTotalReadBook == null) {
        break missingId;
      }

      id = R.id.tvProfileTotalRecordArticle;
      TextView tvProfileTotalRecordArticle = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileTotalRecordArticle == null) {
        break missingId;
      }

      id = R.id.tvProfileTotalRecordBook;
      TextView tvProfileTotalRecordBook = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileTotalRecordBook == null) {
        break missingId;
      }

      id = R.id.tvProfileTotalTimeReadArticle;
      TextView tvProfileTotalTimeReadArticle = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileTotalTimeReadArticle == null) {
        break missingId;
      }

      id = R.id.tvProfileTotalTimeReadBook;
      TextView tvProfileTotalTimeReadBook = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileTotalTimeReadBook == null) {
        break missingId;
      }

      id = R.id.tvProfileTotalTimeRecordArticle;
      TextView tvProfileTotalTimeRecordArticle = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileTotalTimeRecordArticle == null) {
        break missingId;
      }

      // The final lookup; passing it means every field for the constructor is non-null.
      id = R.id.tvProfileTotalTimeRecordBook;
      TextView tvProfileTotalTimeRecordBook = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileTotalTimeRecordBook == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CardView. The argument order must match the
      // constructor exactly.
      return new LayoutBookShelfBinding((CardView) rootView, btnProfileExampleRecordedArticles,
          btnProfileExampleRecordedBooks, btnProfileFavoriteList, btnProfileMyArticle,
          btnProfileMyBook, btnProfileMyReadArticle, btnProfileMyReadBook, btnProfileMyRecordArticle,
          btnProfileMyRecordBook, tvProfileTotalReadArticle, tvProfileTotalReadBook,
          tvProfileTotalRecordArticle, tvProfileTotalRecordBook, tvProfileTotalTimeReadArticle,
          tvProfileTotalTimeReadBook, tvProfileTotalTimeRecordArticle,
          tvProfileTotalTimeRecordBook);
    }
    // Only reached after a break; the absent ID is turned into its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
