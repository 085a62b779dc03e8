/*
 * Gson type token for ArrayList<PlaceResponse>, which lets FavouritePlaceItemClickListener parse a
 * stored JSON array into that generic list type.
 */
package fenratec.appoinment.book.dr.montage.places;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import fenratec.appoinment.book.dr.montage.llc.model.PlaceResponse;

class PlaceListTypeToken extends TypeToken<ArrayList<PlaceResponse>> {

    final FavouritePlaceItemClickListener outer;

    PlaceListTypeToken(FavouritePlaceItemClickListener outer) {
        this.outer = outer;
    }
}
