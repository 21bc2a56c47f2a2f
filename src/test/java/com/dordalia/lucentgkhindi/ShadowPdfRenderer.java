/*
 * Takes the place of PdfRenderer and PdfRenderer.Page in tests that list both classes in @Config.
 * The constructor reads the whole descriptor into memory and counts page objects with a pattern.
 * openPage builds a Page through reflection, so ShadowPage answers its calls with fixed sizes.
 * Rendering and closing do nothing, so each bitmap stays as the caller created it.
 */
package com.dordalia.lucentgkhindi;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands for the device's PDF renderer, which Robolectric lacks: it counts the page objects of the
 * file and gives blank letter-size pages.
 */
@Implements(PdfRenderer.class)
public class ShadowPdfRenderer {
    /**
     * The renderer this shadow is bound to. It is passed to each Page that openPage builds.
     */
    @RealObject PdfRenderer realRenderer;
    /**
     * Set once by the constructor and never changed afterwards.
     */
    private int pageCount;

    /**
     * Runs in place of PdfRenderer's constructor and reads the file to its end in 4096-byte
     * chunks.
     */
    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = new FileInputStream(input.getFileDescriptor())) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, n);
            }
        }
        // ISO-8859-1 maps each byte to one char, so the pattern sees the bytes unchanged. The \b
        // after Page rejects /Pages, so the tests' two-page file gives 2.
        Matcher pages = Pattern.compile("/Type\\s*/Page\\b").matcher(new String(bytes.toByteArray(), StandardCharsets.ISO_8859_1));
        while (pages.find()) {
            pageCount++;
        }
    }

    @Implementation
    protected int getPageCount() {
        return pageCount;
    }

    @Implementation
    protected PdfRenderer.Page openPage(int index) {
        // Page has no public constructor, so reflection calls it with the renderer and index.
        // ShadowPage's __constructor__ then does nothing with them.
        return ReflectionHelpers.callConstructor(PdfRenderer.Page.class,
                ClassParameter.from(PdfRenderer.class, realRenderer), ClassParameter.from(int.class, index));
    }

    /**
     * Closing does nothing, so the viewer's try-with-resources ends without a native renderer.
     */
    @Implementation
    protected void close() {
    }

    @Implements(PdfRenderer.Page.class)
    public static class ShadowPage {
        /**
         * Nothing is set up, because every other call on a page returns a fixed answer.
         */
        @Implementation
        protected void __constructor__(PdfRenderer renderer, int index) {
        }

        @Implementation
        protected int getWidth() {
            // 8.5 inches at 72 points per inch gives 612 points, and 11 inches gives 792 points.
            return 612;
        }

        @Implementation
        protected int getHeight() {
            return 792;
        }

        @Implementation
        protected void render(Bitmap destination, Rect clip, Matrix transform, int renderMode) {
        }

        @Implementation
        protected void close() {
        }
    }
}
