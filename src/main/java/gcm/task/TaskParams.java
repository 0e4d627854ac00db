/*
 * Mutable holder for one task's scheduling settings: tag, service, execution window, charging and
 * persistence flags, content URIs, retry strategy and extras; nothing here validates them.
 */
package gcm.task;

import android.os.Bundle;

import com.google.android.gms.gcm.RetryStrategy;

import java.util.Set;

public final class TaskParams {
    public int networkState;
    public String serviceName;
    public String tag;
    public boolean updateCurrent;
    public boolean persisted;
    public boolean requiresCharging;
    public Set contentUris;
    public RetryStrategy options;
    public Bundle extras;
    public long windowStart;
    public long windowEnd;
}
