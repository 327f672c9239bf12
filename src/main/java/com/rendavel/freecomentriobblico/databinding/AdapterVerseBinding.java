/*
 * Wraps the adapter_verse layout, a LinearLayout root with one required TextView, verseId. Both
 * inflate overloads end in bind, which finds that view or throws an error naming its ID.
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

public final class AdapterVerseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView verseId;

  private AdapterVerseBinding(@NonNull LinearLayout rootView, @NonNull TextView verseId) {
    this.rootView = rootView;
    this.verseId = verseId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterVerseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root comes back detached, without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterVerseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the parent only informs layout parameters; the add below
    // runs only on request and fails with a null parent.
    View root = inflater.inflate(R.layout.adapter_verse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterVerseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing verseId breaks out with id still set to R.id.verseId, which becomes the resource
    // name in the error.
    missingId: {
      id = R.id.verseId;
      TextView verseId = ViewBindings.findChildViewById(rootView, id);
      if (verseId == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout root is not a LinearLayout.
      return new AdapterVerseBinding((LinearLayout) rootView, verseId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
