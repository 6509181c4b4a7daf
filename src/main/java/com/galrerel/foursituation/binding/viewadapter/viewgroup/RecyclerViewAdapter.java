/*
 * Binding adapters for image views and circle views, plus Glide loading helpers. "imgRes" sets a
 * drawable resource and skips id 0, and "imgBitmap" sets a bitmap directly. "imgUrl" with
 * "placeholderRes" loads http or https URLs through Glide, using that one resource as placeholder,
 * fallback and error image; otherwise it shows the resource itself. "cvColor" accepts either a
 * color int or a string starting with "#". getDrawable loads a resource drawable and gives it the
 * requested size.
 */
package com.galrerel.foursituation.binding.viewadapter.viewgroup;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixvitix.farmerlookup.library.view.CircleView;

public class RecyclerViewAdapter {

    @BindingAdapter(value = {"imgRes"}, requireAll = false)
    public static void setImageUri(ImageView imageView, @DrawableRes int resId) {
        // 0 is never a valid resource id, so it means "no image" and leaves the current image in
        // place.
        if (imageView != null && resId != 0) {
            imageView.setImageResource(resId);
        }
    }

    @BindingAdapter(value = {"imgBitmap"}, requireAll = false)
    public static void setImageBitmap(ImageView imageView, Bitmap bitmap) {
        if (imageView != null) {
            imageView.setImageBitmap(bitmap);
        }
    }

    @BindingAdapter(value = {"imgUrl", "placeholderRes"}, requireAll = false)
    public static void setImageUri(ImageView imageView, String url, int defaultResId) {
        if (imageView != null && !TextUtils.isEmpty(url) && url.startsWith("http")) {
            setImageUri(imageView, url, defaultResId, defaultResId, defaultResId);
        } else {
            // When imgUrl is bound without placeholderRes, defaultResId arrives as 0, so this call
            // leaves the image unchanged; a null imageView also lands here and is checked by that
            // overload.
            setImageUri(imageView, defaultResId);
        }
    }

    @BindingAdapter(value = {"cvColor"}, requireAll = false)
    public static void setCircleViewColor(CircleView imageView, @ColorInt int color) {
        if (imageView != null) {
            imageView.setColor(color);
        }
    }

    @BindingAdapter(value = {"cvColor"}, requireAll = false)
    public static void setCircleViewColor(CircleView imageView, String color) {
        if (imageView != null) {
            if (color != null && color.startsWith("#")) {
                // Strings without a leading "#" leave the color unchanged; "#FF0000" gives red,
                // and a malformed value such as "#XYZ" makes Color.parseColor throw
                // IllegalArgumentException.
                imageView.setColor(Color.parseColor(color));
            }
        }
    }

    public static Drawable getDrawable(Context context, @DrawableRes int res, int width, int height) {
        if (context != null) {
            Drawable drawable = ContextCompat.getDrawable(context, res);
            if (drawable != null) {
                // A freshly loaded drawable has empty bounds and draws nothing until something
                // sizes it, so the caller's width and height are applied here.
                drawable.setBounds(0, 0, width, height);
            }
            return drawable;
        }

        // Without a context no drawable can be loaded, so null is returned.
        return null;
    }

    public static void setImageUri(ImageView imageView, String url, int placeholderRes, int fallbackRes, int errorRes) {
        // Glide shows the placeholder while loading, the fallback when url is null, and the error
        // image when the load fails.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(placeholderRes)
                .fallback(fallbackRes)
                .error(errorRes);
        Glide.with(imageView.getContext()).load(url).apply(requestOptions).into(imageView);
    }

    public static void setImageUri(ImageView imageView, String url,
                                   Drawable placeholderDrawable, Drawable fallbackDrawable, Drawable errorDrawable) {
        // Same request as the resource-id variant, with drawables in place of ids.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(placeholderDrawable)
                .fallback(fallbackDrawable)
                .error(errorDrawable);
        Glide.with(imageView.getContext()).load(url).apply(requestOptions).into(imageView);
    }
}
