package com.google.android.material.snackbar;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

/**
 * Stand-in for com.google.android.material.snackbar.SnackbarManager: one snackbar showing, one
 * waiting, and a timeout on the main looper.
 */
public class SnackbarManager {
    /**
     * Unlike the library, there is no show(duration, callback), pauseTimeout or restoreTimeout
     * here, so nothing in this stub fills nextRecord or pauses a timeout.
     */
    static final SnackbarManager INSTANCE = new SnackbarManager();
    public final Object lock = new Object();
    public Object currentRecord;
    public Object nextRecord;
    public final Object handler = new Handler(Looper.getMainLooper(), message -> {
        timeout((SnackbarRecord) message.obj);
        return true;
    });

    public static SnackbarManager getInstance() {
        return INSTANCE;
    }

    public boolean isCurrent(Callback callback) {
        return currentRecord != null && ((SnackbarRecord) currentRecord).callback.get() == callback;
    }

    public void scheduleTimeout(SnackbarRecord record) {
        if (record.duration == -2) {
            return;
        }
        long millis = record.duration > 0 ? record.duration : record.duration == -1 ? 1500 : 2750;
        ((Handler) handler).removeCallbacksAndMessages(record);
        ((Handler) handler).sendMessageDelayed(((Handler) handler).obtainMessage(0, record), millis);
    }

    public boolean cancelRecord(SnackbarRecord record, int event) {
        Callback callback = record.callback.get();
        if (callback == null) {
            return false;
        }
        ((Handler) handler).removeCallbacksAndMessages(record);
        callback.dismiss(event);
        return true;
    }

    public void showNextRecord() {
        if (nextRecord != null) {
            currentRecord = nextRecord;
            nextRecord = null;
            Callback callback = ((SnackbarRecord) currentRecord).callback.get();
            if (callback != null) {
                callback.show();
            } else {
                currentRecord = null;
            }
        }
    }

    public void dismiss(Callback callback, int event) {
        synchronized (lock) {
            if (isCurrent(callback)) {
                cancelRecord((SnackbarRecord) currentRecord, event);
            } else if (nextRecord != null && ((SnackbarRecord) nextRecord).callback.get() == callback) {
                cancelRecord((SnackbarRecord) nextRecord, event);
            }
        }
    }

    public void onShown(Callback callback) {
        synchronized (lock) {
            if (isCurrent(callback)) {
                scheduleTimeout((SnackbarRecord) currentRecord);
            }
        }
    }

    public void onDismissed(Callback callback) {
        synchronized (lock) {
            if (isCurrent(callback)) {
                currentRecord = null;
                showNextRecord();
            }
        }
    }

    void timeout(SnackbarRecord record) {
        synchronized (lock) {
            if (currentRecord == record || nextRecord == record) {
                cancelRecord(record, 2);
            }
        }
    }

    /** Stand-in for SnackbarManager.Callback. */
    public interface Callback {
        void show();

        void dismiss(int event);
    }

    /** Stand-in for SnackbarManager.SnackbarRecord. */
    public static class SnackbarRecord {
        public final WeakReference<Callback> callback;
        public int duration;

        public SnackbarRecord(int duration, Callback callback) {
            this.callback = new WeakReference<>(callback);
            this.duration = duration;
        }
    }
}
