package fenratec.appoinment.book.dr.montage.llc.model;

import android.graphics.Bitmap;

/**
 * Width and height stay 0 and thumbnail null until the caller fills them in. The thumbnail is
 * left out when the entry is written as JSON.
 */
public class PhotoEntry {

	public int width = 0;
	public int height = 0;
    public String path = "";
    public transient Bitmap thumbnail = null;

    public PhotoEntry() {

    }
}
