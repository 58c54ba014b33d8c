/*
 * Checks the first start of the launcher and what follows it. On first start a privacy-policy
 * dialog is showing; its positive button leads, once the main looper has run 600 ms of posted
 * work, to a started HomeActivity intent. That intent builds the home screen, where each of the
 * five tab buttons must move the ViewPager to its own page and give that page's fragment a view. A
 * second launcher start must show no new dialog and go to home again, while the negative button
 * finishes the launcher.
 */
package cn.taltelor.haoyi.newnative.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import cn.taltelor.haoyi.R;

/** The start: the privacy-policy dialog, then the home screen and its five tabs. */
@RunWith(RobolectricTestRunner.class)
public class LauncherFlowTest {

    @Test
    public void acceptingThePolicyOpensHomeAndEveryTabShows() {
        // setup() runs the activity through create, start and resume, so the dialog is already up
        // when it is read.
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The started intent is read only after the looper has run 600 ms of posted work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());

        // Building from the started intent gives the home screen the same extras the launcher
        // sent.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        ViewPager pager = home.findViewById(R.id.viewPager);
        // The array order is the page order: the button at index i must select page i.
        int[] tabs = {R.id.home_LinearLayout, R.id.goodLook_LinearLayout, R.id.goodThing_LinearLayout,
                R.id.service_LinearLayout, R.id.my_LinearLayout};
        for (int i = 0; i < tabs.length; i++) {
            home.findViewById(tabs[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i, pager.getCurrentItem());
            // Relies on getFragments() listing the pages in tab order, entry i for tab i.
            Fragment page = home.getSupportFragmentManager().getFragments().get(i);
            assertNotNull("tab " + i + " has no view", page.getView());
        }

        // The answer is kept: a second start goes straight to the home screen.
        Dialog policy = ShadowDialog.getLatestDialog();
        LauncherActivity again = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Compared by identity: if the second start had shown a dialog, the latest dialog would be
        // a different object.
        assertTrue(policy == ShadowDialog.getLatestDialog());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(HomeActivity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void decliningThePolicyClosesTheApp() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(launcher.isFinishing());
    }
}
