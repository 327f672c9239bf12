/*
 * Wraps the adapter_book layout, a LinearLayout root with one required TextView, bookNameId. Both
 * inflate overloads funnel into bind, which finds that view or throws an error naming its ID.
 */
package com.rendavel.freecomentriobblico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendavel.freecomentriobblico.R;

public final class AdapterBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bookNameId;

  private AdapterBookBinding(@NonNull LinearLayout rootView, @NonNull TextView bookNameId) {
    this.rootView = rootView;
    this.bookNameId = bookNameId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBookBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching: the row root comes back detached, without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout parameters during inflation; attaching happens below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBookBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out with id still holding R.id.bookNameId, which the code after this
    // block puts into the error message.
    missingId: {
      id = R.id.bookNameId;
      TextView bookNameId = ViewBindings.findChildViewById(rootView, id);
      if (bookNameId == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new AdapterBookBinding((LinearLayout) rootView, bookNameId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
