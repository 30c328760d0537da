/*
 * Declares what a launch task exposes: its dependencies, thread or executor, waiting, process
 * limit, priority, tail runnable and completion callback.
 */
package com.eltavel.xcp.launchstarter.task;

import java.util.List;
import java.util.concurrent.Executor;

public interface ITask {
    boolean needWait();

    List<Class<? extends Task>> dependsOn();

    boolean runOnMainThread();

    void run();

    Executor runOn();

    boolean onlyInMainProcess();

    Runnable getTailRunnable();

    boolean needCall();

    void setTaskCallBack(TaskCallBack callBack);

    int priority();
}
