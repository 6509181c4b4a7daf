/*
 * Builds the app's view models from their class. create() walks a fixed chain of isAssignableFrom
 * checks and, on the first match, constructs that view model with the stored Application and a
 * repository fetched from Injection at that moment. 32 of the 35 branches pass the
 * LoginRepository; MainViewModel, SettingViewModel and CloseAccountViewModel get the
 * MainRepository. One factory is shared through getInstance(), created lazily with double-checked
 * locking, and destroyInstance() drops it so the next call builds a fresh one. A class matched by
 * no check ends in IllegalArgumentException.
 */
package com.galrerel.foursituation.app;

import android.annotation.SuppressLint;
import android.app.Application;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.support.annotation.NonNull;
import android.support.annotation.VisibleForTesting;

import com.galrerel.foursituation.model.data.LoginRepository;
import com.galrerel.foursituation.model.data.MainRepository;
import com.galrerel.foursituation.module.login.LoginViewModel;
import com.galrerel.foursituation.module.main.MainViewModel;
import com.galrerel.foursituation.module.main.content.ContentMainViewModel;
import com.galrerel.foursituation.module.main.drawer.DrawerMainViewModel;
import com.galrerel.foursituation.module.main.sheet.BottomSheetViewModel;
import com.galrerel.foursituation.module.main.sheet.data.BottomSheetDataViewModel;
import com.galrerel.foursituation.module.setting.close.vm.CloseAccountViewModel;
import com.galrerel.foursituation.module.setting.vm.SettingViewModel;
import com.galrerel.foursituation.module.setting.vm.WarnInfoReceiveViewModel;
import com.galrerel.foursituation.module.splash.SplashViewModel;
import com.galrerel.foursituation.module.system.chong.add.AddPestViewModel;
import com.galrerel.foursituation.module.system.chong.data.vm.DataAnalysisViewModel;
import com.galrerel.foursituation.module.system.chong.device.vm.DeviceManageViewModel;
import com.galrerel.foursituation.module.system.chong.pest.detail.vm.ChongDetailViewModel;
import com.galrerel.foursituation.module.system.chong.pest.marker.vm.ChongMarkerViewModel;
import com.galrerel.foursituation.module.system.chong.pest.vm.PestMonitorViewModel;
import com.galrerel.foursituation.module.system.chong.vm.ChongQingViewModel;
import com.galrerel.foursituation.module.system.chong.warn.setting.vm.WarnAnalyseSettingViewModel;
import com.galrerel.foursituation.module.system.chong.warn.vm.WarnAnalyseViewModel;
import com.galrerel.foursituation.module.system.miao.analyse.vm.MiaoQingAnalyseViewModel;
import com.galrerel.foursituation.module.system.miao.vm.MiaoQingViewModel;
import com.galrerel.foursituation.module.system.shang.analyse.graphic.vm.ShangQingGraphicViewModel;
import com.galrerel.foursituation.module.system.shang.analyse.graphic.vm.WeatherStationGraphicViewModel;
import com.galrerel.foursituation.module.system.shang.analyse.vm.ShangQingAnalyseViewModel;
import com.galrerel.foursituation.module.system.shang.camera.setting.vm.CaptureSettingViewModel;
import com.galrerel.foursituation.module.system.shang.camera.vm.TianYanViewModel;
import com.galrerel.foursituation.module.system.shang.capture.vm.CaptureViewModel;
import com.galrerel.foursituation.module.system.shang.data.chart.vm.ChartDataViewModel;
import com.galrerel.foursituation.module.system.shang.data.chart.vm.ShangQingChartViewModel;
import com.galrerel.foursituation.module.system.shang.data.vm.ShangQingDataViewModel;
import com.galrerel.foursituation.module.system.shang.vm.ShangQingViewModel;
import com.galrerel.foursituation.module.system.zai.analyse.vm.ZaiQingAnalyseViewModel;
import com.galrerel.foursituation.module.system.zai.map.vm.ZaiQingMapViewModel;
import com.galrerel.foursituation.module.system.zai.vm.ZaiQingViewModel;
import com.galrerel.foursituation.module.system.zai.weather.vm.WeatherForecastViewModel;

import me.goldze.mvvmhabit.base.BaseModel;

/**
 * <p>说明: ViewModelFactory
 *
 */
public class AppViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    /**
     * Holds the single shared factory, and through it the Application; the lint suppression
     * silences the static-field-holds-a-Context warning, and volatile lets the unlocked null check
     * in getInstance() see a fully built object.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile AppViewModelFactory sInstance;

    /**
     * Passed as the first constructor argument to every view model that create() builds.
     */
    private final Application mApplication;

    /**
     * Assigned only by the two repository-taking constructors; create() does not read it and asks
     * Injection for a repository in each branch instead.
     */
    private BaseModel mRepository ;

    /**
     * The first null check skips the lock once the factory exists. The second, inside the lock,
     * stops two threads that both saw null from each building one. The application argument
     * matters only to the call that creates the instance; later calls return the existing factory
     * whatever they pass.
     */
    public static AppViewModelFactory getInstance(Application application) {
        if (sInstance == null) {
            synchronized (AppViewModelFactory.class) {
                if (sInstance == null) {
                    sInstance = new AppViewModelFactory(application);
                }
            }
        }
        return sInstance;
    }

    @VisibleForTesting
    public static void destroyInstance() {
        sInstance = null;
    }


    /**
     * The constructor getInstance() uses; mRepository stays null.
     */
    private AppViewModelFactory(Application application) {
        this.mApplication = application;
    }

    /**
     * Store a fixed repository next to the Application; getInstance() builds through the
     * one-argument constructor instead.
     */
    private AppViewModelFactory(Application application, LoginRepository repository) {
        this.mApplication = application;
        this.mRepository = repository;
    }

    private AppViewModelFactory(Application application, MainRepository repository) {
        this.mApplication = application;
        this.mRepository = repository;
    }

    @Override
    public @NonNull
    <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Each branch casts to T unchecked; the cast holds because modelClass is the built class
        // or one of its supertypes. Order among checks only matters when one listed class extends
        // another, since a request for the parent is answered by whichever check comes first.
        if(modelClass.isAssignableFrom(LoginViewModel.class)){
            LoginRepository repository = Injection.provideLoginRepository();
            return (T) new LoginViewModel(mApplication, repository);
        }
        if (modelClass.isAssignableFrom(SplashViewModel.class)) {
            LoginRepository repository = Injection.provideLoginRepository();
            return (T) new SplashViewModel(mApplication, repository);
        }
        if (modelClass.isAssignableFrom(DrawerMainViewModel.class)) {
            LoginRepository repository = Injection.provideLoginRepository();
            return (T) new DrawerMainViewModel(mApplication, repository);
        }
        if (modelClass.isAssignableFrom(BottomSheetDataViewModel.class)) {
            LoginRepository repository = Injection.provideLoginRepository();
            return (T) new BottomSheetDataViewModel(mApplication, repository);
        }
        if (modelClass.isAssignableFrom(BottomSheetViewModel.class)) {
            LoginRepository repository = Injection.provideLoginRepository();
            return (T) new BottomSheetViewModel(mApplication, repository);
        }

        if (modelClass.isAssignableFrom(ContentMainViewModel.class)) {
            LoginRepository repository = Injection.provideLoginRepository();
            //noinspection unchecked
            return (T) new ContentMainViewModel(mApplication, repository);
        }

        // The per-system screens under the chong, miao, shang and zai packages follow the same
        // pattern: Application plus LoginRepository.
        if (modelClass.isAssignableFrom(ChongQingViewModel.class)) {
            LoginRepository repository = Injection.provideLoginRepository();
            //noinspection unchecked
            return (T) new ChongQingViewModel(mApplication, repository);
        }

        if (modelClass.isAssignableFrom(MiaoQingViewModel.class)) {
            LoginRepository repository = Injection.provideLoginRepository();
            //noinspection unchecked
            return (T) new MiaoQingViewModel(mApplication, repository);
        }

        if (modelClass.isAssignableFrom(ShangQingViewModel.class)) {
            LoginRepository repository = Injection.provideLoginRepository();
            //noinspection unchecked
            return (T) new ShangQingViewModel(mApplication, repository);
        }

        if (modelClass.isAssignableFrom(ZaiQingViewModel.class)) {
            LoginRepository repository = Injection.provideLoginRepository();
            //noinspection unchecked
            return (T) new ZaiQingViewModel(mApplication, repository);
        }

        // A new view model needing the LoginRepository can be added as one more branch before the
        // throw, provided no earlier check already matches its class.
        if (modelClass.isAssignableFrom(ShangQingDataViewModel.class)) {
            LoginRepository repository = Injection.provideLoginRepository();
            //noinspection unchecked
            return (T) new ShangQingDataViewModel(mApplication, repository);
        }

        if (modelClass.isAssignableFrom(ChongDetailViewModel.class)) {
            LoginRepository repository = Injection.provideLoginRepository();
            //noinspection unchecked
            return (T) new ChongDetailViewModel(mApplication, repository);
        }

        if (modelClass.isAssignableFrom(ChongMarkerViewModel.class)) {
            LoginRepository repository = Injection.provideLoginRepository();
            //noinspection unchecked
            return (T) new ChongMarkerViewModel(mApplication, repository);
        }

        if (modelClass.isAssignableFrom(AddPestViewModel.class)) {
            LoginRepository repository = Injection.provideLoginRepository();
            //noinspection unchecked
            return (T) new AddPestViewModel(mApplication, repository);
        }

        if (modelClass.isAssignableFrom(PestMonitorViewModel.class)) {
            LoginRepository repository = Injection.provideLoginRepository();
            //noinspection unchecked
            return (T) new PestMonitorViewModel(mApplication, repository);
        }

        if (modelClass.isAssignableFrom(DataAnalysisViewModel.class)) {
            LoginRepository repository = Injection.provideLoginRepository();
            //noinspection unchecked
            return (T) new DataAnalysisViewModel(mApplication, repository);
        }

        if (modelClass.isAssignableFrom(DeviceManageViewModel.class)) {
            LoginRepository repository = Injection.provideLoginRepository();
            //noinspection unchecked
            return (T) new DeviceManageViewModel(mApplication, repository);
        }

        if (modelClass.isAssignableFrom(WarnAnalyseViewModel.class)) {
            LoginRepository repository = Injection.provideLoginRepository();
            //noinspection unchecked
            return (T) new WarnAnalyseViewModel(mApplication, repository);
        }

        if (modelClass.isAssignableFrom(WarnAnalyseSettingViewModel.class)) {
            LoginRepository repository = Injection.provideLoginRepository();
            //noinspection unchecked
            return (T) new WarnAnalyseSettingViewModel(mApplication, repository);
        }

        if (modelClass.isAssignableFrom(ShangQingChartViewModel.class)) {
            LoginRepository repository = Injection.provideLoginRepository();
            //noinspection unchecked
            return (T) new ShangQingChartViewModel(mApplication, repository);
        }

        if (modelClass.isAssignableFrom(TianYanViewModel.class)) {
            LoginRepository repository = Injection.provideLoginRepository();
            //noinspection unchecked
            return (T) new TianYanViewModel(mApplication, repository);
        }

        if (modelClass.isAssignableFrom(CaptureViewModel.class)) {
            LoginRepository repository = Injection.provideLoginRepository();
            //noinspection unchecked
            return (T) new CaptureViewModel(mApplication, repository);
        }

        if (modelClass.isAssignableFrom(ShangQingAnalyseViewModel.class)) {
            LoginRepository repository = Injection.provideLoginRepository();
            //noinspection unchecked
            return (T) new ShangQingAnalyseViewModel(mApplication, repository);
        }

        if (modelClass.isAssignableFrom(ChartDataViewModel.class)) {
            LoginRepository repository = Injection.provideLoginRepository();
            //noinspection unchecked
            return (T) new ChartDataViewModel(mApplication, repository);
        }

        if (modelClass.isAssignableFrom(ShangQingGraphicViewModel.class)) {
            LoginRepository repository = Injection.provideLoginRepository();
            //noinspection unchecked
            return (T) new ShangQingGraphicViewModel(mApplication, repository);
        }

        if (modelClass.isAssignableFrom(WeatherStationGraphicViewModel.class)) {
            LoginRepository repository = Injection.provideLoginRepository();
            //noinspection unchecked
            return (T) new WeatherStationGraphicViewModel(mApplication, repository);
        }

        if (modelClass.isAssignableFrom(MiaoQingAnalyseViewModel.class)) {
            LoginRepository repository = Injection.provideLoginRepository();
            //noinspection unchecked
            return (T) new MiaoQingAnalyseViewModel(mApplication, repository);
        }

        if (modelClass.isAssignableFrom(ZaiQingAnalyseViewModel.class)) {
            LoginRepository repository = Injection.provideLoginRepository();
            //noinspection unchecked
            return (T) new ZaiQingAnalyseViewModel(mApplication, repository);
        }

        if (modelClass.isAssignableFrom(ZaiQingMapViewModel.class)) {
            LoginRepository repository = Injection.provideLoginRepository();
            //noinspection unchecked
            return (T) new ZaiQingMapViewModel(mApplication, repository);
        }

        if (modelClass.isAssignableFrom(CaptureSettingViewModel.class)) {
            LoginRepository repository = Injection.provideLoginRepository();
            //noinspection unchecked
            return (T) new CaptureSettingViewModel(mApplication, repository);
        }

        if (modelClass.isAssignableFrom(WeatherForecastViewModel.class)) {
            LoginRepository repository = Injection.provideLoginRepository();
            //noinspection unchecked
            return (T) new WeatherForecastViewModel(mApplication, repository);
        }

        if (modelClass.isAssignableFrom(WarnInfoReceiveViewModel.class)) {
            LoginRepository repository = Injection.provideLoginRepository();
            //noinspection unchecked
            return (T) new WarnInfoReceiveViewModel(mApplication, repository);
        }

        // From here the repository switches to the one from Injection.provideMainRepository(),
        // which is built on the cache data source alone.
        if(modelClass.isAssignableFrom(MainViewModel.class)){
            MainRepository repository = Injection.provideMainRepository();
            //noinspection unchecked
            return (T) new MainViewModel(mApplication, repository);
        }

        if(modelClass.isAssignableFrom(SettingViewModel.class)){
            MainRepository repository = Injection.provideMainRepository();
            //noinspection unchecked
            return (T) new SettingViewModel(mApplication, repository);
        }

        if (modelClass.isAssignableFrom(CloseAccountViewModel.class)) {
            MainRepository repository = Injection.provideMainRepository();
            //noinspection unchecked
            return (T) new CloseAccountViewModel(mApplication, repository);
        }

        // Reached only when no check matched, for example a ViewModel subclass unrelated to every
        // listed class; the message carries the full class name.
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }

}
