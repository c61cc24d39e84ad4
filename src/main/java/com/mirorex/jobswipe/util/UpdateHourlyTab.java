package com.mirorex.jobswipe.util;

/**
 * Asks the hourly tab to reload its jobs.
 */
public interface UpdateHourlyTab {
    void update();
}
