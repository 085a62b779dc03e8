// Stand-in for a boom menu button (obfuscated name e): a plain Button.
package com.nightonke.boommenu.b;

import android.content.Context;
import android.widget.Button;

public class e extends Button {

    public e(Context context) {
        super(context);
    }
}
