// Stand-in for an image loader (obfuscated name i_2): i_2.b(context).a(url).a(imageView) fetches and shows the image.
package c.c.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;

public final class i_2 {

    /** The address last asked for per view (main thread only), so a recycled row shows its newest image. */
    private static final Map<ImageView, String> latestAddress = new WeakHashMap<>();

    private i_2() {
    }

    /** The loader for a context. */
    public static i_2 b(Context context) {
        return new i_2();
    }

    /** A load of one address. */
    public Load a(String address) {
        return new Load(address);
    }

    public static final class Load {

        private final String address;

        Load(String address) {
            this.address = address;
        }

        /** Fetches on a worker thread and sets the bitmap on the main looper; a failed load leaves the view as it is. */
        public void a(ImageView view) {
            latestAddress.put(view, address);
            Handler mainHandler = new Handler(Looper.getMainLooper());
            Thread worker = new Thread(() -> {
                Bitmap bitmap = fetch(address);
                if (bitmap != null) {
                    mainHandler.post(() -> {
                        if (address.equals(latestAddress.get(view))) {
                            view.setImageBitmap(bitmap);
                        }
                    });
                }
            }, "i_2 image load");
            worker.setDaemon(true);
            worker.start();
        }

        private static Bitmap fetch(String address) {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(address).openConnection();
                try (InputStream in = connection.getInputStream()) {
                    return BitmapFactory.decodeStream(in);
                }
            } catch (IOException | RuntimeException e) {
                return null;
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
    }
}
