/*
 * Shows one bound e-bike's details (sensor type, odometer, SIM number, firmware versions and
 * per-battery stats) and lets the user rename or unbind it. initData renders the parcelable bind
 * snapshot passed in the intent and, if Bluetooth is already connected, sends one command. Later
 * values arrive as EventBus events, which the two receiveBusData overloads handle on the main
 * thread using the same update methods as the snapshot. onResume reloads the device record from
 * local storage unless isOnlyShow is set, and the EventBus registration made in initView is paired
 * with the unregister in onDestroy. Unbinding runs through deleteDevice, which clears local keys,
 * broadcasts a delete event and closes the screen.
 */
package com.quamenix.ride.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSONObject
import com.quamenix.blelib.helper.BleManager
import com.quamenix.ride.Constants
import com.quamenix.ride.R
import com.quamenix.ride.base.BaseActivity
import com.quamenix.ride.bean.BindDeviceReadInfoBean
import com.quamenix.ride.bean.BusBean
import com.quamenix.ride.bean.BusBeanString
import com.quamenix.ride.bean.DeviceInfoBean
import com.quamenix.ride.databinding.ActivityMyBikeBinding
import com.quamenix.ride.http.RetrofitCreator
import com.quamenix.ride.inter.DeviceService
import com.quamenix.ride.ui.widget.BikeVersionInfoDialog
import com.quamenix.ride.ui.widget.DeleteBikeDialog
import com.quamenix.ride.utils.DistanceUtils
import com.quamenix.ride.utils.SpUtils
import com.quamenix.ride.utils.StringUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.math.roundToInt

class MyBikeActivity : BaseActivity(), View.OnClickListener {
    /**
     * Snapshot from the "bind_info" extra; stays null when the screen opens without extras, and
     * then only onResume and bus events fill the views.
     */
    var bindDevice: BindDeviceReadInfoBean? = null

    /**
     * Supplies nickname, bind time and device_code to onResume and deleteDevice; it is replaced
     * from storage on every resume unless isOnlyShow is true.
     */
    var currentDevice: DeviceInfoBean? = null

    /**
     * When true, currentDevice keeps the value passed in the intent instead of being reloaded from
     * local storage.
     */
    var isOnlyShow: Boolean = false

    /**单位：01：英制，其他：公制*/
    var unitType = "01"

    /**
     * Assigned in createContentView, so every view access depends on that having run first.
     */
    lateinit var binding: ActivityMyBikeBinding

    override fun createContentView(): ViewGroup {
        binding = ActivityMyBikeBinding.inflate(layoutInflater)
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        val bundle = intent.extras
        if (bundle != null) {
            bindDevice = bundle.getParcelable("bind_info")
            currentDevice = bundle.getParcelable("current_device")
            isOnlyShow = bundle.getBoolean("is_only_show", false)
            val bindInfo = bindDevice
            if (bindInfo != null) {
                if (!StringUtils.isEmpty(bindInfo.sensorInfo)) {
                    // Only the exact value "01" selects torque, any other non-empty value shows
                    // cadence, and an empty value leaves the layout's default text.
                    if ("01" == bindInfo.sensorInfo) {
                        binding.sensorNoText.text = getString(R.string.sensor_type_torque)
                    } else {
                        binding.sensorNoText.text = getString(R.string.sensor_type_cadence)
                    }
                }

                if (StringUtils.isEmpty(bindInfo.odoTotalNum)) {
                    bindInfo.odoTotalNum = "0"
                }

                if (!StringUtils.isEmpty(bindInfo.unitType)) {
                    // unitType keeps its "01" default unless the snapshot carries a non-empty
                    // value, so a missing unit falls into the imperial branch.
                    unitType = bindInfo.unitType!!
                }

                //总公里数
                if ("01" == unitType) {
                    // roundToInt rounds to the nearest whole number with halves going up, so a
                    // converted 12.5 shows as "13 Mile" and 12.4 as "12 Mile".
                    val miles =
                        DistanceUtils.kmToMiles(bindInfo.odoTotalNum!!.toDouble()).roundToInt()
                    binding.odoNoText.text = "${miles} Mile"
                } else {
                    // Metric branch shows the stored kilometre value rounded, e.g. "42.6" becomes
                    // "43 Km".
                    binding.odoNoText.text = "${bindInfo.odoTotalNum!!.toDouble().roundToInt()} Km"
                }

                //SIM卡号
                binding.simCardNoText.text = bindInfo.simCardNo

                //仪表软件版本
                if (bindInfo.dashboardInfo != null) {
                    // Unlike the controller version below, this value is written without an
                    // emptiness check.
                    binding.batteryFireware.tvDashboardVer.text = bindInfo.dashboardInfo!!.getString("soft_ver")
                }
                //控制器软件版本
                bindInfo.mcuSystem?.let { json ->
                    val softVersion = json.getString("soft_ver")
                    // An empty controller version leaves the previous text in place.
                    if (!StringUtils.isEmpty(softVersion)) {
                        binding.batteryFireware.tvControllerVer.text = softVersion
                    }
                }
                //电池版本
                bindInfo.battery1System?.let { json ->
                    updateBattery1System(json)
                }

                // Both battery sections go through the same methods the bus handlers call, so
                // snapshot data and live updates render the same way.
                bindInfo.battery2System?.let { json ->
                    updateBattery2System(json)
                }

                val batteryInfoJson = bindInfo.batteryInfo
                if (batteryInfoJson != null) {
                    updateBatteryVersion(batteryInfoJson)
                }
            }
        }
        //蓝牙已连接时下发指令
        val bleManager = BleManager.getInstance()
        // The command is sent only if a connection exists when initData runs; this screen does not
        // send it again later.
        if (bleManager != null && bleManager.isConnectSuccess) {
            BleManager.getInstance().sendData("000000000003000428521514")
        }

    }


    /**
     * The four firmware rows and the name row share onClick, while the delete button uses its own
     * lambda.
     */
    override fun initView() {
        binding.commonHead.tvTitle.text = getString(R.string.vehicle_info)
        binding.commonHead.ivBack.visibility = View.VISIBLE

        // Both battery cards reuse one layout, so their index labels are set here.
        binding.batteryInfo1.tvBattery2.text = "1"
        binding.batteryInfo2.tvBattery2.text = "2"

        binding.bikeNameLayout.setOnClickListener(this)
        binding.deleteDeviceButton.setOnClickListener {
            showDeleteDialog()
        }

        binding.batteryFireware.lyDisplay.setOnClickListener(this)
        binding.batteryFireware.lyBattery.setOnClickListener(this)
        binding.batteryFireware.lyController.setOnClickListener(this)
        binding.batteryFireware.lyIot.setOnClickListener(this)

        // Must stay balanced by the unregister in onDestroy; EventBus throws if the same
        // subscriber registers twice.
        EventBus.getDefault().register(this)

    }

    @SuppressLint("MissingPermission")
    override fun onClick(v: View?) {
        // Each firmware row opens the version dialog only when its text is non-empty and not the
        // placeholder "-"; the update time is always passed empty.
        when (v?.id) {
            R.id.ly_bike_name -> {
                val edit = Bundle()
                // Passes the current device code to the edit screen; the name shown here is
                // refreshed from storage in onResume on return.
                edit.putString("device_code", currentDevice?.device_code)
                openActivity(EditDeviceNameActivity::class.java, edit)
            }

            R.id.ly_display -> {
                val version = binding.batteryFireware.tvDashboardVer.text.toString()
                if (!StringUtils.isEmpty(version) && version != "-") {
                    showFirmwareDialog(version, "")
                }
            }

            R.id.ly_controller -> {
                val mcu = binding.batteryFireware.tvControllerVer.text.toString()
                if (!StringUtils.isEmpty(mcu) && mcu != "-") {
                    showFirmwareDialog(mcu, "")
                }
            }

            R.id.ly_battery -> {
                val battery = binding.batteryFireware.tvBatteryVer.text.toString()
                if (!StringUtils.isEmpty(battery) && battery != "-") {
                    showFirmwareDialog(battery, "")
                }
            }

            R.id.ly_iot -> {
                val iot = binding.batteryFireware.tvIotVer.text.toString()
                if (!StringUtils.isEmpty(iot) && iot != "-") {
                    showFirmwareDialog(iot, "")
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @SuppressLint("SetTextI18n")
    override fun onResume() {
        super.onResume()
        // Reading storage here, not only in initData, picks up changes written while another
        // screen was on top.
        if (!isOnlyShow) {
            currentDevice = SpUtils.kv.decodeParcelable(Constants.Local.BIND_DEVICE_INFO, DeviceInfoBean::class.java)
        }
        if (!StringUtils.isEmpty(currentDevice?.nickname)) {
            binding.bikeNameText.text = currentDevice?.nickname
        }

        if (!StringUtils.isEmpty(currentDevice?.bindTime)) {
            // Keeps the first ten characters, the yyyy-MM-dd date part, so bindTime needs at least
            // ten characters.
            val bindTime = currentDevice?.bindTime!!.substring(0, 10)
            var bindDays = StringUtils.dayDiff(
                bindTime,
                StringUtils.formatNow("yyyy-MM-dd"),
                "yyyy-MM-dd"
            )
            // A same-day binding gives 0 from dayDiff, which is raised to 1; a diff of 5 stays 5.
            bindDays = if (bindDays <= 0) 1 else bindDays
            binding.createTimeText.text = "${getString(R.string.bike_info_bind_time)}$bindTime $bindDays${
                getString(
                    R.string.bike_info_bind_time_unit
                )
            }"
        }

        // Device number and frame number both show device_code.
        if (!StringUtils.isEmpty(currentDevice?.device_code)) {
            binding.deviceNoText.text = currentDevice?.device_code
            binding.frameNoText.text = currentDevice?.device_code
        }

    }

    /**
     * Main-thread delivery lets the handler set views directly; tag DP21 routes to
     * updateBatteryVersion, DP40 to battery 1 system and DP82 to battery 2 system, and a null
     * payload is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveBusData(busBean: BusBean) {
        when (busBean.tag) {
            Constants.BusTag.BUS_TAG_DP21 -> {
                val json = busBean.data
                if (json != null) {
                    updateBatteryVersion(json)
                }
            }

            Constants.BusTag.BUS_TAG_DP40 -> {
                val json = busBean.data
                if (json != null) {
                    updateBattery1System(json)
                }
            }

            Constants.BusTag.BUS_TAG_DP82 -> {
                val json = busBean.data
                if (json != null) {
                    updateBattery2System(json)
                }
            }
        }
    }

    /**
     * The listener is attached after show(); confirming dismisses the dialog before the unbind
     * request starts.
     */
    fun showDeleteDialog() {
        val dialog = DeleteBikeDialog(this)
        dialog.show()
        dialog.setDeleteBikeListener(object : DeleteBikeDialog.DeleteBikeListener {
            override fun onConfirm(isDeleteLog: Boolean) {
                dialog.dismiss()
                deleteDevice(isDeleteLog)
            }
        })
    }

    /**解绑车辆*/
    @SuppressLint("MissingPermission")
    fun deleteDevice(isDeleteLog: Boolean) {
        netRequest {
            request {
                // Loading is shown inside the request block and hidden again in the finish block.
                showLoading()
                val param = JSONObject()
                // Requires currentDevice with a non-null device_code.
                param["device_code"] = currentDevice?.device_code!!
                // Carries the dialog's choice about also deleting ride records.
                param["delete_record"] = isDeleteLog
                RetrofitCreator.create(DeviceService::class.java).unbindDeviceUser(
                    SpUtils.accessToken,
                    param
                )
            }
            success { isSuccess ->
                if (isSuccess) {
                    // Clears the bound device, local ride record and moment coefficient keys, then
                    // broadcasts the delete tag so other subscribers can react.
                    SpUtils.remove(Constants.Local.BIND_DEVICE_INFO)
                    SpUtils.remove(Constants.Local.LOCAL_RIDE_RECORD)
                    SpUtils.remove(Constants.Local.LOCAL_BIKE_MOMENTCOEFFICIENT)
                    EventBus.getDefault().post(BusBean(tag = Constants.BusTag.BUS_TAG_DELETE_DEVICE, data = null))
                    lifecycleScope.launch {
                        // Waits half a second after the delete event is posted, then finishes
                        // through a view's message queue on the main thread.
                        delay(500)
                        binding.bikeNameText.post {
                            this@MyBikeActivity.finish()
                        }
                    }
                }
            }

            // Error code "30007" is handled exactly like success, clearing local state and
            // closing; any other code shows the message and keeps the screen open.
            errorWithErrorCode { errorMsg, errorCode ->
                if (errorCode == "30007") {
                    //本地解绑
                    SpUtils.remove(Constants.Local.BIND_DEVICE_INFO)
                    SpUtils.remove(Constants.Local.LOCAL_RIDE_RECORD)
                    SpUtils.remove(Constants.Local.LOCAL_BIKE_MOMENTCOEFFICIENT)
                    EventBus.getDefault().post(BusBean(tag = Constants.BusTag.BUS_TAG_DELETE_DEVICE, data = null))
                    lifecycleScope.launch {
                        delay(500)
                        binding.bikeNameText.post {
                            this@MyBikeActivity.finish()
                        }
                    }
                }else{
                    showToast(errorMsg)
                }
            }
            // This finish is the request hook, not Activity.finish; it hides the loading shown in
            // request.
            finish {
                hideLoading()
            }
        }

    }

    /**
     * The dialog is shown before its text is set.
     */
    fun showFirmwareDialog(version: String, updateTime: String) {
        val dialog = BikeVersionInfoDialog(this)
        dialog.show()
        dialog.setTextView(version, updateTime)
    }

    @SuppressLint("SetTextI18n")
    fun updateBattery1System(battery: JSONObject) {
        // An empty object changes nothing; otherwise it reads the "batt_1" object and fills the
        // shared battery firmware row with battery 1's soft_ver.
        if (battery.size > 0) {
            val batteryInfoJson = battery.getJSONObject("batt_1")
            val version = batteryInfoJson.getString("soft_ver")
            binding.batteryFireware.tvBatteryVer.text = version

            binding.batteryInfo1.lyContainer.visibility = View.VISIBLE
            binding.batteryInfo1.lyVersion.visibility = View.VISIBLE

            val hardVersion = batteryInfoJson.getString("hard_ver")
            binding.batteryInfo1.tvHardVer.text = hardVersion

            val batterySerialNumber =
                batteryInfoJson.getString("sn")
            val batteryModelType = batteryInfoJson.getString("type")

            // Serial and model are trimmed and written only when something remains, so blank
            // values keep the previous text.
            if (batterySerialNumber != null && !StringUtils.isEmpty(batterySerialNumber.trim())) {
                binding.batteryInfo1.tvBatteryCode.text = batterySerialNumber.trim()
            }

            if (batteryModelType != null && !StringUtils.isEmpty(batteryModelType.trim())) {
                binding.batteryInfo1.tvBatteryNo.text = batteryModelType.trim()
            }

        }
    }

    @SuppressLint("SetTextI18n")
    fun updateBattery2System(battery: JSONObject) {
        // Mirrors updateBattery1System with "batt_2" but never touches tvBatteryVer, so that row
        // shows only battery 1's firmware.
        if (battery.size > 0) {
            val batteryInfoJson = battery.getJSONObject("batt_2")
            binding.batteryInfo2.lyContainer.visibility = View.VISIBLE

            val hardVersion = batteryInfoJson.getString("hard_ver")
            binding.batteryInfo2.tvHardVer.text = hardVersion

            binding.batteryInfo2.lyVersion.visibility = View.VISIBLE
            val batterySerialNumber =
                batteryInfoJson.getString("sn")
            val batteryModelType = batteryInfoJson.getString("type")

            if (batterySerialNumber != null && !StringUtils.isEmpty(batterySerialNumber.trim())) {
                binding.batteryInfo2.tvBatteryCode.text = batterySerialNumber.trim()
            }

            if (batteryModelType != null && !StringUtils.isEmpty(batteryModelType.trim())) {
                binding.batteryInfo2.tvBatteryNo.text = batteryModelType.trim()
            }

        }
    }

    @SuppressLint("SetTextI18n")
    fun updateBatteryVersion(battery: JSONObject) {
        // size counts top-level keys: one key fills card 1 only, two or more also fill card 2, and
        // the count is checked rather than the key names.
        if (battery.size > 0) {
            //电池1
            val battery1 = battery.getJSONObject("batt_1")

            val battery1CycleNum = battery1.getString("cycle")
            val battery1Capacity = battery1.getString("capacity")
            val battery1Soh = battery1.getString("SOH")
            val battery1CurrentCapacity = battery1.getString("rem_cap")
            val battery1TemperatureStr = battery1.getString("temp")
            binding.batteryInfo1.lyContainer.visibility = View.VISIBLE

            // Empty fields show "-", others get a unit suffix: capacity "10.4" becomes "10.4Ah",
            // SOH "98" becomes "98%", temp "25" becomes "25°C".
            binding.batteryInfo1.tvCycles.text =
                if (StringUtils.isEmpty(battery1CycleNum)) "-" else battery1CycleNum
            binding.batteryInfo1.tvFullCapacity.text =
                if (StringUtils.isEmpty(battery1Capacity)) "-" else battery1Capacity + "Ah"
            binding.batteryInfo1.tvSoh.text = if (StringUtils.isEmpty(battery1Soh)) "-" else battery1Soh + "%"
            binding.batteryInfo1.tvRemainCapacity.text =
                if (StringUtils.isEmpty(battery1CurrentCapacity)) "-" else battery1CurrentCapacity + "Ah"
            binding.batteryInfo1.tvCellTemperature.text =
                if (StringUtils.isEmpty(battery1TemperatureStr)) "-" else battery1TemperatureStr + "°C"

        }

        if (battery.size > 1) {
            //电池2
            val battery2 = battery.getJSONObject("batt_2")


            // Only this path reveals battery 2's back layout; updateBattery2System shows just the
            // card container.
            binding.batteryInfo2BackLayout.visibility = View.VISIBLE
            val battery2CycleNum = battery2.getString("cycle")
            val battery2Capacity = battery2.getString("capacity")
            val battery2Soh = battery2.getString("SOH")
            val battery2CurrentCapacity = battery2.getString("rem_cap")
            val battery2TemperatureStr = battery2.getString("temp")
            binding.batteryInfo2.lyContainer.visibility = View.VISIBLE

            binding.batteryInfo2.tvCycles.text =
                if (StringUtils.isEmpty(battery2CycleNum)) "-" else battery2CycleNum
            binding.batteryInfo2.tvFullCapacity.text =
                if (StringUtils.isEmpty(battery2Capacity)) "-" else battery2Capacity + "Ah"
            binding.batteryInfo2.tvSoh.text = if (StringUtils.isEmpty(battery2Soh)) "-" else battery2Soh + "%"
            binding.batteryInfo2.tvRemainCapacity.text =
                if (StringUtils.isEmpty(battery2CurrentCapacity)) "-" else battery2CurrentCapacity + "Ah"
            binding.batteryInfo2.tvCellTemperature.text =
                if (StringUtils.isEmpty(battery2TemperatureStr)) "-" else battery2TemperatureStr + "°C"

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveBusData(busBean: BusBeanString) {
        when (busBean.tag) {
            Constants.BusTag.BUS_TAG_DP20 -> {
                // DP20 requires non-null data; the kilometre value is converted with the current
                // unitType exactly as initData does, e.g. "42.6" in metric shows "43 Km".
                val mileageStr = busBean.data!!
                if ("01" == unitType) {
                    val miles = DistanceUtils.kmToMiles(mileageStr.toDouble()).roundToInt()
                    binding.odoNoText.text = "${miles} Mile"
                } else {
                    binding.odoNoText.text = "${mileageStr.toDouble().roundToInt()} Km"
                }
            }
        }
    }

}
