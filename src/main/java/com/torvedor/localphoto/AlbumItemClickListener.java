package com.torvedor.localphoto;

import android.view.View;
import android.widget.AdapterView;

import com.torvedor.localphoto.bean.PhotoFolder;

class AlbumItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final AlbumFragment fragment;

    AlbumItemClickListener(AlbumFragment f) {
        fragment = f;
    }

    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        // Position maps directly into albums, which the adapter also displays, so both must share
        // ordering.
        PhotoFolder folder = (PhotoFolder) fragment.albums.get(i);
        fragment.listener.onAlbumSelected(folder.getPhotos());
    }
}
