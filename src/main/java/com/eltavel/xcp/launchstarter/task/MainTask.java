/*
 * Base for tasks whose runOnMainThread always returns true.
 */
package com.eltavel.xcp.launchstarter.task;

public abstract class MainTask extends Task {
    @Override
    public boolean runOnMainThread() {
        return true;
    }
}
