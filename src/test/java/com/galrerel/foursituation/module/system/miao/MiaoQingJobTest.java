/*
 * Drives the 苗情 subsystem through its screens: it logs in, opens the subsystem from the main
 * screen, switches to a tab by its title, and waits for the page to fill from the backend.
 * currentWarning, openSubsystem and openTab come from ZaiQingJobTest, and loginToMain, waitFor and
 * texts come from AppTestSupport. Expected texts are built from the seeded warning's WR_Date and
 * from the current clock, so they hold on whatever day the test runs.
 */
package com.galrerel.foursituation.module.system.miao;

import android.view.View;

import com.galrerel.foursituation.AppTestSupport;
import com.galrerel.foursituation.main.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Date;

import backend.State;

import static com.galrerel.foursituation.module.system.zai.ZaiQingJobTest.currentWarning;
import static com.galrerel.foursituation.module.system.zai.ZaiQingJobTest.openSubsystem;
import static com.galrerel.foursituation.module.system.zai.ZaiQingJobTest.openTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The 苗情 jobs, each from the bottom-sheet grid of the main screen down to the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MiaoQingJobTest extends AppTestSupport {

    /** 苗情: the current warning's banner and the warnings of the last 7 days. */
    @Test
    public void warningAnalysis() {
        // The seeded MQ warning is read before the screen opens, so the expected times come from
        // the same record the page shows.
        JsonObject current = currentWarning(backend.getState(), "MQ");
        MiaoQingActivity miao = openSubsystem(loginToMain(), "苗情");
        View page = openTab(miao, "预警分析");
        // Waits on the last label of the history row, because the list fills asynchronously after
        // the tab opens.
        waitFor("the warnings", () -> texts(page).contains("有效时长(小时)："));
        // WR_Date is parsed by State.time and turned into epoch milliseconds in the device's zone,
        // the instant the page formats.
        long date = State.time(current.get("WR_Date").getAsString()).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        SimpleDateFormat full = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The range text is the date seven days ago and today's date, both as yyyy.MM.dd, joined
        // by "-".
        String range = LocalDate.now().minusDays(7).format(DateTimeFormatter.ofPattern("yyyy.MM.dd")) + "-"
                + LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy.MM.dd"));
        // The order is fixed: first the banner with level, start time and content, then the
        // history row. The row's time is the start and the start plus 24 hours, joined by "\r\n",
        // which matches the 24 hours of valid time shown last.
        assertEquals(Arrays.asList("当前预警", "蓝色预警", new SimpleDateFormat("yyyy年MM月dd日 HH时mm分").format(new Date(date)),
                "二号地块出苗不齐，请关注", "历史预警", range, "蓝色预警", "预警时间：",
                full.format(new Date(date)) + "\r\n" + full.format(new Date(date + 24 * 3600_000L)),
                "预警内容：", "二号地块出苗不齐，请关注", "有效时长(小时)：", "24"), texts(page));
    }

    /** 苗情: the first tab lists the 苗情 camera and plays it; the EZVIZ stand-in reports it unreachable. */
    @Test
    public void liveCamera() {
        MiaoQingActivity miao = openSubsystem(loginToMain(), "苗情");
        View page = openTab(miao, "天眼");
        // Waiting for the serial D10000002 in the toast skips any earlier toast.
        waitFor("the play failure", () -> ShadowToast.getTextOfLatestToast() != null
                && ShadowToast.getTextOfLatestToast().contains("D10000002"));
        assertEquals("[-1]设备不可达: D10000002 通道1", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(page).contains("苗情摄像头"));
        // The centre play button is still visible after the failure.
        assertEquals(View.VISIBLE, page.findViewById(R.id.btn_camera_center_play).getVisibility());
    }
}
