/*
 * Wires the btn_actualpikachiyadi button from the inflated layout into KharipDataDetails when
 * ButterKnife.bind runs, and nulls it on unbind.
 */
package com.example.waterbudjetapp.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.waterbudjetapp.R;

public class KharipDataDetails_ViewBinding implements Unbinder {
  private KharipDataDetails target;

  public KharipDataDetails_ViewBinding(KharipDataDetails target, View source) {
    this.target = target;

    // Binding fails at once if the layout lacks this id or the view is not a Button.
    target.btn_actualpikachiyadi = Utils.findRequiredViewAsType(source, R.id.btn_actualpikachiyadi, "field 'btn_actualpikachiyadi'", Button.class);
  }

  @Override
  public void unbind() {
    KharipDataDetails target = this.target;
    // A second unbind throws, because the target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_actualpikachiyadi = null;
  }
}
