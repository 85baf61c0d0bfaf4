/*
 * Lets the user name a bound vehicle and sends that name to the server, along with the device
 * code, last reported location and MAC, and then closes. initData reads the device code from the
 * intent and requests the account's bound-device list. The matching entry fills deviceInfo, is
 * cached through SpUtils and pre-fills the name field. Location arrives separately over EventBus
 * as strings that are converted to numbers only when the update is built. The EventBus
 * registration made in initView is released in onDestroy.
 */
package com.quamenix.ride.ui.activity

import android.view.View
import android.view.ViewGroup
import com.alibaba.fastjson.JSONObject
import com.quamenix.ride.Constants
import com.quamenix.ride.R
import com.quamenix.ride.base.BaseActivity
import com.quamenix.ride.bean.BusBeanLocation
import com.quamenix.ride.bean.DeviceInfoBean
import com.quamenix.ride.databinding.ActivityEditDeviceNameBinding
import com.quamenix.ride.http.RetrofitCreator
import com.quamenix.ride.inter.DeviceService
import com.quamenix.ride.utils.SpUtils
import com.quamenix.ride.utils.isEmptyText
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 绑定设备---修改名称
 */
class EditDeviceNameActivity : BaseActivity(),View.OnClickListener  {
    lateinit var binding: ActivityEditDeviceNameBinding
    /**
     * Stays null until queryBindList finds an entry whose device_code equals deviceCode; confirm
     * and the MAC field both depend on it.
     */
    var deviceInfo: DeviceInfoBean? = null
    var deviceCode = ""
    var latitude = "0"
    var longitude = "0"

    override fun createContentView(): ViewGroup {
        binding = ActivityEditDeviceNameBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        intent.extras?.let {
            deviceCode = it.getString("device_code","")
        }
        queryBindList()
        // The block submits the field's text with a blank name replaced by "ANANDA", the same rule
        // used by onBack and the skip button, so leaving this way still saves a name.
        onBackPressed(true) {
            updateDeviceInfo(binding.editDeviceName.text.toString().run { if(isEmptyText()) {"ANANDA"}else {this}})
        }
    }

    override fun initView() {
        binding.commonHead.tvTitle.text = getString(R.string.vehicle_name)
        binding.commonHead.ivBack.visibility = View.VISIBLE
        binding.ivClear.setOnClickListener(this)
        binding.tvSkip.setOnClickListener(this)
        binding.tvConfirm.setOnClickListener(this)
        EventBus.getDefault().register(this)
    }

    override fun onBack(v: View) {
        updateDeviceInfo(binding.editDeviceName.text.toString().run { if(isEmptyText()) {"ANANDA"}else {this}})
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.iv_clear -> binding.editDeviceName.setText("")
            R.id.tv_skip -> {
                updateDeviceInfo(binding.editDeviceName.text.toString().run { if(isEmptyText()) {"ANANDA"}else {this}})
            }
            R.id.tv_confirm -> {
                // Unlike skip and back, confirm sends nothing for a blank name, and nothing until
                // the bind list has set deviceInfo.
                if(binding.editDeviceName.text.toString().isEmptyText()) return
                deviceInfo?.let {
                    updateDeviceInfo(binding.editDeviceName.text.toString())
                }
            }
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    fun queryBindList() {
        netRequest {
            request {
                RetrofitCreator.create(DeviceService::class.java)
                    .queryBindList(SpUtils.accessToken)
            }
            success {
                if(it.isNotEmpty()) {
                    it.forEach  { item ->
                        if(item.device_code == deviceCode) {
                            deviceInfo = item
                            SpUtils.put(Constants.Local.BIND_DEVICE_INFO,item)
                            if(!item.nickname.isEmptyText()) {
                                binding.editDeviceName.setText(item.nickname)
                            }
                            //换成KDS的档位名称
                            if(item.bluetooth == "Key-Disp") {
                                Constants.Base.changeToKdsLevelName()
                            }
                        }
                    }
                    // When the account has more than one bound device, the one matching deviceCode
                    // (if any) is made the current device on the server.
                    if(it.size > 1) { //兼容两台设备,手上的直接改为当前的
                        deviceInfo?.let { device -> changeBindDevice(device) }
                    }
                }
            }
        }
    }

    /***
     * 兼容两台设备,手上的直接改为当前的
     */
    fun changeBindDevice(device: DeviceInfoBean) {
        netRequest {
            request {
                RetrofitCreator.create(DeviceService::class.java)
                    .updateCurrent(SpUtils.accessToken, JSONObject().apply {
                        put("device_code", device.device_code)
                    })
            }
            // The response is ignored; deviceInfo and the local cache are not changed by this
            // call.
            success {
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveMsg(busBean: BusBeanLocation){
        when(busBean.tag) {
            Constants.BusTag.BUS_TAG_CURRENT_LOCATION -> {
                latitude = busBean.data?.lat.toString()
                longitude = busBean.data?.lon.toString()
            }
        }
    }

    fun updateDeviceInfo(deviceName:String) {
        netRequest {
            request {
                // Loading is shown inside the request block, and both success and error hide it,
                // so the indicator is cleared whichever way the call ends.
                showLoading()
                RetrofitCreator.create(DeviceService::class.java)
                    .updateDeviceInfo(SpUtils.accessToken,JSONObject().apply {
                        put("nickname",deviceName)
                        // Before the bind list has answered, the code this screen was opened with
                        // is sent, and no MAC.
                        put("device_code",deviceInfo?.device_code ?: deviceCode)
                        put("latitude",latitude.toFloat())
                        put("longitude",longitude.toFloat())
                        put("mac",deviceInfo?.mac)
                    })
            }
            // With a known device, the location and the nickname returned by the server are merged
            // into it before caching. Otherwise the response bean itself is cached.
            success { bean ->
                deviceInfo?.let {
                    it.latitude = latitude.toDouble()
                    it.longitude = longitude.toDouble()
                    it.nickname = bean.nickname
                    SpUtils.put(Constants.Local.BIND_DEVICE_INFO,deviceInfo)
                } ?: kotlin.run {
                    SpUtils.put(Constants.Local.BIND_DEVICE_INFO,bean)
                }
                hideLoading()
                // The screen closes only after a successful update; on error it stays open so the
                // user can submit again.
                finish()
            }
            error {
                hideLoading()
            }
        }
    }
}
