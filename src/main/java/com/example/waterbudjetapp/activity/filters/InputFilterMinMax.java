/*
 * Accepts an edit to a text field only when the whole resulting text parses as a double within the
 * inclusive min to max range.
 */
package com.example.waterbudjetapp.activity.filters;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Refuses an edit whose resulting text is not a number between min and max.
 */
public class InputFilterMinMax implements InputFilter {

    private final double min, max;

    public InputFilterMinMax(String min, String max) {
        this.min = Double.parseDouble(min);
        this.max = Double.parseDouble(max);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            // Null keeps the edit and "" drops it; with range 1 to 100 and field "12", typing "3"
            // gives "123" and is refused, as is clearing the field.
            String input = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                    + dest.subSequence(dend, dest.length());
            double value = Double.parseDouble(input);
            if (value >= min && value <= max) {
                return null;
            }
        } catch (NumberFormatException ignored) {
        }
        return "";
    }
}
