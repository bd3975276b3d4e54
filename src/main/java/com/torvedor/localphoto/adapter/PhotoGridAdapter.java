/*
 * Backs a three-column photo picker grid in which each cell shows a square thumbnail and a
 * selection mark taken from Photo.isSelected. getView builds cells or recycles them through
 * ViewHolder tags. refreshCheckbox redraws the mark of one visible cell after its selection
 * changes and leaves the thumbnail alone. Thumbnails load asynchronously through
 * ImageLoaderHelper, and PathCache can replace the default URI.
 */
package com.torvedor.localphoto.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.torvedor.estate.MyApplication;
import com.torvedor.fcwd.R;
import com.torvedor.localphoto.bean.Photo;
import com.torvedor.localphoto.imageaware.ImageViewAware;
import com.torvedor.localphoto.util.ImageLoaderHelper;
import com.torvedor.localphoto.util.PathCache;

import java.util.List;

public class PhotoGridAdapter extends BaseAdapter {

	private int columnWidth;

	private LayoutInflater inflater;

	private List<Photo> photos;

	/**
	 * Kept so refreshCheckbox can find the on-screen child that shows a given data position.
	 */
	private GridView gridView;

	private ViewHolder holder;

	public PhotoGridAdapter(Context context, List<Photo> photos, GridView gridView) {
		// One third of the screen width in pixels, for example 1080 / 3 = 360, used as both sides
		// of every thumbnail.
		this.columnWidth = MyApplication.getDisplayMetrics().widthPixels / 3;
		this.inflater = LayoutInflater.from(context);
		this.photos = photos;
		this.gridView = gridView;
	}

	@Override
	public int getCount() {
		return photos.size();
	}

	@Override
	public Object getItem(int position) {
		return photos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	/**
	 * The position must be on screen, because the child index is the position minus the first
	 * visible position: with first visible 6, position 8 maps to child 2.
	 */
	public void refreshCheckbox(int position) {
		//第一个可见的位置
		int firstVisiblePosition = gridView.getFirstVisiblePosition();
		View view = gridView.getChildAt(position - firstVisiblePosition);
		ViewHolder holder = (ViewHolder) view.getTag();
		if (photos.get(position).isSelected()) {
			holder.checkBox.setImageResource(R.drawable.gou_selected);
		} else {
			holder.checkBox.setImageResource(R.drawable.gou_normal);
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_selectphoto, null);
			holder.thumbnail = (ImageView) convertView.findViewById(R.id.imageView);
			holder.checkBox = (ImageView) convertView.findViewById(R.id.selectImage);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		//checkbox
		if (photos.get(position).isSelected()) {
			holder.checkBox.setImageResource(R.drawable.gou_selected);
		} else {
			holder.checkBox.setImageResource(R.drawable.gou_normal);
		}
		// 缩略图为正方形，边长为列宽
		ViewGroup.LayoutParams params = holder.thumbnail.getLayoutParams();
		// Setting the size before the display call lets ImageViewAware report 360x360 even before
		// the cell has been laid out.
		params.width = columnWidth;
		params.height = columnWidth;
		holder.thumbnail.setLayoutParams(params);
		Photo photo = photos.get(position);
		if (photo != null) {
			// The photo name is the load URI unless PathCache holds an entry for the id; the path
			// goes to the aware and is used when the loaded bitmap is processed.
			ImageLoaderHelper.displayImage(PathCache.getPath(photo.getId(), photo.getName()), new ImageViewAware(
					holder.thumbnail, photo.getPath()), R.color.default_pic);
		}
		return convertView;
	}

	public class ViewHolder {
		public ImageView thumbnail;
		public ImageView checkBox;
	}

}
