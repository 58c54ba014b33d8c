/* Stand-in for the iknet Bluetooth blood-pressure SDK (com.iknet, vendor SDK for a BLE device that is not here): a test builds the reading. */
package com.iknet.iknetbluetoothlibrary;

/**
 * One blood-pressure reading from the meter.
 */
public class MeasurementResult {
    private final int checkShrink;
    private final int checkDiastole;
    private final int checkHeartRate;
    private final String equipPid;

    public MeasurementResult(int checkShrink, int checkDiastole, int checkHeartRate, String equipPid) {
        this.checkShrink = checkShrink;
        this.checkDiastole = checkDiastole;
        this.checkHeartRate = checkHeartRate;
        this.equipPid = equipPid;
    }

    /** Systolic pressure. */
    public int getCheckShrink() {
        return checkShrink;
    }

    /** Diastolic pressure. */
    public int getCheckDiastole() {
        return checkDiastole;
    }

    public int getCheckHeartRate() {
        return checkHeartRate;
    }

    public String getEquipPid() {
        return equipPid;
    }
}
