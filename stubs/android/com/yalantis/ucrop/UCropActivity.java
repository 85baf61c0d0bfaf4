// Stand-in for the UCropActivity of PictureSelector's uCrop fork (io.github.lucksiege:ucrop has no
// published package). It has no screen: it decodes the source image, takes its centred square (turned
// upright by the EXIF orientation), writes it as JPEG to the output Uri and finishes with RESULT_OK
// and the UCrop result extras. Images whose type the Options skip are copied through uncropped.
// On failure it finishes with UCrop.RESULT_ERROR and the Throwable under UCrop.EXTRA_ERROR.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public class UCropActivity extends Activity {
    /** Longest side of the output, in pixels. */
    private static final int MAX_SIDE = 2048;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        Uri source = in.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Uri output = in.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try {
            if (source == null || output == null) {
                throw new IllegalArgumentException("Both input and output Uri must be specified");
            }
            byte[] data = readAll(source);
            Intent result = new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output);
            if (skipsCrop(in, sniffMimeType(data, source))) {
                write(output, data);
                BitmapFactory.Options bounds = decodeBounds(data);
                putGeometry(result, bounds.outWidth, bounds.outHeight, 0, 0);
            } else {
                cropSquare(data, output, result);
            }
            setResult(RESULT_OK, result);
        } catch (Exception | OutOfMemoryError e) {
            setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
        }
        finish();
    }

    /**
     * The result is always the centred square, whatever aspect-ratio or maximum-size extras the
     * Intent carries. The library's crop screen applies those extras to the crop area and the
     * output size.
     */
    private void cropSquare(byte[] data, Uri output, Intent result) throws IOException {
        BitmapFactory.Options bounds = decodeBounds(data);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("Cannot decode the source image");
        }
        int side = Math.min(bounds.outWidth, bounds.outHeight);
        int offsetX = (bounds.outWidth - side) / 2;
        int offsetY = (bounds.outHeight - side) / 2;

        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inSampleSize = 1;
        while (side / decode.inSampleSize > MAX_SIDE) {
            decode.inSampleSize *= 2;
        }
        Bitmap full = BitmapFactory.decodeByteArray(data, 0, data.length, decode);
        if (full == null) {
            throw new IOException("Cannot decode the source image");
        }
        int scaledSide = Math.min(full.getWidth(), full.getHeight());
        int x = (full.getWidth() - scaledSide) / 2;
        int y = (full.getHeight() - scaledSide) / 2;
        Matrix rotation = new Matrix();
        rotation.postRotate(exifRotation(data));
        Bitmap square = Bitmap.createBitmap(full, x, y, scaledSide, scaledSide, rotation, true);

        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        square.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        write(output, jpeg.toByteArray());
        putGeometry(result, square.getWidth(), square.getHeight(), offsetX, offsetY);
        if (square != full) {
            square.recycle();
        }
        full.recycle();
    }

    private static void putGeometry(Intent result, int width, int height, int offsetX, int offsetY) {
        result.putExtra(UCrop.EXTRA_OUTPUT_CROP_ASPECT_RATIO, height > 0 ? (float) width / height : 1f)
                .putExtra(UCrop.EXTRA_OUTPUT_IMAGE_WIDTH, width)
                .putExtra(UCrop.EXTRA_OUTPUT_IMAGE_HEIGHT, height)
                .putExtra(UCrop.EXTRA_OUTPUT_OFFSET_X, offsetX)
                .putExtra(UCrop.EXTRA_OUTPUT_OFFSET_Y, offsetY);
    }

    private static BitmapFactory.Options decodeBounds(byte[] data) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, bounds);
        return bounds;
    }

    private static int exifRotation(byte[] data) {
        try {
            int orientation = new ExifInterface(new ByteArrayInputStream(data))
                    .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            // Only the three plain rotations turn the image here, and mirrored EXIF orientations
            // give 0. The library's crop screen also handles the transposed and transversed
            // orientations as 90 and 270 degrees and flips mirrored images.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException | RuntimeException e) {
            return 0;
        }
    }

    private static boolean skipsCrop(Intent in, String mimeType) {
        if (mimeType == null) {
            return false;
        }
        ArrayList<String> skip = in.getStringArrayListExtra(UCrop.Options.EXTRA_SKIP_CROP_MIME_TYPE);
        if (skip != null && skip.contains(mimeType)) {
            return true;
        }
        return in.getBooleanExtra(UCrop.Options.EXTRA_CROP_FORBID_GIF_WEBP, false)
                && ("image/gif".equals(mimeType) || "image/webp".equals(mimeType));
    }

    /** From the file's first bytes for GIF and WebP, else as the ContentResolver reports it. */
    private String sniffMimeType(byte[] data, Uri source) {
        if (data.length >= 4 && new String(data, 0, 4, StandardCharsets.ISO_8859_1).startsWith("GIF8")) {
            return "image/gif";
        }
        if (data.length >= 12 && "RIFF".equals(new String(data, 0, 4, StandardCharsets.ISO_8859_1))
                && "WEBP".equals(new String(data, 8, 4, StandardCharsets.ISO_8859_1))) {
            return "image/webp";
        }
        return "content".equals(source.getScheme()) ? getContentResolver().getType(source) : null;
    }

    private byte[] readAll(Uri uri) throws IOException {
        try (InputStream input = isFile(uri) ? new FileInputStream(uri.getPath())
                : getContentResolver().openInputStream(uri)) {
            if (input == null) {
                throw new IOException("Cannot open " + uri);
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toByteArray();
        }
    }

    private void write(Uri uri, byte[] data) throws IOException {
        OutputStream out;
        if (isFile(uri)) {
            File file = new File(uri.getPath());
            File dir = file.getParentFile();
            if (dir != null && !dir.exists() && !dir.mkdirs()) {
                throw new IOException("Cannot create " + dir);
            }
            out = new FileOutputStream(file);
        } else {
            out = getContentResolver().openOutputStream(uri);
        }
        if (out == null) {
            throw new IOException("Cannot write " + uri);
        }
        try (OutputStream o = out) {
            o.write(data);
        }
    }

    private static boolean isFile(Uri uri) {
        return uri.getScheme() == null || "file".equals(uri.getScheme());
    }
}
