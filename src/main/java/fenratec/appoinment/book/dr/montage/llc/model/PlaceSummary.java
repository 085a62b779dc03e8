/*
 * Holds a summary with a count, a title and a subtitle, defaulting to zero and empty strings.
 */
package fenratec.appoinment.book.dr.montage.llc.model;

public class PlaceSummary {

	public int count = 0;
	public String title = "";
	public String subtitle = "";

	public PlaceSummary() {

	}
}
