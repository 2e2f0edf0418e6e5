package com.google.android.gms.internal.firebase_auth;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for firebase-auth's internal executor factory (not served): zzb() is the factory,
 * zza(priority) a shared pool of daemon threads.
 */
public final class zzf {

    private static final zzf INSTANCE = new zzf();

    private final ExecutorService pool = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "firebase-auth");
        thread.setDaemon(true);
        return thread;
    });

    public static zzf zzb() {
        return INSTANCE;
    }

    public ExecutorService zza(zzk priority) {
        return pool;
    }
}
