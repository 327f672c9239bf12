/*
 * Gives typed, non-null access to the views of the activity_verse_metadata layout, whose
 * ConstraintLayout root holds an ad FrameLayout, a toolbar, three text views, a scroll view, a
 * linear layout and a divider. Both inflate overloads end in bind, and callers with an already
 * inflated root can call bind directly. bind resolves each child by ID before the private
 * constructor stores them, and it throws at the first ID not found, so a returned binding has all
 * eight views set.
 */
package com.rendavel.freecomentriobblico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendavel.freecomentriobblico.R;

public final class ActivityVerseMetadataBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewMetadata;

  @NonNull
  public final View divider6;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final TextView metadata;

  @NonNull
  public final TextView metadataVerse;

  @NonNull
  public final ScrollView scrollViewMetadata;

  @NonNull
  public final TextView textHeaderMetadata;

  @NonNull
  public final Toolbar tollbarSearch;

  private ActivityVerseMetadataBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewMetadata, @NonNull View divider6,
      @NonNull LinearLayout linearLayout3, @NonNull TextView metadata,
      @NonNull TextView metadataVerse, @NonNull ScrollView scrollViewMetadata,
      @NonNull TextView textHeaderMetadata, @NonNull Toolbar tollbarSearch) {
    this.rootView = rootView;
    this.adViewMetadata = adViewMetadata;
    this.divider6 = divider6;
    this.linearLayout3 = linearLayout3;
    this.metadata = metadata;
    this.metadataVerse = metadataVerse;
    this.scrollViewMetadata = scrollViewMetadata;
    this.textHeaderMetadata = textHeaderMetadata;
    this.tollbarSearch = tollbarSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerseMetadataBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached and gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerseMetadataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so a given parent only supplies layout parameters, and the
    // view is added afterward if asked; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_verse_metadata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerseMetadataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its ID into id before searching, so a null result that breaks out still
    // leaves id naming the missing view. Checks run in field order and only the first gap is
    // reported: with metadata and tollbarSearch both absent, the message names metadata.
    missingId: {
      id = R.id.adViewMetadata;
      FrameLayout adViewMetadata = ViewBindings.findChildViewById(rootView, id);
      if (adViewMetadata == null) {
        break missingId;
      }

      id = R.id.divider6;
      View divider6 = ViewBindings.findChildViewById(rootView, id);
      if (divider6 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.metadata;
      TextView metadata = ViewBindings.findChildViewById(rootView, id);
      if (metadata == null) {
        break missingId;
      }

      id = R.id.metadataVerse;
      TextView metadataVerse = ViewBindings.findChildViewById(rootView, id);
      if (metadataVerse == null) {
        break missingId;
      }

      id = R.id.scrollViewMetadata;
      ScrollView scrollViewMetadata = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewMetadata == null) {
        break missingId;
      }

      id = R.id.textHeaderMetadata;
      TextView textHeaderMetadata = ViewBindings.findChildViewById(rootView, id);
      if (textHeaderMetadata == null) {
        break missingId;
      }

      id = R.id.tollbarSearch;
      Toolbar tollbarSearch = ViewBindings.findChildViewById(rootView, id);
      if (tollbarSearch == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException even
      // though every child was found.
      return new ActivityVerseMetadataBinding((ConstraintLayout) rootView, adViewMetadata, divider6,
          linearLayout3, metadata, metadataVerse, scrollViewMetadata, textHeaderMetadata,
          tollbarSearch);
    }
    // Reached only through break; getResourceName turns the numeric ID into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
