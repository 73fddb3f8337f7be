/*
 * Performs one HTTP request as a Runnable: run gets a response stream from the requester, reads it
 * as UTF-8 in 1024-char chunks and passes the whole body to the handler. Cancellation is
 * cooperative: cancel only sets a flag, which run checks together with the thread's interrupt
 * status after opening the stream and after each chunk. The handler first gets onSendRequest, then
 * onResponseSuccess, onException or onCancel depending on how reading ends.
 */
package com.tallevo.dxsuper.protocol;

import com.tallevo.dxsuper.protocol.utils.DxLog;
import com.tallevo.dxsuper.protocol.utils.IoUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DXGameHttpEngineTask implements Runnable {
    private static final String TAG = "DXGameHttpEngineTask";
    private final DxGameHttpRequester httpRequester;
    private final DXGameHttpResponseInterface handler;

    private final DXGameHttpEngineInfo engineInfo;
    /**
     * Task id taken from a shared counter; it is also the key under which the engine stores this
     * task.
     */
    private final int taskCount;

    /**
     * Atomic so that a cancel from another thread is seen by the worker thread reading the
     * response.
     */
    private AtomicBoolean isCanceled = new AtomicBoolean(false);

    private DXGameHttpEngineTask(DXGameHttpEngineInfo engineInfo) {
        this.httpRequester = engineInfo.requester;
        this.handler = engineInfo.handler;
        this.engineInfo = engineInfo;
        this.taskCount = EngineTaskCount.init();
    }

    public static DXGameHttpEngineTask createHttpPostEngineTask(String url, DXGameHttpSignGenerator params, DXGameHttpResponseInterface handler) {
        return new DXGameHttpEngineTask(new DXGameHttpEngineInfo(url, DXGameHttpMethod.POST, params, handler));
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
        // Thread.interrupted clears the interrupt status, so a single interrupt is reported as a
        // cancellation only once.
        if (Thread.interrupted()) {
            DxLog.d(TAG, "isTaskInterrupted ---> Thread is interrupted.");
            return true;
        }
        return false;
    }

    boolean isCancelledTask() {
        return isCanceled.get();
    }

    @Override
    public void run() {
        if (handler != null) {
            handler.onSendRequest(taskCount);
        }
        InputStream inputStream = null;
        InputStreamReader reader = null;
        final StringBuilder builder = new StringBuilder();
        try {
            inputStream = httpRequester.getInputStream(engineInfo.url, engineInfo.httpMethod, engineInfo.requestParams);
            reader = new InputStreamReader(inputStream, "utf-8");
            // A cancel does not abort getInputStream; it is noticed only once that call has
            // returned.
            checkTaskCancelled();
            char[] chars = new char[1024];
            int readLen;
            while ((readLen = reader.read(chars)) != -1) {
                builder.append(chars, 0, readLen);
                // A cancel between chunks drops the partial body and ends in onCancel instead of
                // onResponseSuccess.
                checkTaskCancelled();
            }
            if (handler != null) {
                handler.onResponseSuccess(taskCount, builder.toString());
            }
            // The body is logged only after the success callback has returned.
            DxLog.i(TAG, "run ---> response result: " + builder.toString());//返回的结果
        } catch (UnsupportedEncodingException e) {
            DxLog.e(TAG, "run ---> UnsupportedEncodingException");
            if (handler != null) {
                handler.onException(taskCount, e);
            }
        } catch (IOException e) {
            e.printStackTrace();
            DxLog.e(TAG, "run ---> IOException");
            if (handler != null) {
                handler.onException(taskCount, e);
            }
        } catch (TaskCancelledException e) {
            DxLog.e(TAG, "run ---> TaskCancelledException");
            if (handler != null) {
                handler.onCancel(taskCount);
            }
        } finally {
            // Must close inputStream silently due to exception cannot be thrown out of run() method.
            IoUtils.closeSilently(reader);
            IoUtils.closeSilently(inputStream);
        }
    }

    // /////////////////////////////////////////////////////
    // inner class
    static class TaskCancelledException extends Exception {
    }

    private static class EngineTaskCount {
        private static int count;

        public static int init() {
            // Wraps to 0 on int overflow so ids stay non-negative and never equal the engine's -1
            // failure value: after Integer.MAX_VALUE the next id is 0, then 1.
            if (++count < 0) {
                count = 0;
            }
            return count;
        }
    }
}
