/*
 * Gets one or more images from the camera or from a picker library, can pass the result through
 * the system crop activity, and returns files or paths through the Event callback before
 * dismissing the dialog. showType decides whether the two-button layout is shown or a source is
 * launched at once. openCamera and openPicke start activities, and onActivityResult dispatches on
 * the request code. A camera photo is downscaled on an io thread and saved as PNG, then cropped or
 * delivered; picker paths are cropped or delivered; a crop result is decoded and saved to the
 * cache path. The configuration setters must run before a source is launched, since the result
 * handling reads those fields.
 */
package com.eltavel.MVP.PopFragment;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import cc.dagger.photopicker.PhotoPicker;
import cc.dagger.photopicker.picker.Load;
import cc.dagger.photopicker.picker.PhotoFilter;

import com.example.zeylibrary.utils.nor.__Permission;
import com.example.zeylibrary.utils.nor.__Check;
import com.eltavel.Common._c;
import com.eltavel.Utils.GlideImageLoader;
import com.eltavel.Utils.__Theme;
import com.eltavel.eltavel.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class PopPhotoDialogFragment extends BasePopFragment {

    // 启动系统相机的requestCode
    private final int CAMERA_REQUEST_CODE = 1;
    // 启动系统裁剪的requestCode
    private final int RESULT_REQUEST_CODE =2;
    /**
     * Same value as Activity.RESULT_OK; onActivityResult treats any other result code, such as a
     * cancel, as a plain dismiss with no callback.
     */
    private final int RESULT_OK=-1;
    private final int RESULT_NORMALEXIT=0;
    private final int RESULTCROP_NORMALEXIT=1;
    /**
     * -1 shows the selection layout with both buttons; showPick or showCamera hides the layout and
     * launches that source in initView1; any other value hides the layout and launches nothing.
     */
    private int showType=-1;
    public static final int showPick=0;
    public static final int showCamera=1;

    /**
     * May stay null: every callback site checks for null, so the flow still runs and dismisses
     * without reporting anything.
     */
    private Event event;

    /**
     * Like the other setters, it returns this so calls can be chained before the dialog is shown.
     */
    public PopPhotoDialogFragment setEvent(Event event) {
        this.event = event;
        return this;
    }

    /**
     * On success one get method is called and then onComplete; on failure only onError is called;
     * a cancelled activity calls nothing.
     */
    public interface Event {
        void onError();   //错误
        void onComplete();  //完成
        void getCropFile(File file);    //获得的裁剪后的FIle
        void getNoCropOnePhotoFile(File file);  //获得的未裁剪后一张FIle
        void getNoCropPickPathList(List<String> picks); //获得的未裁剪后的多张图片

        /**
         * No-op implementation, so a caller can subclass it and override only the callbacks it
         * needs.
         */
        class ISimpleEvent implements Event {
            @Override
            public void onError() {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void getCropFile(File file) {

            }

            @Override
            public void getNoCropOnePhotoFile(File file) {

            }

            @Override
            public void getNoCropPickPathList(List<String> picks) {

            }
        }
    }

    /**
     * Crop output target. It shares the name PopPhoto.jpg with the camera's EXTRA_OUTPUT file, so
     * a crop result overwrites the raw capture, which has already been copied to a timestamped PNG
     * by then.
     */
    Uri uritempFile = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/PopPhoto.jpg");

    /**
     * 1 opens the picker in single mode and reports through getNoCropOnePhotoFile; a larger value
     * opens multi mode capped at this count and reports through getNoCropPickPathList.
     */
    private int pickSize = 1;
    private int aspectX = 1;
    private int aspectY = 1;
    /**
     * Turns cropping on as a whole: when false, both the camera and picker results are delivered
     * uncropped; when true, aspectX and aspectY are also sent to the crop activity.
     */
    private boolean isAspectXY = false;
    /**
     * Only when true are outputX and outputY added to the crop intent, so their defaults of 480
     * and 240 have no effect otherwise.
     */
    private boolean isOutputXY = false;
    private int outputX = 480;
    private int outputY = 240;

    public PopPhotoDialogFragment setOutputY(int outputY) {
        this.outputY = outputY;
        return this;
    }

    public PopPhotoDialogFragment setOutputX(int outputX) {
        this.outputX = outputX;
        return this;
    }

    public PopPhotoDialogFragment setOutputXY(boolean outputXY) {
        isOutputXY = outputXY;
        return this;
    }

    public PopPhotoDialogFragment setAspectXY(int aspectX, int aspectY) {
        this.aspectX = aspectX;
        this.aspectY = aspectY;
        return this;
    }

    /**
     * This overload switches cropping on or off; the int overload above only sets the ratio used
     * once it is on.
     */
    public PopPhotoDialogFragment setAspectXY(boolean aspectXY) {
        isAspectXY = aspectXY;
        return this;
    }

    public PopPhotoDialogFragment setPickSize(int pickSize) {
        this.pickSize = pickSize;
        return this;
    }


    public PopPhotoDialogFragment(int showType) {
        this.showType = showType;
    }

    public PopPhotoDialogFragment() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.pic_layout;
    }

    @Override
    protected void initView1() {
        View pic_Layout = findView(R.id.pic_Layout);
        if (showType == -1) {
            __Theme.setBackgroundColor(R.attr.skin_forms_bg, pic_Layout);
            ImageView Select_Camera = findView(R.id.Select_Camera);
            Select_Camera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openCamera();
                }
            });
            ImageView Select_Photo = findView(R.id.Select_Photo);
            Select_Photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openPicke();
                }
            });
        }
        else {
            // The buttons are never shown in this mode, so a launch failure must end the dialog
            // here or it would stay open and empty.
            pic_Layout.setVisibility(View.GONE);
            // Exceptions thrown while launching are printed, reported through onError, and the
            // dialog is dismissed.
            try {
                switch (showType) {
                    case showPick:
                        openPicke();
                        break;
                    case showCamera:
                        openCamera();
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (event != null)
                    event.onError();
                dismissDialog();
            }
        }
    }

    @Override
    protected void initDate2() {

    }

    /**
     * Permission request code 144 covers storage and camera; if both are not already granted at
     * this moment, the dialog is dismissed at once instead of waiting. The picker is initialised
     * again on every call. onActivityResult reads its selection from the "select_result" extra
     * under request code 201.
     */
    public void openPicke() {

        if (__Permission.checkAndRequestPermissions(getActivity(), 144, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA)) {
            PhotoPicker.init(new GlideImageLoader(), null);
            Load load = PhotoPicker.load()
                    .showCamera(true)
                    .filter(PhotoFilter.build().minSize(0).showGif(false))
                    .gridColumns(3);
            (pickSize == 1 ? load.single() : load.multi().maxPickSize(pickSize).selectedPaths(null)).start(PopPhotoDialogFragment.this);
        } else
            dismissDialog();
    }


    /**
     * The capture intent carries EXTRA_OUTPUT, so the camera app writes the full-size photo to
     * PopPhoto.jpg in the external storage root. The CAMERA_REQUEST_CODE branch decodes it from
     * that path rather than reading the returned Intent.
     */
    public void openCamera() {
        if (__Permission.checkAndRequestPermissions(getActivity(), 144, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA)) {
            // 调用系统相机拍照
            Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            Uri imageUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "PopPhoto.jpg"));
            // 指定照片保存路径，请求码为CAMERA_REQUEST_CODE
            openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(openCameraIntent, CAMERA_REQUEST_CODE);

        } else
            dismissDialog();
    }

    /**
     * The outer switch passes only RESULT_OK on to the request-code dispatch, and every other
     * result just dismisses the dialog.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case RESULT_OK:
                if (resultCode == RESULT_OK) { // 如果返回码是可以用的
                    switch (requestCode) {
                        case CAMERA_REQUEST_CODE:      //调用相机后返回
                            // Null when the camera left no file or the file cannot be decoded;
                            // that is reported as an error.
                            final Bitmap bitmaps = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory()
                                    + "/PopPhoto.jpg"); // 取得相机返回来的图片
                            if (bitmaps == null) {
                                if (event != null)
                                    event.onError();
                                this.dismissDialog();
                                return;
                            }
                            // Decoding is already done, but scaling and PNG encoding run on the io
                            // scheduler, and the subscriber returns to the main thread to start
                            // the crop activity or fire callbacks.
                            Observable.just(bitmaps).map(new Func1<Bitmap, File>() {
                                @Override
                                public File call(Bitmap bitmap) {
                                    // Keeps the longest side at or below 1024 pixels. The original
                                    // is recycled only when a separate bitmap came back, because
                                    // zoomBitmap returns the same instance for small images.
                                    Bitmap newBitmap = zoomBitmap(bitmap);
                                    if (newBitmap != bitmap)
                                        bitmap.recycle();
                                    // Millisecond timestamp used as the file name, so each capture
                                    // gets its own PNG next to PopPhoto.jpg.
                                    final String timeName = String.valueOf(System.currentTimeMillis());
                                    savePhotoToSDCard(newBitmap, Environment.getExternalStorageDirectory().getAbsolutePath(), timeName);
                                    newBitmap.recycle();
                                    // This path must match the name savePhotoToSDCard builds
                                    // (directory, "/", name, ".png"). null is returned when
                                    // savePhotoToSDCard left no file.
                                    String imgPaths = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + timeName + ".png";
                                    File file = new File(imgPaths);
                                    return file.exists() ? file : null;
                                }
                            }).subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Action1<File>() {
                                        @Override
                                        public void call(File file) {
                                            // If the PNG could not be written, onError is called.
                                            // Otherwise, with cropping on, the PNG goes to the
                                            // crop activity, whose result returns under
                                            // RESULT_REQUEST_CODE; with cropping off, the file is
                                            // handed over directly.
                                            if (file == null) {
                                                if (event != null)
                                                    event.onError();
                                                PopPhotoDialogFragment.this.dismissDialog();
                                            } else if (isAspectXY)
                                                startPhotoZoom(Uri.fromFile(file),
                                                        uritempFile);
                                                //不需要裁剪则直接返回文件
                                            else {
                                                if (event != null) {
                                                    event.getNoCropOnePhotoFile(file);
                                                    event.onComplete();
                                                }
                                                PopPhotoDialogFragment.this.dismissDialog();
                                            }
                                        }
                                    });
                            break;
                        // Picker result. When cropping is on, only the first selected path is
                        // cropped, even if several were picked.
                        case 201: {
                            List<String> pickers = data.getStringArrayListExtra("select_result");
                            if (isAspectXY)
                                startPhotoZoom(Uri.fromFile(new File(pickers.get(0).toString())),
                                        uritempFile);
                                //不需要裁剪则直接返回选中的图片
                            else {
                                if (event != null) {
                                    // The choice follows pickSize, not the number of paths
                                    // returned: with pickSize 3 and one photo chosen, the caller
                                    // still receives a one-element list.
                                    if (pickSize > 1)
                                        event.getNoCropPickPathList(pickers);
                                    else
                                        event.getNoCropOnePhotoFile(new File(pickers.get(0).toString()));
                                    event.onComplete();
                                }

                                PopPhotoDialogFragment.this.dismissDialog();
                            }
                        }
                        break;
                        // The crop result is first read as a bitmap from the Intent's data URI. If
                        // that throws, for example because no data came back, the bitmap is
                        // decoded from uritempFile instead, which was passed as the "output"
                        // extra.
                        case RESULT_REQUEST_CODE:
                            Bitmap bitmap = null;
                            try {
                                bitmap = MediaStore.Images.Media.getBitmap(this.getContext().getContentResolver(), data.getData());
                            } catch (Exception e) {
                                try (InputStream in = this.getContext().getContentResolver().openInputStream(uritempFile)) {
                                    bitmap = BitmapFactory.decodeStream(in);
                                } catch (FileNotFoundException e1) {
                                    e1.printStackTrace();
                                } catch (IOException e1) {
                                    e1.printStackTrace();
                                }
                            } finally {
                                // The finally block runs after both attempts, so exactly one
                                // outcome is reported and the dialog is always dismissed. Nothing
                                // is written to disk when event is null.
                                if (bitmap == null) {
                                    if (event != null)
                                        event.onError();
                                } else {
                                    if (event != null) {
                                        // Already ends in ".png", so saveBitmap keeps the name as
                                        // is, and the path built on the next lines matches the
                                        // file it writes.
                                        String filePathStr = System.currentTimeMillis() + ".png";
                                        if (saveBitmap(bitmap, filePathStr)) {
                                            event.getCropFile(new File(_c.CACHE_GLIDEPATH + filePathStr));
                                            event.onComplete();
                                        } else
                                            event.onError();
                                    }
                                }
                                PopPhotoDialogFragment.this.dismissDialog();
                            }
                            break;
                    }
                }
                break;
            default:
                PopPhotoDialogFragment.this.dismissDialog();
                break;
        }
    }

    /**
     * 按比例减少图片
     *
     * @param bgimage       原始图片
     * @param newWidth      新的大小(设置宽度)
     * @param newHeight     新的大小(设置高度)
     */
    public static Bitmap zoomImage(Bitmap bgimage, double newWidth, double newHeight) {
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
        Bitmap bitmap = Bitmap.createBitmap(bgimage, 0, 0, (int) width, (int) height, matrix, true);

        return bitmap;
    }



    /**
     * 按比例减少图片 压缩到200kb
     */
    public static Bitmap zoomImages(Bitmap resource) {
        Bitmap newBitmap = null;
        if (resource != null) {
            double maxSize = 200.00; //大小限制为200KB
            // 将bitmap放至数组中，意在得到图片的大小
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            resource.compress(Bitmap.CompressFormat.JPEG,100, baos);
            byte[] b = baos.toByteArray();
            // 将字节换成KB
            double mid = b.length / 1024;
            // 判断bitmap占用空间是否大于允许最大空间  如果大于则压缩 小于则不压缩
            if (mid > maxSize) {
                // 获取bitmap大小 是允许最大大小的多少倍
                double i = mid / maxSize;
                // 开始压缩  此处用到平方根 将宽带和高度压缩掉对应的平方根倍
                // （1.保持刻度和高度和原bitmap比率一致，压缩后也达到了最大大小占用空间的大小）
                newBitmap = zoomImage(resource, resource.getWidth() / Math.sqrt(i), resource.getHeight() / Math.sqrt(i));
            } else {
                newBitmap = resource;
            }
        }
        return newBitmap;
    }




    /**
     * Fits the image inside 1024×1024 while keeping its proportions. For a 4000×3000 image the
     * ratios are 0.341 and 0.256, and the smaller one gives 1024×768.
     */
    public static Bitmap zoomBitmap(Bitmap source) {
        float width = source.getWidth();
        float height = source.getHeight();
        float ratioHeight = 1024f / height; //基于高度的缩放比例
        float ratioWidth = 1024f / width; //基于宽度的缩放比例
        float ration = Math.min(ratioHeight,ratioWidth);
        // Only a strictly smaller image, such as 800×600, is returned unscaled. A side of exactly
        // 1024 gives a factor of 1 and still goes through createBitmap.
        if (ration > 1) {
            return source;
        } else {
            Matrix matrix = new Matrix();
            matrix.postScale(ration, ration);
            Bitmap resizeBmp = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
            return resizeBmp;
        }
    }

    /**
     * Uses the ratio configured with setAspectXY(int, int).
     */
    public void startPhotoZoom(Uri uri,Uri resultUri){
        startPhotoZoom(uri,resultUri,aspectX,aspectY);
    }

    /**
     * Called from onActivityResult only when isAspectXY is already true, so the aspect extras are
     * sent in those flows. The cropped image is written to resultUri as JPEG and comes back under
     * RESULT_REQUEST_CODE.
     */
    public void startPhotoZoom(Uri uri,Uri resultUri, int aspectX, int aspectY) {

        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // 设置裁剪
        intent.putExtra("crop", "true");
        if (isAspectXY) {
            // aspectX aspectY 是宽高的比例
            intent.putExtra("aspectX", aspectX);
            intent.putExtra("aspectY", aspectY);
        }
        if (isOutputXY) {
            // outputX outputY 是裁剪图片宽高
            intent.putExtra("outputX", outputX);
            intent.putExtra("outputY", outputY);
        }
        intent.putExtra("output", resultUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, RESULT_REQUEST_CODE);
    }

    /**
     * Writes a PNG under _c.CACHE_GLIDEPATH and returns true only when compress reports success.
     * Any existing file with that name is deleted first. The directory is not created here, so a
     * missing directory ends in FileNotFoundException and false. The quality value has no effect
     * for PNG.
     */
    private boolean saveBitmap(Bitmap bitmap, String bitName) {
        if (!bitName.endsWith(".png"))
            bitName += ".png";
        File file = new File(_c.CACHE_GLIDEPATH + bitName);
        if (file.exists()) {
            file.delete();
        }
        boolean isSave = false;
        try (FileOutputStream out = new FileOutputStream(file)) {
            isSave = (bitmap.compress(Bitmap.CompressFormat.PNG, 90, out));
            if (isSave) {
                return true;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            // 其他异常视为保存失败
        }
        return false;
    }

    //保存图片到SD卡
    public static void savePhotoToSDCard(Bitmap photoBitmap, String path, String photoName) {
        if (__Check.hasSDCar()) {
            File dir = new File(path);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File photoFile = new File(path, photoName + ".png");
            FileOutputStream fileOutputStream = null;
            try {
                fileOutputStream = new FileOutputStream(
                        photoFile);
                if (photoBitmap != null) {
                    if (photoBitmap.compress(Bitmap.CompressFormat.PNG,
                            100, fileOutputStream)) {
                        fileOutputStream.flush();
                    }
                }
            } catch (FileNotFoundException e) {
                photoFile.delete();
                e.printStackTrace();
            } catch (IOException e) {
                photoFile.delete();
                e.printStackTrace();
            } finally {
                try {
                    if (fileOutputStream != null)
                        fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
