// Stand-in for the support library's AppCompatActivity (obfuscated name m): a platform Activity with a support FragmentManager.
package android.support.v7.app;

import android.app.Activity;
import android.support.v4.app.FragmentManager;

// App activities extend this class and name the packages b.b.d.a and c.d.b.a.b in their code,
// so it must not declare members called b or c.
public class m extends Activity {

    /** Support fragment manager. */
    public FragmentManager d() {
        return getSupportFragmentManager();
    }

    public FragmentManager getSupportFragmentManager() {
        return new FragmentManager(this);
    }
}
