/*
 * Robolectric tests for a broadcast receiver that turns intent extras into a notification. Each
 * test sends the broadcast through a shared helper, drains the main looper, and then inspects the
 * shadow notification manager. One test checks the posted notification and that tapping it starts
 * Xiaolong. The other checks that nothing is posted when Xiaolong is on top or when extras are
 * missing.
 */
package com.alsalin.xiaolong;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.os.Looper;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class DelayNotificationReceiverTest {
    Application app = RuntimeEnvironment.getApplication();

    /**
     * Takes alternating key and value arguments, so an odd count throws
     * ArrayIndexOutOfBoundsException.
     */
    ShadowNotificationManager send(String... extras) {
        Intent intent = new Intent(app, DelayNotificationReceiver.class);
        // Values go in as CharSequence text, even "7" and "17", so the id and icon assertions rely
        // on the receiver parsing them.
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], (CharSequence) extras[i + 1]);
        app.sendBroadcast(intent);
        // Delivers the queued broadcast before the notification manager is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app.getSystemService(NotificationManager.class));
    }

    @Test
    public void postsNotificationThatOpensXiaolong() throws Exception {
        ShadowNotificationManager nm = send("id", "7", "icon", "17", "app_name", "Xiaolong", "msg", "Hi");
        Notification n = nm.getNotification(7);
        assertEquals(1, nm.size());
        assertEquals("Xiaolong", n.extras.getCharSequence(Notification.EXTRA_TITLE));
        assertEquals("Hi", n.extras.getCharSequence(Notification.EXTRA_TEXT));
        assertEquals("Hi", n.tickerText);
        assertEquals(17, n.icon);
        assertEquals(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS, n.defaults);
        // Masks out other flags, so only the auto-cancel bit is checked.
        assertEquals(Notification.FLAG_AUTO_CANCEL, n.flags & Notification.FLAG_AUTO_CANCEL);
        // Posts a second notification before the first one is tapped.
        send("id", "8", "icon", "17", "app_name", "Xiaolong", "msg", "Ho");
        n.contentIntent.send();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Xiaolong.class.getName(), started.getComponent().getClassName());
        // Confirms the activity can be built from the intent that was started.
        Robolectric.buildActivity(Xiaolong.class, started).setup();
    }

    @Test
    public void postsNothingWhileAppIsInFrontOrWithoutExtras() {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, Xiaolong.class);
        shadowOf(app.getSystemService(ActivityManager.class)).setTasks(List.of(task));
        // The package_name extra matches the package of the faked top task.
        assertEquals(0, send("id", "7", "icon", "17", "app_name", "X", "msg", "Hi", "package_name", app.getPackageName()).size());
        // Counts are cumulative within a test, so zero means neither call posted anything.
        assertEquals(0, send().size());
    }
}
