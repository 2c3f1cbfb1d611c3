/*
 * Shared error handler for reactive streams that prints each throwable's stack trace. The single
 * INSTANCE can be passed wherever a Throwable consumer is needed.
 */
package com.android.ftpeasy.ui;

import io.reactivex.rxjava3.functions.Consumer;

public final class PermissionErrorLogger implements Consumer<Throwable> {
    public static final PermissionErrorLogger INSTANCE = new PermissionErrorLogger();

    public final void logError(Throwable throwable) {
        throwable.printStackTrace();
    }

    @Override
    public void accept(Throwable throwable) {
        logError(throwable);
    }
}
