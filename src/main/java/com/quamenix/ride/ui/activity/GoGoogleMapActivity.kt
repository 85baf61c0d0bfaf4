/*
 * Shows a ride dashboard over a Google map: live speed, trip, range, cadence and power values
 * arrive as EventBus messages and are written into the bottom sheet, while a paged strip of level
 * labels both shows and sends the assist level over BLE. Pager changes made by the user go through
 * updateLevelChange and are sent to the device; changes that come from the display set
 * isReceiveFromDisplay around the pager move, so they update the UI without being sent back. A
 * place picked in the search screen arrives as an event and starts startRideRouteSearch. That call
 * fetches a bicycling route on an IO coroutine, then hands markers and the decoded polyline to
 * helpers that draw on the main thread. currentLatLng, set from stored device info or location
 * events, is both the route origin and the point the camera returns to.
 */
package com.quamenix.ride.ui.activity

import android.Manifest
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.quamenix.blelib.helper.BleManager
import com.quamenix.ride.Constants
import com.quamenix.ride.R
import com.quamenix.ride.base.BaseActivity
import com.quamenix.ride.bean.BindDeviceReadInfoBean
import com.quamenix.ride.bean.BusBeanAny
import com.quamenix.ride.bean.BusBeanLocation
import com.quamenix.ride.bean.BusBeanString
import com.quamenix.ride.bean.DeviceInfoBean
import com.quamenix.ride.bean.GooglePoiItemBean
import com.quamenix.ride.databinding.ActivityGoMapBinding
import com.quamenix.ride.ui.fragment.RideFragment
import com.quamenix.ride.ui.fragment.SmallTextFragment
import com.quamenix.ride.utils.DimensionUtils
import com.quamenix.ride.utils.DistanceUtils
import com.quamenix.ride.utils.SpUtils
import com.quamenix.ride.utils.StringUtils
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.hjq.language.MultiLanguages
import com.hjq.permissions.XXPermissions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

/**
 * Most state here is shared between the EventBus handlers and the pager callback, all of which run
 * on the main thread.
 */
class GoGoogleMapActivity : BaseActivity(), OnMapReadyCallback, View.OnClickListener {
    lateinit var binding: ActivityGoMapBinding
    var bindDevice: BindDeviceReadInfoBean? = null
    var bleManager: BleManager? = null
    /**
     * Index into the pager's fragment list of the level just selected, so always one more than the
     * pager position.
     */
    var levelCurrent: Int = 1
    /**
     * Fragment index of the label currently shown in green; updateLevelChange turns it back to the
     * title colour before moving the highlight.
     */
    var lastCurrent: Int = 1
    /**
     * Last level reported by the display, used to decide whether a later report at level 0 should
     * still move the pager.
     */
    var lastRealLevel: Int = 0
    /**
     * Starts at 14 and is then kept in step with the camera, so each recentering keeps the zoom
     * the user last chose.
     */
    var zoomLevel: Float = 14f


    /**
     * Its pages are the level labels with one empty page before and after them, so page i shows
     * levelList[i - 1].
     */
    lateinit var textPagerAdapter: GoAMapActivity.TextPagerAdapter
    var isSupportWalkLevel: Boolean = false
    var isBit1Support: Boolean = false
    /**
     * True only while a level reported by the display moves the pager; updateLevelChange checks it
     * and does not send that level back over BLE.
     */
    var isReceiveFromDisplay: Boolean = false
    /**
     * Time of the last accepted level change, used only for the one-second throttle on "Key-Disp"
     * devices.
     */
    var lastChangeLevelTime: Long = 0
    /**
     * The speed string shown now, so the next animation starts from it rather than from zero.
     */
    var lastSpeedStr = "0.0"


    var googleMap: GoogleMap? = null
    /**
     * Origin for route searches and the point the clear button recentres on; while null,
     * startRideRouteSearch does nothing.
     */
    var currentLatLng: LatLng? = null
    lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    /**
     * Replaced once the sheet is laid out; the walk-assist handler adds 0.08 to it and later
     * restores it.
     */
    var baseHalfRatio = 0.42f

    override fun createContentView(): ViewGroup {
        binding = ActivityGoMapBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Decodes the encoded polyline format of the Directions API. Each value is built from 5-bit
     * chunks (character code minus 63), low bits first, and a chunk of 0x20 or more means another
     * chunk follows. The lowest bit of the result gives the sign: 4 gives 4 shr 1 = 2, while 3
     * gives (3 shr 1).inv() = -2. Values are deltas added to the running lat and lng, and each
     * pair is scaled by 1E5 into degrees.
     */
    private fun decodePoly(encoded: String): List<LatLng> {
        val poly = ArrayList<LatLng>()
        var index = 0
        var lat = 0
        var lng = 0
        val len = encoded.length

        while (index < len) {
            var b: Int
            var shift = 0
            var result = 0
            do {
                b = encoded[index++].code - 63
                result = result or (b and 0x1f shl shift)
                shift += 5
            } while (b >= 0x20)
            // lat and lng accumulate across pairs, so every point depends on all the points before
            // it.
            lat += if (result and 1 != 0) (result shr 1).inv() else (result shr 1)

            shift = 0
            result = 0
            do {
                b = encoded[index++].code - 63
                result = result or (b and 0x1f shl shift)
                shift += 5
            } while (b >= 0x20)
            lng += if (result and 1 != 0) (result shr 1).inv() else (result shr 1)

            poly.add(LatLng(lat / 1E5, lng / 1E5))
        }
        return poly
    }

    /**
     * The polyline is 10 px wide. When there are points, the camera fits all of them with 100 px
     * padding. With an empty list a line is still added, but the camera stays where it is.
     */
    private fun drawRouteOnMap(points: List<LatLng>) {
        // Launched on lifecycleScope because the route search calls this from an IO thread, and
        // map calls need the main thread.
        lifecycleScope.launch {
            val polylineOptions = PolylineOptions().addAll(points)
                .width(10f)
                .color(getColor(R.color.main_green))
            googleMap?.addPolyline(polylineOptions)
            if (points.isNotEmpty()) {
                val builder = LatLngBounds.builder()
                points.forEach { builder.include(it) }
                val bounds = builder.build()
                googleMap?.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100))
            }
        }

    }


    /**
     * Both objects must carry numeric "lat" and "lng" keys; getDouble throws inside the coroutine
     * when either key is missing.
     */
    fun addStartAndEndMarker(startPoint: JSONObject, endPoint: JSONObject) {
        lifecycleScope.launch {
            val startLat = startPoint.getDouble("lat")
            val startLng = startPoint.getDouble("lng")
            val endLat = endPoint.getDouble("lat")
            val endLng = endPoint.getDouble("lng")

            googleMap?.addMarker(
                MarkerOptions().position(LatLng(startLat, startLng)).icon(
                    BitmapDescriptorFactory.fromResource(R.drawable.map_start2)
                )
            )

            googleMap?.addMarker(
                MarkerOptions().position(LatLng(endLat, endLng)).icon(
                    BitmapDescriptorFactory.fromResource(R.drawable.map_end2)
                )
            )
        }

    }

    /**
     * Puts the same ride icon at every point, one marker per step boundary of the route.
     */
    fun addTurnMarker(points: ArrayList<LatLng>) {
        lifecycleScope.launch {
            points.forEach {
                googleMap?.addMarker(
                    MarkerOptions().position(it).icon(
                        BitmapDescriptorFactory.fromResource(R.drawable.amap_ride)
                    )
                )
            }
        }
    }

    /**
     * The map is initialised once either location permission is granted. If both are denied,
     * googleMap stays null and every googleMap?. call in this class does nothing.
     */
    fun getLocationPermission() {
        // The callback calls initMap whether or not permissions were granted; allGranted is not
        // checked.
        XXPermissions.with(this).permission(Manifest.permission.ACCESS_FINE_LOCATION)
            .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
            .request { permissions, allGranted ->
                initMap()

            }
    }

    /**
     * Copies the bound device's level, walk flags, trip and range into the view and shows the
     * error banner when the device reports one. Does nothing when bindDevice is null.
     */
    fun initBindData() {
        bindDevice?.let {
            // The !! calls in this block throw if the parcel lacks currentLevel, the walk flags or
            // odoCurrentNum.
            var currentLevel = it.currentLevel!!

            val size = Constants.Base.levelList.size
            // Clamps to the last label: with five labels a stored level of 7 becomes 4.
            if (currentLevel >= size) {
                currentLevel = size - 1
            }
            levelCurrent = currentLevel
            lastCurrent = currentLevel
            lastRealLevel = currentLevel

            isSupportWalkLevel = it.isSupportWalkLevel!!
            isBit1Support = it.isWalkBat1Support!!

            updateEnduranceNum()

            updateTripNum(it.odoCurrentNum!!)
            // Runs after 500 ms on lifecycleScope, so it is dropped if the activity is destroyed
            // first. The pager move is not wrapped in isReceiveFromDisplay, so when the item
            // changes, updateLevelChange runs and sends that level.
            lifecycleScope.launch {
                delay(500)
                if (isSupportWalkLevel) {
                    // The pager is shifted one page only while currentLevel + 1 is still a label.
                    if (!isBit1Support && currentLevel + 1 < size) {
                        binding.vpLevel.currentItem = currentLevel + 1
                        binding.tvLevelCol.text = Constants.Base.levelList[currentLevel + 1]
                    } else {
                        binding.vpLevel.currentItem = currentLevel
                        binding.tvLevelCol.text = Constants.Base.levelList[currentLevel]
                    }
                } else {
                    binding.vpLevel.currentItem = currentLevel
                    binding.tvLevelCol.text = Constants.Base.levelList[currentLevel]
                }
            }
            val systemErrorJson = it.systemErrorJson
            if (systemErrorJson != null) {
                binding.lyBikeError.visibility = View.VISIBLE
                binding.tvError.setOnClickListener(this@GoGoogleMapActivity)
                binding.ivCloseError.setOnClickListener(this@GoGoogleMapActivity)

                // Only the "zh" language gets the Chinese text; every other language reads the
                // "en" key.
                if (MultiLanguages.getAppLanguage(this).language == "zh") {
                    binding.tvError.text =
                        getString(R.string.home_ebike_error) + "：" + systemErrorJson.getString("zh")

                } else {
                    binding.tvError.text =
                        getString(R.string.home_ebike_error) + "：" + systemErrorJson.getString("en")

                }
            } else {
                binding.lyBikeError.visibility = View.GONE

            }
            updateUnitTypeView()
        }


    }

    /**
     * Peek height is 120 dp, the expanded sheet stops 100 dp from the top, and the sheet cannot be
     * hidden.
     */
    fun initBottomSheet() {
        bottomSheetBehavior = BottomSheetBehavior.from(binding.layoutBottomSheet)
        bottomSheetBehavior.setPeekHeight(DimensionUtils.dpToPx(this, 120f))
        bottomSheetBehavior.expandedOffset = DimensionUtils.dpToPx(this, 100f)
        bottomSheetBehavior.isHideable = false
        // isFitToContents must be false for halfExpandedRatio to take effect, and the sheet
        // depends on that middle state.
        bottomSheetBehavior.isFitToContents = false

        // Posted so both heights are measured first. With lyExpand at 400 px and the sheet at 1000
        // px, the ratio is 0.4 + 0.05 = 0.45. The library rejects ratios that are not strictly
        // between 0 and 1.
        binding.layoutBottomSheet.post {
            baseHalfRatio =
                binding.lyExpand.height.toFloat() / binding.layoutBottomSheet.height.toFloat() + 0.05f
            bottomSheetBehavior.halfExpandedRatio = baseHalfRatio
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
        }
        bottomSheetBehavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Only the collapsed state shows the compact row; half-expanded and expanded
                // states both show the full panel.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    binding.lyCollapsed.visibility = View.VISIBLE
                    binding.lyCollapsed.scheduleLayoutAnimation()
                    binding.lyExpand.visibility = View.GONE
                } else {
                    binding.lyCollapsed.visibility = View.GONE
                    binding.lyExpand.visibility = View.VISIBLE
                }

            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {

            }

        })
    }

    /**
     * BLE setup needs a connected manager. OpenBLE is sent first, with 500 ms before the next
     * command, unless RideFragment.isOpen is already set; OpenRideStatusBLE is sent in every case.
     * onDestroy sends CloseRideStatusBLE as its counterpart.
     */
    override fun initData() {
        bleManager = BleManager.getInstance()
        if (bleManager != null && bleManager!!.isConnected) {
            lifecycleScope.launch {
                if (!RideFragment.isOpen) {
                    bleManager?.sendData(Constants.Base.OpenBLE)
                    delay(500)
                }
                bleManager?.sendData(Constants.Base.OpenRideStatusBLE)

            }
        }
        val extras = intent.extras
        if (extras != null) {
            // initBindData runs only when the intent has extras; without them bindDevice stays
            // null and the level and error views keep their layout defaults.
            bindDevice = extras.getParcelable<BindDeviceReadInfoBean>("bind_info")
            initBindData()
        }
        getLocationPermission()

    }

    /**
     * The empty first and last pages let the first and last labels sit in the centre of the strip.
     */
    fun initLevelViewPager() {
        val tabs = ArrayList<String>()
        tabs.add("")
        tabs.addAll(Constants.Base.levelList)
        tabs.add("")
        textPagerAdapter = GoAMapActivity.TextPagerAdapter(supportFragmentManager, tabs, this)
        binding.vpLevel.adapter = textPagerAdapter
        binding.vpLevel.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Every page change goes through here, whether from a swipe or from code setting
            // currentItem.
            override fun onPageSelected(position: Int) {
                updateLevelChange(position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    /**
     * getMapAsync later calls onMapReady on this activity. A missing or different fragment type at
     * R.id.google_map leaves the map null.
     */
    @SuppressLint("MissingPermission")
    fun initMap() {
        val mapFragment =
            supportFragmentManager.findFragmentById(R.id.google_map) as? SupportMapFragment
        mapFragment?.getMapAsync(this)

    }

    override fun initView() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        initBottomSheet()
        initLevelViewPager()
        binding.tvSearch.setOnClickListener(this)
        binding.ivClear.setOnClickListener(this)
        // Registration here is paired with unregister in onDestroy; all three receiveMsg overloads
        // depend on it.
        EventBus.getDefault().register(this)
    }

    override fun onClick(v: View?) {
        val viewId = v?.id
        if (viewId == R.id.tv_search) {
            // The search bar is hidden while the search screen is open and shown again by
            // onResume.
            binding.lySearch.visibility = View.GONE
            openActivity(MapGoogleSearchActivity::class.java)
        } else if (viewId == R.id.iv_clear) {
            // clear removes every marker and polyline, so the route, turn markers and start and
            // end markers all go together.
            googleMap?.clear()
            binding.tvSearch.text = ""
            binding.ivClear.visibility = View.GONE
            // move to current location
            currentLatLng?.let {
                googleMap?.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(it, zoomLevel)
                )
            }

        } else if (viewId == R.id.iv_close_error) {

            binding.lyBikeError.visibility = View.GONE
        } else if (viewId == R.id.tv_error) {
            // The detail screen gets only the "code" field of the error object.
            if (bindDevice?.systemErrorJson != null) {
                val bundle = Bundle()
                bundle.putString("error_code", bindDevice?.systemErrorJson?.getString("code"))
                openActivity(DicDetailActivity::class.java, bundle)
            }
        }
    }

    override fun onDestroy() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        if (bleManager != null && bleManager!!.isConnected) {
            bleManager?.sendData(Constants.Base.CloseRideStatusBLE)
        }
        EventBus.getDefault().unregister(this)
        super.onDestroy()

    }


    @SuppressLint("MissingPermission")
    override fun onMapReady(map: GoogleMap) {
        // Until this runs, googleMap is null and every googleMap?. call in the class is skipped.
        googleMap = map
        googleMap?.isMyLocationEnabled = true

        // disable my location button
        googleMap?.uiSettings?.isMyLocationButtonEnabled = false
        // Records the zoom after each camera move, including moves made by the user.
        googleMap?.setOnCameraIdleListener {
            zoomLevel = map.cameraPosition.zoom
        }
        // Falls back to the device position saved under BIND_DEVICE_INFO, so the map opens there
        // before any live location arrives.
        val deviceInfo = SpUtils.kv.decodeParcelable(Constants.Local.BIND_DEVICE_INFO, DeviceInfoBean::class.java)
        deviceInfo?.let {
            val lat = it.latitude
            val lng = it.longitude
            // Only a nonzero latitude and longitude count as a stored position. Zero leaves the
            // camera where it is.
            if (lat != 0.0 && lng != 0.0) {
                val currentLatLng = LatLng(lat, lng)
                googleMap?.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        currentLatLng,
                        zoomLevel
                    )
                )
                this.currentLatLng = currentLatLng

            }
        }

    }

    /**
     * Pairs with onClick hiding the search bar when the search screen opens.
     */
    override fun onResume() {
        super.onResume()
        binding.lySearch.visibility = View.VISIBLE
    }


    /**
     * Handles string events from the ride data stream, telling them apart by tag; all of them run
     * on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveMsg(busBean: BusBeanString) {
        if (busBean.tag == Constants.BusTag.BUS_TAG_CHANGE_LEVEL) {
            bindDevice?.let {
                // busBean.data must be a decimal integer string; null data throws at !!.
                it.currentLevel = busBean.data?.toInt()!!
            }
            if (isSupportWalkLevel) {
                isReceiveFromDisplay = true
                // With walk support the pager has a walk page at index 0, so level n sits at page
                // n + 1. Example: level 3 moves to page 4. A report of level 0 moves to page 1
                // only when bit1 is off and the previous level was above 0.
                if ((!isBit1Support && lastRealLevel > 0) || bindDevice?.currentLevel!! > 0) {

                    binding.vpLevel.currentItem = bindDevice?.currentLevel!! + 1

                }

                // A level report from the display clears the bit1 state set by the walk event.
                isBit1Support = false
                lastRealLevel = bindDevice?.currentLevel!!
                isReceiveFromDisplay = false

            } else {
                isReceiveFromDisplay = true
                binding.vpLevel.currentItem = bindDevice?.currentLevel!!
                isReceiveFromDisplay = false
            }
            // Levels 0 and 255 show "--" for range. A null bindDevice still calls
            // updateEnduranceNum, which then shows "0".
            if (bindDevice == null || bindDevice?.currentLevel != 0 && bindDevice?.currentLevel != 255
            ) {
                updateEnduranceNum()
            } else {
                binding.tvEnduranceNum.text = "--"
            }
        } else if (busBean.tag == Constants.BusTag.BUS_TAG_DP90_CHANGE_WALK) {
            val data = busBean.data ?: return
            // Without a walk key the flags are not read and walk support is turned off.
            if (!Constants.Base.isHasWalkKey) {

                isSupportWalkLevel = false
                return
            }

            // The data is read from its end and needs at least three characters: the last is bit1,
            // the one before is bit2. bit3State is read but not used.
            val bit1State = data[data.length - 1]
            val bit2State = data[data.length - 2]
            val bit3State = data[data.length - 3]

            // A '1' in the last position turns walk support on, any other value turns it off.
            isSupportWalkLevel = bit1State == '1' // 支持walk
            isBit1Support = false
            // When bit2 is set, the pager moves to the walk page. This move is not marked as
            // coming from the display, so updateLevelChange sends position 0 to the device.
            if (bit2State == '1') {

                isBit1Support = true
                binding.vpLevel.currentItem = 0
            }


        } else if (busBean.tag == Constants.BusTag.BUS_TAG_RIDE_ODO) {
            val data = busBean.data ?: return
            updateTripNum(data)
        } else if (busBean.tag == Constants.BusTag.BUS_TAG_RIDE_ENDURANCE) {
            bindDevice?.enduranceNum = busBean.data
            updateEnduranceNum()

        } else if (busBean.tag == Constants.BusTag.BUS_TAG_RIDE_SPEED) {
            // unitType "01" means miles throughout this class; every other value, null included,
            // shows km.
            if (bindDevice?.unitType == "01") {
                // Null or non-numeric speed data throws here or at the !! in the other branch.
                val speedMph = DistanceUtils.kmhToMph(busBean.data!!.toDouble())
                binding.tvSpeedNum.animateValue(lastSpeedStr, speedMph.toString())
                binding.tvSpeedNumCol.animateValue(lastSpeedStr, speedMph.toString())
                lastSpeedStr = speedMph.toString()
            } else {
                binding.tvSpeedNum.animateValue(lastSpeedStr, busBean.data)
                binding.tvSpeedNumCol.animateValue(lastSpeedStr, busBean.data)
                lastSpeedStr = busBean.data!!
            }

        } else if (busBean.tag == Constants.BusTag.BUS_TAG_RIDE_PEDAL_SPEED) {
            // Cadence is shown as received, with no unit conversion.
            binding.tvCadenceNum.text = busBean.data
        } else if (busBean.tag == Constants.BusTag.BUS_TAG_RIDE_MOTOR_POWER) {

        } else if (busBean.tag == Constants.BusTag.BUS_TAG_RIDE_HUMAN_POWER) {
            // The value is doubled, capped at 1022 and raised from 0 to 2. For example, 100
            // becomes 200 and 600 becomes 1022. Null data leaves coverOffset null, and the !! below
            // throws.
            var coverOffset = (busBean.data?.toInt()?.times(2))
            if ((coverOffset ?: 0) > 1022) {
                coverOffset = 1022
            }
            if (coverOffset == 0) {
                coverOffset = 2
            }
            // Slides the cover from its current offset to the new one over 80 ms, so fast updates
            // flow into each other.
            val anim = ObjectAnimator.ofFloat(
                binding.ivProgressCover,
                "translationX",
                binding.ivProgressCover.translationX,
                coverOffset!!.toFloat()
            )
            anim.duration = 80
            anim.start()
        } else if (busBean.tag == Constants.BusTag.BUS_TAG_RIDE_HELP_POWER) {
            // "01" shows the walk-assist row and enlarges the half-expanded height by 0.08 to make
            // room. Any other value hides the row and restores baseHalfRatio.
            if (busBean.data == "01") {
                binding.ivWalkStatus.visibility = View.VISIBLE
                binding.tvWalkAssist.visibility = View.VISIBLE
                bottomSheetBehavior.halfExpandedRatio = baseHalfRatio + 0.08f
                // The state is reassigned only when the sheet is already half-expanded, so a
                // collapsed or fully expanded sheet keeps its position.
                if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_HALF_EXPANDED) {
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
                }
            } else {
                binding.ivWalkStatus.visibility = View.GONE
                binding.tvWalkAssist.visibility = View.GONE
                bottomSheetBehavior.halfExpandedRatio = baseHalfRatio
                if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_HALF_EXPANDED) {
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
                }

            }

        } else if (busBean.tag == Constants.BusTag.BUS_TAG_CHANGE_UNIT_TYPE) {
            // Stores the new unit on bindDevice so later speed, trip and range updates convert;
            // values already on screen are not recalculated, only the unit labels change.
            bindDevice?.let {
                it.unitType = busBean.data
            }
            updateUnitTypeView()
        }
    }


    /**
     * Requests a bicycling route from currentLatLng to the chosen place on an IO coroutine and
     * draws it through the main-thread helpers. Only the first route and its first leg are used.
     * The loading view is hidden on success, on a failed HTTP status and on any exception,
     * including JSON parse errors.
     */
    fun startRideRouteSearch(endPoiItem: GooglePoiItemBean) {
        if (currentLatLng == null) return
        showLoading()
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val client =
                    OkHttpClient.Builder().connectTimeout(30000L, TimeUnit.MILLISECONDS).build()

                // The base URL can be overridden by the ride.directions.url system property.
                val url =
                    "${System.getProperty("ride.directions.url", "https://maps.googleapis.com/")}maps/api/directions/json?origin=${currentLatLng?.latitude},${currentLatLng?.longitude}&destination=${endPoiItem.latLng!!.latitude},${endPoiItem.latLng!!.longitude}&mode=bicycling&key=YOUR_GOOGLE_MAPS_API_KEY"
                val request = Request.Builder().url(url).build()
                val response = client.newCall(request).execute()
                if (response.isSuccessful) {
                    val responseData = response.body?.string()
                    val jsonResponse = JSONObject(responseData)
                    val status = jsonResponse.getString("status")
                    // Any status other than "OK", such as no results, ends quietly with nothing
                    // drawn.
                    if (status == "OK") {
                        val routes = jsonResponse.getJSONArray("routes")
                        if (routes.length() > 0) {
                            val route = routes.getJSONObject(0)
                            val legs = route.getJSONArray("legs")
                            if (legs.length() > 0) {
                                val leg = legs.getJSONObject(0)
                                val startPoint = leg.getJSONObject("start_location")
                                val endPoint = leg.getJSONObject("end_location")
                                addStartAndEndMarker(startPoint, endPoint)
                                val steps = leg.getJSONArray("steps")
                                val turnPoints = ArrayList<LatLng>()
                                val pathPoints = ArrayList<LatLng>()
                                for (i in 0 until steps.length()) {
                                    val step = steps.getJSONObject(i)
                                    val polyline = step.getJSONObject("polyline")
                                    val points = polyline.getString("points")
                                    // Step polylines are joined in order into one path, so the
                                    // drawn line follows the whole leg.
                                    pathPoints.addAll(decodePoly(points))

                                    // Each step's end except the last becomes a turn marker: a leg
                                    // with three steps gets two turn markers, and its end is
                                    // marked by the end marker.
                                    if (i != steps.length() - 1) {
                                        val endLocation = step.getJSONObject("end_location")
                                        // turned point
                                        val turnPoint = endLocation.getDouble("lat")
                                            .let { lat -> endLocation.getDouble("lng").let { lng ->  LatLng(lat, lng) }}
                                        turnPoints.add(turnPoint)
                                    }
                                }
                                addTurnMarker(turnPoints)
                                drawRouteOnMap(pathPoints)

                            }
                        }

                    }
                    hideLoading()
                } else {
                    response.close()
                    hideLoading()
                }

            } catch (e: Exception) {
                hideLoading()
                e.printStackTrace()
            }

        }

    }

    /**
     * Empty or null range shows "0". In miles the converted value is rounded, so a converted 31.07
     * shows as 31. In km the string is shown unchanged.
     */
    fun updateEnduranceNum() {
        if (!StringUtils.isEmpty(bindDevice?.enduranceNum)) {
            if (bindDevice?.unitType == "01") {

                val toMiles = DistanceUtils.kmToMiles(bindDevice?.enduranceNum!!.toDouble())
                val round = toMiles.roundToInt()
                binding.tvEnduranceNum.text = round.toString()
            } else {
                binding.tvEnduranceNum.text = bindDevice?.enduranceNum
            }
        } else {
            binding.tvEnduranceNum.text = "0"
        }
    }

    /**
     * Called for every selected pager page. It highlights the new label, vibrates for 100 ms and,
     * unless the change came from the display, sends the level to the device.
     */
    fun updateLevelChange(position: Int) {
        bindDevice?.let {
            if (!StringUtils.isEmpty(it.deviceVendorName)) {
                // For "Key-Disp" devices, changes less than a second apart are dropped: after one
                // at t = 1000 ms, one at 1600 ms returns here, and one at 2100 ms is accepted. A
                // dropped change leaves the highlight and label unchanged.
                if (it.deviceVendorName == "Key-Disp") {
                    val currentTimeMillis = System.currentTimeMillis()
                    if (currentTimeMillis - lastChangeLevelTime < 1000) {
                        return  // 1秒内不重复发送
                    }
                    lastChangeLevelTime = currentTimeMillis
                }

            }
        }

        // Converts the pager position to a fragment index: position 2 highlights fragment 3.
        levelCurrent = position + 1

        // This guards against the last two pages, whose middle entry is the trailing padding.
        if (textPagerAdapter.getFragmentList().size <= levelCurrent + 1) return

        val fragmentCurrent = textPagerAdapter.getFragmentList()[levelCurrent]
        fragmentCurrent?.setTextViewColor(
            ContextCompat.getColor(
                this, R.color.main_green
            ), true
        )

        val fragmentLast = textPagerAdapter.getFragmentList()[lastCurrent]
        fragmentLast?.setTextViewColor(
            ContextCompat.getColor(
                this, R.color.title_color
            ), false
        )

        lastCurrent = levelCurrent
        // Uses position directly, since with the empty first page the label at page p is
        // levelList[p - 1], one before the page's own label.
        binding.tvLevelCol.text = Constants.Base.levelList[position]
        val vibrator = getSystemService(VIBRATOR_SERVICE) as? Vibrator
        if (vibrator?.hasVibrator() == true) { // 检查设备是否有振动器
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                @Suppress("DEPRECATION")
                vibrator.vibrate(100) // 旧版本API
            }
        }
        // Returns only after the visual feedback, so levels from the display still highlight and
        // vibrate but are not sent back.
        if (isReceiveFromDisplay) return
        // A connected-but-not-successful manager shows a toast and sends nothing. A null manager
        // falls through to sendData, where the ?. call is skipped.
        if (bleManager != null && !bleManager!!.isConnectSuccess) {
            showToast(R.string.bluetooth_disconnect)
        } else {
            // The command depends on the position and on walk support. With walk support,
            // positions 1 and up append position - 1, so position 3 appends "2". Without it,
            // positions 2 and up append the position itself, so position 3 appends "3".
            val data = when (position) {
                0 -> if (isSupportWalkLevel) {
                    "000000000002000A5A050001030404000100"
                } else {
                    "00000000000200050404000100"
                }

                1 -> if (isSupportWalkLevel) "000000000002000A5A05000101040400010" + (position - 1) else "00000000000200050404000101"
                else -> if (isSupportWalkLevel) "000000000002000A5A05000101040400010" + (position - 1) else "0000000000020005040400010$position"
            }
            bleManager?.sendData(data)
        }
    }

    /**
     * Empty data returns early and leaves the previous trip text on screen. In miles the converted
     * double is shown unrounded, unlike the range value.
     */
    fun updateTripNum(data: String) {
        if (StringUtils.isEmpty(data)) {
            return
        }
        if (bindDevice?.unitType == "01") {

            binding.tvTripNum.text = DistanceUtils.kmToMiles(data.toDouble()).toString()
            binding.tvTripNumCol.text = DistanceUtils.kmToMiles(data.toDouble()).toString()

        } else {

            binding.tvTripNum.text = data
            binding.tvTripNumCol.text = data
        }

    }

    /**
     * Only the unit labels change here; the numbers are converted where each value is received.
     */
    fun updateUnitTypeView() {
        if ("01" == bindDevice?.unitType) {
            binding.tvTripNumUnit.text = "mile"
            binding.tvTripNumColUnit.text = "mile"

            binding.tvEnduranceNumUnit.text = "mile"
            binding.tvSpeedNumUnit.text = "mph"
            binding.tvSpeedNumColUnit.text = "mph"
        } else {
            binding.tvTripNumUnit.text = "Km"
            binding.tvTripNumColUnit.text = "Km"

            binding.tvEnduranceNumUnit.text = "Km"
            binding.tvSpeedNumUnit.text = "Km/h"
            binding.tvSpeedNumColUnit.text = "Km/h"
        }
    }

    /**
     * Handles events whose payload is an object; the tag decides how the payload is cast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveMsg(busBean: BusBeanAny) {
        if (busBean.tag == Constants.BusTag.BUS_TAG_SEARCH_GOOGLE_POI_LOCATION) {
            // The cast throws if a message with this tag carries anything other than a
            // GooglePoiItemBean.
            val googlePoiItemBean = busBean.data as GooglePoiItemBean
            // The sheet collapses so the route has most of the map.
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            startRideRouteSearch(googlePoiItemBean)

        } else if (busBean.tag == Constants.BusTag.BUS_TAG_SYSTEM_ERROR_DASHBOARD) {
            // Only a null payload hides the error banner; a new error under this tag is not shown
            // here.
            if (busBean.data == null) {
                binding.lyBikeError.visibility = View.GONE
            }
        }
    }

    /**
     * Location events update altitude, recentre the camera at the current zoom and set
     * currentLatLng for later route searches.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveMsg(busBean: BusBeanLocation) {
        if (busBean.tag == Constants.BusTag.BUS_TAG_CURRENT_LOCATION) {
            val data = busBean.data
            if (data != null) {
                // A null altitude throws at !!, before the camera moves.
                binding.tvAltitudeNum.text = StringUtils.format(data.altitude!!)
                val latLng = LatLng(data.lat, data.lon)
                googleMap?.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        latLng,
                        zoomLevel
                    )
                )
                currentLatLng = latLng
            }

        }


    }

    /**
     * Applies the same updates as the location event for each location in a result, so the last
     * location in the batch is the one kept.
     */
    val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            for (location in locationResult.locations) {
                binding.tvAltitudeNum.text = StringUtils.format(location.altitude)
                val latLng = LatLng(location.latitude, location.longitude)
                googleMap?.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        latLng,
                        zoomLevel
                    )
                )
                currentLatLng = latLng
            }
        }
    }
}
