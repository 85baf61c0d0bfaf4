/*
 * Holds a point's name, address and LatLng, each nullable; not Parcelable.
 */
package com.quamenix.ride.bean

import com.google.android.gms.maps.model.LatLng

data class GooglePoiItemBean(
    var name: String?,
    var address: String?,
    var latLng: LatLng?
)
