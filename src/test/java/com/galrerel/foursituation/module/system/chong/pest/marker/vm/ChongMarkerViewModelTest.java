/*
 * Checks that ChongMarkerViewModel edits, in place, the pest list of the record held by the
 * Session singleton. The test seeds a record with one pest at two points and hands the view model
 * that pest at tab position 0 through an Intent. It then calls add, remove, addPestInfo and
 * updateSessionChongQingBean in that order. Each step starts from the counts the step before left
 * behind, so changing the order changes every expected number.
 */
package com.galrerel.foursituation.module.system.chong.pest.marker.vm;

import android.app.Application;
import android.content.Intent;

import com.galrerel.foursituation.lib.model.bean.ChongQingBean;
import com.galrerel.foursituation.lib.model.bean.OperateBean;
import com.galrerel.foursituation.lib.model.bean.PestBean;
import com.galrerel.foursituation.lib.model.bean.PositionBean;
import com.galrerel.foursituation.model.storage.Session;
import com.galrerel.foursituation.module.system.chong.pest.marker.adapter.RecyclerViewAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The marker edits on the session's check record: adding, removing and a newly added pest. */
@RunWith(RobolectricTestRunner.class)
public class ChongMarkerViewModelTest {

    @Test
    public void marksChangeThePestsOfTheSessionRecord() {
        PestBean armyworm = new PestBean("粘虫", "#FFE53935", "成虫");
        PositionBean first = new PositionBean(20, 30, "#E53935");
        // The point list is wrapped in a mutable ArrayList because the view model adds to and
        // removes from this very list; a bare Arrays.asList list is fixed-size and throws on add.
        armyworm.setPositionList(new ArrayList<>(Arrays.asList(first, new PositionBean(55, 62, "#E53935"))));
        // The count starts at 2 to match the two points, and every check below asserts that the
        // count and the list size move together.
        armyworm.setNumber(2);
        ChongQingBean record = new ChongQingBean(new OperateBean(), new ArrayList<>(Arrays.asList(armyworm)));
        // The record goes into the session before any edit, so the final assertSame can show that
        // the view model changed this instance rather than storing a new one.
        Session.getInstance().setLatestChongQingBean(record);

        ChongMarkerViewModel vm = new ChongMarkerViewModel((Application) RuntimeEnvironment.getApplication());
        vm.setAdapter(new RecyclerViewAdapter());
        // "position" 0 is the pest's index in the record, and getPositionMap is keyed by the same
        // index, as the read of key 0 further down shows.
        vm.initData(new Intent().putExtra("position", 0).putExtra("PestBean", armyworm));

        // one tap adds exactly one point, in the pest's colour
        vm.add(40f, 50f);
        assertEquals(3, armyworm.getNumber());
        assertEquals(3, armyworm.getPositionList().size());
        // The new point takes the colour of the pest's existing points, "#E53935", not the pest's
        // own "#FFE53935", and the float tap 40f,50f ends as 40,50. Comparing against a new
        // PositionBean relies on PositionBean comparing by value.
        assertEquals(new PositionBean(40, 50, "#E53935"), armyworm.getPositionList().get(2));
        // currentPestNumber holds the count as text and follows the pest's number.
        assertEquals("3", vm.currentPestNumber.get());

        // tapping a point takes that point off
        vm.remove(0, 0);
        // With arguments 0 and 0 the point removed is first, the first point of the pest at tab 0,
        // which takes the count from 3 to 2.
        assertEquals(2, armyworm.getNumber());
        assertFalse(armyworm.getPositionList().contains(first));
        assertEquals(2, vm.getPositionMap().get(0).size());

        // a pest added on the add-pest screen becomes the checked tab and takes the next taps
        vm.addPestInfo(new PestBean("稻飞虱", "#FB8C00", "成虫"));
        vm.add(10f, 90f);
        // The new pest is appended at index 1 and holds only the tap at 10,90, in its own colour
        // "#FB8C00". The first pest keeps 2, so taps made after the switch never reach it.
        vm.updateSessionChongQingBean();
        List<PestBean> saved = Session.getInstance().getLatestChongQingBean().getPestList();
        assertSame(record, Session.getInstance().getLatestChongQingBean());
        assertEquals(2, saved.size());
        assertEquals("稻飞虱", saved.get(1).getName());
        assertEquals(1, saved.get(1).getNumber());
        assertTrue(saved.get(1).getPositionList().contains(new PositionBean(10, 90, "#FB8C00")));
        assertEquals(2, saved.get(0).getNumber());
    }
}
