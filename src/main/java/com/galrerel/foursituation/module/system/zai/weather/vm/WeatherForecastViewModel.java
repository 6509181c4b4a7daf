/*
 * Loads and exposes the data for the weather forecast page: text fields for current conditions,
 * hourly item view models and per-type alarm item view models. initData starts one RxJava chain in
 * getWeatherInfo. It runs three repository requests in sequence for the Session city code (current
 * weather, hourly list, alarms), doing each request on the IO scheduler and each UI update on the
 * main thread. Alarm data is merged with every WeatherAlarmTypeEnum entry, so each known type gets
 * exactly one row, with a default row where no data came back. A loading dialog opens at the start
 * and closes in the final subscriber or the error handler.
 */
package com.galrerel.foursituation.module.system.zai.weather.vm;

import android.app.Application;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.galrerel.android.base.lib.global.ReturnCode;
import com.ixvitix.farmerlookup.library.consumer.ErrorConsumer;
import com.ixvitix.farmerlookup.library.consumer.MyConsumer;
import com.galrerel.android.base.data.result.ResultEntity;
import com.galrerel.android.base.lib.enums.EnumHelper;
import com.galrerel.android.base.lib.enums.EnumItem;
import com.galrerel.android.base.lib.utils.ListUtil;
import com.galrerel.android.base.lib.utils.Objects;
import com.galrerel.android.base.lib.utils.StringUtil;
import com.ixvitix.farmerlookup.library.util.ToastUtil;
import com.galrerel.foursituation.lib.enums.WeatherAlarmTypeEnum;
import com.galrerel.foursituation.lib.model.bean.WeatherAlarmBean;
import com.galrerel.foursituation.lib.model.bean.WeatherAlarmDataBean;
import com.galrerel.foursituation.lib.model.bean.WeatherBean;
import com.galrerel.foursituation.lib.model.bean.WeatherHourlyBean;
import com.galrerel.foursituation.main.BR;
import com.galrerel.foursituation.main.R;
import com.galrerel.foursituation.model.data.LoginRepository;
import com.galrerel.foursituation.model.storage.Session;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class WeatherForecastViewModel extends BaseViewModel<LoginRepository> {

    /** 城市名称 */
    public ObservableField<String> cityName = new ObservableField<>();
    /** 温度 */
    public ObservableField<String> temp = new ObservableField<>();
    /** 天气描述 */
    public ObservableField<String> weather = new ObservableField<>();
    /** 当天的最低温度和最高温度 */
    public ObservableField<String> tempLimit = new ObservableField<>();
    /** 日出时间 */
    public ObservableField<String> sunrise = new ObservableField<>();
    /** 日落时间 */
    public ObservableField<String> sunset = new ObservableField<>();
    /** 空气质量简短简介 */
    public ObservableField<String> airQuality = new ObservableField<>();
    /** 空气质量数据 */
    public ObservableField<String> airQualityNumber = new ObservableField<>();
    /** 风力，单位：级 */
    public ObservableField<String> windPower = new ObservableField<>();
    /** 风向 */
    public ObservableField<String> windDirection = new ObservableField<>();
    /** 湿度 */
    public ObservableField<String> humidity = new ObservableField<>();
    /** 大气压 */
    public ObservableField<String> airPressure = new ObservableField<>();
    /** 气象预警图标地址 */
    public ObservableField<String> alarmIcon = new ObservableField<>();
    /** 气象预警信息 */
    public ObservableField<String> alarmContent = new ObservableField<>();

    // 每小时天气
    /** 列表数据集合 */
    public final ObservableList<WeatherHourlyItemViewModel> items = new ObservableArrayList<>();
    /** 表格数据的装饰项 */
    public final ItemBinding<WeatherHourlyItemViewModel> itemBinding = ItemBinding.of(BR.viewModel, R.layout.sq_item_weather_hourly);

    // 气象预警
    /** 列表数据集合 */
    public final ObservableList<WeatherFutureItemViewModel> alarmItems = new ObservableArrayList<>();
    /** 表格数据的装饰项 */
    public final ItemBinding<WeatherFutureItemViewModel> alarmItemBinding = ItemBinding.of(BR.viewModel, R.layout.sq_item_weather_future);

    /**
     * Both constructors end in init, so the defaults are in place whichever constructor the
     * factory picks.
     */
    public WeatherForecastViewModel(@NonNull Application application) {
        super(application);
        init();
    }

    public WeatherForecastViewModel(@NonNull Application application, LoginRepository model) {
        super(application, model);
        init();
    }

    /**
     * Sets the text shown until the first weather response arrives. airQualityNumber, windPower,
     * humidity and airPressure get no default here and stay null until a successful response.
     * alarmIcon is only ever set here.
     */
    private void init() {
        cityName.set("--");
        temp.set("0");
        weather.set("晴");
        // The two tab pairs separate the low and high values; the success handler rebuilds the
        // string with the same layout.
        tempLimit.set("最低0°\t\t最高0°");
        sunrise.set("00:00");
        sunset.set("00:00");
        airQuality.set("空气");
        windDirection.set("东风");
        alarmIcon.set("http://demo.weather.example/Content/images/announce.png");
        alarmContent.set("暂无预警消息！");
    }

    /**
     * 初始化数据
     *
     * @param arguments 传入参数
     */
    public void initData(Bundle arguments) {
        // Each call starts a new request chain; the city for all requests comes from Session
        // inside getWeatherInfo.
        getWeatherInfo();
    }

    /**
     * 页面进入时调用
     */
    public void pageEnter() {

    }

    /**
     * Each concatMap turns one item into one request, so the requests run strictly one after
     * another. A request whose observable errors ends the chain in the ErrorConsumer, and the
     * later requests are not made.
     */
    private void getWeatherInfo() {

        // Emits a single item so the chain runs once per call; the first doOnNext opens the dialog
        // on the main thread before any request is made.
        addSubscribe(Observable.just(new Object())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        showDialog();
                    }
                })
                .observeOn(Schedulers.io())
                .concatMap(new Function<Object, ObservableSource<ResultEntity<WeatherBean>>>() {
                    @Override
                    public ObservableSource<ResultEntity<WeatherBean>> apply(Object o) throws Exception {
                        // The city code is read when the request is built, so a change in Session
                        // is picked up by the next initData call.
                        return model.getWeatherInfo(Session.getInstance().getCityCode());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new MyConsumer<WeatherBean>() {
                    @Override
                    public void onSuccess(String message, WeatherBean entity) {
                        // A null entity leaves the previous or default values in place.
                        if (entity != null) {
                            cityName.set(entity.getCityName());
                            temp.set(entity.getTemp());
                            weather.set(entity.getWeather());
                            // Example: a minimum of 3 and a maximum of 12 fill the two %s slots of
                            // the same template init uses, giving 最低3° and 最高12° separated by
                            // tabs.
                            tempLimit.set(String.format(Locale.CHINA, "最低%s°\t\t最高%s°", entity.getMinTemp(), entity.getMaxTemp()));
                            sunrise.set(entity.getSunrise());
                            sunset.set(entity.getSunset());
                            airQuality.set(String.format(Locale.CHINA, "空气%s", entity.getAirBrf()));
                            airQualityNumber.set(entity.getAirQuality());
                            // Example: a wind power of 3 is shown as 3级.
                            windPower.set(String.format(Locale.CHINA, "%s级", entity.getWindPower()));
                            windDirection.set(entity.getWindDirection());
                            humidity.set(entity.getHumidity());
                            airPressure.set(entity.getAirPressure());
                        }
                    }

                    // When this callback runs instead of onSuccess, the current-weather fields
                    // keep their earlier values.
                    @Override
                    public void onResult(int code, String message) {

                    }
                })
                .observeOn(Schedulers.io())
                .concatMap(new Function<Object, ObservableSource<ResultEntity<List<WeatherHourlyBean>>>>() {
                    @Override
                    public ObservableSource<ResultEntity<List<WeatherHourlyBean>>> apply(Object o) throws Exception {
                        return model.getWeatherHourlyList(Session.getInstance().getCityCode());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new MyConsumer<List<WeatherHourlyBean>>() {
                    @Override
                    public void onSuccess(String message, List<WeatherHourlyBean> entity) {
                        // Clearing first means a null response empties the list instead of keeping
                        // rows from an earlier load.
                        items.clear();
                        if (entity == null) {
                            return;
                        }

                        // Null beans are skipped, so the list can have fewer rows than the
                        // response.
                        for (WeatherHourlyBean bean : entity) {
                            if (bean == null) {
                                continue;
                            }

                            items.add(new WeatherHourlyItemViewModel(WeatherForecastViewModel.this, bean));
                        }
                    }

                    @Override
                    public void onResult(int code, String message) {
                        // The hourly list is also emptied on this path, so rows from an earlier
                        // load are not left beside a failed one.
                        items.clear();
                    }
                })
                .observeOn(Schedulers.io())
                .concatMap(new Function<Object, ObservableSource<ResultEntity<WeatherAlarmBean>>>() {
                    @Override
                    public ObservableSource<ResultEntity<WeatherAlarmBean>> apply(Object o) throws Exception {
                        // As in the earlier concatMap, the incoming item is not read; only the
                        // Session city code shapes the request.
                        return model.getWeatherAlarmList(Session.getInstance().getCityCode());
                    }
                })
                .map(new Function<ResultEntity<WeatherAlarmBean>, List<WeatherAlarmDataBean>>() {
                    @Override
                    public List<WeatherAlarmDataBean> apply(ResultEntity<WeatherAlarmBean> entity) throws Exception {
                        // A failure code, missing data or an empty alarm list all become an empty
                        // list, so every later stage works on a plain list rather than a
                        // ResultEntity.
                        if (entity != null && entity.getCode() == ReturnCode.SUCCESS && entity.getData() != null) {
                            List<WeatherAlarmDataBean> alarmList = entity.getData().getAlarmList();
                            if (!ListUtil.isEmpty(alarmList)) {
                                return alarmList;
                            }
                        }
                        return new ArrayList<>();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<List<WeatherAlarmDataBean>>() {
                    @Override
                    public void accept(List<WeatherAlarmDataBean> list) throws Exception {
                        // With no alarms, alarmContent keeps its current text, which on a first
                        // load is the message set in init.
                        if (!ListUtil.isEmpty(list)) {
                            StringBuilder sb = new StringBuilder();
                            for (WeatherAlarmDataBean bean : list) {
                                if (bean == null) {
                                    continue;
                                }

                                // Adds each non-null bean's content to the builder through
                                // StringUtil.append, passing four CRLF pairs as the separator
                                // argument.
                                StringUtil.append(sb, bean.getContent(), "\r\n\r\n\r\n\r\n");
                            }
                            alarmContent.set(sb.toString());
                        }
                    }
                })
                .observeOn(Schedulers.io())
                .map(new Function<List<WeatherAlarmDataBean>, List<WeatherAlarmDataBean>>() {
                    // Runs on the IO scheduler because it walks the whole enum list and may build
                    // new beans.
                    @Override
                    public List<WeatherAlarmDataBean> apply(List<WeatherAlarmDataBean> list) throws Exception {
                        // The enum order, not the response order, sets the row order of the alarm
                        // grid.
                        List<EnumItem> enumList = EnumHelper.getEnumList(WeatherAlarmTypeEnum.class);
                        if (!ListUtil.isEmpty(list)) { // 有请求到的数据
                            List<WeatherAlarmDataBean> newList = new ArrayList<>();
                            // Example: if the enum has three types and the response has a bean
                            // only for the second, the result is default row, response bean,
                            // default row. Response beans whose type matches no enum key are
                            // dropped.
                            for (EnumItem enumItem : enumList) { // 遍历所有灾害
                                if (enumItem == null) {
                                    continue;
                                }

                                String key = enumItem.getItemKey();
                                WeatherAlarmDataBean data = findDataByKey(list, key);
                                if (data == null) { // 找不到，加入一个默认数据
                                    data = getWeatherAlarmDataBean(enumItem);
                                }
                                newList.add(data);
                            }
                            return newList;
                        } else { // 没有请求到数据
                            // Without data every non-null enum item gets a default row, so the
                            // grid has the same number of rows as when data is present.
                            List<WeatherAlarmDataBean> newList = new ArrayList<>();
                            for (EnumItem enumItem : enumList) { // 遍历所有灾害
                                if (enumItem == null) {
                                    continue;
                                }

                                newList.add(getWeatherAlarmDataBean(enumItem));
                            }
                            return newList;
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<WeatherAlarmDataBean>>() {
                    @Override
                    public void accept(List<WeatherAlarmDataBean> entity) throws Exception {
                        // Closes the dialog opened at the start of the chain before the alarm list
                        // is rebuilt.
                        dismissDialog();
                        alarmItems.clear();
                        if (entity == null) {
                            return;
                        }

                        for (WeatherAlarmDataBean bean : entity) {
                            if (bean == null) {
                                continue;
                            }

                            // Each row keeps a reference to this view model as its parent.
                            alarmItems.add(new WeatherFutureItemViewModel(WeatherForecastViewModel.this, bean));
                        }
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void onError(Throwable throwable, boolean isShow) {
                        // An error from any stage, including a mapping step, ends here. Only the
                        // alarm list is cleared; the text fields and hourly list keep whatever
                        // earlier stages set.
                        throwable.printStackTrace();
                        dismissDialog();
                        alarmItems.clear();

                        // isShow comes from ErrorConsumer and decides whether the user sees the
                        // generic request-error toast.
                        if (isShow) {
                            ToastUtil.showPrompt(R.string.request_error);
                        }
                    }
                })
        );
    }

    /**
     * Builds the row for a type with no alarm. The type is resolved from the enum key, the title
     * is the key, the image is the item remark, and the level is 暂无, which
     * WeatherFutureItemViewModel turns into its no-warning caption. A null enumItem gives a bean
     * with a null key and remark.
     */
    private WeatherAlarmDataBean getWeatherAlarmDataBean(EnumItem enumItem) {
        String itemKey = null;
        String itemRemark = null;
        if (enumItem != null) {
            itemKey = enumItem.getItemKey();
            itemRemark = enumItem.getItemRemark();
        }

        WeatherAlarmDataBean data = new WeatherAlarmDataBean();
        data.setType(EnumHelper.getEnumInfo(WeatherAlarmTypeEnum.class, itemKey));
        data.setTitle(itemKey);
        data.setImage(itemRemark);
        data.setLevel("暂无");
        return data;
    }

    /**
     * 根据key查询相应的数据
     *
     * @param list 遍历的容器
     * @param key 待查询的key
     * @return 返回找到的数据
     */
    private WeatherAlarmDataBean findDataByKey(List<WeatherAlarmDataBean> list, String key) {
        // Does a linear scan and returns the first bean whose type's enum item key equals key.
        // Beans with a null type are skipped, and a null list or no match returns null.
        if (list == null) {
            return null;
        }

        for (WeatherAlarmDataBean bean : list) {
            if (bean == null) {
                continue;
            }

            if (bean.getType() == null) {
                continue;
            }

            // Objects.equals lets a null key match a null item key; if several beans share a type,
            // only the first is used.
            if (Objects.equals(key, bean.getType().getEnumItem().getItemKey())) {
                return bean;
            }
        }

        return null;
    }

    /**
     * 根据key查询相应的数据
     *
     * @param list 遍历的容器
     * @param key 待查询的key
     * @return 返回找到的数据
     */
    private WeatherAlarmDataBean findDataByKey2(List<WeatherAlarmDataBean> list, String key) {
        // Performs the same search but compares whole enum info objects.
        if (list == null) {
            return null;
        }

        for (WeatherAlarmDataBean bean : list) {
            if (bean == null) {
                continue;
            }

            // The key is resolved through EnumHelper.getEnumInfo on every iteration and compared
            // with bean.getType(), so a bean with a null type matches only when that lookup also
            // yields null.
            if (Objects.equals(EnumHelper.getEnumInfo(WeatherAlarmTypeEnum.class, key), bean.getType())) {
                return bean;
            }
        }

        return null;
    }

}
