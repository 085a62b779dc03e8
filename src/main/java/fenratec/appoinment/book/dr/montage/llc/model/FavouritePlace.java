/*
 * Holds one favourite row as read by FavouritesDatabase.getAllPlaces, with the coordinates kept as
 * the text that was stored.
 */
package fenratec.appoinment.book.dr.montage.llc.model;

public class FavouritePlace {

	public int rowId = 0;
	public String placeId = "";
	public String placeType = "";
	public String placeName = "";
	public String placeAddress = "";
	public String arrayData = "";
	public String latitude = "";
	public String longitude = "";
	
	public FavouritePlace() {
		
	}
}
