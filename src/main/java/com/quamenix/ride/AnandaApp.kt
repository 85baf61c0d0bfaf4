package com.quamenix.ride

import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import com.amap.api.location.AMapLocationClient
import com.amap.api.maps.MapsInitializer
import com.hjq.language.MultiLanguages
import com.hjq.toast.Toaster
import com.onesignal.OneSignal
import com.quamenix.ride.bean.BusBeanString
import com.quamenix.ride.utils.ActivityManager
import com.quamenix.ride.utils.LogUtil
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.wrapper.RefreshFooterWrapper
import com.scwang.smart.refresh.layout.wrapper.RefreshHeaderWrapper
import com.tencent.mmkv.MMKV
import org.greenrobot.eventbus.EventBus

/**
 * The Application. onCreate sets application first (ErrorResult and others read it), then MMKV
 * for SpUtils, the language library, the activity stack of ActivityManager, and the Bluetooth
 * on/off broadcast that becomes the BUS_TAG_BLE_OPEN event. Push and map SDKs are started later by
 * the screens that use them (initOneSignal, initGaoDeMap).
 */
class AnandaApp : Application() {

    companion object {
        // Placeholder: the OneSignal app id of the real project goes here.
        private const val ONESIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID"

        lateinit var application: Application
            private set

        /** Crash reporting (Bugly) is not part of this build; only notes that it was asked for. */
        fun initBugly() {
            LogUtil.e("AnandaApp", "crash reporting is not available in this build")
        }

        fun initOneSignal() {
            OneSignal.initWithContext(application, ONESIGNAL_APP_ID)
        }

        /** Reports the shown and accepted privacy terms to the AMap map and location SDKs. */
        fun initGaoDeMap() {
            MapsInitializer.updatePrivacyShow(application, true, true)
            MapsInitializer.updatePrivacyAgree(application, true)
            AMapLocationClient.updatePrivacyShow(application, true, true)
            AMapLocationClient.updatePrivacyAgree(application, true)
        }
    }

    override fun attachBaseContext(base: Context?) {
        // Resources follow the language chosen in MultiLanguages, as in BaseActivity.
        super.attachBaseContext(MultiLanguages.attach(base))
    }

    override fun onCreate() {
        super.onCreate()
        application = this
        MMKV.initialize(this)
        MultiLanguages.init(this)
        Toaster.init(this)
        registerActivityLifecycleCallbacks(ActivityManager.getInstance())
        // SmartRefreshLayout refreshes and loads more only with a header and a footer; the header
        // library is not part of this build, so the kernel's wrappers around a spinner stand in.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> RefreshHeaderWrapper(ProgressBar(context)) }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ -> RefreshFooterWrapper(ProgressBar(context)) }
        ContextCompat.registerReceiver(
            this, bluetoothStateReceiver,
            IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED), ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    /** Posts BusBeanString("BUS_TAG_BLE_OPEN", "01") when Bluetooth turns on, "00" when off. */
    private val bluetoothStateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)) {
                BluetoothAdapter.STATE_ON -> EventBus.getDefault().post(BusBeanString(Constants.BusTag.BUS_TAG_BLE_OPEN, "01"))
                BluetoothAdapter.STATE_OFF -> EventBus.getDefault().post(BusBeanString(Constants.BusTag.BUS_TAG_BLE_OPEN, "00"))
            }
        }
    }
}
