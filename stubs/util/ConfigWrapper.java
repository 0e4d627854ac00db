package util;

import config.ServiceConfig;

/** Stand-in for androidx.work.impl.utils.WorkTimer: holds the RunnableScheduler it times with. */
public final class ConfigWrapper {
    public final ServiceConfig scheduler;

    public ConfigWrapper(ServiceConfig scheduler) {
        this.scheduler = scheduler;
    }
}
