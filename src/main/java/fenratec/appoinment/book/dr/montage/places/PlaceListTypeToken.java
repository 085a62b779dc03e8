package fenratec.appoinment.book.dr.montage.places;

import com.google.gson.b.a_2;

import java.util.ArrayList;

import fenratec.appoinment.book.dr.montage.llc.model.PlaceResponse;

/**
 * As a subclass, the type argument ArrayList<PlaceResponse> survives erasure and is readable by
 * reflection.
 */
class PlaceListTypeToken extends a_2<ArrayList<PlaceResponse>> {

    final FavouritePlaceItemClickListener outer;

    PlaceListTypeToken(FavouritePlaceItemClickListener outer) {
        this.outer = outer;
    }
}
