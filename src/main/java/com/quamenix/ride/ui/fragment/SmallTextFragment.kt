/*
 * Shows one text label whose content and position are passed through the fragment arguments by
 * getInstance and applied in initData. Position 1 starts in the main green colour. The host can
 * later restyle the label through setTextViewColor to mark it as selected or not.
 */
package com.quamenix.ride.ui.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.quamenix.ride.R
import com.quamenix.ride.base.BaseFragment
import com.quamenix.ride.databinding.FragmentSmallTextBinding

class SmallTextFragment : BaseFragment() {

    companion object {
        /**
         * The values are stored in arguments, so they are kept when the system recreates the
         * fragment and read back under the same keys in initData.
         */
        fun getInstance(data: String, index: Int): SmallTextFragment {
            val smallTextFragment = SmallTextFragment()
            val bundle = Bundle()
            bundle.putString("text", data)
            bundle.putInt("position", index)
            smallTextFragment.arguments = bundle
            return smallTextFragment
        }
    }

    lateinit var binding: FragmentSmallTextBinding
    override fun initView() {

    }

    override fun initData() {
        arguments?.let {
            val text = it.getString("text")
            // getInt returns 0 when the key is absent, which leaves the default colour.
            val position = it.getInt("position")
            binding.tvTitleLevel.text = text
            if (position == 1) {
                binding.tvTitleLevel.setTextColor(ContextCompat.getColor(requireContext(), R.color.main_green))
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSmallTextBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Selected labels become larger and bold (21sp), others normal weight at 17sp, and the colour
     * is applied in both cases.
     */
    fun setTextViewColor(color: Int, isSelect: Boolean) {
        binding.tvTitleLevel.setTextColor(color)
        if (isSelect) {
            binding.tvTitleLevel.textSize = 21f
            binding.tvTitleLevel.setTypeface(null, Typeface.BOLD)
        } else {
            binding.tvTitleLevel.textSize = 17f
            binding.tvTitleLevel.setTypeface(null, Typeface.NORMAL)
        }
    }
}
