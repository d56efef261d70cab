/*
 * An Android Handler whose behavior is chosen by an int type fixed at construction, with the
 * target cast to match that type. Type 0 delivers button clicks and dismissals for a weakly held
 * dialog, and type 1 drains a LocalBroadcaster's pending queue to its live receivers. Type 2 turns
 * every dispatched message into a UI-thread task for an ActivityTask. Type 3 passes a platform
 * service reply to a PlatformClient and unbinds it. The first two constructors use the
 * constructing thread's looper, and the third uses the looper it is given.
 */
package app.util;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import broadcast.LocalBroadcaster;
import broadcast.ReceiverRecord;
import broadcast.SharedRecord;

import crashshield.CrashGuard;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import platform.PlatformClient;

import uitasks.ActivityTask;
import uitasks.ActivityTaskRunnable;

public final class MultiHandler extends Handler {

    public final int type;
    public final Object target;

    public MultiHandler(DialogInterface di) {
        this.type = 0;
        // Held weakly so that pending messages do not keep the dialog alive; the click listener
        // may receive null once the dialog has been collected.
        this.target = new WeakReference<>(di);
    }

    public MultiHandler(PlatformClient connection) {

        this.type = 3;
        this.target = connection;

    }

    public MultiHandler(Object target, Looper looper, int type) {
        super(looper);
        this.type = type;
        this.target = target;
    }

    @Override
    public final void dispatchMessage(Message message) {
        switch (type) {
            case 2:
                ActivityTask player = (ActivityTask) target;
                if (player.activity != null) {
                    player.activity.runOnUiThread(new ActivityTaskRunnable(player, 1));
                }
                return;
            default:
                super.dispatchMessage(message);
                break;
        }
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (type) {
            case 0:
                switch (msg.what) {
                    // -3, -2 and -1 are DialogInterface's neutral, negative and positive button
                    // ids, passed as the clicked button to the listener carried in obj.
                    case -3:
                    case -2:
                    case -1:
                        ((DialogInterface.OnClickListener) msg.obj).onClick((DialogInterface) ((WeakReference) target).get(), msg.what);
                        break;
                    // what 1 dismisses the dialog carried in obj, not the weakly held one; other
                    // codes are ignored.
                    case 1:
                        ((DialogInterface) msg.obj).dismiss();
                }
                return;
            case 1:
                if (msg.what == 1) {
                    LocalBroadcaster broadcaster = (LocalBroadcaster) target;
                    // Loops until the queue is empty. Each pass snapshots and clears the pending
                    // list under the receivers lock, then delivers outside the lock, so receivers
                    // can queue new broadcasts that the next pass picks up.
                    while (true) {
                        int size;
                        SharedRecord[] records;
                        synchronized (broadcaster.receivers) {
                            size = broadcaster.pendingBroadcasts.size();
                            if (size <= 0) {
                                return;
                            }
                            records = new SharedRecord[size];
                            broadcaster.pendingBroadcasts.toArray(records);
                            broadcaster.pendingBroadcasts.clear();
                        }
                        for (int currentIndex = 0; currentIndex < size; ++currentIndex) {
                            SharedRecord record = records[currentIndex];
                            int receiverCount = ((ArrayList) record.secondary).size();
                            for (int receiverIndex = 0; receiverIndex < receiverCount; ++receiverIndex) {
                                ReceiverRecord receiverRecord = (ReceiverRecord) ((ArrayList) record.secondary).get(receiverIndex);
                                // Records marked dead are skipped even though they are still in
                                // the snapshot.
                                if (!receiverRecord.dead) {
                                    receiverRecord.receiver.onReceive(broadcaster.context, (Intent) record.primary);
                                }
                            }
                        }
                    }
                }

                // Reached only for other message codes, since the what 1 branch returns from
                // inside its loop.
                super.handleMessage(msg);
                return;
            case 3:
                // Does no work while CrashGuard reports this object as crashing. Any throwable
                // below is handed to CrashGuard instead of propagating.
                if (CrashGuard.isCrashing(this)) {
                    return;
                }
                try {
                    Intrinsics.checkNotNullParameter(msg, "message");
                    PlatformClient connection = (PlatformClient) target;
                    // Only the expected reply code is handled; all other messages are dropped.
                    if (msg.what == connection.replyMessage) {
                        Bundle data = msg.getData();
                        // A reply carrying an error type becomes a null result; otherwise the
                        // whole data bundle is passed on.
                        if (data.getString("com.facebook.platform.status.ERROR_TYPE") != null) {
                            connection.handleResult(null);
                        } else {
                            connection.handleResult(data);
                        }
                        try {
                            // Unbinds once the result has been handled. An
                            // IllegalArgumentException, which unbindService throws for a
                            // connection that is not bound, is ignored.
                            connection.context.unbindService(((PlatformClient) target));
                        } catch (IllegalArgumentException e) {}
                    }
                } catch (Throwable e) {
                    CrashGuard.handleThrowable(this, e);
                }
                return;
            default:
                super.handleMessage(msg);
                return;
        }
    }

}
