/*
 * Lets a history view be refreshed for a new start and end date.
 */
package cn.taltelor.haoyi.activity.ui.health.monitor.fragments;

import java.util.Date;

public interface BloodPressureHistory {
    void reload(Date start, Date end);
}
