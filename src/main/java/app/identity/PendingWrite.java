/*
 * One DNS query waiting to be sent over a TCP channel. It is kept with its transaction and
 * callback so that the reply can be matched to it later. flush writes it once, with a two-byte
 * length prefix.
 */
package app.identity;

import java.io.EOFException;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.SocketChannel;

import app.net.ResponseCallback;

public final class PendingWrite {
    public final ResponseCallback callback;
    public final SocketChannel channel;
    /**
     * Set only after the whole frame is written. Later writable events then skip this query while
     * it waits for its reply.
     */
    public boolean flushed;
    public final byte[] payload;
    public final DnsMessage transaction;
    public final long transactionId;

    public PendingWrite(DnsMessage transaction, byte[] payload, long transactionId, SocketChannel socketChannel, ResponseCallback callback) {
        this.transaction = transaction;
        this.payload = payload;
        this.transactionId = transactionId;
        this.channel = socketChannel;
        this.callback = callback;
    }

    public final void flush() throws IOException {
        // Repeated calls do nothing once the frame has been sent.
        if (this.flushed) {
            return;
        }
        byte[] payload = this.payload;
        // two-byte big-endian length prefix followed by the payload
        ByteBuffer buffer = ByteBuffer.allocate(payload.length + 2);
        // For example, a 300-byte payload gets the prefix 0x01 0x2C.
        buffer.put((byte) (payload.length >>> 8));
        buffer.put((byte) (payload.length & 255));
        buffer.put(payload);
        ((Buffer) buffer).flip();
        while (buffer.hasRemaining()) {
            long written = this.channel.write(buffer);
            DnsMessage message = this.transaction;
            // A write of zero bytes means the socket's buffer is full. This is reported as
            // EOFException with the transaction id.
            if (written == 0) {
                throw new EOFException("Insufficient room for the data in the underlying output buffer for transaction " + message.header.id);
            }
            if (written < payload.length) {
                throw new EOFException("Could not write all data for transaction " + message.header.id);
            }
        }
        // If an exception was thrown, flushed stays false, so a later call sends the whole frame
        // again.
        this.flushed = true;
    }
}
