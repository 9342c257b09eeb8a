/*
 * Binds the views of the activity_water_budjet_data_screen layout to typed final fields, so screen
 * code can use them without repeated id lookups. A caller either inflates the layout through one
 * of the two inflate overloads or passes an already inflated root to bind. Both paths end in bind,
 * which looks up each child id in a fixed order and hands all results to the private constructor.
 * The resulting object only holds references and does not set listeners, text or adapters. If any
 * required id is absent, bind throws instead of returning a partly filled binding, so every public
 * field is non-null once an instance exists.
 */
package com.example.waterbudjetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.example.waterbudjetapp.R;

/**
 * Holds one final reference per id-carrying view of the layout, plus the root. The fields are
 * public and final, so callers read them directly but cannot replace them after bind has run.
 */
public final class ActivityWaterBudjetDataScreenBinding {
  /**
   * Kept private and exposed through getRoot. It is typed RelativeLayout because bind casts the
   * root to that class before constructing the binding.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnActualpikachiyadi;

  @NonNull
  public final Button btnKamachaprakar;

  /**
   * Declared as a LinearLayout, as are btnLl and btnRabbireportlv, although the btn prefix matches
   * the Button fields. Code using these fields can only rely on View and LinearLayout methods, and
   * bind's cast requires the layout to declare a LinearLayout for these ids.
   */
  @NonNull
  public final LinearLayout btnKhrifreportlv;

  @NonNull
  public final Button btnLanduselist;

  @NonNull
  public final LinearLayout btnLl;

  @NonNull
  public final Button btnPikachiyadi;

  @NonNull
  public final Button btnPlanninglanduselist;

  @NonNull
  public final Button btnProposedkamachaprakar;

  @NonNull
  public final LinearLayout btnRabbireportlv;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnSubmit1;

  @NonNull
  public final Button btnViewKharifWbdReport;

  @NonNull
  public final Button btnViewRabbiWbdReport;

  /**
   * Only the widget itself is bound here. This class attaches no adapter or layout manager to this
   * or any other RecyclerView field, so that setup is left to the code using the binding.
   */
  @NonNull
  public final RecyclerView croplistRvActivities;

  @NonNull
  public final RecyclerView croplistRvKharipActivities;

  @NonNull
  public final RecyclerView day1ActivitiesRvActivities;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final ImageView iwCrop;

  @NonNull
  public final ImageView iwProposed;

  @NonNull
  public final ImageView iwWater;

  @NonNull
  public final LinearLayout llCrop;

  @NonNull
  public final LinearLayout llProposedlayout;

  @NonNull
  public final LinearLayout llWaterfieldlayout;

  /**
   * lll through lll6 are bound exactly like every other container, one field per layout id with
   * the same name.
   */
  @NonNull
  public final LinearLayout lll;

  @NonNull
  public final LinearLayout lll2;

  @NonNull
  public final LinearLayout lll3;

  @NonNull
  public final LinearLayout lll4;

  @NonNull
  public final LinearLayout lll5;

  @NonNull
  public final LinearLayout lll6;

  @NonNull
  public final RecyclerView proposedRvActivities;

  @NonNull
  public final RecyclerView recyclerCroplist;

  @NonNull
  public final RecyclerView recyclerLanduselist;

  @NonNull
  public final RecyclerView recyclerPlanniglanduselist;

  @NonNull
  public final RelativeLayout rlCrop;

  @NonNull
  public final RelativeLayout rlProposed;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final RelativeLayout rlWaterbudget;

  @NonNull
  public final TextView textKharipAnualCrop;

  /**
   * Typed as the androidx appcompat Toolbar, not android.widget.Toolbar, so the layout's toolbar
   * view must be that class or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Plain TextView whose text is never set in this class. Whatever it shows comes from the layout
   * or from code that uses the binding.
   */
  @NonNull
  public final TextView tvActualTotalArea;

  @NonNull
  public final TextView tvActualTotalFormulaArea;

  @NonNull
  public final TextView tvCrop;

  @NonNull
  public final TextView tvPlanningTotalArea;

  @NonNull
  public final TextView tvPlanningTotalFormulaArea;

  @NonNull
  public final TextView tvProposed;

  @NonNull
  public final TextView tvWater;

  @NonNull
  public final TextView tvYear;

  @NonNull
  public final TextView tvYearlyrainfall;

  @NonNull
  public final TextView tvZonefield;

  @NonNull
  public final TextView tvZonefield3;

  @NonNull
  public final TextView tvZonenumber;

  /**
   * Private, so instances come only from bind. It stores each argument unchanged and does no
   * checks of its own, relying on bind having already rejected every missing view.
   */
  private ActivityWaterBudjetDataScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnActualpikachiyadi, @NonNull Button btnKamachaprakar,
      @NonNull LinearLayout btnKhrifreportlv, @NonNull Button btnLanduselist,
      @NonNull LinearLayout btnLl, @NonNull Button btnPikachiyadi,
      @NonNull Button btnPlanninglanduselist, @NonNull Button btnProposedkamachaprakar,
      @NonNull LinearLayout btnRabbireportlv, @NonNull Button btnSave, @NonNull Button btnSubmit1,
      @NonNull Button btnViewKharifWbdReport, @NonNull Button btnViewRabbiWbdReport,
      @NonNull RecyclerView croplistRvActivities, @NonNull RecyclerView croplistRvKharipActivities,
      @NonNull RecyclerView day1ActivitiesRvActivities, @NonNull ImageView ivBack,
      @NonNull ImageView ivReport, @NonNull ImageView iwCrop, @NonNull ImageView iwProposed,
      @NonNull ImageView iwWater, @NonNull LinearLayout llCrop,
      @NonNull LinearLayout llProposedlayout, @NonNull LinearLayout llWaterfieldlayout,
      @NonNull LinearLayout lll, @NonNull LinearLayout lll2, @NonNull LinearLayout lll3,
      @NonNull LinearLayout lll4, @NonNull LinearLayout lll5, @NonNull LinearLayout lll6,
      @NonNull RecyclerView proposedRvActivities, @NonNull RecyclerView recyclerCroplist,
      @NonNull RecyclerView recyclerLanduselist,
      @NonNull RecyclerView recyclerPlanniglanduselist, @NonNull RelativeLayout rlCrop,
      @NonNull RelativeLayout rlProposed, @NonNull RelativeLayout rlToolbar,
      @NonNull RelativeLayout rlWaterbudget, @NonNull TextView textKharipAnualCrop,
      @NonNull Toolbar toolbar, @NonNull TextView tvActualTotalArea,
      @NonNull TextView tvActualTotalFormulaArea, @NonNull TextView tvCrop,
      @NonNull TextView tvPlanningTotalArea, @NonNull TextView tvPlanningTotalFormulaArea,
      @NonNull TextView tvProposed, @NonNull TextView tvWater, @NonNull TextView tvYear,
      @NonNull TextView tvYearlyrainfall, @NonNull TextView tvZonefield,
      @NonNull TextView tvZonefield3, @NonNull TextView tvZonenumber) {
    // The root is stored apart from the child fields because getRoot hands it back to callers, for
    // example to pass to setContentView.
    this.rootView = rootView;
    this.btnActualpikachiyadi = btnActualpikachiyadi;
    this.btnKamachaprakar = btnKamachaprakar;
    this.btnKhrifreportlv = btnKhrifreportlv;
    this.btnLanduselist = btnLanduselist;
    this.btnLl = btnLl;
    this.btnPikachiyadi = btnPikachiyadi;
    this.btnPlanninglanduselist = btnPlanninglanduselist;
    this.btnProposedkamachaprakar = btnProposedkamachaprakar;
    this.btnRabbireportlv = btnRabbireportlv;
    this.btnSave = btnSave;
    this.btnSubmit1 = btnSubmit1;
    this.btnViewKharifWbdReport = btnViewKharifWbdReport;
    this.btnViewRabbiWbdReport = btnViewRabbiWbdReport;
    this.croplistRvActivities = croplistRvActivities;
    this.croplistRvKharipActivities = croplistRvKharipActivities;
    this.day1ActivitiesRvActivities = day1ActivitiesRvActivities;
    this.ivBack = ivBack;
    this.ivReport = ivReport;
    this.iwCrop = iwCrop;
    this.iwProposed = iwProposed;
    this.iwWater = iwWater;
    this.llCrop = llCrop;
    this.llProposedlayout = llProposedlayout;
    this.llWaterfieldlayout = llWaterfieldlayout;
    this.lll = lll;
    this.lll2 = lll2;
    this.lll3 = lll3;
    this.lll4 = lll4;
    this.lll5 = lll5;
    this.lll6 = lll6;
    this.proposedRvActivities = proposedRvActivities;
    this.recyclerCroplist = recyclerCroplist;
    this.recyclerLanduselist = recyclerLanduselist;
    this.recyclerPlanniglanduselist = recyclerPlanniglanduselist;
    this.rlCrop = rlCrop;
    this.rlProposed = rlProposed;
    this.rlToolbar = rlToolbar;
    this.rlWaterbudget = rlWaterbudget;
    this.textKharipAnualCrop = textKharipAnualCrop;
    this.toolbar = toolbar;
    this.tvActualTotalArea = tvActualTotalArea;
    this.tvActualTotalFormulaArea = tvActualTotalFormulaArea;
    this.tvCrop = tvCrop;
    this.tvPlanningTotalArea = tvPlanningTotalArea;
    this.tvPlanningTotalFormulaArea = tvPlanningTotalFormulaArea;
    this.tvProposed = tvProposed;
    this.tvWater = tvWater;
    this.tvYear = tvYear;
    this.tvYearlyrainfall = tvYearlyrainfall;
    this.tvZonefield = tvZonefield;
    this.tvZonefield3 = tvZonefield3;
    this.tvZonenumber = tvZonenumber;
  }

  /**
   * Returns the same RelativeLayout reference that bind received, so changes made through it
   * affect the live view tree.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for callers without a container. With a null parent and attach set to
   * false, the root is created detached, and LayoutInflater applies no layout parameters from any
   * container to it.
   */
  @NonNull
  public static ActivityWaterBudjetDataScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added with
   * parent.addView. When it is false, parent only lets LayoutInflater build layout parameters for
   * the root.
   */
  @NonNull
  public static ActivityWaterBudjetDataScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // the parent. bind needs that root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_water_budjet_data_screen, parent, false);
    // Attaching after inflation adds the root as the last child of parent, keeping the layout
    // parameters that inflate derived from parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing, the exception is thrown after the root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Looks up every bound id under rootView in a fixed order and returns a fully populated binding,
   * or throws NullPointerException naming the first id that was not found. rootView must be a
   * RelativeLayout, because it is cast to one before construction.
   */
  @NonNull
  public static ActivityWaterBudjetDataScreenBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so after a failed lookup it still names
    // that id for the message built after the block.
    int id;
    // Labeled block: each break missingId skips past the return straight to the throw below. The
    // label and the later String missingId live in separate Java namespaces, so the shared name
    // does not clash.
    missingId: {
      id = R.id.btn_actualpikachiyadi;
      // findChildViewById searches the views under rootView for the id. Its generic result is cast
      // to the declared type at assignment, so an id bound to a different widget class fails with
      // ClassCastException instead of the missing-view error.
      Button btnActualpikachiyadi = ViewBindings.findChildViewById(rootView, id);
      if (btnActualpikachiyadi == null) {
        break missingId;
      }

      id = R.id.btn_kamachaprakar;
      Button btnKamachaprakar = ViewBindings.findChildViewById(rootView, id);
      if (btnKamachaprakar == null) {
        break missingId;
      }

      id = R.id.btn_khrifreportlv;
      LinearLayout btnKhrifreportlv = ViewBindings.findChildViewById(rootView, id);
      if (btnKhrifreportlv == null) {
        break missingId;
      }

      id = R.id.btn_landuselist;
      Button btnLanduselist = ViewBindings.findChildViewById(rootView, id);
      if (btnLanduselist == null) {
        break missingId;
      }

      id = R.id.btn_ll;
      LinearLayout btnLl = ViewBindings.findChildViewById(rootView, id);
      if (btnLl == null) {
        break missingId;
      }

      id = R.id.btn_pikachiyadi;
      Button btnPikachiyadi = ViewBindings.findChildViewById(rootView, id);
      if (btnPikachiyadi == null) {
        break missingId;
      }

      id = R.id.btn_planninglanduselist;
      Button btnPlanninglanduselist = ViewBindings.findChildViewById(rootView, id);
      if (btnPlanninglanduselist == null) {
        break missingId;
      }

      id = R.id.btn_proposedkamachaprakar;
      Button btnProposedkamachaprakar = ViewBindings.findChildViewById(rootView, id);
      if (btnProposedkamachaprakar == null) {
        break missingId;
      }

      id = R.id.btn_rabbireportlv;
      LinearLayout btnRabbireportlv = ViewBindings.findChildViewById(rootView, id);
      if (btnRabbireportlv == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_submit1;
      Button btnSubmit1 = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit1 == null) {
        break missingId;
      }

      id = R.id.btn_View_Kharif_wbdReport;
      Button btnViewKharifWbdReport = ViewBindings.findChildViewById(rootView, id);
      if (btnViewKharifWbdReport == null) {
        break missingId;
      }

      id = R.id.btn_View_Rabbi_wbdReport;
      Button btnViewRabbiWbdReport = ViewBindings.findChildViewById(rootView, id);
      if (btnViewRabbiWbdReport == null) {
        break missingId;
      }

      // The search finds the RecyclerView itself, not its item views, which do not exist until an
      // adapter creates them later.
      id = R.id.croplist_rv_activities;
      RecyclerView croplistRvActivities = ViewBindings.findChildViewById(rootView, id);
      if (croplistRvActivities == null) {
        break missingId;
      }

      id = R.id.croplist_rv_kharip_activities;
      RecyclerView croplistRvKharipActivities = ViewBindings.findChildViewById(rootView, id);
      if (croplistRvKharipActivities == null) {
        break missingId;
      }

      id = R.id.day1_activities_rv_activities;
      RecyclerView day1ActivitiesRvActivities = ViewBindings.findChildViewById(rootView, id);
      if (day1ActivitiesRvActivities == null) {
        break missingId;
      }

      // Order only affects reporting. If iv_back and tv_year were both absent, iv_back is checked
      // first, so it alone appears in the exception and tv_year is never searched.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_report;
      ImageView ivReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.iw_crop;
      ImageView iwCrop = ViewBindings.findChildViewById(rootView, id);
      if (iwCrop == null) {
        break missingId;
      }

      id = R.id.iw_proposed;
      ImageView iwProposed = ViewBindings.findChildViewById(rootView, id);
      if (iwProposed == null) {
        break missingId;
      }

      id = R.id.iw_water;
      ImageView iwWater = ViewBindings.findChildViewById(rootView, id);
      if (iwWater == null) {
        break missingId;
      }

      id = R.id.ll_crop;
      LinearLayout llCrop = ViewBindings.findChildViewById(rootView, id);
      if (llCrop == null) {
        break missingId;
      }

      id = R.id.ll_proposedlayout;
      LinearLayout llProposedlayout = ViewBindings.findChildViewById(rootView, id);
      if (llProposedlayout == null) {
        break missingId;
      }

      id = R.id.ll_waterfieldlayout;
      LinearLayout llWaterfieldlayout = ViewBindings.findChildViewById(rootView, id);
      if (llWaterfieldlayout == null) {
        break missingId;
      }

      id = R.id.lll;
      LinearLayout lll = ViewBindings.findChildViewById(rootView, id);
      if (lll == null) {
        break missingId;
      }

      id = R.id.lll2;
      LinearLayout lll2 = ViewBindings.findChildViewById(rootView, id);
      if (lll2 == null) {
        break missingId;
      }

      id = R.id.lll3;
      LinearLayout lll3 = ViewBindings.findChildViewById(rootView, id);
      if (lll3 == null) {
        break missingId;
      }

      id = R.id.lll4;
      LinearLayout lll4 = ViewBindings.findChildViewById(rootView, id);
      if (lll4 == null) {
        break missingId;
      }

      id = R.id.lll5;
      LinearLayout lll5 = ViewBindings.findChildViewById(rootView, id);
      if (lll5 == null) {
        break missingId;
      }

      id = R.id.lll6;
      LinearLayout lll6 = ViewBindings.findChildViewById(rootView, id);
      if (lll6 == null) {
        break missingId;
      }

      id = R.id.proposed_rv_activities;
      RecyclerView proposedRvActivities = ViewBindings.findChildViewById(rootView, id);
      if (proposedRvActivities == null) {
        break missingId;
      }

      id = R.id.recycler_croplist;
      RecyclerView recyclerCroplist = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCroplist == null) {
        break missingId;
      }

      id = R.id.recycler_landuselist;
      RecyclerView recyclerLanduselist = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLanduselist == null) {
        break missingId;
      }

      id = R.id.recycler_planniglanduselist;
      RecyclerView recyclerPlanniglanduselist = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPlanniglanduselist == null) {
        break missingId;
      }

      id = R.id.rl_crop;
      RelativeLayout rlCrop = ViewBindings.findChildViewById(rootView, id);
      if (rlCrop == null) {
        break missingId;
      }

      id = R.id.rl_proposed;
      RelativeLayout rlProposed = ViewBindings.findChildViewById(rootView, id);
      if (rlProposed == null) {
        break missingId;
      }

      id = R.id.rl_toolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.rl_waterbudget;
      RelativeLayout rlWaterbudget = ViewBindings.findChildViewById(rootView, id);
      if (rlWaterbudget == null) {
        break missingId;
      }

      id = R.id.text_kharip_Anual_crop;
      TextView textKharipAnualCrop = ViewBindings.findChildViewById(rootView, id);
      if (textKharipAnualCrop == null) {
        break missingId;
      }

      // rlToolbar and toolbar are separate lookups, so both ids must be present in the layout for
      // bind to succeed.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_actual_total_area;
      TextView tvActualTotalArea = ViewBindings.findChildViewById(rootView, id);
      if (tvActualTotalArea == null) {
        break missingId;
      }

      id = R.id.tv_actual_total_formula_area;
      TextView tvActualTotalFormulaArea = ViewBindings.findChildViewById(rootView, id);
      if (tvActualTotalFormulaArea == null) {
        break missingId;
      }

      id = R.id.tv_crop;
      TextView tvCrop = ViewBindings.findChildViewById(rootView, id);
      if (tvCrop == null) {
        break missingId;
      }

      id = R.id.tv_planning_total_area;
      TextView tvPlanningTotalArea = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanningTotalArea == null) {
        break missingId;
      }

      id = R.id.tv_planning_total_formula_area;
      TextView tvPlanningTotalFormulaArea = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanningTotalFormulaArea == null) {
        break missingId;
      }

      id = R.id.tv_proposed;
      TextView tvProposed = ViewBindings.findChildViewById(rootView, id);
      if (tvProposed == null) {
        break missingId;
      }

      id = R.id.tv_water;
      TextView tvWater = ViewBindings.findChildViewById(rootView, id);
      if (tvWater == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      id = R.id.tv_yearlyrainfall;
      TextView tvYearlyrainfall = ViewBindings.findChildViewById(rootView, id);
      if (tvYearlyrainfall == null) {
        break missingId;
      }

      id = R.id.tv_zonefield;
      TextView tvZonefield = ViewBindings.findChildViewById(rootView, id);
      if (tvZonefield == null) {
        break missingId;
      }

      id = R.id.tv_zonefield3;
      TextView tvZonefield3 = ViewBindings.findChildViewById(rootView, id);
      if (tvZonefield3 == null) {
        break missingId;
      }

      // Last check. Reaching the return below means every earlier lookup found a view of the
      // expected type.
      id = R.id.tv_zonenumber;
      TextView tvZonenumber = ViewBindings.findChildViewById(rootView, id);
      if (tvZonenumber == null) {
        break missingId;
      }

      // Reached only when no break fired. The cast of rootView happens here, after all lookups, so
      // a root of the wrong class fails with ClassCastException only after every child was found.
      return new ActivityWaterBudjetDataScreenBinding((RelativeLayout) rootView,
          btnActualpikachiyadi, btnKamachaprakar, btnKhrifreportlv, btnLanduselist, btnLl,
          btnPikachiyadi, btnPlanninglanduselist, btnProposedkamachaprakar, btnRabbireportlv,
          btnSave, btnSubmit1, btnViewKharifWbdReport, btnViewRabbiWbdReport, croplistRvActivities,
          croplistRvKharipActivities, day1ActivitiesRvActivities, ivBack, ivReport, iwCrop,
          iwProposed, iwWater, llCrop, llProposedlayout, llWaterfieldlayout, lll, lll2, lll3, lll4,
          lll5, lll6, proposedRvActivities, recyclerCroplist, recyclerLanduselist,
          recyclerPlanniglanduselist, rlCrop, rlProposed, rlToolbar, rlWaterbudget,
          textKharipAnualCrop, toolbar, tvActualTotalArea, tvActualTotalFormulaArea, tvCrop,
          tvPlanningTotalArea, tvPlanningTotalFormulaArea, tvProposed, tvWater, tvYear,
          tvYearlyrainfall, tvZonefield, tvZonefield3, tvZonenumber);
    }
    // getResourceName turns the saved numeric id into its full name, such as package:id/iv_back
    // when the iv_back lookup failed, which keeps the message readable. It throws
    // Resources.NotFoundException if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull result of bind and of both inflate
    // overloads true for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
