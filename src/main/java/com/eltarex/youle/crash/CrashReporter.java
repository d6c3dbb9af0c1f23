/*
 * Reports crashes in two steps. init installs an uncaught exception handler that writes a crash
 * text file and then passes the crash on. upload, called later, reads that file, wraps it as JSON,
 * encrypts it and posts it, leaving deletion to ReportUploadCallback. Both steps need the static
 * context that init sets, so init must run first.
 */
package com.eltarex.youle.crash;

import android.content.Context;
import android.util.ArrayMap;

import com.eltarex.youle.net.api.ApiService;
import com.eltarex.youle.net.api.RetrofitClient;
import com.eltarex.youle.net.codec.CryptoUtils;
import com.eltarex.youle.util.TimeUtil;
import com.google.gson.Gson;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Map;

/**
 * Keeps the last uncaught crash in a file of the app's files dir and sends it to error.jhtml at the
 * next launch; the file is deleted once the server accepts it.
 */
public class CrashReporter implements Thread.UncaughtExceptionHandler {
    private static Context context;
    /**
     * The handler that was installed before init, so the earlier crash handling still runs after
     * the file is written.
     */
    final Thread.UncaughtExceptionHandler previous;

    CrashReporter(Thread.UncaughtExceptionHandler previous) {
        this.previous = previous;
    }

    public static void init(Context appContext) {
        context = appContext;
        // Wraps whatever default handler was set before, so that handler stays in the chain.
        Thread.setDefaultUncaughtExceptionHandler(new CrashReporter(Thread.getDefaultUncaughtExceptionHandler()));
    }

    private static File reportFile() {
        return new File(context.getFilesDir(), "crash.txt");
    }

    public static void upload() {
        File file = reportFile();
        if (!file.exists()) {
            return;
        }
        // The array is sized from the file length so readFully fills it exactly; a read error
        // returns early and leaves the file for a later try.
        byte[] bytes = new byte[(int) file.length()];
        try {
            DataInputStream in = new DataInputStream(new FileInputStream(file));
            in.readFully(bytes);
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        Map<String, String> report = new ArrayMap<>();
        // Decoded with the platform default charset, which is UTF-8 on Android.
        report.put("content", new String(bytes));
        String json = new Gson().toJson(report);
        try {
            // If encryption throws, the plain JSON is sent as is.
            json = CryptoUtils.encrypt(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Map<String, String> map = new ArrayMap<>();
        map.put("data", json);
        // The call is asynchronous, and the file is deleted only in the callback after the server
        // replies.
        RetrofitClient.create(ApiService.class).reportError(map).enqueue(new ReportUploadCallback(file));
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        try {
            // The writer truncates the file, so only the latest crash is kept; if the file can't
            // be opened, the error is printed and the previous handler still runs.
            PrintWriter writer = new PrintWriter(reportFile());
            writer.println("time: " + TimeUtil.getCurrentTime());
            writer.println("brand: " + DeviceInfo.getBrand());
            writer.println("os: " + DeviceInfo.getOsVersion());
            e.printStackTrace(writer);
            writer.close();
        } catch (FileNotFoundException ex) {
            ex.printStackTrace();
        }
        // previous is null when no default handler existed before init, and then nothing more
        // happens here.
        if (previous != null) {
            previous.uncaughtException(thread, e);
        }
    }
}
