/*
 * Keeps one shared network manager instance that runs requests synchronously and posts callback
 * results to a Handler. The static a methods create the instance on first use, optionally with a
 * pool from ec.a, and install bk from bv.a() if bk.b() is null. A request enters through
 * b(request), b(request, flag) or b(request, flag, type). The last of these builds a dc connection
 * from the request's fields and wraps any non-bf failure in a new bf. The private a methods pack a
 * callback and an exception into a dh holder and send it to MessageHandler, which calls the
 * matching df method on the handler's thread.
 */
package com.amap.api.services.a;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;


public class dd extends da {

    /**
     * The single shared instance, created and changed only inside the synchronized a(boolean,
     * int).
     */
    private static dd instance;

    /**
     * Stays null unless some call asked for a pool.
     */
    private ec pool;

    /**
     * Receives the callback messages; it is built in the constructor, and if construction throws
     * it stays null.
     */
    private Handler handler;

    public static dd a(boolean usePool) {
        return a(usePool, 5);
    }

    /**
     * Synchronized so that concurrent first calls create a single instance. A later call with
     * usePool true adds a pool to an instance built without one. Otherwise poolSize is ignored
     * after the first call. Failures here are printed and swallowed, and the bk setup failures are
     * dropped silently, so the caller still gets whatever instance exists.
     */
    private static synchronized dd a(boolean usePool, int poolSize) {
        try {
            if (instance == null) {
                instance = new dd(usePool, poolSize);
            } else if (usePool && instance.pool == null) {
                instance.pool = ec.a(poolSize);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        try {
            if (bk.b() == null) {
                bk.a(bv.a());
            }
        } catch (Throwable th2) {
        }
        return instance;
    }

    /**
     * Dispatches on message.what: 0 calls the callback's a() with no arguments, 1 calls a with the
     * stored exception, and other codes are ignored. Throwables from callbacks are printed rather
     * than rethrown, so they do not escape handleMessage.
     */
    static class MessageHandler extends Handler {
        private MessageHandler(Looper looper) {
            super(looper);
        }

        public MessageHandler() {
        }

        @Override
        public void handleMessage(Message message) {
            try {
                switch (message.what) {
                    case 0:
                        dh params = (dh) message.obj;
                        params.b.a();
                        return;
                    case 1:
                        dh params2 = (dh) message.obj;
                        params2.b.a(params2.a);
                        return;
                    default:
                        return;
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    private dd(boolean usePool, int poolSize) {
        try {
            if (usePool) {
                this.pool = ec.a(poolSize);
            }
            // Handler() with no Looper fails on a thread that has none, so such threads bind the
            // handler to the main looper instead.
            if (Looper.myLooper() == null) {
                this.handler = new MessageHandler(Looper.getMainLooper());
            } else {
                this.handler = new MessageHandler();
            }
        } catch (Throwable th) {
            cf.c(th, "NetManger", "NetManger1");
            th.printStackTrace();
        }
    }

    @Override
    public byte[] b(de request) throws bf {
        dg response;
        try {
            response = a(request, false);
        } catch (bf e) {
            throw e;
        } catch (Throwable th) {
            th.printStackTrace();
            cf.d().b(th, "NetManager", "makeSyncPostRequest");
            throw new bf("\u672a\u77e5\u7684\u9519\u8bef");
        }
        if (response != null) {
            return response.a;
        }
        return null;
    }

    /**
     * When dc.a(type) is true, a bf from the first attempt is swallowed and a second attempt is
     * made with type 3, whose bf propagates. For example, if the first attempt throws and
     * dc.a(type) is true, response becomes null and the call is retried. When dc.a(type) is false,
     * an empty response is returned unchanged.
     */
    public dg b(de request, boolean flag) throws bf {
        int type = dc.a(2, request);
        dg response;
        try {
            response = b(request, flag, type);
        } catch (bf e) {
            if (!dc.a(type)) {
                throw e;
            }
            response = null;
        }
        // retry with type 3 when the first attempt returned no data
        if ((response == null || response.a == null || response.a.length <= 0) && dc.a(type)) {
            try {
                return b(request, flag, 3);
            } catch (bf e2) {
                throw e2;
            }
        }
        return response;
    }

    public dg b(de request, boolean flag, int type) throws bf {
        try {
            // Runs before any connection is built, so a bf thrown by c stops the request early.
            c(request);
            dc connection = new dc(request.f, request.g, request.h, flag);
            return connection.a(request.i(), request.p(), request.r(), request.q(), request.e(), request.d(), request.s(), type);
        } catch (bf e) {
            throw e;
        } catch (Throwable th) {
            th.printStackTrace();
            throw new bf("\u672a\u77e5\u7684\u9519\u8bef");
        }
    }

    /**
     * Delivered as what 1, so the callback receives the exception later, on the handler's thread.
     */
    private void a(bf exception, df callback) {
        dh holder = new dh();
        holder.a = exception;
        holder.b = callback;
        Message message = Message.obtain();
        message.obj = holder;
        message.what = 1;
        this.handler.sendMessage(message);
    }

    private void a(dg response, df callback) {
        // The data callback runs at once on the calling thread. The what 0 message then makes a()
        // run afterwards on the handler's thread.
        callback.a(response.b, response.a);
        dh holder = new dh();
        holder.b = callback;
        Message message = Message.obtain();
        message.obj = holder;
        message.what = 0;
        this.handler.sendMessage(message);
    }
}
