/* Stand-in for the Flutter embedding (io.flutter, native engine not available here): no Dart runs. */
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

/**
 * In-memory messenger: keeps one handler per channel name and hands each sent message straight to
 * it, on the caller's thread. A message to a channel without a handler gets a null reply, as in
 * Flutter. Like Flutter, a buffer is sent up to its position (a buffer at position 0 is sent whole);
 * the handler and the reply callback get a fresh buffer at position 0.
 */
final class DartMessenger implements BinaryMessenger {
    private final Map<String, BinaryMessageHandler> handlers = new HashMap<>();

    @Override
    public void send(String channel, ByteBuffer message) {
        send(channel, message, null);
    }

    @Override
    public void send(String channel, ByteBuffer message, final BinaryReply callback) {
        BinaryMessageHandler handler;
        synchronized (handlers) {
            handler = handlers.get(channel);
        }
        if (handler == null) {
            if (callback != null) {
                callback.reply(null);
            }
            return;
        }
        handler.onMessage(copy(message), reply -> {
            if (callback != null) {
                callback.reply(copy(reply));
            }
        });
    }

    @Override
    public void setMessageHandler(String channel, BinaryMessageHandler handler) {
        synchronized (handlers) {
            if (handler == null) {
                handlers.remove(channel);
            } else {
                handlers.put(channel, handler);
            }
        }
    }

    void clear() {
        synchronized (handlers) {
            handlers.clear();
        }
    }

    private static ByteBuffer copy(ByteBuffer buffer) {
        if (buffer == null) {
            return null;
        }
        ByteBuffer source = buffer.duplicate();
        int end = source.position() > 0 ? source.position() : source.limit();
        source.position(0);
        source.limit(end);
        ByteBuffer copy = ByteBuffer.allocate(end);
        copy.put(source);
        copy.flip();
        return copy;
    }
}
