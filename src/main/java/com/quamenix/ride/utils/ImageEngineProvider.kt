package com.quamenix.ride.utils

import android.content.Context
import android.widget.ImageView
import com.luck.picture.lib.engine.ImageEngine

/**
 * PictureSelector's image engine, drawing every thumbnail and preview through ImageLoadUtils.
 */
object ImageEngineProvider {
    private val engine = object : ImageEngine {
        override fun loadImage(context: Context?, url: String?, imageView: ImageView) {
            url?.let { ImageLoadUtils.load(imageView, it) }
        }

        override fun loadImage(context: Context?, imageView: ImageView, url: String?, maxWidth: Int, maxHeight: Int) {
            url?.let { ImageLoadUtils.load(imageView, it) }
        }

        override fun loadAlbumCover(context: Context?, url: String?, imageView: ImageView) {
            url?.let { ImageLoadUtils.load(imageView, it) }
        }

        override fun loadGridImage(context: Context?, url: String?, imageView: ImageView) {
            url?.let { ImageLoadUtils.load(imageView, it) }
        }

        override fun pauseRequests(context: Context?) {}

        override fun resumeRequests(context: Context?) {}
    }

    fun get(): ImageEngine = engine
}
