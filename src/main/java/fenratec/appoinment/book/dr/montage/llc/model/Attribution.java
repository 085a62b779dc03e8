/*
 * Holds attribution details for a place response; every text field defaults to an empty string
 * rather than null.
 */
package fenratec.appoinment.book.dr.montage.llc.model;

public class Attribution {

	public String label = "";
	public String link = "";
	public String mimeType = "";
	public String source = "";
	public String author = "";
    public String license = "";

    public Attribution() {

    }
	
}
