// Stand-in for PdfViewPager's page bitmap cache: one slot per page.
package es.voghdev.pdfviewpager.library.adapter;

import android.graphics.Bitmap;

public class d {
    /** The cached page bitmaps; a slot stays null until a page is drawn. */
    public Bitmap[] a;
    /** The number of slots. */
    public int b;

    public d(int size) {
        this.a = new Bitmap[size];
        this.b = size;
    }
}
