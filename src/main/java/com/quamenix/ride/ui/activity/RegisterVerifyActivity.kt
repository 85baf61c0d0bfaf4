/*
 * Verifies an emailed code to finish email sign-up: on start it reads the email and password from
 * the intent extras and asks the server to send a code. Entering a six-character code enables
 * submit, which posts the password, email and code to the register endpoint; on success it saves
 * the email locally and closes the screen. The resend button is unclickable while a send is
 * pending and during the 60-second countdown that a successful send starts. It becomes clickable
 * again when a send fails or the countdown finishes.
 */
package com.quamenix.ride.ui.activity

import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import com.alibaba.fastjson.JSONObject
import com.quamenix.ride.Constants
import com.quamenix.ride.R
import com.quamenix.ride.base.BaseActivity
import com.quamenix.ride.databinding.ActivityRegisterVerifyBinding
import com.quamenix.ride.http.RetrofitCreator
import com.quamenix.ride.inter.LoginService
import com.quamenix.ride.ui.widget.VerificationCodeEditText
import com.quamenix.ride.utils.SignUtils
import com.quamenix.ride.utils.SpUtils

/**
 * 验证码校验界面
 */
class RegisterVerifyActivity : BaseActivity(), View.OnClickListener {
    lateinit var binding: ActivityRegisterVerifyBinding

    var email = ""
    var pass = ""
    var codeStr = ""

    override fun createContentView(): ViewGroup {
        binding = ActivityRegisterVerifyBinding.inflate(layoutInflater)
        return binding.root
    }


    /**
     * Both buttons start unclickable: the code request decides when resend becomes clickable, and
     * the edit listener decides when submit does.
     */
    override fun initData() {
        binding.resendButton.isClickable = false
        binding.submitButton.isClickable = false

        intent.extras?.run {
            // Both extras must be present, because a missing one makes the !! throw while the
            // screen is starting.
            email = getString("email")!!
            pass = getString("pass")!!
        }

        queryEmailCode()
    }


    override fun initView() {
        binding.commonHead.tvTitle.text = getString(R.string.input_verify_code)
        binding.commonHead.ivBack.visibility = View.VISIBLE

        binding.verificationEdit.setOnEditCompleteListener(object : VerificationCodeEditText.OnEditCompleteListener {
            override fun onEditComplete(text: String) {
                // Submit is enabled only for exactly six characters; any other length dims it to
                // 0.3 alpha and blocks clicks.
                if (text.length == 6) {
                    binding.submitButton.alpha = 1f
                    binding.submitButton.isClickable = true
                } else {
                    binding.submitButton.alpha = 0.3f
                    binding.submitButton.isClickable = false
                }
                codeStr = text
            }
        })

        binding.resendButton.setOnClickListener(this)
        binding.submitButton.setOnClickListener(this)

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_resend -> {
                // Off again until this send fails or its countdown ends.
                binding.resendButton.isClickable = false
                queryEmailCode()
            }

            R.id.tv_submit -> {
                register()
            }
        }
    }

    /**
     * 倒计时
     */
    var timeLength = 60
    /**
     * Ticks once a second for 60 seconds. With 45,900 ms left, the label reads 45S because the
     * integer division truncates.
     */
    private val countDownTimer = object : CountDownTimer(60 * 1000L, 1000) {
        override fun onFinish() {
            binding.resendButton.isClickable = true
            binding.resendButton.setText(R.string.resend)
        }

        override fun onTick(millisUntilFinished: Long) {
            binding.resendButton.text = (millisUntilFinished / 1000).toString() + "S"
        }

    }

    override fun onDestroy() {
        // Cancelling keeps pending ticks or onFinish from writing to the binding after the
        // activity is gone.
        countDownTimer.cancel()
        super.onDestroy()
    }

    fun queryEmailCode() {
        netRequest {
            request {
                showLoading()
                val params = JSONObject()
                params["type"] = 2
                params["account"] = email
                params["token"] = SignUtils.sign(email)
                RetrofitCreator.create(LoginService::class.java).getVerifyCode(params)
            }

            success {
                showToast(getString(R.string.code_send_success))
                countDownTimer.start()
            }

            error {
                showToast(it)
                // A failed send makes resend clickable again at once, with no countdown.
                binding.resendButton.isClickable = true
            }

            finish {
                hideLoading()
            }
        }
    }


    /**
     * 这里是邮箱注册
     */
    fun register() {
        netRequest {
            showLoading()
            request {
                val params = JSONObject()
                params["password"] = pass
                params["type"] = 2
                params["email"] = email
                params["code"] = codeStr
                RetrofitCreator.create(LoginService::class.java).register(params)
            }
            success {
                // The registered email is stored under LOCAL_LOGIN_EMAIL before the screen closes.
                SpUtils.put(Constants.Local.LOCAL_LOGIN_EMAIL, email)
                hideLoading()
                showToast(R.string.register_success)
                finish()
            }

            error {
                hideLoading()
                showToast(it)
            }
        }
    }
}
