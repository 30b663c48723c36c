/*
 * An eagerly built singleton holding one OkHttpClient, so all callers share its connection pool.
 * The private constructor blocks other instances.
 */
package com.pridevio.radioific.dao.service;

import okhttp3.OkHttpClient;

public class ServiceInit {

    private static ServiceInit ourInstance = new ServiceInit();
    private OkHttpClient client = new OkHttpClient();

    public static ServiceInit getInstance() {
        return ourInstance;
    }

    private ServiceInit() {
    }

    public OkHttpClient getClient() {
        return client;
    }
}
