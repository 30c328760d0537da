package com.eltavel.xcp.launchstarter.task;

import android.os.Process;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A start-up task with the usual answers: it runs on a background pool in the main process only,
 * depends on nothing, and nobody waits for it. Subclasses write run() and override what differs
 * (MainTask runs on the main thread).
 */
public abstract class Task implements ITask {
    private static final ExecutorService sPool = Executors.newCachedThreadPool();
    protected TaskCallBack mTaskCallBack;

    @Override
    public boolean needWait() {
        return false;
    }

    @Override
    public List<Class<? extends Task>> dependsOn() {
        return null;
    }

    @Override
    public boolean runOnMainThread() {
        return false;
    }

    @Override
    public Executor runOn() {
        return sPool;
    }

    @Override
    public boolean onlyInMainProcess() {
        return true;
    }

    @Override
    public Runnable getTailRunnable() {
        return null;
    }

    @Override
    public boolean needCall() {
        return false;
    }

    @Override
    public void setTaskCallBack(TaskCallBack callBack) {
        mTaskCallBack = callBack;
    }

    @Override
    public int priority() {
        return Process.THREAD_PRIORITY_BACKGROUND;
    }
}
