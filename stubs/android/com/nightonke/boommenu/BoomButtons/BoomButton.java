// Stand-in for a boom menu button: a plain Button.
package com.nightonke.boommenu.BoomButtons;

import android.content.Context;
import android.widget.Button;

public class BoomButton extends Button {

    public BoomButton(Context context) {
        super(context);
    }
}
