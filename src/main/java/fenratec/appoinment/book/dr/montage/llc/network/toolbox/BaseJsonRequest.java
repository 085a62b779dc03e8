/*
 * Adds nothing to NetworkRequest except a public constructor, which lets code outside the network
 * package create requests; the body string is not parsed here.
 */
package fenratec.appoinment.book.dr.montage.llc.network.toolbox;

import fenratec.appoinment.book.dr.montage.llc.network.NetworkRequest;

/**
 * A request whose answer is JSON text, handed to the listener as it came.
 */
public class BaseJsonRequest extends NetworkRequest {

    public BaseJsonRequest(int method, String url, NetworkRequest.Listener<String> listener,
                           NetworkRequest.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }
}
