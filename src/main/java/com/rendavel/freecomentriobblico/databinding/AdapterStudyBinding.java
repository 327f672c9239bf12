/*
 * Binds the adapter_study layout, a ConstraintLayout root with a divider9 view and a studyTitle
 * text view. Both inflate overloads hand the root to bind, which looks up divider9 and then
 * studyTitle and throws an error naming the first one absent.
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

public final class AdapterStudyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider9;

  @NonNull
  public final TextView studyTitle;

  private AdapterStudyBinding(@NonNull ConstraintLayout rootView, @NonNull View divider9,
      @NonNull TextView studyTitle) {
    this.rootView = rootView;
    this.divider9 = divider9;
    this.studyTitle = studyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterStudyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only shapes layout parameters here; it gets the view below only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_study, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterStudyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If divider9 is missing, the break fires before studyTitle is searched, so the error names
    // divider9 even if both are absent.
    missingId: {
      id = R.id.divider9;
      View divider9 = ViewBindings.findChildViewById(rootView, id);
      if (divider9 == null) {
        break missingId;
      }

      id = R.id.studyTitle;
      TextView studyTitle = ViewBindings.findChildViewById(rootView, id);
      if (studyTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new AdapterStudyBinding((ConstraintLayout) rootView, divider9, studyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
