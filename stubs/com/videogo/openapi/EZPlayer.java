// Plain stand-in for the EZVIZ camera SDK (com.videogo), not served by any registry and native in the
// real SDK: written from this project's calls. Playing fails as with a camera that is not reachable.
package com.videogo.openapi;

import android.graphics.Bitmap;
import android.os.Handler;
import android.view.SurfaceHolder;

import com.videogo.errorlayer.ErrorInfo;

public class EZPlayer {
    /** Handler message: real play failed, obj is an ErrorInfo (102 would be success). */
    public static final int MSG_REALPLAY_PLAY_FAIL = 103;

    private final String deviceSerial;
    private final int cameraNo;
    private Handler handler;

    EZPlayer(String deviceSerial, int cameraNo) {
        this.deviceSerial = deviceSerial;
        this.cameraNo = cameraNo;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    /**
     * No stream to draw, so the surface is not used.
     */
    public void setSurfaceHold(SurfaceHolder holder) {
    }

    public void startRealPlay() {
        if (handler != null) {
            ErrorInfo error = new ErrorInfo(ErrorInfo.NOT_REACHABLE, "设备不可达: " + deviceSerial + " 通道" + cameraNo);
            handler.obtainMessage(MSG_REALPLAY_PLAY_FAIL, error).sendToTarget();
        }
    }

    public void stopRealPlay() {
    }

    public void openSound() {
    }

    public void closeSound() {
    }

    /**
     * No frame has been played, so there is no picture.
     */
    public Bitmap capturePicture() {
        return null;
    }
}
