/*
 * Loads the category post list as JSON on a background thread and hands it, parsed into a
 * RadioDAO, to a callback on the main thread. The JSON comes either from the string cached in
 * Storage's shared preferences or from the remote API. The constructor picks the source from the
 * stored fetch time; doInBackground then reads the cache or fetches and re-caches, and
 * onPostExecute parses the result. Storage.init must run before construction, since both the
 * constructor and doInBackground read its preferences.
 */
package com.pridevio.radioific.dao.service;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.pridevio.radioific.BuildConfig;
import com.pridevio.radioific.app.Storage;
import com.pridevio.radioific.dao.RadioDAO;

import java.io.IOException;
import java.util.Date;

import okhttp3.Request;
import okhttp3.Response;

public class RadioServiceCallback extends AsyncTask<Void, Void, String> {

    private String url;
    /**
     * This stays true when no fetch time is stored (the default is 0), so the first run always
     * goes remote.
     */
    private boolean fetchFromRemote = true;
    private ServiceCallBack serviceCallBack;
    private String RADIO_DATA = "radio_data";
    private String RADIO_DATA_TIME = "radio_data_time";

    public RadioServiceCallback(Context context, ServiceCallBack serviceCallBack) {

        long _lastTimeAppDataCall = Storage.getInstance().getSharedPreferences().getLong(RADIO_DATA_TIME, 0);
        // cached data exists: reuse it unless it has expired
        if (_lastTimeAppDataCall > 0) {
            Log.e("load"," --- Local infinity ----");
            long _current = new Date().getTime();
            // cache expires after 1440000 ms
            long lifetimesPassed = (_current - _lastTimeAppDataCall) / 1440000;
            Log.e("load"," --- Local infinity ----" + lifetimesPassed);
            // For example, data saved 30 minutes ago gives 1800000 / 1440000 = 1, so it is fetched
            // remotely; data saved 10 minutes ago gives 0, so the cache is read.
            fetchFromRemote = lifetimesPassed >= 1;
        }

        url = "http://api.example/api/get_category_posts/?category_id=" + BuildConfig.CATEGORY_ID + "&count=500&include=title,url,custom_fields&custom_fields=customfield_reputation_1,customfield_music_link_1,customfield_categories,customfield_radiostation_name";
        this.serviceCallBack = serviceCallBack;
        Log.e("url", url);
    }

    @Override
    protected String doInBackground(Void... voids) {

        String response = null;
        if (!fetchFromRemote) {

            Log.e("load", " --- Local ----");
            // This yields null if nothing is cached under RADIO_DATA.
            response = Storage.getInstance().getSharedPreferences().getString(RADIO_DATA, null);

        } else {

            Log.e("load", " --- Remote ----");
            Request request = new Request.Builder().url(url).build();

            try {
                Response rawResponse = ServiceInit.getInstance().getClient().newCall(request).execute();
                // A non-success status is turned into an IOException, so the catch block skips
                // caching and response stays null.
                if (!rawResponse.isSuccessful()) {
                    throw new IOException(rawResponse.body().string());
                }
                response = rawResponse.body().string();

                // cache the response and the time it was fetched
                Storage.getInstance().getSharedPreferences().edit().putString(RADIO_DATA, response).commit();
                // This stored time is what the next constructor call compares against the 1440000
                // ms lifetime.
                Storage.getInstance().getSharedPreferences().edit().putLong(RADIO_DATA_TIME, new Date().getTime()).commit();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return response;
    }

    @Override
    protected void onPostExecute(String response) {
        super.onPostExecute(response);
        Gson gson = new Gson();
        // Gson returns null for a null string, so after a failed fetch or an empty cache the
        // callback receives null.
        RadioDAO radio = gson.fromJson(response, RadioDAO.class);

        // The callback is optional; with a null listener the parsed result is dropped.
        if (serviceCallBack != null) {
            serviceCallBack.onSuccess(radio);
        }
    }


    public interface ServiceCallBack {
        void onSuccess(RadioDAO radioDAO);
    }

}
