/*
 * Holds one blood pressure reading and passes it between Android components as a Parcel.
 * writeToParcel writes the eight fields in constructor order, and CREATOR reads them back in that
 * same order. The three values, the heart rate and recordTime must be non-null, while the id and
 * the three indicators may be null.
 */
package com.pelrerel.haoyi.healthtool.bean

import android.os.Parcel
import android.os.Parcelable

/**
 *  血压表单详情
 * @param healthMonitoringId String?
 * @param heartRateValue String 心率
 * @param highPressureValue String 收缩压
 * @param lowPressureValue String 舒张压
 * @param recordTime String
 * @param heatRateIndicate String?
 * @param highPressureIndicate String?
 * @param lowPressureIndicate String?
 */
data class BloodPressureFormDetail(
    var healthMonitoringId: String?,
    val heartRateValue: String, val highPressureValue: String,
    val lowPressureValue: String, val recordTime: String,
    val heatRateIndicate: String?, val highPressureIndicate: String?,
    val lowPressureIndicate: String?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<BloodPressureFormDetail> {
        override fun createFromParcel(parcel: Parcel): BloodPressureFormDetail {
            // Reads must follow the write order exactly. A null in any of the four required fields
            // makes `!!` throw.
            return BloodPressureFormDetail(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BloodPressureFormDetail?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Changing the order here or in createFromParcel shifts the values into the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(healthMonitoringId)
        parcel.writeString(heartRateValue)
        parcel.writeString(highPressureValue)
        parcel.writeString(lowPressureValue)
        parcel.writeString(recordTime)
        parcel.writeString(heatRateIndicate)
        parcel.writeString(highPressureIndicate)
        parcel.writeString(lowPressureIndicate)
    }
}
