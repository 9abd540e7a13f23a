package app.status.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.status.BedBoyStatus.R;

import java.util.ArrayList;

public class ImagePagerAdapter extends androidx.viewpager.widget.PagerAdapter {
	/**
	 * Static and reassigned on every instantiateItem call, so it refers to the last page created, which is not
	 * necessarily the one on screen.
	 */
	public static TextView imageView;
	String currentImage;
	private Context context;
	ArrayList<String> images;
	private LayoutInflater inflater;


	public ImagePagerAdapter(Context context, ArrayList<String> images) {

		this.context = context;
		this.images=images;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public int getCount() {
		Log.e("adapter_imgsize",""+images.size());

		return images.size();
	}

	@Override
	public Object instantiateItem(ViewGroup view, int position) {
		Log.e("position",""+position);
		Log.e("container",""+view);

		View vi;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		vi = inflater.inflate(R.layout.slidingimages_layout, view, false);
		imageView = (TextView) vi.findViewById(R.id.image);

	    currentImage = images.get(position);


		imageView.setMovementMethod(new ScrollingMovementMethod());

		imageView.setText(currentImage);

		Log.e("bytearraydisp",""+currentImage);



		view.addView(vi);




		// The page view is its own key. isViewFromObject compares it by identity, and destroyItem removes this same view.
		return vi;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	/**
	 * No state is saved: saveState returns null and restoreState ignores what it is given.
	 */
	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
	}

	@Override
	public Parcelable saveState() {
		return null;
	}
}
