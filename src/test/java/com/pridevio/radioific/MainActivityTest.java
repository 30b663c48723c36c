/*
 * Robolectric tests that launch MainActivity and read the text of the TextView it sets as content.
 * stationsShown waits for background work and then for main-thread work, so the load and its
 * display are both done. The first test moves the stored "radio_data_time" back to show that data
 * 20 minutes old is reused and data 30 minutes old is fetched again. The second test sends
 * requests to a local server answering 500 by pointing the HTTP proxy port at it.
 */
package com.pridevio.radioific;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pridevio.radioific.app.Storage;
import com.pridevio.radioific.dao.service.ServiceInit;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.util.concurrent.FutureTask;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static final String STATIONS = "Pixel FM\nBoss Battle\nRetro Wave\n";

    private String stationsShown() throws Exception {
        ViewGroup content = Robolectric.setupActivity(MainActivity.class).findViewById(android.R.id.content);
        // A no-op task on the serial executor runs only after the tasks queued before it, so get()
        // returns once they have finished.
        FutureTask<Void> loaded = new FutureTask<>(() -> null);
        AsyncTask.SERIAL_EXECUTOR.execute(loaded);
        loaded.get();
        // Runs the messages queued on the main looper meanwhile, so results posted back to the UI
        // thread reach the view.
        shadowOf(getMainLooper()).idle();
        return ((TextView) content.getChildAt(0)).getText().toString();
    }

    @Test
    public void showsTheStationsOfTheCategoryAndReusesThemUntilTheyExpire() throws Exception {
        assertEquals(STATIONS, stationsShown());
        SharedPreferences preferences = Storage.getInstance().getSharedPreferences();
        // If the load stored time T, it becomes T minus 20 minutes. The unchanged value asserted
        // below shows the cached copy was used.
        long twentyMinutesAgo = preferences.getLong("radio_data_time", 0) - 20 * 60000;
        preferences.edit().putLong("radio_data_time", twentyMinutesAgo).commit();
        assertEquals(STATIONS, stationsShown());
        assertEquals(twentyMinutesAgo, preferences.getLong("radio_data_time", 0));

        // T minus 30 minutes is past expiry, so a fresh load must store a newer time.
        preferences.edit().putLong("radio_data_time", twentyMinutesAgo - 10 * 60000).commit();
        assertEquals(STATIONS, stationsShown());
        assertTrue(preferences.getLong("radio_data_time", 0) > twentyMinutesAgo);
    }

    @Test
    public void failingSiteShowsAndCachesNothing() throws Exception {
        HttpServer site = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        site.createContext("/", exchange -> {
            exchange.sendResponseHeaders(500, 5);
            exchange.getResponseBody().write("Error".getBytes());
            exchange.close();
        });
        site.start();
        // Evicting pooled connections makes the next request open a new one and pick up the
        // changed proxy port.
        ServiceInit.getInstance().getClient().connectionPool().evictAll();
        // setProperty returns the earlier value, which is put back after the call.
        String stubPort = System.setProperty("http.proxyPort", "" + site.getAddress().getPort());
        String shown = stationsShown();
        System.setProperty("http.proxyPort", stubPort);
        site.stop(0);
        assertEquals("", shown);
        assertTrue(Storage.getInstance().getSharedPreferences().getAll().isEmpty());
    }
}
