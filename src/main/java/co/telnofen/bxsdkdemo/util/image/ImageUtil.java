/*
 * Sets pictures on image views, either from a resource id at once or from a remote url fetched on
 * a new thread and shown as a circle once decoded.
 */
package co.telnofen.bxsdkdemo.util.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

public class ImageUtil {

    public static void load(Context context, int resId, ImageView imageView) {
        imageView.setImageResource(resId);
    }

    /**
     * Fetches the image off the main thread and shows it cropped to a circle; a failed fetch leaves
     * the view as it is.
     */
    public static void loadWithCircle(final Context context, final String url, final ImageView imageView) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap;
                // try-with-resources closes the stream on every path. Any failure, from a
                // malformed url to a network error, ends the thread without touching the view.
                try (InputStream in = new URL(url).openStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (Exception e) {
                    return;
                }
                // decodeStream returns null when the bytes aren't an image it can read, and that
                // also leaves the view unchanged.
                if (bitmap == null) {
                    return;
                }
                // Views may only change on the main thread, so the decoded bitmap is posted there.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(context.getResources(), bitmap);
                        drawable.setCircular(true);
                        imageView.setImageDrawable(drawable);
                    }
                });
            }
        }).start();
    }
}
