// Stand-in for the boom menu's BoomMenuButton: a vertical list of buttons, each click reported with its index.
package com.nightonke.boommenu;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.nightonke.boommenu.BoomButtons.BoomButton;

public class BoomMenuButton extends LinearLayout {

    private OnBoomListener listener;

    public BoomMenuButton(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public BoomMenuButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnBoomListener(OnBoomListener listener) {
        this.listener = listener;
    }

    public void addButton(String text) {
        int index = getChildCount();
        BoomButton button = new BoomButton(getContext());
        button.setText(text);
        button.setOnClickListener(view -> {
            if (listener != null) {
                // Only onClicked fires here, while the real menu also reports background clicks
                // and its show and hide steps.
                listener.onClicked(index, button);
            }
        });
        addView(button);
    }
}
