/*
 * Binds the Kharip water balance report screen's layout to typed view references, so callers reach
 * each view through a final field instead of calling findViewById themselves. Either inflate
 * overload builds the layout from R.layout.activity_kharip_water_balance_report and passes the
 * root to bind. bind looks up every required child by id, stops at the first one it cannot find,
 * and throws a NullPointerException naming that id. Only a complete lookup reaches the private
 * constructor, which just stores each view. As a result, every field of a returned binding holds a
 * view.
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
 * Holds one reference per required view of the layout. An instance can be made only through
 * inflate or bind, since the constructor is private.
 */
public final class ActivityKharipWaterBalanceReportBinding {
  /**
   * The layout's top-level view, which getRoot returns. bind casts the view it is given to
   * RelativeLayout before storing it here, so the layout's root must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The MPAndroidChart bar chart on this screen, found under R.id.barChart; this binding only
   * locates it and sets no chart data or styling.
   */
  @NonNull
  public final BarChart barChart;

  /**
   * Image view found under R.id.iv_back. Its Java name is the camel-case form of that underscored
   * id, just as rlToolbar and tvZonenumber come from rl_toolbar and tv_zonenumber.
   */
  @NonNull
  public final ImageView ivBack;

  /**
   * First of the linLayout1 to linLayout11 containers. The numbers come straight from the layout
   * ids, and nothing here fixes their order on screen or which text views each one holds.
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
   * One of two radio buttons kept beside radioGroup. bind finds each of them by its own id
   * directly under rootView, so a button found here need not sit inside radioGroup.
   */
  @NonNull
  public final RadioButton radioEnglish;

  /**
   * The radio group itself, exposed so callers can read or listen to its checked state; this class
   * attaches no listener.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioMarathi;

  /**
   * RelativeLayout found under R.id.rl_toolbar, kept apart from the toolbar field, which has its
   * own id.
   */
  @NonNull
  public final RelativeLayout rlToolbar;

  /**
   * First of the text1 to text11 views. Like the textField and textName series, the numbered names
   * follow the layout ids, and the class gives no pairing between the series.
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
   * First of the textField1 to textField11 views, looked up after all of the text series in bind.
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
   * The unnumbered member of the textName series; the series goes on from textName2 to textName8.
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
   * An androidx.appcompat Toolbar, not the platform android.widget.Toolbar, so the view in the
   * layout must be of the AppCompat class for the field type to match.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * TextView found under R.id.tv_zonenumber. It is the last view bind checks, so a miss here is
   * reported only after every other lookup has succeeded.
   */
  @NonNull
  public final TextView tvZonenumber;

  /**
   * Private, so the only way in is bind, which has already checked every argument for null. The
   * parameter order must match the argument list at the end of bind exactly.
   */
  private ActivityKharipWaterBalanceReportBinding(@NonNull RelativeLayout rootView,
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
    // Plain field stores with no checks or copies; each reference is the live view in the inflated
    // hierarchy, not a snapshot of it.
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
   * Returns the same RelativeLayout that was passed to bind, usually handed to setContentView by
   * an activity or returned from a fragment's view-creation callback.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout parameters from a
   * container. This suits an activity that passes getRoot to setContentView.
   */
  @NonNull
  public static ActivityKharipWaterBalanceReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and optionally attaches it to parent. The view returned here is not yet
   * shown until some caller places it, by this attach or by its own code.
   */
  @NonNull
  public static ActivityKharipWaterBalanceReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here even when attaching is asked for. A non-null parent still lets
    // LayoutInflater build fitting layout parameters for the root, and the explicit addView below
    // then does the attaching, so both cases return the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_kharip_water_balance_report, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // without a check. When it is false, parent may be null and only affects the layout
    // parameters.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every view lookup and the missing-view failure happen in bind, so this overload throws the
    // same NullPointerException when the layout lacks a required id.
    return bind(root);
  }

  /**
   * Accepts any view already inflated from this layout, for example one inflated elsewhere. The
   * view must be a RelativeLayout and must contain every required id somewhere below it, or this
   * method throws.
   */
  @NonNull
  public static ActivityKharipWaterBalanceReportBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // Each break leaves this labeled block and skips the return, so control falls through to the
    // throw below with id still holding the id that was just tried.
    missingId: {
      // id is assigned before each lookup so that, on a break, it names the view that failed. For
      // example, if barChart and ivBack are found but linLayout1 is not, id ends as
      // R.id.linLayout1.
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

      // Lookups run in sorted-name order, not numeric order, so linLayout10 and linLayout11 are
      // tried before linLayout2. If both linLayout2 and linLayout10 are missing, only linLayout10
      // is reported.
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

      // radioEnglish is looked up before radioGroup and radioMarathi follows it, again by sorted
      // name. All three searches start from rootView.
      id = R.id.radioEnglish;
      RadioButton radioEnglish = ViewBindings.findChildViewById(rootView, id);
      if (radioEnglish == null) {
        break missingId;
      }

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

      // The static type here is the androidx Toolbar. A view with this id of another class causes
      // a ClassCastException at this assignment, not a null result.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Passing this last check means every earlier lookup also returned a view, since any null
      // would have broken out of the block already.
      id = R.id.tv_zonenumber;
      TextView tvZonenumber = ViewBindings.findChildViewById(rootView, id);
      if (tvZonenumber == null) {
        break missingId;
      }

      // Reached only when all lookups succeed. The cast fails with a ClassCastException if
      // rootView is not a RelativeLayout, even though all children were found.
      return new ActivityKharipWaterBalanceReportBinding((RelativeLayout) rootView, barChart, ivBack,
          linLayout1, linLayout10, linLayout11, linLayout2, linLayout3, linLayout4, linLayout5,
          linLayout6, linLayout7, linLayout8, linLayout9, radioEnglish, radioGroup, radioMarathi,
          rlToolbar, text1, text10, text11, text2, text3, text4, text5, text6, text7, text8, text9,
          textField1, textField10, textField11, textField2, textField3, textField4, textField5,
          textField6, textField7, textField8, textField9, textName, textName2, textName3, textName4,
          textName5, textName6, textName7, textName8, toolbar, tvZonenumber);
    }
    // Reached only through a break. getResourceName turns the failing id into its full name of the
    // form package:id/entry, for example the one for tv_zonenumber when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with the resource name appended. No partial binding is ever
    // returned, so callers never see a binding with some of its views missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
