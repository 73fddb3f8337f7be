/*
 * Runnable that performs one HTTP request and reports the outcome through a response interface.
 * run signals the send, opens the response through its requester and reads it as UTF-8. It checks
 * for cancellation or thread interruption after opening and after each chunk. The result is
 * reported as success with the full body, an exception or a cancel, and both streams are closed.
 * Each task takes an id from a static counter at construction, which the engine uses as its map
 * key.
 */
package com.selrivik.pksuper.protocol;

import com.selrivik.pksuper.protocol.utils.IoUtils;
import com.selrivik.pksuper.protocol.utils.PKLog;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public final class PKGameHttpEngineTask implements Runnable {
    private static final String TAG = PKGameHttpEngineTask.class.getSimpleName();

    static class TaskCancelledException extends Exception {
    }

    private AtomicBoolean isCanceled = new AtomicBoolean(false);
    private final PKGameHttpRequester httpRequester;
    private final PKGameHttpResponseInterface handler;
    private final PKGameHttpEngineInfo engineInfo;


    private final int taskCount;

    private static class EngineTaskCount {
        private static int count = 0;

        public static int init() {
            // Ids start at 1. When incrementing past Integer.MAX_VALUE wraps to a negative value,
            // the counter restarts at 0, so an id is never negative and never collides with the
            // engine's -1.
            if (++count < 0) {
                count = 0;
            }
            return count;
        }
    }

    public static PKGameHttpEngineTask createHttpPostEngineTask(String url, PKGameHttpSignGenerator requestParams, PKGameHttpResponseInterface handler) {
        PKGameHttpEngineInfo QLGameHttpEngineInfo = new PKGameHttpEngineInfo(url, PKGameHttpMethod.POST, requestParams, handler);
        return new PKGameHttpEngineTask(QLGameHttpEngineInfo);
    }

    private PKGameHttpEngineTask(PKGameHttpEngineInfo engineInfo) {
        this.httpRequester = engineInfo.requester;
        this.handler = engineInfo.handler;
        this.engineInfo = engineInfo;
        this.taskCount = EngineTaskCount.init();
    }

    public final int getCurrentTaskId() {
        return taskCount;
    }

    public final void cancel() {
        isCanceled.set(true);
    }

    private void checkTaskCancelled() throws TaskCancelledException {
        if (isTaskInterrupted() || isCancelledTask()) {
            throw new TaskCancelledException();
        }
    }

    private boolean isTaskInterrupted() {
        boolean interrupted = false;
        // Thread.interrupted clears the flag as it reads it, so an interrupt is reported once and
        // the pool thread is not left interrupted.
        if (Thread.interrupted()) {
            interrupted = true;
            PKLog.d(TAG, "isTaskInterrupted ---> Thread is interrupted.");
        }
        return interrupted;
    }

    boolean isCancelledTask() {
        return isCanceled.get();
    }

    @Override
    public void run() {
        if (handler != null) {
            handler.onSendRequest(taskCount);
        }
        InputStreamReader reader = null;
        InputStream inputStream = null;
        StringBuilder builder = new StringBuilder();
        try {
            inputStream = httpRequester.getInputStream(engineInfo.url, engineInfo.httpMethod, engineInfo.requestParams);
            reader = new InputStreamReader(inputStream, "utf-8");
            // Checked before the first read so a task cancelled while connecting ends in onCancel
            // without reading the body.
            checkTaskCancelled();
            char[] buffer = new char[1024];
            int lenght;
            // A 2500-char body is read as 1024, 1024 and 452 chars, with a cancellation check
            // after each chunk.
            while ((lenght = reader.read(buffer)) != -1) {
                builder.append(buffer, 0, lenght);
                checkTaskCancelled();
            }
            if (handler != null) {
                handler.onResponseSuccess(taskCount, builder.toString());
            }
            PKLog.i(TAG, "run ---> response result: " + builder.toString());
        } catch (UnsupportedEncodingException encodingException) {
            PKLog.e(TAG, "run ---> UnsupportedEncodingException");
            if (handler != null) {
                handler.onException(taskCount, encodingException);
            }
        } catch (IOException ioException) {
            ioException.printStackTrace();
            PKLog.e(TAG, "run ---> IOException");
            if (handler != null) {
                handler.onException(taskCount, ioException);
            }
        } catch (TaskCancelledException cancelledException) {
            PKLog.e(TAG, "run ---> TaskCancelledException");
            if (handler != null) {
                handler.onCancel(taskCount);
            }
        } finally {
            IoUtils.closeSilently(reader);
            IoUtils.closeSilently(inputStream);
        }
    }
}
