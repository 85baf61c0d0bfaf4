/*
 * Shows the title, description and activityHub text for the error code passed in the error_code
 * extra, fetched from the server in German when the app language is de and in English otherwise.
 * Without a code it shows fixed fallback texts instead. initData sets lang before it calls
 * getDicDetail, since the request reads it.
 */
package com.quamenix.ride.ui.activity

import android.view.View
import android.view.ViewGroup
import com.quamenix.ride.Constants
import com.quamenix.ride.R
import com.quamenix.ride.base.BaseActivity
import com.quamenix.ride.databinding.ActivityDicDetailBinding
import com.quamenix.ride.http.RetrofitCreator
import com.quamenix.ride.inter.RideService
import com.quamenix.ride.utils.SpUtils
import com.quamenix.ride.utils.StringUtils
import com.hjq.language.MultiLanguages

class DicDetailActivity : BaseActivity() {
    lateinit var binding: ActivityDicDetailBinding
    var lang = "en"
    /**
     * The code is added as a path segment after CHECK_CODE_DETAIL and sent with the stored access
     * token and lang; on success the three text views are filled from the response, which must be
     * non-null.
     */
    fun getDicDetail(code: String) {
        netRequest {
            request {
                val url = "${Constants.API.CHECK_CODE_DETAIL}/$code"
                RetrofitCreator.create(RideService::class.java)
                    .getDicDetailByCode(SpUtils.accessToken, url, lang)
            }
            success {

                binding.tvProblem.text = it!!.title
                binding.tvProblemPhenomenon.text = it.description
                binding.tvSolution.text = it.activityHub
            }
        }
    }

    override fun createContentView(): ViewGroup {
        binding = ActivityDicDetailBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        val extras = intent.extras
        if (null != extras) {
            // Any language other than de, including an unset one, falls back to en.
            if (MultiLanguages.getAppLanguage(this).language.equals("de")) {
                lang = "de"
            } else {
                lang = "en"
            }
            val errorCode = extras.getString("error_code")
            // A null or empty code skips the request.
            if (!StringUtils.isEmpty(errorCode)) {
                getDicDetail(errorCode!!)
            } else {
                binding.tvProblem.text = getString(R.string.home_other_error)
                binding.tvProblemPhenomenon.text = getString(R.string.home_other_error)
                binding.tvSolution.text = "Maybe need to be further checked or need to upgrade product parameters, Please contact the  service center for support."

            }
        }
    }

    override fun initView() {
        binding.commonHead.tvTitle.text = getString(R.string.details)
        binding.commonHead.ivBack.visibility = View.VISIBLE
    }


}
