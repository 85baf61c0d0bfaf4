/*
 * Binds a phone number to the stored user's account. The user picks a dialing code, asks for a
 * verification code, and then submits the phone number with that code. countryCode starts as "86"
 * and is replaced by the country picker's result. Both requests prefix it with "+" and join it to
 * the trimmed phone text. Text watchers on both fields keep the next button and the clear icon in
 * step with the input. Once a code is sent, a countdown disables the get-code button until the
 * countdown finishes; onDestroy cancels the countdown and releases the country data.
 */
package com.quamenix.ride.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import com.alibaba.fastjson.JSONObject
import com.quamenix.countryregionlib.CountryPickActivity
import com.quamenix.ride.AnandaApp
import com.quamenix.ride.R
import com.quamenix.ride.base.BaseActivity
import com.quamenix.ride.databinding.ActivityBindPhoneBinding
import com.quamenix.ride.http.RetrofitCreator
import com.quamenix.ride.inter.LoginService
import com.quamenix.ride.utils.SignUtils
import com.quamenix.ride.utils.SpUtils
import com.quamenix.ride.utils.StringUtils
import com.quamenix.ride.utils.ViewAnimatorUtils
import com.hjq.language.MultiLanguages
import region.Country

class BindPhoneActivity : BaseActivity(), View.OnClickListener {
    lateinit var binding: ActivityBindPhoneBinding
    var timeLength: Int = 60
    var countryCode = "86"
    /**
     * The timer is built once, when the activity is constructed, using timeLength's value at that
     * moment (60), so it runs 60000 ms and ticks every 1000 ms. Changing timeLength later does not
     * change the duration.
     */
    private val countDownTimer = object : CountDownTimer(timeLength * 1000L, 1000L) {
        // Integer division truncates to whole seconds, so 59400 ms left shows as "59S".
        override fun onTick(millisUntilFinished: Long) = binding.tvGetCode.setText(
            "${(millisUntilFinished.toInt() / 1000)}" + "S"
        )

        override fun onFinish() {
            // The button is disabled in getVerifyCode's success block, and this is the only place
            // that makes it clickable again.
            binding.tvGetCode.isClickable = true
            ViewAnimatorUtils.getInstance()
                .textViewChangeAnimator(binding.tvGetCode, getString(R.string.login_get_code))
        }
    }

    override fun createContentView(): ViewGroup {
        binding = ActivityBindPhoneBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
    }

    override fun initView() {
        binding.commonHead.tvTitle.text = getString(R.string.bind_phone)
        binding.commonHead.ivBack.visibility = View.VISIBLE

        addEditListener()
        // The flag is true when the app language code is "zh" in any letter case. The matching
        // Country.release call is in onDestroy.
        Country.init(
            this, "zh".equals(
                MultiLanguages.getAppLanguage(this).language,
                ignoreCase = true
            )
        )

        binding.tvNext.isClickable = false
        binding.tvNext.setOnClickListener(this)
        binding.tvAreaCode.setOnClickListener(this)
        binding.tvGetCode.setOnClickListener(this)
        binding.ivClearEmail.setOnClickListener(this)
    }

    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 111 is the request code passed when the picker is opened in onClick, so only that
        // picker's result is handled here.
        if (requestCode == 111 && resultCode == RESULT_OK) {
            val code = Country.parseCountry(data?.getStringExtra("country")).code
            // 0 means no valid country was returned
            if (code != 0) {
                countryCode = code.toString()
                binding.tvAreaCode.text = "+$countryCode"
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Clearing the text fires afterTextChanged, so updateBtnView then hides this icon and
            // dims the next button.
            R.id.iv_clear_email -> binding.editLogin.setText("")
            R.id.tv_next -> {
                bindPhone()
            }
            R.id.tv_get_code -> {
                getVerifyCode()
            }
            R.id.tv_area_code -> {
                startActivityForResult(
                    Intent(AnandaApp.application, CountryPickActivity::class.java),
                    111
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Country.release()
        countDownTimer.cancel()
    }

    fun bindPhone() {
        val phone = binding.editLogin.text.toString().trim()
        // bindPhone checks both fields itself and does not rely on the next button's clickable
        // state.
        if (StringUtils.isEmpty(phone)) {
            showToast(R.string.login_name_phone_hint)
            return
        }
        if (StringUtils.isEmpty(binding.editCode.text.toString().trim())) {
            showToast(R.string.login_verify_code_hint)
            return
        }
        netRequest {
            request {
                showLoading()
                val data = JSONObject()
                // With countryCode "1" and phone "5551234", the value sent is "+15551234". The
                // success block writes the same string to the stored user.
                data["phone"] = "+$countryCode$phone"
                data["code"] = binding.editCode.text.toString().trim()
                RetrofitCreator.create(LoginService::class.java)
                    .updateUserEmailOrPhone(data, SpUtils.accessToken)
            }
            success {
                val user = SpUtils.getUser()
                user?.phone = "+$countryCode$phone"
                // Expects SpUtils.getUser() to return a stored user; if it returns null, the !!
                // throws here.
                SpUtils.setUser(user!!)
                // In this method the loading indicator is hidden separately in success and in
                // error, not in a finish block.
                hideLoading()

                showToast(R.string.update_success)
                finish()
            }
            error {
                hideLoading()
                showToast(it)
            }
        }
    }

    fun getVerifyCode() {
        val phone = binding.editLogin.text.toString().trim()
        if (StringUtils.isEmpty(phone)) {
            showToast(R.string.login_name_phone_hint)
            return
        }
        netRequest {
            request {
                showLoading()
                val data = JSONObject()
                data["type"] = 1
                data["account"] = "+$countryCode$phone"
                // The token is signed over exactly the same "+code+phone" string sent as account,
                // so the two values must be built the same way.
                data["token"] = SignUtils.sign("+$countryCode$phone")
                RetrofitCreator.create(LoginService::class.java).getVerifyCode(data)
            }
            success {
                showToast(getString(R.string.code_send_success))
                // The label is set to the full length right away, and the timer's ticks then count
                // it down.
                binding.tvGetCode.isClickable = false
                ViewAnimatorUtils.getInstance()
                    .textViewChangeAnimator(binding.tvGetCode, "$timeLength" + "S")
                countDownTimer.start()
            }
            error {
                showToast(it)
            }
            // Unlike bindPhone, this request hides the loading indicator in one finish block
            // instead of in success and error.
            finish {
                hideLoading()
            }
        }
    }

    fun addEditListener(){
        binding.editLogin.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                updateBtnView()
            }
        })

        binding.editCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                updateBtnView()
            }
        })
    }

    /**
     * The next button is fully opaque and clickable only when both trimmed fields are non-empty;
     * otherwise it is dimmed to 0.3 alpha.
     */
    fun updateBtnView() {
        val phone = binding.editLogin.text.toString().trim()
        val verifyCode = binding.editCode.text.toString().trim()
        if (StringUtils.isEmpty(phone) || StringUtils.isEmpty(verifyCode)) {
            binding.tvNext.alpha = 0.3f
            binding.tvNext.isClickable = false
        } else {
            binding.tvNext.alpha = 1f
            binding.tvNext.isClickable = true
        }

        // The clear icon depends only on the phone field, not on the code field.
        if (StringUtils.isEmpty(phone)) {
            binding.ivClearEmail.visibility = View.GONE
        } else {
            binding.ivClearEmail.visibility = View.VISIBLE
        }
    }
}
