/*
 * Forwards a tapped album row to the host: the row position indexes AlbumFragment.albums, the list
 * the FolderAdapter shows, and that folder's photo list goes to the fragment's listener.
 */
package com.torvedor.localphoto;

import android.view.View;
import android.widget.AdapterView;

import com.torvedor.localphoto.bean.PhotoFolder;

class AlbumItemClickListener implements AdapterView.OnItemClickListener {
    final AlbumFragment fragment;

    AlbumItemClickListener(AlbumFragment fragment) {
        this.fragment = fragment;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PhotoFolder folder = fragment.albums.get(position);
        fragment.listener.onAlbumSelected(folder.getPhotos());
    }
}
