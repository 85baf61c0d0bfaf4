// Stand-in for the UCropImageEngine of PictureSelector's uCrop fork (io.github.lucksiege:ucrop has
// no published package): how the crop screen loads images. This stand-in's UCropActivity decodes the image
// itself, so an engine is only kept, never called.
package com.yalantis.ucrop;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

public interface UCropImageEngine {
    void loadImage(Context context, String url, ImageView imageView);

    void loadImage(Context context, Uri url, int maxWidth, int maxHeight, OnCallbackListener<Bitmap> call);

    interface OnCallbackListener<T> {
        void onCall(T data);
    }
}
