/*
 * HttpRequestQueue builds it from the caught exception's toString and keeps that exception as the
 * cause.
 */
package fenratec.appoinment.book.dr.montage.llc.network;

/**
 * Why a request failed: no connection, a bad address, or an HTTP status other than 2xx.
 */
public class RequestError extends Exception {

    public RequestError(String message, Throwable cause) {
        super(message, cause);
    }
}
