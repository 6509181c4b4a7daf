/*
 * Registers itself on an ImageView as both touch and layout listener. Touch events feed a
 * ScaleGestureDetector (only while zoomable) and a GestureDetector, whose callbacks edit
 * suppMatrix and then re-clamp it so the picture stays in view. Layout changes, image changes and
 * scale-type changes rebuild baseMatrix from the drawable's intrinsic size and the padded view
 * size; the last two clear the user matrix first. getDisplayRect combines both matrices into
 * drawMatrix, which applyMatrix then hands to the ImageView.
 */
package com.github.chrisbanes.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * 给 ImageView 加上双指缩放、拖动和点击：
 * 显示矩阵 = 基础矩阵（按 ScaleType 让图片适应 View）× 用户矩阵（缩放、拖动）。
 * 矩阵每次改变后，把图片的显示宽高和四边位置报给 OnLocationChangedListener。
 */
public class PhotoViewAttacher implements View.OnTouchListener, View.OnLayoutChangeListener {

    /**
     * These bounds apply to the user matrix scale only, relative to the base fit: 1.0 is the
     * fitted size and 3.0 is three times it.
     */
    private static final float MIN_SCALE = 1.0f;
    private static final float MAX_SCALE = 3.0f;

    private final ImageView imageView;
    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    /**
     * Scratch buffer for Matrix.getValues, reused so getScale allocates nothing per scale event.
     */
    private final float[] matrixValues = new float[9];
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;

    private ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;
    private boolean zoomable = true;
    private OnLocationChangedListener onLocationChangedListener;
    private OnPhotoTapListener onPhotoTapListener;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        // Replaces any touch listener already on the view. onTouch always returns true, so the
        // view consumes every event.
        imageView.setOnTouchListener(this);
        imageView.addOnLayoutChangeListener(this);

        gestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // onSingleTapConfirmed waits until a double tap is ruled out, so taps are reported
                // with a short delay.
                onTap(e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Dragging is ignored while zoom is off or a pinch is in progress, so two-finger
                // moves do not also pan.
                if (!zoomable || scaleDetector.isInProgress()) {
                    return false;
                }
                // distanceX and distanceY are previous minus current position, so negating them
                // moves the image with the finger.
                suppMatrix.postTranslate(-distanceX, -distanceY);
                checkBoundsAndApply();
                return true;
            }
        });
        scaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The clamp works on the product of current zoom and factor. Example: at scale 2.5
                // with a raw factor of 1.5, MAX_SCALE / scale = 1.2 caps the factor, landing at
                // exactly 3.0.
                float scale = getScale();
                // 限制在 MIN_SCALE 到 MAX_SCALE 之间
                float factor = Math.max(MIN_SCALE / scale, Math.min(MAX_SCALE / scale, detector.getScaleFactor()));
                // Scaling about the gesture focus keeps the point between the fingers fixed before
                // bounds are enforced.
                suppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                checkBoundsAndApply();
                return true;
            }
        });
    }

    /**
     * 按当前 View 大小重新计算基础矩阵，保留用户的缩放和拖动，并通知位置变化
     */
    public void changed() {
        // The order matters: the base matrix must be rebuilt before applyMatrix reads it through
        // getDisplayRect.
        updateBaseMatrix();
        applyMatrix();
    }

    /**
     * 图片更换后恢复为基础显示
     */
    void update() {
        // Clearing the user matrix first makes changed() produce the plain fitted view at scale 1.
        suppMatrix.reset();
        changed();
    }

    void setScaleType(ImageView.ScaleType scaleType) {
        // MATRIX 由本类使用，不作为基础显示方式
        if (scaleType != ImageView.ScaleType.MATRIX && scaleType != this.scaleType) {
            this.scaleType = scaleType;
            // update drops the user's zoom and pan, which is why repeating the current type is
            // filtered out above.
            update();
        }
    }

    void setZoomable(boolean zoomable) {
        this.zoomable = zoomable;
        // Turning zoom off snaps back to the base fit; turning it on keeps the current matrix.
        if (!zoomable) {
            update();
        }
    }

    void setOnLocationChangedListener(OnLocationChangedListener listener) {
        this.onLocationChangedListener = listener;
    }

    void setOnPhotoTapListener(OnPhotoTapListener listener) {
        this.onPhotoTapListener = listener;
    }

    /**
     * 图片当前在 View 中的显示区域，没有图片时为 null
     */
    RectF getDisplayRect() {
        Drawable drawable = imageView.getDrawable();
        if (drawable == null) {
            return null;
        }
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // drawMatrix is overwritten here on each call, and applyMatrix hands this same product to
        // the view.
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        drawMatrix.mapRect(rect);
        return rect;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (zoomable) {
            // The scale detector sees each event first, so isInProgress is current when onScroll
            // checks it.
            scaleDetector.onTouchEvent(event);
        }
        gestureDetector.onTouchEvent(event);
        return true;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Only real bound changes rebuild the base, and changed() keeps the user's zoom and pan.
        if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
            changed();
        }
    }

    private void onTap(float x, float y) {
        RectF rect = getDisplayRect();
        // Taps outside the shown picture are dropped. Inside it, the position becomes 0 to 1
        // fractions: for example, x = 150 on a rect from 100 to 300 gives 0.25.
        if (onPhotoTapListener != null && rect != null && rect.contains(x, y)) {
            onPhotoTapListener.onPhotoTap(imageView, (x - rect.left) / rect.width(), (y - rect.top) / rect.height());
        }
    }

    private float getScale() {
        // Reads only MSCALE_X. This equals the user zoom because suppMatrix only ever receives
        // equal x and y scale factors and translations.
        suppMatrix.getValues(matrixValues);
        return matrixValues[Matrix.MSCALE_X];
    }

    private int getViewWidth() {
        // Content width without padding. It can be zero or negative before layout, which
        // updateBaseMatrix treats as nothing to fit.
        return imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
    }

    private int getViewHeight() {
        return imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
    }

    private void updateBaseMatrix() {
        baseMatrix.reset();
        Drawable drawable = imageView.getDrawable();
        float viewWidth = getViewWidth();
        float viewHeight = getViewHeight();
        // With no drawable or no size yet, the base stays identity, and a later layout change
        // rebuilds it.
        if (drawable == null || viewWidth <= 0 || viewHeight <= 0) {
            return;
        }
        int drawableWidth = drawable.getIntrinsicWidth();
        int drawableHeight = drawable.getIntrinsicHeight();
        // Drawables without an intrinsic size report -1 (plain colors, for example), so they are
        // left unscaled.
        if (drawableWidth <= 0 || drawableHeight <= 0) {
            return;
        }

        float widthScale = viewWidth / drawableWidth;
        float heightScale = viewHeight / drawableHeight;
        float scale;
        switch (scaleType) {
            case CENTER:
                // CENTER draws at intrinsic size, centered, and crops whatever is larger than the
                // view.
                scale = 1.0f;
                break;
            case CENTER_CROP:
                // CENTER_CROP takes the larger ratio so the image covers the view. Example: a
                // 200x100 image in a 100x100 view gives max(0.5, 1.0) = 1.0 and an x offset of
                // (100 - 200) / 2 = -50.
                scale = Math.max(widthScale, heightScale);
                break;
            case CENTER_INSIDE:
                // CENTER_INSIDE never enlarges: the scale is capped at 1.0, otherwise the smaller
                // ratio is used so the whole image fits.
                scale = Math.min(1.0f, Math.min(widthScale, heightScale));
                break;
            default:
                // The FIT types and any unlisted type use setRectToRect, which already positions
                // the image. That is why this case returns before the centering translate.
                RectF src = new RectF(0, 0, drawableWidth, drawableHeight);
                RectF dst = new RectF(0, 0, viewWidth, viewHeight);
                baseMatrix.setRectToRect(src, dst, getScaleToFit());
                return;
        }
        baseMatrix.postScale(scale, scale);
        // Centers the scaled image; a negative offset means the image overflows on that axis.
        baseMatrix.postTranslate((viewWidth - drawableWidth * scale) / 2, (viewHeight - drawableHeight * scale) / 2);
    }

    private Matrix.ScaleToFit getScaleToFit() {
        switch (scaleType) {
            case FIT_START:
                return Matrix.ScaleToFit.START;
            case FIT_END:
                return Matrix.ScaleToFit.END;
            case FIT_XY:
                return Matrix.ScaleToFit.FILL;
            default:
                // FIT_CENTER and every unlisted type map to CENTER.
                return Matrix.ScaleToFit.CENTER;
        }
    }

    /**
     * 拖动、缩放后不让图片离开 View：比 View 小的方向居中，比 View 大的方向不留空白
     */
    private void checkBoundsAndApply() {
        RectF rect = getDisplayRect();
        if (rect != null) {
            // Offsets come from the rect as it is after the gesture, so one translate corrects
            // both axes before the matrix is applied.
            suppMatrix.postTranslate(getBoundsOffset(rect.left, rect.right, getViewWidth()),
                    getBoundsOffset(rect.top, rect.bottom, getViewHeight()));
        }
        applyMatrix();
    }

    private static float getBoundsOffset(float start, float end, int viewSize) {
        float size = end - start;
        if (size <= viewSize) {
            // The image fits on this axis, so center it. Example: size 80 in a 100 view with start
            // 30 gives (100 - 80) / 2 - 30 = -20, which moves start to 10.
            return (viewSize - size) / 2 - start;
        } else if (start > 0) {
            // The image is larger than the view but leaves a gap at the start, so pull it back to
            // 0. The next branch closes a gap at the end the same way.
            return -start;
        } else if (end < viewSize) {
            return viewSize - end;
        }
        return 0;
    }

    private void applyMatrix() {
        RectF rect = getDisplayRect();
        // getDisplayRect just refreshed drawMatrix, so the view receives the current base matrix
        // times the user matrix.
        imageView.setImageMatrix(drawMatrix);
        if (onLocationChangedListener != null && rect != null) {
            // The listener receives width and height, then left, top, right and bottom of the
            // shown image, after clamping.
            onLocationChangedListener.onLocationChanged(rect.width(), rect.height(), rect.left, rect.top, rect.right, rect.bottom);
        }
    }
}
