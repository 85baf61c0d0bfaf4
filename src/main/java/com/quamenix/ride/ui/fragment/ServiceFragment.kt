/*
 * Runs a diagnostic check screen. A tap on start, allowed only when Bluetooth is on, the device is
 * connected and RideFragment.isOpen is set, sends a check command through BleManager and animates
 * a progress ring for about four seconds. Meanwhile, error reports posted on EventBus are
 * collected into jsonList. When the animation ends, the ring, icons and texts switch to an error
 * or normal state, and the error dialog opens if any report arrived. onResume resets the screen
 * and registers with EventBus, and onPause unregisters, so reports and Bluetooth-open events are
 * only received while the fragment is resumed.
 */
package com.quamenix.ride.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSONObject
import com.quamenix.blelib.helper.BleManager
import com.quamenix.ride.Constants
import com.quamenix.ride.R
import com.quamenix.ride.base.BaseFragment
import com.quamenix.ride.bean.BusBean
import com.quamenix.ride.bean.BusBeanString
import com.quamenix.ride.databinding.FragmentServiceBinding
import com.quamenix.ride.ui.activity.CheckDicActivity
import com.quamenix.ride.ui.widget.CheckErrorDialog
import kotlin.random.Random
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ServiceFragment : BaseFragment(), View.OnClickListener {
    lateinit var binding: FragmentServiceBinding

    var isCheckOver = false

    /** The running check, if any; a tap on start is ignored until it ends. */
    var checkJob: Job? = null

    /**
     * Error reports gathered by receiveMsg during a check; it is emptied on every resume and again
     * just before each check command is sent.
     */
    var jsonList = ArrayList<JSONObject>()

    override fun initView() {
        binding.layoutCheckDic.setOnClickListener(this)
        binding.tvStart.setOnClickListener(this)
        binding.tvCheckResult.setOnClickListener(this)
        binding.tvCheckResult2.setOnClickListener(this)
    }

    override fun initData() {

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.layout_check_dic -> {
                openActivity(CheckDicActivity::class.java)
            }
            R.id.tv_start -> {
                // A null or finished job both give isActive != true, so a new check starts only
                // when none is running and every isCanClick condition passes.
                if (checkJob?.isActive != true && isCanClick()) {
                    startCheck()
                }
            }
            R.id.tv_check_result, R.id.tv_check_result2 -> {
                // The result texts open the dialog only when the last check reported at least one
                // error.
                if (jsonList.size > 0) {
                    showCheckErrorDialog()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentServiceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // Puts the ring, icon and texts back to their idle state, so a result shown before the
        // fragment was paused is not kept.
        binding.circleProgress.progress = 0
        binding.circleProgress.setProgColor(R.color.main_green)
        binding.ivStatus.visibility = View.GONE
        binding.tvStart.text = "START"
        binding.tvStart.visibility = View.VISIBLE
        binding.tvCheckResult.text = getString(R.string.service_tv_check1)
        binding.tvCheckResult2.text = getString(R.string.service_tv_check2)
        updateStatus()
        jsonList.clear()
        // Registration is paired with the unregister in onPause; both subscribers below therefore
        // only fire between onResume and onPause.
        EventBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveMsg(busBean: BusBean) {
        if (busBean.tag == Constants.BusTag.BUS_TAG_SYSTEM_ERROR) {
            // The !! requires error events to carry data and throws if it is null; an equal report
            // that is already in the list is not added twice.
            if (!jsonList.contains(busBean.data!!)) {
                jsonList.add(busBean.data!!)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveMsg(busBean: BusBeanString) {
        if (busBean.tag == Constants.BusTag.BUS_TAG_BLE_OPEN) {
            // Re-evaluates the start button styling when Bluetooth is reported open.
            updateStatus()
        }
    }

    fun showCheckErrorDialog() {
        val errorDialog = CheckErrorDialog(requireContext())
        errorDialog.setCanceledOnTouchOutside(false)
        errorDialog.show()
        // The list is passed after show(), so the dialog receives the reports collected so far.
        errorDialog.setErrorList(jsonList)
    }

    fun isCanClick(): Boolean {
        // The checks run in order (Bluetooth on, then connected, then RideFragment.isOpen), and
        // the first that fails shows its own toast and returns false.
        if (!RideFragment.isOpenBle) {
            showToast(R.string.error_tips_ble_not_open)
            return false
        }
        val bleManager = BleManager.getInstance()
        if (bleManager.isConnectSuccess) {
            if (!RideFragment.isOpen) {
                showToast(R.string.service_start_first)
                return false
            }
        } else {
            showToast(R.string.service_connect_first)
            return false
        }
        return true
    }

    fun startCheck() {
        binding.ivTips.visibility = View.INVISIBLE
        binding.tvStart.text = "1%"
        binding.circleProgress.progress = 1
        checkJob = lifecycleScope.launch {
            binding.tvCheckResult.text = getString(R.string.check1_ing)
            binding.tvCheckResult2.text = getString(R.string.check2_ing)
            delay(200)
            // Clearing here, after the 200 ms pause and before the command goes out, drops reports
            // from any earlier check so only replies to this check are counted.
            jsonList.clear()
            // send the check command; error reports arrive through receiveMsg
            BleManager.getInstance().sendData(Constants.Base.CheckStatusBLE)
            // step the progress up in random increments while the reports come in
            var num = Random.nextInt(0, 15)
            binding.tvStart.text = "$num%"
            binding.circleProgress.animateProgress(num, 200)
            delay(500)
            // Each step draws from [previous value, next bound), so the percentage never falls.
            // For example, 7 from the first draw gives 7..29 here. The draw is always valid
            // because the previous value is below the previous bound, which is no higher than this
            // one.
            num = Random.nextInt(num, 30)
            binding.tvStart.text = "$num%"
            binding.circleProgress.animateProgress(num, 200)
            delay(500)
            num = Random.nextInt(num, 40)
            binding.tvStart.text = "$num%"
            binding.circleProgress.animateProgress(num, 200)
            delay(500)
            num = Random.nextInt(num, 60)
            binding.tvStart.text = "$num%"
            binding.circleProgress.animateProgress(num, 200)
            delay(500)
            num = Random.nextInt(num, 70)
            binding.tvStart.text = "$num%"
            binding.circleProgress.animateProgress(num, 200)
            delay(500)
            num = Random.nextInt(num, 80)
            binding.tvStart.text = "$num%"
            binding.circleProgress.animateProgress(num, 200)
            delay(500)
            num = Random.nextInt(num, 90)
            binding.tvStart.text = "$num%"
            binding.circleProgress.animateProgress(num, 200)
            delay(500)
            // With the 200 ms start pause, seven 500 ms steps and this 300 ms pause, a check lasts
            // about 4000 ms before the result is shown.
            binding.tvStart.text = "100%"
            binding.circleProgress.animateProgress(100, 200)
            delay(300)
            binding.tvStart.visibility = View.GONE
            binding.circleProgress.progress = 0
            isCheckOver = true
            // Whatever jsonList holds at this moment decides the outcome: any report gives the red
            // error state and opens the dialog.
            if (jsonList.size > 0) {
                showCheckErrorDialog()
                binding.circleProgress.setProgColor(R.color.red)
                binding.ivStatus.visibility = View.VISIBLE
                binding.ivStatus.setImageResource(R.mipmap.ic_err)
                binding.ivStatusBack.setImageResource(R.mipmap.ic_check_back_err)
                binding.tvCheckResult.text = getString(R.string.check1_error)
                binding.tvCheckResult2.text = getString(R.string.check2_error)
            } else {
                binding.circleProgress.setProgColor(R.color.main_green)
                binding.ivStatus.visibility = View.VISIBLE
                binding.ivStatus.setImageResource(R.mipmap.ic_success)
                binding.ivStatusBack.setImageResource(R.mipmap.ic_check_back)
                binding.tvCheckResult.text = getString(R.string.check1_normal)
                binding.tvCheckResult2.text = getString(R.string.check2_normal)
            }
        }

    }

    /**
     * Green styling signals that a check can run and grey that it cannot. It tests connection and
     * RideFragment.isOpen but not the Bluetooth-open flag that isCanClick also checks.
     */
    fun updateStatus() {
        val bleManager = BleManager.getInstance()
        if (bleManager.isConnectSuccess && RideFragment.isOpen) {
            binding.ivTips.setImageResource(R.mipmap.ic_check_bt)
            binding.ivStatusBack.setImageResource(R.mipmap.ic_check_back)
            binding.tvStart.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.main_green
                )
            )
        } else {
            binding.ivTips.setImageResource(R.mipmap.ic_check_bt_grey)
            binding.ivStatusBack.setImageResource(R.mipmap.ic_check_back_grey)
            binding.tvStart.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.grey_999999
                )
            )
        }
    }

}
