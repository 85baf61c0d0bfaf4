/*
 * Shows the About screen with the shared header's title and back arrow, and four social-link rows.
 * Tapping any row picks a URL from Constants.Base and passes it to an ACTION_VIEW intent, so the
 * system opens it in whichever browser or app handles that link.
 */
package com.quamenix.ride.ui.activity

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import com.quamenix.ride.Constants
import com.quamenix.ride.R
import com.quamenix.ride.base.BaseActivity
import com.quamenix.ride.databinding.ActivityAboutUsBinding

class AboutUsActivity : BaseActivity(),View.OnClickListener {
    lateinit var binding: ActivityAboutUsBinding
    override fun createContentView(): ViewGroup {
        binding = ActivityAboutUsBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * All four rows share this activity's onClick, so adding a row means registering it here and
     * adding its id to the when block.
     */
    override fun initView() {
        binding.commonHead.tvTitle.text=getString(R.string.mine_about_us)
        binding.commonHead.ivBack.visibility=View.VISIBLE
        binding.tvInstagram.setOnClickListener(this)
        binding.tvLinkdin.setOnClickListener(this)
        binding.tvFacebook.setOnClickListener(this)
        binding.tvYoutube.setOnClickListener(this)
    }

    override fun initData() {
    }

    override fun onClick(v: View?) {
        var url=""
        // An id that matches none of the four rows falls back to the Instagram URL, so url is
        // never left empty when the intent is built.
        when(v?.id){
            R.id.tv_instagram->{
                url=Constants.Base.instagramUrl
            }
            R.id.tv_linkdin->{
                url=Constants.Base.linkedinUrl
            }
            R.id.tv_facebook->{
                url=Constants.Base.facebookUrl
            }
            R.id.tv_youtube->{
                url=Constants.Base.youtubeUrl
            }
            else->{
                url=Constants.Base.instagramUrl
            }
        }

        var intent =  Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        startActivity(intent)
    }
}
