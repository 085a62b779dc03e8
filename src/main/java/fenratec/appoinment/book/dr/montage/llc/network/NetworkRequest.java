/*
 * Holds the four values HttpRequestQueue reads; the fields are final and package-private, so
 * subclasses set them only through this constructor.
 */
package fenratec.appoinment.book.dr.montage.llc.network;

/**
 * One request of the queue: method (0 GET, 1 POST), address, and the listeners that take its
 * answer or its failure on the main thread.
 */
public abstract class NetworkRequest {

    public interface Listener<T> {
        void onResponse(T response);
    }

    public interface ErrorListener {
        void onError(RequestError error);
    }

    /**
     * fetch sends any value other than 1 as GET.
     */
    final int method;
    final String url;
    final Listener<String> listener;
    final ErrorListener errorListener;

    protected NetworkRequest(int method, String url, Listener<String> listener, ErrorListener errorListener) {
        this.method = method;
        this.url = url;
        this.listener = listener;
        this.errorListener = errorListener;
    }
}
