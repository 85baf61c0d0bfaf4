/*
 * Binds one ride row, showing start time, duration in whole minutes, distance, and maximum and
 * average speed. unitType decides between kilometre values shown as received and values converted
 * to miles and mph.
 */
package com.quamenix.ride.ui.adapter

import com.quamenix.ride.R
import com.quamenix.ride.bean.RideDataItem
import com.quamenix.ride.utils.DistanceUtils
import com.quamenix.ride.utils.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class RideRecordItemAdapter : BaseQuickAdapter<RideDataItem, BaseViewHolder>
    (R.layout.adapter_ride_record_item) {

    var unitType: String? = "00"

    fun setUnitTypeValue(unitType:String?) {
        this.unitType = unitType
    }

    override fun convert(holder: BaseViewHolder, item: RideDataItem) {
        if(!StringUtils.isEmpty(item.BeginAt)) {
            //时间目前只显示hh:mm
            val time = StringUtils.formatDateTime(item.BeginAt)
            // The formatted value must have at least 16 characters, and characters 11–15 are the
            // ones displayed. A null result from formatDateTime throws at the !!.
            holder.setText(R.id.tv_start, time!!.substring(11, 16))
        } else {
            holder.setText(R.id.tv_start, "")
        }
        // Seconds are converted to Int before conversion, and the minute result is cut to an Int,
        // so fractions are dropped rather than rounded.
        val durationMins = (DistanceUtils.secondsToMinutes(item.CyclingDuration.toInt())).toInt().toString()
        holder.setText(R.id.tv_end, "${durationMins}mins")

        // Only the exact string "00" selects kilometres. Null or any other value takes the miles
        // branch.
        if("00" == unitType) {
            holder.setText(R.id.tv_total, "${item.Odometer}Km")
            holder.setText(R.id.tv_max_speed, "${item.MaxSpeed}Km/h")
            holder.setText(R.id.tv_avg_speed, "${item.AverageSpeed}Km/h")
        } else {
            var mile = DistanceUtils.kmToMiles(item.Odometer.toDouble())
            // A converted distance of zero or below is shown as 0.1 instead.
            if(mile <= 0) {
                mile = 0.1
            }
            holder.setText(R.id.tv_total, "${mile}mile")
            // Converted speeds are printed with Double's default formatting, and no rounding is
            // done here.
            holder.setText(R.id.tv_max_speed, "${DistanceUtils.kmhToMph(item.MaxSpeed.toDouble())}mph")
            holder.setText(R.id.tv_avg_speed, "${DistanceUtils.kmhToMph(item.AverageSpeed.toDouble())}mph")
        }

    }
}
