/*
 * Shows a live ride screen: a map with the rider's location and an optional riding route, plus a
 * bottom sheet of bike readings and an assist-level picker, kept in step with a
 * Bluetooth-connected bike. Readings arrive as EventBus events on the main thread through the
 * three receiveMsg overloads. These convert km values when the bound device's unitType is "01" and
 * update the views. Level changes flow both ways: swiping the level pager calls updateLevelChange,
 * which highlights the label and sends a command string through BleManager, while levels reported
 * by the display move the pager with isReceiveFromDisplay raised so no command is echoed back.
 * aMap is assigned in initMap, which runs from the location-permission granted callback, and the
 * map view's lifecycle calls are forwarded from the activity's own.
 */
package com.quamenix.ride.ui.activity

import android.Manifest
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.amap.api.location.AMapLocationClient
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItemV2
import com.amap.api.services.route.BusRouteResult
import com.amap.api.services.route.DriveRouteResult
import com.amap.api.services.route.RideRouteResult
import com.amap.api.services.route.RouteSearch
import com.amap.api.services.route.WalkRouteResult
import com.quamenix.blelib.helper.BleManager
import com.quamenix.ride.AnandaApp
import com.quamenix.ride.Constants
import com.quamenix.ride.R
import com.quamenix.ride.base.BaseActivity
import com.quamenix.ride.bean.BindDeviceReadInfoBean
import com.quamenix.ride.bean.BusBeanAny
import com.quamenix.ride.bean.BusBeanLocation
import com.quamenix.ride.bean.BusBeanString
import com.quamenix.ride.databinding.ActivityGoAmapBinding
import com.quamenix.ride.ui.fragment.RideFragment
import com.quamenix.ride.ui.fragment.SmallTextFragment
import com.quamenix.ride.utils.DimensionUtils
import com.quamenix.ride.utils.DistanceUtils
import com.quamenix.ride.utils.LocationUtil
import com.quamenix.ride.utils.StringUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.hjq.language.MultiLanguages
import com.hjq.permissions.XXPermissions
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import overlay.RideRouteOverlay
import kotlin.math.roundToInt

class GoAMapActivity : BaseActivity(), View.OnClickListener {

    lateinit var binding: ActivityGoAmapBinding
    var bleManager: BleManager? = null
    lateinit var aMap: AMap
    /**
     * Cleared once the camera has first been centred, either by initMap from a cached fix or by
     * the first location event.
     */
    var isFirstLocation = true
    /**
     * Tab index of the highlighted label, which is the pager position plus one because of the
     * leading padding tab.
     */
    var levelCurrent = 1
    /**
     * Tab index of the previously highlighted label; that label is reset to the title colour on
     * the next change.
     */
    var lastCurrent = 1
    /**
     * Time of the last accepted level change, used for the one-second Key-Disp throttle in
     * updateLevelChange.
     */
    var lastChangeLevelTime = 0L

    /**
     * Last speed text shown, in the displayed unit; it is the starting value of the next speed
     * animation.
     */
    var lastSpeedStr = "0.0"

    var bindDevice: BindDeviceReadInfoBean? = null

    /**
     * Set from the bound device and from the DP90 walk bits; it selects the command set and the
     * one-page pager shift.
     */
    var isSupportWalkLevel = false
    var isBit1Support = false

    // 设备上报的最近一次档位
    var lastRealLevel = 0

    var isReceiveFromDisplay = false // 接收Display的蓝牙命令的开关

    lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    /**
     * Half-expanded ratio without the walk-assist extra; it is recomputed from the laid-out
     * heights in initBottomSheet.
     */
    var baseHalfRatio = 0.42f

    override fun createContentView(): ViewGroup {
        binding = ActivityGoAmapBinding.inflate(layoutInflater)
        return binding.root
    }

    fun getLocationPermission() {
        // initMap runs from the granted callback, so the lateinit aMap is assigned only after at
        // least one of the two permissions is granted; the click, route and location handlers
        // below all use aMap.
        XXPermissions.with(this).permission(Manifest.permission.ACCESS_FINE_LOCATION).permission(Manifest.permission.ACCESS_COARSE_LOCATION).request { permissions, allGranted ->
            // Either location permission is enough for the map.
            initMap()
        }
    }

    fun initBindData() {
        if (bindDevice != null) {
            // Requires currentLevel, isSupportWalkLevel, isWalkBat1Support and odoCurrentNum to be
            // set on the bean, since each is force-unwrapped.
            var level = bindDevice!!.currentLevel!!
            // Clamped so levelList[level] cannot go out of range. The level + 1 index below is only
            // used while it is in range.
            if (level >= Constants.Base.levelList.size) {
                level = Constants.Base.levelList.size - 1
            }
            // The clamped value is also stored as lastRealLevel, the baseline that later display
            // reports in receiveMsg are compared against.
            levelCurrent = level
            lastCurrent = level
            lastRealLevel = level

            isSupportWalkLevel = bindDevice!!.isSupportWalkLevel!!
            isBit1Support = bindDevice!!.isWalkBat1Support!!

            updateEnduranceNum()

            updateTripNum(data = bindDevice!!.odoCurrentNum!!)

            // Setting vpLevel.currentItem fires onPageSelected and so updateLevelChange, which
            // with isReceiveFromDisplay false may send the level command to the bike; selecting
            // the page that is already current fires nothing.
            lifecycleScope.launch {
                delay(500)
                if (isSupportWalkLevel) {
                    if (!isBit1Support && level + 1 < Constants.Base.levelList.size) {
                        // With walk level support but no bit1, the pager is shifted one page:
                        // level 2 shows page 3 and its label. The last label has no page after it.
                        binding.vpLevel.currentItem = level + 1
                        binding.tvLevelCol.text = Constants.Base.levelList[level + 1]
                    } else {
                        binding.vpLevel.currentItem = level
                        binding.tvLevelCol.text = Constants.Base.levelList[level]
                    }
                } else {
                    binding.vpLevel.currentItem = level
                    binding.tvLevelCol.text = Constants.Base.levelList[level]
                }

            }

            // A non-null error JSON shows the error banner and wires its text and close button;
            // the text uses the "zh" entry when the app language is Chinese and the "en" entry for
            // every other language.
            val errorJson = bindDevice!!.systemErrorJson
            if (errorJson != null) {
                binding.lyBikeError.visibility = View.VISIBLE
                binding.tvError.setOnClickListener(this@GoAMapActivity)
                binding.ivCloseError.setOnClickListener(this@GoAMapActivity)

                val language = MultiLanguages.getAppLanguage(this).language
                if (language.equals("zh")) {
                    binding.tvError.text = getString(R.string.home_ebike_error) + "：" + errorJson.getString("zh")
                } else {
                    binding.tvError.text = getString(R.string.home_ebike_error) + "：" + errorJson.getString("en")
                }

            } else {
                binding.lyBikeError.visibility = View.GONE
            }

            updateUnitTypeView()
        }
    }

    fun initBottomSheet() {
        // The sheet cannot be hidden; with isFitToContents false it has three stops: collapsed at
        // a 120 dp peek, half-expanded, and expanded to 100 dp from the top.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.layoutBottomSheet)

        // 基础配置
        bottomSheetBehavior.peekHeight = DimensionUtils.dpToPx(this, 120f)
        bottomSheetBehavior.expandedOffset = DimensionUtils.dpToPx(this, 100f)
        bottomSheetBehavior.isHideable = false
        bottomSheetBehavior.isFitToContents = false

        // 设置半展开高度
        binding.layoutBottomSheet.post {
            // Posted so both views have been measured; for example, lyExpand at 420 px in a 1000
            // px sheet gives 0.42, plus the 0.05 margin gives 0.47. Until this runs, baseHalfRatio
            // keeps its 0.42 default.
            val halfRatio = binding.lyExpand.height.toFloat() / binding.layoutBottomSheet.height.toFloat()
            baseHalfRatio = (halfRatio + 0.05f)
            bottomSheetBehavior.halfExpandedRatio = baseHalfRatio
            // 设置默认状态为半展开
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
        }

        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Collapsed shows only the compact lyCollapsed row with its layout animation;
                // every other state, including dragging and settling, shows the full lyExpand
                // panel.
                when (newState) {
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        binding.lyCollapsed.visibility = View.VISIBLE
                        binding.lyCollapsed.scheduleLayoutAnimation()
                        binding.lyExpand.visibility = View.GONE
                    }

                    else -> {
                        binding.lyCollapsed.visibility = View.GONE
                        binding.lyExpand.visibility = View.VISIBLE
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
    }

    override fun initData() {
        bleManager = BleManager.getInstance()

        // Start-up commands go out only when a connection already exists; when RideFragment.isOpen
        // is false, OpenBLE is sent first and 500 ms pass before OpenRideStatusBLE.
        if (bleManager != null && bleManager!!.isConnected) {
            lifecycleScope.launch {
                if (!RideFragment.isOpen) {
                    bleManager?.sendData(Constants.Base.OpenBLE)
                    delay(500)
                }
                bleManager?.sendData(Constants.Base.OpenRideStatusBLE)
            }
        }

        val bundle = intent.extras
        if (bundle != null) {
            // With no "bind_info" parcelable, bindDevice stays null and initBindData does nothing,
            // so the level, trip and error views keep their layout defaults.
            bindDevice = bundle.getParcelable("bind_info")
            initBindData()
        }

        // 定位服务隐私合规设置
        AMapLocationClient.updatePrivacyShow(AnandaApp.application, true, true)
        AMapLocationClient.updatePrivacyAgree(AnandaApp.application, true)

        getLocationPermission()
    }

    lateinit var textPagerAdapter: TextPagerAdapter

    fun initLevelViewPager() {
        // The empty strings pad both ends so that every real level can reach the middle of the
        // three visible pages. With page p leftmost, the middle page is tabs[p + 1], which is
        // levelList[p]; for example, four levels give six tabs, and page 2 shows levelList[2] in
        // the middle.
        val tabs = ArrayList<String>()
        tabs.add("")
        tabs.addAll(Constants.Base.levelList)
        tabs.add("")
        textPagerAdapter = TextPagerAdapter(supportFragmentManager, tabs, this)
        binding.vpLevel.setAdapter(textPagerAdapter)
        binding.vpLevel.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Called for user swipes and for programmatic currentItem changes alike; inside
            // updateLevelChange, isReceiveFromDisplay is what tells the two apart.
            override fun onPageSelected(position: Int) {
                updateLevelChange(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    fun initMap() {
        aMap = binding.amapView.map

        // 自定义定位蓝点样式
        val myLocationStyle = MyLocationStyle()
        // The accuracy circle is made invisible by a transparent fill and a zero-width stroke,
        // leaving only the custom icon, which rotates with the device heading.
        myLocationStyle.interval(10000) // 设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE)
        myLocationStyle.strokeColor(Color.TRANSPARENT)
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_custom_mylocation))
        myLocationStyle.strokeWidth(0f)
        myLocationStyle.radiusFillColor(Color.TRANSPARENT)
        aMap.setMyLocationStyle(myLocationStyle)

        aMap.setMyLocationEnabled(true)
        aMap.uiSettings.isZoomControlsEnabled = false
        aMap.showIndoorMap(true)
        // A cached fix centres the camera at zoom 16 right away and clears isFirstLocation, so the
        // first location event later does not re-centre the map.
        if (LocationUtil.aMapLocation != null) {
            isFirstLocation = false
            val currentLatLng = LatLng(LocationUtil.aMapLocation!!.latitude, LocationUtil.aMapLocation!!.longitude)
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, 16f))
            binding.tvAltitudeNum.text = StringUtils.format(LocationUtil.aMapLocation!!.altitude)
        }
    }

    override fun initView() {
        // 保持屏幕常亮
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        initBottomSheet()

        initLevelViewPager()

        binding.tvSearch.setOnClickListener(this)
        binding.ivClear.setOnClickListener(this)

        // Unregistered in onDestroy; the receiveMsg handlers rely on the bottom sheet behavior and
        // the pager adapter set up above before any event arrives.
        EventBus.getDefault().register(this)

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_search -> {
                // The search bar stays hidden while MapSearchActivity is open and is shown again
                // in onResume; the chosen place comes back as a BUS_TAG_SEARCH_POI_LOCATION event.
                binding.lySearch.visibility = View.GONE
                openActivity(MapSearchActivity::class.java)
            }

            R.id.iv_clear -> {
                // As in the route search, clear(true) keeps the my-location overlay.
                aMap.clear(true)
                binding.tvSearch.text = ""
                binding.ivClear.visibility = View.GONE
                // After the route is cleared, the camera returns to the last known fix, if there
                // is one.
                if (LocationUtil.aMapLocation != null) {
                    val currentLatLng = LatLng(LocationUtil.aMapLocation!!.latitude, LocationUtil.aMapLocation!!.longitude)
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, 16f))
                }
            }


            R.id.iv_close_error -> {
                binding.lyBikeError.visibility = View.GONE
            }

            R.id.tv_error -> {
                if (bindDevice?.systemErrorJson != null) {
                    val bundle = Bundle()
                    // The error code from the JSON is handed to DicDetailActivity under
                    // "error_code".
                    bundle.putString("error_code", bindDevice?.systemErrorJson?.getString("code"))
                    openActivity(DicDetailActivity::class.java, bundle)
                }

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit, so this relies on super.onCreate having inflated it through
        // createContentView.
        binding.amapView.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        // 去除保持屏幕常亮
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        binding.amapView.onDestroy()
        // The close command goes out only while still connected; EventBus is unregistered before
        // super.onDestroy, matching the register in initView.
        if (bleManager != null && bleManager!!.isConnected) {
            bleManager?.sendData(Constants.Base.CloseRideStatusBLE)
        }
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        binding.amapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.amapView.onResume()
        // Restores the search bar that was hidden when tv_search opened MapSearchActivity.
        binding.lySearch.visibility = View.VISIBLE
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.amapView.onSaveInstanceState(outState)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveMsg(busBean: BusBeanString) {
        if (busBean.tag == Constants.BusTag.BUS_TAG_CHANGE_LEVEL) {
            // Display-reported level; data must parse as an Int. With walk support, level n moves
            // the pager to page n + 1 (2 goes to page 3). A report of 0 moves it to page 1 only
            // when bit1 is unsupported and the previous report was above 0; otherwise the page
            // stays.
            bindDevice?.currentLevel = busBean.data!!.toInt()

            if (isSupportWalkLevel) {
                // Raised around the currentItem change so that updateLevelChange, reached through
                // onPageSelected, updates the highlight and vibrates but returns before sending a
                // command back to the bike.
                isReceiveFromDisplay = true
                // Precedence reads as (!isBit1Support && lastRealLevel > 0) || currentLevel > 0.
                if (!isBit1Support && lastRealLevel > 0 || bindDevice?.currentLevel!! > 0) {
                    binding.vpLevel.currentItem = bindDevice?.currentLevel!! + 1
                }
                lastRealLevel = bindDevice?.currentLevel!!

                // bit1 support is cleared after the first level report, so later reports of 0
                // follow only the lastRealLevel part of the condition.
                isBit1Support = false

                isReceiveFromDisplay = false
            } else {
                isReceiveFromDisplay = true
                binding.vpLevel.currentItem = bindDevice?.currentLevel!!
                isReceiveFromDisplay = false
            }
            // Levels 0 and 255 show "--" for endurance instead of a number.
            if (bindDevice?.currentLevel == 0 || bindDevice?.currentLevel == 255) {
                binding.tvEnduranceNum.text = "--"
            } else {
                updateEnduranceNum()
            }

        } else if (busBean.tag == Constants.BusTag.BUS_TAG_DP90_CHANGE_WALK) {
            if (busBean.data == null) {
                return
            }
            // data is a bit string read from its end; without the walk key, walk-level support is
            // forced off and the bits are ignored. For example, a string ending in "011" enables
            // walk support and bit1 and moves the pager to page 0.
            if (!Constants.Base.isHasWalkKey) {
                isSupportWalkLevel = false
                return
            }
            // the third-to-last bit is read but not used
            busBean.data!![busBean.data!!.length - 3]
            // last bit: walk level supported
            isSupportWalkLevel = busBean.data!![busBean.data!!.length - 1] == '1'
            // second-to-last bit: bit1 supported
            isBit1Support = false
            if (busBean.data!![busBean.data!!.length - 2] == '1') {
                isBit1Support = true
                binding.vpLevel.currentItem = 0
            }
        } else if (busBean.tag == Constants.BusTag.BUS_TAG_RIDE_ODO) {
            if (busBean.data != null) {
                updateTripNum(busBean.data!!)
            }
        } else if (busBean.tag == Constants.BusTag.BUS_TAG_RIDE_ENDURANCE) {
            bindDevice?.enduranceNum = busBean.data
            updateEnduranceNum()
        } else if (busBean.tag == Constants.BusTag.BUS_TAG_RIDE_SPEED) {// km/h
            // lastSpeedStr stores the value as shown, so with unitType "01" the next animation
            // starts from the converted mph value and not from the raw km/h reading.
            if (bindDevice?.unitType.equals("01")) {
                val progressSpeedStr = DistanceUtils.kmhToMph(busBean.data!!.toDouble()).toString()
                binding.tvSpeedNum.animateValue(lastSpeedStr, progressSpeedStr)
                binding.tvSpeedNumCol.animateValue(lastSpeedStr, progressSpeedStr)
                lastSpeedStr = progressSpeedStr
            } else {
                binding.tvSpeedNum.animateValue(lastSpeedStr, busBean.data)
                binding.tvSpeedNumCol.animateValue(lastSpeedStr, busBean.data)
                lastSpeedStr = busBean.data!!
            }
        } else if (busBean.tag == Constants.BusTag.BUS_TAG_RIDE_PEDAL_SPEED) {// rpm
            binding.tvCadenceNum.text = busBean.data
        } else if (busBean.tag == Constants.BusTag.BUS_TAG_RIDE_MOTOR_POWER) {// W
            // motor power is not displayed
        } else if (busBean.tag == Constants.BusTag.BUS_TAG_RIDE_HUMAN_POWER) { // W
            // Power maps to a cover translation of two pixels per watt: 300 W gives 600, 600 W
            // gives 1200, clamped to 1022, and 0 W gives 2. Each 80 ms animation starts from the
            // current translation, so quick updates chain smoothly.
            val humanPower = busBean.data!!.toInt()
            var coverOffset = humanPower * 2
            if (coverOffset > 1022) {
                coverOffset = 1022
            }
            if (coverOffset == 0) {
                coverOffset = 2
            }

            val animator = ObjectAnimator.ofFloat(
                binding.ivProgressCover, "translationX", binding.ivProgressCover.translationX,
                coverOffset.toFloat()
            )
            animator.setDuration(80)
            animator.start()
        } else if (busBean.tag == Constants.BusTag.BUS_TAG_RIDE_HELP_POWER) { // Walk Assist /  Speed
            // "01" turns on the walk-assist indicators and raises the half-expanded stop by 0.08
            // (0.47 becomes 0.55); any other value restores baseHalfRatio. The state is
            // re-requested only when already half-expanded, so a collapsed or expanded sheet is
            // left where it is.
            if (busBean.data == "01") {
                binding.ivWalkStatus.visibility = View.VISIBLE
                binding.tvWalkAssist.visibility = View.VISIBLE

                bottomSheetBehavior.halfExpandedRatio = baseHalfRatio + 0.08f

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
            // Only the unit labels change here; trip, endurance and speed values are converted
            // with the new unit as their next events arrive.
            bindDevice?.unitType = busBean.data
            updateUnitTypeView()
        }

    }

    fun startRideRouteSearch(endPoiItem: PoiItemV2) {
        // Without a current fix, no search is made and the search bar keeps its previous text.
        if (LocationUtil.aMapLocation == null) {
            return
        }
        binding.ivClear.visibility = View.VISIBLE

        binding.tvSearch.text = endPoiItem.title

        val routeSearch = RouteSearch(this)

        // Only the ride callback does anything; it is called asynchronously after
        // calculateRideRouteAsyn below.
        routeSearch.setRouteSearchListener(object : RouteSearch.OnRouteSearchListener {
            override fun onBusRouteSearched(result: BusRouteResult?, rCode: Int) {}

            override fun onDriveRouteSearched(result: DriveRouteResult?, rCode: Int) {}

            override fun onWalkRouteSearched(result: WalkRouteResult?, rCode: Int) {}

            override fun onRideRouteSearched(result: RideRouteResult?, rCode: Int) {
                if (rCode == AMapException.CODE_AMAP_SUCCESS) { // 正确返回
                    if (result != null && result.paths != null) {
                        if (result.paths.size > 0) {
                            // clear(true) removes any earlier route but keeps the my-location
                            // layer; only the first returned path is drawn, and the camera zooms
                            // to fit it. A failure code or empty result leaves the map as it was.
                            aMap.clear(true)
                            val ridePath = result.paths[0]
                            val rideRouteOverlay = RideRouteOverlay(this@GoAMapActivity, aMap, ridePath, result.startPos, result.targetPos)
                            rideRouteOverlay.addToMap()
                            rideRouteOverlay.zoomToSpan()
                            rideRouteOverlay.refresh()
                        }
                    }
                }
            }

        })

        // 起点 终点坐标
        val startLatlonPoint = LatLonPoint(LocationUtil.aMapLocation!!.latitude, LocationUtil.aMapLocation!!.longitude)
        val endLatlonPoint = endPoiItem.latLonPoint
        routeSearch.calculateRideRouteAsyn(RouteSearch.RideRouteQuery(RouteSearch.FromAndTo(startLatlonPoint, endLatlonPoint)))
    }

    @SuppressLint("SetTextI18n")
    fun updateEnduranceNum() {
        // Empty endurance shows "0". With unitType "01" the value is converted with kmToMiles and
        // rounded to an integer.
        if (StringUtils.isEmpty(bindDevice?.enduranceNum)) {
            binding.tvEnduranceNum.text = "0"
            return
        }

        if (bindDevice?.unitType.equals("01")) {
            val num = DistanceUtils.kmToMiles(bindDevice?.enduranceNum!!.toDouble()).roundToInt()
            binding.tvEnduranceNum.text = num.toString()

        } else {
            binding.tvEnduranceNum.text = bindDevice?.enduranceNum
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    fun updateLevelChange(position: Int) {
        // Key-Disp 仪表：1 秒内的重复切档不处理
        if (bindDevice != null && !StringUtils.isEmpty(bindDevice!!.deviceVendorName)) {
            if (bindDevice?.deviceVendorName == "Key-Disp") {
                val currTime = System.currentTimeMillis()
                if (currTime - lastChangeLevelTime < 1000) {
                    return
                }
                // Only accepted changes move lastChangeLevelTime, so swipes under a second apart
                // pass one change per second. Display-driven page changes reach here through
                // onPageSelected and are throttled too.
                lastChangeLevelTime = currTime
            }
        }

        // The middle visible label, tabs[position + 1], is painted green and the previous one is
        // reset; fragments not yet instantiated are null entries and are skipped by the safe
        // calls.
        levelCurrent = position + 1
        // On the last two pages the middle label is the trailing padding, so nothing is
        // highlighted and no command is sent.
        if (textPagerAdapter.getFragmentList().size > levelCurrent + 1) {
            textPagerAdapter.getFragmentList()[levelCurrent]?.setTextViewColor(ContextCompat.getColor(this, R.color.main_green), true)
            textPagerAdapter.getFragmentList()[lastCurrent]?.setTextViewColor(ContextCompat.getColor(this, R.color.title_color), false)
            lastCurrent = levelCurrent
        } else {
            return
        }

        binding.tvLevelCol.text = Constants.Base.levelList[position]
        // 震动
        val vibrator = getSystemService(VIBRATOR_SERVICE) as? Vibrator
        // Vibrates for 100 ms; the one-shot effect API exists from Android O, and older versions
        // use the duration-only call.
        vibrator?.let {
            if (it.hasVibrator()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    it.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE))
                } else {
                    it.vibrate(100)
                }
            }
        }
        // 是否接受Display发送的命令更改骑行模式
        if (isReceiveFromDisplay) {
            return
        }
        // 发送蓝牙
        if (bleManager != null && !bleManager!!.isConnectSuccess) {
            showToast(R.string.bluetooth_disconnect)
            return
        }

        // Each position maps to a fixed command string. From page 2 on, the position goes in as
        // the final digit: page 3 ends in "3" without walk support and in "2" with it, matching
        // the one-page shift that walk support adds to the pager.
        val cmd = when (position) {
            0 -> {
                if (isSupportWalkLevel) {
                    "000000000002000A5A050001030404000100"
                } else {  // m0
                    "00000000000200050404000100"
                }
            }

            1 -> {
                if (isSupportWalkLevel) {
                    "000000000002000A5A050001010404000100"
                } else {  // m1
                    "00000000000200050404000101"
                }
            }

            else -> {
                if (isSupportWalkLevel) {
                    "000000000002000A5A05000101040400010${position - 1}"
                } else {
                    "0000000000020005040400010${position}"// m2 m3
                }
            }
        }


        bleManager?.sendData(cmd)
    }

    @SuppressLint("SetTextI18n")
    fun updateTripNum(data: String) {
        // Empty data leaves the previous trip values on screen.
        if (StringUtils.isEmpty(data)) {
            return
        }
        if (bindDevice?.unitType.equals("01")) {
            binding.tvTripNum.text = DistanceUtils.kmToMiles(data.toDouble()).toString()
            binding.tvTripNumCol.text = DistanceUtils.kmToMiles(data.toDouble()).toString()
        } else {
            binding.tvTripNum.text = data
            binding.tvTripNumCol.text = data
        }
    }

    fun updateUnitTypeView() {
        // unitType "01" selects mile and mph labels; any other value, including a null bindDevice,
        // selects Km and Km/h.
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


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveMsg(busBean: BusBeanLocation) {

        // Only the first location event re-centres the camera, unless initMap already did so from
        // a cached fix; altitude is read from LocationUtil's cached fix, not from the event.
        if (busBean.tag == Constants.BusTag.BUS_TAG_CURRENT_LOCATION) {
            if (isFirstLocation) {
                isFirstLocation = false
                val currentLatLng = LatLng(busBean.data!!.lat, busBean.data!!.lon)
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, 16f))
            }

            if (LocationUtil.aMapLocation != null) {
                binding.tvAltitudeNum.text = StringUtils.format(LocationUtil.aMapLocation!!.altitude)
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveMsg(busBean: BusBeanAny) {
        if (busBean.tag == Constants.BusTag.BUS_TAG_SEARCH_POI_LOCATION) {
            // The cast requires the payload to be a PoiItemV2; the sheet collapses to uncover the
            // map before the route is searched and drawn.
            val poi = busBean.data as PoiItemV2
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            startRideRouteSearch(poi)
        } else if (busBean.tag == Constants.BusTag.BUS_TAG_SYSTEM_ERROR_DASHBOARD) {
            // A null payload hides the error banner; a non-null payload leaves it unchanged.
            if (busBean.data == null) {
                binding.lyBikeError.visibility = View.GONE
            }
        }


    }

    /**
     * Serves one SmallTextFragment per tab string; with BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only
     * the current page is resumed. textFragmentList mirrors the tabs by index, so
     * updateLevelChange can restyle labels by position.
     */
    class TextPagerAdapter(fm: FragmentManager, tabsDatas: List<String>, context: Context) : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        var tabsData: List<String> = tabsDatas
        var textFragmentList: ArrayList<SmallTextFragment?>
        var mContext: Context

        override fun getCount(): Int {
            return tabsData.size
        }

        fun getFragmentList(): List<SmallTextFragment?> {
            return textFragmentList
        }

        override fun getItem(position: Int): Fragment {
            return SmallTextFragment.getInstance(tabsData[position], position)
        }

        /**
         * Fragments are recorded at their page position, also those the FragmentManager still holds
         * (after the activity is recreated), for which getItem is not called. A page not yet
         * created stays null.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            return super.instantiateItem(container, position).also { textFragmentList[position] = it as SmallTextFragment }
        }

        /**
         * The default id is the position, so each page's fragment is found again by its index
         * after recreation.
         */
        override fun getItemId(position: Int): Long {
            return super.getItemId(position)
        }

        override fun getPageWidth(position: Int): Float {
            // Each page takes a third of the width, so the current page sits at the left with the
            // next two pages visible beside it.
            return (0.333f)
        }

        init {
            this.mContext = context
            // Filled with nulls to the tab count, so instantiateItem can write by position without
            // growing the list.
            textFragmentList = ArrayList<SmallTextFragment?>(tabsData.map { null })
        }
    }

}
