/*
 * A bottom-sheet fragment that binds its layout to BottomSheetDataViewModel through the viewModel
 * binding variable, gives four count text views a digital-style typeface, and makes the view model
 * fetch the warning counts again whenever a Messenger message arrives on the view model's token.
 * It also provides helpers for web views. setWebViewSetting installs clients that show and hide a
 * loading view, route page errors, ask the user about SSL errors and turn page script alerts,
 * confirms and prompts into AlertDialogs. setEChartView feeds a TEChartWebView the fixed
 * line-and-bar option built by getLineAndBarChartOption. setWebViewSetting needs to run before
 * loadUrl so that the first load reaches the installed clients.
 */
package com.galrerel.foursituation.module.main.sheet.data;

import android.annotation.TargetApi;
import android.app.Application;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;

import com.github.abel533.echarts.DataZoom;
import com.github.abel533.echarts.Legend;
import com.github.abel533.echarts.Toolbox;
import com.github.abel533.echarts.Tooltip;
import com.github.abel533.echarts.axis.Axis;
import com.github.abel533.echarts.axis.AxisLabel;
import com.github.abel533.echarts.axis.CategoryAxis;
import com.github.abel533.echarts.axis.ValueAxis;
import com.github.abel533.echarts.code.DataZoomType;
import com.github.abel533.echarts.code.Magic;
import com.github.abel533.echarts.code.SeriesType;
import com.github.abel533.echarts.code.Trigger;
import com.github.abel533.echarts.feature.DataView;
import com.github.abel533.echarts.feature.Feature;
import com.github.abel533.echarts.feature.MagicType;
import com.github.abel533.echarts.feature.Restore;
import com.github.abel533.echarts.feature.SaveAsImage;
import com.github.abel533.echarts.json.GsonOption;
import com.github.abel533.echarts.series.Bar;
import com.github.abel533.echarts.series.Line;
import com.github.abel533.echarts.series.Series;
import com.ixvitix.farmerlookup.library.base.BaseApplication;
import com.tikeyc.tandroidechartlibrary.TEChartConstant;
import com.tikeyc.tandroidechartlibrary.TEChartWebView;
import com.galrerel.android.base.lib.base.BasicApplication;
import com.galrerel.android.base.lib.utils.TxtUtil;
import com.galrerel.android.sdk.log.LogUtil;
import com.galrerel.foursituation.app.AppViewModelFactory;
import com.galrerel.foursituation.main.BR;
import com.galrerel.foursituation.main.R;
import com.galrerel.foursituation.main.databinding.SqLayoutBottomSheetDataBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.bus.Messenger;

public class BottomSheetDataFragment extends BaseFragment<SqLayoutBottomSheetDataBinding, BottomSheetDataViewModel> {

    public BottomSheetDataFragment() {
        super();
    }

    /**
     * Delegates with an empty Bundle, so fragments made this way always have non-null arguments.
     */
    public static BottomSheetDataFragment newInstance() {
        Bundle args = new Bundle();
        return newInstance(args);
    }

    public static BottomSheetDataFragment newInstance(Bundle args) {
        BottomSheetDataFragment fragment = new BottomSheetDataFragment();

        // Arguments must be set before the fragment is added to a FragmentManager, which is why
        // this happens right after construction.
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // BaseFragment inflates this layout id into the SqLayoutBottomSheetDataBinding held in
        // binding.
        return R.layout.sq_layout_bottom_sheet_data;
    }

    @Override
    public int initVariableId() {
        // Names the binding variable that receives the instance returned by initViewModel.
        return BR.viewModel;
    }

    @Override
    public BottomSheetDataViewModel initViewModel() {
        AppViewModelFactory factory = AppViewModelFactory.getInstance((Application) BaseApplication.getContext());
        // ViewModelProviders scopes the instance to this fragment and returns the same one across
        // configuration changes. The factory is needed because the view model's constructors take
        // arguments.
        return ViewModelProviders.of(this, factory).get(BottomSheetDataViewModel.class);
    }

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public void initData() {
        super.initData();
        // Loads the typeface once from the asset path and applies it to all four count views.
        // binding must already be set when this runs.
        Typeface typeface = TxtUtil.getTypeface(BasicApplication.getContext(), "fonts/DS_Digib.ttf");
        binding.tvAlarmText.setTypeface(typeface);
        binding.tvControlText.setTypeface(typeface);
        binding.tvOnlineText.setTypeface(typeface);
        binding.tvSensorText.setTypeface(typeface);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        if(viewModel != null) {
            viewModel.uiObservable.mActionEvent.observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(@Nullable Boolean isShow) {
                }
            });
        }

        // Registers this fragment as receiver on the default Messenger. Any send on this token,
        // from anywhere in the app, triggers a new fetch of the early-warning counts.
        Messenger.getDefault().register(this, BottomSheetDataViewModel.TOKEN_UPDATE_EQUIPMENT_NUMBER, new BindingAction() {
            @Override
            public void call() {
                // The action can fire whenever a sender posts the token, so a missing view model
                // is tolerated rather than dereferenced.
                if ( viewModel != null ) {
                    viewModel.getEarlyWarnList();
                }
            }
        });
    }

    /**
     * Configures wv in place: a WebViewClient for navigation, loading and errors, a
     * WebChromeClient for titles and script dialogs, then the WebSettings. loadingView may be
     * null, in which case the show and hide calls do nothing.
     */
    void setWebViewSetting(final WebView wv, final View loadingView) {
        wv.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading each requested URL in this same WebView and returning true keeps link
                // navigation inside the app rather than handing it to another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Fires on every page start, including redirects, so the loading view reappears
                // for each new navigation.
                showLoadingDialog(loadingView);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Hides the loading view again. Because each navigation pairs a start with a
                // finish, the view ends up hidden after the last load completes.
                dismissLoadingDialog(loadingView);

                String title = view != null ? view.getTitle() : null;
                if ( TextUtils.isEmpty(title) ) {
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Legacy error callback. Every failure is logged with its code, description and
                // failing URL.
                LogUtil.e("onReceivedError, errorCode:" + errorCode + " description:" + description + " failingUrl:" + failingUrl);

                // Only codes 404 and 500 lead to the error page; any other code is only logged.
                if ( errorCode == 404 || errorCode == 500 ) {
                    loadErrorHtml(view);
                }
            }

            @TargetApi(Build.VERSION_CODES.M)
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Newer error callback, run only on API 23 and up.
                super.onReceivedError(view, request, error);

                LogUtil.e("onReceivedError, errorCode:" + error.getErrorCode() + " description:" + error.getDescription());

                int errorCode = error.getErrorCode();
                // Only host lookup, connection and timeout failures, which are the ERROR_
                // constants inherited from WebViewClient, lead to the error page; other failures
                // are only logged.
                if ( errorCode == ERROR_HOST_LOOKUP || errorCode == ERROR_CONNECT || errorCode == ERROR_TIMEOUT) {
                    loadErrorHtml(view);
                }
            }

            @Override
            public void onReceivedSslError(WebView wv, SslErrorHandler h, SslError e) {
                // Leaves the certificate decision to the user. Continue calls proceed and Cancel
                // calls cancel on the handler, and the load does not go on until one of them runs.
                new AlertDialog.Builder(getActivity())
                        .setMessage(R.string.notification_error_ssl_cert_invalid)
                        .setPositiveButton("Continue", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                h.proceed();
                            }
                        })
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                h.cancel();
                            }
                        })
                        .create()
                        .show();
            }
        });

        wv.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {

                if (newProgress < 100) {
                    String progress = newProgress + "%";
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                LogUtil.i("onReceivedTitle, title:" + title);

                if ( TextUtils.isEmpty(title) ) {
                }

                // Below API 23 the newer error callback above is never invoked. Here a page title
                // containing 404, 500 or Error is taken as a failed load instead. For example, a
                // title of "404 Not Found" on API 22 shows the error page.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && title != null
                        && (title.contains("404") || title.contains("500") || title.contains("Error"))) {
                    loadErrorHtml(view);
                }

            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message,
                                     final JsResult result) {
                // Returning true tells WebView that this code handles the alert. The page's script
                // waits until result.confirm is called. The dialog is non-cancelable, so OK is its
                // only exit and confirm always runs.
                new AlertDialog.Builder(getActivity())
                        .setTitle("JsAlert")
                        .setMessage(message)
                        .setPositiveButton("OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        result.confirm();
                                    }
                                }).setCancelable(false).show();

                return true;
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message,
                                       final JsResult result) {
                // OK maps to confirm, so the script's confirm() returns true, and Cancel maps to
                // cancel, so it returns false. Because the dialog is non-cancelable, exactly one
                // of the two is called.
                new AlertDialog.Builder(getActivity())
                        .setTitle("JsConfirm")
                        .setMessage(message)
                        .setPositiveButton("OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        result.confirm();
                                    }
                                })
                        .setNegativeButton("Cancel",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        result.cancel();
                                    }
                                }).setCancelable(false).show();

                return true;
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message,
                                      String defaultValue, final JsPromptResult result) {
                // The input field starts with the page's default value. OK returns the edited text
                // to the script, while Cancel makes the script's prompt() return null.
                final EditText et = new EditText(getActivity());
                et.setText(defaultValue);

                new AlertDialog.Builder(getActivity())
                        .setTitle(message)
                        .setView(et)
                        .setPositiveButton("OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        result.confirm(et.getText().toString());
                                    }
                                })
                        .setNegativeButton("Cancel",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        result.cancel();
                                    }
                                }).setCancelable(false).show();

                return true;
            }
        });

        WebSettings settings = wv.getSettings();
        // setMixedContentMode exists only from API 21. Compatibility mode lets an HTTPS page load
        // some HTTP subresources.
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }


        // JavaScript is required for the page scripts whose alert, confirm and prompt calls the
        // chrome client above turns into dialogs.
        settings.setJavaScriptEnabled(true);

        settings.setSupportZoom(true);

        // Pinch zoom stays available while the on-screen zoom buttons are hidden.
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);



        // A wide viewport together with overview mode lays pages out at their declared viewport
        // width, then zooms out so the whole width fits the screen.
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);

        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
    }

    /**
     * Despite the name, this only makes the given view visible; a null view is ignored.
     */
    private void showLoadingDialog(View loadingView) {
        if ( loadingView != null ) {
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    private void dismissLoadingDialog(View loadingView) {
        if ( loadingView != null ) {
            // GONE also removes the view from layout, so it takes no space while hidden.
            loadingView.setVisibility(View.GONE);
        }
    }

    void loadUrl(final WebView wv, String url) {
        wv.loadUrl(url);
    }

    void setEChartView(TEChartWebView chartWebView) {
        // The chart content comes only from getLineAndBarChartOption through the data source. The
        // action handlers are registered for resize, legend selection and click events.
        chartWebView.setDebug(true);
        chartWebView.setDataSource(new TEChartWebView.DataSource() {

            @Override
            public GsonOption markChartOptions() {
                return getLineAndBarChartOption();
            }

        });

        chartWebView.addEchartActionHandler(
                new TEChartConstant.PYEchartAction[]{
                        TEChartConstant.PYEchartAction.PYEchartActionResize,
                        TEChartConstant.PYEchartAction.PYEchartActionLegendSelected,
                        TEChartConstant.PYEchartAction.PYEchartActionClick
                },
                new TEChartWebView.OnAddEchartActionHandlerResponseResultListener() {
                    @Override
                    public void actionHandlerResponseResult(String result) {
                    }
                }
        );
    }

    /**
     * Builds a fixed dual-axis ECharts option with twelve month categories on the x axis, a bar
     * series on the first value axis and a line series on the second. All values are constants in
     * this method.
     */
    public GsonOption getLineAndBarChartOption() {
        GsonOption option = new GsonOption();
        Tooltip tooltip = new Tooltip();
        // An axis trigger shows one tooltip listing every series at the hovered category, rather
        // than a tooltip per data point.
        tooltip.trigger(Trigger.axis);
        option.tooltip(tooltip);


        // The toolbox itself is shown, but each of its five features is hidden with show(false).
        Map<String, Feature> m = new HashMap<String, Feature>();
        m.put("mark", new Feature().show(false));
        m.put("dataView", new DataView().show(false).readOnly(false));
        m.put("magicType", new MagicType(Magic.line, Magic.bar).show(false));
        m.put("restore", new Restore().show(false));
        m.put("saveAsImage", new SaveAsImage().show(false));
        Toolbox tool = new Toolbox();
        tool.show(true);
        tool.setFeature(m);
        option.toolbox(tool);

        option.setCalculable(true);
        Legend legend = new Legend();
        // Legend entries match series by name, so these two strings must equal the names given to
        // the bar and the line below.
        legend.data("蒸发量", "平均温度");
        option.legend(legend);
        DataZoom dataZoom = new DataZoom();
        dataZoom.show(true);
        dataZoom.type(DataZoomType.slider);
        // The slider opens showing only the 50% to 70% window of the x range. Of twelve months
        // that is about 20%, or roughly two to three months, and dragging the slider reveals the
        // rest.
        dataZoom.start(50);
        dataZoom.end(70);
        option.dataZoom(Collections.singletonList(dataZoom));
        List<Axis> xAxises = new ArrayList<Axis>();
        CategoryAxis categoryAxis = new CategoryAxis();


        List<Object> lx = new ArrayList<>();
        // Runs i from 1 to 12 inclusive, producing labels 1月 through 12月: twelve categories, one
        // per value in each series.
        for (int i = 1; i <= 12; i++) {
            lx.add(i + "月");
        }

        categoryAxis.setData(lx);
        xAxises.add(categoryAxis);
        option.xAxis(xAxises);
        List<Axis> yAxises = new ArrayList<Axis>();
        ValueAxis valueAxis = new ValueAxis();
        valueAxis.name("水量");
        // ECharts replaces {value} with each tick's value, so a tick of 50 is labelled 50ml.
        valueAxis.axisLabel(new AxisLabel().formatter("{value}ml"));
        yAxises.add(valueAxis);
        ValueAxis valueAxis2 = new ValueAxis();
        valueAxis2.name("温度");
        valueAxis2.axisLabel(new AxisLabel().formatter("{value}°C"));
        // The order of adds sets the axis indexes: the ml axis is index 0 and the °C axis is index
        // 1, which the series' yAxisIndex values below refer to.
        yAxises.add(valueAxis2);
        option.yAxis(yAxises);
        List<Series> series = new ArrayList<Series>();
        Bar bar = new Bar();
        bar.name("蒸发量").type(SeriesType.bar).yAxisIndex(0);
        List<Object> l1 = new ArrayList<Object>();
        // Twelve values, one per month category; each is boxed into a List<Object> because setData
        // takes objects.
        double[] data1 = {2.0, 4.9, 7.0, 23.2, 25.6, 76.7, 135.6, 162.2, 32.6, 20.0, 6.4, 3.3};
        for (double d : data1) {
            l1.add(d);
        }
        bar.setData(l1);
        series.add(bar);
        Line line = new Line();
        // yAxisIndex(1) plots the line against the second, °C, axis, while the bar uses index 0,
        // the ml axis.
        line.name("平均温度").type(SeriesType.line).yAxisIndex(1);
        List<Object> l2 = new ArrayList<Object>();
        double[] data2 = {2.0, 2.2, 3.3, 4.5, 6.3, 10.2, 20.3, 23.4, 23.0, 16.5, 12.0, 6.2};
        for (double d : data2) {
            l2.add(d);
        }
        line.setData(l2);
        series.add(line);
        option.series(series);
        return option;
    }

    private void loadErrorHtml(WebView webView) {
    }

}
