/*
 * Turns a list of PlaceSummary items into category rows, each with a trimmed title in the font
 * loaded from AppConstants.fontPath and an icon. The constructor must run first, because getView
 * relies on the typeface and inflater it prepares. getView inflates category_item only when the
 * list has no row to recycle, and it keeps that row's views in a CategoryViewHolder attached as
 * the row's tag. The icon is picked from the shared AppConstants.titleText rather than from the
 * item, so all rows built while that value holds get the same icon.
 */
package fenratec.appoinment.book.dr.montage.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import fenratec.appoinment.book.dr.montage.places.R;
import fenratec.appoinment.book.dr.montage.llc.model.PlaceSummary;
import fenratec.appoinment.book.dr.montage.llc.utils.AppConstants;

/**
 * List adapter for category rows, each showing a name and an icon chosen by the menu title.
 */
public class CategoryAdapter extends BaseAdapter {

    
	ArrayList<PlaceSummary> items = new ArrayList<PlaceSummary>();
	Typeface typeface;
	public LayoutInflater inflater;
	CategoryViewHolder holder;
	PlaceSummary currentItem;
    
	private Context context;

	/**
	 * Keeps the caller's list by reference, so later changes to it appear after
	 * notifyDataSetChanged. If loading the font throws, the exception is printed and the inflater
	 * assignment after it is skipped.
	 */
	public CategoryAdapter(Context context, int textViewResourceId, ArrayList<PlaceSummary> objects) {
		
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
	public class CategoryViewHolder {

		TextView nameText;
		ImageView iconImage;
		CardView cardView;
	}
	
		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public PlaceSummary getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) 
		{

			// A null convertView means there is no row to reuse, so a new one is inflated and
			// tagged with its holder. Otherwise the holder tagged earlier is read back.
			if(convertView == null)
			{
				try 
				{
					holder = new CategoryViewHolder();
					convertView = inflater.inflate(R.layout.category_item, null);
					
					holder.cardView=(CardView) convertView.findViewById(R.id.card_view1);
					holder.nameText = (TextView) convertView.findViewById(R.id.category_row_txt_cat_name);
					holder.iconImage = (ImageView) convertView.findViewById(R.id.cat_icon);
					
					convertView.setTag(holder);
				} 
				catch (Exception e) 
				{

					e.printStackTrace();
				}
			} 
			else 
				holder = (CategoryViewHolder) convertView.getTag();
			
			currentItem = getItem(position);
		
		String placeName = currentItem.title.trim();	
		
		holder.nameText.setTypeface(typeface);
		holder.nameText.setText(placeName);
		
		// The comparison ignores case, so a titleText of "doctor" still gives ic_doctor. Any other
		// value sets no image, and a recycled row keeps its earlier icon.
		if(AppConstants.titleText.equalsIgnoreCase("Doctor")){
			holder.iconImage.setImageResource(R.drawable.ic_doctor);	
		} else if(AppConstants.titleText.equalsIgnoreCase("Laboratries")){
			holder.iconImage.setImageResource(R.drawable.ic_laboratery);
		} else if(AppConstants.titleText.equalsIgnoreCase("Hospital")){
			holder.iconImage.setImageResource(R.drawable.ic_hospital);
		}
		
		return convertView;
	}
}
