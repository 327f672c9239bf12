/*
 * Binds the adapter_search layout, a ConstraintLayout root with a divider7 view and two text
 * views, searchReference and searchText. The inflate overloads create the view tree and pass it to
 * bind, which resolves the three children in that order. A binding is returned only when all are
 * found; otherwise bind throws an error naming the first ID it failed to find.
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

public final class AdapterSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider7;

  @NonNull
  public final TextView searchReference;

  @NonNull
  public final TextView searchText;

  private AdapterSearchBinding(@NonNull ConstraintLayout rootView, @NonNull View divider7,
      @NonNull TextView searchReference, @NonNull TextView searchText) {
    this.rootView = rootView;
    this.divider7 = divider7;
    this.searchReference = searchReference;
    this.searchText = searchText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout parameters during inflation; it receives the view below only
    // if attachToParent is true, and must then be non-null.
    View root = inflater.inflate(R.layout.adapter_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so a break leaves id naming the failing view: with
    // searchReference missing, divider7 passes and the message names searchReference, while
    // searchText is never checked.
    missingId: {
      id = R.id.divider7;
      View divider7 = ViewBindings.findChildViewById(rootView, id);
      if (divider7 == null) {
        break missingId;
      }

      id = R.id.searchReference;
      TextView searchReference = ViewBindings.findChildViewById(rootView, id);
      if (searchReference == null) {
        break missingId;
      }

      id = R.id.searchText;
      TextView searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new AdapterSearchBinding((ConstraintLayout) rootView, divider7, searchReference,
          searchText);
    }
    // Reached only by break; the ID is turned into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
