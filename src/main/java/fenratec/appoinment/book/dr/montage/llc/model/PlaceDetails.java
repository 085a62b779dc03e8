/*
 * Holds one place's details; text fields default to empty strings, photo stays null until a bitmap
 * is set, and the coordinates are text, not numbers.
 */
package fenratec.appoinment.book.dr.montage.llc.model;

import android.graphics.Bitmap;

public class PlaceDetails {

	public String title = "";
	public String address = "";
	public String phone = "";
	public String website = "";
	public String rating = "";
	public String description = "";
	public String hours = "";
	public String category = "";
	public String city = "";
	public String country = "";
	public Bitmap photo = null;
	public boolean open = false;
	public String placeId = "";
	public String iconUrl = "";
	public String id = "";
	public String reference = "";
	public String latitude = "";
	public String longitude = "";

	public PlaceDetails() {

	}

}
