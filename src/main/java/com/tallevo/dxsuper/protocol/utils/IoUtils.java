package com.tallevo.dxsuper.protocol.utils;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stream helpers; both take null.
 */
public final class IoUtils {

    private IoUtils() {
    }

    public static void closeSilently(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
                // nothing to do: the stream is no longer used
            }
        }
    }

    /**
     * Reads the stream to its end, so the connection can be reused, then closes it.
     */
    public static void readAndCloseStream(InputStream is) {
        if (is == null) {
            return;
        }
        try {
            byte[] buffer = new byte[1024];
            while (is.read(buffer) != -1) {
                // drained
            }
        } catch (IOException ignored) {
            // the stream is closed below either way
        } finally {
            closeSilently(is);
        }
    }
}
