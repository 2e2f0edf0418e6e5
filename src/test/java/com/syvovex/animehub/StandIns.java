package com.syvovex.animehub;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.firebase.database.FirebaseDatabase;

import java.util.concurrent.Callable;

import webapi.MovieApiServer;

/**
 * Test support: the local movie web API (sample catalogue) started once, a fresh database, and a
 * wait that keeps the main looper running while replies come in from other threads.
 */
public final class StandIns {
    private static MovieApiServer server;

    private StandIns() {
    }

    /** Starts the web API once and empties the database stand-in. */
    public static void reset() throws Exception {
        if (server == null) {
            server = MovieApiServer.fromFile("stubs/data/catalogue.json").start();
        }
        System.clearProperty(FirebaseDatabase.SEED_PROPERTY);
        FirebaseDatabase.reset();
    }

    /** Runs the main looper until the condition holds, for at most 10 s. */
    public static void idleUntil(Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.call() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
