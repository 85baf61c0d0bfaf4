/*
 * Walks the profile editor's flows end to end under Robolectric: avatar capture through the image
 * picker, camera, crop and upload; gender and birthday wheels; country pick; nickname edit; and
 * the language switch. The helpers stand in for what the system and a finger would do: clickText
 * finds and taps a row by its text, drag feeds a wheel a down-move-up gesture and then draws
 * frames while the looper advances, and returnTo delivers a finished child's result to its parent.
 * Each flow waits for the profile to change and, where it saves, reads the result back from
 * RideServer.
 */
package com.quamenix.ride

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.*
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.view.*
import android.widget.ListView
import android.widget.TextView
import com.contrarywind.view.WheelView
import com.luck.picture.lib.basic.PictureSelectorTransparentActivity
import com.luck.picture.lib.utils.DoubleUtils
import com.quamenix.countryregionlib.CountryPickActivity
import com.quamenix.ride.server.RideServer
import com.quamenix.ride.ui.activity.*
import com.quamenix.ride.ui.widget.SexSelectPickerView
import com.yalantis.ucrop.UCropActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayOutputStream
import java.time.Duration

/** J10 profile, J11 nickname, J12 language, J13 country picker. */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {
    /**
     * A server for this test instance, and RideServer reads the saved account and the uploaded
     * avatar back from it.
     */
    private val server = TestApp.startServer()
    /**
     * A getter, so each use takes the shadow of the main looper at that moment.
     */
    private val looper get() = shadowOf(Looper.getMainLooper())

    private fun profile(): PersonInfoActivity {
        TestApp.signIn()
        return Robolectric.buildActivity(PersonInfoActivity::class.java).setup().get()
    }

    /** Hands the finished [child]'s result to [from], as the system does. */
    private fun returnTo(from: Activity, child: Activity) {
        assertTrue(child.isFinishing)
        // The child's own intent serves as the request Robolectric matches against the parent's
        // startActivityForResult, and its result code and data are passed on unchanged.
        shadowOf(from).receiveResult(child.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
    }

    /** Taps the row showing [text]: a list item, or the clickable view holding it. */
    private fun clickText(root: View, text: String) {
        // Depth-first search for the first TextView whose whole text equals [text].
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var v = find(root)!!
        // Climbs from the text until it reaches a ListView item or a clickable view, because the
        // TextView itself usually takes no taps.
        while (v.parent !is ListView && !v.isClickable) v = v.parent as View
        (v.parent as? ListView)?.run { performItemClick(v, getPositionForView(v), 0) } ?: v.performClick()
    }

    /** A finger drags the wheel [dy] pixels down and lets go; it settles over the frames drawn next. */
    private fun drag(wheel: WheelView, dy: Float) {
        // The three events share one down time and are spaced 500 ms apart: DOWN at y=10, then
        // MOVE and UP both at 10+dy.
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP).forEachIndexed { i, a ->
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 500L * i, a, 10f, 10f + if (i == 0) 0f else dy, 0))
        }
        // An off-screen 320×480 canvas gives the wheel somewhere to draw each frame.
        val canvas = Canvas(Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888))
        // 30 frames of 20 ms each give the fling 600 ms to settle onto an item.
        repeat(30) { looper.idleFor(Duration.ofMillis(20)); wheel.rootView.draw(canvas) }
    }

    private fun pickCountry(p: PersonInfoActivity, search: String): CountryPickActivity {
        p.binding.countryLayout.performClick()
        return TestApp.next(p, CountryPickActivity::class.java).also { it.searchEdit.setText(search); looper.idle() }
    }

    @Test
    fun profileSavesAvatarGenderBirthdayAndCountry() {
        val p = profile()
        // Avatar: camera entry -> PictureSelector -> the device's camera app -> uCrop -> Luban -> upload.
        shadowOf(p.application).grantPermissions(Manifest.permission.CAMERA)
        // Gives MediaStore.ACTION_IMAGE_CAPTURE a fake camera app to resolve to, so the picker
        // starts a camera intent instead of finding none.
        shadowOf(p.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "cam"; name = "cam.Camera" } })
        // PictureSelector ignores taps within 600 ms of the last one; the test clock starts near 0.
        TestApp.idleUntil(60_000) { !DoubleUtils.isFastDoubleClick() }
        // A further 600 ms pass after the probe, so the head-image tap lies outside the window.
        looper.idleFor(Duration.ofMillis(600))
        p.binding.headImage.performClick()
        looper.idle()
        clickText(ShadowDialog.getLatestDialog().window!!.decorView, p.getString(R.string.sheet_title_camera))
        val selector = TestApp.next(p, PictureSelectorTransparentActivity::class.java)
        // The picker's transparent activity starts the camera intent, whose EXTRA_OUTPUT URI is
        // read just below.
        val camera = shadowOf(selector).nextStartedActivity
        val photo = ByteArrayOutputStream().also {
            Bitmap.createBitmap(64, 48, Bitmap.Config.RGB_565).compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
        // A 64×48 JPEG is served for reads of that URI, standing in for the photo the camera
        // saved.
        shadowOf(p.contentResolver).registerInputStreamSupplier(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)) { photo.inputStream() }
        shadowOf(selector).receiveResult(camera, Activity.RESULT_OK, Intent())
        // uCrop runs as a child of the picker, and its result must reach the picker before the
        // picker can finish.
        returnTo(selector, TestApp.next(selector, UCropActivity::class.java))
        TestApp.idleUntil { selector.isFinishing }
        returnTo(p, selector)
        // The save button turns clickable only after the picked avatar has come back to the
        // profile.
        assertTrue(TestApp.idleUntil { p.binding.commonHead.tvRightTitle.isClickable })

        p.binding.sexLayout.performClick()
        looper.idle()
        val sex = ShadowDialog.getLatestDialog() as SexSelectPickerView
        // A 2000 px drag runs the gender wheel to the item that confirms as "male", which is saved
        // as gender "1".
        drag(sex.binding.wheelView, 2000f)
        sex.binding.btnConfirm.performClick()
        assertEquals(p.getString(R.string.male), p.binding.setSexText.text.toString())

        p.binding.birthLayout.performClick()
        // Wheel indices 90, 4 and 14 give "1990-05-15": the month and day wheels count from zero
        // (4 → 05, 14 → 15), and index 90 on the year wheel is 1990.
        intArrayOf(R.id.year, R.id.month, R.id.day).zip(intArrayOf(90, 4, 14))
            .forEach { (id, item) -> p.findViewById<WheelView>(id).currentItem = item }
        p.findViewById<View>(R.id.tv_finish).performClick()
        assertEquals("1990-05-15", p.binding.setBirthText.text.toString())

        val picker = pickCountry(p, "France")
        clickText(picker.recyclerView, "France")
        // The picker must finish with the chosen country as its result.
        returnTo(p, picker)

        p.binding.commonHead.tvRightTitle.performClick()
        assertTrue(TestApp.idleUntil { p.isFinishing })
        val saved = RideServer.accounts()[0]
        assertEquals(listOf("1", "1990-05-15", "France"), listOf(saved["gender"], saved["birthday"], saved["country"]))
        val avatar = RideServer.upload(saved["avatar"] as String)!!
        // The 64×48 photo comes back from the upload as 48×48, a square as high as the original.
        assertEquals(48 to 48, BitmapFactory.decodeByteArray(avatar, 0, avatar.size).run { width to height })
    }

    @Test
    fun nicknameComesBackToTheProfile() {
        val p = profile()
        p.binding.nickLayout.performClick()
        val nick = TestApp.next(p, NickEditActivity::class.java)
        // A nickname of only spaces keeps submit unclickable.
        nick.binding.editNick.setText("  ")
        assertFalse(nick.binding.submitButton.isClickable)
        nick.binding.editNick.setText("Speedy")
        nick.binding.submitButton.performClick()
        returnTo(p, nick)
        assertEquals("Speedy", p.binding.setNameText.text.toString())
        // A changed nickname also makes the profile's save button clickable.
        assertTrue(p.binding.commonHead.tvRightTitle.isClickable)
    }

    @Test
    fun languageChangeRecreatesOpenScreens() {
        // The controller is kept because recreation swaps the activity it holds.
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup()
        val before = settings.get()
        before.binding.tvSetLanguage.performClick()
        val language = TestApp.next(before, LanguageChangeActivity::class.java)
        language.binding.lyUseGerman.performClick()
        assertTrue(language.binding.ivGermanSelected.isShown)
        // Picking German recreates the settings screen that is already open, so the controller's
        // activity changes identity.
        assertTrue(TestApp.idleUntil { settings.get() !== before })
        // The new instance runs with a "de" locale and German strings.
        assertEquals("de", settings.get().resources.configuration.locales[0].language)
        assertEquals("Einstellungen", settings.get().binding.commonHead.tvTitle.text.toString())
    }

    @Test
    fun countryPickerListsSearchesAndReturnsTheCountry() {
        val p = profile()
        val picker = pickCountry(p, "")
        assertEquals(p.getString(R.string.person_select_country), picker.titleView.text.toString())
        // With an empty search the list starts with the "A" letter header, then Afghanistan.
        assertEquals(listOf("A", "Afghanistan"), TestApp.visibleTexts(picker.recyclerView).take(2))
        picker.searchEdit.setText("germ")
        looper.idle()
        // "germ" matches Germany regardless of case and leaves only its "G" header and that row.
        assertEquals(listOf("G", "Germany"), TestApp.visibleTexts(picker.recyclerView))
        clickText(picker.recyclerView, "Germany")
        returnTo(p, picker)
        assertEquals("Germany", p.binding.setCountryText.text.toString())
    }
}
