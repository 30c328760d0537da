/*
 * Runs a login screen with an account-and-password mode (type 0), a phone-and-SMS-code mode (any
 * other type), and third-party logins through ShareSDK. findView1 looks up the views and opens in
 * mode 0. initView2 wires the listeners, the captcha image and the code-sending view. setLoginType
 * shows one input block and stores the type, and the submit branch of onClick reads that type to
 * pick the service call. Each successful login ends in finishs(REG_FINISHU), which returns the
 * caller's "position" extra, drops the dialog and service references and finishes. The header
 * button and a right swipe close the screen with REG_BLACK.
 */
package com.eltavel.MVP.Users;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.example.zeylibrary.utils.nor.__Check;
import com.example.zeylibrary.utils.msg.__Toast;
import com.eltavel.Common._c;
import com.eltavel.MVP.Base.BaseActivity;
import com.eltavel.Data.Interfaces.IGestureEvent;
import com.eltavel.Data.Interfaces.IOkHttpEvent;
import com.eltavel.Data.Interfaces.IPopDialogEvent;
import com.eltavel.Data.http.IRetrofitHttp;
import com.eltavel.MVP.Dtos.BaseBean;
import com.eltavel.MVP.Entity.ServiceI_User;
import com.eltavel.MVP.PopFragment.PopDialogFragment;
import com.eltavel.Utils.EditClearListener;
import com.eltavel.Utils.Tools;
import com.eltavel.Utils.__Theme;
import com.eltavel.Widget.bars.NHeadBar;
import com.eltavel.Widget.customer.CMsgValidateView;
import com.eltavel.eltavel.R;

public class NLoginActivity extends BaseActivity {

	/**
	 * Current login mode, written only by setLoginType: 0 means account and password, and any
	 * other value means phone and SMS code.
	 */
	private int type = 0;
	private View v_Line3;
	private View v_tab1;
	private View v_tab2;
	private View v_Line1;
	private View v_Line2;
	private ViewGroup vll_NorLogin;
	private ViewGroup vll_FastLogin;
	private NHeadBar headbar;
	private ImageView viv_QQ;
	private ImageView viv_WX;
	private ImageView viv_WB;
	private EditText vet_UserName;
	private EditText vet_CheckImg;
	private EditText vet_UserPwd;
	private EditText vet_UserCheckCode;
	private EditText vet_UserPhone;
	private ViewGroup vll_;
	private ViewGroup vll_InputMsgType1;
	private ViewGroup vll_InputMsgType2;
	private ViewGroup vll_InputMsgManager;
	private ViewGroup vrl_1;
	private ViewGroup vrl_2;
	private ViewGroup vll_4;
	/**
	 * Created in initView2 and set to null by finishs and onBackPressed; the dismiss callbacks
	 * check it for null before use.
	 */
	private PopDialogFragment dialogs;
	private TextView vtv_FastLogin;
	private TextView vtv_NorLogin;
	private TextView vtv_Submit;
	private TextView vtv_Register;
	private TextView vtv_ForgotPwd;
	private ImageView viv_CheckStatus;
	private ImageView vtv_GetCheckImg;
	private TextView text_2;
	private TextView vtv_WX;
	private TextView vtv_QQ;
	private TextView vtv_WB;
	private CMsgValidateView vtv_GetCheckCode;
	/**
	 * User service behind every login call in onClick and the account removal in onActivityResult.
	 * It is created in initView2 and cleared together with dialogs.
	 */
	private ServiceI_User mService_user;

	@Override
	protected int getLayout() {
		return R.layout.nlogin_layout;
	}

	/**
	 * Starts ShareSDK for this activity; onDestroy stops it with stopSDK.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 初始化sdk
		ShareSDK.initSDK(this);
	}

	@Override
	public void findView1() {
		// Each cast below assumes the layout declares that id with a matching view type; a
		// mismatch throws ClassCastException here.
		v_Line3 = 	findView(R.id.v_Line3);
		v_tab1 = 	findView(R.id.v_tab1);
		v_tab2 = 	findView(R.id.v_tab2);
		v_Line1 = 	findView(R.id.v_Line1);
		v_Line2 = 	findView(R.id.v_Line2);
		vll_NorLogin = (ViewGroup) findView(R.id.vll_NorLogin);
		vll_FastLogin = (ViewGroup) findView(R.id.vll_FastLogin);
		vll_ = (ViewGroup) findView(R.id.vll_);
		vrl_1 = (ViewGroup) findView(R.id.vrl_1);
		vrl_2 = (ViewGroup) findView(R.id.vrl_2);
		vll_4 = (ViewGroup) findView(R.id.vll_4);
		text_2 = (TextView) findView(R.id.text_2);
		vtv_GetCheckImg= (ImageView) findView(R.id.vtv_GetCheckImg);


		vet_CheckImg = (EditText) findView(R.id.vet_CheckImg);
		vll_InputMsgType1 = (ViewGroup) findView(R.id.vll_InputMsgType1);
		vll_InputMsgType2 = (ViewGroup) findView(R.id.vll_InputMsgType2);
		vll_InputMsgManager = (ViewGroup) findView(R.id.vll_InputMsgManager);

		vet_UserPhone = (EditText) findView(R.id.vet_UserPhone);// 用户手机号码
		vet_UserCheckCode = (EditText) findView(R.id.vet_UserCheckCode);// 快捷登录验证码
		vet_UserName = (EditText) findView(R.id.vet_UserName);// 用户名
		vet_UserPwd = (EditText) findView(R.id.vet_UserPwd);// 用户密码

		vtv_FastLogin = (TextView) findView(R.id.vtv_FastLogin);
		vtv_NorLogin = (TextView) findView(R.id.vtv_NorLogin);
		vtv_GetCheckCode = (CMsgValidateView) findView(R.id.vtv_GetCheckCode);// 获取验证码
		vtv_Submit = (TextView) findView(R.id.vtv_Submit);// 确认登录
		vtv_Register = (TextView) findView(R.id.vtv_Register);// 注册

		vtv_ForgotPwd = (TextView) findView(R.id.vtv_ForgotPwd);// 忘记密码

		viv_CheckStatus = (ImageView) findView(R.id.viv_CheckStatus);
		viv_WX = (ImageView) findView(R.id.viv_WX);
		viv_QQ = (ImageView) findView(R.id.viv_QQ);
		viv_WB = (ImageView) findView(R.id.viv_WB);

		vtv_WX = (TextView) findView(R.id.vtv_WX);
		vtv_QQ = (TextView) findView(R.id.vtv_QQ);
		vtv_WB = (TextView) findView(R.id.vtv_WB);
		headbar = (NHeadBar) findView(R.id.headbar);
		
		// Must stay after the lookups above, because setLoginType touches v_tab1, v_tab2 and both
		// input blocks. It makes the screen open in account/password mode.
		setLoginType(0);
	}

	@Override
	public void initView2() {
		// onClick calls mService_user with no null check, so it is only usable between this point
		// and finishs or onBackPressed.
		dialogs = new PopDialogFragment(this);
		mService_user = new ServiceI_User.Service_User(this);

		// Each listener is attached to its field when it is constructed, and the instances are not
		// kept.
		new EditClearListener(vet_UserName);
		new EditClearListener(vet_UserPwd);
		new EditClearListener(vet_UserPhone);
		new EditClearListener(vet_CheckImg);
		new EditClearListener(vet_UserCheckCode);

		//获取验证码图片
		Tools.VerificationImg(vtv_GetCheckImg);

		// The header back button closes with REG_BLACK, the same result as the right swipe set up
		// below.
		headbar.getNorBuild(this, "登录", new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finishs(_c.REG_BLACK);
			}
		});

		// 获取验证码
		vtv_GetCheckCode.Creat(2, vet_UserPhone, vet_CheckImg, new IOkHttpEvent.ISimpleHttpEvent() {
			// The view gets the raw response first. If BaseBean reports a failed code, the captcha
			// image is reloaded so the next request uses a fresh image.
			@Override
			public void onResult(String jsonStr) {
				vtv_GetCheckCode.onResult(jsonStr);
				// 获取失败重新刷新验证码
				if(!new BaseBean(jsonStr).isCode()) {
					Tools.getVerificationImg(vtv_GetCheckImg);
				}						
			}

			// On a network error the progress dialog is dismissed and the captcha image is
			// reloaded, the same as on a failed response.
			@Override
			public void onError() {
				if (dialogs != null) {
					dialogs.dismissDialog();
				}
				Tools.getVerificationImg(vtv_GetCheckImg);
			}
		}).setEvent(new IPopDialogEvent.ISimplePopDialogEvenet() {

			// Bridges the code-sending view's progress events to the shared PopDialogFragment.
			@Override
			public void showDialog() {
				dialogs.showDialog();
			}

			@Override
			public void dismissDialog() {
				if (dialogs != null) {
					dialogs.dismissDialog();
				}
			}
		});


		//设置点击事件
		setOnClickLinster(vtv_NorLogin, vtv_FastLogin, vtv_Submit, vtv_Register, vtv_ForgotPwd, viv_WX, viv_WB,
				viv_QQ);

		// A right swipe has the same effect as the header back button. onTouchEvent feeds every
		// touch into this detector.
		mGesture = Tools.getGestureDetector(this, new IGestureEvent.ISimpleGestureListener() {
			@Override
			public void onRight() {
				finishs(_c.REG_BLACK);
			}
		});
		
		// isPhone is re-checked on every text change, so the status icon is visible only while the
		// whole field passes the check.
		vet_UserPhone.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if(__Check.isPhone(s.toString()))
					viv_CheckStatus.setVisibility(View.VISIBLE);
				else
					viv_CheckStatus.setVisibility(View.GONE);
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {
			}
			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}

	/**
	 * Makes this activity the listener for each view, so their taps reach the switch in onClick.
	 */
	private void setOnClickLinster(View... views) {
		for (View view : views) {
			view.setOnClickListener(this);
		}
	}

	/**
	 * The selected tab gets skin_font_red and the other gets skin_font_gray. For example,
	 * setLoginType(1) colours v_tab2 red, hides vll_InputMsgType1 and shows vll_InputMsgType2. Any
	 * non-zero value takes the same branch as 1.
	 */
	private void setLoginType(int type) {
		this.type = type;
		if (type == 0) {
			__Theme.setBackgroundColor(R.attr.skin_font_red, v_tab1);
			__Theme.setBackgroundColor(R.attr.skin_font_gray, v_tab2);
			vll_InputMsgType1.setVisibility(View.VISIBLE);
			vll_InputMsgType2.setVisibility(View.GONE);
		} else {
			__Theme.setBackgroundColor(R.attr.skin_font_gray, v_tab1);
			__Theme.setBackgroundColor(R.attr.skin_font_red, v_tab2);
			vll_InputMsgType1.setVisibility(View.GONE);
			vll_InputMsgType2.setVisibility(View.VISIBLE);
		}

	}

	@Override
	public void onClick(View v) {
		// The base handler runs first, then the view id picks the action.
		super.onClick(v);
		switch (v.getId()) {
		// ==========普通登录按钮==========
		case R.id.vtv_NorLogin:
			setLoginType(0);
			break;
		// ==========快捷登录按钮==========
		case R.id.vtv_FastLogin:
			setLoginType(1);
			break;
		// ==========忘记密码==========
		case R.id.vtv_ForgotPwd:
			// Uses request code 0, but onActivityResult ignores the request code, so this result
			// is handled the same way as the register screen's.
			startActivityForResult(new Intent(this, ForgotPwdAcitivity.class), 0);
			break;
		// ==========注册按钮===========
		case R.id.vtv_Register:
			// Starts registration with extra "broadtype" = 1 and request code REG_START.
			startActivityForResult(new Intent(this, RegPhoneActivity.class).putExtra("broadtype", 1), _c.REG_START);
			break;
		// ==========微信===========
		case R.id.viv_WX:
			// WeChat login runs only when an app with package com.tencent.mm is installed;
			// otherwise a toast asks the user to install the client. QQ and Weibo below go
			// straight to the service.
			if (__Check.isAvilible(getApplicationContext(), "com.tencent.mm"))
				mService_user.doSharedUserLogin(Wechat.NAME, new IRetrofitHttp.SimpleIRetrofitHttp() {
					
					@Override
					public void onSuccess(BaseBean dto) {
						finishs(_c.REG_FINISHU);
					}
				});
			else
				__Toast.showMsgS("请安装客户端");
			break;
		// ==========QQ===========
		case R.id.viv_QQ:
			mService_user.doSharedUserLogin(QQ.NAME, new IRetrofitHttp.SimpleIRetrofitHttp() {
				
				@Override
				public void onSuccess(BaseBean dto) {					
					finishs(_c.REG_FINISHU);
				}
			});
			break;
		// ==========微博===========
		case R.id.viv_WB:
			mService_user.doSharedUserLogin(SinaWeibo.NAME, new IRetrofitHttp.SimpleIRetrofitHttp() {
				
				@Override
				public void onSuccess(BaseBean dto) {
					finishs(_c.REG_FINISHU);
				}
			});
			break;
			
		//========== 确认登录 ==========
		case R.id.vtv_Submit:
			// Mode 0 sends the name and password as typed. Other modes send the phone and SMS
			// code. Neither field is checked here before the call.
			if(type == 0) {
				String name = vet_UserName.getText().toString();
				String pass = vet_UserPwd.getText().toString();
				mService_user.doNorUserLogin(name, pass,new IRetrofitHttp.SimpleIRetrofitHttp() {
					@Override
					public void onSuccess(BaseBean dto) {
						__Toast.showMsgS(dto.getMsg());
						finishs(_c.REG_FINISHU);
					}
					
					// Only forwards to the default handler, so errors are handled the same way in
					// both modes.
					@Override
					public void onThrowable(Throwable throwable) {
						super.onThrowable(throwable);
					}
				});
			}else {
				String phone = vet_UserPhone.getText().toString();
				String validate = vet_UserCheckCode.getText().toString();
				mService_user.doFastUserLogin(phone, validate, new IRetrofitHttp.SimpleIRetrofitHttp() {
					@Override
					public void onSuccess(BaseBean dto) {
						__Toast.showMsgS(dto.getMsg());
						finishs(_c.REG_FINISHU);
					}
					
					@Override
					public void onThrowable(Throwable throwable) {
						super.onThrowable(throwable);
					}
				});
			}
			
			break;
		default:
			break;
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A child returning REG_FINISHU or RESULT_CODE closes this screen as a successful login.
		// Any other result code calls doDremoveAccount instead.
		if (resultCode == _c.REG_FINISHU || resultCode == _c.RESULT_CODE) {
			finishs(_c.REG_FINISHU);
		}else {
			mService_user.doDremoveAccount();
		}

	}

	@Override
	public void onBackPressed() {
		// Returns the same result as finishs(REG_BLACK), but lets the base back handling do the
		// finishing.
		setResult(_c.REG_BLACK, new Intent().putExtra("position", getIntent().getIntExtra("position", 1)));
		dialogs = null;
		mService_user = null;
		super.onBackPressed();
	}

	/**
	 * 手势识别器
	 */
	private GestureDetector mGesture;

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The detector's return value is ignored; the base class result is always what is
		// returned.
		mGesture.onTouchEvent(event);
		return super.onTouchEvent(event);
	}

	/**
	 * Sends the caller's "position" extra back with the given result code (1 if the caller sent
	 * none), then clears dialogs and mService_user before finishing.
	 */
	public void finishs(int RESULT) {
		setResult(RESULT, new Intent().putExtra("position", getIntent().getIntExtra("position", 1)));
		dialogs = null;
		mService_user = null;
		finish();
	}

	@Override
	protected void onDestroy() {
		// ShareSDK is stopped before the base teardown, matching the initSDK call in onCreate.
		ShareSDK.stopSDK(this);
		super.onDestroy();
	}
	
	@SuppressLint("NewApi")
	@Override
	public void refreshUI() {
		// Reapplies the skin attributes to the header, the code view and the fields. If any call
		// throws, the calls after it are skipped and only the stack trace is printed.
		try {
				super.refreshUI();
				headbar.refreshUI();
				vtv_GetCheckCode.refreshUI();
				
				__Theme.setBackgroundColor(R.attr.skin_forms_bg, vll_);
				__Theme.setBackgroundColor(R.attr.skin_white, vtv_NorLogin, vtv_FastLogin);
				__Theme.setBackgroundResource(R.attr.skin_shape_bg_white_border_grey, vll_InputMsgType1, vll_InputMsgType2, vll_4);
				__Theme.setLine(v_Line1, v_Line2, v_Line3);	
				__Theme.setTextColor(R.attr.skin_white,vtv_Submit);
				__Theme.setBackgroundResource(R.attr.skin_shape_bg_red_border_red,vtv_Submit);
				__Theme.setEditText(new EditText[]{vet_UserName, vet_UserPwd, vet_UserPhone, vet_UserCheckCode, vet_CheckImg});
				__Theme.setTextColor(R.attr.skin_font_red, vtv_Register);
				// 设置字体颜色
				__Theme.setTextColor(R.attr.skin_font_black, vtv_ForgotPwd, vtv_WX, vtv_QQ, vtv_WB, text_2);
				__Theme.setImageViewAlpha(viv_WX, viv_QQ, viv_WB, viv_CheckStatus);
				
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
