/*
 * Handles two email flows that share one screen: by default it collects an email and a
 * verification code and hands both to ResetPassActivity, and when the "isbind" extra is true it
 * instead sends them to the server to change the signed-in user's email. The get-code button asks
 * the server to send a code and then locks itself behind a 60-second countdown. Text watchers on
 * both fields enable the next button only while both hold text. The countdown timer is owned by
 * the activity and cancelled in onDestroy.
 */
package com.quamenix.ride.ui.activity

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import com.alibaba.fastjson.JSONObject
import com.quamenix.ride.R
import com.quamenix.ride.base.BaseActivity
import com.quamenix.ride.bean.UserBean
import com.quamenix.ride.databinding.ActivityForgetPassBinding
import com.quamenix.ride.http.RetrofitCreator
import com.quamenix.ride.inter.LoginService
import com.quamenix.ride.utils.SignUtils
import com.quamenix.ride.utils.SpUtils
import com.quamenix.ride.utils.StringUtils
import com.quamenix.ride.utils.ViewAnimatorUtils

class ForgetPassActivity : BaseActivity(), View.OnClickListener {

    lateinit var binding: ActivityForgetPassBinding
    /**
     * Read from the "isbind" extra in initData; it stays false when there are no extras or the key
     * is absent, and that selects the password-reset path in next().
     */
    var isBindEmail = false



    override fun createContentView(): ViewGroup {
        binding = ActivityForgetPassBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        intent.extras?.let {
            isBindEmail = it.getBoolean("isbind")
            if (isBindEmail) {
                binding.commonHead.tvTitle.text = getString(R.string.bind_email)
            }
        }
    }

    override fun initView() {
        binding.commonHead.tvTitle.text = getString(R.string.forget_pass)
        binding.commonHead.ivBack.visibility = View.VISIBLE
        addEditListener()
        binding.tvNext.isClickable = false
        binding.tvNext.setOnClickListener {
            next()
        }
        binding.tvGetCode.setOnClickListener(this)
    }

    /**
     * Checks run in this order, and each failure shows a toast and stops: empty email, bad email
     * format, empty code. For example, "a@b" with code "123" may pass the empty check and then
     * stop at the format check, before the code is looked at.
     */
    fun next() {
        val account = binding.editEmail.text.toString().trim()
        val code = binding.editCode.text.toString().trim()
        if (StringUtils.isEmpty(account)) {
            showToast(R.string.login_name_email_hint)
            return
        }
        if (!StringUtils.isEmail(account)) {
            showToast(R.string.email_valid_failed)
            return
        }
        if (StringUtils.isEmpty(code)) {
            showToast(R.string.input_verify_code)
            return
        }
        // In reset mode the email and code travel to ResetPassActivity under the keys "email" and
        // "code", and this screen is finished, so back does not return here.
        if (!isBindEmail) {
            val bundle = Bundle()
            bundle.putString("email", account)
            bundle.putString("code", code)
            openActivity(ResetPassActivity::class.java, bundle)
            finish()
        } else {
            //绑定邮箱
            updateUserEmail()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_get_code -> {
                getVerifyCode()
            }
        }
    }

    /**
     * Used only for the first label ("60S") shown when a code is sent. The timer's own length is
     * the separate 60 * 1000L literal, so changing one does not change the other.
     */
    var timeLength = 60
    /**
     * Only emptiness is checked here. The email-format check happens later, in next().
     */
    fun getVerifyCode() {
        val account = binding.editEmail.text.toString().trim()
        if (StringUtils.isEmpty(account)) {
            showToast(R.string.login_name_email_hint)
            return
        }
        netRequest {
            request {
                showLoading()
                val obj = JSONObject()
                obj["type"] = 2
                obj["account"] = account
                obj["token"] = SignUtils.sign(account)
                RetrofitCreator.create(LoginService::class.java)
                    .getVerifyCode(obj)
            }
            // The button is made unclickable and its label switched to "60S" before the timer
            // starts. Only the timer's onFinish makes it clickable again.
            success {
                //开启倒计时
                showToast(getString(R.string.code_send_success))
                binding.tvGetCode.isClickable = false
                ViewAnimatorUtils.getInstance()
                    .textViewChangeAnimator(binding.tvGetCode, "" + timeLength + "S")
                countDownTimer.start()
            }
            error {
                showToast(it)
            }
            // hideLoading sits in the finish block so the loading indicator is cleared after both
            // success and error.
            finish {
                hideLoading()
            }
        }
    }

    /**
     * Runs for 60 000 ms with a tick every 1000 ms. Ticks rewrite the button label, and onFinish
     * restores the original text and clickability.
     */
    private val countDownTimer = object : CountDownTimer(60 * 1000L, 1000) {
        override fun onFinish() {
            binding.tvGetCode.isClickable = true
            ViewAnimatorUtils.getInstance().textViewChangeAnimator(
                binding.tvGetCode, getString(
                    R.string.login_get_code
                )
            )
        }

        override fun onTick(millisUntilFinished: Long) {
            // The remaining milliseconds are shown as whole seconds rounded down. For example, 58
            // 990 ms becomes 58 and is shown as "58S".
            binding.tvGetCode.text = "" + (millisUntilFinished.toInt() / 1000) + "S"
        }
    }

    override fun onDestroy() {
        // Cancelling stops further onTick and onFinish calls from touching the binding's views
        // after the activity is destroyed.
        countDownTimer.cancel()
        super.onDestroy()
    }

    fun addEditListener() {
        binding.editEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                //文本前改变
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                //文本改变

            }

            override fun afterTextChanged(s: Editable?) {
                //文本改变后
                updateBtnView()
            }
        })

        binding.editCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                //文本前改变
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                //文本改变

            }

            override fun afterTextChanged(s: Editable?) {
                //文本改变后
                updateBtnView()
            }
        })
    }

    /**
     * Called after every edit in either field. Both values are trimmed first, so a field holding
     * only spaces keeps the button dimmed at 0.3 alpha and unclickable.
     */
    fun updateBtnView() {
        val account = binding.editEmail.text.toString().trim()
        val code = binding.editCode.text.toString().trim()
        if (StringUtils.isEmpty(account) ||
            StringUtils.isEmpty(code)
        ) {
            binding.tvNext.alpha = 0.3f
            binding.tvNext.isClickable = false
        } else {
            binding.tvNext.alpha = 1f
            binding.tvNext.isClickable = true
        }
    }

    /**
     * 修改用户信息
     *
     */
    fun updateUserEmail() {
        // The request sends the trimmed email and code as JSON, together with the stored access
        // token, to updateUserEmailOrPhone.
        netRequest {
            request {
                showLoading()
                val paramObj = JSONObject()
                paramObj["email"] = binding.editEmail.text.toString().trim()
                paramObj["code"] = binding.editCode.text.toString().trim()
                return@request RetrofitCreator.create(LoginService::class.java)
                    .updateUserEmailOrPhone(
                        paramObj,
                        SpUtils.accessToken
                    )
            }

            // On success the stored user's email is replaced with the field's current text and
            // written back through SpUtils before the screen closes.
            success {
                val user: UserBean? = SpUtils.getUser()
                user?.let {
                    it.email = binding.editEmail.text.toString().trim()
                }
                SpUtils.setUser(user!!)
                hideLoading()
                showToast(R.string.update_success)
                finish()
            }

            // With no finish block in this request, each branch has to call hideLoading itself, or
            // the loading indicator would stay up.
            error {
                hideLoading()
                showToast(it)
            }
        }
    }

}
