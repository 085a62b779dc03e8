/*
 * Turns a list of Attribution items into review rows showing a user name, the review text, a time
 * and a star rating, all in the typeface from AppConstants.fontPath. The constructor keeps the
 * caller's list and prepares the typeface and inflater used by getView. getView inflates
 * user_review_item only when no row is offered for reuse, and it keeps the row's views in a
 * ReviewViewHolder set as its tag. On each call it refills the texts, shows or hides the review
 * body, and sets the rating.
 */
package fenratec.appoinment.book.dr.montage.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import fenratec.appoinment.book.dr.montage.places.R;
import fenratec.appoinment.book.dr.montage.llc.model.Attribution;
import fenratec.appoinment.book.dr.montage.llc.utils.AppConstants;

public class UserReviewsAdapter extends BaseAdapter {

    
	ArrayList<Attribution> items = new ArrayList<Attribution>();
	Typeface typeface;
	public LayoutInflater inflater;
	ReviewViewHolder holder;
	Attribution currentItem;
    
	private Context context;

	/**
	 * Keeps the list by reference. An exception from font loading is printed and skips the
	 * inflater assignment after it.
	 */
	public UserReviewsAdapter(Context context, int textViewResourceId, ArrayList<Attribution> objects) {
		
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
	public class ReviewViewHolder {

		RelativeLayout layout;
		TextView nameText;
		TextView reviewText;
		TextView timeText;
		RatingBar ratingBar;
	}
	
		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Attribution getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) 
		{

			// A new row is inflated and tagged once, and a recycled row returns that same holder
			// through getTag.
			if(convertView == null)
			{
				try 
				{
					holder = new ReviewViewHolder();
					convertView = inflater.inflate(R.layout.user_review_item, null);
					
					holder.layout = (RelativeLayout) convertView.findViewById(R.id.review_row_main_layout);
					holder.nameText = (TextView) convertView.findViewById(R.id.review_row_txt_user_name);
					holder.reviewText = (TextView) convertView.findViewById(R.id.review_row_txt_user_review);
					holder.timeText = (TextView) convertView.findViewById(R.id.review_row_txt_review_time);
					holder.ratingBar =(RatingBar) convertView.findViewById(R.id.review_row_user_rating);
					
					convertView.setTag(holder);
				} 
				catch (Exception e) 
				{

					e.printStackTrace();
				}
			} 
			else 
				holder = (ReviewViewHolder) convertView.getTag();
			
			currentItem = getItem(position);
		
		// Attribution fields are read under their stored names. label is shown as the user name,
		// author as the review body and license as the time.
		String userName = currentItem.label.trim();	
		String reviewText = currentItem.author.trim();
		String reviewTime = currentItem.license.trim();
		
		String rating = currentItem.mimeType.trim();
		
		holder.nameText.setTypeface(typeface);
		holder.reviewText.setTypeface(typeface);
		holder.timeText.setTypeface(typeface);
		holder.nameText.setText(userName);
		holder.timeText.setText(reviewTime);
		// A review that is empty after trimming uses GONE, so the view takes no space. VISIBLE is
		// set again in the other branch because a recycled row may have been hidden for an
		// earlier, empty review.
		if (reviewText.length() > 0) {
			holder.reviewText.setVisibility(View.VISIBLE);
			holder.reviewText.setText(reviewText); 
		} else { 
			holder.reviewText.setVisibility(View.GONE);
		}
		
		// mimeType holds the stars as a number, such as "4"; a review without one shows no stars.
		try {
			holder.ratingBar.setRating(Float.parseFloat(rating));
		} catch (NumberFormatException nfe) {
			holder.ratingBar.setRating(0);
		}
		
		return convertView;
	}
}
