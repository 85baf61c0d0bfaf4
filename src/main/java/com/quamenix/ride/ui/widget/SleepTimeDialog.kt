/*
 * Shows a dialog whose seek bar picks a sleep duration in 5-minute steps from 0 to 30 minutes.
 * setUiBeforShow attaches the listeners. Each bar move stores the step in current and retitles the
 * dialog, and confirm reports the minutes to mListener without dismissing. setProgress writes into
 * binding, so onCreateView must run first.
 */
package com.quamenix.ride.ui.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import com.quamenix.ride.R
import com.quamenix.ride.databinding.DialogSleepTimeBinding
import com.flyco.dialog.widget.base.BaseDialog

class SleepTimeDialog(
    context: Context,
) : BaseDialog<SleepTimeDialog>(context) {
    var mListener: OnSleepTimeChangeListener? = null
    lateinit var binding: DialogSleepTimeBinding
    var current = 0

    override fun onCreateView(): View {
        binding = DialogSleepTimeBinding.bind(LayoutInflater.from(context).inflate(R.layout.dialog_sleep_time, null))
        return binding.root
    }

    /**
     * Takes minutes. A nonzero length is shown as given, but the bar gets length / 5 with integer
     * division, so 12 shows "12min" on step 2. For nonzero lengths, current changes only through
     * the bar listener that setUiBeforShow attaches.
     */
    fun setProgress(length: Int) {
        if (length == 0) {
            current = 0
            binding.titleText.text = ContextCompat.getString(context, R.string.sleep_time)
            binding.seekBar.progress = length
        } else {
            binding.titleText.text = "${length}min"
            binding.seekBar.progress = length / 5
        }
    }

    fun setSleepTimeChangeListener(listener: OnSleepTimeChangeListener) {
        this.mListener = listener
    }

    override fun setUiBeforShow() {
        widthScale(0.7f)
        // Each step is 5 minutes, up to 30min
        binding.seekBar.max = 6
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Holds the step index, not minutes; step 3 means 15min.
                current = progress
                val minute = progress * 5
                if (minute == 0) {
                    binding.titleText.text = ContextCompat.getString(context, R.string.sleep_time)
                } else {
                    binding.titleText.text = "${minute}min"
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

        })
        binding.cancelText.setOnClickListener {
            dismiss()
        }
        binding.confirmText.setOnClickListener {
            // Converts steps back to minutes; for example, step 4 sends 20.
            mListener?.sleepTimeChange(current * 5)
        }
    }

    interface OnSleepTimeChangeListener {
        fun sleepTimeChange(length: Int)
    }
}
