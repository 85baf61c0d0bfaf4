/*
 * Shows the bound bike's position on an AMap map and offers four actions: make the bike signal its
 * location, refresh the position, recentre on the phone, and draw a walking route to the bike.
 * initData runs the permission request, whose callback calls initMap. initMap sets up the map and
 * then moveToLastPosition places the stored bike position from SpUtils.kv. While Bluetooth is
 * connected, EventBus location messages move the marker. While it is disconnected, the
 * phone-location listener fills phonePosition, which walkRouteSearch pairs with the stored
 * bikeInfo position. aMap stays null until initMap has run.
 */
package com.quamenix.ride.ui.activity

import android.Manifest
import android.content.Context
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import android.view.ViewGroup
import com.amap.api.maps.AMap
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapsInitializer
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.BusRouteResult
import com.amap.api.services.route.DriveRouteResult
import com.amap.api.services.route.RideRouteResult
import com.amap.api.services.route.RouteSearch
import com.amap.api.services.route.WalkPath
import com.amap.api.services.route.WalkRouteResult
import com.quamenix.blelib.helper.BleManager
import com.quamenix.ride.Constants
import com.quamenix.ride.R
import com.quamenix.ride.base.BaseActivity
import com.quamenix.ride.bean.BusBeanLocation
import com.quamenix.ride.bean.DeviceInfoBean
import com.quamenix.ride.bean.LocationBean
import com.quamenix.ride.databinding.ActivityBikeAddressBinding
import com.quamenix.ride.ui.fragment.RideFragment
import com.quamenix.ride.utils.SpUtils
import com.quamenix.ride.utils.StringUtils
import com.quamenix.ride.utils.ViewAnimatorUtils
import com.hjq.permissions.XXPermissions
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import overlay.WalkRouteOverlay

class BikeAddressActivity : BaseActivity(), View.OnClickListener, AMap.OnMyLocationChangeListener {
    /**
     * Assigned in createContentView; onCreate uses it right after super.onCreate returns, so the
     * inflation must already have happened by then.
     */
    lateinit var binding: ActivityBikeAddressBinding
    var bleManager: BleManager? = null
    var aMap: AMap? = null
    private var gaodeMarker: MarkerOptions? = null
    /**
     * Reloaded from storage on every moveToLastPosition call; walkRouteSearch reads its
     * coordinates rather than bikePosition.
     */
    var bindDeviceInfo: DeviceInfoBean? = null
    /**
     * Written only by receiveMsg while Bluetooth is connected.
     */
    var bikePosition: LocationBean? = null
    var phonePosition: LocationBean? = null
    /**
     * Kept so the route drawn by an earlier search can be removed before the next one is added.
     */
    private var walkRouteOverlay: WalkRouteOverlay? = null
    override fun createContentView(): ViewGroup {
        binding = ActivityBikeAddressBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        bleManager = BleManager.getInstance()
        // A null bleManager makes this comparison false, so the phone-recentre button stays hidden
        // in that case.
        if (bleManager?.isConnected == false) {
            binding.ivMapLocation.visibility = View.VISIBLE
        }
        //动态请求定位权限
        getLocationPermission()
    }

    fun getLocationPermission() {
        // initMap runs from the request callback, so map setup waits until the permission request
        // returns.
        XXPermissions.with(this)
            .permission(Manifest.permission.ACCESS_FINE_LOCATION)
            .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
            .request { _, _ ->
                // Either location permission is enough: with approximate location only, the map still
                // shows the bike and the phone's coarse position.
                initMap()
            }

    }

    fun initMap() {
        // Both privacy calls come before the map object is taken from the view below.
        MapsInitializer.updatePrivacyShow(this, true, true)
        MapsInitializer.updatePrivacyAgree(this, true)
        aMap = binding.gaodeMap.map
        val mUiSettings = aMap?.uiSettings
        // 隐藏缩放按钮
        mUiSettings!!.isZoomControlsEnabled = false

        // The phone's blue dot and its listener are set up only when disconnected; while
        // connected, the map shows the bike from Bluetooth messages instead.
        if (bleManager?.isConnected == false) {
            val myLocationStyle = MyLocationStyle()
            //定位模式
            myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER)
            myLocationStyle.strokeColor(android.graphics.Color.TRANSPARENT)
            // Interval is in milliseconds, so the phone position is refreshed about every 20
            // seconds.
            myLocationStyle.interval(20000)
            myLocationStyle.myLocationIcon(
                BitmapDescriptorFactory.fromResource(
                    R.mipmap.ic_custom_mylocation
                )
            )
            myLocationStyle.strokeWidth(0.0f)
            myLocationStyle.radiusFillColor(android.graphics.Color.TRANSPARENT)
            //显示定位蓝点
            myLocationStyle.showMyLocation(true)
            //设置定位蓝点的Style
            aMap?.setMyLocationStyle(myLocationStyle)
            //启动显示定位蓝点
            aMap?.isMyLocationEnabled = true
            //设置定位监听
            aMap?.setOnMyLocationChangeListener(this)
        } else {
            aMap?.isMyLocationEnabled = false
        }
        //设置地图是否使用InDoor地图
        aMap?.showIndoorMap(true)
        //手机定位到车的位置
        moveToLastPosition()
    }

    override fun initView() {
        binding.commonHead.tvTitle.text = getString(R.string.vehicle_position)
        EventBus.getDefault().register(this)
        //查找车
        binding.lyFindVehicle.setOnClickListener(this)
        //刷新车位置
        binding.lyTopTitle.setOnClickListener(this)
        //线路规划到车的位置
        binding.ivLocation.setOnClickListener(this)
        //线路规划到车的位置
        binding.lyFindLines.setOnClickListener(this)
        //重新定位手机位置（关闭蓝牙时才显示）
        binding.ivMapLocation.setOnClickListener(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // MapView needs each lifecycle call forwarded; onSaveInstanceState, onResume, onPause and
        // onDestroy below do the same.
        binding.gaodeMap.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.gaodeMap.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()
        binding.gaodeMap.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.gaodeMap.onPause()
    }

    override fun onDestroy() {
        // The map is destroyed and the EventBus subscription registered in initView is dropped
        // before super.onDestroy.
        binding.gaodeMap.onDestroy()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * 将单车位置移动到屏幕中心
     */
    fun moveToBikePosition(
        lat: Double, lon: Double
    ) {
        // Calls that arrive before initMap sets aMap are ignored, so no marker is placed.
        if (aMap == null) return
        // The true argument keeps the location overlay. Every other overlay is cleared, so at most
        // one bike marker exists and any drawn walking route disappears too.
        aMap?.clear(true)
        val bikeLatLng = LatLng(lat, lon)
        gaodeMarker = MarkerOptions().position(bikeLatLng)
            .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_position_location))
        aMap?.addMarker(gaodeMarker)
        // Zoom level 16 is used here and in moveToPhonePosition, so both recentring actions give
        // the same scale.
        aMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(bikeLatLng, 16F))
    }

    /**
     * 将手机位置移动到屏幕中心
     */
    fun moveToPhonePosition(
        lat: Double, lon: Double
    ) {
        val phoneLatLng = LatLng(lat, lon)
        aMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(phoneLatLng, 16F))
    }

    /**
     * 将单车位置移动到屏幕中心
     */
    fun moveToLastPosition() {
        //查找车的位置
        bindDeviceInfo = SpUtils.kv.decodeParcelable(Constants.Local.BIND_DEVICE_INFO, DeviceInfoBean::class.java)
        // With no stored device info, nothing on screen changes, including the refresh time.
        if (bindDeviceInfo != null) {
            if (!StringUtils.isEmpty(bindDeviceInfo?.nickname)) {
                binding.tvNickName.text = bindDeviceInfo?.nickname
            }
            // Zero coordinates mean no stored bike position. Then the camera stays where it is, but
            // the nickname, address and time still update.
            if ((bindDeviceInfo?.latitude ?: 0.0) != 0.0 && (bindDeviceInfo?.longitude ?: 0.0) != 0.0) {
                moveToBikePosition(
                    bindDeviceInfo?.latitude ?: 0.0, bindDeviceInfo?.longitude ?: 0.0
                )
            }
            if (!StringUtils.isEmpty(bindDeviceInfo?.bikeAddress)) {
                binding.tvLocation.text = bindDeviceInfo?.bikeAddress
            }
            // The time shown is the moment of this read, not the time the stored position was
            // recorded.
            binding.tvRefreshTime.text =
                StringUtils.formatNow(Constants.Base.DefaultDateFormat)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            //查找车
            R.id.ly_find_vehicle -> {
                findBike()
            }

            //线路规划到车的位置
            R.id.iv_location, R.id.ly_find_lines -> {
                // While connected, these two buttons do nothing; a route needs a phone fix, which
                // is only collected when disconnected.
                if (bleManager?.isConnected == false) {
                    walkRouteSearch()
                }
            }

            //刷新车位置
            R.id.ly_top_title -> {
                moveToLastPosition()
            }

            //定位到手机位置
            R.id.iv_map_location -> {
                // phonePosition stays null until the first location fix with a nonzero latitude
                // arrives.
                if (phonePosition != null) {
                    moveToPhonePosition(phonePosition!!.lat, phonePosition!!.lon)
                }
            }

            else -> {}
        }
    }

    fun findBike() {
        // A null bleManager passes this check, and the safe calls below then send nothing, but the
        // vibration still runs.
        if (bleManager?.isConnectSuccess == false) {
            showToast(R.string.bluetooth_disconnect)
            return
        }
        //是否寻车中
        if (RideFragment.isFindBike) {
            bleManager?.sendData(Constants.Base.CloseSearchBLE)
            binding.tvFindVehicle.clearAnimation()
        } else {
            bleManager?.sendData(Constants.Base.OpenSearchBLE)
            ViewAnimatorUtils.getInstance()
                .findBikeTextAnimation(binding.tvFindVehicle)
        }
        // The 100 ms vibration fires on both start and stop.
        addVibrationEffect()
    }

    fun addVibrationEffect() {
        // The safe cast gives null if the service is unavailable, and then no vibration happens.
        val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
        if (vibrator != null && vibrator.hasVibrator()) {
            // VibrationEffect exists from API 26; older devices use the deprecated duration-only
            // call with the same 100 ms.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(
                    VibrationEffect.createOneShot(
                        100, VibrationEffect.DEFAULT_AMPLITUDE
                    )
                )
            } else {
                @Suppress("DEPRECATION") vibrator.vibrate(100)
            }
        }
    }

    /**
     * Delivered on the main thread because the handler updates the marker and text views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveMsg(busBean: BusBeanLocation) {
        if (busBean.tag.equals(Constants.BusTag.BUS_TAG_CURRENT_LOCATION)) {
            // Messages are dropped unless connected, and also when bleManager is null.
            if (bleManager?.isConnected != true) return
            this.bikePosition = busBean.data
            bikePosition?.let {
                //单车位置移动到屏幕中心
                moveToBikePosition(it.lat, it.lon)
                if (!StringUtils.isEmpty(it.address)) {
                    // An empty address leaves the previous address text in place, while the marker
                    // and time still update.
                    binding.tvLocation.text = it.address
                }
                binding.tvRefreshTime.text =
                    StringUtils.formatNow(Constants.Base.DefaultDateFormat)
            }
        }

    }

    override fun onMyLocationChange(location: Location?) {

        // The double-bang throws on a null location. Fixes with a zero latitude are skipped,
        // leaving the last good position in place.
        if (location!!.latitude != 0.0) {
            phonePosition =  LocationBean(location.latitude, location.longitude, "")
        }
    }

    fun walkRouteSearch() {
        // Needs a stored bike position with a nonzero latitude and a phone fix with a nonzero
        // latitude; otherwise the method returns with no message.
        if (bindDeviceInfo == null || bindDeviceInfo?.latitude == 0.0) {
            return
        }
        if (phonePosition == null || phonePosition?.lat == 0.0) return
        val fromPoint = LatLonPoint(phonePosition?.lat ?: 0.0, phonePosition?.lon ?: 0.0)
        val bikePoint = LatLonPoint(
            bindDeviceInfo?.latitude ?: 0.0, bindDeviceInfo?.longitude ?: 0.0
        )

        // Straight-line distance in metres. For example, 25 shows the too-short toast, 3500 shows
        // the too-long toast, and 500 goes on to the search.
        val distance = AMapUtils.calculateLineDistance(
            LatLng(
                phonePosition?.lat ?: 0.0, phonePosition?.lon ?: 0.0
            ), LatLng(
                bindDeviceInfo?.latitude ?: 0.0, bindDeviceInfo?.longitude ?: 0.0
            )
        )
        // 距离过近或过远时不规划路线
        if (distance < 30) {
            showToast(R.string.bike_distance_short)
            return
        }
        if (distance > 3000) {
            showToast(R.string.bike_distance_long)
            return
        }
        // A new RouteSearch and listener are made per tap, and the result arrives later through
        // onWalkRouteSearched.
        val routeSearch = RouteSearch(this)
        routeSearch.setRouteSearchListener(object : RouteSearch.OnRouteSearchListener {
            override fun onBusRouteSearched(result: BusRouteResult?, rCode: Int) {

            }

            override fun onDriveRouteSearched(result: DriveRouteResult?, rCode: Int) {

            }

            override fun onWalkRouteSearched(result: WalkRouteResult?, rCode: Int) {
                // Failed searches and results with no paths change nothing on the map.
                if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                    if (result != null && result.paths != null && result.paths.size > 0) {
                        // Only the first returned path is drawn.
                        val walkPath: WalkPath = result.paths[0]
                        // The previous route, if any, is taken off before the new one is drawn.
                        walkRouteOverlay?.removeFromMap()
                        walkRouteOverlay = WalkRouteOverlay(
                            this@BikeAddressActivity,
                            aMap, walkPath, result.startPos,
                            result.targetPos
                        )
                        walkRouteOverlay?.addToMap()
                        // The camera is fitted to the route's span, replacing the bike-centred
                        // view.
                        walkRouteOverlay?.zoomToSpan()
                    }
                }
            }

            override fun onRideRouteSearched(result: RideRouteResult?, rCode: Int) {
            }
        })
        val fromAndTo = RouteSearch.FromAndTo(
            fromPoint, bikePoint
        )
        // WalkDefault is the walking route mode used for the query.
        val query = RouteSearch.WalkRouteQuery(fromAndTo, RouteSearch.WalkDefault)
        routeSearch.calculateWalkRouteAsyn(query)
    }
}
