/*
 * Lets the user pick Chinese, English or German as the app language and marks the current choice
 * with a visible check icon. On open, the app's current locale decides which icon shows. A click
 * moves the check and calls changeLanguage, which stores the locale through MultiLanguages. It
 * then posts two EventBus events one second apart: first a language-change event, then an
 * activity-recreate event.
 */
package com.quamenix.ride.ui.activity

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.quamenix.ride.Constants
import com.quamenix.ride.R
import com.quamenix.ride.base.BaseActivity
import com.quamenix.ride.bean.BusBean
import com.quamenix.ride.databinding.ActivityLanguageChangeBinding
import com.hjq.language.LocaleContract
import com.hjq.language.MultiLanguages
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class LanguageChangeActivity : BaseActivity() {

    lateinit var binding: ActivityLanguageChangeBinding



    override fun createContentView(): ViewGroup {
        binding = ActivityLanguageChangeBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        // Only the language code is compared, so any "zh" locale shows the Chinese check. Any
        // language other than "zh" or "de", for example "fr", falls through to the English check.
        val appLocale = MultiLanguages.getAppLanguage(this)
        if (appLocale.language == "zh") {
            binding.ivChineseSelected.visibility = View.VISIBLE
            binding.ivEnglishSelected.visibility = View.GONE
            binding.ivGermanSelected.visibility = View.GONE
        } else if (appLocale.language == "de") {
            binding.ivChineseSelected.visibility = View.GONE
            binding.ivEnglishSelected.visibility = View.GONE
            binding.ivGermanSelected.visibility = View.VISIBLE
        } else {
            binding.ivChineseSelected.visibility = View.GONE
            binding.ivEnglishSelected.visibility = View.VISIBLE
            binding.ivGermanSelected.visibility = View.GONE
        }
    }

    override fun initView() {
        binding.commonHead.tvTitle.text = getString(R.string.setting_language)
        binding.commonHead.ivBack.visibility = View.VISIBLE
        // The check icons are switched before changeLanguage runs, so the tick moves even when
        // setAppLanguage returns false and nothing else happens.
        binding.lyUseChinese.setOnClickListener {
            binding.ivChineseSelected.visibility = View.VISIBLE
            binding.ivEnglishSelected.visibility = View.GONE
            binding.ivGermanSelected.visibility = View.GONE
            changeLanguage(LocaleContract.getSimplifiedChineseLocale())
        }

        binding.lyUseEnglish.setOnClickListener {
            binding.ivChineseSelected.visibility = View.GONE
            binding.ivEnglishSelected.visibility = View.VISIBLE
            binding.ivGermanSelected.visibility = View.GONE
            changeLanguage(LocaleContract.getEnglishLocale())
        }

        binding.lyUseGerman.setOnClickListener {
            binding.ivChineseSelected.visibility = View.GONE
            binding.ivEnglishSelected.visibility = View.GONE
            binding.ivGermanSelected.visibility = View.VISIBLE
            changeLanguage(LocaleContract.getGermanLocale())
        }
    }

    /**
     * 切换语言
     *
     * @param locale 语言地区对象
     */
    fun changeLanguage(locale: Locale) {
        // Nothing beyond the icon change happens unless setAppLanguage returns true. The title is
        // reloaded right away so it is read again for the newly set locale.
        if (MultiLanguages.setAppLanguage(this, locale)) {
            binding.commonHead.tvTitle.text = getString(R.string.setting_language)
            // The coroutine runs in lifecycleScope, so if the activity is destroyed during the
            // one-second delay, the recreate event is never posted. The loading indicator covers
            // the gap between the two events.
            lifecycleScope.launch {
                showLoading()
                EventBus.getDefault().post(BusBean(Constants.BusTag.BUS_TAG_CHANGE_LANGUAGE, null))
                delay(1000)
                hideLoading()
                EventBus.getDefault().post(BusBean(Constants.BusTag.BUS_TAG_ACTIVITY_RECREATE, null))
            }
        }
    }
}
