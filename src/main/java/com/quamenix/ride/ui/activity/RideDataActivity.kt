/*
 * Shows ride data split into monthly tabs, one RideDataFragment per month, covering the current
 * month and the five before it. initData builds the month labels as year/month strings, padding
 * single-digit months with a zero, and passes them to initViewPager, which attaches
 * MonthPagerAdapter and links the tab layout. Each label serves both as the tab title and as the
 * argument that selects the fragment's month.
 */
package com.quamenix.ride.ui.activity

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.quamenix.ride.R
import com.quamenix.ride.base.BaseActivity
import com.quamenix.ride.databinding.ActivityRideDataBinding
import com.quamenix.ride.ui.fragment.RideDataFragment
import com.google.android.material.tabs.TabLayout
import java.util.ArrayList
import java.util.Calendar

class RideDataActivity : BaseActivity(), View.OnClickListener {
    lateinit var binding: ActivityRideDataBinding

    override fun createContentView(): ViewGroup {
        binding = ActivityRideDataBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, so one is added to get 1 to 12.
        val month = calendar.get(Calendar.MONTH) + 1

        val mTabsDatas: MutableList<String> = ArrayList()
        var showYear = year

        // The current month and the five before it, wrapping into the previous year
        for (i in 0..5) {
            var showMonth = month - i
            if (showMonth <= 0) {
                // Example: with month 3 and i 3, showMonth is 0, so it becomes 12 - (3 - 3) = 12
                // of the previous year; i 5 gives 10. showYear is never reset, which holds because
                // later iterations only move further back.
                showMonth = 12 - (i - month % 12)
                showYear = year - 1
            }

            var monthText = "$showMonth"
            if (showMonth < 10) {
                monthText = "0$monthText"
            }

            mTabsDatas.add("$showYear/$monthText")
        }

        initViewPager(mTabsDatas)
    }

    override fun initView() {
        binding.commonHead.tvTitle.text = getString(R.string.home_ride_history)
    }

    fun initViewPager(tabsDatas: List<String>) {
        val mAdapter = MonthPagerAdapter(supportFragmentManager, tabsDatas)
        binding.viewPager.setScrollAllowed(false)
        binding.viewPager.adapter = mAdapter
        // Keeping every page off screen retains all six fragments instead of recreating them when
        // tabs are switched.
        binding.viewPager.offscreenPageLimit = tabsDatas.size
        // With the six labels built in initData, this always picks the scrollable mode.
        if (tabsDatas.size > 5) {
            binding.tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        } else {
            binding.tabLayout.tabMode = TabLayout.MODE_FIXED
        }
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }


    class MonthPagerAdapter(fm: FragmentManager, tabsDatas: List<String>) :
        FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        var tabsData: List<String> = tabsDatas

        override fun getCount(): Int {
            return tabsData.size
        }

        override fun getItem(position: Int): Fragment {
            return RideDataFragment.getInstance(tabsData[position])
        }

        override fun getItemId(position: Int): Long {
            return super.getItemId(position)
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return tabsData[position]
        }
    }

    override fun onClick(v: View?) {}
}
