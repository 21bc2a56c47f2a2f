/*
 * Renders a local PDF, named by the "Path" extra, into one ImageView per page inside the pdf_pages
 * column. All pages are drawn at once in onCreate. The descriptor and the renderer both close when
 * the try block ends. An IOException, such as a file that cannot be opened, only prints its stack
 * trace, and the column keeps whatever pages were added before it.
 */
package com.dordalia.lucentgkhindi;

import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;
import java.io.IOException;

/**
 * Shows every page of the PDF at the "Path" extra, one image per page, in a scrolling column.
 */
public class PdfViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_view);
        LinearLayout pages = findViewById(R.id.pdf_pages);
        File file = new File(getIntent().getStringExtra("Path"));
        try (ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(descriptor)) {
            // PdfRenderer allows one open page at a time, so each page is closed before the loop
            // opens the next.
            for (int i = 0; i < renderer.getPageCount(); i++) {
                PdfRenderer.Page page = renderer.openPage(i);
                // One pixel per point. A 612 by 792 page becomes a 612x792 ARGB bitmap of
                // 1,938,816 bytes at four bytes per pixel.
                Bitmap bitmap = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
                // A null clip and a null transform draw the whole page scaled to the bitmap.
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                page.close();
                ImageView imageView = new ImageView(this);
                // Lets the view set its height from its width, so each page keeps its aspect ratio
                // in the column.
                imageView.setAdjustViewBounds(true);
                imageView.setImageBitmap(bitmap);
                pages.addView(imageView);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
