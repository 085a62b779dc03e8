/*
 * A plain bean whose three strings start empty, plus one static list shared by every caller;
 * HomeActivity copies and shuffles that list instead of changing it.
 */
package fenratec.appoinment.book.dr.montage.llc.utils;

import java.util.ArrayList;

/**
 * One of the maker's other apps: name, package and icon address. The last loaded list is kept for
 * the home screen.
 */
public class PlaceEntry {

    private static ArrayList<PlaceEntry> appList = new ArrayList<PlaceEntry>();

    private String appName = "";
    private String packageName = "";
    private String appIcon = "";

    public static void setAppList(ArrayList<PlaceEntry> apps) {
        // Stores the given list itself, not a copy, so later changes the caller makes to that list
        // show through getAppList.
        appList = apps;
    }

    public static ArrayList<PlaceEntry> getAppList() {
        return appList;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getAppIcon() {
        return appIcon;
    }

    public void setAppIcon(String appIcon) {
        this.appIcon = appIcon;
    }
}
