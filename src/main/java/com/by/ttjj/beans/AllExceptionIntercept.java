/*
 * Keeps the process running after uncaught exceptions by only logging them. install() saves the
 * current default handler, makes a logging handler the default for other threads, and posts a task
 * that runs Looper.loop() inside a catch-all while-loop, so an exception from any main-thread
 * message is logged and dispatch resumes. uninstall() restores the saved handler and posts a task
 * that throws the quit marker, which ends that loop.
 */
package com.by.ttjj.beans;

import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.LogUtils;

/**
 * 拦截主线程及默认的未捕获异常, 只记录日志而不让进程崩溃.
 * 拦截测试:   ((Object) null).toString();
 */
public final class AllExceptionIntercept {

    /**
     * Built eagerly, and all install state is static, so there is one installation per process.
     */
    private static AllExceptionIntercept sInstance = new AllExceptionIntercept();

    public static AllExceptionIntercept getInstance() {
        return sInstance;
    }

    private static boolean sInstalled = false;

    /**
     * Holds the handler that was in place before install, so uninstall can put it back.
     */
    private static Thread.UncaughtExceptionHandler sDefaultUnCatchExceptionHandler;
    private static Thread.UncaughtExceptionHandler sUncaughtExceptionHandler;

    private AllExceptionIntercept() {
    }

    public synchronized void install() {
        if (!sInstalled) {
            sInstalled = true;
            sDefaultUnCatchExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
            sUncaughtExceptionHandler = new Thread.UncaughtExceptionHandler() {
                @Override
                public void uncaughtException(Thread t, Throwable e) {
                    // Logs whether the current thread is the main thread, plus its id; the t
                    // argument is not used.
                    LogUtils.eTag("way", (Looper.getMainLooper().getThread() == Thread.currentThread()) + ", " + Thread.currentThread().getId() + e.getMessage());
                    e.printStackTrace();
                }
            };
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    while (true) {
                        try {
                            // A message that throws unwinds to the catch below, and the while-loop
                            // then starts a fresh loop.
                            Looper.loop();
                            //正常情况下,不会运行到这里
                        } catch (Throwable e) {
                            String msg = e.getMessage();
                            // Only the marker thrown by uninstall() leaves the loop, and returning
                            // lets the outer main loop carry on.
                            if (msg != null && msg.contains("Quit AllExceptionIntercept")) {
                                break;
                            }

                            if (sUncaughtExceptionHandler != null)
                                sUncaughtExceptionHandler.uncaughtException(Looper.getMainLooper().getThread(), e);
                        }
                    }
                }
            });
            Thread.setDefaultUncaughtExceptionHandler(sUncaughtExceptionHandler);
        }
    }


    public synchronized void uninstall() {
        if (sInstalled) {
            sInstalled = false;
            Thread.setDefaultUncaughtExceptionHandler(sDefaultUnCatchExceptionHandler);
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    throw new RuntimeException("Quit AllExceptionIntercept");
                }
            });
        }
    }
}
