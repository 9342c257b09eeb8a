/*
 * ButterKnife view binding for PraposedNRMStructure. The constructor assigns four text views and
 * six buttons on the target from the given root view, and unbind sets the same ten fields back to
 * null. Each lookup goes through findRequiredViewAsType, which throws when an id is missing from
 * the layout or the view has another type. The message names the field, so the failing binding can
 * be found.
 */
package com.example.waterbudjetapp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.waterbudjetapp.R;

public class PraposedNRMStructure_ViewBinding implements Unbinder {
  private PraposedNRMStructure target;

  /**
   * Runs once per bind. The target keeps these references until unbind is called.
   */
  public PraposedNRMStructure_ViewBinding(PraposedNRMStructure target, View source) {
    this.target = target;

    // The first three lookups match the header text views that the activity screens fill with
    // area, year and rainfall.
    target.tv_zonefield = Utils.findRequiredViewAsType(source, R.id.tv_zonefield, "field 'tv_zonefield'", TextView.class);
    target.tv_year = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tv_year'", TextView.class);
    target.tv_yearlyrainfall = Utils.findRequiredViewAsType(source, R.id.tv_yearlyrainfall, "field 'tv_yearlyrainfall'", TextView.class);
    // Six of the ten bindings are buttons, and each must be a Button in the layout or binding
    // fails.
    target.btn_kamachaprakar = Utils.findRequiredViewAsType(source, R.id.btn_kamachaprakar, "field 'btn_kamachaprakar'", Button.class);
    target.btnSubmitPraposedData = Utils.findRequiredViewAsType(source, R.id.btnSubmitPraposedData, "field 'btnSubmitPraposedData'", Button.class);
    target.btnViewNRMData = Utils.findRequiredViewAsType(source, R.id.btnViewNRMData, "field 'btnViewNRMData'", Button.class);
    // tv_data is the fourth and last text view bound here.
    target.tv_data = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tv_data'", TextView.class);
    target.btnRemainingRunoff = Utils.findRequiredViewAsType(source, R.id.btnRemainingRunoff, "field 'btnRemainingRunoff'", Button.class);
    target.btnTotalTcm = Utils.findRequiredViewAsType(source, R.id.btnTotalTcm, "field 'btnTotalTcm'", Button.class);
    target.btnUrlelaUpdhav = Utils.findRequiredViewAsType(source, R.id.btnUrlelaUpdhav, "field 'btnUrlelaUpdhav'", Button.class);
  }

  @Override
  public void unbind() {
    PraposedNRMStructure target = this.target;
    // target is set to null on the first unbind, so calling it again throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are set to null in the same order they were bound, so the activity can no longer
    // reach the old views.
    target.tv_zonefield = null;
    target.tv_year = null;
    target.tv_yearlyrainfall = null;
    target.btn_kamachaprakar = null;
    target.btnSubmitPraposedData = null;
    target.btnViewNRMData = null;
    target.tv_data = null;
    target.btnRemainingRunoff = null;
    target.btnTotalTcm = null;
    target.btnUrlelaUpdhav = null;
  }
}
