/*
 * Checks a remote version against the installed app's version code, asks the user whether to
 * update, then downloads the new APK on a background thread and hands it to the package installer.
 * checkUpdate may show the prompt dialog. Its "update now" button opens the progress dialog, which
 * starts the download thread. That thread reports progress and completion through the handler, and
 * the handler's completion case calls installApk. The progress value and the cancel flag are
 * fields shared by the download thread and the UI callbacks.
 */
package com.eltavel.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.eltavel.MyApplication;
import com.eltavel.eltavel.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 软件版本更新类
 */
public class UpdateManager {
	private static String TAG = "VersionUpdate";
	/**
	 * 更新entity
	 */
	private UpdateEntity entity;
	/**
	 * 上下文context
	 */
	private Context mContext;
	/**
	 * 更新进度条
	 */
	private ProgressBar progressBar;
	/**
	 * 下载对话框
	 */
	AlertDialog downloadDialog;
	/**
	 * 是否拦截下载
	 */
	private boolean isInterceptDownload = false;
	/**
	 * Last computed download percentage, written by the download thread and read by the handler
	 * when it receives message 1.
	 */
	private int progress = 0;

	// 外部接口
	public UpdateManager(Context context, UpdateEntity entity) {
		this.mContext = context;
		this.entity = entity;
	}

	/**
	 * 检测软件更新
	 */
	public String checkUpdate() {
		// Returns "1" when the remote version is not newer and "3" when it is newer, whether or
		// not the prompt is shown. Returns "2" when any step throws, for example when
		// entity.getVersion() does not parse as a float.
		float versionCode;
		String returnValue;// 返回值
		try {
			PackageInfo pi = mContext.getPackageManager().getPackageInfo(
					mContext.getPackageName(), PackageManager.GET_CONFIGURATIONS);
			versionCode = Float.valueOf(pi.versionCode);
			System.out.println("现在使用的版本号:" + versionCode);
			// Both versions are compared as floats: installed code 12 and remote "13" give 13.0 >
			// 12.0, so the update path is taken.
			float newVersionCode = Float.valueOf(entity.getVersion());
			System.out.println("最新的版本号:" + newVersionCode);
			if (newVersionCode > versionCode) {
				// 判断当前版本是否忽略，忽略更新的话，不提示客户端更新
				try {
					SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(MyApplication.getContext());
					float newersionCode = Float.valueOf(entity.getVersion());
					System.out.println("新版本号:" + newersionCode);
					// 提示用户
					boolean ignoreVersion = prefs.getBoolean(
							"ignore_version"+entity.getVersion(), false);
					// The key is the prefix plus the raw version string, e.g. "ignore_version13".
					// The ignore button in showUpdateDialog writes the same key, so both places
					// must build it the same way.
					if (!ignoreVersion) {// 没有忽略更新
						showUpdateDialog();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				returnValue = "3";

			} else {
				returnValue = "1";

			}
		} catch (Exception e) {
			e.printStackTrace();
			returnValue = "2";
		}
		return returnValue;

	}
	/**
	 * 升级提示对话框
	 */
	private void showUpdateDialog() {
		// The "update now" button leads to the download dialog. The "ignore" button stores the
		// per-version flag that checkUpdate reads, so that version is not offered again.
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		builder.setMessage(entity.getDescription());
		builder.setTitle("新车评客户端-版本更新" + entity.getVersion());
		builder.setPositiveButton("立刻更新", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				showDownloadDialog();
			}
		});
		builder.setNegativeButton("忽略此版本", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// 忽略此版本，保存版本号
				SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(MyApplication.getContext());
				SharedPreferences.Editor pEdit = prefs.edit();
				pEdit.putBoolean("ignore_version" + entity.getVersion(),true);
				pEdit.apply();
				dialog.dismiss();

			}
		});
		AlertDialog noticeDialog = builder.create();
		noticeDialog.show();

	}
	/**
	 * 显示下载对话框
	 */
	private void showDownloadDialog() {

		AlertDialog.Builder downloadbuilder = new AlertDialog.Builder(mContext);
		downloadbuilder.setTitle("版本更新中...");
		final LayoutInflater inflater = LayoutInflater.from(mContext);
		View v = inflater.inflate(R.layout.update_prgress, null);
		// progressBar must be assigned here before downloadApk starts, because the handler updates
		// it on every progress message.
		progressBar = (ProgressBar) v.findViewById(R.id.pb_update_progress);

		downloadbuilder.setView(v);
		downloadbuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				// Only sets the flag. The download loop stops after the chunk it is writing and
				// never sends the completion message, so no install happens.
				isInterceptDownload = true;
			}
		});
		downloadDialog = downloadbuilder.create();
		downloadDialog.show();
		downloadApk();
	}

	/**
	 * 下载apk，不能在主线程里面执行，所以此处使用了线程
	 */
	private void downloadApk() {
		// Starts a new thread on each call, keeping the network and file work in downApkRunnable
		// off the UI thread.
		Thread downLoadThread = new Thread(downApkRunnable);
		downLoadThread.start();
	}

	/**
	 * 安装apk
	 */
	private void installApk() {
		// This path must match the one the download runnable writes to. If they differ, the file
		// is not found and the method returns silently.
		File apkfile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() +
				"/eltavel/" +
				"eltavel" +
				entity.getVersion() + ".apk");
		if (!apkfile.exists()) {
			return;
		}
		// A file whose package name or signatures differ from the installed app is deleted, not
		// installed.
		if (!isSignedLikeInstalledApp(apkfile)) {
			Log.w(TAG, "apk签名校验失败:" + apkfile.getPath());
			apkfile.delete();
			return;
		}

		// 通过Intent安装APK文件
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setDataAndType(Uri.fromFile(new File(apkfile.getAbsolutePath())),
				"application/vnd.android.package-archive");
		mContext.startActivity(i);
	}

	/**
	 * 校验apk的包名和签名与当前应用一致
	 */
	private boolean isSignedLikeInstalledApp(File apk) {
		PackageManager pm = mContext.getPackageManager();
		// Returns false when the archive cannot be parsed, has no signatures or declares another
		// package name.
		PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
		if (archive == null || archive.signatures == null || archive.signatures.length == 0
				|| !mContext.getPackageName().equals(archive.packageName)) {
			return false;
		}
		try {
			PackageInfo installed = pm.getPackageInfo(mContext.getPackageName(), PackageManager.GET_SIGNATURES);
			if (installed.signatures == null || installed.signatures.length == 0) {
				return false;
			}
			// Signatures are compared as sets, so order does not matter and both must hold exactly
			// the same distinct signatures.
			return new HashSet<Signature>(Arrays.asList(installed.signatures))
					.equals(new HashSet<Signature>(Arrays.asList(archive.signatures)));
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * Created with no Looper argument, so it runs on the Looper of the thread that constructed
	 * this UpdateManager. Message 1 copies progress to the bar; message 0 closes the dialog and
	 * starts installation.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				// 下载完成
				progressBar.setVisibility(View.INVISIBLE); // 隐藏进度条
				downloadDialog.dismiss(); // 结束掉进度条对话框
				installApk();
				break;
			case 1:
				progressBar.setProgress(progress);
				break;
			default:
				break;
			}
		};
	};

	private Runnable downApkRunnable = new Runnable() {

		@Override
		public void run() {
			Looper.prepare();
			// Without mounted external storage, the dialog is closed and nothing is downloaded.
			if (!Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {
				downloadDialog.dismiss();
				// The toast is posted to the main thread 100 ms later from a timer thread, which
				// then cancels the timer.
				final Timer timer = new Timer();
				TimerTask task = new TimerTask() {
					public void run() {
						handler.post(new Runnable() {
							public void run() {
								Toast.makeText(MyApplication.getContext(),"当前设备无SD卡，数据无法下载", Toast.LENGTH_SHORT).show();
							}
						});
						timer.cancel();
					}
				};
				timer.schedule(task, 100);
			} else {
				HttpURLConnection conn = null;
				InputStream is = null;
				FileOutputStream fos = null;
				try {
					URL url = new URL(entity.getDownloadUrl());
					conn = (HttpURLConnection) url
							.openConnection();
					conn.connect();
					// Content length from the response, used as the denominator of the percentage.
					int length = conn.getContentLength();
					is = conn.getInputStream();
					File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() +"/eltavel/");
					Log.i(TAG, "下载apk的文件路径"+file.getPath());
					if (!file.exists()) 
						file.mkdir();		
					String apkFile = Environment.getExternalStorageDirectory().getAbsolutePath() 
							+ "/eltavel/"
							+ "eltavel"
							+ entity.getVersion() + ".apk";
					File ApkFile = new File(apkFile);
					fos = new FileOutputStream(ApkFile);
					int count = 0;

					byte[] buf = new byte[1024];

					// Reads 1 KB chunks. After each read it recomputes progress and posts message
					// 1; for example, 512000 of 1024000 bytes gives 50. A read of zero or less
					// ends the loop and posts message 0 to trigger installation.
					while (true) {
						int numRead = is.read(buf);
						count += numRead;
						progress = (int) (((float) count / length) * 100);
						// 更新进度
						Message message = handler.obtainMessage();
						message.what = 1;
						handler.sendEmptyMessage(1);
						if (numRead <= 0) {
							handler.sendEmptyMessage(0);// 下载完成通知安装
							break;
						}
						fos.write(buf, 0, numRead);
						if (isInterceptDownload) {
							break;// 点击取消就停止下载
						}
					}
				} catch (MalformedURLException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				} finally {
					// The streams and the connection are closed whether the loop finished, was
					// cancelled or threw.
					if (fos != null) {
						try {
							fos.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
					if (is != null) {
						try {
							is.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
					if (conn != null) {
						conn.disconnect();
					}
				}
			}
		}

	};
}
