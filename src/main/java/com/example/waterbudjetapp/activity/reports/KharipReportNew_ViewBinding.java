/*
 * Connects a KharipReportNew screen to its layout views through Butter Knife's Unbinder contract.
 * The constructor looks up each view by id inside the source view and stores it in the matching
 * field of the target. unbind later clears those same fields. The binding holds the target only
 * between construction and the first unbind, so the calls must come in that order and unbind can
 * succeed only once.
 */
package com.example.waterbudjetapp.activity.reports;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.waterbudjetapp.R;

public class KharipReportNew_ViewBinding implements Unbinder {
  /**
   * This stays non-null from construction until the first unbind, and a null here is how unbind
   * recognises a binding that has already been released.
   */
  private KharipReportNew target;

  public KharipReportNew_ViewBinding(KharipReportNew target, View source) {
    this.target = target;

    // Each lookup needs the id to exist under source with the stated type. findRequiredViewAsType
    // throws if the view is absent, and the quoted field description is what names the field in
    // that error.
    target.tv_villagename = Utils.findRequiredViewAsType(source, R.id.tv_villagename, "field 'tv_villagename'", TextView.class);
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
    // radioEnglish and radioMarathi are looked up as TextView, so callers get only TextView
    // methods on these fields unless they cast.
    target.radioEnglish = Utils.findRequiredViewAsType(source, R.id.radioEnglish, "field 'radioEnglish'", TextView.class);
    target.radioMarathi = Utils.findRequiredViewAsType(source, R.id.radioMarathi, "field 'radioMarathi'", TextView.class);
    target.currentDate = Utils.findRequiredViewAsType(source, R.id.currentDate, "field 'currentDate'", TextView.class);
  }

  @Override
  public void unbind() {
    KharipReportNew target = this.target;
    // A second call throws here instead of quietly doing nothing, so a doubled unbind shows up at
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding stops holding the
    // screen even if a later step fails.
    this.target = null;

    // Nulling every bound field lets the views be collected while the KharipReportNew object
    // itself may still be alive.
    target.tv_villagename = null;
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
    target.currentDate = null;
  }
}
