/*
 * Gives the app one entry point for full-screen and notch handling and forwards every call to a
 * brand-specific BaseFullScreenService. Until init runs, calls reach the shared
 * NormalScreenServiceImpl, which reports no notch. init reads the ROM brand and swaps in the
 * Xiaomi or Huawei implementation where one matches. It then hands that service the Application,
 * which the Xiaomi notch checks need.
 */
package com.galrerel.android.sdk.notch;

import android.app.Application;
import android.view.Window;

import com.galrerel.android.sdk.notch.base.BaseFullScreenService;
import com.galrerel.android.sdk.notch.impl.HuaweiNotchImpl;
import com.galrerel.android.sdk.notch.impl.NormalScreenServiceImpl;
import com.galrerel.android.sdk.notch.impl.XiaomiNotchImpl;
import com.galrerel.android.sdk.notch.util.RomUtil;

public class FullScreenManager implements FullScreenService {

    private static FullScreenManager mInstance;

    private static BaseFullScreenService mNormalService = new NormalScreenServiceImpl();

    private static BaseFullScreenService mService = mNormalService;

    private FullScreenManager() { }

    public static FullScreenManager getInstance() {

        if (mInstance == null) {
            synchronized (FullScreenManager.class) {
                if (mInstance == null) {
                    mInstance = new FullScreenManager();
                }
            }
        }

        return mInstance;
    }

    public static void init(Application application) {
        FullScreenManager.getInstance().initImpl(application);
    }

    @Override
    public void initImpl(Application application) {
        // Each call builds a new service and replaces the current one, so calling init again
        // repeats the brand lookup and re-initialises.
        mService = getFullScreenService(getRomBrand());
        mService.initImpl(application);
    }

    @Override
    public void setFullScreenWindow(Window window) {
        mService.setFullScreenWindow(window);
    }

    @Override
    public boolean hasNotch() {
        return mService.hasNotch();
    }

    @Override
    public int[] getNotchSize() {
        return mService.getNotchSize();
    }

    private BaseFullScreenService getFullScreenService(RomUtil.RomBrand brand) {
        BaseFullScreenService service = new NormalScreenServiceImpl();
        // A null brand, or any brand other than Xiaomi and Huawei, keeps the normal
        // implementation.
        if (brand != null) {
            switch (brand) {
                case XIAOMI:
                    service = new XiaomiNotchImpl();
                    break;
                case HUAWEI:
                    service = new HuaweiNotchImpl();
                    break;
                default:
                    break;
            }
        }

        return service;
    }


    public RomUtil.RomBrand getRomBrand() {
        return RomUtil.getRomBrand();
    }
}
