/*
 * Holds a place search response: status, message and error text, a success flag, and lists of
 * place types, photos and attributions. Text fields default to empty strings and success to false.
 */
package fenratec.appoinment.book.dr.montage.llc.model;

import java.util.ArrayList;

import org.json.JSONArray;

public class PlaceResponse {
    public String status = "";
    public String nextPageToken = "";
    public String lang = "";
    public String query = "";
    public String region = "";
    public String timezone = "";
    public String source = "";
    public String version = "";
    public String message = "";
    public boolean success = false;
    public String error = "";
    public String code = "";
    public String summary = "";
    public String title = "";
    public String subtitle = "";
    /**
     * The three lists start null, not empty, and are filled only through their setters, so readers
     * must check for null.
     */
    public ArrayList<PlaceType> types;
    public ArrayList<PhotoEntry> photos;
    public ArrayList<Attribution> attributions;
    public JSONArray raw = null;

    public void setTypes(ArrayList<PlaceType> types) {
        this.types = types;
    }

    public void setPhotos(ArrayList<PhotoEntry> photos) {
        this.photos = photos;
    }

    public void setAttributions(ArrayList<Attribution> attributions) {
        this.attributions = attributions;
    }

    public ArrayList<Attribution> getAttributions() {
        return this.attributions;
    }

    public PlaceResponse() {

    }

}
