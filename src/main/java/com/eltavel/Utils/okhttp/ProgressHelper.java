/*
 * Wraps an OkHttp request body so that writing it reports upload progress. The wrapper passes
 * through the wrapped body's type and length, and sends its bytes through a counting sink that
 * calls the listener after each chunk with the running total.
 */
package com.eltavel.Utils.okhttp;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import java.io.IOException;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * 上传进度：包装请求体，写出时统计已写字节数并回调监听
 */
public class ProgressHelper {

    public static RequestBody addProgressRequestListener(final RequestBody requestBody, final ProgressRequestListener listener) {
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return requestBody.contentType();
            }

            @Override
            public long contentLength() throws IOException {
                return requestBody.contentLength();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                // contentLength() is read once per write, so every callback of one upload reports
                // the same total.
                final long total = contentLength();
                BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                    long written = 0L;

                    @Override
                    public void write(Buffer source, long byteCount) throws IOException {
                        super.write(source, byteCount);
                        written += byteCount;
                        // done turns true only when the count reaches the length exactly; with an
                        // unknown length of -1 it stays false.
                        listener.onRequestProgress(written, total, written == total);
                    }
                });
                requestBody.writeTo(counting);
                // Flushing pushes the buffered tail through the counting sink, so the last
                // callback fires before writeTo returns.
                counting.flush();
            }
        };
    }
}
