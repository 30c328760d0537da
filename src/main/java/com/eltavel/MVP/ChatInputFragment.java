/*
 * A chat input bar that sits inside a fragment. It finds the input views, fills the menu strip
 * with equal-width icon buttons, themes the text field, and wires an EmotionKeyboard that toggles
 * the function panel against the content view and the first icon. The host must call
 * bindToContentView before initData runs, because the keyboard captures contentView at build time.
 * The getters and isInterceptBackPress work only after initData has created the icons and the
 * keyboard.
 */
package com.eltavel.MVP;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.zeylibrary.utils.io.__Type2;
import com.eltavel.Base.BaseFragment;
import com.eltavel.Utils.TPreference;
import com.eltavel.Utils.Tools;
import com.eltavel.Utils.__Theme;
import com.eltavel.Library.emoji.emotionkeyboardview.EmotionKeyboard;
import com.eltavel.eltavel.R;

import java.util.ArrayList;
import java.util.List;

public class ChatInputFragment extends BaseFragment {

	private FrameLayout chatinput_menu, chatinput_function;
	private EditText chatinput_input;
	private LinearLayout chatinput_emoji_layout,
			chatinput_emoji_pagerindex;
	private ViewPager chatinput_emoji_viewpager;

	private int tkeyboardHeight = (Integer) TPreference.getInstance().Get(
			"keyboardheight", 0);
	private List<ImageView> functionsView;
	private EmotionKeyboard mEmotionKeyboard;
	private InputMethodManager mInputManager;

	private View contentView, mainView;

	@Override
	public void initView() {
		chatinput_menu = (FrameLayout) findView(R.id.chatinput_menu);
		chatinput_function = (FrameLayout) findView(R.id.chatinput_function);
		chatinput_input = (EditText) findView(R.id.chatinput_input);
		chatinput_emoji_layout = (LinearLayout) findView(R.id.chatinput_emoji_layout);
		chatinput_emoji_pagerindex = (LinearLayout) findView(R.id.chatinput_emoji_pagerindex);
		chatinput_emoji_viewpager = (ViewPager) findView(R.id.chatinput_emoji_viewpager);
	}

	/**
	 * The first drawable in this array becomes the emoji toggle, because getEmojiView returns
	 * index 0 and the keyboard binds to it below.
	 */
	@Override
	public void initData() {
		functionsView = buidControlView(new int[] { R.drawable.icon_jw_emoji,
				R.drawable.photo, R.drawable.img, R.drawable.gift,
				R.drawable.default_error });

		__Theme.setTextColor(R.attr.skin_font_black, chatinput_input);
		__Theme.setHintTextColor(R.attr.skin_content_tip_color, chatinput_input);
		__Theme.setBackgroundResource(R.attr.skin_shape_edittext_norbg,
				chatinput_input);

		// contentView is read here, so a null is passed on if bindToContentView was not called
		// earlier.
		mEmotionKeyboard = EmotionKeyboard.with(getActivity())
				.setEmotionView(chatinput_function)
				.bindToContent(contentView).bindToEditText(chatinput_input)
				.bindToEmotionButton(getEmojiView()).build();
	}

	public FrameLayout getChatinput_function() {
		return chatinput_function;
	}

	public EditText getChatinput_input() {
		return chatinput_input;
	}

	public ImageView getEmojiView() {
		return functionsView.get(0);
	}

	/**
	 * Icons are stacked in a FrameLayout and placed side by side only by left margins. The index h
	 * is 1-based, so the first icon gets margin 0, and each icon is also returned in order.
	 */
	private List<ImageView> buidControlView(int[] draw) {
		List<ImageView> vs = new ArrayList<ImageView>();
		ImageView imgv;
		FrameLayout.LayoutParams lpc;
		int dt = draw.length, width = getMenuWidth(dt);
		for (int h = 1; h <= dt; h++) {
			imgv = new ImageView(getContext());
			imgv.setImageResource(draw[h - 1]);
			imgv.setBackgroundColor(0xff0000ff);
			imgv.setScaleType(ImageView.ScaleType.FIT_CENTER);
			int padding = __Type2.dp2PxInt(5.0F);
			imgv.setPadding(padding, padding, padding, padding);
			lpc = new FrameLayout.LayoutParams(width,
					FrameLayout.LayoutParams.MATCH_PARENT);
			lpc.setMargins(getMenuMargin(width, h), 0, 0, 0);
			chatinput_menu.addView(imgv, lpc);
			vs.add(imgv);
		}
		return vs;
	}

	/**
	 * Shares the screen width left after fixed insets among length slots, using integer division.
	 * For example, a 1080 px screen at density 3 makes 60dp = 180 and 5dp = 15, so length 5 gives
	 * (1080 - 15 - 30 - 60 - 180) / 5 = 159. A length of 0 throws ArithmeticException.
	 */
	public int getMenuWidth(int length) {
		int emojiWidth = __Type2.dp2PxInt(60.0F);
		int PaddingLeft = __Type2.dp2PxInt(5.0F);
		int startPadding = __Type2.dp2PxInt(5.0F);
		int paddingMargin = __Type2.dp2PxInt(5.0F);
		return (Tools.getDisplayWidth() - PaddingLeft - startPadding * 2
				- paddingMargin * (length - 1) - emojiWidth)
				/ length;
	}

	/**
	 * Offsets slot index (1-based) by whole slots plus gaps. With width 159 and a 15 px gap, index
	 * 1 gives 0 and index 3 gives 318 + 30 = 348.
	 */
	public int getMenuMargin(int width, int index) {
		int paddingMargin = __Type2.dp2PxInt(5.0F);
		return width * (index - 1) + paddingMargin * (index - 1);
	}

	public void bindToContentView(View view) {
		contentView = view;
	}

	/**
	 * Delegates to the keyboard, so this throws if called before initData has built it.
	 */
	public boolean isInterceptBackPress() {
		return mEmotionKeyboard.interceptBackPress();
	}

	@Override
	public int getLayoutId() {
		return R.layout.layout_test_chatinputview;
	}
}
