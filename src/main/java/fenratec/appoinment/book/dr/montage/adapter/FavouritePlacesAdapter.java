/*
 * Turns a list of FavouritePlace items into rows showing a name, an address and a type, each in
 * the typeface loaded from AppConstants.fontPath. The constructor keeps the caller's list and
 * prepares the typeface and inflater that getView depends on. getView inflates
 * favourite_places_item only when no row is offered for reuse, and it caches the row's views in a
 * FavouritePlaceViewHolder stored as the tag. It then refills all three texts on each call, so a
 * reused row shows the current item.
 */
package fenratec.appoinment.book.dr.montage.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import fenratec.appoinment.book.dr.montage.places.R;
import fenratec.appoinment.book.dr.montage.llc.model.FavouritePlace;
import fenratec.appoinment.book.dr.montage.llc.utils.AppConstants;

public class FavouritePlacesAdapter extends BaseAdapter {

    
	ArrayList<FavouritePlace> items = new ArrayList<FavouritePlace>();
	Typeface typeface;
	public LayoutInflater inflater;
	FavouritePlaceViewHolder holder;
	FavouritePlace currentItem;
    
	private Context context;

	/**
	 * The list is stored by reference rather than copied. A failure while loading the font is
	 * printed, and the inflater assignment after it is skipped, leaving inflater null.
	 */
	public FavouritePlacesAdapter(Context context, int textViewResourceId, ArrayList<FavouritePlace> objects) {
		
		try {
						this.context=context;
			         items = objects;
			typeface=Typeface.createFromAsset(context.getAssets(), AppConstants.fontPath);
			inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	//for caching and preformance
	public class FavouritePlaceViewHolder {

		RelativeLayout layout;
		TextView nameText;
		TextView addressText;
		TextView typeText;
	}
	
		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public FavouritePlace getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) 
		{

			// Only a fresh row is inflated and tagged. A recycled row already carries its holder
			// as the tag, set at its first inflation.
			if(convertView == null)
			{
				try 
				{
					holder = new FavouritePlaceViewHolder();
					convertView = inflater.inflate(R.layout.favourite_places_item, null);
					
					holder.layout = (RelativeLayout) convertView.findViewById(R.id.favourite_row_main_layout);
					holder.nameText = (TextView) convertView.findViewById(R.id.favourite_row_txt_place_name);
					holder.addressText = (TextView) convertView.findViewById(R.id.favourite_row_txt_place_address);
					holder.typeText = (TextView) convertView.findViewById(R.id.favourite_row_txt_place_type);
					
					convertView.setTag(holder);
				} 
				catch (Exception e) 
				{

					e.printStackTrace();
				}
			} 
			else 
				holder = (FavouritePlaceViewHolder) convertView.getTag();
			
			currentItem = getItem(position);
		
		// Each field is trimmed before display, so " Main St " appears as "Main St". A null field
		// would throw a NullPointerException here.
		String placeName = currentItem.placeName.trim();	
		String placeAddress = currentItem.placeAddress.trim();
		String placeType = currentItem.placeType.trim();
		
		holder.nameText.setTypeface(typeface);
		holder.addressText.setTypeface(typeface);
		holder.typeText.setTypeface(typeface);
		holder.nameText.setText(placeName);
		holder.addressText.setText(placeAddress);
		holder.typeText.setText(placeType);
		
		return convertView;
	}
}
