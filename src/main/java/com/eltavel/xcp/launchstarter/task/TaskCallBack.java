/*
 * Callback with one no-argument call hook.
 */
package com.eltavel.xcp.launchstarter.task;

public interface TaskCallBack {
    void call();
}
