/*
 * Shows the vehicle's position on a Google map, starts or stops the Bluetooth find-vehicle signal,
 * and draws a walking route from the phone to the vehicle. Location permission leads to initMap,
 * which requests the map asynchronously. When the BleManager is not connected, initMap also starts
 * fused location updates, and onMapReady then places the vehicle position stored through SpUtils.
 * Phone fixes come from locationCallback or from EventBus events into phonePosition. While
 * connected, those same coordinates are drawn as the vehicle marker, reverse-geocoded when they
 * are more than 10 metres from bikePosition, and written back to the stored DeviceInfoBean. The
 * route button fetches walking directions over HTTP on an IO coroutine, and its markers and
 * polyline are added to googleMap through lifecycleScope.
 */
package com.quamenix.ride.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.location.Geocoder
import android.location.Location
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.quamenix.blelib.helper.BleManager
import com.quamenix.ride.Constants
import com.quamenix.ride.R
import com.quamenix.ride.base.BaseActivity
import com.quamenix.ride.bean.BusBeanLocation
import com.quamenix.ride.bean.DeviceInfoBean
import com.quamenix.ride.bean.LocationBean
import com.quamenix.ride.databinding.ActivityBikeAddressGoogleBinding
import com.quamenix.ride.ui.fragment.RideFragment
import com.quamenix.ride.utils.SpUtils
import com.quamenix.ride.utils.StringUtils
import com.quamenix.ride.utils.ViewAnimatorUtils
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.maps.android.SphericalUtil
import com.hjq.permissions.XXPermissions
import java.io.IOException
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * The map fragment hands its GoogleMap to onMapReady through OnMapReadyCallback, and a single
 * onClick dispatches all five clickable views by id.
 */
class BikeAddressGoogleActivity : BaseActivity(), View.OnClickListener, OnMapReadyCallback {
    /**
     * Stays null until onMapReady. Every map call uses a safe call, so fixes that arrive earlier
     * draw nothing.
     */
    var googleMap: GoogleMap? = null
    /**
     * Its connection state chooses between two modes. When not connected, phone location updates
     * and the my-location layer run. When connected, incoming coordinates are treated as the
     * vehicle's position.
     */
    var bleManager: BleManager? = null
    var bindDeviceInfo: DeviceInfoBean? = null
    var googleMarker: MarkerOptions? = null
    /**
     * Created only in initMap when not connected. Otherwise it stays null and the
     * removeLocationUpdates calls do nothing.
     */
    var fusedLocationProviderClient: FusedLocationProviderClient? = null
    lateinit var binding: ActivityBikeAddressGoogleBinding
    /**
     * Null until moveToLastPosition or a successful geocode sets it. While it is null,
     * computeDistanceForGetLocation returns true.
     */
    var bikePosition: LocationBean? = null
    /**
     * Holds the latest phone fix, overwritten on every update. The route and re-centre buttons
     * read it.
     */
    var phonePosition: LocationBean? = null

    val ZOOM_LEVEL = 17f

    override fun createContentView(): ViewGroup {
        binding = ActivityBikeAddressGoogleBinding.inflate(layoutInflater)
        return binding.root
    }

    fun getLocationPermission() {
        val permissionRequest =
            XXPermissions.with(this).permission(Manifest.permission.ACCESS_FINE_LOCATION)
                .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
        // The map and location updates start once either permission is granted. With approximate
        // location only, the updates carry coarse fixes.
        permissionRequest.request { _, _ ->
            initMap()
        }
    }

    /**
     * The re-centre button appears only when Bluetooth is not connected. The permission request
     * comes last, so the map and the location updates start from its callback.
     */
    override fun initData() {
        bleManager = BleManager.getInstance()
        bleManager?.let {
            if (!it.isConnected) {
                binding.ivMapLocation.visibility = View.VISIBLE
            }
        }
        getLocationPermission()
    }

    /**
     * getMapAsync returns at once. All work that needs the map waits for onMapReady.
     */
    @SuppressLint("MissingPermission")
    fun initMap() {
        val fragmentById = supportFragmentManager.findFragmentById(R.id.google_map)
        if (fragmentById is SupportMapFragment) {
            fragmentById.getMapAsync(this)
        }
        bleManager?.let {
            if (!it.isConnected) {
                fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)
                // The interval and the minimum interval are both 20000 ms, so fixes arrive at most
                // about every 20 seconds.
                val locationRequest =
                    LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 20000)
                        .setMinUpdateIntervalMillis(20000).build()
                fusedLocationProviderClient?.requestLocationUpdates(
                    locationRequest, locationCallback, null
                )
            }
        }

    }

    override fun initView() {
        binding.commonHead.tvTitle.text = getString(R.string.vehicle_position)

        binding.lyFindVehicle.setOnClickListener(this)
        binding.lyTopTitle.setOnClickListener(this)
        binding.ivLocation.setOnClickListener(this)
        binding.ivMapLocation.setOnClickListener(this)
        binding.lyFindLines.setOnClickListener(this)

        // Pairs with the unregister in onDestroy. receiveMsg is delivered on the main thread.
        EventBus.getDefault().register(this)
    }

    /**
     * The locations in a batch are handled in order, so the last one ends up in phonePosition.
     * While not connected, only phonePosition changes.
     */
    val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            for (location in locationResult.locations) {
                phonePosition = LocationBean(location.latitude, location.longitude, "")
                bleManager?.let {
                    if (it.isConnected) {
                        if (computeDistanceForGetLocation(location.latitude, location.longitude)) {
                            getAddressFromLocation(location.latitude, location.longitude)
                        }
                        moveToBikePosition(location.latitude, location.longitude)

                    }
                }
            }
        }
    }

    /**
     * clear() removes every marker and polyline, including a drawn route, before the single marker
     * is placed at zoom 16.
     */
    fun moveToBikePosition(latitude: Double, longitude: Double) {
        googleMap ?: return
        googleMap?.clear()
        val latLng = LatLng(latitude, longitude)
        googleMarker =
            MarkerOptions().position(latLng)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_position_location))
        googleMap?.addMarker(googleMarker!!)
        googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16f))
    }

    fun moveToLastPosition() {
        // Re-read on every call, so it reflects whatever getAddressFromLocation last stored.
        bindDeviceInfo = SpUtils.kv.decodeParcelable(Constants.Local.BIND_DEVICE_INFO, DeviceInfoBean::class.java)
        bindDeviceInfo?.let {
            if (!StringUtils.isEmpty(it.nickname)) {
                binding.tvNickName.text = it.nickname
            }
            // A zero coordinate is treated as unset here. The marker and geocode are skipped, but
            // bikePosition is still assigned.
            if (it.latitude != 0.0 && it.longitude != 0.0) {
                // On the first call bikePosition is still null, so this is true and the stored
                // coordinates are geocoded.
                if (computeDistanceForGetLocation(it.latitude, it.longitude)) {
                    getAddressFromLocation(it.latitude, it.longitude)
                }
                moveToBikePosition(it.latitude, it.longitude)
            }
            bikePosition = LocationBean(it.latitude, it.longitude, it.bikeAddress)
            if (!StringUtils.isEmpty(it.bikeAddress)) {
                binding.tvLocation.text = it.bikeAddress
            }
            // Shows the current time even when nothing new was learned.
            binding.tvRefreshTime.text = StringUtils.formatNow(Constants.Base.DefaultDateFormat)
        }

    }

    /**
     * Only moves the camera. No marker is added.
     */
    fun moveToPhonePosition(lat: Double, lng: Double) {
        val latLng = LatLng(lat, lng)
        googleMap?.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                latLng, 16f
            )
        )
    }

    /**
     * Location updates and the EventBus subscription are released before super.onDestroy.
     */
    override fun onDestroy() {
        fusedLocationProviderClient?.removeLocationUpdates(locationCallback)
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @SuppressLint("MissingPermission")
    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        // The stored position is drawn only now, because moveToBikePosition returns early without
        // a map.
        moveToLastPosition()
        bleManager?.let {
            if (!it.isConnected) {
                // The built-in button is hidden while the blue location dot stays on.
                // ivMapLocation does the re-centring instead.
                googleMap?.uiSettings?.isMyLocationButtonEnabled = false
                googleMap?.isMyLocationEnabled = true
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ly_find_vehicle -> {
                findBike()
            }

            // A route is requested only when not connected and when both positions are known with
            // a non-zero latitude. The phone is the origin and the vehicle the destination.
            R.id.iv_location, R.id.ly_find_lines -> {
                bleManager?.let {
                    if (!it.isConnected) {
                        if (bikePosition != null && bikePosition?.lat != 0.0) {
                            if (phonePosition != null && phonePosition?.lat != 0.0) {
                                getDirections(
                                    phonePosition!!.lat,
                                    phonePosition!!.lon,
                                    bikePosition!!.lat,
                                    bikePosition!!.lon
                                )
                            }
                        }
                    }
                }
            }
            R.id.ly_top_title -> {
                // Re-reads the stored vehicle record and redraws it.
                moveToLastPosition()
            }

            R.id.iv_map_location -> {
                if (phonePosition != null) {
                    moveToPhonePosition(phonePosition!!.lat, phonePosition!!.lon)
                }
            }
        }
    }

    /**
     * Location.distanceBetween writes the distance in metres into results[0]. For example, 25 m
     * gives the "too short" toast, 4000 m gives the "too long" toast, and 800 m goes on to the
     * request.
     */
    private fun getDirections(
        originLat: Double, originLng: Double, destLat: Double, destLng: Double
    ) {
        val results = FloatArray(1)
        Location.distanceBetween(originLat, originLng, destLat, destLng, results)
        val distance = results[0]

        if (distance < 30f) {
            showToast(R.string.bike_distance_short)
            return
        } else if (distance > 3000f) {
            showToast(R.string.bike_distance_long)
            return
        } else {
            showLoading()
            // The blocking request runs on the IO dispatcher. The map helpers switch back to the
            // main thread through lifecycleScope.
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    // A new client is built for each request, with a 30-second connect timeout.
                    val client = OkHttpClient.Builder().connectTimeout(30000L, TimeUnit.MILLISECONDS)
                        .build()

                    // The base URL comes from the system property ride.directions.url, with a
                    // default host otherwise. Origin and destination are sent as "lat,lng" with
                    // walking mode.
                    val apiUrl =
                        "${System.getProperty("ride.directions.url", "https://maps.googleapis.com/")}maps/api/directions/json?origin=${originLat},${originLng}&destination=${destLat},${destLng}&mode=walking&key=YOUR_GOOGLE_MAPS_API_KEY"

                    val request = Request.Builder().url(apiUrl).build()

                    val response = client.newCall(request).execute()
                    if (response.isSuccessful) {
                        val responseBody = response.body?.string()
                        val jsonObject = JSONObject(responseBody)

                        val status = jsonObject.getString("status")

                        // Any status other than OK draws nothing. Only the loading indicator is
                        // hidden.
                        if (status == "OK") {
                            val routeArray = jsonObject.getJSONArray("routes")
                            if (routeArray.length() > 0) {
                                // Only the first route and its first leg are used.
                                val route = routeArray.getJSONObject(0)
                                val legsArray = route.getJSONArray("legs")

                                if (legsArray.length() > 0) {
                                    val leg = legsArray.getJSONObject(0)

                                    val startLocation = leg.getJSONObject("start_location")
                                    val endLocation = leg.getJSONObject("end_location")

                                    addStartAndEndMarker(startLocation, endLocation)

                                    val stepsArray = leg.getJSONArray("steps")
                                    val nodeArray = ArrayList<LatLng>()
                                    val pointList = ArrayList<LatLng>()

                                    // Each step's encoded polyline is decoded and appended in
                                    // order, giving one continuous line. Every step except the
                                    // last also adds its end point as a turn node, so 4 steps give
                                    // 3 turn markers.
                                    for (i in 0 until stepsArray.length()) {

                                        val step = stepsArray.getJSONObject(i)
                                        val points =
                                            step.getJSONObject("polyline").getString("points")

                                        pointList.addAll(decodePoly(points))

                                        if (i != stepsArray.length() - 1) {
                                            val stepEndLocation =
                                                step.getJSONObject("end_location")

                                            val lat = stepEndLocation.getDouble("lat")
                                            val lng = stepEndLocation.getDouble("lng")

                                            val latLng = LatLng(lat, lng)
                                            //****************step转向点*******
                                            nodeArray.add(latLng)
                                        }
                                    }
                                    addTurnMarker(nodeArray)

                                    drawRouteOnMap(pointList)
                                }
                            }
                        }
                    } else response.close()
                } catch (e: Exception) {
                    // Network, HTTP-body and JSON failures all end here. Nothing is shown to the
                    // user except the loading indicator going away.
                    e.printStackTrace()
                } finally {
                    // Runs on every outcome of the request, so the loading indicator never stays
                    // up.
                    hideLoading()
                }
            }
        }

    }

    private fun drawRouteOnMap(routePoints: List<LatLng>) {
        // Launched on lifecycleScope so the map is touched on the main thread.
        lifecycleScope.launch {
            val polylineOption =
                PolylineOptions().addAll(routePoints).width(10f).color(getColor(R.color.main_green))
            googleMap?.addPolyline(polylineOption)
            // LatLngBounds needs at least one point. An empty route skips the camera move and
            // leaves the empty polyline.
            if (routePoints.isNotEmpty()) {
                val builder = LatLngBounds.builder()
                for (latLng in routePoints) {
                    builder.include(latLng)
                }
                val bounds = builder.build()
                // The camera is fitted to every route point with 100 px padding.
                googleMap?.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100))
            }
        }

    }

    fun addStartAndEndMarker(startLocation: JSONObject, endLocation: JSONObject) {
        // Parsing and marker creation both happen on the main thread, because this is called from
        // the IO coroutine.
        lifecycleScope.launch {
            val startLat = startLocation.getDouble("lat")
            val startLng = startLocation.getDouble("lng")
            val endLat = endLocation.getDouble("lat")
            val endLng = endLocation.getDouble("lng")

            val startLatLng = LatLng(startLat, startLng)
            val endLatLng = LatLng(endLat, endLng)

            val startMarkerOptions = MarkerOptions().position(startLatLng)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.map_start2))
            googleMap?.addMarker(startMarkerOptions)
            val endMarkerOptions = MarkerOptions().position(endLatLng)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.map_end2))
            googleMap?.addMarker(endMarkerOptions)
        }
    }

    fun addTurnMarker(points: ArrayList<LatLng>) {
        // Adds one walking-figure marker per turn node. An empty list adds nothing.
        lifecycleScope.launch {
            for (pt in points) {
                val mOption = MarkerOptions().position(pt)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.amap_man))
                googleMap?.addMarker(mOption)
            }
        }

    }

    /**
     * 添加震动
     */
    fun addVibrationEffect() {
        // The as? cast yields null when the service is not a Vibrator, and then nothing happens.
        // It gives a 100 ms pulse, using VibrationEffect from API 26 and the older vibrate(long)
        // below that.
        val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
        vibrator?.let {
            if (it.hasVibrator()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    it.vibrate(
                        VibrationEffect.createOneShot(
                            100, VibrationEffect.DEFAULT_AMPLITUDE
                        )
                    )
                } else {
                    it.vibrate(100)
                }
            }
        }
    }

    /**
     * 计算车辆和当前定位距离
     */
    fun computeDistanceForGetLocation(currentLat: Double, currentLon: Double): Boolean {
        // Returns true when no vehicle position is known. Otherwise it is true only when the
        // great-circle distance exceeds 10 m. A fix 15 m away returns true and is geocoded, while
        // one 5 m away returns false and only the marker moves.
        bikePosition ?: return true
        val currentPoint = LatLng(currentLat, currentLon)
        return SphericalUtil.computeDistanceBetween(
            currentPoint, LatLng(bikePosition?.lat!!, bikePosition?.lon!!)
        ) > 10
    }

    /**
     * Decodes the standard encoded-polyline format used by the directions response into a list of
     * LatLng.
     */
    private fun decodePoly(encoded: String): List<LatLng> {
        val poly: MutableList<LatLng> = ArrayList()
        var index = 0
        val len = encoded.length
        var lat = 0
        var lng = 0

        // Each point is two variable-length numbers in a row, latitude first and then longitude.
        while (index < len) {
            var shift = 0
            var result = 0
            do {
                // Each character minus 63 carries 5 data bits, placed 5 bits higher per character.
                // A set 0x20 bit means another character follows.
                val b = encoded[index++].code - 63
                result = result or (b and 0x1F shl shift)
                shift += 5
            } while (b >= 0x20)
            // The lowest bit holds the sign. For example, result 3 becomes (1).inv() = -2, and
            // result 4 becomes 2.
            val dlat = if (result and 1 != 0) (result shr 1).inv() else (result shr 1)
            // The values are deltas added to the previous point, so the points must be decoded in
            // order.
            lat += dlat

            shift = 0
            result = 0

            do {
                val b = encoded[index++].code - 63
                result = result or (b and 0x1F shl shift)
                shift += 5
            } while (b >= 0x20)
            val dlng = if (result and 1 != 0) (result shr 1).inv() else (result shr 1)
            lng += dlng

            // An accumulated value of 3850000 becomes 38.5 degrees.
            val latitude = lat / 1e5
            val longitude = lng / 1e5
            poly.add(LatLng(latitude, longitude))
        }

        return poly
    }

    /**
     * 寻车
     */
    fun findBike() {
        // This checks isConnectSuccess rather than isConnected. The return inside let leaves
        // findBike itself.
        bleManager?.let {
            if (!it.isConnectSuccess) {
                showToast(R.string.bluetooth_disconnect)
                return
            }
        }
        // The shared RideFragment.isFindBike flag picks the close or open command. This method
        // does not change that flag itself.
        if (RideFragment.isFindBike) {
            bleManager?.sendData(Constants.Base.CloseSearchBLE)
            binding.tvFindVehicle.clearAnimation()
        } else {
            bleManager?.sendData(Constants.Base.OpenSearchBLE)
            ViewAnimatorUtils.getInstance().findBikeTextAnimation(binding.tvFindVehicle)
        }
        // Vibrates for both the open and the close command.
        addVibrationEffect()

    }


    private fun getAddressFromLocation(lat: Double, lon: Double) {
        val geocoder = Geocoder(this, Locale.getDefault())
        lifecycleScope.launch {
            try {
                // The geocoder blocks on the network, so it runs on the IO dispatcher and asks for at
                // most one result. The views are updated back on the main thread. An IOException leaves
                // the text and the stored position unchanged.
                val addresses = withContext(Dispatchers.IO) { geocoder.getFromLocation(lat, lon, 1) }
                // A null or empty result leaves the views and the stored record unchanged.
                if (!addresses.isNullOrEmpty()) {
                    val address = addresses[0]
                    val addressLine = address.getAddressLine(0)
                    bleManager?.let {
                        // The result is used only while connected. Then the coordinates become
                        // bikePosition, so later fixes within 10 m skip geocoding.
                        if (it.isConnected) {
                            if (!StringUtils.isEmpty(addressLine)) {
                                binding.tvLocation.text = addressLine
                            }
                            binding.tvRefreshTime.text = StringUtils.formatNow(Constants.Base.DefaultDateFormat)

                            bikePosition = LocationBean(lat, lon, addressLine)
                            // The stored record is read, its coordinates and address are
                            // overwritten, and it is put back. moveToLastPosition later shows
                            // these values.
                            val bindDeviceInfo =
                                SpUtils.kv.decodeParcelable(Constants.Local.BIND_DEVICE_INFO, DeviceInfoBean::class.java)

                            bindDeviceInfo?.let { bean ->
                                bean.latitude = lat
                                bean.longitude = lon
                                bean.bikeAddress = addressLine
                            }
                            // The put runs with whatever the decode returned, even when no bean
                            // was stored.
                            SpUtils.put(Constants.Local.BIND_DEVICE_INFO, bindDeviceInfo)
                        }
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 接收eventbus 总线事件
     * @param busBean 定位实体类
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveMsg(busBean: BusBeanLocation) {
        // Only events with the current-location tag are handled. Their data is treated the same
        // way as locationCallback fixes.
        if (busBean.tag == Constants.BusTag.BUS_TAG_CURRENT_LOCATION) {
            busBean.data?.let {
                phonePosition = LocationBean(it.lat, it.lon, "")
                bleManager?.let { bm ->
                    if (bm.isConnected) {
                        if (computeDistanceForGetLocation(it.lat, it.lon)) {
                            getAddressFromLocation(it.lat, it.lon)
                        }
                        moveToBikePosition(it.lat, it.lon)
                    }
                }
            }
            // Once such an event arrives while connected, fused updates stop and EventBus becomes
            // the only source of fixes.
            bleManager?.let {
                if (it.isConnected) {
                    fusedLocationProviderClient?.removeLocationUpdates(
                        locationCallback
                    )
                }
            }
        }
    }

}
