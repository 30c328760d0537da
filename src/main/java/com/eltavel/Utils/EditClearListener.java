/*
 * Only forwards the EditText and an optional text watcher to IEditClearListener. The one-argument
 * constructor passes null as the watcher.
 */
package com.eltavel.Utils;

import android.widget.EditText;

import com.eltavel.Data.Interfaces.IEditClearListener;
import com.eltavel.Data.Interfaces.ISimpleTextWatcher;

/**
 * 输入框清除按钮：右侧图标在有焦点且有内容时显示，点击清空 (the work is done by IEditClearListener)
 */
public class EditClearListener extends IEditClearListener {

    public EditClearListener(EditText editText) {
        super(editText, null);
    }

    public EditClearListener(EditText editText, ISimpleTextWatcher watcher) {
        super(editText, watcher);
    }
}
