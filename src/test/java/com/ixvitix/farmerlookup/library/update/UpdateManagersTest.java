/*
 * Drives the two dialogs of the update package inside a Robolectric activity. The first part
 * covers the password dialog's checks and its hand-off of old and new password to the caller. The
 * second covers the version-offer dialog leading on to the download dialog. Buttons are found by
 * their label through a depth-first walk of the dialog's view tree, and toasts are read through
 * ShadowToast. The newest dialog and its visible texts come from latestDialog and texts in
 * LibraryTestSupport.
 */
package com.ixvitix.farmerlookup.library.update;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import com.galrerel.android.base.data.result.ResultEntity;
import com.ixvitix.farmerlookup.library.LibraryTestSupport;
import com.ixvitix.farmerlookup.library.R;
import com.ixvitix.farmerlookup.library.model.LoginModel;
import com.ixvitix.farmerlookup.library.model.SystemModel;
import com.ixvitix.farmerlookup.library.model.bean.UpdatePwdBean;
import com.ixvitix.farmerlookup.library.model.bean.VersionBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static backend.State.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UpdateManagersTest extends LibraryTestSupport {

    /**
     * Depth-first search that visits children in index order and returns the first Button whose
     * text equals the given label. It returns null when none matches, so a wrong label fails as a
     * NullPointerException at the click.
     */
    private static Button button(View view, String text) {
        // contentEquals compares character content, so a label held as a non-String CharSequence
        // still matches.
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button b = button(((ViewGroup) view).getChildAt(i), text);
                if (b != null) {
                    return b;
                }
            }
        }
        return null;
    }

    /** The dialog checks old, new and repeated password in turn; only a matching pair closes it and reaches the caller. */
    @Test
    public void passwordDialogChecksThenChangesPassword() {
        useDemoHost();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UpdatePwdManager manager = new UpdatePwdManager(activity);
        Result<UpdatePwdBean> changed = new Result<>();
        // The callback passes the dialog's old and new password to updatePassword, with 2 as its
        // first argument. It fills the shared Result, which is polled after the dialog closes.
        manager.showDialog((oldPassword, newPassword) -> LoginModel.getInstance().updatePassword(2, oldPassword, newPassword, changed));
        Dialog dialog = latestDialog();
        Button update = button(dialog.getWindow().getDecorView(), "修改");

        // Each click stops at the first empty field, checked in the order old, new, repeated, and
        // shows that field's toast. The fields are then filled one at a time to reach each check
        // in turn.
        update.performClick();
        assertEquals("请输入原密码", ShadowToast.getTextOfLatestToast());
        manager.setPassword("zs2024");
        update.performClick();
        assertEquals("请输入新密码", ShadowToast.getTextOfLatestToast());
        manager.setNewPassword("n3w");
        update.performClick();
        assertEquals("请再次输入新密码", ShadowToast.getTextOfLatestToast());
        manager.setRepassword("n3x");
        update.performClick();
        // The repeat n3x does not match n3w, so it is refused and the dialog stays open.
        assertEquals("两次输入的新密码不一致", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        manager.setRepassword("n3w");
        update.performClick();
        // Only the matching pair closes the dialog and sends the request. Afterwards the backend's
        // users entry at index 1 holds n3w as its password.
        assertFalse(dialog.isShowing());
        waitFor("password change", () -> changed.done);
        assertEquals(200, changed.value.getCode());
        assertEquals("n3w", str(backend.getState().users.get(1).getAsJsonObject(), "password"));
    }

    /** A newer version is offered; choosing to update opens the download dialog, which shows the progress it is given. */
    @Test
    public void versionDialogLeadsToDownloadProgress() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The offer text is the version name followed directly by its message, which for this
        // backend reads 1.0.0#首个版本#.
        VersionBean version = await("version", (Result<ResultEntity<VersionBean>> r) -> SystemModel.getInstance().getVersion("zh", r)).value.getData();
        new UpdateVerManager(activity).showDialog(version.getVersionName() + version.getVersionMessage(),
                v -> DownloadManager.getInstance().showDialog(activity, null));
        Dialog offer = latestDialog();
        assertTrue(texts(offer.getWindow().getDecorView()).contains("1.0.0#首个版本#"));
        button(offer.getWindow().getDecorView(), "立即更新").performClick();
        // Clicking 立即更新 closes the offer before the download dialog is checked.
        assertFalse(offer.isShowing());

        Dialog download = DownloadManager.getInstance().getDialog();
        assertTrue(download.isShowing());
        // The dialog starts at 0%. updateProcess(40) then sets both the label to 已下载 40% and the
        // progress bar to 40.
        assertTrue(texts(download.getWindow().getDecorView()).contains("已下载 0%"));
        DownloadManager.getInstance().updateProcess(40);
        assertTrue(texts(download.getWindow().getDecorView()).contains("已下载 40%"));
        assertEquals(40, ((ProgressBar) download.findViewById(R.id.pb_download_progress)).getProgress());
    }
}
