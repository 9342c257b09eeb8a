/*
 * Gives typed, non-null handles to each view in the activity_rabbi_water_balance_report layout, so
 * an activity can reach a bar chart, a toolbar, radio buttons and dozens of text views through
 * fields instead of repeated id lookups. Construction runs one way. The one-argument inflate
 * delegates to the three-argument inflate, which inflates the layout, optionally adds it to a
 * parent and hands the root to bind. bind resolves every id below the root, then calls the private
 * constructor with all the results. If any id has no matching view it throws instead of returning
 * a partial object, and since every field is final and set once, an instance never changes after
 * bind returns.
 */
package com.example.waterbudjetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.example.waterbudjetapp.R;
import com.github.mikephil.charting.charts.BarChart;

/**
 * Instances come only from bind, either directly or through inflate; the class is final and its
 * constructor private, so no other path can build a binding that lacks a view.
 */
public final class ActivityRabbiWaterBalanceReportBinding {
  /**
   * Top of the inflated layout, kept private and exposed through getRoot; bind casts the view it
   * is given to RelativeLayout, so the layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Chart view from the MPAndroidChart library, found under R.id.barChart; this class only holds
   * it and sets no data or styling on it.
   */
  @NonNull
  public final BarChart barChart;

  /**
   * Found under R.id.iv_back; resource ids written with underscores appear here in camelCase, as
   * rl_toolbar and tv_zonenumber do below.
   */
  @NonNull
  public final ImageView ivBack;

  /**
   * First of eleven LinearLayout fields, linLayout1 through linLayout11; fields are declared in
   * the order of their names compared as text, which is why linLayout10 and linLayout11 come
   * before linLayout2.
   */
  @NonNull
  public final LinearLayout linLayout1;

  @NonNull
  public final LinearLayout linLayout10;

  @NonNull
  public final LinearLayout linLayout11;

  @NonNull
  public final LinearLayout linLayout2;

  @NonNull
  public final LinearLayout linLayout3;

  @NonNull
  public final LinearLayout linLayout4;

  @NonNull
  public final LinearLayout linLayout5;

  @NonNull
  public final LinearLayout linLayout6;

  @NonNull
  public final LinearLayout linLayout7;

  @NonNull
  public final LinearLayout linLayout8;

  @NonNull
  public final LinearLayout linLayout9;

  /**
   * Both RadioButtons and the RadioGroup are looked up by their own ids from the root, so each
   * must carry an id in the layout whatever its nesting.
   */
  @NonNull
  public final RadioButton radioEnglish;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioMarathi;

  @NonNull
  public final RelativeLayout rlToolbar;

  /**
   * First of eleven TextView fields, text1 through text11, in the same text ordering as the
   * LinearLayout fields.
   */
  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text10;

  @NonNull
  public final TextView text11;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text5;

  @NonNull
  public final TextView text6;

  @NonNull
  public final TextView text7;

  @NonNull
  public final TextView text8;

  @NonNull
  public final TextView text9;

  /**
   * Eleven fields, textField1 through textField11, all typed as TextView; bind assigns each lookup
   * to a TextView variable, so the view at that id must be a TextView or a subclass such as
   * EditText.
   */
  @NonNull
  public final TextView textField1;

  @NonNull
  public final TextView textField10;

  @NonNull
  public final TextView textField11;

  @NonNull
  public final TextView textField2;

  @NonNull
  public final TextView textField3;

  @NonNull
  public final TextView textField4;

  @NonNull
  public final TextView textField5;

  @NonNull
  public final TextView textField6;

  @NonNull
  public final TextView textField7;

  @NonNull
  public final TextView textField8;

  @NonNull
  public final TextView textField9;

  /**
   * Eight TextView fields, textName and then textName2 through textName8; no field is named
   * textName1.
   */
  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textName2;

  @NonNull
  public final TextView textName3;

  @NonNull
  public final TextView textName4;

  @NonNull
  public final TextView textName5;

  @NonNull
  public final TextView textName6;

  @NonNull
  public final TextView textName7;

  @NonNull
  public final TextView textName8;

  /**
   * Typed as the AndroidX AppCompat Toolbar rather than the platform android.widget.Toolbar, so
   * the view under R.id.toolbar must be of that class.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Last field in the text ordering, found under R.id.tv_zonenumber.
   */
  @NonNull
  public final TextView tvZonenumber;

  /**
   * Parameters follow the field order exactly. Thirty-one of them are TextViews, so swapping two
   * of those arguments in bind's call would still compile but would tie each field to the wrong
   * view.
   */
  private ActivityRabbiWaterBalanceReportBinding(@NonNull RelativeLayout rootView,
      @NonNull BarChart barChart, @NonNull ImageView ivBack, @NonNull LinearLayout linLayout1,
      @NonNull LinearLayout linLayout10, @NonNull LinearLayout linLayout11,
      @NonNull LinearLayout linLayout2, @NonNull LinearLayout linLayout3,
      @NonNull LinearLayout linLayout4, @NonNull LinearLayout linLayout5,
      @NonNull LinearLayout linLayout6, @NonNull LinearLayout linLayout7,
      @NonNull LinearLayout linLayout8, @NonNull LinearLayout linLayout9,
      @NonNull RadioButton radioEnglish, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton radioMarathi, @NonNull RelativeLayout rlToolbar, @NonNull TextView text1,
      @NonNull TextView text10, @NonNull TextView text11, @NonNull TextView text2,
      @NonNull TextView text3, @NonNull TextView text4, @NonNull TextView text5,
      @NonNull TextView text6, @NonNull TextView text7, @NonNull TextView text8,
      @NonNull TextView text9, @NonNull TextView textField1, @NonNull TextView textField10,
      @NonNull TextView textField11, @NonNull TextView textField2, @NonNull TextView textField3,
      @NonNull TextView textField4, @NonNull TextView textField5, @NonNull TextView textField6,
      @NonNull TextView textField7, @NonNull TextView textField8, @NonNull TextView textField9,
      @NonNull TextView textName, @NonNull TextView textName2, @NonNull TextView textName3,
      @NonNull TextView textName4, @NonNull TextView textName5, @NonNull TextView textName6,
      @NonNull TextView textName7, @NonNull TextView textName8, @NonNull Toolbar toolbar,
      @NonNull TextView tvZonenumber) {
    // Plain assignments with no checks; the non-null guarantee rests on bind having rejected every
    // null lookup before this runs.
    this.rootView = rootView;
    this.barChart = barChart;
    this.ivBack = ivBack;
    this.linLayout1 = linLayout1;
    this.linLayout10 = linLayout10;
    this.linLayout11 = linLayout11;
    this.linLayout2 = linLayout2;
    this.linLayout3 = linLayout3;
    this.linLayout4 = linLayout4;
    this.linLayout5 = linLayout5;
    this.linLayout6 = linLayout6;
    this.linLayout7 = linLayout7;
    this.linLayout8 = linLayout8;
    this.linLayout9 = linLayout9;
    this.radioEnglish = radioEnglish;
    this.radioGroup = radioGroup;
    this.radioMarathi = radioMarathi;
    this.rlToolbar = rlToolbar;
    this.text1 = text1;
    this.text10 = text10;
    this.text11 = text11;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.text7 = text7;
    this.text8 = text8;
    this.text9 = text9;
    this.textField1 = textField1;
    this.textField10 = textField10;
    this.textField11 = textField11;
    this.textField2 = textField2;
    this.textField3 = textField3;
    this.textField4 = textField4;
    this.textField5 = textField5;
    this.textField6 = textField6;
    this.textField7 = textField7;
    this.textField8 = textField8;
    this.textField9 = textField9;
    this.textName = textName;
    this.textName2 = textName2;
    this.textName3 = textName3;
    this.textName4 = textName4;
    this.textName5 = textName5;
    this.textName6 = textName6;
    this.textName7 = textName7;
    this.textName8 = textName8;
    this.toolbar = toolbar;
    this.tvZonenumber = tvZonenumber;
  }

  /**
   * Returns the view that bind was given, typed as RelativeLayout; every field view was found
   * beneath it.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No-parent form: the layout is inflated detached, so the caller must attach getRoot itself.
   */
  @NonNull
  public static ActivityRabbiWaterBalanceReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * root.
   */
  @NonNull
  public static ActivityRabbiWaterBalanceReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the layout's own root rather than parent, which is
    // the view bind needs; a non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_rabbi_water_balance_report, parent, false);
    // Adding the root by hand afterwards keeps that root-returning behaviour while still honouring
    // the caller's request to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind can throw here if the layout lacks a required id; when attachToParent is true the root
    // has already been added to parent by that point.
    return bind(root);
  }

  /**
   * Resolves each required id with ViewBindings.findChildViewById, which searches the descendants
   * of rootView but not rootView itself. rootView must be a RelativeLayout, or the cast in the
   * constructor call fails with ClassCastException.
   */
  @NonNull
  public static ActivityRabbiWaterBalanceReportBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves its id for the error.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error code
    // below, with id still holding the id that failed.
    missingId: {
      // Lookups run in field order, so when several views are missing only the first in this order
      // reaches the exception. For example, with both toolbar and tvZonenumber absent, the message
      // names the toolbar id.
      id = R.id.barChart;
      BarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.linLayout1;
      LinearLayout linLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linLayout1 == null) {
        break missingId;
      }

      id = R.id.linLayout10;
      LinearLayout linLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (linLayout10 == null) {
        break missingId;
      }

      id = R.id.linLayout11;
      LinearLayout linLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (linLayout11 == null) {
        break missingId;
      }

      id = R.id.linLayout2;
      LinearLayout linLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linLayout2 == null) {
        break missingId;
      }

      id = R.id.linLayout3;
      LinearLayout linLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linLayout3 == null) {
        break missingId;
      }

      id = R.id.linLayout4;
      LinearLayout linLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linLayout4 == null) {
        break missingId;
      }

      id = R.id.linLayout5;
      LinearLayout linLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linLayout5 == null) {
        break missingId;
      }

      id = R.id.linLayout6;
      LinearLayout linLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linLayout6 == null) {
        break missingId;
      }

      id = R.id.linLayout7;
      LinearLayout linLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linLayout7 == null) {
        break missingId;
      }

      id = R.id.linLayout8;
      LinearLayout linLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (linLayout8 == null) {
        break missingId;
      }

      id = R.id.linLayout9;
      LinearLayout linLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (linLayout9 == null) {
        break missingId;
      }

      id = R.id.radioEnglish;
      RadioButton radioEnglish = ViewBindings.findChildViewById(rootView, id);
      if (radioEnglish == null) {
        break missingId;
      }

      // Resolved independently of the two RadioButtons; finding the group says nothing about
      // whether its buttons exist, so each keeps its own check.
      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radioMarathi;
      RadioButton radioMarathi = ViewBindings.findChildViewById(rootView, id);
      if (radioMarathi == null) {
        break missingId;
      }

      id = R.id.rl_toolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text10;
      TextView text10 = ViewBindings.findChildViewById(rootView, id);
      if (text10 == null) {
        break missingId;
      }

      id = R.id.text11;
      TextView text11 = ViewBindings.findChildViewById(rootView, id);
      if (text11 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text4;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.text5;
      TextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.text6;
      TextView text6 = ViewBindings.findChildViewById(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      id = R.id.text7;
      TextView text7 = ViewBindings.findChildViewById(rootView, id);
      if (text7 == null) {
        break missingId;
      }

      id = R.id.text8;
      TextView text8 = ViewBindings.findChildViewById(rootView, id);
      if (text8 == null) {
        break missingId;
      }

      id = R.id.text9;
      TextView text9 = ViewBindings.findChildViewById(rootView, id);
      if (text9 == null) {
        break missingId;
      }

      id = R.id.textField1;
      TextView textField1 = ViewBindings.findChildViewById(rootView, id);
      if (textField1 == null) {
        break missingId;
      }

      id = R.id.textField10;
      TextView textField10 = ViewBindings.findChildViewById(rootView, id);
      if (textField10 == null) {
        break missingId;
      }

      id = R.id.textField11;
      TextView textField11 = ViewBindings.findChildViewById(rootView, id);
      if (textField11 == null) {
        break missingId;
      }

      id = R.id.textField2;
      TextView textField2 = ViewBindings.findChildViewById(rootView, id);
      if (textField2 == null) {
        break missingId;
      }

      id = R.id.textField3;
      TextView textField3 = ViewBindings.findChildViewById(rootView, id);
      if (textField3 == null) {
        break missingId;
      }

      id = R.id.textField4;
      TextView textField4 = ViewBindings.findChildViewById(rootView, id);
      if (textField4 == null) {
        break missingId;
      }

      id = R.id.textField5;
      TextView textField5 = ViewBindings.findChildViewById(rootView, id);
      if (textField5 == null) {
        break missingId;
      }

      id = R.id.textField6;
      TextView textField6 = ViewBindings.findChildViewById(rootView, id);
      if (textField6 == null) {
        break missingId;
      }

      id = R.id.textField7;
      TextView textField7 = ViewBindings.findChildViewById(rootView, id);
      if (textField7 == null) {
        break missingId;
      }

      id = R.id.textField8;
      TextView textField8 = ViewBindings.findChildViewById(rootView, id);
      if (textField8 == null) {
        break missingId;
      }

      id = R.id.textField9;
      TextView textField9 = ViewBindings.findChildViewById(rootView, id);
      if (textField9 == null) {
        break missingId;
      }

      id = R.id.textName;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textName2;
      TextView textName2 = ViewBindings.findChildViewById(rootView, id);
      if (textName2 == null) {
        break missingId;
      }

      id = R.id.textName3;
      TextView textName3 = ViewBindings.findChildViewById(rootView, id);
      if (textName3 == null) {
        break missingId;
      }

      id = R.id.textName4;
      TextView textName4 = ViewBindings.findChildViewById(rootView, id);
      if (textName4 == null) {
        break missingId;
      }

      id = R.id.textName5;
      TextView textName5 = ViewBindings.findChildViewById(rootView, id);
      if (textName5 == null) {
        break missingId;
      }

      id = R.id.textName6;
      TextView textName6 = ViewBindings.findChildViewById(rootView, id);
      if (textName6 == null) {
        break missingId;
      }

      id = R.id.textName7;
      TextView textName7 = ViewBindings.findChildViewById(rootView, id);
      if (textName7 == null) {
        break missingId;
      }

      id = R.id.textName8;
      TextView textName8 = ViewBindings.findChildViewById(rootView, id);
      if (textName8 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Last of forty-nine lookups; falling through this check means every required view was
      // found.
      id = R.id.tv_zonenumber;
      TextView tvZonenumber = ViewBindings.findChildViewById(rootView, id);
      if (tvZonenumber == null) {
        break missingId;
      }

      // Reached only when every local is non-null; this cast is the first point where the type of
      // rootView itself is checked.
      return new ActivityRabbiWaterBalanceReportBinding((RelativeLayout) rootView, barChart, ivBack,
          linLayout1, linLayout10, linLayout11, linLayout2, linLayout3, linLayout4, linLayout5,
          linLayout6, linLayout7, linLayout8, linLayout9, radioEnglish, radioGroup, radioMarathi,
          rlToolbar, text1, text10, text11, text2, text3, text4, text5, text6, text7, text8, text9,
          textField1, textField10, textField11, textField2, textField3, textField4, textField5,
          textField6, textField7, textField8, textField9, textName, textName2, textName3,
          textName4, textName5, textName6, textName7, textName8, toolbar, tvZonenumber);
    }
    // getResourceName turns the numeric id into its package:type/name string, so the message shows
    // a readable id name rather than a number; it can itself throw Resources.NotFoundException if
    // the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers of bind and of both inflate methods see a missing
    // view as that exception type rather than as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
