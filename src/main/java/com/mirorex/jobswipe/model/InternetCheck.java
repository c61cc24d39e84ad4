/*
 * Each new InternetCheck starts its own named thread, which opens a TCP connection to the host of
 * the API base URL and closes it again. It then posts true or false to the consumer through a
 * Handler on the main looper, so callers only construct it and wait for the callback.
 */
package com.mirorex.jobswipe.model;

import android.os.Handler;
import android.os.Looper;

import com.mirorex.jobswipe.JobswipeApplication;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;

/**
 * Checks, off the main thread, whether the job-search server can be reached, and reports the
 * answer on the main thread.
 */
public class InternetCheck {

    public interface Consumer {
        void accept(Boolean internet);
    }

    public InternetCheck(final Consumer consumer) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            boolean reachable;
            try (Socket socket = new Socket()) {
                URI uri = URI.create(JobswipeApplication.getBaseUrl());
                int port = uri.getPort() != -1 ? uri.getPort() : "https".equals(uri.getScheme()) ? 443 : 80;
                socket.connect(new InetSocketAddress(uri.getHost(), port), 1500);
                reachable = true;
            } catch (Exception e) {
                reachable = false;
            }
            final boolean internet = reachable;
            mainHandler.post(() -> consumer.accept(internet));
        }, "InternetCheck").start();
    }
}
