/*
 * Callbacks for bar events: results as a Message or an Intent, errors with an optional code, three
 * numbered actions, a null case and back.
 */
package com.eltavel.Widget.customer.Bars;

import android.content.Intent;
import android.os.Message;

public interface IBarListener {
	void onActionResult(Message msg);
	void onActionResult(Intent msg_intent);
	void onError(String msg);
	void onError(String msg, int code);
	void onAction1();
	void onAction2();
	void onAction3();
	void onNull();
	void onBack();
}
