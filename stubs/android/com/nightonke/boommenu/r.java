// Stand-in for the boom menu's listener (obfuscated name r): a(index, button) when a button is clicked.
package com.nightonke.boommenu;

import com.nightonke.boommenu.b.e;

public interface r {

    void a(int index, e button);

    void a();

    void b();

    void c();

    void d();

    void e();
}
