/*
 * Binds the fragment_book layout, a RelativeLayout root holding a floating action button, a text
 * input used for filtering, and a RecyclerView. The inflate overloads produce the view tree and
 * pass it to bind, which resolves fabBook, inputTextFilterBooks and recyclerViewBook in that
 * order. It returns a binding only when all three are found, and otherwise throws an error naming
 * the first missing ID. Because each field is final and non-null, code using this binding can
 * reach the list and the filter field without null checks.
 */
package com.rendavel.freecomentriobblico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.rendavel.freecomentriobblico.R;

public final class FragmentBookBinding implements ViewBinding {
  /**
   * Private and returned through getRoot, which narrows the ViewBinding result to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton fabBook;

  @NonNull
  public final TextInputEditText inputTextFilterBooks;

  @NonNull
  public final RecyclerView recyclerViewBook;

  private FragmentBookBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton fabBook, @NonNull TextInputEditText inputTextFilterBooks,
      @NonNull RecyclerView recyclerViewBook) {
    this.rootView = rootView;
    this.fabBook = fabBook;
    this.inputTextFilterBooks = inputTextFilterBooks;
    this.recyclerViewBook = recyclerViewBook;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching, so the fragment root comes back detached without container
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; the view is added to it below just when
    // attachToParent is true, and a null parent then throws at addView.
    View root = inflater.inflate(R.layout.fragment_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks stop at the first null: if inputTextFilterBooks is absent, fabBook passes, id is set
    // to R.id.inputTextFilterBooks, and recyclerViewBook is never looked up before the error.
    missingId: {
      id = R.id.fabBook;
      FloatingActionButton fabBook = ViewBindings.findChildViewById(rootView, id);
      if (fabBook == null) {
        break missingId;
      }

      id = R.id.inputTextFilterBooks;
      TextInputEditText inputTextFilterBooks = ViewBindings.findChildViewById(rootView, id);
      if (inputTextFilterBooks == null) {
        break missingId;
      }

      id = R.id.recyclerViewBook;
      RecyclerView recyclerViewBook = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBook == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new FragmentBookBinding((RelativeLayout) rootView, fabBook, inputTextFilterBooks,
          recyclerViewBook);
    }
    // Reached only by break; getResourceName gives the package:type/name form of the ID still held
    // in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
