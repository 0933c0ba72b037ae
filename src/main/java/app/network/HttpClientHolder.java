package app.network;

import okhttp3.f0_2;

public class HttpClientHolder {
    /**
     * Shared mutable static field; it stays null until some caller assigns it.
     */
    public static f0_2 client;
}
