/*
 * Drives the account screens end to end under Robolectric, then checks both what they show and
 * what RideServer and SpUtils hold afterwards. Google binding runs through the real sign-in
 * activity-for-result path. System properties supply the account it answers with, the result is
 * fed back to the account page, and tearDown clears those properties. Each test signs a rider in
 * before building a screen and reads dialogs only after the main looper has idled. Deleting is
 * reached through the delete-account row, which opens UnRegisterActivity and then its confirmation
 * dialog.
 */
package com.quamenix.ride

import android.app.Dialog
import android.os.Looper
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import com.quamenix.ride.server.RideServer
import com.quamenix.ride.ui.activity.AccountManageActivity
import com.quamenix.ride.ui.activity.EmailLoginActivity
import com.quamenix.ride.ui.activity.UnRegisterActivity
import com.quamenix.ride.ui.widget.UnRegisterDialog
import com.quamenix.ride.utils.SpUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** J08 account page (linked sign-ins, bind Google, log out), J09 delete account. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    /**
     * JUnit makes a new instance for each test, so this initialiser starts the server before any
     * screen in the test is built.
     */
    private val server = TestApp.startServer()

    @After
    fun tearDown() {
        // Without clearing, a later test's Google sign-in would answer with this test's token and
        // email.
        System.clearProperty("google.signin.idToken")
        System.clearProperty("google.signin.email")
    }

    /**
     * setup() takes the page through create, start, resume and visible, so its rows can be clicked
     * as soon as it is returned.
     */
    private fun accountPage() = Robolectric.buildActivity(AccountManageActivity::class.java).setup().get()

    /** The dialog just shown, once BaseDialog has wired its buttons on the next looper pass. */
    private fun <T : Dialog> shown(): T {
        shadowOf(Looper.getMainLooper()).idle()
        // The cast is unchecked: a wrong T only fails at the caller's first use of the dialog.
        @Suppress("UNCHECKED_CAST")
        return ShadowDialog.getLatestDialog() as T
    }

    /**
     * Taps the Google row. Without a cached Google account the app opens the sign-in stand-in's
     * screen, which answers with the account of the properties.
     */
    private fun bindGoogle(page: AccountManageActivity, idToken: String) {
        System.setProperty("google.signin.idToken", idToken)
        System.setProperty("google.signin.email", "rider.g@gmail.com")
        page.binding.tvGoogle.performClick()
        // If the tap started nothing for a result, no sign-in is waiting for an answer, and the
        // helper stops here.
        val signIn = shadowOf(page).nextStartedActivityForResult?.intent ?: return
        shadowOf(page).nextStartedActivity // Robolectric lists it among the plain starts too
        // Building the hub from the same intent lets it finish with its result code and intent,
        // which are then delivered to the page as its activity result.
        val hub = Robolectric.buildActivity(SignInHubActivity::class.java, signIn).setup().get()
        shadowOf(page).receiveResult(signIn, shadowOf(hub).resultCode, shadowOf(hub).resultIntent)
    }

    private fun unRegister(): UnRegisterActivity {
        val page = accountPage()
        page.binding.tvDeleteAccount.performClick()
        // Taps the delete screen's action, which the tests expect to raise UnRegisterDialog; the
        // screen is returned because it, not the account page, later opens the email login.
        return TestApp.next(page, UnRegisterActivity::class.java).also { it.binding.tvLogOut.performClick() }
    }

    @Test
    fun accountPageBindsGoogleAndLogsOut() {
        TestApp.signIn()
        val page = accountPage()
        assertTrue(TestApp.visibleTexts(page.binding.root).contains("rider@example.com"))
        // Before any binding, the Google row shows the app's no-data text.
        assertEquals(page.getString(R.string.nodata), page.binding.tvGoogle.text.toString())

        bindGoogle(page, "google-token-1")
        // The bind completes only after the server answers, so the row's text is polled rather
        // than read at once.
        assertTrue(TestApp.idleUntil { page.binding.tvGoogle.text.toString() == "rider.g@gmail.com" })
        // The id token handed to the sign-in becomes google_id on the account that signIn created.
        assertEquals("google-token-1", RideServer.accounts()[0]["google_id"])
        assertEquals("rider.g@gmail.com", SpUtils.getUser()!!.google_email)

        page.binding.tvLogOut.performClick()
        // Confirming log-out clears the stored user and the IS_LOGIN flag, opens the email login
        // and finishes the account page.
        shown<Dialog>().findViewById<android.view.View>(R.id.tv_confirm).performClick()
        TestApp.next(page, EmailLoginActivity::class.java)
        assertTrue(page.isFinishing)
        assertNull(SpUtils.getUser())
        assertFalse(SpUtils.getBoolean("IS_LOGIN", false))
    }

    @Test
    fun deleteAccountAfterTypingTheShownCode() {
        TestApp.signIn()
        val screen = unRegister()
        val dialog = shown<UnRegisterDialog>()
        // Copying the displayed code into the field is what lets the confirm go through.
        dialog.binding.codeEdit.setText(dialog.binding.randomCodeText.text)
        dialog.binding.confirmText.performClick()
        // Both conditions are waited for together because the server deletion and the local
        // sign-out follow the server's answer.
        assertTrue(TestApp.idleUntil { RideServer.accounts().isEmpty() && SpUtils.getUser() == null })
        assertEquals(dialog.context.getString(R.string.delete_account_success), ShadowToast.getTextOfLatestToast())
        TestApp.next(screen, EmailLoginActivity::class.java)
    }

    @Test
    fun mistakesShowTheAppsMessages() {
        // J08: a Google account already bound to another rider
        TestApp.signIn("first@example.com")
        bindGoogle(accountPage(), "google-taken")
        // Waits for the first rider's bind to reach the stored user before the second rider signs
        // in and tries the same token.
        TestApp.idleUntil { SpUtils.getUser()!!.google_id != null }
        TestApp.signIn()
        val page = accountPage()
        bindGoogle(page, "google-taken")
        val exists = page.getString(R.string.net_error_user_exist)
        // The refused bind shows the app's user-exists message and leaves the Google row at its
        // no-data text.
        assertTrue(TestApp.idleUntil { ShadowToast.getTextOfLatestToast() == exists })
        assertEquals(page.getString(R.string.nodata), page.binding.tvGoogle.text.toString())

        // J09: a code other than the one shown
        unRegister()
        val dialog = shown<UnRegisterDialog>()
        // Prefixing x makes the typed code differ from the shown one, whatever that code is.
        dialog.binding.codeEdit.setText("x" + dialog.binding.randomCodeText.text)
        dialog.binding.confirmText.performClick()
        // The wrong code is caught in the dialog itself: the toast is there without idling, the
        // dialog stays open, and both riders' accounts remain.
        assertEquals(dialog.context.getString(R.string.random_code_verify_fail), ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)
        assertEquals(2, RideServer.accounts().size)
    }
}
