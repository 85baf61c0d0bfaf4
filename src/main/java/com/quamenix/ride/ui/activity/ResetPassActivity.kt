/*
 * Lets the user set a new password for an account, using an email and verification code taken from
 * the launching Intent's extras. initData reads those extras and attaches watchers to both
 * password fields, so every edit reruns checkPassword, which sets the submit button's clickability
 * and opacity. onClick sends taps either to submit or to one of two visibility toggles. submit
 * repeats the email, code and match checks, then sends the reset request and closes the screen on
 * success.
 */
package com.quamenix.ride.ui.activity

import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.ViewGroup
import com.alibaba.fastjson.JSONObject
import com.quamenix.ride.R
import com.quamenix.ride.base.BaseActivity
import com.quamenix.ride.databinding.ActivityResetPassBinding
import com.quamenix.ride.http.RetrofitCreator
import com.quamenix.ride.inter.LoginService
import com.quamenix.ride.utils.StringUtils

class ResetPassActivity : BaseActivity(), View.OnClickListener {

    lateinit var binding: ActivityResetPassBinding
    /**
     * Each flag tracks one field on its own; false means the field starts masked, and onClick
     * flips the flag before choosing the icon and transformation.
     */
    var isShowPass = false
    var isShowPassAgain = false
    /**
     * These stay empty unless initData copies them from the extras, in which case submit stops at
     * its first checks with a toast.
     */
    var email: String = ""
    var verifyCode: String = ""

    
    override fun createContentView(): ViewGroup {
        binding = ActivityResetPassBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        intent.extras?.let {
            // If a bundle is present but a key is missing, getString yields null and the !!
            // assertion throws, so the caller must supply both the email and code keys.
            email = it.getString("email")!!
            verifyCode = it.getString("code")!!
        }

        // Both fields share one check, so a change to either re-evaluates the pair, including
        // deletions back to empty.
        binding.passEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                checkPassword()
            }
        })

        binding.passAgainEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                checkPassword()
            }

        })
    }

    /**
     * Enables submit only when the trimmed password is 6 to 26 characters and equals the
     * confirmation. If either field is empty, it disables the button and returns early.
     */
    fun checkPassword() {
        val pass = binding.passEdit.text.toString().trim()
        if (StringUtils.isEmpty(pass)) {
            binding.submitButton.isClickable = false
            binding.submitButton.alpha = 0.3f
            return
        }

        val confirmPass = binding.passAgainEdit.text.toString().trim()
        if (StringUtils.isEmpty(confirmPass)) {
            binding.submitButton.isClickable = false
            binding.submitButton.alpha = 0.3f
            return
        }

        // Example: a 5-character pass fails even when the confirmation matches, while 6 matching
        // characters enable the button. Because both values are trimmed, leading and trailing
        // spaces count toward neither the length nor the comparison.
        if (pass.length in 6..26 && pass == confirmPass) {
            binding.submitButton.isClickable = true
            binding.submitButton.alpha = 1f
        } else {
            binding.submitButton.isClickable = false
            binding.submitButton.alpha = 0.3f
        }
    }

    override fun initView() {
        binding.commonHead.tvTitle.text = getString(R.string.reset_pass_title)
        binding.commonHead.ivBack.visibility = View.VISIBLE
        binding.submitButton.setOnClickListener(this)
        // This must come after setOnClickListener, because Android's setOnClickListener makes a
        // view clickable; reversing these lines would leave submit active before any input.
        binding.submitButton.isClickable = false
        binding.passShowIcon.setOnClickListener(this)
        binding.passShowAgainIcon.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        val viewId = view?.id
        if (viewId == R.id.tv_submit) {
            submit()
        } else if (viewId == R.id.iv_pass_show) {
            isShowPass = !isShowPass
            if (isShowPass) {
                binding.passShowIcon.setImageResource(R.mipmap.ic_pass_show)
                binding.passEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance())
            } else {
                binding.passShowIcon.setImageResource(R.mipmap.ic_pass_hide)
                binding.passEdit.setTransformationMethod(PasswordTransformationMethod.getInstance())
            }
        } else if (viewId == R.id.iv_pass_show_again) {
            isShowPassAgain = !isShowPassAgain
            if (isShowPassAgain) {
                binding.passShowAgainIcon.setImageResource(R.mipmap.ic_pass_show)
                binding.passAgainEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance())
            } else {
                binding.passShowAgainIcon.setImageResource(R.mipmap.ic_pass_hide)
                binding.passAgainEdit.setTransformationMethod(PasswordTransformationMethod.getInstance())
            }
        }
    }

    fun submit() {
        val pass = binding.passEdit.text.toString().trim()
        val confirmPass = binding.passAgainEdit.text.toString().trim()
        if (StringUtils.isEmpty(email)) {
            showToast(R.string.login_name_email_hint)
            return
        }

        if (!StringUtils.isEmail(email)) {
            showToast(R.string.email_valid_failed)
            return
        }

        if (StringUtils.isEmpty(verifyCode)) {
            showToast(R.string.input_verify_code)
            return
        }

        // Length is not rechecked here; the 6 to 26 rule is applied only through the button's
        // clickability in checkPassword.
        if (pass != confirmPass) {
            showToast(R.string.login_pass_not_same)
            return
        }

        netRequest {
            request {
                // The loading indicator is hidden in both the success and error branches, so it is
                // cleared on either outcome.
                showLoading()
                val params = JSONObject()
                params["type"] = 2
                params["account"] = email
                params["code"] = verifyCode
                params["password"] = binding.passEdit.text.toString().trim()

                RetrofitCreator.create(LoginService::class.java).resetPassword(params)
            }

            success {
                showToast(R.string.reset_pass_success)
                hideLoading()
                // The screen closes only after a successful reset; on error it stays open for
                // another try.
                finish()
            }

            error {
                hideLoading()
                showToast(it)
            }
        }
    }
}
