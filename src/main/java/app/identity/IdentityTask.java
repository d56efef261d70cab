/*
 * A Runnable that puts one IdentityRecord on the shared queue per run, so a consumer can wait on
 * the queue for it. Type 0 reports a status value taken from the owner's state. Any other type
 * reads the app's own APK file and reports its signature as Base64 text.
 */
package app.identity;

import android.util.Base64;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.util.concurrent.LinkedBlockingQueue;

import app.status.StatusResult;
import jc.d_2;

public final class IdentityTask implements Runnable {
    public final IdentityCollector owner;
    public final LinkedBlockingQueue resultQueue;
    public final int taskType;

    public IdentityTask(IdentityCollector owner, LinkedBlockingQueue resultQueue, int taskType) {
        this.taskType = taskType;
        this.owner = owner;
        this.resultQueue = resultQueue;
    }

    @Override
    public final void run() {
        IdentityRecord record;
        switch (this.taskType) {
            // A limited state with no status reports "false". Otherwise the value chosen depends
            // on the status flags.
            case 0:
                // The pending flag is cleared only after the status is resolved, so readers of
                // pending still see true while resolution is in progress.
                StatusResult status = this.owner.resolveStatus(this.owner.state().consume(true));
                this.owner.state().pending = false;
                if (this.owner.state().limited && status == null) {
                    record = new IdentityRecord("", "", String.valueOf(false));
                } else {
                    // Flag 2 is checked before flag 1. A status with both flags reports value, one
                    // with only flag 1 reports alternateValue, and any other case reports null.
                    record = (status == null || !status.hasFlag(2)) ? (status == null || !status.hasFlag(1)) ? new IdentityRecord("", "", null) : new IdentityRecord("", "", status.alternateValue) : new IdentityRecord("", "", status.value);
                }
                this.resultQueue.offer(record);
                return;
            default:
                // sourceDir is the path of the installed APK file.
                String sourceDir = this.owner.appHost().context.getApplicationInfo().sourceDir;
                FileChannel fileChannel = null;
                String signature = null;
                try {
                    fileChannel = new RandomAccessFile(sourceDir, "").getChannel();
                    ApkSigningInfo signingInfo = d_2.c(fileChannel);
                    // The signature stays "" when there is no signing info or no signature bytes.
                    // Null is kept only for failures.
                    signature = "";
                    if (signingInfo != null) {
                        byte[] signatureBytes = signingInfo.getSignatureBytes();
                        if (signatureBytes != null) {
                            // The flags 10 combine NO_WRAP and URL_SAFE. The output is a single
                            // line using '-' and '_'.
                            byte[] encoded = Base64.encode(signatureBytes, 10);
                            signature = new String(encoded, EncodingConstants.CHARSET);
                        }
                    }
                } catch (IOException ioException) {
                    // Any failure, including a parse error, reports null instead of throwing. This
                    // way the queue still gets a record.
                    signature = null;
                } catch (Throwable throwable) {
                    signature = null;
                } finally {
                    // The channel is closed on every path. An error while closing is ignored.
                    if (fileChannel != null) {
                        try {
                            fileChannel.close();
                        } catch (IOException closeException) {
                        }
                    }
                }
                this.resultQueue.offer(new IdentityRecord("", "", signature));
                return;
        }
    }
}
