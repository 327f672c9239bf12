/*
 * Binds the bottom_sheet layout, a ConstraintLayout root holding a container, a close button, an
 * image, two dividers, a scroll view and two text views. The inflate overloads build the view tree
 * and pass it to bind, which looks up each child by ID in field order and takes
 * persistenteBottomSheet from the root itself. A binding is returned only when every lookup
 * succeeds; the first missing ID ends bind with an exception naming it.
 */
package com.rendavel.freecomentriobblico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendavel.freecomentriobblico.R;

public final class BottomSheetBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object that bind stores in persistenteBottomSheet.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomSheetContainer;

  @NonNull
  public final Button closeBottomSheet;

  @NonNull
  public final ImageView colapseBottomSheetImage;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider5;

  /**
   * Holds the layout root, not a child, so it always refers to the same view as rootView.
   */
  @NonNull
  public final ConstraintLayout persistenteBottomSheet;

  @NonNull
  public final ScrollView scrollView5;

  @NonNull
  public final TextView verseBottomSheet;

  @NonNull
  public final TextView verseMetadataId;

  private BottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheetContainer, @NonNull Button closeBottomSheet,
      @NonNull ImageView colapseBottomSheetImage, @NonNull View divider2, @NonNull View divider5,
      @NonNull ConstraintLayout persistenteBottomSheet, @NonNull ScrollView scrollView5,
      @NonNull TextView verseBottomSheet, @NonNull TextView verseMetadataId) {
    this.rootView = rootView;
    this.bottomSheetContainer = bottomSheetContainer;
    this.closeBottomSheet = closeBottomSheet;
    this.colapseBottomSheetImage = colapseBottomSheetImage;
    this.divider2 = divider2;
    this.divider5 = divider5;
    this.persistenteBottomSheet = persistenteBottomSheet;
    this.scrollView5 = scrollView5;
    this.verseBottomSheet = verseBottomSheet;
    this.verseMetadataId = verseMetadataId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below instead of by the inflater; a given parent only shapes
    // layout parameters, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first view
    // not found; with divider2 missing, the container, button and image pass and the error names
    // divider2.
    missingId: {
      id = R.id.bottomSheetContainer;
      ConstraintLayout bottomSheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetContainer == null) {
        break missingId;
      }

      id = R.id.closeBottomSheet;
      Button closeBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (closeBottomSheet == null) {
        break missingId;
      }

      id = R.id.colapseBottomSheetImage;
      ImageView colapseBottomSheetImage = ViewBindings.findChildViewById(rootView, id);
      if (colapseBottomSheetImage == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider5;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      // This view is the root itself, so it is cast instead of searched for among the children,
      // and id keeps the previous value. A root that is not a ConstraintLayout throws
      // ClassCastException here, before the last three lookups run.
      ConstraintLayout persistenteBottomSheet = (ConstraintLayout) rootView;

      id = R.id.scrollView5;
      ScrollView scrollView5 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView5 == null) {
        break missingId;
      }

      id = R.id.verseBottomSheet;
      TextView verseBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (verseBottomSheet == null) {
        break missingId;
      }

      id = R.id.verseMetadataId;
      TextView verseMetadataId = ViewBindings.findChildViewById(rootView, id);
      if (verseMetadataId == null) {
        break missingId;
      }

      // rootView and persistenteBottomSheet refer to the same object, so both constructor
      // arguments come from the one root.
      return new BottomSheetBinding((ConstraintLayout) rootView, bottomSheetContainer,
          closeBottomSheet, colapseBottomSheetImage, divider2, divider5, persistenteBottomSheet,
          scrollView5, verseBottomSheet, verseMetadataId);
    }
    // Only a failed child lookup reaches here; the ID is turned into its package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
