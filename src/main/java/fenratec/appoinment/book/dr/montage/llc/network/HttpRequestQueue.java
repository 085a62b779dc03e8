/*
 * Each add submits one task to a shared pool. The task blocks on the HTTP call, reads the whole
 * body as UTF-8 text, and posts either the text or a wrapped failure to the main looper, so
 * listeners never run on a worker. fetch turns statuses outside 2xx into IOExceptions, so those
 * reach the error listener as well.
 */
package fenratec.appoinment.book.dr.montage.llc.network;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs each added request on a worker thread and hands its body, or a RequestError, to the
 * request's listeners on the main thread.
 */
public class HttpRequestQueue {

    /**
     * One pool serves every queue: threads are created on demand and reused once idle, and as
     * daemon threads they do not keep the process alive.
     */
    private static final ExecutorService WORKERS = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "HttpRequestQueue");
        thread.setDaemon(true);
        return thread;
    });

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void add(NetworkRequest request) {
        WORKERS.execute(() -> {
            try {
                String body = fetch(request);
                mainHandler.post(() -> request.listener.onResponse(body));
            } catch (IOException | RuntimeException e) {
                RequestError error = new RequestError(e.toString(), e);
                mainHandler.post(() -> request.errorListener.onError(error));
            }
        });
    }

    private static String fetch(NetworkRequest request) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
        try {
            connection.setRequestMethod(request.method == 1 ? "POST" : "GET");
            int status = connection.getResponseCode();
            // Example: a 404 or a 500 throws here, because only statuses 200 to 299 go on to read
            // the body.
            if (status < 200 || status > 299) {
                throw new IOException("HTTP " + status + " from " + request.url);
            }
            try (InputStream input = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                // read returns -1 only at the end of the stream; each chunk of up to 8192 bytes is
                // appended as it arrives.
                for (int read; (read = input.read(buffer)) != -1; ) {
                    body.write(buffer, 0, read);
                }
                return body.toString("UTF-8");
            }
        } finally {
            // Runs on every path, after success or a throw, once the try-with-resources has closed
            // the stream.
            connection.disconnect();
        }
    }
}
