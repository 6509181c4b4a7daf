/*
 * Overlays child views on an image at percentage coordinates: a zoomable PhotoView is stacked
 * under a PercentLayout that holds one child per PointF. The setup overloads load the image,
 * either remote through xUtils or a local resource, then size the PercentLayout to the image's
 * displayed rectangle and hand it points and views through initPoint. Points and views are paired
 * by index, so both lists have to stay in the same order. When the PhotoView pans or zooms,
 * onLocationChanged forwards the new rectangle so the PercentLayout can move every child, and taps
 * are passed on scaled to the 0 to 100 range.
 */
package com.galrerel.android.sdk.ui.coord;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.github.chrisbanes.photoview.OnLocationChangedListener;
import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.List;

import org.xutils.common.Callback;
import org.xutils.image.ImageOptions;
import org.xutils.x;

/**
 * 坐标系容器
 */
public class CoordinateView<T extends View> extends FrameLayout implements OnLocationChangedListener, OnPhotoTapListener {

    private PhotoView mPhotoView;//背景容器
    private PercentLayout mPercentLayout;//百分比容器
    private Context mContext;
    private List<PointF> mPointList;
    /**
     * Read only by getPointAt; when it is null or empty, lookups fall back to the PercentLayout's
     * children.
     */
    private List<T> mViewList;


    public CoordinateView(Context context) {
        super(context);
        init(context);
    }

    public CoordinateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CoordinateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Shared by every constructor. The PhotoView is added first, so the PercentLayout is drawn
     * above the image and its markers stay visible.
     */
    private void init(Context context) {
        this.mContext = context;

        mPercentLayout = new PercentLayout(context);
        // -1 is MATCH_PARENT for both dimensions; initSize later replaces these with the image's
        // displayed size once it is known.
        mPercentLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));

        // A negative offset lifts each marker slightly above its anchor point. dip2px adds 0.5 and
        // then truncates toward zero, so at density 2 this is -4 + 0.5 = -3.5, which gives -3
        // pixels.
        mPercentLayout.setOffsetY(DensityUtil.dip2px(context, -2));

        mPhotoView = new PhotoView(context);
        mPhotoView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        mPhotoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // A transparent placeholder gives the PhotoView a drawable before any image is loaded, so
        // getDrawable returns this placeholder until an image arrives.
        mPhotoView.setImageDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPhotoView.setOnLocationChangedListener(this);
        mPhotoView.setOnPhotoTapListener(this);

        addView(mPhotoView);
        addView(mPercentLayout);
    }


    /**
     * Removes marker views only and leaves the point list as it is; initPoint replaces that list
     * right after calling this, through setPointList.
     */
    public void clear() {
        if (mPercentLayout != null) {
            mPercentLayout.removeAllViews();
        }
    }

    public void setup(List<PointF> list, List<T> viewList) {
        setup(list, viewList, null, null);
    }

    public void setup(List<PointF> list, List<T> viewList, String imgUrl) {
        setup(list, viewList, imgUrl, null);
    }

    /**
     * The shorter overloads all funnel into the five-argument version with CENTER_CROP; a null
     * callback only means that nothing is forwarded.
     */
    public void setup(final List<PointF> list, final List<T> viewList, String imgUrl, final ImgCommonCallback callback) {

        setup(list, viewList, imgUrl, ImageView.ScaleType.CENTER_CROP, callback);
    }

    /**
     * With a URL, marker placement waits for the asynchronous image load: on success the caller's
     * callback runs first through super.onSuccess, then the layout is sized to the drawn image,
     * and only then are the points added. On error or cancel no points are placed. An empty or
     * null URL skips loading and places the points at once, leaving the layout at whatever size it
     * already has.
     */
    public void setup(final List<PointF> list, final List<T> viewList, String imgUrl, ImageView.ScaleType scaleType, final ImgCommonCallback callback) {
        if (!TextUtils.isEmpty(imgUrl)) {
            ImageUtil.getInstance(mContext).display(mPhotoView, imgUrl, scaleType, true, new SimpleCommonCallback(callback) {
                @Override
                public void onSuccess(Drawable result) {
                    super.onSuccess(result);

                    initPercentLayoutSize();

                    initPoint(list, viewList);
                }
            });
        } else {
            initPoint(list, viewList);
        }
    }

    /**
     * Uses the image's on-screen rectangle, which depends on the scale type and the current zoom;
     * for example left 0 and right 1080 give a width of 1080. Fractions are truncated, and
     * initSize ignores the call if either side is not positive or a size was already set.
     */
    private void initPercentLayoutSize() {
        RectF rectF = mPhotoView.getDisplayRect();

        float width = rectF.right - rectF.left;
        float height = rectF.bottom - rectF.top;

        mPercentLayout.initSize((int) width, (int) height);
    }

    /**
     * Loads the image and sizes the layout without touching the markers; when the URL is empty
     * nothing happens and the callback is never invoked.
     */
    public void setup(String imgUrl, ImageView.ScaleType scaleType, final ImgCommonCallback callback) {
        if (!TextUtils.isEmpty(imgUrl)) {
            ImageUtil.getInstance(mContext).display(mPhotoView, imgUrl, scaleType, true, new SimpleCommonCallback(callback) {
                @Override
                public void onSuccess(Drawable result) {
                    super.onSuccess(result);

                    initPercentLayoutSize();
                }
            });
        }
    }

    /**
     * The local image is set synchronously, but the layout's stored size is not set here, so
     * placement relies on an earlier initSize or on setLocationChanged.
     */
    public void setup(List<PointF> list, List<T> viewList, @DrawableRes int localImgRes) {
        mPhotoView.setImageResource(localImgRes);

        initPoint(list, viewList);
    }

    public void initPoint(List<PointF> list, List<T> viewList) {
        initPoint(list, viewList, true);
    }

    /**
     * Replaces all markers: the old views are removed, the layout animation is installed before
     * the new views are added, and the point list is copied in. A null viewList leaves points
     * without views, so the counts differ and setLocationChanged skips repositioning.
     */
    public void initPoint(final List<PointF> list, final List<T> viewList, final boolean notify) {
        this.clear();

        if (notify) {
            AnimatorSetUtil.setupLayoutAnimation(mPercentLayout);
        }

        mPercentLayout.setPointList(list);
        if (viewList != null) {
            mPercentLayout.addView(viewList);
        }
    }

    /**
     * Appends to the PercentLayout's own list, which getPointList returns directly, so the point
     * and its view share the new last index. If view is null, or addView throws (for example
     * because the view already has a parent), the point is still added and the child count falls
     * behind the point count.
     */
    public void addPoint(final PointF point, final T view, final boolean notify) {
        if (notify) {
            AnimatorSetUtil.setupLayoutAnimation(mPercentLayout);
        }

        mPercentLayout.getPointList().add(point);

        if (view != null) {
            try {
                mPercentLayout.addView(view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Removes by index from both lists, catching any exception. If the list removal throws,
     * removeViewAt is never reached, so an out-of-range index changes nothing.
     */
    public void removePoint(final int index) {
        try {
            List<PointF> pointList = mPercentLayout.getPointList();
            if (pointList != null) {
                pointList.remove(index);
            }

            mPercentLayout.removeViewAt(index);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes by value: the list drops its first element equal to point whether or not the view is
     * found, so the two lists stay paired only if the arguments match each other.
     */
    public void removePoint(final PointF point, T view) {
        List<PointF> pointList = mPercentLayout.getPointList();
        if (pointList != null) {
            pointList.remove(point);
        }

        if (view != null) {
            try {
                mPercentLayout.removeView(view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Counts points, not child views; the two numbers differ when some views were missing.
     */
    public int getSize() {
        if (mPercentLayout != null) {
            return mPercentLayout.getSize();
        }
        return 0;
    }

    public PhotoView getPhotoView() {
        return mPhotoView;
    }

    public PercentLayout getPercentView() {
        return mPercentLayout;
    }

    /**
     * Prefers mViewList when it covers the index; otherwise it returns the PercentLayout child at
     * that index, but only if the position is below the point count. The cast to T is unchecked,
     * so a child of another type fails later, at the caller's use. Negative positions return null.
     */
    public T getPointAt(int position) {
        if (position >= 0) {
            if (mViewList != null && mViewList.size() > 0 && position < mViewList.size()) {
                return mViewList.get(position);
            } else if (position < getSize()) {
                PercentLayout percentView = getPercentView();
                if (percentView != null) {
                    return (T) percentView.getChildAt(position);
                }
            }
        }
        return null;
    }

    public void setZoomable(boolean isZoomable) {
        mPhotoView.setZoomable(isZoomable);
    }

    /**
     * PhotoView calls this whenever its displayed rectangle moves or scales, and the PercentLayout
     * uses the values to reposition every marker.
     */
    @Override
    public void onLocationChanged(float scale, float scaleY, float left, float top, float right, float bottom) {
        if (mPercentLayout != null) {
            mPercentLayout.setLocationChanged(scale, scaleY, left, top, right, bottom);
        }
    }

    /**
     * Kept apart from PhotoView's own tap listener, which is this view; taps reach this field only
     * through onPhotoTap below.
     */
    private OnPhotoTapListener onPhotoTapListener;

    public OnPhotoTapListener getOnPhotoTapListener() {
        return onPhotoTapListener;
    }

    public void setOnPhotoTapListener(OnPhotoTapListener onPhotoTapListener) {
        this.onPhotoTapListener = onPhotoTapListener;
    }

    /**
     * PhotoView reports the tap as a fraction of the image, so multiplying by 100 matches the
     * percent units of the markers: a tap at 0.25, 0.5 becomes 25, 50.
     */
    @Override
    public void onPhotoTap(ImageView view, float x, float y) {
        if (onPhotoTapListener != null) {
            //转换为百分比坐标
            onPhotoTapListener.onPhotoTap(view, x * 100, y * 100);
        }
    }

    /**
     * Implements every callback method as a no-op, so callers override only the events they need.
     */
    public static class ImgCommonCallback implements Callback.CommonCallback<Drawable> {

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

    /**
     * Lazy singleton around xUtils image loading. The first call initialises xUtils with the
     * application context and keeps that first context, so contexts passed in later calls are
     * ignored.
     */
    static class ImageUtil {
        private static ImageUtil mImageUtil;
        private Context mContext;

        private ImageUtil(Context context) {
            this.mContext = context;
            x.Ext.init((Application) context.getApplicationContext());
            x.Ext.setDebug(false);
        }

        public static ImageUtil getInstance(Context context) {
            if (mImageUtil == null) {
                mImageUtil = new ImageUtil(context);
            }
            return mImageUtil;
        }

        public void display(ImageView imageView, String imgUrl) {
            display(imageView, imgUrl, ImageView.ScaleType.CENTER_CROP);
        }

        public void display(ImageView imageView, String imgUrl, ImageView.ScaleType scaleType) {
            display(imageView, imgUrl, scaleType, true, null);
        }

        public void display(ImageView imageView, String imgUrl, ImgCommonCallback callback) {
            display(imageView, imgUrl, ImageView.ScaleType.CENTER_CROP, true, callback);
        }

        /**
         * Builds options that allow GIFs and binds the image asynchronously; the callback, which
         * may be null, receives the load result.
         */
        public void display(ImageView imageView, String imgUrl, ImageView.ScaleType scaleType, boolean autoRotate, ImgCommonCallback callback) {
            ImageOptions options = new ImageOptions.Builder()
                    .setIgnoreGif(false)
                    .setImageScaleType(scaleType)
                    .setAutoRotate(true)
                    .build();
            x.image().bind(imageView, imgUrl, options, callback);
        }

        /**
         * radius is in dp and is converted to pixels; width and height are passed as given, with
         * cropping on.
         */
        public void display(ImageView imageView, String imgUrl, int width, int height, int radius) {
            ImageOptions options = new ImageOptions.Builder()
                    .setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                    .setRadius(DensityUtil.dip2px(mContext, radius))
                    .setIgnoreGif(false)
                    .setCrop(true)
                    .setSize(width, height)
                    .build();
            x.image().bind(imageView, imgUrl, options);
        }

        public void display(ImageView imageView, String imgUrl, boolean isCircular) {
            ImageOptions options = new ImageOptions.Builder()
                    .setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                    .setCircular(isCircular)
                    .setCrop(true)
                    .build();
            x.image().bind(imageView, imgUrl, options);
        }

        /**
         * Clears both the in-memory and the on-disk image caches.
         */
        public void clearCache() {
            x.image().clearMemCache();
            x.image().clearCacheFiles();
        }
    }

    /**
     * Adding 0.5 before the int cast rounds positive results to the nearest value: 3 dp at density
     * 1.5 is 4.5 + 0.5 = 5 px, and 5 px converts back as 3.33 + 0.5, giving 3 dp. Negative values
     * truncate toward zero instead.
     */
    static class DensityUtil {
        public static int dip2px(Context context, float dpValue) {
            return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
        }

        public static int px2dip(Context context, float pxValue) {
            return (int) (pxValue / context.getResources().getDisplayMetrics().density + 0.5f);
        }
    }

    static class AnimatorSetUtil {
        /**
         * Keyframes are spread evenly over 700 ms: a fade in, a slight shrink, then a wobble
         * between -3 and 3 degrees that ends upright.
         */
        public static void startWarningAnimatorSet(View view) {
            if (view == null) {
                return;
            }
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(
                    ObjectAnimator.ofFloat(view, "alpha", 0f, 1f, 1f, 1f, 1f, 1f),
                    ObjectAnimator.ofFloat(view, "scaleX", 0.98f, 0.95f, 0.95f, 1f, 1f, 1f, 1f, 1f, 1f, 0.98f),
                    ObjectAnimator.ofFloat(view, "scaleY", 0.98f, 0.95f, 0.95f, 1f, 1f, 1f, 1f, 1f, 1f, 0.98f),
                    ObjectAnimator.ofFloat(view, "rotation", 0f, -3f, -3f, 3f, -3f, 3f, -3f, 3f, -3f, 0f));
            animatorSet.setDuration(700);
            animatorSet.start();
        }

        /**
         * Pops the view in from zero scale while fading it in, then settles at 98% scale, all over
         * 700 ms.
         */
        public static void startPromptAnimatorSet(View view) {
            if (view == null) {
                return;
            }
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(
                    ObjectAnimator.ofFloat(view, "alpha", 0f, 0.5f, 1f, 1f, 1f, 1f),
                    ObjectAnimator.ofFloat(view, "scaleX", 0f, 1f, 1f, 0.95f, 0.95f, 0.98f),
                    ObjectAnimator.ofFloat(view, "scaleY", 0f, 1f, 1f, 0.95f, 0.95f, 0.98f));
            animatorSet.setDuration(700);
            animatorSet.start();
        }

        /**
         * Sets a layout animation in which each child slides down 100 px into place while fading
         * in, with a bounce, over 650 ms. Order 0 is normal child order, and a delay of 0.65 means
         * each child starts 0.65 × 650 ≈ 422 ms after the one before it.
         */
        public static void setupLayoutAnimation(ViewGroup viewGroup) {
            AnimationSet animationSet = new AnimationSet(true);
            animationSet.addAnimation(new TranslateAnimation(0f, 0f, -100f, 0f));
            animationSet.addAnimation(new AlphaAnimation(0f, 1f));
            animationSet.setDuration(650);
            animationSet.setInterpolator(new BounceInterpolator());
            LayoutAnimationController controller = new LayoutAnimationController(animationSet);
            controller.setOrder(0);
            controller.setDelay(0.65f);
            viewGroup.setLayoutAnimation(controller);
        }
    }

    /**
     * Adapter handed to xUtils that forwards each event to the wrapped callback when one was
     * given, so setup can add its own work in onSuccess and still notify the caller. The
     * constructor is private, so code outside this class cannot create one.
     */
    public class SimpleCommonCallback extends ImgCommonCallback {
        private Callback.CommonCallback commonCallback;

        private SimpleCommonCallback(Callback.CommonCallback commonCallback) {
            this.commonCallback = commonCallback;
        }

        @Override
        public void onSuccess(Drawable result) {
            if (commonCallback != null) {
                commonCallback.onSuccess(result);
            }
        }

        @Override
        public void onError(Throwable ex, boolean isOnCallback) {
            if (commonCallback != null) {
                commonCallback.onError(ex, isOnCallback);
            }
        }

        @Override
        public void onCancelled(Callback.CancelledException cex) {
            if (commonCallback != null) {
                commonCallback.onCancelled(cex);
            }
        }

        @Override
        public void onFinished() {
            if (commonCallback != null) {
                commonCallback.onFinished();
            }
        }
    }

    /**
     * Returns the transparent placeholder until an image has been set or loaded.
     */
    public Drawable getDrawable() {
        return mPhotoView.getDrawable();
    }
}
