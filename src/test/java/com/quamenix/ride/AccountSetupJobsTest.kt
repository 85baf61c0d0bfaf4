/*
 * Covers registering, resetting a password, binding an email and binding a phone by typing into
 * the real screens. The verification codes come from RideServer.lastCode, the code the backend
 * recorded for an email or phone. Each step is judged by its toast text, by whether the screen
 * finishes, and by the stored account or SpUtils values. toastAfter resets the toast record before
 * acting so that an earlier toast cannot pass for the answer. The last test checks that bad input
 * is refused, partly before any request is made.
 */
package com.quamenix.ride

import android.content.Intent
import com.quamenix.ride.server.RideServer
import com.quamenix.ride.ui.activity.*
import com.quamenix.ride.utils.SpUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** J05 register, J06 forgot password / bind email, J07 bind phone. */
@RunWith(RobolectricTestRunner::class)
class AccountSetupJobsTest {
    /**
     * Initialised at construction, so the server runs before each test builds its first screen.
     */
    private val server = TestApp.startServer()

    private fun emailLogin() = Robolectric.buildActivity(EmailLoginActivity::class.java).setup().get()

    /**
     * single fails the test if no account, or more than one, has that email.
     */
    private fun account(email: String) = RideServer.accounts().single { it["email"] == email }

    /** The toast shown after [action], once the server has answered. */
    private fun toastAfter(action: () -> Unit): String {
        // Without the reset, a toast from an earlier step would end the wait at once and be
        // returned.
        ShadowToast.reset()
        action()
        // The wait's result is ignored; if no toast appears, the toString below of a null text
        // gives "null", which fails the caller's comparison.
        TestApp.idleUntil { ShadowToast.getTextOfLatestToast() != null }
        return ShadowToast.getTextOfLatestToast().toString()
    }

    /**
     * Goes from login to register with a new email and password, ticks the agreement box and
     * submits, then returns the verify screen so the caller can type the code.
     */
    private fun registerVerify(): RegisterVerifyActivity {
        val login = emailLogin()
        login.binding.tvRegister.performClick()
        val a = TestApp.next(login, RegisterActivity::class.java)
        a.binding.loginEdit.setText("new.rider@example.com")
        a.binding.codeEdit.setText("secret12")
        a.binding.checkBox.performClick()
        a.binding.registerButton.performClick()
        val verify = TestApp.next(a, RegisterVerifyActivity::class.java)
        // The code is sent after the verify screen opens; waiting keeps lastCode from being null
        // when it is typed.
        TestApp.idleUntil { RideServer.lastCode("new.rider@example.com") != null }
        return verify
    }

    @Test
    fun j05Register() {
        val a = registerVerify()
        assertEquals("Registered successfully", toastAfter {
            // The code is read from the server's record, so the test does not depend on how codes
            // are made.
            a.binding.verificationEdit.setText(RideServer.lastCode("new.rider@example.com"))
            a.binding.submitButton.performClick()
        })
        assertTrue(a.isFinishing)
        // The account exists after verification, with the password typed on the register screen.
        assertEquals("secret12", account("new.rider@example.com")["password"])
        // A successful register also stores the email locally under LOCAL_LOGIN_EMAIL.
        assertEquals("new.rider@example.com", SpUtils.getString("LOCAL_LOGIN_EMAIL"))
    }

    @Test
    fun j06ForgotPassword() {
        // The account must already be on the server for a reset code to be requested for it.
        RideServer.addAccount("rider@example.com", "secret12")
        val login = emailLogin()
        login.binding.tvForgetPass.performClick()
        val a = TestApp.next(login, ForgetPassActivity::class.java)
        a.binding.editEmail.setText("rider@example.com")
        // lastCode is read only after the sent toast, so it is already recorded.
        assertEquals("Verification code sent", toastAfter { a.binding.tvGetCode.performClick() })
        a.binding.editCode.setText(RideServer.lastCode("rider@example.com"))
        a.binding.tvNext.performClick()
        val reset = TestApp.next(a, ResetPassActivity::class.java)
        reset.binding.passEdit.setText("newpass34")
        reset.binding.passAgainEdit.setText("newpass34")
        assertEquals("Password reset successfully", toastAfter { reset.binding.submitButton.performClick() })
        assertTrue(reset.isFinishing)
        assertEquals("newpass34", account("rider@example.com")["password"])
    }

    @Test
    fun j06BindEmail() {
        TestApp.signIn()
        // With isbind true, ForgetPassActivity shows the Bind Email title and its next step
        // updates the signed-in user's email and finishes, with no separate reset screen.
        val intent = Intent(RuntimeEnvironment.getApplication(), ForgetPassActivity::class.java).putExtra("isbind", true)
        val a = Robolectric.buildActivity(ForgetPassActivity::class.java, intent).setup().get()
        assertEquals("Bind Email", a.binding.commonHead.tvTitle.text.toString())
        a.binding.editEmail.setText("other@example.com")
        // The toast text is not checked here; toastAfter only waits until the code has been sent.
        toastAfter { a.binding.tvGetCode.performClick() }
        a.binding.editCode.setText(RideServer.lastCode("other@example.com"))
        assertEquals("Updated successfully", toastAfter { a.binding.tvNext.performClick() })
        assertTrue(a.isFinishing)
        assertEquals("other@example.com", SpUtils.getUser()!!.email)
        // A count of one shows the bind changed the rider's email rather than adding a second
        // account with it.
        assertEquals(1, RideServer.accounts().count { it["email"] == "other@example.com" })
    }

    @Test
    fun j07BindPhone() {
        TestApp.signIn()
        val a = Robolectric.buildActivity(BindPhoneActivity::class.java).setup().get()
        a.binding.editLogin.setText("13800000000")
        assertEquals("Verification code sent", toastAfter { a.binding.tvGetCode.performClick() })
        // The number is typed without a prefix, but the code and the stored phone are keyed with
        // +86 in front, so the app adds the country code.
        a.binding.editCode.setText(RideServer.lastCode("+8613800000000"))
        assertEquals("Updated successfully", toastAfter { a.binding.tvNext.performClick() })
        assertTrue(a.isFinishing)
        assertEquals("+8613800000000", SpUtils.getUser()!!.phone)
        assertEquals("+8613800000000", account("rider@example.com")["phone"])
    }

    @Test
    fun accountSetupMistakesShowTheirMessages() {
        // A wrong code is refused by the server's answer, and no account is created.
        val verify = registerVerify()
        assertEquals("Invalid verification code", toastAfter {
            verify.binding.verificationEdit.setText("000000")
            verify.binding.submitButton.performClick()
        })
        assertEquals(0, RideServer.accounts().size)

        val forget = Robolectric.buildActivity(ForgetPassActivity::class.java).setup().get()
        // rider@example has no dot after the @; it is refused locally, so the toast is read
        // without waiting.
        forget.binding.editEmail.setText("rider@example")
        forget.binding.editCode.setText("123456")
        forget.binding.tvNext.performClick()
        assertEquals("Please enter a valid email address", ShadowToast.getTextOfLatestToast())

        val bind = Robolectric.buildActivity(BindPhoneActivity::class.java).setup().get()
        // With the number field empty, the screen refuses before sending any request.
        bind.binding.tvGetCode.performClick()
        assertEquals("Please enter your mobile number", ShadowToast.getTextOfLatestToast())
    }
}
