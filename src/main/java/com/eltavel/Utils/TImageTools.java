/*
 * Gets a photo from the camera or a picker, crops and shrinks it, then hands it to an IPicEvent
 * listener; it also uploads bitmaps as multipart forms. The open methods launch the camera, picker
 * or system crop screen, and the host activity must pass its activity results into onResult, which
 * chains steps by request code. A picked path (code 201) goes to crop; a camera shot is read back
 * from the shared file image.jpg, downscaled, saved as a timestamped PNG, then cropped or loaded
 * through Glide; a crop result goes to zoomImages. zoomImages shrinks the image toward 400 KB and
 * picks the listener method by request code.
 */
package com.eltavel.Utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import cc.dagger.photopicker.PhotoPicker;
import cc.dagger.photopicker.picker.Load;
import cc.dagger.photopicker.picker.PhotoFilter;
import cc.dagger.photopicker.picker.PhotoSelectBuilder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.example.zeylibrary.utils.nor.__Permission;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.eltavel.Data.Interfaces.IPicEvent;
import com.eltavel.Utils.okhttp.ProgressHelper;
import com.eltavel.Utils.okhttp.UIProgressRequestListener;
import com.eltavel.eltavel.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public final class TImageTools
{

	public TImageTools()
	{
	};

	/**
	 * Request codes passed to startActivityForResult; onResult and zoomImages switch on them to
	 * decide the next step.
	 */
	public static final int GALLERY_REQUEST_CODE = 0; // 相冊
	public static final int CAMERA_REQUEST_CODE = 1; // 相機
	public static final int RESULT_REQUEST_CODE = 2; // 截圖

	/**
	 * 打開圖片選擇
	 */
	public static void openPicSelect(final Activity activity)
	{
		// Shows a chooser dialog from R.layout.pic_layout; each button passes the dialog along so
		// it is dismissed only once the camera or picker has actually been launched.
		final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		View view = LayoutInflater.from(activity).inflate(
				R.layout.pic_layout, null);
		builder.setView(view);
		final AlertDialog alertDialog = builder.create();
		alertDialog.show();
		__Theme.setBackgroundColor(R.attr.skin_forms_bg, view.findViewById(R.id.pic_Layout));
		view.findViewById(R.id.Select_Camera).setOnClickListener(
				new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						openCamera(activity, alertDialog);
					}
				});
		view.findViewById(R.id.Select_Photo).setOnClickListener(
				new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						openPicasa(activity,alertDialog);
					}
				});
	}


	/**
	 * 開啟系統圖庫
	 */
	public static void openPicasa(Activity activity)
	{
		openPicasa(activity, null);
	}

	/**
	 * 開啟系統圖庫
	 */
	public static void openPicasa(Activity activity,AlertDialog alertDialog)
	{

		// Without storage permission the picker is not opened and the dialog stays up; the
		// activity receives 0x90 in its permission callback, and nothing here retries after the
		// grant.
		if (__Permission.checkPermission(
				"android.permission.WRITE_EXTERNAL_STORAGE"))
		{
			// 初始化图片选择器资源
			PhotoPicker.init(new GlideImageLoader(), null);

			// 调用图片选择器（单选模式）
			Load load = PhotoPicker.load()
					.showCamera(true)
					.filter(PhotoFilter.build()
							.showGif(false)
							.minSize(2 * 1024))
					.gridColumns(3);
			// Single-selection mode; onResult treats request code 201 as the picker's answer and
			// reads the chosen path from its "select_result" list.
			PhotoSelectBuilder pb = load.single();
			pb.start(activity);
			if (alertDialog!=null){
				alertDialog.dismiss();
			}
		} else
		{
			ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0x90);
		}
	}

	/**
	 * 開啟系統相機
	 */
	public static void openCamera(Activity activity)
	{
		openCamera(activity,null);
	}

	/**
	 * 開啟系統相機
	 */
	public static void openCamera(Activity activity,AlertDialog alertDialog)
	{

		if(__Permission.checkPermission(
				"android.permission.WRITE_EXTERNAL_STORAGE",
				"android.permission.CAMERA"))
		{

			Intent openCameraIntent = new Intent(
					MediaStore.ACTION_IMAGE_CAPTURE);
			// The photo goes to a fixed file, image.jpg at the external storage root, which
			// onResult decodes under CAMERA_REQUEST_CODE; each capture overwrites the previous
			// one.
			Uri imageUri = Uri.fromFile(new File(Environment
					.getExternalStorageDirectory(), "image.jpg"));
			openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
			activity.startActivityForResult(openCameraIntent,
					CAMERA_REQUEST_CODE);
			if (alertDialog!=null)
			{
				alertDialog.dismiss();
			}
		}else
		{
			// Storage and camera permission are requested together under code 0x80; the camera is
			// not launched in this call.
			ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA}, 0x80);
		}
	}

	/**
	 * Bitmap 轉 byte[]
	 * 
	 * @param bm
	 * @return
	 */
	public static byte[] bitmapToBytes(Bitmap bm)
	{
		byte[] bytes = null;
		try
		{

			// A null bitmap gives null, as does a compression exception; PNG is lossless, so the
			// quality 100 argument has no effect.
			if (bm != null)
			{
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
				bytes = baos.toByteArray();
			}

		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return bytes;
	}

	/**
	 * 根据比例缩放图片
	 * 
	 * @param origin
	 *            原图片
	 * @return 新图片
	 */
	public static Bitmap zoomBitmap(Bitmap origin)
	{
		Log.i("TAGSS","s bitmap size : " + origin.getByteCount());
		// 宽、高
		float width = origin.getWidth();
		float height = origin.getHeight();

		// Fits the longer side to 1000 px: a 2000x1500 bitmap gives min(0.667, 0.5) = 0.5 and
		// becomes 1000x750. Only a ratio above 1 returns the original, so a 1000 px side still
		// gets copied at scale 1.
		float heightRatio = 1000f / height;
		float widthRatio = 1000f / width;

		float ration = Math.min(heightRatio, widthRatio);

		if (ration > 1f)
		{
			return origin;
		}

		Matrix matrix = new Matrix();
		// 压缩后图片的宽和高以及kB大小均会变化
		matrix.postScale(ration, ration);
		Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, origin.getWidth(),
				origin.getHeight(), matrix, true);
		Log.i("TAGSS","e bitmap size : " + newBM.getByteCount());
		return newBM;
	}

	/**
	 * 将bitmap缩放到指定的宽高
	 */
	public static Bitmap zoomImage(Bitmap bgimage, double newWidth,
			double newHeight)
	{
		// 获取这个图片的宽和高
		float width = bgimage.getWidth();
		float height = bgimage.getHeight();
		// 创建操作图片用的matrix对象
		Matrix matrix = new Matrix();
		// 计算宽高缩放率
		float scaleWidth = ((float) newWidth) / width;
		float scaleHeight = ((float) newHeight) / height;
		// 缩放图片动作
		matrix.postScale(scaleWidth, scaleHeight);
		Bitmap bitmap = Bitmap.createBitmap(bgimage, 0, 0, (int) width,
				(int) height, matrix, true);
		return bitmap;
	}

	/**
	 * 检查是否存在SDCard
	 * 
	 * @return
	 */
	public static boolean checkSDCardAvailable()
	{
		return android.os.Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED);
	}

	/**
	 * 保存图片
	 * 
	 * @param photoBitmap
	 * @param dir_path
	 * @param photoName
	 */
	public static void savePhotoToSDCard(Bitmap photoBitmap, String dir_path,
			String photoName)

	{
		// When external storage is not mounted nothing is written and no error is reported. The
		// name gets ".png" appended, and a write exception deletes the partly written file.
		if (checkSDCardAvailable())
		{
			File dir = new File(dir_path);
			if (!dir.exists())
			{
				dir.mkdirs();
			}
			File photoFile = new File(dir_path, photoName + ".png");
			FileOutputStream fileOutputStream = null;
			try
			{
				fileOutputStream = new FileOutputStream(photoFile);
				if (photoBitmap != null)
				{
					if (photoBitmap.compress(Bitmap.CompressFormat.PNG, 100,
							fileOutputStream))
					{
						fileOutputStream.flush();
					}
				}
			} catch (FileNotFoundException e)
			{
				photoFile.delete();
				e.printStackTrace();
			} catch (IOException e)
			{
				photoFile.delete();
				e.printStackTrace();
			} finally
			{
				try
				{
					if (fileOutputStream != null)
					{
						fileOutputStream.close();
					}
				} catch (IOException e)
				{
					e.printStackTrace();
				}
			}
		}

	}

	/**
	 * 上傳文件
	 * @param resource
	 * @param callback
     */
	public void UpFile(final Bitmap resource, final Callback callback, final UIProgressRequestListener uiProgressRequestListener) {



		// Compression and scaling run on a new thread so the caller is not held; the outcome
		// arrives through callback once the enqueued call completes.
		new Thread(new Runnable() {
			@Override
			public void run() {

				Log.i("TAGSS","resource size : " + (resource.getRowBytes() * resource.getHeight()));

				Bitmap newBm = null;
				if (resource != null) {
					//将bitmap转为数组
					double maxSize = 400;
					ByteArrayOutputStream baos = new ByteArrayOutputStream();
					resource.compress(Bitmap.CompressFormat.JPEG, 100, baos);
					byte[] bytes = baos.toByteArray();
					// s is whole kilobytes, since bytes.length / 1024 divides as integers before
					// widening: 409,999 bytes gives 400, which is not above maxSize, so no scaling
					// happens.
					double s = bytes.length / 1024;
					if (s > maxSize) {
						//算出压缩比例
						double scale = s / maxSize;
						//根据压缩比例缩放宽高
						newBm = zoomImage(resource, resource.getWidth() / Math.sqrt(scale), resource.getHeight() / Math.sqrt(scale));
					} else {
						newBm = resource;
					}
				}

				// When a scaled copy was made the caller's bitmap is recycled here, so callers
				// must not draw or reuse resource after calling UpFile.
				if (newBm != resource) {
					resource.recycle();
				}

				Log.i("TAGSS","newBitmap size : " + (newBm.getRowBytes() * newBm.getHeight()));

				MultipartBuilder mb = new MultipartBuilder()
						.type(MultipartBuilder.FORM);

				// The form field is named file; its bytes are the PNG encoding from bitmapToBytes,
				// wrapped so upload progress is reported to uiProgressRequestListener.
				mb.addFormDataPart("file", "image.jpg", RequestBody.create(
						MediaType.parse("image/png"), bitmapToBytes(newBm)));


				RequestBody requestBody = mb.build();
				//构造上传请求，类似web表单
				Request request = new Request.Builder().url("http://upload.example/image/upload.do").post(ProgressHelper.addProgressRequestListener(requestBody,uiProgressRequestListener))
						.build();
				OkHttpClient client = new OkHttpClient();
				Call call = client.newCall(request);
				call.enqueue(callback);

			}
		}).start();




	}

	/**
	 * 上傳圖片
	 * @param resource
	 * @param callback
     */
	public static void NUpFile(final Bitmap resource, final Callback callback,UIProgressRequestListener uiProgressRequestListener) {


		MultipartBuilder mb = new MultipartBuilder()
				.type(MultipartBuilder.FORM);

		// Runs entirely on the calling thread, including PNG compression; when bytes is null no
		// request is made and callback is never invoked.
		byte[] bytes = bitmapToBytes(resource);
		if (bytes == null)
		{
			Log.i("TAGSS","bytes is null");
		}else
		{
			mb.addFormDataPart("file", "image.jpg", RequestBody.create(
					MediaType.parse("image/png"), bytes));
			RequestBody requestBody = mb.build();
			//构造上传请求，类似web表单
			Request request = new Request.Builder().url("http://upload.example/image/upload.do")
					.post(ProgressHelper.addProgressRequestListener(requestBody,uiProgressRequestListener))
					.build();
			OkHttpClient client = new OkHttpClient();
			Call call = client.newCall(request);
			call.enqueue(callback);
		}


	}

	/**
	 * 裁剪图片程序(使用系统)
	 * 
	 * @param file
	 * @param output
	 */
	public void startPhotoZoom(Activity activity, File file, Uri output)
	{

		startPhotoZoom(activity, Uri.fromFile(file), output);
	}

	/**
	 * 裁剪图片程序(使用系统)
	 * 
	 * @param uri
	 * @param output
	 */
	public void startPhotoZoom(Activity activity, Uri uri, Uri output)
	{
		// Starts the system crop screen on uri; the cropped JPEG is written to output and the
		// result returns to onResult as RESULT_REQUEST_CODE.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		// 设置裁剪
		intent.putExtra("crop", "true");
		// 将剪切的图片保存到目标Uri中
		intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		activity.startActivityForResult(intent, RESULT_REQUEST_CODE);
	}

	/**
	 * 
	 * @param requestCode
	 * @param resultCode
	 * @param data
	 * @param output
	 */
	public void onResult(Activity activity, int requestCode, int resultCode,
			Intent data, Uri output, final IPicEvent listener) throws Exception
	{

		// Cancelled or failed activity results are ignored, so the listener gets no call at all.
		if (resultCode != Activity.RESULT_OK)
		{
			return;
		}
		switch (requestCode)
		{
			case 201:// 點選圖庫圖片回傳
			{
				listener.onGallery();
				final String path;
				ArrayList<String> stringArrayList = data.getStringArrayListExtra("select_result");
				path = stringArrayList.get(0).toString();
				startPhotoZoom(activity, new File(path), output);
				break;
			}
			case CAMERA_REQUEST_CODE:// 拍照完成回传
			{
				listener.onCamera();
				Bitmap bitmaps = BitmapFactory
						.decodeFile(Environment.getExternalStorageDirectory()
								+ "/image.jpg");

				if (bitmaps ==null)
				{
					listener.onOverFail();
					return;
				}


				// The full-size decode is recycled once a scaled copy exists, and the scaled copy
				// is recycled right after saving, so later steps work from the saved PNG file
				// instead of either bitmap.
				Bitmap newBM = zoomBitmap(bitmaps);

				if (newBM != bitmaps)
				{
					bitmaps.recycle();
				}

				String fileName = String
						.valueOf(System.currentTimeMillis());
				savePhotoToSDCard(newBM, Environment
						.getExternalStorageDirectory().getAbsolutePath(),
						fileName);
				newBM.recycle();

				String imgpath = Environment
						.getExternalStorageDirectory().getAbsolutePath()
						+ "/"
						+ fileName
						+ ".png";
				// ISimpleCropPicEvent listeners get the saved photo sent to the crop screen, which
				// comes back as RESULT_REQUEST_CODE; others get it reloaded by Glide and passed to
				// zoomImages as a camera result.
				if (listener instanceof IPicEvent.ISimpleCropPicEvent)
				{
					File file=new File(imgpath);
					Log.i("TAGSS","******* file exists : " + file.exists());
					// 调用剪裁
					startPhotoZoom(activity, file, output);

				}else
				{
					Glide.with(activity)
							.load(imgpath)
							.asBitmap()
                            .into(new SimpleTarget<Bitmap>() {

                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {

                                    zoomImages(resource, CAMERA_REQUEST_CODE, listener);
                                }
                            });
				}


			}
				break;
			case RESULT_REQUEST_CODE:// 圖像裁切之後回傳
			{
				try {
					// First reads the cropped image from the Uri in the result intent; if that
					// throws for any reason, including a null data intent, it falls back to
					// decoding the output Uri given to the crop screen.
					Bitmap bm = MediaStore.Images.Media
							.getBitmap(activity.getContentResolver(), data.getData());
					zoomImages(bm, RESULT_REQUEST_CODE, listener);
				} catch (Exception e)
				{
					e.printStackTrace();
					InputStream in = activity
							.getContentResolver().openInputStream(output);
					Bitmap bm;
					try
					{
						bm = BitmapFactory.decodeStream(in);
					} finally
					{
						if (in != null)
						{
							in.close();
						}
					}
					// A fallback that still decodes nothing is reported as onOverFail; errors
					// opening output are not caught and propagate out of onResult.
					if (bm == null)
					{
						listener.onOverFail();
					} else
					{
						zoomImages(bm, RESULT_REQUEST_CODE, listener);
					}
				}

			}
				break;

			default:
		}

	}


	/**
	 * Same size reduction as UpFile but synchronous and without recycling the input; the result
	 * goes to a listener callback chosen by requestCode.
	 */
	public void zoomImages(final Bitmap resource,final int requestCode,final IPicEvent listener)
	{
		Log.i("TAGSS","resource size : " + (resource.getRowBytes() * resource.getHeight()));

		Bitmap newBm = null;
		if (resource != null) {
			//将bitmap转为数组
			double maxSize = 400;
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			resource.compress(Bitmap.CompressFormat.JPEG, 100, baos);
			byte[] bytes = baos.toByteArray();
			double s = bytes.length / 1024;
			if (s > maxSize) {
				//算出压缩比例
				double scale = s / maxSize;
				//根据压缩比例缩放宽高
				newBm = zoomImage(resource, resource.getWidth() / Math.sqrt(scale), resource.getHeight() / Math.sqrt(scale));
			} else {
				newBm = resource;
			}
		}

		Log.i("TAGSS","newBitmap size : " + (newBm.getRowBytes() * newBm.getHeight()));


		// Request codes other than the three constants produce no listener call.
		switch (requestCode) {
			case RESULT_REQUEST_CODE: {

				listener.getCropBitmap(newBm);
			}
			break;
			case CAMERA_REQUEST_CODE: {
				listener.getCameraBitmap(newBm);
			}

			break;
			case GALLERY_REQUEST_CODE:
				listener.getGalleryBitmap(newBm);
				break;
			default:
		}

	}


}
