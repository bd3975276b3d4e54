/*
 * Shows the photos passed in the "list" argument as a grid and lets the user pick them.
 * PhotoGridAdapter draws the cells, PhotoItemClickListener changes selection flags and
 * selectedCount and reports to the host, and PhotoScrollListener pauses image loading while
 * scrolling. The host activity must implement PhotoSelectListener, and the arguments must hold a
 * PhotoList under "list" before onActivityCreated.
 */
package com.torvedor.localphoto;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.torvedor.fcwd.R;
import com.torvedor.localphoto.adapter.PhotoGridAdapter;
import com.torvedor.localphoto.bean.Photo;
import com.torvedor.localphoto.bean.PhotoList;

import java.util.ArrayList;
import java.util.List;

public class PhotoSelectFragment extends Fragment {

	PhotoSelectListener listener;
	private GridView gridView;
	List<Photo> photos;
	PhotoGridAdapter adapter;
	/**
	 * One-based counter that PhotoItemClickListener caps at 10; offset is added to it when the
	 * view is set up.
	 */
	int selectedCount = 1;
	private int offset;
	

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if(listener==null){
    		listener = (PhotoSelectFragment.PhotoSelectListener) activity;
    	}
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    
    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	View view = inflater.inflate(R.layout.fragment_photoselect, container, false);
    	return view;
    }
    
    @Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		gridView = (GridView) getView().findViewById(R.id.gridview);
		
		// 获取图片数据
		PhotoList list = (PhotoList) getArguments().getSerializable("list");
		// Selection flags are changed through this list, whose Photo elements are the same objects
		// as in the argument's list.
		photos = new ArrayList<Photo>();
		photos.addAll(list.getPhotos());
		selectedCount += offset;
		adapter = new PhotoGridAdapter(getActivity(), photos, gridView);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new PhotoItemClickListener(this));

		gridView.setOnScrollListener(new PhotoScrollListener(this));
	}

    public interface PhotoSelectListener{
		void onPhotosSelected(List<Photo> list);
	}
}
