/*
 * Keeps one process-wide current position, fed by either the AMap location client or Google's
 * fused location provider, and posts each new fix on EventBus under the current-location tag.
 * startLocation picks the backend, records it in isGoogleMap, creates the client on first use and
 * starts updates every 3 seconds. Once isStarted is true, further start calls return early until
 * stopLocation or deleteLocation clears it. Both stop methods choose the backend from isGoogleMap,
 * so they act on whichever backend the latest startLocation call named. Readers either subscribe
 * to the bus or read location or currentLocation.
 */
package com.quamenix.ride.utils

import android.annotation.SuppressLint
import android.app.Activity
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.quamenix.ride.AnandaApp
import com.quamenix.ride.Constants
import com.quamenix.ride.bean.BusBeanLocation
import com.quamenix.ride.bean.LocationBean
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

object LocationUtil {

    /**
     * Last fix from either backend; null before the first fix and, on AMap, while a
     * reverse-geocoded address is still pending.
     */
    var currentLocation: LocationBean? = null

    /**
     * Set from startLocation's isOnce; when true, the AMap listener stops updates after its first
     * successful fix.
     */
    var isOnlyOnce: Boolean = false
    /**
     * Raw AMap result of the latest successful fix, stored after currentLocation has been rebuilt
     * and posted.
     */
    var aMapLocation: AMapLocation? = null
    /**
     * Assigned in initLocation together with mClient, so it is already set whenever the restart
     * branch of startLocation reapplies it.
     */
    lateinit var mOption: AMapLocationClientOption

    /**
     * Backend named by the latest startLocation call; stopLocation and deleteLocation branch on
     * it.
     */
    var isGoogleMap: Boolean = false

    val location: LocationBean?
        get() {
            return currentLocation
        }


    var mClient: AMapLocationClient? = null

    //可在其中解析amapLocation获取相应内容。
    var locationListener: AMapLocationListener = AMapLocationListener { aMapLocation ->
        if (null != aMapLocation) {
            //解析定位结果，
            if (aMapLocation.errorCode == AMapLocation.LOCATION_SUCCESS) {
                var address = aMapLocation.address
                currentLocation = null
                // Clearing currentLocation first means readers see null until this fix has an
                // address. When the result has no address, a reverse-geocode callback is
                // registered on the client, and the location is built and posted from its result
                // instead; otherwise the location is built and posted at once.
                if (StringUtils.isEmpty(address)) mClient?.setReGeoLocationCallback { reGeoLocation ->
                    currentLocation = LocationBean(
                        reGeoLocation.latitude, reGeoLocation.longitude, reGeoLocation.address, reGeoLocation.altitude
                    )
                    EventBus
                        .getDefault()
                        .post(
                            BusBeanLocation(
                                Constants.BusTag.BUS_TAG_CURRENT_LOCATION,
                                currentLocation
                            )
                        )
                } else {
                    currentLocation = LocationBean(
                        aMapLocation.latitude,
                        aMapLocation.longitude,
                        address,
                        aMapLocation.altitude
                    )
                    EventBus
                        .getDefault()
                        .post(
                            BusBeanLocation(
                                Constants.BusTag.BUS_TAG_CURRENT_LOCATION,
                                currentLocation
                            )
                        )
                }
                // For a one-shot request, updates stop after the first successful fix, which also
                // clears isStarted.
                if (isOnlyOnce) stopLocation()
                this.aMapLocation = aMapLocation
            }
        }
    }


    fun initLocation() {
        // The AMap SDK requires the privacy show and agree flags before an AMapLocationClient is
        // constructed.
        AMapLocationClient.updatePrivacyShow(AnandaApp.application, true, true)
        AMapLocationClient.updatePrivacyAgree(AnandaApp.application, true)

        //初始化定位
        mClient = AMapLocationClient(AnandaApp.application)
        //初始化AMapLocationClientOption对象
        mOption = AMapLocationClientOption()
        /**
         * 设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
         */
        mOption.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        /**
         * 设置是否返回地址信息
         */
        mOption.isNeedAddress = true
        /**
         * 设置是否只定位一次
         */
        mOption.isOnceLocation = false
        /**
         * 设置是否使用缓存定位
         */
        mOption.isLocationCacheEnable = false
        /**
         * 设置是否使用卫星定位
         */
        mOption.isGpsFirst = false
        /**
         * 设置发送定位请求的时间间隔
         */
        mOption.interval = 3000
        //给定位客户端对象设置定位参数
        mClient?.setLocationOption(mOption)
        //设置定位监听
        mClient?.setLocationListener(locationListener)
        mClient?.startLocation()
        // Only this fresh-client path sets isStarted on AMap.
        isStarted = true
    }

    @SuppressLint("MissingPermission")
    fun startGoogleLocation() {
        if (isStarted)
            return
        // isStarted becomes true only when this launched block runs on the main dispatcher, not
        // when the function returns.
        CoroutineScope(Dispatchers.Main).launch {
            // High-accuracy updates every 3000 ms, with the fastest interval also 3000 ms,
            // matching the AMap interval.
            var request = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 3000)
                .setMinUpdateIntervalMillis(3000).build()
            // If initGoogleLocation has not run, the null-checked call requests nothing, yet
            // isStarted is still set below.
            fusedLocationProviderClient?.requestLocationUpdates(
                request, googleLocationCallback, null
            )
            isStarted = true
        }
    }

    val googleLocationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            // Only the first location in a batch is used, and Google fixes carry an empty address.
            if (locationResult.locations.size > 0) {
                var firstLocation = locationResult.locations[0]
                currentLocation = LocationBean(
                    firstLocation.latitude, firstLocation.longitude, "", firstLocation.altitude
                )
                EventBus
                    .getDefault()
                    .post(
                        BusBeanLocation(
                            Constants.BusTag.BUS_TAG_CURRENT_LOCATION,
                            currentLocation
                        )
                    )
            }
        }
    }
    var fusedLocationProviderClient: FusedLocationProviderClient? = null
    fun initGoogleLocation(activity: Activity) {
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(activity)
    }

    fun startLocation(
        isGoogleMap: Boolean, activity: Activity, isOnce: Boolean? = false
    ) {
        // The backend flag is stored before the early return, so a later stop acts on this backend
        // even if the other one is running.
        this.isGoogleMap = isGoogleMap
        if (isStarted) {
            return
        }
        // A null isOnce counts as false.
        isOnlyOnce = isOnce == true
        if (isGoogleMap) {
            if (fusedLocationProviderClient == null) {
                initGoogleLocation(activity)
                startGoogleLocation()
            } else {
                startGoogleLocation()
            }
        } else {
            if (mClient == null) {
                initLocation()
            } else {
                // An existing AMap client is stopped and restarted with the stored option and
                // listener; this path leaves isStarted as it was.
                mClient?.stopLocation()
                mClient?.setLocationOption(mOption)
                mClient?.setLocationListener(locationListener)
                mClient?.startLocation()
            }
        }
    }

    fun stopLocation() {
        if (isGoogleMap) {
            isStarted = false
            fusedLocationProviderClient?.removeLocationUpdates(googleLocationCallback)
        } else {
            mClient?.let {
                // On AMap, isStarted is cleared only when a client exists.
                isStarted = false
                it.stopLocation()
            }
        }
    }


    /**
     * Shared by both backends; it is set when updates start and cleared by stopLocation and
     * deleteLocation.
     */
    var isStarted: Boolean = false

    fun deleteLocation() {
        // Cleared for both backends. The AMap client is unregistered, stopped and destroyed, and
        // dropped, so the next startLocation makes a new one.
        isStarted = false
        if (isGoogleMap) {
            fusedLocationProviderClient?.removeLocationUpdates(googleLocationCallback)
        } else {
            mClient?.let {
                it.unRegisterLocationListener(locationListener)
                it.stopLocation()
                it.onDestroy()
            }
            mClient = null
        }
    }


}
