/*
 * Wires a RabiReportNew screen to its layout through Butter Knife's Unbinder interface.
 * Construction finds each required view under the given source view and assigns it to the target's
 * field of the same name. unbind then releases the target and blanks those fields. The field set
 * matches the Kharip binding, differing only in order, and the same rule of construct first and
 * unbind at most once applies.
 */
package com.example.waterbudjetapp.activity.reports;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.waterbudjetapp.R;

public class RabiReportNew_ViewBinding implements Unbinder {
  /**
   * This holds the screen being bound until unbind sets it to null, and that null is also the
   * marker for an already-cleared binding.
   */
  private RabiReportNew target;

  public RabiReportNew_ViewBinding(RabiReportNew target, View source) {
    this.target = target;

    // A missing id or a view of an incompatible type under source makes findRequiredViewAsType
    // throw, so the layout must contain every view listed below.
    target.textField1 = Utils.findRequiredViewAsType(source, R.id.textField1, "field 'textField1'", TextView.class);
    target.textField2 = Utils.findRequiredViewAsType(source, R.id.textField2, "field 'textField2'", TextView.class);
    target.textField3 = Utils.findRequiredViewAsType(source, R.id.textField3, "field 'textField3'", TextView.class);
    target.textField4 = Utils.findRequiredViewAsType(source, R.id.textField4, "field 'textField4'", TextView.class);
    target.textField5 = Utils.findRequiredViewAsType(source, R.id.textField5, "field 'textField5'", TextView.class);
    target.textField6 = Utils.findRequiredViewAsType(source, R.id.textField6, "field 'textField6'", TextView.class);
    target.textField7 = Utils.findRequiredViewAsType(source, R.id.textField7, "field 'textField7'", TextView.class);
    target.textField8 = Utils.findRequiredViewAsType(source, R.id.textField8, "field 'textField8'", TextView.class);
    target.textField9 = Utils.findRequiredViewAsType(source, R.id.textField9, "field 'textField9'", TextView.class);
    target.textField10 = Utils.findRequiredViewAsType(source, R.id.textField10, "field 'textField10'", TextView.class);
    target.textField11 = Utils.findRequiredViewAsType(source, R.id.textField11, "field 'textField11'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.radioEnglish = Utils.findRequiredViewAsType(source, R.id.radioEnglish, "field 'radioEnglish'", TextView.class);
    target.radioMarathi = Utils.findRequiredViewAsType(source, R.id.radioMarathi, "field 'radioMarathi'", TextView.class);
    // tv_villagename is bound after the numbered fields here. Order does not matter because each
    // lookup is independent.
    target.tv_villagename = Utils.findRequiredViewAsType(source, R.id.tv_villagename, "field 'tv_villagename'", TextView.class);
    target.currentDate = Utils.findRequiredViewAsType(source, R.id.currentDate, "field 'currentDate'", TextView.class);
  }

  @Override
  public void unbind() {
    RabiReportNew target = this.target;
    // Calling unbind twice throws rather than failing silently, because the first call already
    // cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding lets go of the screen before clearing the fields, so it no longer pins the
    // screen in memory.
    this.target = null;

    // Each view field is reset to null so that the views are no longer reachable through the
    // RabiReportNew instance after unbinding.
    target.textField1 = null;
    target.textField2 = null;
    target.textField3 = null;
    target.textField4 = null;
    target.textField5 = null;
    target.textField6 = null;
    target.textField7 = null;
    target.textField8 = null;
    target.textField9 = null;
    target.textField10 = null;
    target.textField11 = null;
    target.radioGroup = null;
    target.radioEnglish = null;
    target.radioMarathi = null;
    target.tv_villagename = null;
    target.currentDate = null;
  }
}
