// Stand-in for Picasso's com.squareup.picasso.OkHttp3Downloader (final) under its R8 name; it is a
// real Downloader that hands on to an OkHttp3Downloader on the given client.
package com.squareup.picasso;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class t_2 implements Downloader {
    private final OkHttp3Downloader real;

    public t_2(OkHttpClient client) {
        this.real = new OkHttp3Downloader(client);
    }

    @Override
    public Response load(Request request) throws IOException {
        return real.load(request);
    }

    @Override
    public void shutdown() {
        real.shutdown();
    }
}
