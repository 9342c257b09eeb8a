/*
 * Binds the views of one screen's layout into the fields of an AaSubActKamachaPrakar instance and
 * later releases them. The constructor looks up each view by resource id inside the given source
 * view and casts it to the widget type the field expects. unbind nulls those same fields and the
 * stored target. The constructor has to run before the target touches any of these fields, and
 * unbind can succeed only once for each binding object.
 */
package com.example.waterbudjetapp.activity.wbdSubActivity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.waterbudjetapp.R;

public class AaSubActKamachaPrakar_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the target's fields; it becomes null after the first unbind, and
   * that null is what marks this binding as spent.
   */
  private AaSubActKamachaPrakar target;

  /**
   * source must contain every id listed below with a matching widget type. The quoted field name
   * is what the lookup reports in its error if a view is absent or has another type.
   */
  public AaSubActKamachaPrakar_ViewBinding(AaSubActKamachaPrakar target, View source) {
    this.target = target;

    // Each lookup assigns straight into the target. If a later lookup fails, the fields already
    // assigned above it stay set.
    target.sp_kamachenav = Utils.findRequiredViewAsType(source, R.id.sp_kamachenav, "field 'sp_kamachenav'", Spinner.class);
    target.et_lambi = Utils.findRequiredViewAsType(source, R.id.et_lambi, "field 'et_lambi'", EditText.class);
    target.et_serve = Utils.findRequiredViewAsType(source, R.id.et_serve, "field 'et_serve'", EditText.class);
    target.layout_serve = Utils.findRequiredViewAsType(source, R.id.layout_serve, "field 'layout_serve'", LinearLayout.class);
    target.layout_lambi = Utils.findRequiredViewAsType(source, R.id.layout_lambi, "field 'layout_lambi'", LinearLayout.class);
    target.layout_rundi = Utils.findRequiredViewAsType(source, R.id.layout_rundi, "field 'layout_rundi'", LinearLayout.class);
    target.layout_kholi = Utils.findRequiredViewAsType(source, R.id.layout_kholi, "field 'layout_kholi'", LinearLayout.class);
    target.layout_tcm = Utils.findRequiredViewAsType(source, R.id.layout_tcm, "field 'layout_tcm'", LinearLayout.class);
    target.et_rundi = Utils.findRequiredViewAsType(source, R.id.et_rundi, "field 'et_rundi'", EditText.class);
    target.et_kholi = Utils.findRequiredViewAsType(source, R.id.et_kholi, "field 'et_kholi'", EditText.class);
    target.layout_field = Utils.findRequiredViewAsType(source, R.id.layout_field, "field 'layout_field'", LinearLayout.class);
    target.et_available = Utils.findRequiredViewAsType(source, R.id.et_available, "field 'et_available'", EditText.class);
    target.et_hecterwork_area = Utils.findRequiredViewAsType(source, R.id.et_hecterwork_area, "field 'et_hecterwork_area'", EditText.class);
    target.et_workarea = Utils.findRequiredViewAsType(source, R.id.et_workarea, "field 'et_workarea'", EditText.class);
    target.et_sathvan = Utils.findRequiredViewAsType(source, R.id.et_sathvan, "field 'et_sathvan'", EditText.class);
    target.layout_sathvan = Utils.findRequiredViewAsType(source, R.id.layout_sathvan, "field 'layout_sathvan'", LinearLayout.class);
    target.layout_available = Utils.findRequiredViewAsType(source, R.id.layout_available, "field 'layout_available'", LinearLayout.class);
    target.layout_fieldcount = Utils.findRequiredViewAsType(source, R.id.layout_fieldcount, "field 'layout_fieldcount'", LinearLayout.class);
    target.btn_save = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btn_save'", Button.class);
    // hector, the three label fields and sankhya are plain TextViews, unlike the EditText inputs
    // and LinearLayout containers bound around them.
    target.hector = Utils.findRequiredViewAsType(source, R.id.hector, "field 'hector'", TextView.class);
    target.lambi_label = Utils.findRequiredViewAsType(source, R.id.lambi_label, "field 'lambi_label'", TextView.class);
    target.rundi_label = Utils.findRequiredViewAsType(source, R.id.rundi_label, "field 'rundi_label'", TextView.class);
    target.kholi_label = Utils.findRequiredViewAsType(source, R.id.kholi_label, "field 'kholi_label'", TextView.class);
    target.sankhya = Utils.findRequiredViewAsType(source, R.id.sankhya, "field 'sankhya'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying the target into a local lets this.target be cleared first while the fields below are
    // still nulled through the copy.
    AaSubActKamachaPrakar target = this.target;
    // A second call to unbind finds the target already null and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbinding, the target holds no references to these views, and any later read of these
    // fields in the target yields null.
    target.sp_kamachenav = null;
    target.et_lambi = null;
    target.et_serve = null;
    target.layout_serve = null;
    target.layout_lambi = null;
    target.layout_rundi = null;
    target.layout_kholi = null;
    target.layout_tcm = null;
    target.et_rundi = null;
    target.et_kholi = null;
    target.layout_field = null;
    target.et_available = null;
    target.et_hecterwork_area = null;
    target.et_workarea = null;
    target.et_sathvan = null;
    target.layout_sathvan = null;
    target.layout_available = null;
    target.layout_fieldcount = null;
    target.btn_save = null;
    target.hector = null;
    target.lambi_label = null;
    target.rundi_label = null;
    target.kholi_label = null;
    target.sankhya = null;
  }
}
