/*
 * Holds a place type's numeric code and id together with its name and label text.
 */
package fenratec.appoinment.book.dr.montage.llc.model;

public class PlaceType {

	public int typeCode = 0;
	public String typeName = "";
	public int typeId = 0;
	public String typeLabel = "";
    
    public PlaceType(){
    	
    }
}
