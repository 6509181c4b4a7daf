// Stand-in for the TAndroidEChart library (com.tikeyc.tandroidechartlibrary), not served by any registry:
// written from this project's calls.
package com.tikeyc.tandroidechartlibrary;

public class TEChartConstant {

    /**
     * Chart actions a page can report, with the ECharts event each one listens to.
     */
    public enum PYEchartAction {
        PYEchartActionResize("resize"),
        PYEchartActionLegendSelected("legendselectchanged"),
        PYEchartActionClick("click");

        final String eventName;

        PYEchartAction(String eventName) {
            this.eventName = eventName;
        }
    }
}
