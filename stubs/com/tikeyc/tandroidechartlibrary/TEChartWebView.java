// Stand-in for the TAndroidEChart library (com.tikeyc.tandroidechartlibrary), not served by any registry:
// written from this project's calls. The page draws with the app's assets/echarts.min.js (ECharts'
// script is not part of this stand-in); without it the page stays empty.
package com.tikeyc.tandroidechartlibrary;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.github.abel533.echarts.json.GsonOption;

/**
 * A WebView showing one ECharts chart built from the data source's option.
 */
public class TEChartWebView extends WebView {
    private static final String TAG = "TEChartWebView";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean debug;
    private DataSource dataSource;
    private TEChartConstant.PYEchartAction[] actions = new TEChartConstant.PYEchartAction[0];
    private OnAddEchartActionHandlerResponseResultListener actionListener;

    public TEChartWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Bridge(), "TEChart");
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void setDataSource(DataSource dataSource) {
        this.dataSource = dataSource;
        render();
    }

    public void addEchartActionHandler(TEChartConstant.PYEchartAction[] actions,
                                       OnAddEchartActionHandlerResponseResultListener listener) {
        this.actions = actions;
        this.actionListener = listener;
        render();
    }

    private void render() {
        if (dataSource == null) {
            return;
        }
        String option = dataSource.markChartOptions().toString();
        if (debug) {
            Log.d(TAG, "option: " + option);
        }
        StringBuilder handlers = new StringBuilder();
        for (TEChartConstant.PYEchartAction action : actions) {
            String report = "function(p){TEChart.onAction(JSON.stringify({action:'" + action.eventName
                    + "',name:p&&p.name,value:p&&p.value,selected:p&&p.selected}));}";
            if (action == TEChartConstant.PYEchartAction.PYEchartActionResize) {
                handlers.append("window.addEventListener('resize',").append(report).append(");");
            } else {
                handlers.append("chart.on('").append(action.eventName).append("',").append(report).append(");");
            }
        }
        String html = "<html><head><meta name='viewport' content='width=device-width'>"
                + "<script src='echarts.min.js'></script></head>"
                + "<body style='margin:0'><div id='chart' style='width:100%;height:100%'></div><script>"
                + "var chart=echarts.init(document.getElementById('chart'));chart.setOption(" + option + ");"
                + "window.addEventListener('resize',function(){chart.resize();});" + handlers
                + "</script></body></html>";
        loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", null);
    }

    private class Bridge {
        @JavascriptInterface
        public void onAction(final String result) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (actionListener != null) {
                        actionListener.actionHandlerResponseResult(result);
                    }
                }
            });
        }
    }

    public interface DataSource {
        GsonOption markChartOptions();
    }

    public interface OnAddEchartActionHandlerResponseResultListener {
        void actionHandlerResponseResult(String result);
    }
}
