/*
 * Lists the device's image folders. When the activity is created, a background task loads
 * MediaStore thumbnail paths into PathCache. It then reads all external images and groups them by
 * bucket display name into PhotoFolder entries in albums, which a FolderAdapter shows once loading
 * ends. Tapping a row passes that folder's photos to the host activity, which must implement
 * AlbumSelectListener.
 */
package com.torvedor.localphoto;

import android.app.Activity;
import android.content.ContentResolver;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.torvedor.fcwd.R;
import com.torvedor.localphoto.adapter.FolderAdapter;
import com.torvedor.localphoto.bean.Photo;
import com.torvedor.localphoto.bean.PhotoFolder;
import com.torvedor.localphoto.util.PathCache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AlbumFragment extends Fragment {

	/**
	 * Set from the host activity in onAttach; a host that does not implement AlbumSelectListener
	 * makes that cast throw ClassCastException.
	 */
	AlbumSelectListener listener;
    /**
     * Filled on the background task and then given to the adapter, so row position i in the list
     * is index i here, which AlbumItemClickListener relies on.
     */
    List<PhotoFolder> albums = new ArrayList<PhotoFolder>();
    private FolderAdapter adapter;
    private ListView listView;
    private ContentResolver contentResolver;
    private LinearLayout loadingLayout;



    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Only the first attached activity is stored; later attachments keep the existing
        // listener.
        if(listener==null){
    		listener = (AlbumSelectListener) activity;
    	}
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_photofolder, container, false);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        listView = (ListView) getView().findViewById(R.id.listView);
        loadingLayout = (LinearLayout) getView().findViewById(R.id.loadingLay);
        contentResolver = getActivity().getContentResolver();

        // Emptied before each load so that running onActivityCreated again on this instance does
        // not append every folder a second time.
        albums.clear();
        // Both queries run off the main thread; the loading layout stays visible until
        // onPostExecute hides it.
        new LoadAlbumsTask().execute();
        listView.setOnItemClickListener(new AlbumItemClickListener(this));
    }

    private class LoadAlbumsTask extends AsyncTask<Void, Void, Object> {

        @Override
        protected Object doInBackground(Void... params) {
            return loadAlbums(params);
        }

        // 得到所有图片的相册
        protected Object loadAlbums(Void... params) {

            // 清空以前查询所得的图片路径
            PathCache.clearPaths();

            String[] thumbColumns = { MediaStore.Images.Thumbnails._ID, MediaStore.Images.Thumbnails.IMAGE_ID,
                    MediaStore.Images.Thumbnails.DATA };

            // 获取所有的缩略图
            Cursor thumbCursor = contentResolver.query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, thumbColumns,
                    null, null, null);
            if (thumbCursor != null && thumbCursor.moveToFirst()) {
                int imageID;
                String imagePath;
                int imageIDCol = thumbCursor.getColumnIndex(MediaStore.Images.Thumbnails.IMAGE_ID);
                int imagePathCol = thumbCursor.getColumnIndex(MediaStore.Images.Thumbnails.DATA);
                do {
                    imageID = thumbCursor.getInt(imageIDCol);
                    imagePath = thumbCursor.getString(imagePathCol);
                    // Thumbnail file URIs are keyed by the original image's ID, not the
                    // thumbnail's own _ID.
                    PathCache.putPath(imageID, "file://" + imagePath);
                } while (thumbCursor.moveToNext());
            }
            if (thumbCursor != null) {
                thumbCursor.close();
            }

            // Rows come newest-modified first, so the first row seen for a bucket sets that
            // folder's id and cover, and folders enter albums ordered by their newest image: rows
            // A/3, B/2, A/1 give albums [A, B] with A's photos [3, 1].
            Cursor cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null,
                    MediaStore.Images.Media.DATE_MODIFIED + " DESC");

            // Groups by display name alone, so two directories with the same name share one
            // PhotoFolder.
            HashMap<String, PhotoFolder> folderHashMap = new HashMap<String, PhotoFolder>();

            PhotoFolder folder;
            List<Photo> list;
            if (cursor != null && cursor.moveToFirst()) {
                int idIndex = cursor.getColumnIndex(MediaStore.Images.Media._ID);
                int dataIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                int displayNameIndex = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);

                do {
                    int id = cursor.getInt(idIndex);
                    String dir = cursor.getString(dataIndex);
                    String displayName = cursor.getString(displayNameIndex);

                    list = new ArrayList<Photo>();
                    Photo photo = new Photo();

                    if (folderHashMap.containsKey(displayName)) {
                        folder = folderHashMap.remove(displayName);
                        int numPos = 0;
                        if (albums.contains(folder)) {
                            numPos = albums.indexOf(folder);
                        }

                        photo.setId(id);
                        photo.setName("file://" + dir);
                        photo.setPath(dir);
                        folder.getPhotos().add(photo);
                        // Writes the folder back at the index indexOf found for it; numPos stays 0
                        // if contains reports false.
                        albums.set(numPos, folder);
                        folderHashMap.put(displayName, folder);
                    } else {
                        folder = new PhotoFolder();

                        list.clear();
                        photo.setId(id);
                        photo.setName("file://" + dir);
                        photo.setPath(dir);
                        list.add(photo);

                        folder.setId(id);
                        // Holds the first (newest) image's file URI, not the directory's path.
                        folder.setDirPath("file://" + dir);
                        folder.setCoverPath(dir);
                        folder.setName(displayName);
                        folder.setPhotos(list);
                        albums.add(folder);
                        folderHashMap.put(displayName, folder);
                    }

                } while (cursor.moveToNext());
            }
            if (cursor != null) {
                cursor.close();
            }

            // The result is unused; onPostExecute reads albums directly.
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);

            // The loading view is hidden even when detached, but the adapter is built only while
            // an activity exists to supply its context.
            loadingLayout.setVisibility(View.GONE);
            if (getActivity() != null) {
                adapter = new FolderAdapter(getActivity(), albums);
                listView.setAdapter(adapter);
            }
        }

    }



	public interface AlbumSelectListener{
		void onAlbumSelected(List<Photo> list);
	}
}
