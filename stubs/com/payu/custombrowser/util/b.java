// Stand-in for the PayU Custom Browser's file helpers (save a fetched file, read one back).
package com.payu.custombrowser.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class b {
    /** Copies the stream into the app's private file of that name. */
    public static void o(InputStream in, Context context, String fileName) throws IOException {
        try (OutputStream out = context.openFileOutput(fileName, Context.MODE_PRIVATE)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
        }
    }

    /** Reads the whole stream as UTF-8 text. */
    public static String e(InputStream in) throws IOException {
        try (ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toString(StandardCharsets.UTF_8.name());
        } finally {
            in.close();
        }
    }
}
