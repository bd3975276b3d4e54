/*
 * Binds a list of PhotoFolder objects to list rows, each showing a cover image, the folder name
 * and its photo count. getView either builds a row or reuses a recycled one through the
 * FolderViewHolder kept in the row's tag. It then starts an asynchronous cover load through
 * ImageLoaderHelper, and PathCache can replace the folder's directory path as the load URI.
 */
package com.torvedor.localphoto.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvedor.fcwd.R;
import com.torvedor.localphoto.bean.PhotoFolder;
import com.torvedor.localphoto.imageaware.ImageViewAware;
import com.torvedor.localphoto.util.ImageLoaderHelper;
import com.torvedor.localphoto.util.PathCache;

import java.util.List;

public class FolderAdapter extends BaseAdapter {

	private LayoutInflater inflater;

	private List<PhotoFolder> folders;

	/**
	 * Holds the holder of the row bound most recently; every getView call reassigns it, so it
	 * carries no state from one call to the next.
	 */
	private FolderViewHolder viewHolder;

	public FolderAdapter(Context context, List<PhotoFolder> folders) {
		this.inflater = LayoutInflater.from(context);
		this.folders = folders;
	}

	@Override
	public int getCount() {
		return folders.size();
	}

	@Override
	public Object getItem(int position) {
		return folders.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			viewHolder = new FolderViewHolder();
			convertView = inflater.inflate(R.layout.item_photofolder, null);
			viewHolder.cover = (ImageView) convertView.findViewById(R.id.imageView);
			viewHolder.name = (TextView) convertView.findViewById(R.id.info);
			viewHolder.count = (TextView) convertView.findViewById(R.id.num);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (FolderViewHolder) convertView.getTag();
		}
		PhotoFolder photoFolder = folders.get(position);
		// The loader fetches the PathCache entry for the folder id, or the directory path when no
		// entry is stored. The cover path travels with the ImageViewAware and is handed to
		// BitmapUtils together with the loaded bitmap.
		ImageLoaderHelper.displayImage(PathCache.getPath(photoFolder.getId(), photoFolder.getDirPath()),
				new ImageViewAware(viewHolder.cover, photoFolder.getCoverPath()), R.color.default_pic);
		viewHolder.name.setText(photoFolder.getName());
		// getPhotos must not be null here; a folder holding 12 photos shows "(12张)".
		viewHolder.count.setText("("+folders.get(position).getPhotos().size()+"张)");
		return convertView;
	}

	public class FolderViewHolder {
		public ImageView cover;
		public TextView name;
		public TextView count;
	}

}
