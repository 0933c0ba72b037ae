/*
 * Holds one mutable static OkHttpClient with no initializer, so it is null until assigned.
 */
package app.network;

import okhttp3.OkHttpClient;

public class HttpClientHolder {
    public static OkHttpClient client;
}
