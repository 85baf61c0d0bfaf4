/*
 * Drives the firmware update flow for a bike's display and controller. showFirstDesc lists the
 * pending files' notes, changeView swaps to a progress bar that the caller moves with
 * setProgressView, and upgradeComplete turns the device's error code into a message, closes this
 * dialog and opens an OTAUpdateCompleteDialog. For the display, changeToDisplayInstall runs a
 * timed progress before reporting. The buttons only relay to DialogConfirmListener.
 */
package com.quamenix.ride.ui.widget

import android.content.Context
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.quamenix.ride.R
import com.quamenix.ride.bean.OTAVersionBean
import com.quamenix.ride.databinding.DialogOtaUpdateBinding
import com.quamenix.ride.utils.StringUtils
import com.flyco.dialog.widget.base.BaseDialog

class OTAUpdateDialog(context: Context) : BaseDialog<OTAUpdateDialog>(context) {
    /**
     * Seconds the display install countdown lasts; the timer reads it once when the dialog is
     * built, so later changes alter only the percentages onTick computes.
     */
    var timeLength:Int = 100
    /**
     * Kept so that a second result arriving while one result dialog is still showing opens no
     * duplicate.
     */
    var completeDialog:OTAUpdateCompleteDialog ?=null
    var mListener: DialogConfirmListener ?= null
    lateinit var binding: DialogOtaUpdateBinding
    /**
     * Code held during the display countdown and handed to upgradeComplete when the countdown
     * ends.
     */
    var errCodeByDisplayView:String?=null
    override fun onCreateView(): View {
        binding = DialogOtaUpdateBinding.bind(LayoutInflater.from(context).inflate(R.layout.dialog_ota_update, null))
        return binding.root
    }

    fun changeToDisplayInstall(errCode:String?){
        // Only the exact string "00" starts the countdown; null, empty or any other code, even
        // "0", reports at once, and "0" still parses to 0 and counts as success.
        if (StringUtils.isEmpty(errCode) || "00" != errCode){
            upgradeComplete(errCode)
        }else{
            this.errCodeByDisplayView = errCode
            binding.apply {
                tvContent.text="The firmware is being installed, please do not turn off the power until the upgrade is complete. Thanks for your patience."
                tvDeviceName.text=ContextCompat.getString(context, R.string.ota_display_installing)
                tvOtaProgress.text= "0%"
                otaProgress.progress=0
            }
            countDownTimer.start()
        }
    }

    // Shows the display install progress over timeLength seconds, then reports the result
    private val countDownTimer = object : CountDownTimer((timeLength* 1000).toLong(), 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // Division binds before subtraction, so with 57300 ms left this gives 100 - 57 = 43
            // percent, and the bar climbs one step per second toward 100.
            val progress=timeLength-millisUntilFinished.toInt() /1000
            setProgressView(progress)
        }

        override fun onFinish() {
            upgradeComplete(errCodeByDisplayView)
        }
    }

    // The countdown ends with the dialog's window, whether it is dismissed or its screen closes
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        countDownTimer.cancel()
    }

    /**
     * Switches from the notes view to the progress view for the file in bean and resets the bar to
     * 0; a device_type other than 1 or 2 keeps the previous name.
     */
    fun changeView(bean: OTAVersionBean){
        binding.apply {
            tvContent.text=ContextCompat.getString(context, R.string.ota_update_progress)
            lyDesc.removeAllViews()
            lyDesc.visibility=View.GONE
            lyBottom.visibility=View.GONE
            lyProgress.visibility=View.VISIBLE
            tvOtaProgress.text= "0%"
            otaProgress.progress=0
            if (bean.device_type==1){
                tvDeviceName.text=ContextCompat.getString(context, R.string.bike_info_fireware_display)
            }else if (bean.device_type==2){
                if (bean.file_type==2){
                    tvDeviceName.text=ContextCompat.getString(context, R.string.ota_controller_params)
                }else{
                    tvDeviceName.text=ContextCompat.getString(context, R.string.ota_controller_program)
                }
            }
        }

    }

    fun setProgressView(progress:Int){
        binding.apply {
            tvOtaProgress.text= "$progress%"
            otaProgress.progress=progress
        }
    }

    fun setConfirmListener(listener: DialogConfirmListener) {
        this.mListener = listener
    }

    override fun setUiBeforShow() {
        widthScale(0.7f)
        // Cancel closes the dialog before telling the listener.
        binding.tvCancel.setOnClickListener {
            dismiss()
            if (mListener!=null){
                mListener!!.onDismiss()
            }
        }
        // Confirm only notifies the listener, so the listener decides whether the dialog closes.
        binding.tvConfirm.setOnClickListener {
            if (mListener!=null){
                mListener!!.onConfirm()
            }
        }
    }

    fun showFirstDesc(otaFiles: MutableList<OTAVersionBean>) {
        val beans = mutableListOf<OTAVersionBean>()
        beans.addAll(otaFiles)
        var view: View
        var tvType:TextView
        var tvVersion:TextView
        var tvContent:TextView
        binding.lyDesc.removeAllViews()
        var bean: OTAVersionBean

        // Numbers come from the position in the full list, so skipping a file without a
        // description leaves gaps such as 1. then 3.
        for (index in 0 until beans.size) {
            bean=beans[index]
            if (!StringUtils.isEmpty(bean.description)){
                view = LayoutInflater.from(context).inflate(R.layout.item_ota_content_desc, null)
                tvType = view.findViewById(R.id.tv_type)
                tvContent = view.findViewById(R.id.tv_content)
                tvVersion = view.findViewById(R.id.tv_version)
                if (bean.device_type==1){
                    tvType.text=(index+1).toString()+". "+ContextCompat.getString(context, R.string.bike_info_fireware_display)
                }else if (bean.device_type==2){
                    if (bean.file_type==2){
                        tvType.text=(index+1).toString()+". "+ContextCompat.getString(context, R.string.ota_controller_params)
                    }else{
                        tvType.text=(index+1).toString()+". "+ContextCompat.getString(context, R.string.ota_controller_program)
                    }
                }
                tvVersion.text = "version info: " + bean.deviceSoftVersion + " -> " + bean.software_version
                tvContent.text = bean.description
                binding.lyDesc.addView(view)
            }
        }
    }

    fun upgradeComplete(errCode:String?){
        // The device reports its error code as a hex string; a missing code counts as unknown
        var codeNumber= 99
        if(!StringUtils.isEmpty(errCode)){
            codeNumber = errCode!!.toInt(16)
        }
        var error:String= ""
        // Codes are hex, so "0A" gives 10 and "A0" gives 160, both in the second group, while "10"
        // and "D5" (16 and 213) fall in the third; anything unlisted, including the 99 used for a
        // missing code, takes the fourth.
        when(codeNumber){
            0->{
                error=""
            }
            1->{
                error=ContextCompat.getString(context, R.string.ota_upgrade_error1)
            }
            2,3,4,5,6,7,8,9,10,11,12,13,14,15,160,161,162,163,164,165,166,167,168,176,177,178,179,180,181->{
                error=ContextCompat.getString(context, R.string.ota_upgrade_error2)
            }
            16,213->{
                error=ContextCompat.getString(context, R.string.ota_upgrade_error3)
            }
            else->{
                error=ContextCompat.getString(context, R.string.ota_upgrade_error4)
            }
        }
        // Posting to a view runs the swap on the main thread after its current work, whatever
        // thread calls this method.
        binding.tvTitle.post(Runnable {
            dismiss()
            if (completeDialog==null || !completeDialog!!.isShowing){
                // The raw code is appended, so "0A" yields the message followed by (0A), and a
                // null code shows as (null).
                error="$error($errCode)"
                completeDialog= OTAUpdateCompleteDialog(context)
                // show comes before setResultView because the new dialog's binding is only set
                // once its onCreateView runs.
                completeDialog!!.show()
                completeDialog!!.setResultView(codeNumber==0,error)
            }

        })
    }

    interface DialogConfirmListener {
        fun onDismiss()
        fun onConfirm()
    }
}
