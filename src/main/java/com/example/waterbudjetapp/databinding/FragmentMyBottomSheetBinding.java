/*
 * Wraps the root LinearLayout of the bottom-sheet layout together with its three CardView
 * children, each looked up once by id. inflate creates the layout, attaches it to the parent if
 * asked, and hands it to bind. bind checks the ids in turn and throws on the first one it cannot
 * find, so a binding object always holds all three cards.
 */
package com.example.waterbudjetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.example.waterbudjetapp.R;

/**
 * Holds direct references to the views of R.layout.fragment_my_bottom_sheet.
 */
public final class FragmentMyBottomSheetBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView baseLayerCardView;

  @NonNull
  public final CardView satelliteLayerCardView;

  @NonNull
  public final CardView wmsLayerCardView;

  private FragmentMyBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull CardView baseLayerCardView, @NonNull CardView satelliteLayerCardView,
      @NonNull CardView wmsLayerCardView) {
    this.rootView = rootView;
    this.baseLayerCardView = baseLayerCardView;
    this.satelliteLayerCardView = satelliteLayerCardView;
    this.wmsLayerCardView = wmsLayerCardView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attaching is done by hand below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves id holding the missing view's id and breaks out of this block to
    // the error below; reaching the return means all three views were found.
    missingId: {
      id = R.id.baseLayerCardView;
      CardView baseLayerCardView = ViewBindings.findChildViewById(rootView, id);
      if (baseLayerCardView == null) {
        break missingId;
      }

      id = R.id.satelliteLayerCardView;
      CardView satelliteLayerCardView = ViewBindings.findChildViewById(rootView, id);
      if (satelliteLayerCardView == null) {
        break missingId;
      }

      id = R.id.wmsLayerCardView;
      CardView wmsLayerCardView = ViewBindings.findChildViewById(rootView, id);
      if (wmsLayerCardView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new FragmentMyBottomSheetBinding((LinearLayout) rootView, baseLayerCardView,
          satelliteLayerCardView, wmsLayerCardView);
    }
    // The message names the first missing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
