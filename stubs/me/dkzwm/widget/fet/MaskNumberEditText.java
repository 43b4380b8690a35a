/*
 * Stand-in for FormatEditText's number field (me.dkzwm.widget.fet, not served): the layouts use it
 * for the rates, which the code sets and reads as plain text.
 */
package me.dkzwm.widget.fet;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class MaskNumberEditText extends AppCompatEditText {

    public MaskNumberEditText(Context context) {
        super(context);
    }

    public MaskNumberEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
