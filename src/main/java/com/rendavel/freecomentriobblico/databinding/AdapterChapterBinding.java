/*
 * Wraps the adapter_chapter layout, a LinearLayout root with one required TextView, chapterId.
 * Both inflate overloads pass the inflated root to bind, which finds that view or throws an error
 * naming its ID.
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

public final class AdapterChapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chapterId;

  private AdapterChapterBinding(@NonNull LinearLayout rootView, @NonNull TextView chapterId) {
    this.rootView = rootView;
    this.chapterId = chapterId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterChapterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching, so the root is returned detached and without container
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters while inflating; the view is added to it below
    // when requested, which fails if parent is null.
    View root = inflater.inflate(R.layout.adapter_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterChapterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // When chapterId is not found, the break skips the constructor and id still holds
    // R.id.chapterId for the error message.
    missingId: {
      id = R.id.chapterId;
      TextView chapterId = ViewBindings.findChildViewById(rootView, id);
      if (chapterId == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other type throws
      // ClassCastException.
      return new AdapterChapterBinding((LinearLayout) rootView, chapterId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
