/*
 * Drives one non-blocking TCP channel to a DNS server. A connect event is completed and the
 * channel switches to writing. On a write event, every queued query is flushed and the channel
 * switches to reading. On a read event, length-prefixed replies are put together and handed to the
 * query with the same transaction id. Any connection error fails all queued queries, removes this
 * connection from the client's map and closes the channel.
 */
package app.identity;

import java.io.EOFException;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;
import java.nio.channels.SocketChannel;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class SocketConnection implements SelectionHandler {
    public final TcpDnsClient manager;
    /**
     * Queries stay in this queue after they are sent and are removed only when a reply matches or
     * they fail.
     */
    public final ConcurrentLinkedQueue pendingWrites = new ConcurrentLinkedQueue();
    public final SocketChannel channel;
    public final ByteBuffer lengthBuffer = ByteBuffer.allocate(2);
    /**
     * 65535 is the largest length that a two-byte prefix can express.
     */
    public final ByteBuffer payloadBuffer = ByteBuffer.allocate(65535);
    /**
     * 0 means the two-byte length is being read. 1 means the payload is being read.
     */
    public int readState = 0;

    public SocketConnection(TcpDnsClient tcpDnsClient, SocketChannel socketChannel) {
        this.manager = tcpDnsClient;
        this.channel = socketChannel;
    }

    /**
     * Every queued callback gets the same exception. Only the first map entry that points to this
     * connection is removed before the channel is closed.
     */
    public final void failPending(IOException exception) {
        Iterator it = this.pendingWrites.iterator();
        while (it.hasNext()) {
            ((PendingWrite) it.next()).callback.onFailure(exception);
            it.remove();
        }
        TcpDnsClient tcpDnsClient = this.manager;
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) tcpDnsClient.connections).entrySet()) {
            if (entry.getValue() == this) {
                ((Map) tcpDnsClient.connections).remove(entry.getKey());
                try {
                    this.channel.close();
                    return;
                } catch (IOException closeException) {
                    return;
                }
            }
        }
    }

    @Override
    public final void handle(SelectionKey selectionKey) {
        if (selectionKey.isValid()) {
            // After connecting, the method returns. Queued writes are sent on the next writable
            // event.
            if (selectionKey.isConnectable()) {
                try {
                    this.channel.finishConnect();
                    // 4 is OP_WRITE, so the next event flushes the queued queries.
                    selectionKey.interestOps(4);
                    return;
                } catch (IOException e) {
                    failPending(e);
                    return;
                }
            }
            if (selectionKey.isWritable()) {
                // Already flushed queries are skipped by their flag. A query that fails is
                // reported and dropped, and the others continue.
                Iterator it = this.pendingWrites.iterator();
                while (it.hasNext()) {
                    PendingWrite pendingWrite = (PendingWrite) it.next();
                    try {
                        pendingWrite.flush();
                    } catch (IOException writeException) {
                        pendingWrite.callback.onFailure(writeException);
                        it.remove();
                    }
                }
                // 1 is OP_READ. This also replaces the write interest, so queries added later need
                // OP_WRITE set again before they are sent.
                selectionKey.interestOps(1);
            }
            if (selectionKey.isReadable()) {
                ByteBuffer lengthBuffer = this.lengthBuffer;
                ByteBuffer payloadBuffer = this.payloadBuffer;
                try {
                    // each message is preceded by a two-byte big-endian length
                    if (this.readState == 0) {
                        if (this.channel.read(lengthBuffer) < 0) {
                            failPending(new EOFException());
                            return;
                        }
                        // A length can arrive in pieces across events. The payload limit is set
                        // only once both bytes are present.
                        if (lengthBuffer.position() == 2) {
                            // For example, the bytes 0x00 0x1D give a length of 29.
                            int length = ((lengthBuffer.get(0) & 255) << 8) + (lengthBuffer.get(1) & 255);
                            ((Buffer) lengthBuffer).flip();
                            ((Buffer) payloadBuffer).limit(length);
                            // The length buffer is flipped to position 0, so the next message's
                            // length overwrites it.
                            this.readState = 1;
                        }
                    }
                    // The payload buffer fills up to its limit over as many events as needed. A
                    // negative read count means the peer closed the channel.
                    if (this.channel.read(payloadBuffer) < 0) {
                        failPending(new EOFException());
                        return;
                    }
                    // The reply is incomplete, so this returns and waits for the next readable
                    // event.
                    if (payloadBuffer.hasRemaining()) {
                        return;
                    }
                } catch (IOException readException) {
                    failPending(readException);
                    return;
                }
                // The state is reset before the reply is handled, so the next event starts with a
                // new length.
                this.readState = 0;
                ((Buffer) payloadBuffer).flip();
                int limit = payloadBuffer.limit();
                byte[] message = new byte[limit];
                System.arraycopy(payloadBuffer.array(), payloadBuffer.arrayOffset(), message, 0, payloadBuffer.limit());
                // A reply shorter than two bytes has no transaction id and is dropped.
                if (limit < 2) {
                    return;
                }
                // The first two bytes of a DNS message are its transaction id, in big-endian
                // order.
                int transactionId = ((message[0] & 255) << 8) + (message[1] & 255);
                Iterator pending = this.pendingWrites.iterator();
                while (pending.hasNext()) {
                    PendingWrite pendingWrite = (PendingWrite) pending.next();
                    // Only the first query with this id is answered and removed. A reply with no
                    // matching query is dropped.
                    if (transactionId == pendingWrite.transaction.header.id) {
                        pendingWrite.callback.onResponse(message);
                        pending.remove();
                        return;
                    }
                }
            }
        }
    }
}
