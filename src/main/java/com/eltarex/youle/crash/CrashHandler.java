package com.eltarex.youle.crash;

import com.eltarex.youle.util.TimeUtil;

import java.io.FileNotFoundException;
import java.io.PrintWriter;

/**
 * Writes the time, the device and the stack trace of an uncaught crash to the report file, then
 * hands the crash on to the handler that was installed before.
 */
class CrashHandler implements Thread.UncaughtExceptionHandler {
    final Thread.UncaughtExceptionHandler previous;

    CrashHandler(Thread.UncaughtExceptionHandler previous) {
        this.previous = previous;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        try {
            PrintWriter writer = new PrintWriter(CrashReporter.reportFile());
            writer.println("time: " + TimeUtil.getCurrentTime());
            writer.println("brand: " + DeviceInfo.getBrand());
            writer.println("os: " + DeviceInfo.getOsVersion());
            e.printStackTrace(writer);
            writer.close();
        } catch (FileNotFoundException ex) {
            ex.printStackTrace();
        }
        if (previous != null) {
            previous.uncaughtException(thread, e);
        }
    }
}
