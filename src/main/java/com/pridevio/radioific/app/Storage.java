/*
 * A process-wide singleton that holds the app's private SharedPreferences; until init is called
 * with a Context, getSharedPreferences returns null.
 */
package com.pridevio.radioific.app;

import android.content.Context;
import android.content.SharedPreferences;

public class Storage {

    private static Storage ourInstance = new Storage();
    private SharedPreferences sharedPreferences;

    public static Storage getInstance() {
        return ourInstance;
    }

    private Storage() {
    }

    public void init(Context context){
        // MODE_PRIVATE limits this preferences file to this app.
        sharedPreferences = context.getSharedPreferences("com.pridevio.videogamestalk", Context.MODE_PRIVATE);
    }

    public SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }
}
