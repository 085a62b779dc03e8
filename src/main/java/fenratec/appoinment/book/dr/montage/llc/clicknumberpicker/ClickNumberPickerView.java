/*
 * Builds three text views in a row in constructor order (minus, value, plus) and routes both
 * clicks through step. step clamps the value, redraws the number and notifies the listener only
 * when the value actually moved. setPickerValue writes the value directly, with no clamping and no
 * notification.
 */
package fenratec.appoinment.book.dr.montage.llc.clicknumberpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A number between "-" and "+" buttons: each click moves it one step, within 1 to 50, and tells
 * the listener.
 */
public class ClickNumberPickerView extends LinearLayout {

    /**
     * These bounds apply only in step: at 50, a plus click clamps back to 50, the value stays the
     * same and nothing is sent.
     */
    private static final float MIN_VALUE = 1;
    private static final float MAX_VALUE = 50;

    private final TextView valueText;
    private float value = MIN_VALUE;
    private ValueChangeListener listener;

    public ClickNumberPickerView(Context context) {
        this(context, null);
    }

    public ClickNumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        TextView decrement = button("-");
        valueText = button("");
        TextView increment = button("+");
        decrement.setOnClickListener(v -> step(-1, PickerChangeInfo.DECREMENT));
        increment.setOnClickListener(v -> step(1, PickerChangeInfo.INCREMENT));
        showValue();
    }

    private TextView button(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextSize(20);
        view.setPadding(24, 8, 24, 8);
        addView(view);
        return view;
    }

    private void step(int direction, PickerChangeInfo changeInfo) {
        float oldValue = value;
        // Example: at value 1 a minus click gives max(1, min(50, 0)) = 1, which equals oldValue,
        // so nothing is shown or sent.
        value = Math.max(MIN_VALUE, Math.min(MAX_VALUE, value + direction));
        if (value != oldValue) {
            showValue();
            if (listener != null) {
                listener.onValueChanged(oldValue, value, changeInfo);
            }
        }
    }

    private void showValue() {
        // The int cast truncates, so a value of 2.7 set through setPickerValue shows as 2.
        valueText.setText(String.valueOf((int) value));
    }

    /**
     * Any float is accepted, even outside 1 to 50; the next click clamps it, so 80 becomes 50
     * after one minus click.
     */
    public void setPickerValue(float value) {
        this.value = value;
        showValue();
    }

    public void setClickNumberPickerListener(ValueChangeListener listener) {
        this.listener = listener;
    }
}
