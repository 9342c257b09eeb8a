/*
 * Binds the three required text views of KharipReportButton from the given root view, and clears
 * them on unbind. ButterKnife's findRequiredViewAsType throws when an id is missing or the view
 * has another type.
 */
package com.example.waterbudjetapp.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.waterbudjetapp.R;

public class KharipReportButton_ViewBinding implements Unbinder {
  private KharipReportButton target;

  public KharipReportButton_ViewBinding(KharipReportButton target, View source) {
    this.target = target;

    target.tv_zonefield = Utils.findRequiredViewAsType(source, R.id.tv_zonefield, "field 'tv_zonefield'", TextView.class);
    target.tv_year = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tv_year'", TextView.class);
    target.tv_yearlyrainfall = Utils.findRequiredViewAsType(source, R.id.tv_yearlyrainfall, "field 'tv_yearlyrainfall'", TextView.class);
  }

  @Override
  public void unbind() {
    KharipReportButton target = this.target;
    // target is set to null on the first call, so a second unbind throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_zonefield = null;
    target.tv_year = null;
    target.tv_yearlyrainfall = null;
  }
}
