/*
 * Maps each layout resource of this module to its binding class, so that an inflated and tagged
 * root view can be turned into its typed binding object. A layout resource id is first translated
 * to a dense local id from 1 to 55. It is then routed, in blocks of fifty, to one of two helper
 * methods, and each helper checks the root view's tag string before it constructs the binding.
 * Reverse tables turn a tag string back into a layout resource id and turn a small
 * binding-variable id into its name. All tables are static, filled once during class
 * initialization and only read afterwards, while collectDependencies names two further mappers
 * from the libraries this module builds on.
 */
package com.galrerel.foursituation.main;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.galrerel.foursituation.main.databinding.SqActivityAddPestBindingImpl;
import com.galrerel.foursituation.main.databinding.SqActivityCaptureSettingBindingImpl;
import com.galrerel.foursituation.main.databinding.SqActivityChongqingBindingImpl;
import com.galrerel.foursituation.main.databinding.SqActivityChongqingDetailBindingImpl;
import com.galrerel.foursituation.main.databinding.SqActivityChongqingMarkerBindingImpl;
import com.galrerel.foursituation.main.databinding.SqActivityCloseAccountBindingImpl;
import com.galrerel.foursituation.main.databinding.SqActivityLoginBindingImpl;
import com.galrerel.foursituation.main.databinding.SqActivityMainBindingImpl;
import com.galrerel.foursituation.main.databinding.SqActivityMiaoqingBindingImpl;
import com.galrerel.foursituation.main.databinding.SqActivitySettingBindingImpl;
import com.galrerel.foursituation.main.databinding.SqActivityShangqingBindingImpl;
import com.galrerel.foursituation.main.databinding.SqActivityShangqingChartBindingImpl;
import com.galrerel.foursituation.main.databinding.SqActivitySplashBindingImpl;
import com.galrerel.foursituation.main.databinding.SqActivityWarnAnalyseSettingBindingImpl;
import com.galrerel.foursituation.main.databinding.SqActivityWarnInfoReceiveBindingImpl;
import com.galrerel.foursituation.main.databinding.SqActivityZaiqingBindingImpl;
import com.galrerel.foursituation.main.databinding.SqContentMainBindingImpl;
import com.galrerel.foursituation.main.databinding.SqDrawerMainBindingImpl;
import com.galrerel.foursituation.main.databinding.SqFragmentDataAnalysisBindingImpl;
import com.galrerel.foursituation.main.databinding.SqFragmentDeviceManageBindingImpl;
import com.galrerel.foursituation.main.databinding.SqFragmentFourSituationCameraBindingImpl;
import com.galrerel.foursituation.main.databinding.SqFragmentFourSituationCaptureBindingImpl;
import com.galrerel.foursituation.main.databinding.SqFragmentMiaoqingAnalyseBindingImpl;
import com.galrerel.foursituation.main.databinding.SqFragmentPestMonitorBindingImpl;
import com.galrerel.foursituation.main.databinding.SqFragmentShangQingGraphicBindingImpl;
import com.galrerel.foursituation.main.databinding.SqFragmentShangqingAnalyseBindingImpl;
import com.galrerel.foursituation.main.databinding.SqFragmentShangqingChartDataBindingImpl;
import com.galrerel.foursituation.main.databinding.SqFragmentShangqingDataBindingImpl;
import com.galrerel.foursituation.main.databinding.SqFragmentTestBindingImpl;
import com.galrerel.foursituation.main.databinding.SqFragmentWarningAnalysisBindingImpl;
import com.galrerel.foursituation.main.databinding.SqFragmentWeatherForecastBindingImpl;
import com.galrerel.foursituation.main.databinding.SqFragmentWeatherStationGraphicBindingImpl;
import com.galrerel.foursituation.main.databinding.SqFragmentZaiQingMapBindingImpl;
import com.galrerel.foursituation.main.databinding.SqFragmentZaiqingAnalyseBindingImpl;
import com.galrerel.foursituation.main.databinding.SqItemCaptureBindingImpl;
import com.galrerel.foursituation.main.databinding.SqItemChongqingDetailBindingImpl;
import com.galrerel.foursituation.main.databinding.SqItemChongqingMarkerBindingImpl;
import com.galrerel.foursituation.main.databinding.SqItemDataAnalysisBindingImpl;
import com.galrerel.foursituation.main.databinding.SqItemDeviceManageBindingImpl;
import com.galrerel.foursituation.main.databinding.SqItemImgText0BindingImpl;
import com.galrerel.foursituation.main.databinding.SqItemMiaoqingAnalyseBindingImpl;
import com.galrerel.foursituation.main.databinding.SqItemPestMonitorBindingImpl;
import com.galrerel.foursituation.main.databinding.SqItemShangQingDataBindingImpl;
import com.galrerel.foursituation.main.databinding.SqItemShangQingDataHumidityBindingImpl;
import com.galrerel.foursituation.main.databinding.SqItemShangQingDataTemperatureBindingImpl;
import com.galrerel.foursituation.main.databinding.SqItemShangqingAnalyseBindingImpl;
import com.galrerel.foursituation.main.databinding.SqItemTianyanBindingImpl;
import com.galrerel.foursituation.main.databinding.SqItemWarnAnalyseBindingImpl;
import com.galrerel.foursituation.main.databinding.SqItemWarnAnalyseSettingBindingImpl;
import com.galrerel.foursituation.main.databinding.SqItemWarnInfoReceiveBindingImpl;
import com.galrerel.foursituation.main.databinding.SqItemWeatherFutureBindingImpl;
import com.galrerel.foursituation.main.databinding.SqItemWeatherHourlyBindingImpl;
import com.galrerel.foursituation.main.databinding.SqItemZaiqingAnalyseBindingImpl;
import com.galrerel.foursituation.main.databinding.SqLayoutBottomSheetBindingImpl;
import com.galrerel.foursituation.main.databinding.SqLayoutBottomSheetDataBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state, only static tables, so any number of instances behave the same. Every
 * public method reads only those tables and its own arguments.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run contiguously from 1 to 55, ordered by layout name. 0 is left unused because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as a layout foreign
   * to this module. The value also picks the helper: ids 1 to 50 go to
   * internalGetViewDataBinding0, and ids 51 to 55 go to internalGetViewDataBinding1.
   */
  final static private int LAYOUT_SQACTIVITYADDPEST = 1;
  final static private int LAYOUT_SQACTIVITYCAPTURESETTING = 2;
  final static private int LAYOUT_SQACTIVITYCHONGQING = 3;
  final static private int LAYOUT_SQACTIVITYCHONGQINGDETAIL = 4;
  final static private int LAYOUT_SQACTIVITYCHONGQINGMARKER = 5;
  final static private int LAYOUT_SQACTIVITYCLOSEACCOUNT = 6;
  final static private int LAYOUT_SQACTIVITYLOGIN = 7;
  final static private int LAYOUT_SQACTIVITYMAIN = 8;
  final static private int LAYOUT_SQACTIVITYMIAOQING = 9;
  final static private int LAYOUT_SQACTIVITYSETTING = 10;
  final static private int LAYOUT_SQACTIVITYSHANGQING = 11;
  final static private int LAYOUT_SQACTIVITYSHANGQINGCHART = 12;
  final static private int LAYOUT_SQACTIVITYSPLASH = 13;
  final static private int LAYOUT_SQACTIVITYWARNANALYSESETTING = 14;
  final static private int LAYOUT_SQACTIVITYWARNINFORECEIVE = 15;
  final static private int LAYOUT_SQACTIVITYZAIQING = 16;
  final static private int LAYOUT_SQCONTENTMAIN = 17;
  final static private int LAYOUT_SQDRAWERMAIN = 18;
  final static private int LAYOUT_SQFRAGMENTDATAANALYSIS = 19;
  final static private int LAYOUT_SQFRAGMENTDEVICEMANAGE = 20;
  final static private int LAYOUT_SQFRAGMENTFOURSITUATIONCAMERA = 21;
  final static private int LAYOUT_SQFRAGMENTFOURSITUATIONCAPTURE = 22;
  final static private int LAYOUT_SQFRAGMENTMIAOQINGANALYSE = 23;
  final static private int LAYOUT_SQFRAGMENTPESTMONITOR = 24;
  final static private int LAYOUT_SQFRAGMENTSHANGQINGGRAPHIC = 25;
  final static private int LAYOUT_SQFRAGMENTSHANGQINGANALYSE = 26;
  final static private int LAYOUT_SQFRAGMENTSHANGQINGCHARTDATA = 27;
  final static private int LAYOUT_SQFRAGMENTSHANGQINGDATA = 28;
  final static private int LAYOUT_SQFRAGMENTTEST = 29;
  final static private int LAYOUT_SQFRAGMENTWARNINGANALYSIS = 30;
  final static private int LAYOUT_SQFRAGMENTWEATHERFORECAST = 31;
  final static private int LAYOUT_SQFRAGMENTWEATHERSTATIONGRAPHIC = 32;
  final static private int LAYOUT_SQFRAGMENTZAIQINGMAP = 33;
  final static private int LAYOUT_SQFRAGMENTZAIQINGANALYSE = 34;
  /**
   * Item layouts start here. Up to LAYOUT_SQITEMWARNINFORECEIVE, which is 50, they still fall in
   * the first block of fifty.
   */
  final static private int LAYOUT_SQITEMCAPTURE = 35;
  final static private int LAYOUT_SQITEMCHONGQINGDETAIL = 36;
  final static private int LAYOUT_SQITEMCHONGQINGMARKER = 37;
  final static private int LAYOUT_SQITEMDATAANALYSIS = 38;
  final static private int LAYOUT_SQITEMDEVICEMANAGE = 39;
  final static private int LAYOUT_SQITEMIMGTEXT0 = 40;
  final static private int LAYOUT_SQITEMMIAOQINGANALYSE = 41;
  final static private int LAYOUT_SQITEMPESTMONITOR = 42;
  final static private int LAYOUT_SQITEMSHANGQINGDATA = 43;
  final static private int LAYOUT_SQITEMSHANGQINGDATAHUMIDITY = 44;
  final static private int LAYOUT_SQITEMSHANGQINGDATATEMPERATURE = 45;
  final static private int LAYOUT_SQITEMSHANGQINGANALYSE = 46;
  final static private int LAYOUT_SQITEMTIANYAN = 47;
  final static private int LAYOUT_SQITEMWARNANALYSE = 48;
  final static private int LAYOUT_SQITEMWARNANALYSESETTING = 49;
  /**
   * Fifty is the last id routed to internalGetViewDataBinding0, since (50 - 1) / 50 = 0 under
   * integer division.
   */
  final static private int LAYOUT_SQITEMWARNINFORECEIVE = 50;
  /**
   * Fifty-one opens the second block, since (51 - 1) / 50 = 1. This constant and the four below it
   * are matched only in internalGetViewDataBinding1.
   */
  final static private int LAYOUT_SQITEMWEATHERFUTURE = 51;
  final static private int LAYOUT_SQITEMWEATHERHOURLY = 52;
  final static private int LAYOUT_SQITEMZAIQINGANALYSE = 53;
  final static private int LAYOUT_SQLAYOUTBOTTOMSHEET = 54;
  /**
   * Highest local id. A further layout taking 56 would still fall in block 1, since (56 - 1) / 50
   * = 1, but id 101 would need a third case in getDataBinder's switch.
   */
  final static private int LAYOUT_SQLAYOUTBOTTOMSHEETDATA = 55;

  /**
   * Forward table from R.layout resource id to local id, sized for its 55 entries. Resource ids
   * are large and not contiguous, so a sparse array keeps the lookup compact, and missing keys
   * read back as 0.
   */
  final static private SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(55);

  static {
    // Each put pairs a layout with its constant, and that pairing must match the helper case that
    // builds the layout's binding. If resource A were paired with B's constant, getDataBinder
    // would reach B's case, compare "layout/A_0" with "layout/B_0" and throw
    // IllegalArgumentException.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sq_activity_add_pest, LAYOUT_SQACTIVITYADDPEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sq_activity_capture_setting, LAYOUT_SQACTIVITYCAPTURESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sq_activity_chongqing, LAYOUT_SQACTIVITYCHONGQING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sq_activity_chongqing_detail, LAYOUT_SQACTIVITYCHONGQINGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sq_activity_chongqing_marker, LAYOUT_SQACTIVITYCHONGQINGMARKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sq_activity_close_account, LAYOUT_SQACTIVITYCLOSEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sq_activity_login, LAYOUT_SQACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sq_activity_main, LAYOUT_SQACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sq_activity_miaoqing, LAYOUT_SQACTIVITYMIAOQING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sq_activity_setting, LAYOUT_SQACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sq_activity_shangqing, LAYOUT_SQACTIVITYSHANGQING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sq_activity_shangqing_chart, LAYOUT_SQACTIVITYSHANGQINGCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sq_activity_splash, LAYOUT_SQACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sq_activity_warn_analyse_setting, LAYOUT_SQACTIVITYWARNANALYSESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sq_activity_warn_info_receive, LAYOUT_SQACTIVITYWARNINFORECEIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sq_activity_zaiqing, LAYOUT_SQACTIVITYZAIQING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sq_content_main, LAYOUT_SQCONTENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sq_drawer_main, LAYOUT_SQDRAWERMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sq_fragment_data_analysis, LAYOUT_SQFRAGMENTDATAANALYSIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sq_fragment_device_manage, LAYOUT_SQFRAGMENTDEVICEMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sq_fragment_four_situation_camera, LAYOUT_SQFRAGMENTFOURSITUATIONCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sq_fragment_four_situation_capture, LAYOUT_SQFRAGMENTFOURSITUATIONCAPTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sq_fragment_miaoqing_analyse, LAYOUT_SQFRAGMENTMIAOQINGANALYSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sq_fragment_pest_monitor, LAYOUT_SQFRAGMENTPESTMONITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sq_fragment_shang_qing_graphic, LAYOUT_SQFRAGMENTSHANGQINGGRAPHIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sq_fragment_shangqing_analyse, LAYOUT_SQFRAGMENTSHANGQINGANALYSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sq_fragment_shangqing_chart_data, LAYOUT_SQFRAGMENTSHANGQINGCHARTDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sq_fragment_shangqing_data, LAYOUT_SQFRAGMENTSHANGQINGDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sq_fragment_test, LAYOUT_SQFRAGMENTTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sq_fragment_warning_analysis, LAYOUT_SQFRAGMENTWARNINGANALYSIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sq_fragment_weather_forecast, LAYOUT_SQFRAGMENTWEATHERFORECAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sq_fragment_weather_station_graphic, LAYOUT_SQFRAGMENTWEATHERSTATIONGRAPHIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sq_fragment_zai_qing_map, LAYOUT_SQFRAGMENTZAIQINGMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sq_fragment_zaiqing_analyse, LAYOUT_SQFRAGMENTZAIQINGANALYSE);
    // A layout left out of this block gets null from getDataBinder rather than an exception,
    // because its lookup yields 0 and the dispatch is skipped.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sq_item_capture, LAYOUT_SQITEMCAPTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sq_item_chongqing_detail, LAYOUT_SQITEMCHONGQINGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sq_item_chongqing_marker, LAYOUT_SQITEMCHONGQINGMARKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sq_item_data_analysis, LAYOUT_SQITEMDATAANALYSIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sq_item_device_manage, LAYOUT_SQITEMDEVICEMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sq_item_img_text0, LAYOUT_SQITEMIMGTEXT0);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sq_item_miaoqing_analyse, LAYOUT_SQITEMMIAOQINGANALYSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sq_item_pest_monitor, LAYOUT_SQITEMPESTMONITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sq_item_shang_qing_data, LAYOUT_SQITEMSHANGQINGDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sq_item_shang_qing_data_humidity, LAYOUT_SQITEMSHANGQINGDATAHUMIDITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sq_item_shang_qing_data_temperature, LAYOUT_SQITEMSHANGQINGDATATEMPERATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sq_item_shangqing_analyse, LAYOUT_SQITEMSHANGQINGANALYSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sq_item_tianyan, LAYOUT_SQITEMTIANYAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sq_item_warn_analyse, LAYOUT_SQITEMWARNANALYSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sq_item_warn_analyse_setting, LAYOUT_SQITEMWARNANALYSESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sq_item_warn_info_receive, LAYOUT_SQITEMWARNINFORECEIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sq_item_weather_future, LAYOUT_SQITEMWEATHERFUTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sq_item_weather_hourly, LAYOUT_SQITEMWEATHERHOURLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sq_item_zaiqing_analyse, LAYOUT_SQITEMZAIQINGANALYSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sq_layout_bottom_sheet, LAYOUT_SQLAYOUTBOTTOMSHEET);
    // Last entry. Each of the 55 local constants now has exactly one resource id, and no two
    // resources share a local id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sq_layout_bottom_sheet_data, LAYOUT_SQLAYOUTBOTTOMSHEETDATA);
  }

  /**
   * Builds the binding for a single-root layout. For example, a view inflated from
   * sq_item_weather_hourly looks up local id 52 and has its tag checked for null. Then (52 - 1) /
   * 50 = 1 selects internalGetViewDataBinding1, which returns a new SqItemWeatherHourlyBindingImpl
   * only if the tag equals "layout/sq_item_weather_hourly_0".
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0, so the body is skipped and null comes back without the view
    // being read at all.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts. It must carry the layout name and the variant
      // suffix that the helpers compare against, so a view whose tag was replaced cannot be
      // matched.
      final Object tag = view.getTag();
      if(tag == null) {
        // Thrown before dispatch, so a null tag fails the same way for every layout here. A
        // non-null but wrong tag fails later, inside a helper, with an IllegalArgumentException
        // that names the layout.
        throw new RuntimeException("view must have a tag");
      }
      // layouts are handled in blocks of 50 per helper method
      switch((localizedLayoutId - 1) / 50) {
        // Local ids 1 to 50.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Local ids 51 to 55. A quotient of 2 or more would match neither case and drop through to
        // the null return.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for unknown layouts and for a quotient with no case. A helper's own null result is
    // returned directly by the case above instead.
    return null;
  }

  /**
   * Variant for bindings that span several root views. For a known layout it only checks that the
   * first view has a tag, and in every path that passes its checks the result is null. So this
   * mapper builds no multi-root binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input returns null before any lookup, without an exception, even when layoutId
    // is known.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view method, where 0 means the layout is not in this
    // module's table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected, and the tags of the other roots are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that reaches this line returns null, whether or not the layout is known.
    return null;
  }

  /**
   * Reverse of the binding step: turns a root tag such as "layout/sq_activity_login_0" into
   * R.layout.sq_activity_login. Null and unknown tags both give 0, matching the forward table's
   * value for a missing key.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early here answers 0 without touching InnerLayoutIdLookup, so a null tag never
    // triggers that class's initialization.
    if (tag == null) {
      return 0;
    }
    // The first use of InnerLayoutIdLookup runs its static initializer and fills the map once;
    // later calls only read it. The value is boxed, so a missing key gives null, which is turned
    // into 0 instead of being unboxed into a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Translates a binding-variable id to its name through InnerBrLookup: 0 gives "_all", 1 gives
   * "adapter" and 2 gives "viewModel". Any other id, negative ones included, yields null, because
   * SparseArray.get returns null for a missing key and the value is passed back unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on every call, holding fresh instances of the two library mappers, and the
   * capacity of 2 matches the two adds. Layouts absent from this class's tables get null from
   * getDataBinder, so any binding for them has to come from another mapper, such as these two.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new me.goldze.mvvmhabit.DataBinderMapperImpl());
    return result;
  }

  /**
   * Handles the second block, local ids 51 to 55. Each case accepts exactly one tag: the layout
   * name with "layout/" in front and "_0" behind. Anything else fails the equals test and throws
   * IllegalArgumentException with the received tag in its message, including a tag that is not a
   * String at all.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Local id 51 is the first to reach this helper, since (51 - 1) / 50 = 1.
      case  LAYOUT_SQITEMWEATHERFUTURE: {
        // The string literal is the receiver of equals, so the tag may be any object. A null tag
        // has already been stopped in getDataBinder.
        if ("layout/sq_item_weather_future_0".equals(tag)) {
          return new SqItemWeatherFutureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sq_item_weather_future is invalid. Received: " + tag);
      }
      case  LAYOUT_SQITEMWEATHERHOURLY: {
        if ("layout/sq_item_weather_hourly_0".equals(tag)) {
          return new SqItemWeatherHourlyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sq_item_weather_hourly is invalid. Received: " + tag);
      }
      case  LAYOUT_SQITEMZAIQINGANALYSE: {
        if ("layout/sq_item_zaiqing_analyse_0".equals(tag)) {
          return new SqItemZaiqingAnalyseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sq_item_zaiqing_analyse is invalid. Received: " + tag);
      }
      // Local ids 54 and 55 have tags that differ only by "_data". Because equals compares whole
      // strings, neither case accepts the other's tag.
      case  LAYOUT_SQLAYOUTBOTTOMSHEET: {
        if ("layout/sq_layout_bottom_sheet_0".equals(tag)) {
          return new SqLayoutBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sq_layout_bottom_sheet is invalid. Received: " + tag);
      }
      // Local id 55, the highest in the table.
      case  LAYOUT_SQLAYOUTBOTTOMSHEETDATA: {
        if ("layout/sq_layout_bottom_sheet_data_0".equals(tag)) {
          return new SqLayoutBottomSheetDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sq_layout_bottom_sheet_data is invalid. Received: " + tag);
      }
    }
    // Reached only for an id with no case here. With the current tables getDataBinder sends this
    // helper only ids 51 to 55, so this does not occur.
    return null;
  }

  /**
   * Handles local ids 1 to 50 with the same tag rule as the second helper. An id routed to the
   * wrong helper would match no case and come back as null rather than throwing.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Local id 1, routed here because (1 - 1) / 50 = 0.
      case  LAYOUT_SQACTIVITYADDPEST: {
        if ("layout/sq_activity_add_pest_0".equals(tag)) {
          return new SqActivityAddPestBindingImpl(component, view);
        }
        // Thrown when the view's tag belongs to another layout or variant. A view inflated from
        // one layout but passed with another layout's id therefore fails here instead of getting a
        // binding over the wrong views.
        throw new IllegalArgumentException("The tag for sq_activity_add_pest is invalid. Received: " + tag);
      }
      case  LAYOUT_SQACTIVITYCAPTURESETTING: {
        if ("layout/sq_activity_capture_setting_0".equals(tag)) {
          return new SqActivityCaptureSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sq_activity_capture_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_SQACTIVITYCHONGQING: {
        if ("layout/sq_activity_chongqing_0".equals(tag)) {
          return new SqActivityChongqingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sq_activity_chongqing is invalid. Received: " + tag);
      }
      case  LAYOUT_SQACTIVITYCHONGQINGDETAIL: {
        if ("layout/sq_activity_chongqing_detail_0".equals(tag)) {
          return new SqActivityChongqingDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sq_activity_chongqing_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_SQACTIVITYCHONGQINGMARKER: {
        if ("layout/sq_activity_chongqing_marker_0".equals(tag)) {
          return new SqActivityChongqingMarkerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sq_activity_chongqing_marker is invalid. Received: " + tag);
      }
      case  LAYOUT_SQACTIVITYCLOSEACCOUNT: {
        if ("layout/sq_activity_close_account_0".equals(tag)) {
          return new SqActivityCloseAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sq_activity_close_account is invalid. Received: " + tag);
      }
      case  LAYOUT_SQACTIVITYLOGIN: {
        if ("layout/sq_activity_login_0".equals(tag)) {
          return new SqActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sq_activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_SQACTIVITYMAIN: {
        if ("layout/sq_activity_main_0".equals(tag)) {
          return new SqActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sq_activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_SQACTIVITYMIAOQING: {
        if ("layout/sq_activity_miaoqing_0".equals(tag)) {
          return new SqActivityMiaoqingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sq_activity_miaoqing is invalid. Received: " + tag);
      }
      case  LAYOUT_SQACTIVITYSETTING: {
        if ("layout/sq_activity_setting_0".equals(tag)) {
          return new SqActivitySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sq_activity_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_SQACTIVITYSHANGQING: {
        if ("layout/sq_activity_shangqing_0".equals(tag)) {
          return new SqActivityShangqingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sq_activity_shangqing is invalid. Received: " + tag);
      }
      case  LAYOUT_SQACTIVITYSHANGQINGCHART: {
        if ("layout/sq_activity_shangqing_chart_0".equals(tag)) {
          return new SqActivityShangqingChartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sq_activity_shangqing_chart is invalid. Received: " + tag);
      }
      case  LAYOUT_SQACTIVITYSPLASH: {
        if ("layout/sq_activity_splash_0".equals(tag)) {
          return new SqActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sq_activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_SQACTIVITYWARNANALYSESETTING: {
        if ("layout/sq_activity_warn_analyse_setting_0".equals(tag)) {
          return new SqActivityWarnAnalyseSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sq_activity_warn_analyse_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_SQACTIVITYWARNINFORECEIVE: {
        if ("layout/sq_activity_warn_info_receive_0".equals(tag)) {
          return new SqActivityWarnInfoReceiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sq_activity_warn_info_receive is invalid. Received: " + tag);
      }
      case  LAYOUT_SQACTIVITYZAIQING: {
        if ("layout/sq_activity_zaiqing_0".equals(tag)) {
          return new SqActivityZaiqingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sq_activity_zaiqing is invalid. Received: " + tag);
      }
      case  LAYOUT_SQCONTENTMAIN: {
        if ("layout/sq_content_main_0".equals(tag)) {
          return new SqContentMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sq_content_main is invalid. Received: " + tag);
      }
      case  LAYOUT_SQDRAWERMAIN: {
        if ("layout/sq_drawer_main_0".equals(tag)) {
          return new SqDrawerMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sq_drawer_main is invalid. Received: " + tag);
      }
      case  LAYOUT_SQFRAGMENTDATAANALYSIS: {
        if ("layout/sq_fragment_data_analysis_0".equals(tag)) {
          return new SqFragmentDataAnalysisBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sq_fragment_data_analysis is invalid. Received: " + tag);
      }
      case  LAYOUT_SQFRAGMENTDEVICEMANAGE: {
        if ("layout/sq_fragment_device_manage_0".equals(tag)) {
          return new SqFragmentDeviceManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sq_fragment_device_manage is invalid. Received: " + tag);
      }
      case  LAYOUT_SQFRAGMENTFOURSITUATIONCAMERA: {
        if ("layout/sq_fragment_four_situation_camera_0".equals(tag)) {
          return new SqFragmentFourSituationCameraBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sq_fragment_four_situation_camera is invalid. Received: " + tag);
      }
      case  LAYOUT_SQFRAGMENTFOURSITUATIONCAPTURE: {
        if ("layout/sq_fragment_four_situation_capture_0".equals(tag)) {
          return new SqFragmentFourSituationCaptureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sq_fragment_four_situation_capture is invalid. Received: " + tag);
      }
      case  LAYOUT_SQFRAGMENTMIAOQINGANALYSE: {
        if ("layout/sq_fragment_miaoqing_analyse_0".equals(tag)) {
          return new SqFragmentMiaoqingAnalyseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sq_fragment_miaoqing_analyse is invalid. Received: " + tag);
      }
      case  LAYOUT_SQFRAGMENTPESTMONITOR: {
        if ("layout/sq_fragment_pest_monitor_0".equals(tag)) {
          return new SqFragmentPestMonitorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sq_fragment_pest_monitor is invalid. Received: " + tag);
      }
      // The tag keeps the underscores of the resource name sq_fragment_shang_qing_graphic, while
      // the constant and the binding class drop or camel-case them. The layout file name, not the
      // constant name, decides what the tag must be.
      case  LAYOUT_SQFRAGMENTSHANGQINGGRAPHIC: {
        if ("layout/sq_fragment_shang_qing_graphic_0".equals(tag)) {
          return new SqFragmentShangQingGraphicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sq_fragment_shang_qing_graphic is invalid. Received: " + tag);
      }
      case  LAYOUT_SQFRAGMENTSHANGQINGANALYSE: {
        if ("layout/sq_fragment_shangqing_analyse_0".equals(tag)) {
          return new SqFragmentShangqingAnalyseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sq_fragment_shangqing_analyse is invalid. Received: " + tag);
      }
      case  LAYOUT_SQFRAGMENTSHANGQINGCHARTDATA: {
        if ("layout/sq_fragment_shangqing_chart_data_0".equals(tag)) {
          return new SqFragmentShangqingChartDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sq_fragment_shangqing_chart_data is invalid. Received: " + tag);
      }
      case  LAYOUT_SQFRAGMENTSHANGQINGDATA: {
        if ("layout/sq_fragment_shangqing_data_0".equals(tag)) {
          return new SqFragmentShangqingDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sq_fragment_shangqing_data is invalid. Received: " + tag);
      }
      case  LAYOUT_SQFRAGMENTTEST: {
        if ("layout/sq_fragment_test_0".equals(tag)) {
          return new SqFragmentTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sq_fragment_test is invalid. Received: " + tag);
      }
      case  LAYOUT_SQFRAGMENTWARNINGANALYSIS: {
        if ("layout/sq_fragment_warning_analysis_0".equals(tag)) {
          return new SqFragmentWarningAnalysisBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sq_fragment_warning_analysis is invalid. Received: " + tag);
      }
      case  LAYOUT_SQFRAGMENTWEATHERFORECAST: {
        if ("layout/sq_fragment_weather_forecast_0".equals(tag)) {
          return new SqFragmentWeatherForecastBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sq_fragment_weather_forecast is invalid. Received: " + tag);
      }
      case  LAYOUT_SQFRAGMENTWEATHERSTATIONGRAPHIC: {
        if ("layout/sq_fragment_weather_station_graphic_0".equals(tag)) {
          return new SqFragmentWeatherStationGraphicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sq_fragment_weather_station_graphic is invalid. Received: " + tag);
      }
      case  LAYOUT_SQFRAGMENTZAIQINGMAP: {
        if ("layout/sq_fragment_zai_qing_map_0".equals(tag)) {
          return new SqFragmentZaiQingMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sq_fragment_zai_qing_map is invalid. Received: " + tag);
      }
      case  LAYOUT_SQFRAGMENTZAIQINGANALYSE: {
        if ("layout/sq_fragment_zaiqing_analyse_0".equals(tag)) {
          return new SqFragmentZaiqingAnalyseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sq_fragment_zaiqing_analyse is invalid. Received: " + tag);
      }
      case  LAYOUT_SQITEMCAPTURE: {
        if ("layout/sq_item_capture_0".equals(tag)) {
          return new SqItemCaptureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sq_item_capture is invalid. Received: " + tag);
      }
      case  LAYOUT_SQITEMCHONGQINGDETAIL: {
        if ("layout/sq_item_chongqing_detail_0".equals(tag)) {
          return new SqItemChongqingDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sq_item_chongqing_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_SQITEMCHONGQINGMARKER: {
        if ("layout/sq_item_chongqing_marker_0".equals(tag)) {
          return new SqItemChongqingMarkerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sq_item_chongqing_marker is invalid. Received: " + tag);
      }
      case  LAYOUT_SQITEMDATAANALYSIS: {
        if ("layout/sq_item_data_analysis_0".equals(tag)) {
          return new SqItemDataAnalysisBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sq_item_data_analysis is invalid. Received: " + tag);
      }
      case  LAYOUT_SQITEMDEVICEMANAGE: {
        if ("layout/sq_item_device_manage_0".equals(tag)) {
          return new SqItemDeviceManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sq_item_device_manage is invalid. Received: " + tag);
      }
      // Local id 40.
      case  LAYOUT_SQITEMIMGTEXT0: {
        // The resource name itself ends in "0", so the tag ends in "text0_0": the name followed by
        // the "_0" suffix that every tag in this mapper carries.
        if ("layout/sq_item_img_text0_0".equals(tag)) {
          return new SqItemImgText0BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sq_item_img_text0 is invalid. Received: " + tag);
      }
      case  LAYOUT_SQITEMMIAOQINGANALYSE: {
        if ("layout/sq_item_miaoqing_analyse_0".equals(tag)) {
          return new SqItemMiaoqingAnalyseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sq_item_miaoqing_analyse is invalid. Received: " + tag);
      }
      case  LAYOUT_SQITEMPESTMONITOR: {
        if ("layout/sq_item_pest_monitor_0".equals(tag)) {
          return new SqItemPestMonitorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sq_item_pest_monitor is invalid. Received: " + tag);
      }
      // Three item layouts share the sq_item_shang_qing_data prefix, with ids 43, 44 and 45 and a
      // full tag each. A tag belonging to one of them is rejected by the other two cases.
      case  LAYOUT_SQITEMSHANGQINGDATA: {
        if ("layout/sq_item_shang_qing_data_0".equals(tag)) {
          return new SqItemShangQingDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sq_item_shang_qing_data is invalid. Received: " + tag);
      }
      case  LAYOUT_SQITEMSHANGQINGDATAHUMIDITY: {
        if ("layout/sq_item_shang_qing_data_humidity_0".equals(tag)) {
          return new SqItemShangQingDataHumidityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sq_item_shang_qing_data_humidity is invalid. Received: " + tag);
      }
      case  LAYOUT_SQITEMSHANGQINGDATATEMPERATURE: {
        if ("layout/sq_item_shang_qing_data_temperature_0".equals(tag)) {
          return new SqItemShangQingDataTemperatureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sq_item_shang_qing_data_temperature is invalid. Received: " + tag);
      }
      case  LAYOUT_SQITEMSHANGQINGANALYSE: {
        if ("layout/sq_item_shangqing_analyse_0".equals(tag)) {
          return new SqItemShangqingAnalyseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sq_item_shangqing_analyse is invalid. Received: " + tag);
      }
      case  LAYOUT_SQITEMTIANYAN: {
        if ("layout/sq_item_tianyan_0".equals(tag)) {
          return new SqItemTianyanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sq_item_tianyan is invalid. Received: " + tag);
      }
      case  LAYOUT_SQITEMWARNANALYSE: {
        if ("layout/sq_item_warn_analyse_0".equals(tag)) {
          return new SqItemWarnAnalyseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sq_item_warn_analyse is invalid. Received: " + tag);
      }
      case  LAYOUT_SQITEMWARNANALYSESETTING: {
        if ("layout/sq_item_warn_analyse_setting_0".equals(tag)) {
          return new SqItemWarnAnalyseSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sq_item_warn_analyse_setting is invalid. Received: " + tag);
      }
      // Local id 50, the last in this block since (50 - 1) / 50 = 0. The next id, 51, is handled
      // by internalGetViewDataBinding1.
      case  LAYOUT_SQITEMWARNINFORECEIVE: {
        if ("layout/sq_item_warn_info_receive_0".equals(tag)) {
          return new SqItemWarnInfoReceiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sq_item_warn_info_receive is invalid. Received: " + tag);
      }
    }
    // Reached only for an id with no case here, such as 51 to 55 if they were sent to this helper.
    return null;
  }

  /**
   * Holder for binding-variable names, indexed by id. As a nested static class, its table is
   * filled only when convertBrIdToString first reads it, not when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Id 0 is the name the data binding library uses to mean all variables at once. Ids 1 and 2
      // are the two other variable names this table knows.
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "viewModel");
    }
  }

  /**
   * Tag-to-resource map used by getLayoutId. It pairs the tag strings checked in the helpers with
   * the same resource ids the forward table uses. Each key must stay identical to the literal
   * compared in the matching helper case, or getLayoutId and getDataBinder would disagree about
   * that layout.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(55);

    static {
      // The fully qualified R here is this package's R, the same class the forward table names
      // unqualified, so both tables see the same resource ids.
      sKeys.put("layout/sq_activity_add_pest_0", com.galrerel.foursituation.main.R.layout.sq_activity_add_pest);
      sKeys.put("layout/sq_activity_capture_setting_0", com.galrerel.foursituation.main.R.layout.sq_activity_capture_setting);
      sKeys.put("layout/sq_activity_chongqing_0", com.galrerel.foursituation.main.R.layout.sq_activity_chongqing);
      sKeys.put("layout/sq_activity_chongqing_detail_0", com.galrerel.foursituation.main.R.layout.sq_activity_chongqing_detail);
      sKeys.put("layout/sq_activity_chongqing_marker_0", com.galrerel.foursituation.main.R.layout.sq_activity_chongqing_marker);
      sKeys.put("layout/sq_activity_close_account_0", com.galrerel.foursituation.main.R.layout.sq_activity_close_account);
      sKeys.put("layout/sq_activity_login_0", com.galrerel.foursituation.main.R.layout.sq_activity_login);
      sKeys.put("layout/sq_activity_main_0", com.galrerel.foursituation.main.R.layout.sq_activity_main);
      sKeys.put("layout/sq_activity_miaoqing_0", com.galrerel.foursituation.main.R.layout.sq_activity_miaoqing);
      sKeys.put("layout/sq_activity_setting_0", com.galrerel.foursituation.main.R.layout.sq_activity_setting);
      sKeys.put("layout/sq_activity_shangqing_0", com.galrerel.foursituation.main.R.layout.sq_activity_shangqing);
      sKeys.put("layout/sq_activity_shangqing_chart_0", com.galrerel.foursituation.main.R.layout.sq_activity_shangqing_chart);
      sKeys.put("layout/sq_activity_splash_0", com.galrerel.foursituation.main.R.layout.sq_activity_splash);
      sKeys.put("layout/sq_activity_warn_analyse_setting_0", com.galrerel.foursituation.main.R.layout.sq_activity_warn_analyse_setting);
      sKeys.put("layout/sq_activity_warn_info_receive_0", com.galrerel.foursituation.main.R.layout.sq_activity_warn_info_receive);
      sKeys.put("layout/sq_activity_zaiqing_0", com.galrerel.foursituation.main.R.layout.sq_activity_zaiqing);
      sKeys.put("layout/sq_content_main_0", com.galrerel.foursituation.main.R.layout.sq_content_main);
      sKeys.put("layout/sq_drawer_main_0", com.galrerel.foursituation.main.R.layout.sq_drawer_main);
      sKeys.put("layout/sq_fragment_data_analysis_0", com.galrerel.foursituation.main.R.layout.sq_fragment_data_analysis);
      sKeys.put("layout/sq_fragment_device_manage_0", com.galrerel.foursituation.main.R.layout.sq_fragment_device_manage);
      sKeys.put("layout/sq_fragment_four_situation_camera_0", com.galrerel.foursituation.main.R.layout.sq_fragment_four_situation_camera);
      sKeys.put("layout/sq_fragment_four_situation_capture_0", com.galrerel.foursituation.main.R.layout.sq_fragment_four_situation_capture);
      sKeys.put("layout/sq_fragment_miaoqing_analyse_0", com.galrerel.foursituation.main.R.layout.sq_fragment_miaoqing_analyse);
      sKeys.put("layout/sq_fragment_pest_monitor_0", com.galrerel.foursituation.main.R.layout.sq_fragment_pest_monitor);
      sKeys.put("layout/sq_fragment_shang_qing_graphic_0", com.galrerel.foursituation.main.R.layout.sq_fragment_shang_qing_graphic);
      sKeys.put("layout/sq_fragment_shangqing_analyse_0", com.galrerel.foursituation.main.R.layout.sq_fragment_shangqing_analyse);
      sKeys.put("layout/sq_fragment_shangqing_chart_data_0", com.galrerel.foursituation.main.R.layout.sq_fragment_shangqing_chart_data);
      sKeys.put("layout/sq_fragment_shangqing_data_0", com.galrerel.foursituation.main.R.layout.sq_fragment_shangqing_data);
      sKeys.put("layout/sq_fragment_test_0", com.galrerel.foursituation.main.R.layout.sq_fragment_test);
      sKeys.put("layout/sq_fragment_warning_analysis_0", com.galrerel.foursituation.main.R.layout.sq_fragment_warning_analysis);
      sKeys.put("layout/sq_fragment_weather_forecast_0", com.galrerel.foursituation.main.R.layout.sq_fragment_weather_forecast);
      sKeys.put("layout/sq_fragment_weather_station_graphic_0", com.galrerel.foursituation.main.R.layout.sq_fragment_weather_station_graphic);
      sKeys.put("layout/sq_fragment_zai_qing_map_0", com.galrerel.foursituation.main.R.layout.sq_fragment_zai_qing_map);
      sKeys.put("layout/sq_fragment_zaiqing_analyse_0", com.galrerel.foursituation.main.R.layout.sq_fragment_zaiqing_analyse);
      sKeys.put("layout/sq_item_capture_0", com.galrerel.foursituation.main.R.layout.sq_item_capture);
      sKeys.put("layout/sq_item_chongqing_detail_0", com.galrerel.foursituation.main.R.layout.sq_item_chongqing_detail);
      sKeys.put("layout/sq_item_chongqing_marker_0", com.galrerel.foursituation.main.R.layout.sq_item_chongqing_marker);
      sKeys.put("layout/sq_item_data_analysis_0", com.galrerel.foursituation.main.R.layout.sq_item_data_analysis);
      sKeys.put("layout/sq_item_device_manage_0", com.galrerel.foursituation.main.R.layout.sq_item_device_manage);
      // The doubled suffix again: the name sq_item_img_text0 followed by "_0".
      sKeys.put("layout/sq_item_img_text0_0", com.galrerel.foursituation.main.R.layout.sq_item_img_text0);
      sKeys.put("layout/sq_item_miaoqing_analyse_0", com.galrerel.foursituation.main.R.layout.sq_item_miaoqing_analyse);
      sKeys.put("layout/sq_item_pest_monitor_0", com.galrerel.foursituation.main.R.layout.sq_item_pest_monitor);
      sKeys.put("layout/sq_item_shang_qing_data_0", com.galrerel.foursituation.main.R.layout.sq_item_shang_qing_data);
      sKeys.put("layout/sq_item_shang_qing_data_humidity_0", com.galrerel.foursituation.main.R.layout.sq_item_shang_qing_data_humidity);
      sKeys.put("layout/sq_item_shang_qing_data_temperature_0", com.galrerel.foursituation.main.R.layout.sq_item_shang_qing_data_temperature);
      sKeys.put("layout/sq_item_shangqing_analyse_0", com.galrerel.foursituation.main.R.layout.sq_item_shangqing_analyse);
      sKeys.put("layout/sq_item_tianyan_0", com.galrerel.foursituation.main.R.layout.sq_item_tianyan);
      sKeys.put("layout/sq_item_warn_analyse_0", com.galrerel.foursituation.main.R.layout.sq_item_warn_analyse);
      sKeys.put("layout/sq_item_warn_analyse_setting_0", com.galrerel.foursituation.main.R.layout.sq_item_warn_analyse_setting);
      sKeys.put("layout/sq_item_warn_info_receive_0", com.galrerel.foursituation.main.R.layout.sq_item_warn_info_receive);
      sKeys.put("layout/sq_item_weather_future_0", com.galrerel.foursituation.main.R.layout.sq_item_weather_future);
      sKeys.put("layout/sq_item_weather_hourly_0", com.galrerel.foursituation.main.R.layout.sq_item_weather_hourly);
      sKeys.put("layout/sq_item_zaiqing_analyse_0", com.galrerel.foursituation.main.R.layout.sq_item_zaiqing_analyse);
      sKeys.put("layout/sq_layout_bottom_sheet_0", com.galrerel.foursituation.main.R.layout.sq_layout_bottom_sheet);
      // Last of 55 entries, one for each layout in the forward table, so every tag a helper
      // accepts has a reverse entry.
      sKeys.put("layout/sq_layout_bottom_sheet_data_0", com.galrerel.foursituation.main.R.layout.sq_layout_bottom_sheet_data);
    }
  }
}
