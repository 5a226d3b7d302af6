package com.veltenix.healthInfo;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import health.net.ApiRequest;
import healthapi.HealthApiServer;

import java.io.IOException;
import java.util.function.BooleanSupplier;

/**
 * Starts the stand-in API server once and points the app at it; runs the main looper until a
 * condition holds.
 */
public final class TestServer {
    private static HealthApiServer server;

    public static synchronized HealthApiServer start() {
        if (server == null) {
            try {
                server = HealthApiServer.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty(ApiRequest.BASE_PROPERTY, server.base());
        return server;
    }

    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not reached");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
