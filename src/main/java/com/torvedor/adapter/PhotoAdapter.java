/*
 * Backs a grid with one cell per photo plus a final add cell. Both getCount and getView treat each
 * index below the list size as a photo and the next index as the add cell. The constructor keeps
 * the caller's list itself, so later changes to that list show up on the next redraw.
 */
package com.torvedor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.torvedor.fcwd.R;
import com.torvedor.localphoto.bean.Photo;
import com.torvedor.localphoto.imageaware.ImageViewAware;
import com.torvedor.localphoto.util.ImageLoaderHelper;

import java.util.List;

/**
 * A listing's photos, each shown from its name as the loader's uri, then one "add" cell.
 */
public class PhotoAdapter extends BaseAdapter {

	private LayoutInflater inflater;

	private List<Photo> photos;

	public PhotoAdapter(Context context, List<Photo> photos) {
		this.inflater = LayoutInflater.from(context);
		this.photos = photos;
	}

	@Override
	public int getCount() {
		// With three photos this returns 4; index 3 is the add cell, and getItem returns null for
		// it.
		return photos.size() + 1;
	}

	@Override
	public Object getItem(int position) {
		return position < photos.size() ? photos.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Rows are recycled, so each branch below must set the image itself.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_publish_photo, parent, false);
		}
		ImageView imageView = (ImageView) convertView.findViewById(R.id.imageView);
		if (position < photos.size()) {
			Photo photo = photos.get(position);
			ImageLoaderHelper.displayImage(photo.getName(), new ImageViewAware(imageView, photo.getPath()),
					R.color.default_pic);
		} else {
			// A recycled row may still be loading a photo; cancelling that load keeps it from
			// replacing the add icon.
			ImageLoaderHelper.getImageLoader().cancelDisplayTask(imageView);
			imageView.setImageResource(R.drawable.add_photo);
		}
		return convertView;
	}
}
