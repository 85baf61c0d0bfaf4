/*
 * Shows a bound device's settings and sends changes to it as hex command strings over BleManager.
 * initData fills the labels from the BindDeviceReadInfoBean passed as "bind_info", and initView
 * wires four rows whose clicks first pass isCanClick and then open a dialog or the parameter edit
 * screen. Sending a command does not change bindDevice or the labels; that happens only when
 * EventBus messages reach receiveMsg or receiveMsgJson. Registration in initView and
 * unregistration in onDestroy bound the span in which those main-thread handlers run.
 */
package com.quamenix.ride.ui.activity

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
import com.quamenix.ride.databinding.ActivityDeviceSettingBinding
import com.quamenix.ride.ui.fragment.RideFragment
import com.quamenix.ride.ui.widget.ChangeUnitTypeDialog
import com.quamenix.ride.ui.widget.SetPassDialog
import com.quamenix.ride.ui.widget.SleepTimeDialog
import com.quamenix.ride.utils.StringUtils
import com.hjq.gson.factory.GsonFactory
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DeviceSettingActivity : BaseActivity(), View.OnClickListener {

    var bleManager: BleManager? = null

    /**
     * Decides whether SetPassDialog is told a password already exists; it tracks whether the last
     * seen passid was non-empty.
     */
    var isHasPass = false
    var passId = "001"

    lateinit var binding: ActivityDeviceSettingBinding

    /**
     * Shared state updated by the event handlers and handed on unchanged to the edit screen by
     * toEditPage.
     */
    var bindDevice: BindDeviceReadInfoBean? = null

    override fun createContentView(): ViewGroup {
        binding = ActivityDeviceSettingBinding.inflate(layoutInflater)
        return binding.getRoot()
    }

    override fun initData() {
        bleManager = BleManager.getInstance()
        if (intent.extras != null) {
            bindDevice = intent.extras!!.getParcelable("bind_info")
            // "01" selects Mile; any other value, null included, shows KM.
            if ("01" == bindDevice?.unitType) {
                binding.tvUnitType.setText("Mile")
            } else {
                binding.tvUnitType.setText("KM")
            }
            // sleep length is stored in seconds, shown in minutes
            if (bindDevice?.sleepLength!! > 0) {
                // Integer division, so 90 seconds shows as "1min" and 300 as "5min".
                val time = bindDevice?.sleepLength!! / 60
                binding.tvSleepTime.setText("${time}min")
            } else {
                binding.tvSleepTime.setText(getString(R.string.sleep_time))
            }

            if (bindDevice?.passwordJson != null) {
                passId = bindDevice?.passwordJson!!.getString("passid")
                if (!StringUtils.isEmpty(passId)) {
                    isHasPass = true
                    binding.tvPassTitle.setText(getString(R.string.pass_set_title))
                } else {
                    isHasPass = false
                    binding.tvPassTitle.setText(getString(R.string.pass_not_set_title))
                }
            }
        }
        // Sent every time initData runs, whether or not extras were present and without checking
        // the connection.
        bleManager?.sendData("00000000000300033A3B51")
    }

    override fun initView() {
        binding.commonHead.tvRightTitle.visibility = View.VISIBLE

        binding.lyPerformance.setOnClickListener(this)
        binding.lyUnitType.setOnClickListener(this)
        binding.lySetPass.setOnClickListener(this)
        binding.lySleepTime.setOnClickListener(this)

        EventBus.getDefault().register(this)
    }

    /**
     * The checks run in this order and only the first failing one shows its toast.
     */
    fun isCanClick(): Boolean {
        if (!RideFragment.isOpenBle) {
            showToast(R.string.error_tips_ble_not_open)
            return false
        }
        if (!BleManager.getInstance().isConnectSuccess) {
            showToast(R.string.service_connect_first)
            return false
        }
        if (!RideFragment.isOpen) {
            showToast(R.string.service_start_first)
            return false
        }
        return true
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ly_performance -> {
                if (isCanClick()) {
                    if (StringUtils.isEmpty(bindDevice?.momentCoefficient) || StringUtils.isEmpty(bindDevice?.busCurrentLimit)) {
                        // parameters not read yet: request them and check again after a short wait
                        lifecycleScope.launch {
                            showLoading()
                            bleManager?.sendData(Constants.Base.CheckStatusBLE)
                            delay(1000)
                            hideLoading()
                            if (!StringUtils.isEmpty(bindDevice?.momentCoefficient) && !StringUtils.isEmpty(
                                    bindDevice?.busCurrentLimit
                                )
                            ) {
                                toEditPage()
                            } else {
                                showToast(R.string.net_error_params_error)
                            }
                        }
                    } else {
                        toEditPage()
                    }
                }
            }

            R.id.ly_unit_type -> {
                if (isCanClick()) {
                    showChangeUnitTypeDialog()
                }
            }

            R.id.ly_set_pass -> {
                if (isCanClick()) {
                    showSetPassDialog()
                }
            }

            R.id.ly_sleep_time -> {
                if (isCanClick()) {
                    showSleepTimeDialog()
                }
            }
        }
    }

    override fun onDestroy() {
        // Pairs with the register call in initView so the destroyed activity stops receiving
        // events.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveMsg(busBean: BusBeanString) {
        if (busBean.tag == Constants.BusTag.BUS_TAG_CHANGE_UNIT_TYPE) {
            bindDevice?.unitType = busBean.data
            if ("01" == bindDevice?.unitType) {
                binding.tvUnitType.setText("Mile")
            } else {
                binding.tvUnitType.setText("KM")
            }
        } else if (busBean.tag == Constants.BusTag.BUS_TAG_CHANGE_LEVEL) {
            // Integer.parseInt throws if the event data is not a decimal integer.
            bindDevice?.currentLevel = Integer.parseInt(busBean.data!!)
        } else if (busBean.tag == Constants.BusTag.BUS_TAG_SLEEP_TIME) {
            // The value is in seconds, the same unit the labels and the sleep dialog divide by 60.
            bindDevice?.sleepLength = Integer.parseInt(busBean.data!!)
            if (bindDevice?.sleepLength!! > 0) {
                val time = bindDevice?.sleepLength!! / 60
                binding.tvSleepTime.setText("${time}min")
            } else {
                binding.tvSleepTime.setText(getString(R.string.sleep_time))
            }
        } else if (busBean.tag == Constants.BusTag.BUS_TAG_MOMENT_CHANGE) {
            bindDevice?.momentCoefficient = busBean.data!!
        } else if (busBean.tag == Constants.BusTag.BUS_TAG_BUS_CURRENT_CHANGE) {
            bindDevice?.busCurrentLimit = busBean.data!!
        } else if (busBean.tag == Constants.BusTag.BUS_TAG_BUS_CURRENT_CHANGE_DP81) {
            // Unlike BUS_TAG_BUS_CURRENT_CHANGE, this tag also marks the limit as a percentage.
            bindDevice?.busCurrentLimit = busBean.data!!
            bindDevice?.busCurrentIsPercent = true
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveMsgJson(busBean: BusBean) {
        if (busBean.tag == Constants.BusTag.BUS_TAG_SET_PASS_WORD) {
            bindDevice?.passwordJson = busBean.data
            // An empty passid after a set-password event is treated as the password having been
            // removed, which is why the cancel toast appears in that branch.
            passId = bindDevice?.passwordJson!!.getString("passid")
            if (!StringUtils.isEmpty(passId)) {
                isHasPass = true
                binding.tvPassTitle.setText(getString(R.string.pass_set_title))
            } else {
                isHasPass = false
                binding.tvPassTitle.setText(getString(R.string.pass_not_set_title))
                showToast("Cancel Successful")
            }
        }
    }

    fun changeUnitType(type: String) {
        if (bleManager?.isConnectSuccess == false) {
            showToast(R.string.bluetooth_disconnect)
            return
        }
        // The unit code from the dialog is appended as-is to a fixed prefix; the label only
        // changes when the matching bus event arrives.
        val content = "00000000000200050B040001$type"
        bleManager?.sendData(content)
    }

    fun changeSleepTime(length: Int) {
        if (bleManager?.isConnectSuccess == false) {
            showToast(R.string.bluetooth_disconnect)
            return
        }
        // Example: 5 minutes from the dialog arrives as 300 seconds, becomes "12c" and is padded
        // by StringUtils.padLeft to eight characters before being appended.
        val value = Integer.toHexString(length)
        val sleepTimeValue = StringUtils.padLeft(value, 8)
        val cmd = "00000000000200083D020004" + sleepTimeValue
        bleManager?.sendData(cmd)
    }

    fun setPass(passStr: String) {
        if (bleManager?.isConnectSuccess == false) {
            showToast(R.string.bluetooth_disconnect)
            return
        }
        val jsonObject = JSONObject()
        jsonObject.put("pass", passStr + " ")
        // The id is always "001" here, independent of the passId field.
        jsonObject.put("pass_id", "001")
        var result = GsonFactory.getSingletonGson().toJson(jsonObject)
        val payloadHex = StringUtils.bytesToHex(result.toByteArray())
        // wrap payload: command + payload length, then header + total length
        result = "2C03" + StringUtils.padLeft(Integer.toHexString(payloadHex.length / 2), 4) + payloadHex
        result = "000000000002" + StringUtils.padLeft(
            Integer.toHexString(result.length / 2), 4
        ) + result
        bleManager?.sendData(result)

        // A second command follows 300 ms after the password frame; the password label only
        // changes once BUS_TAG_SET_PASS_WORD reaches receiveMsgJson.
        lifecycleScope.launch {
            delay(300)
            bleManager?.sendData("00000000000300012E")
        }
    }

    fun deletePass() {
        if (bleManager?.isConnectSuccess == false) {
            showToast(R.string.bluetooth_disconnect)
            return
        }
        var cmd = "000000000002"
        // Six hex characters, so the inner length field is 3 bytes; with the four-character "2D03"
        // and four-character length added, value grows to 14 characters, giving 7 in the outer
        // length field.
        var value = "7b7d0a"
        value =
            "2D03" + StringUtils.padLeft(Integer.toHexString(value.length / 2), 4) + value
        cmd = cmd + StringUtils.padLeft(Integer.toHexString(value.length / 2), 4) + value
        bleManager?.sendData(cmd)
    }

    fun showChangeUnitTypeDialog() {
        val dialog = ChangeUnitTypeDialog(this)
        dialog.show()

        // Position 1 matches the "01" unit code and position 0 covers every other value.
        if ("01" == bindDevice?.unitType) {
            dialog.setSelectPos(1)
        } else {
            dialog.setSelectPos(0)
        }
        dialog.setChangeTypeListener(object : ChangeUnitTypeDialog.OnChangeUnitTypeListener {
            override fun onTypeResult(type: String) {
                dialog.dismiss()
                // Choosing the unit already stored closes the dialog without sending anything.
                if (type == bindDevice?.unitType) {
                    return
                }
                changeUnitType(type)
            }
        })
    }

    fun showSetPassDialog() {
        val dialog = SetPassDialog(this)
        dialog.show()

        // Lets the dialog offer deletion as well as setting, based on the last known passid.
        dialog.updatePassYet(isHasPass)
        dialog.setPassInputListener(object : SetPassDialog.OnSetPassCompleteListener {
            override fun onPassResult(passText: String) {
                dialog.dismiss()
                setPass(passText)
            }

            override fun onPassDelete() {
                dialog.dismiss()
                deletePass()
            }
        })
    }

    fun showSleepTimeDialog() {
        val dialog = SleepTimeDialog(this)
        dialog.show()

        // The dialog works in minutes while sleepLength is in seconds, so the value is divided
        // here and multiplied by 60 again in the listener.
        if (bindDevice?.sleepLength!! > 0) {
            dialog.setProgress(bindDevice?.sleepLength!! / 60)
        } else {
            dialog.setProgress(0)
        }
        dialog.setSleepTimeChangeListener(object : SleepTimeDialog.OnSleepTimeChangeListener {
            override fun sleepTimeChange(length: Int) {
                dialog.dismiss()
                changeSleepTime(length * 60)
            }
        })
    }

    fun toEditPage() {
        var bundle = Bundle()
        // Passes the bean in its current state, including values already updated by the event
        // handlers.
        bundle.putParcelable("bind_info", bindDevice)
        openActivity(DeviceParameterEditActivity::class.java, bundle)
    }
}
