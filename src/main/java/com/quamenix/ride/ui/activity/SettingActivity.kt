/*
 * Shows the settings screen with the installed version label, a link to the language screen and a
 * manual update check. The update check asks the message service for the latest version using the
 * stored access token. checkVersionResult then compares the server version with the installed
 * version name and opens an update dialog only when the server's is newer. Every other outcome,
 * including a failed request, shows the same already-latest toast. The activity registers with the
 * default EventBus in initView, unregisters in onDestroy, and rebuilds itself when a
 * language-change event arrives.
 */
package com.quamenix.ride.ui.activity

import android.view.View
import android.view.ViewGroup
import com.quamenix.ride.Constants
import com.quamenix.ride.R
import com.quamenix.ride.base.BaseActivity
import com.quamenix.ride.bean.BusBean
import com.quamenix.ride.bean.VersionBean
import com.quamenix.ride.databinding.ActivitySettingBinding
import com.quamenix.ride.http.RetrofitCreator
import com.quamenix.ride.inter.MessageService
import com.quamenix.ride.ui.widget.VersionUpdateDialog
import com.quamenix.ride.utils.AppVersionUtils
import com.quamenix.ride.utils.SpUtils
import com.quamenix.ride.utils.StringUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SettingActivity : BaseActivity() {

    /**
     * Assigned in createContentView; every other method here reads it, so it must be set before
     * they run.
     */
    lateinit var binding: ActivitySettingBinding

    override fun createContentView(): ViewGroup {
        binding = ActivitySettingBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        // Prefixes "V" to the installed version name, so "1.2.0" is shown as "V1.2.0".
        binding.tvVersion.text = "V" + AppVersionUtils.getVersionName(this)
    }

    override fun initView() {
        binding.commonHead.tvTitle.text = getString(R.string.mine_setting)
        binding.commonHead.ivBack.visibility = View.VISIBLE
        binding.tvSetLanguage.setOnClickListener {
            openActivity(LanguageChangeActivity::class.java)
        }
        binding.layoutUpdate.setOnClickListener {
            getVersionUpdate()
        }
        // Paired with the unregister in onDestroy, so the bus stops delivering events to this
        // activity once it is destroyed.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveMsg(busBean: BusBean) {
        // Only the language-change tag triggers a rebuild; other BusBean tags are ignored, and
        // MAIN mode runs recreate on the UI thread.
        if (busBean.tag.equals(Constants.BusTag.BUS_TAG_CHANGE_LANGUAGE)) {
            recreate()
        }
    }

    fun getVersionUpdate() {
        netRequest {
            request {
                // Asks for the "android" release; checkVersionResult checks the returned platform
                // against the same value.
                RetrofitCreator.create(MessageService::class.java).checkVersion(SpUtils.accessToken, "android")
            }

            success {
                checkVersionResult(it)
            }

            // A failed request is reported to the user exactly as if the app were already up to
            // date.
            error {
                showToast(R.string.update_last_version)
            }

            finish {

            }
        }
    }

    fun checkVersionResult(data: VersionBean) {
        // A response with no platform or another platform is treated as no update.
        if (!StringUtils.isEmpty(data.platform) && data.platform == "android") {
            val version = data.version
            if (!StringUtils.isEmpty(version)) {
                // Versions are compared part by part as integers, a missing part counting as 0
                val newVersion = version!!.split(".").map { it.toInt() }
                val currentVersion = AppVersionUtils.getVersionName(this@SettingActivity)!!.split(".").map { it.toInt() }
                // For example, installed "1.0.10" and server "1.1.0" first differ in the second
                // part, 0 < 1, so the dialog opens. Equal versions show the toast.
                val order = (0 until maxOf(newVersion.size, currentVersion.size))
                    .map { currentVersion.getOrElse(it) { 0 }.compareTo(newVersion.getOrElse(it) { 0 }) }
                // The first nonzero part decides the result, and all-equal parts fall back to 0.
                // Only a negative result (installed older) opens the dialog, so installed "2.0"
                // against server "1.9" gives 1 and shows the toast.
                if ((order.firstOrNull { it != 0 } ?: 0) < 0) {
                    showUpdateDialog()
                } else {
                    showToast(R.string.update_last_version)
                }
            } else {
                showToast(R.string.update_last_version)
            }
        } else {
            showToast(R.string.update_last_version)
        }
    }

    fun showUpdateDialog() {
        val dialog = VersionUpdateDialog(this)
        // The dialog cannot be dismissed by tapping outside it.
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }
}
