package com.eltavel.Library.picture;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import com.eltavel.Library.picture.config.PictureMimeType;
import com.eltavel.Library.picture.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Entry of the media selector: create(activity).openGallery(type) or openCamera(type) gives a
 * PictureSelectionModel to configure; its forResult starts the system gallery or camera, and the
 * activity's onActivityResult turns the returned Intent into LocalMedia with
 * obtainMultipleResult (cropped and compressed copies made as the model asked).
 */
public final class PictureSelector {

    /** The model of the selection in progress: obtainMultipleResult reads its options. */
    static PictureSelectionModel pending;

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, mimeType, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(activity, mimeType, true);
    }

    /**
     * The items the user chose, in order, at most maxSelectNum of them. An empty list when
     * nothing was chosen or no selection was started.
     */
    public static ArrayList<LocalMedia> obtainMultipleResult(Intent data) {
        ArrayList<LocalMedia> result = new ArrayList<>();
        PictureSelectionModel model = pending;
        if (model == null) {
            return result;
        }
        List<Uri> uris = new ArrayList<>();
        if (data != null && data.getClipData() != null) {
            ClipData clip = data.getClipData();
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data != null && data.getData() != null) {
            uris.add(data.getData());
        } else if (model.cameraUri != null) {
            uris.add(model.cameraUri);
        }
        Context context = model.activity;
        for (Uri uri : uris) {
            if (uri == null || result.size() >= model.maxSelectNum) {
                continue;
            }
            LocalMedia media = toMedia(context, uri);
            int kind = media.getMimeType();
            if (kind == PictureMimeType.ofImage()) {
                String source = media.getPath();
                if (model.enableCrop) {
                    media.setCutPath(crop(context, source, model.aspectX, model.aspectY));
                    if (media.getCutPath() != null) {
                        source = media.getCutPath();
                    }
                }
                if (model.compress) {
                    media.setCompressPath(compress(context, source, model.compressGrade));
                }
            } else if (kind == PictureMimeType.ofVideo()) {
                media.setCoverUrl(videoCover(context, media.getPath()));
            }
            result.add(media);
        }
        return result;
    }

    private static LocalMedia toMedia(Context context, Uri uri) {
        ContentResolver resolver = context.getContentResolver();
        String path = null;
        String id = null;
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            path = uri.getPath();
        } else {
            try (Cursor c = resolver.query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
                if (c != null && c.moveToFirst()) {
                    path = c.getString(0);
                }
            } catch (RuntimeException ignored) {
                // not a media store row: copied below
            }
            try {
                id = String.valueOf(ContentUris.parseId(uri));
            } catch (RuntimeException ignored) {
                // the uri does not end in a row id
            }
        }
        String type = resolver.getType(uri);
        if (type == null && path != null) {
            String ext = MimeTypeMap.getFileExtensionFromUrl(path);
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext == null ? "" : ext.toLowerCase());
        }
        if (path == null || !new File(path).exists()) {
            path = copyToCache(context, uri);
        }
        return new LocalMedia(id, path, type, PictureMimeType.isPictureType(type));
    }

    /** Copies content the selector cannot read as a file into the app's cache. */
    private static String copyToCache(Context context, Uri uri) {
        File out = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             FileOutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                return uri.toString();
            }
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                os.write(buf, 0, n);
            }
            return out.getAbsolutePath();
        } catch (IOException e) {
            return uri.toString();
        }
    }

    /** Cuts the largest centred x:y rectangle out of the image; null if it cannot be read. */
    private static String crop(Context context, String path, int x, int y) {
        Bitmap src = BitmapFactory.decodeFile(path);
        if (src == null || x <= 0 || y <= 0) {
            return null;
        }
        int w = src.getWidth();
        int h = w * y / x;
        if (h > src.getHeight()) {
            h = src.getHeight();
            w = h * x / y;
        }
        Bitmap cut = Bitmap.createBitmap(src, (src.getWidth() - w) / 2, (src.getHeight() - h) / 2, w, h);
        return save(context, cut, "crop_", 100);
    }

    /**
     * Scales the image down until its longer side is at most 1280 px and saves it as JPEG; a
     * higher grade keeps more quality (grade 3 gives 80). Falls back to the source path.
     */
    private static String compress(Context context, String path, int grade) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        int longer = Math.max(opts.outWidth, opts.outHeight);
        int sample = 1;
        while (longer / sample > 1280) {
            sample *= 2;
        }
        opts = new BitmapFactory.Options();
        opts.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, opts);
        if (bitmap == null) {
            return path;
        }
        String out = save(context, bitmap, "compress_", Math.min(95, 50 + grade * 10));
        return out == null ? path : out;
    }

    private static String videoCover(Context context, String path) {
        Bitmap frame = path == null ? null
                : ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
        return frame == null ? null : save(context, frame, "cover_", 90);
    }

    private static String save(Context context, Bitmap bitmap, String prefix, int quality) {
        File out = new File(context.getCacheDir(), prefix + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os);
            return out.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }
}
