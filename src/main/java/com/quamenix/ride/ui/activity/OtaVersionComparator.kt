package com.quamenix.ride.ui.activity

import com.quamenix.ride.bean.OTAVersionBean

import java.util.Comparator

// Orders by rank: device type 2 non-type-1 files, device type 2 type-1 files, device type 1, then the rest
class OtaVersionComparator : Comparator<OTAVersionBean> {
    /**
     * Ranks 0 to 3, lower sorts first; a device type other than 1 or 2 always ranks 3.
     */
    override fun compare(first: OTAVersionBean, second: OTAVersionBean): Int {
        val rankA = when {
            first.device_type == 2 && first.file_type != 1 -> 0
            first.device_type == 2 && first.file_type == 1 -> 1
            first.device_type == 1 -> 2
            else -> 3
        }
        val rankB = when {
            second.device_type == 2 && second.file_type != 1 -> 0
            second.device_type == 2 && second.file_type == 1 -> 1
            second.device_type == 1 -> 2
            else -> 3
        }
        // Same rank returns 0, so a stable sort keeps the incoming order within a group.
        return compareValues(rankA, rankB)
    }

}
