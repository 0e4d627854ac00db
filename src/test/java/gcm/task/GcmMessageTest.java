/*
 * Binds WorkManagerGcmService in-process and sends it start messages under a faked Binder calling
 * uid. Only the uid owning the installed com.google.android.gms package is answered, on a gcm-task
 * thread. After the service is destroyed a start is still answered, but with arg1 set to 1.
 * Replies land in a queue through a Handler that records which thread sent them.
 */
package gcm.task;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import androidx.work.impl.background.gcm.WorkManagerGcmService;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowBinder;

/** Start messages from Play services run on the task executor and are answered; others are dropped. */
@RunWith(RobolectricTestRunner.class)
public class GcmMessageTest {
    /**
     * Given to the installed gms package. GMS_UID + 1 belongs to no installed package.
     */
    private static final int GMS_UID = 10123;
    // Each reply, with obj set to the name of the thread that sent it.
    private final BlockingQueue<Message> replies = new LinkedBlockingQueue<>();
    /**
     * Overriding sendMessageAtTime catches the reply on the sender's own thread before it is
     * queued, so obj can hold that thread's name. A copy is stored so the queue keeps its own
     * Message.
     */
    private final Messenger replyTo = new Messenger(new Handler(Looper.getMainLooper()) {
        @Override
        public boolean sendMessageAtTime(Message reply, long when) {
            Message copy = Message.obtain(reply);
            copy.obj = Thread.currentThread().getName();
            return replies.add(copy);
        }
    });

    @Test
    public void startMessagesFromPlayServicesRunAndReply() throws Exception {
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        gms.applicationInfo = new ApplicationInfo();
        gms.applicationInfo.packageName = gms.packageName;
        gms.applicationInfo.uid = GMS_UID;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(gms);
        ServiceController<WorkManagerGcmService> controller = Robolectric.buildService(WorkManagerGcmService.class).create();
        Messenger service = new Messenger(controller.get().onBind(new Intent()));

        // The foreign start goes first. The first reply being daily, and the final empty poll,
        // show it got no answer.
        start(service, GMS_UID + 1, "foreign");
        start(service, GMS_UID, "daily");
        Message reply = replies.poll(5, TimeUnit.SECONDS);
        assertEquals("daily", reply.getData().getString("tag"));
        // what 3 with arg1 0 is the reply for a start that ran.
        assertEquals(3, reply.what);
        assertEquals(0, reply.arg1);
        // The thread name must be gcm-task#1 or gcm-task#2, so the task ran off the main thread.
        assertTrue((String) reply.obj, ((String) reply.obj).matches("gcm-task#[12]"));

        controller.destroy();
        start(service, GMS_UID, "late");
        reply = replies.poll(5, TimeUnit.SECONDS);
        assertEquals("late", reply.getData().getString("tag"));
        // After destroy, arg1 is 1 rather than 0.
        assertEquals(1, reply.arg1);
        assertNull(replies.poll(200, TimeUnit.MILLISECONDS));
    }

    private void start(Messenger service, int uid, String tag) throws Exception {
        // The service sees uid as the sender; idling the main looper then lets it handle the
        // message.
        ShadowBinder.setCallingUid(uid);
        // what 1 is a start. The data carries the tag and an empty extras bundle.
        Message message = Message.obtain(null, 1);
        Bundle data = new Bundle();
        data.putString("tag", tag);
        data.putBundle("extras", new Bundle());
        message.setData(data);
        message.replyTo = replyTo;
        service.send(message);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
