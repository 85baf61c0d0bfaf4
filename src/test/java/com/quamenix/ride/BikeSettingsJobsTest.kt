package com.quamenix.ride

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.quamenix.bike.FakeBike
import com.quamenix.ride.TestApp.idleUntil
import com.quamenix.ride.TestApp.visibleTexts
import com.quamenix.ride.ui.activity.DeviceParameterEditActivity
import com.quamenix.ride.ui.activity.DeviceSettingActivity
import com.quamenix.ride.ui.activity.MainActivity
import com.quamenix.ride.ui.fragment.RideFragment
import com.quamenix.ride.ui.widget.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** J24-J26: bike settings, performance levels and the firmware update, each written to the bike over BLE. */
@RunWith(RobolectricTestRunner::class)
class BikeSettingsJobsTest : BikeTestBase() {

    /** A finger put down at the first point, moved through the others and lifted at the last; then frames are drawn. */
    private fun touch(v: View, vararg points: Pair<Float, Float>) {
        val t = SystemClock.uptimeMillis()
        points.forEachIndexed { i, (x, y) ->
            val action = if (i == 0) MotionEvent.ACTION_DOWN else if (i == points.size - 1) MotionEvent.ACTION_UP else MotionEvent.ACTION_MOVE
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, action, x, y, 0))
        }
        val canvas = Canvas(Bitmap.createBitmap(maxOf(1, v.rootView.width), maxOf(1, v.rootView.height), Bitmap.Config.ARGB_8888))
        repeat(10) { idleUntil { true }; v.rootView.draw(canvas) }
    }

    private fun settings(main: MainActivity): DeviceSettingActivity {
        home(main).binding.bikeSettingLayout.performClick()
        return next(main, DeviceSettingActivity::class.java)
    }

    private fun powerOn(main: MainActivity) {
        home(main).binding.powerLayout.performClick()
        assertTrue(idleUntil { RideFragment.isOpen })
    }

    private fun text(hex: String) = String(com.quamenix.blelib.utils.BleStringUtils.hexStringToBytes(hex))

    /** J24: unit, sleep time and password, each written to the bike and shown as the bike reports it back. */
    @Test
    fun settingsAreWrittenToTheBike() {
        val (main, bike) = connectedMain()
        val screen = settings(main)
        screen.binding.lyUnitType.performClick()
        assertEquals("Please turn on your e-bike first", ShadowToast.getTextOfLatestToast())
        bike.setBool(FakeBike.DP_POWER, true)
        bike.pushReport(FakeBike.DP_POWER)
        idleUntil { RideFragment.isOpen }

        screen.binding.lyUnitType.performClick()
        val unit = dialog() as ChangeUnitTypeDialog
        touch(unit.binding.wheelView, 10f to unit.binding.wheelView.height - 1f, 10f to unit.binding.wheelView.height - 1f)
        unit.binding.tvConfirm.performClick()
        assertTrue(idleUntil { bike.getDpValue(FakeBike.DP_UNIT) == "01" && screen.binding.tvUnitType.text == "Mile" })

        screen.binding.lySleepTime.performClick()
        val sleep = dialog() as SleepTimeDialog
        sleep.binding.seekBar.progress = 4
        sleep.binding.confirmText.performClick()
        assertTrue(idleUntil { bike.getDpValue(FakeBike.DP_SLEEP_TIME) == "000004B0" && screen.binding.tvSleepTime.text == "20min" })

        screen.binding.lySetPass.performClick()
        val pass = dialog() as SetPassDialog
        pass.binding.verificationEdit.setText("2468")
        pass.binding.confirmText.performClick()
        assertTrue(idleUntil { "\"2468\"" in text(bike.getDpValue(FakeBike.DP_PASSWORD)!!) })
        assertTrue(idleUntil { screen.binding.tvPassTitle.text == screen.getString(R.string.pass_set_title) })
    }

    /** J25: the levels chart shows the bike's values; a dragged level is written to the bike; reset reads the bike's back. */
    @Test
    fun performanceLevelIsWrittenAndReadBack() {
        val (main, bike) = connectedMain { it.setCurrentInPercent(true) }
        powerOn(main)
        settings(main).binding.lyPerformance.performClick()
        val edit = next(main, DeviceParameterEditActivity::class.java)
        val knee = { edit.binding.lineChart.data.getDataSetByIndex(0).getEntryForIndex(1) }
        assertEquals(5, edit.binding.lineChart.data.dataSetCount)
        assertEquals(listOf(140f, 80f), listOf(knee().x, knee().y))

        val bar = edit.binding.seekBarLevel
        touch(bar, 5f to bar.height / 2f, bar.width * 0.75f to bar.height / 2f, bar.width * 0.75f to bar.height / 2f)
        val level = bar.progress
        assertTrue(level > 20 && knee().x == 160f - level)
        edit.binding.tvConfirm.performClick()
        assertTrue(idleUntil { bike.getDpValue(FakeBike.DP_MOMENT)!!.startsWith("05%02XA001".format(level)) })

        edit.binding.tvReset.performClick()
        assertTrue(idleUntil { bar.progress == 20 && knee().x == 140f })
    }

    /** J26: Mine's firmware check offers the newer controller files, sends them to the bike and reports success. */
    @Test
    fun firmwareUpdateFromMineTab() {
        val (main, bike) = connectedMain { it.setDp(FakeBike.DP_OTA_SUPPORT, "05", "01") }
        powerOn(main)
        mine(main).binding.tvOtaUpgrade.performClick()
        assertTrue(idleUntil { ShadowDialog.getLatestDialog().let { it is OTAUpdateDialog && it.isShowing } })
        val offer = dialog() as OTAUpdateDialog
        assertTrue(visibleTexts(offer.binding.root).any { it.endsWith("QXC-S1.0.01 -> QXC-S1.0.02") })
        offer.binding.tvConfirm.performClick()
        assertTrue(idleUntil(30_000) { ShadowDialog.getLatestDialog() is OTAUpdateCompleteDialog })
        assertTrue("Upgrade Complete" in visibleTexts(dialog().window!!.decorView))
        assertEquals(16, bike.otaPacketCount)
    }

    /** J26's message: with the bike's firmware up to date the check says so. */
    @Test
    fun firmwareCheckWithNothingNewSaysSo() {
        val (main, _) = connectedMain(offer = false) {
            it.setString(FakeBike.DP_CONTROLLER_INFO, """{"hard_ver":"QXC-H1.0","soft_ver":"QXC-S1.0.02","cusm_code":"QMX00001","para_ver":"QXC-P1.0.02"}""")
            it.setString(FakeBike.DP_DISPLAY_INFO, """{"hard_ver":"QXD-H1.0","soft_ver":"QXD-S1.0.02","cusm_code":"QMX00001","para_ver":"QXD-P1.0.01"}""")
        }
        powerOn(main)
        mine(main).binding.tvOtaUpgrade.performClick()
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == "Already the latest version" })
    }

    /** J26: a cached firmware file that fails its check (a download cut off) is left out; the others are offered. */
    @Test
    fun firmwareCheckLeavesOutABrokenCachedFile() {
        val (main, _) = connectedMain()
        java.io.File(main.externalCacheDir, "OTA/ctrl_param_QXC-P1.0.02.bin").writeText("cut off")
        powerOn(main)
        mine(main).binding.tvOtaUpgrade.performClick()
        assertTrue(idleUntil { ShadowDialog.getLatestDialog().let { it is OTAUpdateDialog && it.isShowing } })
        val texts = visibleTexts(dialog().window!!.decorView)
        assertTrue(texts.any { it.endsWith("QXC-S1.0.01 -> QXC-S1.0.02") } && texts.none { "QXC-P" in it })
    }

    /** J25's tabs after the bike reports its level names again without any: the walk name stays out of them. */
    @Test
    fun performanceTabsKeepTheLevelNamesWhenTheBikeSendsNone() {
        val (main, bike) = connectedMain()
        bike.setString(FakeBike.DP_LEVEL_NAMES, "{}")
        bike.pushReport(FakeBike.DP_LEVEL_NAMES)
        powerOn(main)
        settings(main).binding.lyPerformance.performClick()
        val edit = next(main, DeviceParameterEditActivity::class.java)
        assertEquals("ECO", edit.binding.tabLayout.getTabAt(0)!!.text)
    }

    /** J26's downloads: once the update is offered no firmware file is left open, and a link without a query names its file. */
    @Test
    fun firmwareDownloadsAreClosedAndNamed() {
        val (main, _) = connectedMain()
        val ota = java.io.File(main.externalCacheDir, "OTA").canonicalPath
        val open = java.io.File("/proc/self/fd").listFiles()!!.mapNotNull { runCatching { java.nio.file.Files.readSymbolicLink(it.toPath()).toString() }.getOrNull() }
        assertTrue(open.none { it.startsWith(ota) })
        assertEquals("a.bin", com.quamenix.ride.utils.OTAUtils.getFileNameFromUrl("http://127.0.0.1/firmware/a.bin"))
    }
}
