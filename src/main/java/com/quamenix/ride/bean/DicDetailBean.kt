/*
 * Plain mutable data record with an Int id and text fields, and no Parcelable support.
 */
package com.quamenix.ride.bean

data class DicDetailBean(
    var id: Int,
    var code: String,
    var title: String,
    var category: String,
    var description: String,
    var activityHub: String,
    var activityMid: String,
    var createTime: String,
    var updateTime: String
) {
}
