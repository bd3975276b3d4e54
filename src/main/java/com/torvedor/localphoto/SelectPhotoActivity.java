package com.torvedor.localphoto;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.Window;
import android.widget.TextView;

import com.torvedor.fcwd.R;
import com.torvedor.localphoto.bean.Photo;
import com.torvedor.localphoto.bean.PhotoList;
import com.torvedor.localphoto.util.ImageLoaderInitializer;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks up to nine photos: page 0 lists the albums, page 1 the photos of one. Confirm returns
 * result code 20 with the choice in selectedPhotos.
 */
public class SelectPhotoActivity extends FragmentActivity implements AlbumFragment.AlbumSelectListener,
		PhotoSelectFragment.PhotoSelectListener {

	/**
	 * Static and cleared on each start, so it holds only the latest picker's choice, which the
	 * caller reads after result code 20.
	 */
	public static List<Photo> selectedPhotos = new ArrayList<Photo>();

	int currentPage;
	TextView titleView;
	FragmentManager fragmentManager;
	AlbumFragment albumFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_select_photo);
		// The loader is set up before the album fragment can ask it for thumbnails.
		ImageLoaderInitializer.initialize(getApplicationContext());
		selectedPhotos.clear();
		titleView = (TextView) findViewById(R.id.selectPhoto_tv_title);
		findViewById(R.id.selectPhoto_tv_back).setOnClickListener(new BackClickListener(this));
		findViewById(R.id.selectPhoto_tv_confirm).setOnClickListener(new ConfirmClickListener(this));
		fragmentManager = getSupportFragmentManager();
		albumFragment = new AlbumFragment();
		// The album list is back stack entry 0, so that popBackStack(0, 0) in BackClickListener
		// drops only the photo grid above it.
		fragmentManager.beginTransaction().add(R.id.selectPhoto_container, albumFragment)
				.addToBackStack(null).commit();
	}

	@Override
	public void onAlbumSelected(List<Photo> list) {
		PhotoList photoList = new PhotoList();
		photoList.setPhotos(list);
		Bundle args = new Bundle();
		args.putSerializable("list", photoList);
		PhotoSelectFragment photoFragment = new PhotoSelectFragment();
		photoFragment.setArguments(args);
		currentPage = 1;
		titleView.setText(R.string.select_photo);
		// The album list is hidden rather than replaced, so it keeps its state and shows as it was
		// when the grid is popped.
		fragmentManager.beginTransaction().hide(albumFragment)
				.add(R.id.selectPhoto_container, photoFragment).addToBackStack(null).commit();
	}

	@Override
	public void onPhotosSelected(List<Photo> list) {
		// The list is rebuilt on each call, so a photo that is unselected drops out.
		selectedPhotos.clear();
		for (Photo photo : list) {
			if (photo.isSelected()) {
				selectedPhotos.add(photo);
			}
		}
	}

	/**
	 * The back key does what the back button does, so the album list is never popped.
	 */
	@Override
	public void onBackPressed() {
		findViewById(R.id.selectPhoto_tv_back).performClick();
	}
}
