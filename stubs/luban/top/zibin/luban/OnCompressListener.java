// Small working replacement of Luban, which no registry serves: only the members this app calls.
package top.zibin.luban;

import java.io.File;

/** Told on the main thread: before compressing, then once per image with the result or the error. */
public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
