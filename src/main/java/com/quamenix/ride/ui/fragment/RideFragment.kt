package com.quamenix.ride.ui.fragment

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.quamenix.blelib.helper.BleManager
import com.quamenix.blelib.inter.BleConnectCallback
import com.quamenix.blelib.inter.BleInitCallback
import com.quamenix.blelib.inter.BleWriteCallback
import com.quamenix.blelib.utils.DpHelper
import com.quamenix.blelib.utils.LogFileUtils
import com.quamenix.ride.AnandaApp
import com.quamenix.ride.Constants
import com.quamenix.ride.R
import com.quamenix.ride.base.BaseFragment
import com.quamenix.ride.bean.BindDeviceReadInfoBean
import com.quamenix.ride.bean.BusBean
import com.quamenix.ride.bean.BusBeanAny
import com.quamenix.ride.bean.BusBeanLocation
import com.quamenix.ride.bean.BusBeanString
import com.quamenix.ride.bean.CheckCode
import com.quamenix.ride.bean.DeviceInfoBean
import com.quamenix.ride.bean.RidingRecordBean
import com.quamenix.ride.bean.SaveBindDeviceInfo
import com.quamenix.ride.databinding.FragmentHomeBinding
import com.quamenix.ride.http.RetrofitCreator
import com.quamenix.ride.inter.DeviceService
import com.quamenix.ride.inter.MessageService
import com.quamenix.ride.ui.activity.BikeAddressActivity
import com.quamenix.ride.ui.activity.BikeAddressGoogleActivity
import com.quamenix.ride.ui.activity.DeviceSettingActivity
import com.quamenix.ride.ui.activity.DicDetailActivity
import com.quamenix.ride.ui.activity.GoAMapActivity
import com.quamenix.ride.ui.activity.GoGoogleMapActivity
import com.quamenix.ride.ui.activity.MainActivity
import com.quamenix.ride.ui.activity.MyBikeListActivity
import com.quamenix.ride.ui.activity.MyMessageActivity
import com.quamenix.ride.ui.activity.RideDataActivity
import com.quamenix.ride.ui.activity.SearchBleDeviceActivity
import com.quamenix.ride.utils.BlePermissionUtils
import com.quamenix.ride.utils.DistanceUtils
import com.quamenix.ride.utils.HexUtils
import com.quamenix.ride.utils.LocationUtil
import com.quamenix.ride.utils.LogUtil
import com.quamenix.ride.utils.SpUtils
import com.quamenix.ride.utils.StringUtils
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.hjq.language.MultiLanguages
import com.hjq.permissions.XXPermissions
import kotlin.math.roundToInt
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Home tab: the current bike (the one stored under "BIND_DEVICE_INFO"). Connects it over BLE,
 * switches it on and off, its light and the find-bike beep, and shows its battery, range, odometer
 * and faults. Every frame the bike sends comes here (BleManager.bleWriteCallback): its data points
 * fill SaveBindDeviceInfo.readDeviceInfo and go out on the EventBus to the other screens, the
 * firmware-update replies drive MainActivity's OTA steps, and its ride report is uploaded. Opens the
 * ride map, the bike's position, ride history, bike settings and the bike list.
 */
class RideFragment : BaseFragment(), View.OnClickListener {
    lateinit var binding: FragmentHomeBinding

    val bleManager: BleManager = BleManager.getInstance()

    /** The current bike as the backend lists it. */
    var bindDevice: DeviceInfoBean? = null

    /** The ride the bike reported last, until it is uploaded (read by uploadRideRecordRequest). */
    var ridingRecordBean: RidingRecordBean? = null

    /** Route of the ride going on: [lat, lon] for each location while the bike is on. */
    var mapContent = ArrayList<ArrayList<Double>>()

    var isConnecting = false
    var isLightOpen = false

    /** Firmware versions are looked up once per connection, when controller and display are known. */
    var isOtaChecked = false

    // Faults the bike reports now, per bitmap: controller ("powerBit") and display ("electronicBit").
    var controllerError: JSONObject? = null
    var displayError: JSONObject? = null
    var isErrorReported = false

    /** The rider closed the fault banner; it opens again with the next fault report. */
    var isErrorClosed = false

    companion object {
        /** The bike is switched on (data point 01). */
        var isOpen = false

        /** The phone's Bluetooth is on. */
        var isOpenBle = false

        /** The find-bike beep is on (data point 05). */
        var isFindBike = false

        private var isControllerOta = false
        private var isDisplayOta = false
        private var isLoadOTAVersionForDashboard = false

        // Data points the bike reports in "8001" frames (id: type, content). The app sets 01, 04,
        // 05, 0B, 0E, 2C and 2D (password), 2F (ride data on/off), 3A, 3B, 3D, 42 (reset), 51, 5A.
        private const val DP_POWER = "01"               // bool: bike on
        private const val DP_BATTERY_1 = "02"           // value: battery 1 charge, %
        private const val DP_BATTERY_2 = "03"           // value: battery 2 charge, % (bikes with two)
        private const val DP_LEVEL = "04"               // enum: assist level
        private const val DP_FIND_BIKE = "05"           // bool: find-bike beep on
        private const val DP_SPEED = "06"               // value: speed, 0.1 km/h
        private const val DP_TRIP = "07"                // value: this ride's distance, 0.1 km
        private const val DP_ENDURANCE = "08"           // value: range left, 0.1 km
        private const val DP_CADENCE = "09"             // value: pedalling, rpm
        private const val DP_MOTOR_POWER = "0A"         // value: motor power, W
        private const val DP_UNIT = "0B"                // enum: 00 km, 01 mile
        private const val DP_HUMAN_POWER = "0C"         // value: rider's power, W
        private const val DP_WALK_ASSIST = "0D"         // enum: 01 walk assist running
        private const val DP_LIGHT = "0E"               // bool: light on
        private const val DP_CONTROLLER_ERROR = "10"    // bitmap: controller faults, bit n = CheckCode "powerBit<n>"
        private const val DP_DISPLAY_ERROR = "11"       // bitmap: display faults, bit n = CheckCode "electronicBit<n>"
        private const val DP_CONTROLLER_INFO = "12"     // string: JSON hard_ver, soft_ver, cusm_code, para_ver
        private const val DP_DISPLAY_INFO = "13"        // string: JSON, the same keys for the display
        private const val DP_ODO = "14"                 // value: total distance, 0.1 km
        private const val DP_BATTERY_INFO = "15"        // string: JSON batt_1, batt_2 {cycle, capacity, SOH, rem_cap, temp}
        private const val DP_LEVEL_NAMES = "16"         // string: JSON walk, level0 … level8
        private const val DP_SENSOR = "17"              // enum: 01 torque, 00 cadence sensor
        private const val DP_VENDOR = "18"              // string: maker
        private const val DP_OTA_SUPPORT = "19"         // bitmap: bit0 controller, bit1 display take updates
        private const val DP_RIDE_REPORT = "1A"         // string: JSON of the ride just ended
        private const val DP_BATTERY_1_SYSTEM = "28"    // string: JSON batt_1 {soft_ver, hard_ver, sn, type}
        private const val DP_PASSWORD = "2E"            // string: JSON passid, pass ("" = none)
        private const val DP_MOMENT = "3A"              // raw: count + (level, max, min) torque coefficients
        private const val DP_BUS_CURRENT = "3B"         // raw: count + 2-byte current limits
        private const val DP_SLEEP_TIME = "3D"          // value: sleeps after, seconds
        private const val DP_BUS_CURRENT_PERCENT = "51" // raw: count + 1-byte current limits, %
        private const val DP_BATTERY_2_SYSTEM = "52"    // string: JSON batt_2 {soft_ver, hard_ver, sn, type}
        private const val DP_WALK = "5A"                // bitmap: bit0 walk level, bit1 walk level chosen

        fun isSupportGoogleService(): Boolean = LocationUtil.isGoogleMap

        fun isSupportControllerOta(): Boolean = isControllerOta

        fun isSupportDisplayOta(): Boolean = isDisplayOta

        fun setLoadOTAVersionForDashboard(isLoad: Boolean) {
            isLoadOTAVersionForDashboard = isLoad
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView() {
        binding.addDeviceButton.setOnClickListener(this)
        binding.noticeLayout.setOnClickListener(this)
        binding.bikeNameText.setOnClickListener(this)
        binding.powerLayout.setOnClickListener(this)
        binding.lightLayout.setOnClickListener(this)
        binding.findBikeLayout.setOnClickListener(this)
        binding.dashboardLayout.setOnClickListener(this)
        binding.mapLayout.setOnClickListener(this)
        binding.bikeHistoryLayout.setOnClickListener(this)
        binding.bikeSettingLayout.setOnClickListener(this)
        binding.vehicleInfoText.setOnClickListener(this)
        binding.errorText.setOnClickListener(this)
        binding.closeErrorIcon.setOnClickListener(this)
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener {
            connectBike()
            queryBindList()
        }
    }

    override fun initData() {
        bleManager.bleWriteCallback = bleWriteCallback
        // Ride screens and uploads use the same map as the location: Google with Play services, else AMap.
        LocationUtil.isGoogleMap = hasGoogleService(requireContext())
        queryBindList()
    }

    override fun onResume() {
        super.onResume()
        loadBindDevice()
        updateView()
        getUnReadCount()
        connectBike()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_add_device -> {
                openActivity(SearchBleDeviceActivity::class.java)
            }

            R.id.ly_notice -> {
                openActivity(MyMessageActivity::class.java)
            }

            R.id.tv_bike_name, R.id.tv_vehicle_info -> {
                openActivity(MyBikeListActivity::class.java)
            }

            R.id.ly_power -> {
                if (isCanClick(false)) {
                    bleManager.sendData(if (isOpen) Constants.Base.CloseBLE else Constants.Base.OpenBLE)
                }
            }

            R.id.ly_light -> {
                if (isCanClick(true)) {
                    bleManager.sendData(if (isLightOpen) Constants.Base.CloseLightBLE else Constants.Base.OpenLightBLE)
                }
            }

            R.id.ly_find_bike -> {
                if (isCanClick(false)) {
                    bleManager.sendData(if (isFindBike) Constants.Base.CloseSearchBLE else Constants.Base.OpenSearchBLE)
                }
            }

            R.id.ly_dashboard -> {
                // The ride screens work on what the bike has reported, so it must have connected once.
                val readInfo = SaveBindDeviceInfo.readDeviceInfo
                if (readInfo == null) {
                    showToast(R.string.service_connect_first)
                    return
                }
                val bundle = Bundle()
                bundle.putParcelable("bind_info", readInfo)
                if (LocationUtil.isGoogleMap) {
                    openActivity(GoGoogleMapActivity::class.java, bundle)
                } else {
                    openActivity(GoAMapActivity::class.java, bundle)
                }
            }

            R.id.ly_map -> {
                if (LocationUtil.isGoogleMap) {
                    openActivity(BikeAddressGoogleActivity::class.java)
                } else {
                    openActivity(BikeAddressActivity::class.java)
                }
            }

            R.id.ly_bike_history -> {
                openActivity(RideDataActivity::class.java)
            }

            R.id.ly_bike_setting -> {
                val readInfo = SaveBindDeviceInfo.readDeviceInfo
                if (!bleManager.isConnectSuccess || readInfo == null) {
                    showToast(R.string.service_connect_first)
                    return
                }
                val bundle = Bundle()
                bundle.putParcelable("bind_info", readInfo)
                openActivity(DeviceSettingActivity::class.java, bundle)
            }

            R.id.tv_error -> {
                val error = SaveBindDeviceInfo.readDeviceInfo?.systemErrorJson
                if (error != null && !StringUtils.isEmpty(error.getString("code"))) {
                    val bundle = Bundle()
                    bundle.putString("error_code", error.getString("code"))
                    openActivity(DicDetailActivity::class.java, bundle)
                }
            }

            R.id.iv_close_error -> {
                isErrorClosed = true
                binding.bikeErrorLayout.visibility = View.GONE
            }
        }
    }

    /** Bluetooth on, then the bike connected, then (isNeedOpen) switched on; the first failure is shown. */
    fun isCanClick(isNeedOpen: Boolean): Boolean {
        if (!isOpenBle) {
            showToast(R.string.error_tips_ble_not_open)
            return false
        }
        if (!bleManager.isConnectSuccess) {
            showToast(R.string.service_connect_first)
            return false
        }
        if (isNeedOpen && !isOpen) {
            showToast(R.string.service_start_first)
            return false
        }
        return true
    }

    /** The current bike from storage; its level names when it has a Key-Disp display. */
    fun loadBindDevice() {
        bindDevice = SpUtils.kv.decodeParcelable(Constants.Local.BIND_DEVICE_INFO, DeviceInfoBean::class.java)
        if (bindDevice?.bluetooth == "Key-Disp") {
            Constants.Base.changeToKdsLevelName()
        }
    }

    /** The bikes of this account: the current one (2, or the only one) becomes the stored bike. */
    fun queryBindList() {
        netRequest<ArrayList<DeviceInfoBean>> {
            request {
                RetrofitCreator.create(DeviceService::class.java).queryBindList(SpUtils.accessToken)
            }
            success { list ->
                val current = list.firstOrNull { it.current == 2 } ?: list.singleOrNull()
                if (list.isEmpty()) {
                    SpUtils.remove(Constants.Local.BIND_DEVICE_INFO)
                } else if (current != null) {
                    SpUtils.put(Constants.Local.BIND_DEVICE_INFO, current)
                }
                val oldMac = bindDevice?.mac
                loadBindDevice()
                updateView()
                if (bindDevice?.mac != oldMac) {
                    // Another bike is current now: the link (or attempt) to the old one goes first.
                    if (oldMac != null) bleManager.disConnect()
                    connectBike()
                }
            }
            finish {
                binding.refreshLayout.finishRefresh()
            }
        }
    }

    fun getUnReadCount() {
        netRequest<String?> {
            request {
                RetrofitCreator.create(MessageService::class.java).getUnReadCount(SpUtils.accessToken)
            }
            success { count ->
                val unread = count?.toIntOrNull() ?: 0
                binding.unreadView.visibility = if (unread > 0) View.VISIBLE else View.GONE
            }
        }
    }

    /** Connects the stored bike unless it is connected or connecting; starts the location too. */
    fun connectBike() {
        if (!isAdded) return
        val device = bindDevice
        if (device == null) {
            startLocation()
            return
        }
        BlePermissionUtils.checkBluetoothPermission(requireActivity(), object : BlePermissionUtils.OnPermissionUtilsCallBack {
            override fun permissionUtilCallback(isAuth: Boolean) {
                if (!isAdded) return
                if (isAuth && !bleManager.isConnected && !isConnecting) {
                    bleManager.initBle(requireActivity(), object : BleInitCallback {
                        override fun onInitSuccess() {
                            isOpenBle = true
                            isConnecting = true
                            bleManager.connectBle(device.mac, device.device_code, connectCallback)
                            updateView()
                        }

                        override fun onNotSupportBle() {
                            isOpenBle = false
                            showToast(R.string.ble_not_support)
                            updateView()
                        }

                        override fun onNotOpenBle() {
                            isOpenBle = false
                            updateView()
                        }
                    })
                }
                startLocation()
            }
        })
    }

    /** Location for the ride route and the map screens, on AMap or Google (LocationUtil.isGoogleMap). */
    fun startLocation() {
        if (LocationUtil.isStarted || !isAdded) return
        XXPermissions.with(this)
            .permission(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .request { _, allGranted ->
                if (allGranted && isAdded) {
                    LocationUtil.startLocation(LocationUtil.isGoogleMap, requireActivity())
                }
            }
    }

    /** No link attempt running, and the bike's switches as unknown (off). */
    private fun clearSwitches() {
        isConnecting = false
        isOpen = false
        isFindBike = false
        isLightOpen = false
    }

    /** Firmware look-up and fault reports start over for a new link. */
    private fun clearReports() {
        isOtaChecked = false
        controllerError = null
        displayError = null
    }

    val connectCallback = object : BleConnectCallback {
        override fun connectSuccess() {
            isConnecting = false
            clearReports()
            LogFileUtils.stopWriting()
            LogFileUtils.startWriting(AnandaApp.application)
            SaveBindDeviceInfo.readDeviceInfo = BindDeviceReadInfoBean(
                deviceCode = bindDevice?.device_code,
                deviceNickName = bindDevice?.nickname,
                deviceCreateTime = bindDevice?.bindTime
            )
            updateView()
            // Everything the bike knows, then the drive parameters the rider saved for this bike.
            bleManager.sendData(Constants.Base.CheckStatusBLE)
            val moment = SpUtils.getString(Constants.Local.LOCAL_BIKE_MOMENTCOEFFICIENT)
            if (!StringUtils.isEmpty(moment)) {
                bleManager.sendData(moment!!)
            }
            uploadLocalRecord()
        }

        override fun disConnected() {
            clearSwitches()
            updateView()
        }

        override fun connectFailed() {
            isConnecting = false
            updateView()
        }
    }

    val bleWriteCallback = object : BleWriteCallback {
        override fun success(result: String) {
            receiveBleData(result)
        }

        override fun failed(error: String) {
            LogUtil.e("BLE write failed: $error")
        }
    }

    /** One frame from the bike: sequence, answered sequence, function code, length, payload. */
    fun receiveBleData(data: String) {
        try {
            val code = data.substring(16, 20).uppercase()
            val length = data.substring(20, 24).toInt(16)
            if (code == "8001") {
                isErrorReported = false
                DpHelper.parseDpFunc(data)?.forEach { parseDp(it) }
                if (isErrorReported) {
                    updateSystemError()
                }
                updateView()
            } else {
                receiveOtaData(code, data.substring(24, 24 + length * 2).uppercase())
            }
        } catch (e: Exception) {
            LogUtil.e("BLE frame not understood: $data ${e.message}")
        }
    }

    /** readDeviceInfo, made when the bike's first report comes before the link callback. */
    fun readInfo(): BindDeviceReadInfoBean {
        return SaveBindDeviceInfo.readDeviceInfo ?: BindDeviceReadInfoBean().also {
            SaveBindDeviceInfo.readDeviceInfo = it
        }
    }

    /** One data point: id (1 byte), type (1 byte), length (2 bytes), value. */
    fun parseDp(dp: String) {
        val dpId = dp.substring(0, 2).uppercase()
        val type = dp.substring(2, 4)
        val data = DpHelper.getData(dp.substring(8), type)
        val info = readInfo()
        when (dpId) {
            DP_POWER -> isOpen = data == "01"
            DP_BATTERY_1 -> info.battery1Length = data.toInt(16)
            DP_BATTERY_2 -> info.battery2Length = data.toInt(16)
            DP_LEVEL -> {
                info.currentLevel = data.toInt(16)
                post(Constants.BusTag.BUS_TAG_CHANGE_LEVEL, info.currentLevel.toString())
            }

            DP_FIND_BIKE -> isFindBike = data == "01"
            DP_SPEED -> post(Constants.BusTag.BUS_TAG_RIDE_SPEED, tenths(data))
            DP_TRIP -> {
                info.odoCurrentNum = tenths(data)
                post(Constants.BusTag.BUS_TAG_RIDE_ODO, info.odoCurrentNum)
            }

            DP_ENDURANCE -> {
                info.enduranceNum = tenths(data)
                post(Constants.BusTag.BUS_TAG_RIDE_ENDURANCE, info.enduranceNum)
            }

            DP_CADENCE -> post(Constants.BusTag.BUS_TAG_RIDE_PEDAL_SPEED, data.toLong(16).toString())
            DP_MOTOR_POWER -> post(Constants.BusTag.BUS_TAG_RIDE_MOTOR_POWER, data.toLong(16).toString())
            DP_UNIT -> {
                info.unitType = data
                SpUtils.put(Constants.Local.LOCAL_DEVICE_UNIT, data)
                post(Constants.BusTag.BUS_TAG_CHANGE_UNIT_TYPE, data)
            }

            DP_HUMAN_POWER -> post(Constants.BusTag.BUS_TAG_RIDE_HUMAN_POWER, data.toLong(16).toString())
            DP_WALK_ASSIST -> post(Constants.BusTag.BUS_TAG_RIDE_HELP_POWER, data)
            DP_LIGHT -> isLightOpen = data == "01"
            DP_CONTROLLER_ERROR -> {
                controllerError = receiveErrors("powerBit", data)
                isErrorReported = true
            }

            DP_DISPLAY_ERROR -> {
                displayError = receiveErrors("electronicBit", data)
                isErrorReported = true
            }

            DP_CONTROLLER_INFO -> {
                info.mcuSystem = JSON.parseObject(data)
                checkOtaVersion()
            }

            DP_DISPLAY_INFO -> {
                info.dashboardInfo = JSON.parseObject(data)
                checkOtaVersion()
            }

            DP_ODO -> {
                info.odoTotalNum = tenths(data)
                post(Constants.BusTag.BUS_TAG_DP20, info.odoTotalNum)
            }

            DP_BATTERY_INFO -> {
                info.batteryInfo = JSON.parseObject(data)
                post(Constants.BusTag.BUS_TAG_DP21, info.batteryInfo)
            }

            DP_LEVEL_NAMES -> Constants.Base.changeLevelList(data)
            DP_SENSOR -> info.sensorInfo = data
            DP_VENDOR -> info.deviceVendorName = data
            DP_OTA_SUPPORT -> {
                val bits = data.toInt(16)
                isControllerOta = (bits and 1) != 0
                isDisplayOta = (bits and 2) != 0
            }

            DP_RIDE_REPORT -> receiveRideReport(data)
            DP_BATTERY_1_SYSTEM -> {
                info.battery1System = JSON.parseObject(data)
                post(Constants.BusTag.BUS_TAG_DP40, info.battery1System)
            }

            DP_BATTERY_2_SYSTEM -> {
                info.battery2System = JSON.parseObject(data)
                post(Constants.BusTag.BUS_TAG_DP82, info.battery2System)
            }

            DP_PASSWORD -> {
                info.passwordJson = JSON.parseObject(data)
                post(Constants.BusTag.BUS_TAG_SET_PASS_WORD, info.passwordJson)
            }

            DP_MOMENT -> {
                info.momentCoefficient = data
                post(Constants.BusTag.BUS_TAG_MOMENT_CHANGE, data)
            }

            DP_BUS_CURRENT -> {
                info.busCurrentLimit = data
                info.busCurrentIsPercent = false
                post(Constants.BusTag.BUS_TAG_BUS_CURRENT_CHANGE, data)
            }

            DP_BUS_CURRENT_PERCENT -> {
                info.busCurrentLimit = data
                info.busCurrentIsPercent = true
                post(Constants.BusTag.BUS_TAG_BUS_CURRENT_CHANGE_DP81, data)
            }

            DP_SLEEP_TIME -> {
                info.sleepLength = data.toInt(16)
                post(Constants.BusTag.BUS_TAG_SLEEP_TIME, info.sleepLength.toString())
            }

            DP_WALK -> {
                // As bits, last character bit 0: "00000011" is walk level supported and chosen.
                val bits = HexUtils.hexToBinary(data)
                info.isSupportWalkLevel = bits[bits.length - 1] == '1'
                info.isWalkBat1Support = bits[bits.length - 2] == '1'
                post(Constants.BusTag.BUS_TAG_DP90_CHANGE_WALK, bits)
            }
        }
    }

    /** A value data point in tenths, as text: "0000007B" is "12.3". */
    fun tenths(data: String): String {
        return StringUtils.format(data.toLong(16) / 10.0)
    }

    fun post(tag: String, data: String?) {
        EventBus.getDefault().post(BusBeanString(tag, data))
    }

    fun post(tag: String, data: JSONObject?) {
        EventBus.getDefault().post(BusBean(tag, data))
    }

    /**
     * Each set bit of a fault bitmap that CheckCode knows goes out as BUS_TAG_SYSTEM_ERROR (the
     * self-check collects them); the highest one is returned, null when none is set.
     */
    fun receiveErrors(bitName: String, data: String): JSONObject? {
        val bits = HexUtils.hexToBinary(data)
        var first: JSONObject? = null
        for (i in bits.indices) {
            if (bits[i] != '1') continue
            val error = CheckCode.checkMaps?.get("$bitName${bits.length - 1 - i}") ?: continue
            if (first == null) first = error
            post(Constants.BusTag.BUS_TAG_SYSTEM_ERROR, error)
        }
        return first
    }

    /** The fault shown on the home and ride screens; a cleared one clears their banners. */
    fun updateSystemError() {
        val info = readInfo()
        info.systemErrorJson = controllerError ?: displayError
        isErrorClosed = false
        EventBus.getDefault().post(BusBeanAny(Constants.BusTag.BUS_TAG_SYSTEM_ERROR_DASHBOARD, info.systemErrorJson))
    }

    /**
     * Once per connection, with controller and display known and no look-up running, asks the
     * backend for newer firmware (MainActivity offers it; setLoadOTAVersionForDashboard(false)
     * ends the look-up).
     */
    fun checkOtaVersion() {
        val info = SaveBindDeviceInfo.readDeviceInfo ?: return
        if (isOtaChecked || isLoadOTAVersionForDashboard || info.mcuSystem == null || info.dashboardInfo == null) {
            return
        }
        val mainActivity = activity as? MainActivity ?: return
        isOtaChecked = true
        isLoadOTAVersionForDashboard = true
        mainActivity.queryOtaBefore()
        mainActivity.queryOTAVersion(info.mcuSystem, 2, 1)
        mainActivity.queryOTAVersion(info.mcuSystem, 2, 2)
        mainActivity.queryOTAVersion(info.dashboardInfo, 1, 1)
    }

    /**
     * The bike's replies during a firmware update; payload = device id (1 byte), update type (1
     * byte), then:
     * 000C (start) and 000D (file info): status -> agreeUpgrade / sendOTAFile;
     * 001B: 01 status packet-number (a packet taken), 02 status (a check passed),
     * 03 status (last packet taken) -> sendOTAComplete, 04 phase progress (percent of phase 01/02);
     * 0010 (end): status, the result.
     * Status 00 is success; any other is the error code the update ends with (BUS_TAG_CANCEL_OTA).
     */
    fun receiveOtaData(code: String, data: String) {
        val mainActivity = activity as? MainActivity ?: return
        if (data.length < 6) return
        mainActivity.updateLastReceiveTime()
        when (code) {
            "000C" -> {
                val status = data.substring(4, 6)
                if (status == "00") mainActivity.agreeUpgrade() else cancelOta(status)
            }

            "000D" -> {
                val status = data.substring(4, 6)
                if (status == "00") mainActivity.sendOTAFile() else cancelOta(status)
            }

            "001B" -> {
                val step = data.substring(4, 6)
                val status = data.substring(6, 8)
                when (step) {
                    "01" -> {
                        mainActivity.otaSingleCheckCallback?.invoke(status == "00")
                        if (status != "00") cancelOta(status)
                    }

                    "02" -> {
                        mainActivity.otaCheckCallback?.invoke(status == "00")
                        if (status != "00") cancelOta(status)
                    }

                    "03" -> {
                        if (status == "00") mainActivity.sendOTAComplete() else cancelOta(status)
                    }

                    "04" -> mainActivity.setOtaUpgradeProgress(data.substring(8, 10).toInt(16), status)
                }
            }

            "0010" -> cancelOta(data.substring(4, 6))
        }
    }

    fun cancelOta(result: String) {
        EventBus.getDefault().post(BusBeanString(Constants.BusTag.BUS_TAG_CANCEL_OTA, result))
    }

    /**
     * The ride the bike reports when it ends, JSON start, end (time), odo (km), time (seconds),
     * max_speed, avg_speed (km/h), human, motor (%), calories; with the route seen meanwhile.
     */
    fun receiveRideReport(data: String) {
        val json = JSON.parseObject(data) ?: return
        val odo = json.getString("odo") ?: "0"
        ridingRecordBean = RidingRecordBean(
            true,
            json.getString("max_speed") ?: "0",
            json.getString("avg_speed") ?: "0",
            bindDevice?.id ?: "",
            json.getString("start") ?: "",
            json.getString("end") ?: "",
            odo,
            json.getString("time") ?: "0",
            json.getString("human") ?: "0",
            json.getString("motor") ?: "0",
            json.getString("calories") ?: "0",
            StringUtils.format((odo.toDoubleOrNull() ?: 0.0) * 0.2),
            ArrayList(mapContent)
        )
        mapContent.clear()
        uploadRideRecord()
    }

    /** A ride that could not be uploaded before is kept under "LOCAL_RIDE_RECORD" and sent again. */
    fun uploadLocalRecord() {
        if (ridingRecordBean == null) {
            ridingRecordBean = SpUtils.kv.decodeParcelable(Constants.Local.LOCAL_RIDE_RECORD, RidingRecordBean::class.java)
        }
        uploadRideRecord()
    }

    fun uploadRideRecord() {
        if (ridingRecordBean == null) return
        netRequest<JSONObject> {
            request { uploadRideRecordRequest(this@RideFragment) }
            success {
                ridingRecordBean = null
                SpUtils.remove(Constants.Local.LOCAL_RIDE_RECORD)
            }
            error {
                SpUtils.put(Constants.Local.LOCAL_RIDE_RECORD, ridingRecordBean)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveMsg(busBean: BusBean) {
        when (busBean.tag) {
            Constants.BusTag.BUS_TAG_FIRST_CONNECT -> {
                // SearchBleDeviceActivity has just connected a new bike: its link reports here now.
                bleManager.bleConnectCallback = connectCallback
                isOpenBle = true
                SaveBindDeviceInfo.readDeviceInfo = BindDeviceReadInfoBean()
                clearSwitches()
                clearReports()
                updateView()
            }

            Constants.BusTag.BUS_TAG_UPLOAD_DATA -> {
                loadBindDevice()
                updateView()
                connectBike()
                uploadLocalRecord()
            }

            Constants.BusTag.BUS_TAG_CHANGE_DEVICE -> {
                // The new bike is stored right after this and connected on BUS_TAG_UPLOAD_DATA.
                bleManager.disConnect()
                SaveBindDeviceInfo.readDeviceInfo = null
            }

            Constants.BusTag.BUS_TAG_DELETE_DEVICE -> {
                bleManager.disConnect()
                SaveBindDeviceInfo.readDeviceInfo = null
                bindDevice = null
                updateView()
                queryBindList()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveMsg(busBean: BusBeanString) {
        if (busBean.tag == Constants.BusTag.BUS_TAG_BLE_OPEN) {
            isOpenBle = busBean.data == "01"
            if (isOpenBle) {
                connectBike()
            } else {
                isOpen = false
            }
            updateView()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveMsg(busBean: BusBeanLocation) {
        if (busBean.tag == Constants.BusTag.BUS_TAG_CURRENT_LOCATION && isOpen && bleManager.isConnectSuccess) {
            busBean.data?.let { mapContent.add(arrayListOf(it.lat, it.lon)) }
        }
    }

    fun updateView() {
        if (!isAdded || view == null) return
        val device = bindDevice
        binding.unbindViewLayout.visibility = if (device == null) View.VISIBLE else View.GONE
        binding.bindViewLayout.visibility = if (device == null) View.GONE else View.VISIBLE
        binding.bikeNameText.text =
            if (StringUtils.isEmpty(device?.nickname)) getString(R.string.app_name) else device?.nickname
        if (device == null) return
        updateStatusView()
        updateBatteryView()
        updateDashboardView()
        updateErrorView()
    }

    fun updateStatusView() {
        val isConnected = bleManager.isConnectSuccess
        binding.bikeConnectStatusIcon.setImageResource(
            if (isConnected) R.mipmap.ic_bike_connect else R.mipmap.ic_bike_disconnect
        )
        binding.bikeConnectStatusText.text = getString(
            when {
                !isOpenBle -> R.string.bike_ble_not_open
                isConnected -> R.string.bike_connect
                isConnecting -> R.string.bike_conneting
                else -> R.string.bike_disconnect
            }
        )
        val isOnline = isConnected && isOpen
        binding.bikeOnlineStatusIcon.setImageResource(if (isOnline) R.mipmap.ic_bike_online else R.mipmap.ic_bike_offline)
        binding.bikeOnlineStatusText.text = if (isOnline) getString(R.string.home_get_ready) else ""
        binding.bikeTopIcon.setImageResource(if (isOnline) R.mipmap.ic_bike_top else R.mipmap.ic_bike_top_grey)

        // The buttons name what a tap does; lit while that thing is on, grey without a link.
        binding.powerText.text = getString(if (isOpen) R.string.home_power_close else R.string.home_power_open)
        binding.powerIcon.setImageResource(
            when {
                !isConnected -> R.mipmap.ic_bike_open_grey
                isOpen -> R.mipmap.ic_bike_open_light
                else -> R.mipmap.ic_bike_open_black
            }
        )
        binding.lightText.text = getString(if (isLightOpen) R.string.home_light_close else R.string.home_light_open)
        binding.lightIcon.setImageResource(
            when {
                !isOnline -> R.mipmap.ic_bike_light_grey
                isLightOpen -> R.mipmap.ic_bike_light_light
                else -> R.mipmap.ic_bike_light_black
            }
        )
        binding.findBikeIcon.setImageResource(
            when {
                !isConnected -> R.mipmap.ic_bike_find_grey
                isFindBike -> R.mipmap.ic_bike_find_light
                else -> R.mipmap.ic_bike_find_black
            }
        )
    }

    fun updateBatteryView() {
        val info = SaveBindDeviceInfo.readDeviceInfo
        val battery1 = info?.battery1Length ?: 0
        val battery2 = info?.battery2Length ?: 0
        binding.batteryOneBinding.batteryProgress.progress = battery1
        binding.batteryOneBinding.tvBatteryLevel.text = "$battery1%"
        // The second row shows only for a bike that reports a second battery.
        binding.batteryTwoBinding.root.visibility = if (battery2 > 0) View.VISIBLE else View.GONE
        binding.batteryTwoBinding.batteryProgress2.progress = battery2
        binding.batteryTwoBinding.tvBatteryLevel2.text = "$battery2%"
    }

    /** Range and odometer from the bike (odometer from the backend until it reports), in its unit. */
    fun updateDashboardView() {
        val info = SaveBindDeviceInfo.readDeviceInfo
        val isMile = "01" == info?.unitType
        val endurance = info?.enduranceNum?.toDoubleOrNull() ?: 0.0
        val odo = info?.odoTotalNum?.toDoubleOrNull() ?: bindDevice?.odometer?.toDoubleOrNull() ?: 0.0
        val unit = if (isMile) "mile" else "Km"
        binding.enduranceText.text = StringUtils.format(if (isMile) DistanceUtils.kmToMiles(endurance) else endurance)
        binding.enduranceTypeText.text = unit
        binding.odoNumText.text = (if (isMile) DistanceUtils.kmToMiles(odo) else odo).roundToInt().toString()
        binding.odoNumUnitText.text = unit
        binding.caloriesText.text = StringUtils.format(bindDevice?.calories?.toDoubleOrNull() ?: 0.0)
        binding.scoText.text = StringUtils.format(odo * 0.2)
    }

    fun updateErrorView() {
        val error = SaveBindDeviceInfo.readDeviceInfo?.systemErrorJson
        if (error == null || !bleManager.isConnectSuccess || isErrorClosed) {
            binding.bikeErrorLayout.visibility = View.GONE
            return
        }
        binding.bikeErrorLayout.visibility = View.VISIBLE
        val language = MultiLanguages.getAppLanguage(requireContext()).language
        binding.errorText.text =
            getString(R.string.home_ebike_error) + "：" + error.getString(if (language == "zh") "zh" else "en")
    }

    /** Google Play services present: Google maps and location, else AMap. */
    fun hasGoogleService(context: Context): Boolean {
        return try {
            context.packageManager.getPackageInfo(GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_PACKAGE, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
