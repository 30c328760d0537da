/*
 * Shares one process-wide listener factory that turns taps on an emoji grid into edits of a bound
 * EditText. getInstance stores the latest Context in a static field and attachToEditText binds the
 * target. Each listener from getOnItemClickListener reads both fields only when a tap happens, so
 * their values at tap time are what count. Taps on grids backed by other adapters do nothing.
 */
package com.eltavel.Library.emoji.utils;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;

import com.eltavel.Library.emoji.adapter.EmotionGridViewAdapter;

/**
 * 全局gridview的事件管理类
 */
public class GlobalOnItemClickManagerUtils {

    private static Context mContext;

    private EditText mEditText;//输入的文本对象

    private static GlobalOnItemClickManagerUtils instance = null;

    /**
     * Every call replaces the stored Context, even when the instance already exists; the inner
     * null check under the lock keeps two threads from both creating an instance.
     */
    public static GlobalOnItemClickManagerUtils getInstance(Context context) {
        mContext = context;
        if (instance == null) {
            synchronized (GlobalOnItemClickManagerUtils.class) {
                if (instance == null) {
                    instance = new GlobalOnItemClickManagerUtils();
                }
            }
        }
        return instance;
    }


    public void attachToEditText(EditText editText) {
        mEditText = editText;
    }


    /**
     * 获取监听点击事件
     */
    public AdapterView.OnItemClickListener getOnItemClickListener(final int emotion_map_type) {
        AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Adapter adapter = parent.getAdapter();
                if (adapter instanceof EmotionGridViewAdapter) {
                    EmotionGridViewAdapter emotionGridViewAdapter = (EmotionGridViewAdapter) adapter;
                    //如果到了最后一个图标的时候，需要删除了
                    if (position == emotionGridViewAdapter.getCount() - 1) {
                        //发送一个del的事件
                        mEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                    } else {
                        //根据position获取到文件名--> /应该是上面传过来的
                        String emojiStr = emotionGridViewAdapter.getItem(position);
                        int selectionStart = mEditText.getSelectionStart();
                        //得到光标所在的位置
                        StringBuilder sb = new StringBuilder(mEditText.getText().toString());
                        //将后续操作的插旗 插入到该sb中
                        sb.insert(selectionStart, emojiStr);
                        // The whole text is re-rendered with image spans, then the cursor moves
                        // past the inserted tag; e.g. text "ab", cursor 1, tag "[smile]" gives
                        // "a[smile]b" with the cursor at 1+7=8.
                        mEditText.setText(SpanStringUtils.getEmotionContent(emotion_map_type, mContext, mEditText, sb.toString()));
                        //设置光标的位置
                        mEditText.setSelection(selectionStart + emojiStr.length());
                    }
                }
            }
        };
        return onItemClickListener;
    }

}
