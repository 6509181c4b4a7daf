/*
 * An ImageView that hands scale type, image changes and listener setup to the one
 * PhotoViewAttacher it creates. Its own ImageView scale type stays MATRIX, so the attacher's
 * matrix decides drawing. Each new image makes the attacher drop user zoom and pan and recompute
 * the fit.
 */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * 可缩放、拖动的 ImageView：显示方式由 PhotoViewAttacher 以矩阵实现，
 * 所以 setScaleType 设置的是图片的基础显示方式，View 本身始终为 MATRIX
 */
public class PhotoView extends ImageView {

    private final PhotoViewAttacher attacher;

    public PhotoView(Context context) {
        super(context);
        attacher = new PhotoViewAttacher(this);
        // Calls super directly because the overridden setScaleType would pass MATRIX to the
        // attacher, which ignores that value.
        super.setScaleType(ScaleType.MATRIX);
    }

    public PhotoViewAttacher getAttacher() {
        return attacher;
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // ImageView 构造期间 attacher 尚未建立
        if (attacher != null) {
            attacher.setScaleType(scaleType);
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (attacher != null) {
            // Resets zoom and pan so a new drawable starts at its base fit.
            attacher.update();
        }
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        // Unlike setImageDrawable there is no null check, so this relies on the constructor having
        // finished.
        attacher.update();
    }

    public RectF getDisplayRect() {
        return attacher.getDisplayRect();
    }

    public void setZoomable(boolean zoomable) {
        attacher.setZoomable(zoomable);
    }

    public void setOnLocationChangedListener(OnLocationChangedListener listener) {
        attacher.setOnLocationChangedListener(listener);
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        attacher.setOnPhotoTapListener(listener);
    }
}
