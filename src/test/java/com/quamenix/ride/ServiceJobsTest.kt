/*
 * Robolectric tests for the service tab's self-check, the fault dictionary and the issue report,
 * run against the local test server and a simulated bike. main() signs in, binds the bike and
 * waits for the BLE connection. tab() switches the bottom bar and returns the ServiceFragment then
 * attached. Activities here are not tracked, and tearDown only drops the bike link. idle() is a
 * fixed wait built on idleUntil with a condition that never becomes true.
 */
package com.quamenix.ride

import android.app.Activity.RESULT_OK
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import com.hjq.language.MultiLanguages
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.quamenix.bike.FakeBike
import com.quamenix.blelib.helper.BleManager
import com.quamenix.blelib.utils.*
import com.quamenix.ride.TestApp.idleUntil
import com.quamenix.ride.TestApp.clickRow
import com.quamenix.ride.TestApp.next
import com.quamenix.ride.TestApp.visibleTexts
import com.quamenix.ride.server.RideServer
import com.quamenix.ride.ui.activity.*
import com.quamenix.ride.ui.fragment.ServiceFragment
import com.quamenix.ride.ui.widget.CheckErrorDialog
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import java.io.File
import java.util.Locale

/** J34 self-check, J35 fault dictionary, J36 report an issue. */
@RunWith(RobolectricTestRunner::class)
class ServiceJobsTest {
    /**
     * Runs once per test instance, before app is read.
     */
    init { TestApp.startServer() }
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = TestApp.dropBike()

    /** Main screen, the account's bike connected. */
    private fun main(bike: FakeBike): MainActivity {
        TestApp.signIn()
        RideServer.addBike("rider@example.com", bike.deviceCode, bike.mac)
        return buildActivity(MainActivity::class.java).setup().get().also {
            // Waits for both the bike's side and the app's side of the connection.
            assertTrue(idleUntil { bike.isConnected && BleManager.getInstance().isConnectSuccess })
        }
    }

    /**
     * The idle lets the tab switch finish; single() fails if zero or several ServiceFragments are
     * attached.
     */
    private fun tab(main: MainActivity, tab: Int = R.id.tab2): ServiceFragment {
        main.binding.bottomTabbar.selectedItemId = tab
        idle()
        return main.supportFragmentManager.fragments.filterIsInstance<ServiceFragment>().single()
    }

    private fun click(list: View, text: String) {
        clickRow(list, text)
        idle()
    }

    /**
     * idleUntil with an always-false condition simply runs the looper for ms milliseconds; its
     * false result is ignored.
     */
    private fun idle(ms: Long = 300) = idleUntil(ms) { false }

    private fun View.kids() = (0 until ((this as? ViewGroup)?.childCount ?: 0)).map { (this as ViewGroup).getChildAt(it) }

    /**
     * Depth-first search of the view tree for the first ListView, used for the chooser dialog,
     * whose list has no binding.
     */
    private fun listIn(v: View): ListView? = v as? ListView ?: v.kids().firstNotNullOfOrNull { listIn(it) }

    @Test
    fun selfCheckIsNormalThenShowsTheBikesFaults() {
        val bike = FakeBike.putInRange()
        val main = main(bike)
        // The bike is switched on first; the self-check of a switched-off bike is covered below.
        main.findViewById<View>(R.id.ly_power)!!.performClick()
        assertTrue(idleUntil { bike.isPowerOn })
        var service = tab(main)
        fun check() {
            // Counts frames with this suffix before and after the check, so each check must send
            // exactly one more.
            val queries = bike.receivedFrames.count { it.endsWith("0003000100") }
            service.binding.tvStart.performClick()
            assertTrue(idleUntil { service.binding.tvStart.text == "100%" })
            assertTrue(idleUntil { service.binding.ivStatus.isShown })
            assertEquals(queries + 1, bike.receivedFrames.count { it.endsWith("0003000100") })
        }
        check()
        assertEquals("Normal No faults found", "${service.binding.tvCheckResult.text} ${service.binding.tvCheckResult2.text}")

        // Faults HALL (controller bit 2) and display communication (display bit 0); the tab is opened again.
        tab(main, R.id.tab3)
        // After the round trip through tab3, the fragment is looked up again so the check runs on
        // the one now shown.
        service = tab(main)
        bike.pushErrors(1L shl 2, 1)
        check()
        assertEquals("Fault detected", service.binding.tvCheckResult.text)
        val dialog = ShadowDialog.getLatestDialog() as CheckErrorDialog
        assertEquals(listOf("HALL Fault", "Display communication error"), visibleTexts(dialog.binding.recycleViewError))
        // Tapping a fault closes the dialog and opens that fault's dictionary entry.
        click(dialog.binding.recycleViewError, "HALL Fault")
        assertFalse(dialog.isShowing)
        val detail = next(main, DicDetailActivity::class.java)
        assertTrue(idleUntil { detail.binding.tvProblem.text == "HALL fault" })
    }

    @Test
    fun selfCheckOfABikeSwitchedOffAsksToSwitchItOn() {
        val bike = FakeBike.putInRange()
        val service = tab(main(bike))
        service.binding.tvStart.performClick()
        // One second with the bike off must produce exactly one toast, with this text.
        idle(1000)
        assertEquals("Please turn on your e-bike first", ShadowToast.getTextOfLatestToast())
        assertEquals(1, ShadowToast.shownToastCount())
    }

    @Test
    fun faultDictionaryInGermanExpandsSearchesAndOpensTheDetail() {
        TestApp.signIn()
        // The language is switched before the dictionary is built, so its groups load in German.
        MultiLanguages.setAppLanguage(app, Locale.GERMAN)
        val dic = buildActivity(CheckDicActivity::class.java).setup().get()
        val list = dic.binding.recycleView
        val groups = listOf("Steuerung", "Motor", "Sensoren", "Display", "Akku")
        assertTrue(idleUntil { visibleTexts(list) == groups })
        click(list, "Motor")
        // subList(1, 6) skips the first group and covers the expanded Motor header, its three
        // faults and the next group.
        assertEquals(listOf("Motor", "HALL-Fehler", "Fehler bei der Motortemperatur",
            "Phasenverlust des Motors oder Start-Stopp-Timeout-Fehler", "Sensoren"), visibleTexts(list).subList(1, 6))
        // A second tap collapses the group again.
        click(list, "Motor")
        assertEquals(groups, visibleTexts(list))

        dic.binding.editSearch.setText("xyz")
        // A query with no match shows the empty-list text.
        assertTrue(idleUntil { "Keine Daten" in visibleTexts(dic.binding.searchRecycleView) })
        dic.binding.editSearch.setText("Display")
        click(dic.binding.searchRecycleView, "Kommunikationsfehler Display")
        val detail = next(dic, DicDetailActivity::class.java)
        assertTrue(idleUntil { detail.binding.tvProblem.text == "Kommunikationsfehler Display" })
    }

    @Test
    fun reportWithTextImageAndTodaysLogIsUploadedAndPosted() {
        TestApp.signIn()
        // Today's BLE log, as the link writes it.
        LogFileUtils.addLogToQueue("send 000000000003000100")
        LogFileUtils.startWriting(app)
        // The file name is today's date as yyyy-MM-dd plus .txt in the cache directory, and the
        // report must send this exact name.
        val log = File(app.cacheDir, BleStringUtils.getCurrentDate("yyyy-MM-dd") + ".txt")
        assertTrue(idleUntil { log.exists() && log.readText().contains("000000000003000100") })
        LogFileUtils.stopWriting()
        val image = File(app.filesDir, "brake.png")
        // 2000 bytes of counting values, compared byte for byte after upload.
        image.writeBytes(ByteArray(2000) { it.toByte() })

        val report = buildActivity(ReportIssueActivity::class.java).setup().get()
        report.binding.feedbackBtn3.performClick()
        // Whitespace-only text keeps submit unclickable; real text makes it clickable.
        report.binding.feedbackContentEdit.setText("   ")
        assertFalse(report.binding.submitButton.isClickable)
        report.binding.feedbackContentEdit.setText("The brake light flickers")
        assertTrue(report.binding.submitButton.isClickable)

        // Gallery: PictureSelector's own screen is not driven; its result comes back as it returns one.
        report.binding.addImageButton.performClick()
        idle()
        // Picks row 1 of the chooser dialog, which must start an activity for a result.
        listIn(ShadowDialog.getLatestDialog().window!!.decorView)!!.performItemClick(null, 1, 1)
        val picker = shadowOf(report).nextStartedActivityForResult
        val media = LocalMedia.create().apply { path = image.path; realPath = image.path; mimeType = "image/png" }
        // Returns the image as a picker result, which must add one thumbnail to the form.
        shadowOf(report).receiveResult(picker.intent, RESULT_OK, PictureSelector.putIntentResult(arrayListOf(media)))
        assertEquals(1, report.binding.optionImagesLayout.childCount)

        report.binding.submitButton.performClick()
        assertTrue(idleUntil { report.isFinishing })
        assertEquals("Thank you for your feedback", ShadowToast.getTextOfLatestToast())
        // type 3 matches feedbackBtn3; both uploads are fetched back from the server and must
        // equal the local files.
        val sent = RideServer.reports().single()
        assertEquals(listOf(3, "The brake light flickers", log.name, "Android"),
            listOf((sent["type"] as Number).toInt(), sent["content"], sent["log_file_name"], sent["device_type"]))
        assertArrayEquals(log.readBytes(), RideServer.upload(sent["log_file"] as String))
        assertArrayEquals(image.readBytes(), RideServer.upload(sent["attachment"] as String))
    }

    /** J34's bike data: bit 31 of a fault map is found, and a frame whose entry runs past its end reads as none. */
    @Test
    fun faultMapTopBitAndOverlongEntry() {
        // 80000001 has its top and bottom bits set; the expected 31 is the top one.
        assertEquals(31, com.quamenix.ride.utils.HexUtils.findFirstOnePosition(com.quamenix.ride.utils.HexUtils.hexToBinary("80000001")))
        // The entry runs past the frame's end, so parseDpFunc must return null.
        assertNull(DpHelper.parseDpFunc("0000000000000000" + "8001" + "0005" + "0101000201"))
    }
}
