/*
 * Receives system broadcasts and passes connectivity-change broadcasts on to one listener. Null
 * intents and other actions are dropped.
 */
package app.ids;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import timber.log.Timber;

public class ConnectivityReceiver extends BroadcastReceiver {
    private ConnectivityListener listener;

    public void setListener(ConnectivityListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Timber.d("onReceived");

        // The action is compared ignoring case, so only the connectivity action gets past this
        // check.
        if ((intent == null) || (!intent.getAction().equalsIgnoreCase(ConnectivityManager.CONNECTIVITY_ACTION))) {
            return;
        }
        // With no listener set, the event is logged and then lost.
        if (listener != null) {
            listener.onConnectivityChanged();
        }
    }


    public interface ConnectivityListener {
        void onConnectivityChanged();
    }
}
