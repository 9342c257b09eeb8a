/*
 * ButterKnife view binding for RabiDataNew. It assigns one image view, four buttons and five text
 * views on the target from a root view, and unbind sets all ten fields back to null. Each lookup
 * is required: a missing id or a view of a different type makes findRequiredViewAsType throw with
 * the field name in the message. The target reference is dropped on the first unbind, so the same
 * binding object cannot be unbound again.
 */
package com.example.waterbudjetapp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.waterbudjetapp.R;

public class RabiDataNew_ViewBinding implements Unbinder {
  private RabiDataNew target;

  public RabiDataNew_ViewBinding(RabiDataNew target, View source) {
    this.target = target;

    // iw_crop is the only ImageView in this binding. The other nine views are buttons and text
    // views.
    target.iw_crop = Utils.findRequiredViewAsType(source, R.id.iw_crop, "field 'iw_crop'", ImageView.class);
    target.btn_save = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btn_save'", Button.class);
    // The field btn_submit is bound from the id btn_submit1, so the field name and view id differ
    // here. The message still names the field.
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit1, "field 'btn_submit'", Button.class);
    target.btn_pikachiyadi = Utils.findRequiredViewAsType(source, R.id.btn_pikachiyadi, "field 'btn_pikachiyadi'", Button.class);
    target.btn_planninglanduselist = Utils.findRequiredViewAsType(source, R.id.btn_planninglanduselist, "field 'btn_planninglanduselist'", Button.class);
    // The next three text views match the header views bound the same way for the other screens.
    target.tv_zonefield = Utils.findRequiredViewAsType(source, R.id.tv_zonefield, "field 'tv_zonefield'", TextView.class);
    target.tv_year = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tv_year'", TextView.class);
    target.tv_yearlyrainfall = Utils.findRequiredViewAsType(source, R.id.tv_yearlyrainfall, "field 'tv_yearlyrainfall'", TextView.class);
    // The last two text views are looked up by their own planning-area ids.
    target.tv_planning_total_area = Utils.findRequiredViewAsType(source, R.id.tv_planning_total_area, "field 'tv_planning_total_area'", TextView.class);
    target.tv_planning_total_formula_area = Utils.findRequiredViewAsType(source, R.id.tv_planning_total_formula_area, "field 'tv_planning_total_formula_area'", TextView.class);
  }

  @Override
  public void unbind() {
    RabiDataNew target = this.target;
    // Once target is null, any further unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, so the activity holds no views after
    // unbind.
    target.iw_crop = null;
    target.btn_save = null;
    target.btn_submit = null;
    target.btn_pikachiyadi = null;
    target.btn_planninglanduselist = null;
    target.tv_zonefield = null;
    target.tv_year = null;
    target.tv_yearlyrainfall = null;
    target.tv_planning_total_area = null;
    target.tv_planning_total_formula_area = null;
  }
}
