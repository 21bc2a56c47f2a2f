/*
 * Builds FirstActivity, MainActivity, ChildActivity and ChapterList in Robolectric and checks what
 * each shows and what each tap, menu item, back press or dialog item starts. The static helpers
 * are shared with ChapterListTest. open() passes the index as the string extra that the screens
 * parse. tap() sends a real down and up to the grid so its item touch listeners fire. started()
 * pops the next recorded start, so each call consumes one intent and a second call sees the next
 * one or null.
 */
package com.dordalia.lucentgkhindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The home screen and the topic screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    static FirstActivity home() {
        return Robolectric.buildActivity(FirstActivity.class).setup().get();
    }

    /**
     * The id is a string because the screens read it with getStringExtra and parse it.
     */
    static <T extends android.app.Activity> T open(Class<T> activity, String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), activity).putExtra("EXTRA_SESSION_ID", id);
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    static RecyclerView grid(android.app.Activity activity) {
        return activity.findViewById(R.id.card_recycler_view);
    }

    /** A finger's down and up on the card at position, as the screen receives them. */
    static void tap(RecyclerView grid, int position) {
        View card = grid.getLayoutManager().findViewByPosition(position);
        // The card's centre in grid coordinates, the frame dispatchTouchEvent expects. For
        // example, a card at x 0 with width 300 gives x 150.
        float x = card.getX() + card.getWidth() / 2f, y = card.getY() + card.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up follows 50 ms later at the same spot, so a GestureDetector reads the pair as a
        // single tap, not a drag.
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Runs the work posted by the tap, such as the activity start, before the caller checks
        // it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String cardTitle(RecyclerView grid, int position) {
        return ((TextView) grid.getLayoutManager().findViewByPosition(position).findViewById(R.id.tv_First)).getText().toString();
    }

    static Intent started(android.app.Activity activity) {
        // Returns null when nothing was started. Each call removes the intent it returns.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startShowsTheSectionsAndSetsUpPush() {
        FirstActivity activity = home();
        String[] sections = activity.getResources().getStringArray(R.array.NameFirstScreen);
        // The section array and the grid must both have 18 entries.
        assertEquals(18, sections.length);
        assertEquals("ल्यूसेंट सामान्य ज्ञान", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        RecyclerView grid = grid(activity);
        assertEquals(18, grid.getAdapter().getItemCount());
        assertEquals(sections[1], cardTitle(grid, 1));
        // Card numbers count from 1, so position 1 shows "2".
        assertEquals("2", ((TextView) grid.getLayoutManager().findViewByPosition(1).findViewById(R.id.textNumber)).getText());
        NotificationManager manager = activity.getSystemService(NotificationManager.class);
        assertNotNull(manager.getNotificationChannel("MyChanelId"));
        // The home screen's subscription to topic All is checked through the FirebaseMessaging log
        // tag.
        assertTrue(ShadowLog.getLogsForTag("FirebaseMessaging").toString().contains("Subscribed to topic: All"));
    }

    @Test
    public void cardTapsOpenTheirScreens() {
        FirstActivity activity = home();
        tap(grid(activity), 0);
        Intent intent = started(activity);
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // Card 0 opens MainActivity with its own index.
        assertEquals("0", intent.getStringExtra("EXTRA_SESSION_ID"));
        tap(grid(activity), 1);
        intent = started(activity);
        assertEquals(ChildActivity.class.getName(), intent.getComponent().getClassName());
        // Card 1 opens ChildActivity with 11, not 1, so the extra follows FirstActivity's mapping
        // rather than the position alone.
        assertEquals("11", intent.getStringExtra("EXTRA_SESSION_ID"));
        tap(grid(activity), 5);
        intent = started(activity);
        assertEquals(ChapterList.class.getName(), intent.getComponent().getClassName());
        // Card 5 opens ChapterList with its own index.
        assertEquals("5", intent.getStringExtra("EXTRA_SESSION_ID"));
    }

    @Test
    public void mainActivityListsTopicsAndOpensOne() {
        MainActivity activity = open(MainActivity.class, "0");
        String[] topics = activity.getResources().getStringArray(R.array.Name);
        assertEquals(activity.getResources().getStringArray(R.array.NameFirstScreen)[0], ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        assertEquals(topics.length, grid(activity).getAdapter().getItemCount());
        assertEquals(topics[2], cardTitle(grid(activity), 2));
        tap(grid(activity), 2);
        Intent intent = started(activity);
        assertEquals(ChildActivity.class.getName(), intent.getComponent().getClassName());
        // MainActivity sends the tapped position as the topic index.
        assertEquals("2", intent.getStringExtra("EXTRA_SESSION_ID"));
    }

    @Test
    public void childActivityShowsTheLinesOfItsTopic() {
        ChildActivity activity = open(ChildActivity.class, "11");
        assertEquals(activity.getResources().getStringArray(R.array.Name)[11], ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        // Index 11 must resolve, through R.array.array, to the lines of R.array.topic_11.
        String[] lines = activity.getResources().getStringArray(R.array.topic_11);
        assertEquals(lines.length, grid(activity).getAdapter().getItemCount());
        assertEquals(lines[0], cardTitle(grid(activity), 0));
    }

    @Test
    public void menuOpensDeveloperPageStoreAndShare() {
        FirstActivity activity = home();
        // Each clickMenuItem is followed by started(), so the assertions read the intents in menu
        // order.
        shadowOf(activity).clickMenuItem(R.id.moreapp);
        Intent intent = started(activity);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertTrue(intent.getDataString().contains("developer"));
        shadowOf(activity).clickMenuItem(R.id.share);
        intent = started(activity);
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("text/plain", intent.getType());
        assertTrue(intent.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=com.dordalia.lucentgkhindi"));
        shadowOf(activity).clickMenuItem(R.id.rateus);
        assertEquals("market://details?id=com.dordalia.lucentgkhindi", started(activity).getDataString());

        // With no store app to take market:, the store's web page opens.
        shadowOf(activity.getApplication()).checkActivities(true);
        Uri web = Uri.parse("http://play.google.com/store/apps/details?id=com.dordalia.lucentgkhindi");
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only the web intent resolves, so the market: start fails and the screen must start the
        // web URL instead.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
        shadowOf(activity).clickMenuItem(R.id.rateus);
        assertEquals(web, started(activity).getData());
    }

    @Test
    public void backFinishesOrAsksForARating() {
        boolean finished = false;
        AlertDialog rating = null;
        // Back either finishes at once or shows the rating dialog, and the outcome varies between
        // runs. Fresh activities are tried, up to 200, until both outcomes have been seen.
        for (int i = 0; i < 200 && (!finished || rating == null); i++) {
            FirstActivity activity = home();
            activity.onBackPressed();
            if (activity.isFinishing()) {
                finished = true;
            } else {
                rating = ShadowAlertDialog.getLatestAlertDialog();
                assertTrue(rating.isShowing());
                // The neutral button must thank the user with a toast and finish the activity.
                rating.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                assertEquals("धन्यवाद ★★★★★ के लिए", ShadowToast.getTextOfLatestToast());
                assertTrue(activity.isFinishing());
            }
        }
        assertTrue(finished);
        assertNotNull(rating);
        // ChapterList always finishes on back, with no dialog.
        ChapterList chapters = open(ChapterList.class, "3");
        chapters.onBackPressed();
        assertTrue(chapters.isFinishing());
    }

    @Test
    public void floatingButtonShowsTheDialogWhoseItemsRunTheActions() {
        FirstActivity activity = home();
        // The floating button adds the dialog fragment under the tag "Example". Idling lets the
        // fragment transaction run.
        activity.findViewById(R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("Example");
        assertTrue(dialog instanceof ExampleDialog);
        android.widget.ListView items = ((android.support.v7.app.AlertDialog) dialog.getDialog()).getListView();
        // Item 1 is share, so the host activity must start an ACTION_SEND.
        items.performItemClick(items.getChildAt(1), 1, 1);
        assertEquals(Intent.ACTION_SEND, started(activity).getAction());
    }
}
