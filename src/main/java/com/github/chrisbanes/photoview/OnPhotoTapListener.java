/*
 * Callback that PhotoViewAttacher fires when a confirmed single tap lands inside the shown image.
 */
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {
    /**
     * 点击落在图片上时回调，x、y 为点击处在显示图片中的位置比例（0 到 1）
     */
    void onPhotoTap(ImageView view, float x, float y);
}
