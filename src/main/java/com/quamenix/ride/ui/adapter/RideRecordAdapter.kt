/*
 * Lists rides grouped by day. Each day row shows its date as day/month and holds a nested list of
 * that day's rides, built by RideRecordItemAdapter. The unit type is copied into each nested
 * adapter only when a row binds, so setUnitTypeValue takes effect on rows bound afterwards.
 * Tapping a ride opens a detail screen chosen by its MapType.
 */
package com.quamenix.ride.ui.adapter

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quamenix.ride.R
import com.quamenix.ride.bean.RideDataDay
import com.quamenix.ride.bean.RideDataItem
import com.quamenix.ride.ui.activity.RideDataDetailActivity
import com.quamenix.ride.ui.activity.RideDataDetailGoogleActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class RideRecordAdapter : BaseQuickAdapter<RideDataDay, BaseViewHolder>
    (R.layout.adapter_ride_record) {

    /**
     * Passed on unchanged to RideRecordItemAdapter, where only "00" means kilometres.
     */
    var unitType: String? = "00"

    fun setUnitTypeValue(unitType:String?) {
        this.unitType = unitType
    }

    override fun convert(holder: BaseViewHolder, item: RideDataDay) {
        // Date must have at least 10 characters and the shape yyyy-MM-dd. Characters 5–9 are then
        // "MM-dd", giving month from the first two and day from the last two. A shorter value
        // throws StringIndexOutOfBoundsException.
        val date = item.Date.substring(5, 10)
        val month = date.substring(0, 2)
        val day = date.substring(3, 5)
        holder.setText(R.id.tv_date, "$day/$month")

        val rvRecord = holder.getView<RecyclerView>(R.id.record_recycle)
        // A new layout manager and nested adapter are created on every bind, so a recycled row is
        // rebuilt from item.List.
        rvRecord.layoutManager = LinearLayoutManager(context)
        val recordItemAdapter = RideRecordItemAdapter()
        rvRecord.adapter = recordItemAdapter
        recordItemAdapter.setUnitTypeValue(unitType)
        recordItemAdapter.setList(item.List)
        recordItemAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // The nested adapter only holds RideDataItem, so the cast matches its contents.
                val rideData = adapter.getItem(position) as RideDataItem
                val bundle = Bundle()
                bundle.putParcelable("rideData", rideData)
                val mapType = rideData.MapType
                // MapType 1 opens RideDataDetailActivity. A null or any other value opens
                // RideDataDetailGoogleActivity, and both receive the ride under the key
                // "rideData".
                if (mapType != null) {
                    if (mapType == 1) {
                        val intent = Intent(context, RideDataDetailActivity::class.java)
                        intent.putExtras(bundle)
                        context.startActivity(intent)
                    } else {
                        val intent = Intent(context, RideDataDetailGoogleActivity::class.java)
                        intent.putExtras(bundle)
                        context.startActivity(intent)
                    }
                } else {
                    val intent = Intent(context, RideDataDetailGoogleActivity::class.java)
                    intent.putExtras(bundle)
                    context.startActivity(intent)
                }

            }
        })
    }
}
