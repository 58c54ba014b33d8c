package cn.taltelor.haoyi.activity.ui.health.monitor;

import cn.taltelor.haoyi.activity.data.model.DeviceItem;

/**
 * Told by DeviceListItemAdapter which device row the user tapped, so the device list can go on to
 * measuring with it.
 */
public interface DeviceBondListener {
    /**
     * Called on the main thread, from the tapped row's click listener.
     */
    void onClickDevice(DeviceItem item);
}
