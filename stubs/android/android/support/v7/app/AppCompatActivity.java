// Stand-in for the support library's AppCompatActivity: the named twin of m.
package android.support.v7.app;

public class AppCompatActivity extends m {
}
