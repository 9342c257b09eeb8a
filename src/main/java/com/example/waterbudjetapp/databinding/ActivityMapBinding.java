/*
 * Gives typed access to the views of the activity_map layout, so callers do not need repeated
 * findViewById calls. inflate builds the view tree from R.layout.activity_map, adds it to a parent
 * if asked, and hands the root to bind. bind looks up each required child by id in a fixed order
 * and stops at the first one that is missing. When every view is found, the private constructor
 * stores them all together with the root. Otherwise bind throws a NullPointerException that names
 * the missing id.
 */
package com.example.waterbudjetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.example.waterbudjetapp.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import org.osmdroid.views.MapView;

/**
 * Holds one final reference per view, so an instance always points at the views that existed when
 * bind ran; a new binding is needed for a newly inflated tree.
 */
public final class ActivityMapBinding {
  /**
   * This is the same object as main, because bind passes the cast root for both; it is kept
   * private and exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnRemainingRunoff;

  @NonNull
  public final TextView btnTotalTcm;

  @NonNull
  public final TextView btnUrlelaUpdhav;

  @NonNull
  public final Button clearGeoJsonButton;

  @NonNull
  public final ImageView currentLocationImageView;

  @NonNull
  public final ExtendedFloatingActionButton fabMain;

  @NonNull
  public final ExtendedFloatingActionButton fabOption1;

  @NonNull
  public final ExtendedFloatingActionButton fabOption2;

  @NonNull
  public final ExtendedFloatingActionButton fabOption3;

  @NonNull
  public final ImageView infoImageView;

  @NonNull
  public final LinearLayout lll3;

  /**
   * Unlike the other fields, this view is not found by id: bind fills it with the root view
   * itself, so main and getRoot() return the same instance.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView reloadImageView;

  @NonNull
  public final CardView searchView;

  @NonNull
  public final ImageView syncImageView;

  @NonNull
  public final Button uploadMarkersButton;

  @NonNull
  public final Button uploadPolygonButton;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * every argument is non-null.
   */
  private ActivityMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnRemainingRunoff, @NonNull TextView btnTotalTcm,
      @NonNull TextView btnUrlelaUpdhav, @NonNull Button clearGeoJsonButton,
      @NonNull ImageView currentLocationImageView, @NonNull ExtendedFloatingActionButton fabMain,
      @NonNull ExtendedFloatingActionButton fabOption1,
      @NonNull ExtendedFloatingActionButton fabOption2,
      @NonNull ExtendedFloatingActionButton fabOption3, @NonNull ImageView infoImageView,
      @NonNull LinearLayout lll3, @NonNull ConstraintLayout main, @NonNull MapView mapView,
      @NonNull ProgressBar progressBar, @NonNull ImageView reloadImageView,
      @NonNull CardView searchView, @NonNull ImageView syncImageView,
      @NonNull Button uploadMarkersButton, @NonNull Button uploadPolygonButton) {
    this.rootView = rootView;
    this.btnRemainingRunoff = btnRemainingRunoff;
    this.btnTotalTcm = btnTotalTcm;
    this.btnUrlelaUpdhav = btnUrlelaUpdhav;
    this.clearGeoJsonButton = clearGeoJsonButton;
    this.currentLocationImageView = currentLocationImageView;
    this.fabMain = fabMain;
    this.fabOption1 = fabOption1;
    this.fabOption2 = fabOption2;
    this.fabOption3 = fabOption3;
    this.infoImageView = infoImageView;
    this.lll3 = lll3;
    this.main = main;
    this.mapView = mapView;
    this.progressBar = progressBar;
    this.reloadImageView = reloadImageView;
    this.searchView = searchView;
    this.syncImageView = syncImageView;
    this.uploadMarkersButton = uploadMarkersButton;
    this.uploadPolygonButton = uploadPolygonButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    // The activity typically passes this to setContentView; it is the top of the tree that every
    // other field was found in.
    return rootView;
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the root stays detached, and LayoutInflater cannot
    // resolve the XML root's layout parameters against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and leaves attaching to the step below; parent, when given, is
    // still used to build the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_map, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflating and binding share the same lookup path, so an inflated tree that lacks a required
    // view fails here immediately.
    return bind(root);
  }

  @NonNull
  public static ActivityMapBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name below.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, past the
    // constructor call. Lookups run in this order, so only the first missing view is reported. For
    // example, if btnTotalTcm is absent, id still holds R.id.btnTotalTcm when the break runs, and
    // the lookups after it are never tried.
    missingId: {
      id = R.id.btnRemainingRunoff;
      // findChildViewById is generic, so the cast to TextView happens at this assignment; a view
      // with this id but another type raises ClassCastException instead of the missing-view
      // message.
      TextView btnRemainingRunoff = ViewBindings.findChildViewById(rootView, id);
      if (btnRemainingRunoff == null) {
        break missingId;
      }

      id = R.id.btnTotalTcm;
      TextView btnTotalTcm = ViewBindings.findChildViewById(rootView, id);
      if (btnTotalTcm == null) {
        break missingId;
      }

      id = R.id.btnUrlelaUpdhav;
      TextView btnUrlelaUpdhav = ViewBindings.findChildViewById(rootView, id);
      if (btnUrlelaUpdhav == null) {
        break missingId;
      }

      id = R.id.clearGeoJsonButton;
      Button clearGeoJsonButton = ViewBindings.findChildViewById(rootView, id);
      if (clearGeoJsonButton == null) {
        break missingId;
      }

      id = R.id.currentLocationImageView;
      ImageView currentLocationImageView = ViewBindings.findChildViewById(rootView, id);
      if (currentLocationImageView == null) {
        break missingId;
      }

      id = R.id.fab_main;
      ExtendedFloatingActionButton fabMain = ViewBindings.findChildViewById(rootView, id);
      if (fabMain == null) {
        break missingId;
      }

      id = R.id.fab_option1;
      ExtendedFloatingActionButton fabOption1 = ViewBindings.findChildViewById(rootView, id);
      if (fabOption1 == null) {
        break missingId;
      }

      id = R.id.fab_option2;
      ExtendedFloatingActionButton fabOption2 = ViewBindings.findChildViewById(rootView, id);
      if (fabOption2 == null) {
        break missingId;
      }

      id = R.id.fab_option3;
      ExtendedFloatingActionButton fabOption3 = ViewBindings.findChildViewById(rootView, id);
      if (fabOption3 == null) {
        break missingId;
      }

      id = R.id.infoImageView;
      ImageView infoImageView = ViewBindings.findChildViewById(rootView, id);
      if (infoImageView == null) {
        break missingId;
      }

      id = R.id.lll3;
      LinearLayout lll3 = ViewBindings.findChildViewById(rootView, id);
      if (lll3 == null) {
        break missingId;
      }

      // The root needs no lookup, but the cast fails with ClassCastException if bind is given a
      // root that is not a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.reloadImageView;
      ImageView reloadImageView = ViewBindings.findChildViewById(rootView, id);
      if (reloadImageView == null) {
        break missingId;
      }

      id = R.id.searchView;
      CardView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.syncImageView;
      ImageView syncImageView = ViewBindings.findChildViewById(rootView, id);
      if (syncImageView == null) {
        break missingId;
      }

      id = R.id.uploadMarkersButton;
      Button uploadMarkersButton = ViewBindings.findChildViewById(rootView, id);
      if (uploadMarkersButton == null) {
        break missingId;
      }

      id = R.id.uploadPolygonButton;
      Button uploadPolygonButton = ViewBindings.findChildViewById(rootView, id);
      if (uploadPolygonButton == null) {
        break missingId;
      }

      // All twenty views have been checked for null by this point, which is what allows the
      // constructor parameters to be marked @NonNull.
      return new ActivityMapBinding((ConstraintLayout) rootView, btnRemainingRunoff, btnTotalTcm,
          btnUrlelaUpdhav, clearGeoJsonButton, currentLocationImageView, fabMain, fabOption1,
          fabOption2, fabOption3, infoImageView, lll3, main, mapView, progressBar, reloadImageView,
          searchView, syncImageView, uploadMarkersButton, uploadPolygonButton);
    }
    // This is reached only through a break, so id holds the id whose lookup returned null.
    // getResourceName turns it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, for example "Missing required view with ID:
    // com.example.waterbudjetapp:id/mapView" when the map view lookup fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
