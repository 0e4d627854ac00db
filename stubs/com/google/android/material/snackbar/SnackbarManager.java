package com.google.android.material.snackbar;

import android.os.Handler;
import android.os.Looper;

import snackbar.ManagerCallback;
import snackbar.SnackbarRecord;

/**
 * Stand-in for com.google.android.material.snackbar.SnackbarManager: one snackbar showing, one
 * waiting, and a timeout on the main looper.
 */
public class SnackbarManager {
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

    public boolean isCurrent(ManagerCallback callback) {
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
        ManagerCallback callback = record.callback.get();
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
            ManagerCallback callback = ((SnackbarRecord) currentRecord).callback.get();
            if (callback != null) {
                callback.show();
            } else {
                currentRecord = null;
            }
        }
    }

    public void dismiss(ManagerCallback callback, int event) {
        synchronized (lock) {
            if (isCurrent(callback)) {
                cancelRecord((SnackbarRecord) currentRecord, event);
            } else if (nextRecord != null && ((SnackbarRecord) nextRecord).callback.get() == callback) {
                cancelRecord((SnackbarRecord) nextRecord, event);
            }
        }
    }

    public void onShown(ManagerCallback callback) {
        synchronized (lock) {
            if (isCurrent(callback)) {
                scheduleTimeout((SnackbarRecord) currentRecord);
            }
        }
    }

    public void onDismissed(ManagerCallback callback) {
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
}
