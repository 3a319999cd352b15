/*
 * Stand-in for an internal class of the AMap search SDK (com.amap.api.services.a.ec): a pool of
 * worker threads of a fixed size for network requests.
 */
package com.amap.api.services.a;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ec {
    private final ExecutorService executor;

    private ec(int size) {
        executor = Executors.newFixedThreadPool(size, r -> {
            Thread thread = new Thread(r, "amap-net");
            thread.setDaemon(true);
            return thread;
        });
    }

    public static ec a(int size) {
        return new ec(size);
    }
}
