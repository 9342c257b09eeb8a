/*
 * Looks up ten views by id in the inflated layout and stores them in KharipDataNew's fields when
 * ButterKnife binds that screen. unbind clears the same fields again. The target reference is
 * nulled first, so unbinding can only happen once. Each lookup checks both that the view exists
 * and that it has the expected type, so a layout change that removes or retypes one of these views
 * makes binding fail immediately.
 */
package com.example.waterbudjetapp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.waterbudjetapp.R;

public class KharipDataNew_ViewBinding implements Unbinder {
  private KharipDataNew target;

  public KharipDataNew_ViewBinding(KharipDataNew target, View source) {
    this.target = target;

    target.btn_kamachaprakar = Utils.findRequiredViewAsType(source, R.id.btn_kamachaprakar, "field 'btn_kamachaprakar'", Button.class);
    target.iw_water = Utils.findRequiredViewAsType(source, R.id.iw_water, "field 'iw_water'", ImageView.class);
    target.btn_save = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btn_save'", Button.class);
    // The field btn_submit is filled from the id btn_submit1, so renaming either one means
    // changing this line.
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit1, "field 'btn_submit'", Button.class);
    target.btn_actualpikachiyadi = Utils.findRequiredViewAsType(source, R.id.btn_actualpikachiyadi, "field 'btn_actualpikachiyadi'", Button.class);
    target.btn_landuselist = Utils.findRequiredViewAsType(source, R.id.btn_landuselist, "field 'btn_landuselist'", Button.class);
    target.tv_zonefield = Utils.findRequiredViewAsType(source, R.id.tv_zonefield, "field 'tv_zonefield'", TextView.class);
    target.tv_year = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tv_year'", TextView.class);
    target.tv_yearlyrainfall = Utils.findRequiredViewAsType(source, R.id.tv_yearlyrainfall, "field 'tv_yearlyrainfall'", TextView.class);
    target.tv_actual_total_area = Utils.findRequiredViewAsType(source, R.id.tv_actual_total_area, "field 'tv_actual_total_area'", TextView.class);
  }

  @Override
  public void unbind() {
    KharipDataNew target = this.target;
    // Calling unbind twice throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_kamachaprakar = null;
    target.iw_water = null;
    target.btn_save = null;
    target.btn_submit = null;
    target.btn_actualpikachiyadi = null;
    target.btn_landuselist = null;
    target.tv_zonefield = null;
    target.tv_year = null;
    target.tv_yearlyrainfall = null;
    target.tv_actual_total_area = null;
  }
}
