// Stand-in for the boom menu's BoomMenuButton: a vertical list of buttons, each click reported with its index.
package com.nightonke.boommenu;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.nightonke.boommenu.b.e;

public class BoomMenuButton extends LinearLayout {

    private r listener;

    public BoomMenuButton(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public BoomMenuButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnBoomListener(r listener) {
        this.listener = listener;
    }

    public void addButton(String text) {
        int index = getChildCount();
        e button = new e(getContext());
        button.setText(text);
        button.setOnClickListener(view -> {
            if (listener != null) {
                listener.a(index, button);
            }
        });
        addView(button);
    }
}
