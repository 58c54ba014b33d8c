/*
 * Stand-in for the iknet Bluetooth blood-pressure SDK (com.iknet, vendor SDK for a BLE device that
 * is not here): no radio is used. A search finds only the devices a caller has added with
 * addSimulatedDevice (none by default, so onFoundFinish gets an empty list). A caller plays the
 * meter with pushPower, pushRunning and pushMeasurement. Every callback is posted to the main
 * looper, as the SDK calls back later, and only while startBTAffair's listener is active.
 * Nothing in the app calls the simulation methods.
 */
package com.iknet.iknetbluetoothlibrary;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class BluetoothManager {
    private static BluetoothManager instance;

    private final List<BluetoothDevice> simulatedDevices = new ArrayList<>();
    private OnBTMeasureListener listener;
    private BluetoothDevice connectedDevice;
    private int session;

    private BluetoothManager() {
    }

    public static synchronized BluetoothManager getInstance(Context context) {
        if (instance == null) {
            instance = new BluetoothManager();
        }
        return instance;
    }

    public void initSDK() {
    }

    /** Starts a session: keeps the listener and searches for meters. */
    public synchronized void startBTAffair(OnBTMeasureListener listener) {
        this.listener = listener;
        connectedDevice = null;
        session++;
        searchBluetooth();
    }

    /** Ends the session without further callbacks; pending ones are dropped. */
    public synchronized void stopBTAffair() {
        listener = null;
        connectedDevice = null;
        session++;
    }

    public synchronized void searchBluetooth() {
        final List<BluetoothDevice> found = new ArrayList<>(simulatedDevices);
        post(l -> l.onFoundFinish(found));
    }

    /** For tests: a meter that later searches will find. */
    public synchronized void addSimulatedDevice(BluetoothDevice device) {
        simulatedDevices.add(device);
    }

    /** For tests: no meter is found any more. */
    public synchronized void clearSimulatedDevices() {
        simulatedDevices.clear();
    }

    /** For tests: the meter reports its battery level (e.g. "3800"). False if no session is active. */
    public synchronized boolean pushPower(final String power) {
        return connectIfNeeded() && post(l -> l.onPower(power));
    }

    /** For tests: the meter reports a pressure while measuring. False if no session is active. */
    public synchronized boolean pushRunning(final String value) {
        return connectIfNeeded() && post(l -> l.onRunning(value));
    }

    /**
     * For tests: the first simulated meter connects (onConnected(true, device)) unless it already
     * has, then reports the reading (onMeasureResult). False if no session is active.
     */
    public synchronized boolean pushMeasurement(final MeasurementResult result) {
        return connectIfNeeded() && post(l -> l.onMeasureResult(result));
    }

    private boolean connectIfNeeded() {
        if (listener == null) {
            return false;
        }
        if (connectedDevice == null) {
            if (simulatedDevices.isEmpty()) {
                throw new IllegalStateException("No simulated device: call addSimulatedDevice first");
            }
            final BluetoothDevice device = simulatedDevices.get(0);
            connectedDevice = device;
            post(l -> l.onConnected(true, device));
        }
        return true;
    }

    private boolean post(final Callback callback) {
        final OnBTMeasureListener target = listener;
        final int postedInSession = session;
        if (target == null) {
            return false;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            // Skipped if the session was stopped or restarted in the meantime.
            if (isSession(postedInSession)) {
                callback.call(target);
            }
        });
        return true;
    }

    private synchronized boolean isSession(int postedInSession) {
        return session == postedInSession;
    }

    private interface Callback {
        void call(OnBTMeasureListener listener);
    }

    public interface OnBTMeasureListener {
        void onFoundFinish(List<BluetoothDevice> devices);

        void onConnected(boolean isSuccess, BluetoothDevice device);

        void onPower(String power);

        void onRunning(String value);

        void onMeasureError();

        void onMeasureResult(MeasurementResult result);

        void onDisconnected(BluetoothDevice device);
    }
}
