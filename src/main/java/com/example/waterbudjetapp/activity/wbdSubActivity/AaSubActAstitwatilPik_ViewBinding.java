/*
 * Looks up four required views inside the given source view and assigns them to the target
 * activity's fields; unbind later sets those fields back to null.
 */
package com.example.waterbudjetapp.activity.wbdSubActivity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.waterbudjetapp.R;

/**
 * Binds the four annotated views of AaSubActAstitwatilPik, in the form ButterKnife generates.
 */
public class AaSubActAstitwatilPik_ViewBinding implements Unbinder {
  private AaSubActAstitwatilPik target;

  public AaSubActAstitwatilPik_ViewBinding(AaSubActAstitwatilPik target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view is not the named type, so construction
    // succeeds only when all four exist.
    target.sp_pike = Utils.findRequiredViewAsType(source, R.id.sp_pike, "field 'sp_pike'", Spinner.class);
    target.et_area = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'et_area'", EditText.class);
    target.layout_area = Utils.findRequiredViewAsType(source, R.id.layout_area, "field 'layout_area'", LinearLayout.class);
    target.btn_save = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btn_save'", Button.class);
  }

  @Override
  public void unbind() {
    AaSubActAstitwatilPik target = this.target;
    // A second unbind fails here, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sp_pike = null;
    target.et_area = null;
    target.layout_area = null;
    target.btn_save = null;
  }
}
