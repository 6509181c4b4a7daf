package com.galrerel.foursituation.module.system.shang;

import android.app.Dialog;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProviders;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.galrerel.foursituation.AppTestSupport;
import com.galrerel.foursituation.main.R;
import com.galrerel.foursituation.model.storage.Session;
import com.galrerel.foursituation.module.main.MainActivity;
import com.galrerel.foursituation.module.main.sheet.adapter.SubsystemMenuAdapter;

import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Opens 墒情 from the bottom-sheet grid of the main screen after a login against the stand-in, and its tabs. */
public abstract class ShangQingTestSupport extends AppTestSupport {

    /**
     * This is kept so subclasses can reach the main screen after 墒情 has opened.
     */
    protected MainActivity main;

    protected ShangQingActivity openShangQing() {
        main = loginToMain();
        // a user opens the subsystem once the main screen shows its field
        waitFor("the current field", () -> Session.getInstance().getCurrentFieldText() != null);
        // The grid is the RecyclerView whose adapter is a SubsystemMenuAdapter; the row is then
        // chosen by its text.
        click(findView(main.getWindow().getDecorView(), RecyclerView.class, SubsystemMenuAdapter.class), "墒情");
        // Robolectric only records the start intent; followStartedActivity builds the activity
        // from it.
        waitFor("墒情 started", () -> shadowOf(main).peekNextStartedActivity() != null);
        ShangQingActivity activity = followStartedActivity(main);
        // Running the looper lets the new activity's posted work finish before tests use it.
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /** Selects the tab and returns its page once it is created. */
    @SuppressWarnings("unchecked")
    protected static <F extends Fragment> F showTab(ShangQingActivity activity, int index, Class<F> type) {
        ((TabLayout) activity.findViewById(R.id.tl_tab_layout)).getTabAt(index).select();
        // A one-element array, because the lambda can only capture effectively final locals.
        Fragment[] page = new Fragment[1];
        waitFor(type.getSimpleName(), () -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                // Only a fragment whose view exists counts, so the returned page has been created
                // and laid out; the last match wins.
                page[0] = type.isInstance(f) && f.getView() != null ? f : page[0];
            }
            return page[0] != null;
        });
        return (F) page[0];
    }

    /** The view model the screen already holds. */
    protected static <T extends ViewModel> T vm(Fragment fragment, Class<T> type) {
        // ViewModelProviders returns the instance already stored for this fragment, so the test
        // sees the screen's own state.
        return ViewModelProviders.of(fragment).get(type);
    }

    /** Runs the main looper for a while (for work that has no visible end, e.g. a player that fails). */
    protected static void settle(long millis) {
        // The time is wall-clock, so this blocks for about millis while waitFor keeps the looper
        // running.
        long end = System.currentTimeMillis() + millis;
        waitFor("time", () -> System.currentTimeMillis() > end);
    }

    protected static void waitForToast(String text) {
        // any toast shown in this test: the camera's playback failure may come later and replace the latest
        waitFor("toast " + text, () -> ShadowToast.showedToast(text));
    }

    protected static void clickEnter(Dialog dialog) {
        dialog.findViewById(R.id.btn_enter).performClick();
    }

    /** Lays out the list (as a shown screen would) and clicks the row showing the text. */
    protected static void click(RecyclerView list, String text) {
        View target = null;
        // There are at most ten passes; the first looks without scrolling and each later one
        // scrolls a list height further.
        for (int i = 0; i < 10 && target == null; i++) {
            if (i > 0) {
                list.scrollBy(0, list.getHeight());
            }
            // A list detached from a real screen has no size, and a RecyclerView without layout
            // binds no rows, so it is measured at 1080 wide and up to 10000 tall.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
            target = findView(list, View.class, text);
        }
        if (target == null) {
            fail("no row " + text + " in " + texts(list));
        }
        // The text view itself is often not clickable, so the click goes to its nearest clickable
        // ancestor; one is assumed to exist.
        while (!target.isClickable()) {
            target = (View) target.getParent();
        }
        target.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Clicks the row showing the text in the list of the dialog. */
    protected static void pick(Dialog dialog, String text) {
        // A null key takes the first RecyclerView in the dialog.
        click(findView(dialog.getWindow().getDecorView(), RecyclerView.class, null), text);
    }

    /**
     * The first view of the type under root; with a key, a RecyclerView must have an adapter of that class,
     * other views must show that text.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findView(View root, Class<T> type, Object key) {
        // A Class key matches a RecyclerView by its adapter's type; any other key must equal a
        // TextView's full text exactly. The search is depth-first and the parent is checked before
        // its children.
        boolean match = type.isInstance(root) && (key == null
                || (key instanceof Class ? root instanceof RecyclerView && ((Class<?>) key).isInstance(((RecyclerView) root).getAdapter())
                : root instanceof android.widget.TextView && key.equals(((android.widget.TextView) root).getText().toString())));
        if (match) {
            return (T) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = findView(((ViewGroup) root).getChildAt(i), type, key);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
