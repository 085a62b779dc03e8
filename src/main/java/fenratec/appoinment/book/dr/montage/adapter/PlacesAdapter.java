/*
 * Turns a list of PlaceDetails items into place rows showing a name, an address, an open or closed
 * state, two texts taken from the item, a star rating and a thumbnail. The constructor keeps the
 * caller's list and loads the typeface and inflater that getView needs. getView reuses a row when
 * one is offered, otherwise it inflates places_item and tags it with a PlaceViewHolder. On each
 * call it rewrites every text, the state colour, the rating and the image, so a reused row carries
 * nothing over from the item it showed before. The image comes from the item's bitmap when one is
 * present, otherwise Glide loads it into the thumbnail view.
 */
package fenratec.appoinment.book.dr.montage.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import fenratec.appoinment.book.dr.montage.places.R;
import fenratec.appoinment.book.dr.montage.llc.model.PlaceDetails;
import fenratec.appoinment.book.dr.montage.llc.utils.AppConstants;

public class PlacesAdapter extends BaseAdapter {

    
	ArrayList<PlaceDetails> items = new ArrayList<PlaceDetails>();
	Typeface typeface;
	public LayoutInflater inflater;
	PlaceDetails currentItem;
    
	private Context context;

	/**
	 * The list is kept by reference. If the font cannot be loaded, the exception is printed and
	 * the inflater assignment after it is skipped.
	 */
	public PlacesAdapter(Context context, int textViewResourceId, ArrayList<PlaceDetails> objects) {
		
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
	public class PlaceViewHolder {

		RelativeLayout layout;
		ImageView thumbImage;
		TextView nameText;
		TextView addressText;
		TextView openText;
		TextView distanceLabel;
		TextView distanceText;
		TextView durationLabel;
		RatingBar ratingBar;
	}
	
		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public PlaceDetails getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) 
		{
			// A local holder means each call works only with the holder of the row it is filling.
			PlaceViewHolder holder;
			if(convertView == null)
			{
				// Assigning null first makes the variable definitely assigned for the code after
				// the try, even if the try block throws.
				holder = null;
				try 
				{
					holder = new PlaceViewHolder();
					convertView = inflater.inflate(R.layout.places_item, null);
					
					holder.layout = (RelativeLayout) convertView.findViewById(R.id.place_row_main_layout);
					holder.thumbImage = (ImageView) convertView.findViewById(R.id.place_row_img_thumb);
					holder.nameText = (TextView) convertView.findViewById(R.id.place_row_txt_place_name);
					holder.addressText = (TextView) convertView.findViewById(R.id.place_row_txt_place_address);
					holder.openText = (TextView) convertView.findViewById(R.id.place_row_txt_place_open);
					holder.ratingBar =(RatingBar) convertView.findViewById(R.id.place_row_place_rating);
					holder.distanceLabel = (TextView) convertView.findViewById(R.id.place_row_lbl_place_distance);
					holder.distanceText = (TextView) convertView.findViewById(R.id.place_row_txt_place_distance);
					holder.durationLabel = (TextView) convertView.findViewById(R.id.place_row_lbl_place_duration);
				
					convertView.setTag(holder);
				} 
				catch (Exception e) 
				{

					e.printStackTrace();
				}
			} 
			else 
				holder = (PlaceViewHolder) convertView.getTag();
			
			currentItem = getItem(position);
		
		// Fields are read under their stored names. city feeds the open text, hours feeds the
		// rating, placeId goes to the distance text and iconUrl to the duration label.
		String placeName = currentItem.title.trim();	
		String placeAddress = currentItem.address.trim();
		String openHour = currentItem.city.trim();
		
		String rating = currentItem.hours.trim();
		String ratingText = rating+" *";
		Bitmap image = currentItem.photo;
		
		String placeId = currentItem.placeId.trim();
		String iconUrl = currentItem.iconUrl.trim();
		boolean isOpen = currentItem.open;
		
		holder.nameText.setTypeface(typeface);
		holder.addressText.setTypeface(typeface);
		holder.openText.setTypeface(typeface);
		holder.distanceLabel.setTypeface(typeface);
		holder.distanceText.setTypeface(typeface);
		holder.durationLabel.setTypeface(typeface);
		holder.nameText.setText(placeName);
		holder.addressText.setText(placeAddress);
		holder.openText.setText(openHour);
		holder.distanceText.setText(placeId);
		holder.durationLabel.setText(iconUrl);
		// The open flag picks both the text and its colour, giving dark green "Open Now" or maroon
		// "Closed". Both are set on every call, so a recycled row never keeps the previous place's
		// state.
		if (isOpen) {
			holder.openText.setTextColor(context.getResources().getColor(R.color.material_dark_green));
			holder.openText.setText("Open Now");
		} else {
			holder.openText.setTextColor(context.getResources().getColor(R.color.material_maroon));
			holder.openText.setText("Closed");
		}
		
		// The hours string is read as the rating, so "4.5" gives 4.5 stars; a non-number gives
		// none, so a recycled row does not keep the earlier place's stars.
		try {
			holder.ratingBar.setRating(Float.parseFloat(rating));
		} catch (NumberFormatException nfe) {
			holder.ratingBar.setRating(0);
		}

		// A stored bitmap is used first; without one, the trimmed description goes to Glide along
		// with the thumbnail view.
		if(image!=null){
			holder.thumbImage.setImageBitmap(image);
		} else {
			Glide.with(context).load(currentItem.description.trim()).into(holder.thumbImage);
			
		}
		
		return convertView;
	}
}
