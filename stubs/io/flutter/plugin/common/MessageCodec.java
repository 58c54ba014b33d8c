/* Stand-in for the Flutter embedding (io.flutter, native engine not available here): no Dart runs. */
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

/**
 * Turns channel messages into bytes and back.
 */
public interface MessageCodec<T> {

    ByteBuffer encodeMessage(T message);

    T decodeMessage(ByteBuffer message);
}
