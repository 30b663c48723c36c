/*
 * Shows each post title from a RadioDAO on its own line in a single TextView. onCreate initialises
 * Storage with the activity before it starts RadioServiceCallback, and the result comes back
 * through onSuccess.
 */
package com.pridevio.radioific;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.pridevio.radioific.app.Storage;
import com.pridevio.radioific.dao.RadioDAO;
import com.pridevio.radioific.dao.service.RadioServiceCallback;

public class MainActivity extends Activity implements RadioServiceCallback.ServiceCallBack {

    private TextView stations;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Storage.getInstance().init(this);
        stations = new TextView(this);
        setContentView(stations);
        new RadioServiceCallback(this, this).execute();
    }

    @Override
    public void onSuccess(RadioDAO radioDAO) {
        // A null result, which the test gets when the site fails, leaves the view empty.
        if (radioDAO == null) {
            return;
        }
        for (RadioDAO.Post post : radioDAO.posts) {
            // append keeps the earlier text, so the titles A, B and C give "A\nB\nC\n", with a
            // trailing newline.
            stations.append(post.title + "\n");
        }
    }
}
