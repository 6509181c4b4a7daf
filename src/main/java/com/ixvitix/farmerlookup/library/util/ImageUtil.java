/*
 * Wraps the xUtils image loader so screens can load a URL into an ImageView with a chosen scale, a
 * fixed size and corner radius, or a circular crop with placeholders. The shorter display
 * overloads fill in CENTER_CROP and hand off to the longer ones, and each ends in x.image().bind.
 * It also clears the loader's memory and disk caches, and writes a Bitmap to disk as a JPEG.
 */
package com.ixvitix.farmerlookup.library.util;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import com.galrerel.android.base.lib.utils.DensityUtil;
import com.ixvitix.farmerlookup.library.R;
import com.ixvitix.farmerlookup.library.base.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.xutils.common.Callback;
import org.xutils.image.ImageOptions;
import org.xutils.x;

public class ImageUtil {

	public static void display(ImageView imgView, String url) {
		display(imgView, url, ScaleType.CENTER_CROP);
	}

	public static void display(ImageView imgView, String url,
			ScaleType scaleType) {
		// Routes through the five-argument overload and passes true for its boolean.
		display(imgView, url, scaleType, true, null);
	}

	public static void display(ImageView imgView, String url,
			CommonCallback mCallback) {
		display(imgView, url, ScaleType.CENTER_CROP, true, mCallback);
	}

	public static void display(ImageView imgView, String url,
			ScaleType scaleType, CommonCallback mCallback) {
		// GIFs are still decoded, and images are auto-rotated before the scale type is applied.
		ImageOptions options = new ImageOptions.Builder().setIgnoreGif(false)
				.setImageScaleType(scaleType).setAutoRotate(true).build();
		x.image().bind(imgView, url, options, mCallback);
	}

	/**
	 * Builds the same options as the four-argument overload, and the boolean takes no part in
	 * them.
	 */
	public static void display(ImageView imgView, String url, ScaleType scaleType, boolean cachable,
			CommonCallback mCallback) {
		ImageOptions options = new ImageOptions.Builder().setIgnoreGif(false)
				.setImageScaleType(scaleType).setAutoRotate(true).build();
		x.image().bind(imgView, url, options, mCallback);
	}

	public static void display(ImageView imgView, String url, int width,
			int height, int radius) {
		// The radius is given in dp and turned into pixels, so the same value gives the same
		// visual rounding on any screen density; no callback is attached.
		ImageOptions options = new ImageOptions.Builder()
				.setImageScaleType(ScaleType.CENTER_CROP)
				.setRadius(DensityUtil.dip2px(radius))
				.setIgnoreGif(false)
				.setCrop(true)
				.setSize(width, height)
				.build();
		x.image().bind(imgView, url, options);
	}

	public static void display(ImageView imgView, String url, boolean isCircular) {
		// The loading and load-failed mipmaps fill the view while the request is pending or after
		// it fails; with isCircular false this is only a center-cropped load.
		ImageOptions options = new ImageOptions.Builder()
				.setImageScaleType(ScaleType.CENTER_CROP)
				.setCircular(isCircular)
				.setCrop(true)
				.setFailureDrawableId(R.mipmap.load_failed)
				.setLoadingDrawableId(R.mipmap.loading)
				.build();
		x.image().bind(imgView, url, options);
	}

	public static void clearCache() {
		try {
			x.image().clearMemCache();
			x.image().clearCacheFiles();
			// After both caches are emptied, a fixed URL is loaded into a new view that is not
			// attached to any layout, using the two-argument overload.
			display(
					new ImageView(BaseApplication.getContext()),
					"http://www.company.example/images/logo.png"
			);
		} catch (Exception e2) {
			// Any failure here is printed and swallowed, so callers get no sign that clearing
			// failed.
			e2.printStackTrace();
		}

	}

	/**
	 * save bitmap to the specified path
	 *
	 * @param bitmap
	 *            image bitmap
	 * @param path
	 *            bitmap saved path
	 * @return whether the bitmap was saved
	 */
	public static boolean saveBitmap(Bitmap bitmap, String path) {
		boolean result = false;
		// A null bitmap returns false before any file is touched.
		if (bitmap == null) {
			return result;
		}
		File file = new File(path);
		if (file.exists()) {
			// An existing file at the path is deleted first, so the old image is never left under
			// the new one.
			file.delete();
		}
		FileOutputStream fileOutputStream = null;
		try {
			// If the parent directory does not exist, this throws and the method returns false.
			fileOutputStream = new FileOutputStream(file);
			// 把位图输出到指定的文件中
			bitmap.compress(Bitmap.CompressFormat.JPEG, 50, fileOutputStream);
			// Set before flush, so a flush failure is caught below and turns the result back to
			// false.
			result = true;
			fileOutputStream.flush();
		} catch (Exception e) {
			e.printStackTrace();
			result = false;
		} finally {
			try {
				if (fileOutputStream != null)
					fileOutputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
				// A failed close also reports false, even after the write and flush succeeded.
				result = false;
			}
		}
		return result;
	}

	/**
	 * Every callback method is empty, so a subclass passed to display can override just the events
	 * it needs.
	 */
	public static class CommonCallback
			implements Callback.CommonCallback<Drawable> {

		@Override
		public void onSuccess(Drawable result) {

		}

		@Override
		public void onError(Throwable ex, boolean isOnCallback) {

		}

		@Override
		public void onCancelled(Callback.CancelledException cex) {

		}

		@Override
		public void onFinished() {

		}
	}
}
