/* Stand-in for the JPush client SDK (cn.jpush, push service with native jcore; not served): the receiver records each push Intent it gets and does nothing else. */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class JPushMessageReceiver extends BroadcastReceiver {
    private static final List<Intent> received = new ArrayList<>();

    @Override
    public void onReceive(Context context, Intent intent) {
        synchronized (received) {
            received.add(intent);
        }
    }

    /** For tests: the Intents received so far by any JPush receiver. */
    public static List<Intent> getReceivedIntents() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }
}
