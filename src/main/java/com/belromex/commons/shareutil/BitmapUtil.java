/*
 * Builds pictures for sharing: one method stacks bitmaps into a single image, and the other
 * downloads one image over HTTP. The two share no state.
 */
package com.belromex.commons.shareutil;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

/**
 * 分享图片的拼接与下载
 */
public class BitmapUtil {

    /**
     * 自上而下拼接图片: the parts that are not null, each scaled to the widest one's width, on a
     * white background; the result is then shrunk by inSampleSize (2 gives half width and half
     * height). Null when every part is null.
     */
    public static Bitmap combineBitmap(Bitmap first, Bitmap second, Bitmap third, int inSampleSize) {
        ArrayList<Bitmap> parts = new ArrayList<>();
        for (Bitmap part : new Bitmap[]{first, second, third}) {
            if (part != null) {
                parts.add(part);
            }
        }
        if (parts.isEmpty()) {
            return null;
        }
        int width = 0;
        for (Bitmap part : parts) {
            width = Math.max(width, part.getWidth());
        }
        int height = 0;
        for (int i = 0; i < parts.size(); i++) {
            Bitmap part = parts.get(i);
            if (part.getWidth() != width) {
                // The scaled height keeps the aspect ratio. Multiplying before dividing means
                // integer division loses less than one pixel: 540x300 widened to 1080 gives 600,
                // and 500x333 gives 719.
                part = Bitmap.createScaledBitmap(part, width, part.getHeight() * width / part.getWidth(), true);
                parts.set(i, part);
            }
            height += part.getHeight();
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // White shows through any transparent pixels of the parts.
        canvas.drawColor(Color.WHITE);
        int top = 0;
        for (Bitmap part : parts) {
            canvas.drawBitmap(part, 0, top, null);
            top += part.getHeight();
        }
        if (inSampleSize > 1) {
            // Integer division, floored at 1 px: 1080x2000 with inSampleSize 2 becomes 540x1000. A
            // value of 0 or 1 skips the shrink.
            result = Bitmap.createScaledBitmap(result, Math.max(1, width / inSampleSize),
                    Math.max(1, height / inSampleSize), true);
        }
        return result;
    }

    /**
     * 下载网络图片, on the calling thread; null when it cannot be read.
     */
    public static Bitmap convertUrlToBitmap(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Each timeout is 10 seconds, so a stalled server ends in an exception, caught below,
            // rather than a wait with no end.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            InputStream inputStream = connection.getInputStream();
            // decodeStream returns null for data that is not an image, and that null is passed
            // back as it is.
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // Disconnects on every path; the null check covers a failure that happens before a
            // connection was opened.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
