/*
 * Implements every IBarListener callback with an empty body, so a subclass overrides only the
 * callbacks it needs, and any callback it leaves alone does nothing when called.
 */
package com.eltavel.Widget.customer.Bars;

import android.content.Intent;
import android.os.Message;

public class ISimpleBarListener implements IBarListener {

	@Override
	public void onActionResult(Message msg) {

	}

	@Override
	public void onActionResult(Intent msg_intent) {

	}

	@Override
	public void onError(String msg) {

	}

	@Override
	public void onError(String msg, int code) {

	}

	@Override
	public void onAction1() {

	}

	@Override
	public void onAction2() {

	}

	@Override
	public void onAction3() {

	}

	@Override
	public void onNull() {

	}

	@Override
	public void onBack() {

	}

}
