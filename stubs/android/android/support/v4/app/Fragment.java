// Stand-in for the support library's Fragment: the image loader (Glide) names it; the app has none.
package android.support.v4.app;

public class Fragment {
}
