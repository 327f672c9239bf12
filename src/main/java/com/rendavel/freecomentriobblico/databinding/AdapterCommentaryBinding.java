/*
 * Binds the adapter_commentary layout, a ConstraintLayout root holding two text views,
 * commentaryText and data, plus the divider11 view. Either inflate overload hands its root to
 * bind, which looks up the three children in that order and builds the binding only when all are
 * present. Otherwise it throws an exception that names the first missing ID.
 */
package com.rendavel.freecomentriobblico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendavel.freecomentriobblico.R;

public final class AdapterCommentaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView commentaryText;

  @NonNull
  public final TextView data;

  @NonNull
  public final View divider11;

  private AdapterCommentaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView commentaryText, @NonNull TextView data, @NonNull View divider11) {
    this.rootView = rootView;
    this.commentaryText = commentaryText;
    this.data = data;
    this.divider11 = divider11;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCommentaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the root detached, with no parent to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCommentaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; a given parent shapes layout parameters, and
    // addView runs only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_commentary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCommentaryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups stop at the first null: if data is missing, commentaryText is found, id is set to
    // R.id.data, and the break sends that ID to the error below without checking divider11.
    missingId: {
      id = R.id.commentaryText;
      TextView commentaryText = ViewBindings.findChildViewById(rootView, id);
      if (commentaryText == null) {
        break missingId;
      }

      id = R.id.data;
      TextView data = ViewBindings.findChildViewById(rootView, id);
      if (data == null) {
        break missingId;
      }

      id = R.id.divider11;
      View divider11 = ViewBindings.findChildViewById(rootView, id);
      if (divider11 == null) {
        break missingId;
      }

      // Throws ClassCastException when the layout root is not a ConstraintLayout.
      return new AdapterCommentaryBinding((ConstraintLayout) rootView, commentaryText, data,
          divider11);
    }
    // getResourceName gives the package:type/name form of the ID left in id by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
