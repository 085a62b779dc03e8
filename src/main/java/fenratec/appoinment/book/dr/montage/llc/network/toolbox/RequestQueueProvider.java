/*
 * Returns a new HttpRequestQueue on each call; because the worker pool is static, all of these
 * queues share its threads.
 */
package fenratec.appoinment.book.dr.montage.llc.network.toolbox;

import android.content.Context;

import fenratec.appoinment.book.dr.montage.llc.network.HttpRequestQueue;

/**
 * Gives a screen its request queue.
 */
public class RequestQueueProvider {

    public static HttpRequestQueue newRequestQueue(Context context) {
        return new HttpRequestQueue();
    }
}
