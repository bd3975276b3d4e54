/*
 * Toggles a photo's selected flag on tap, keeps PhotoSelectFragment.selectedCount in step, and
 * redraws that cell's checkbox. It then reports the whole photos list to the fragment's listener.
 */
package com.torvedor.localphoto;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

class PhotoItemClickListener implements AdapterView.OnItemClickListener {

    final PhotoSelectFragment fragment;

    PhotoItemClickListener(PhotoSelectFragment fragment) {
        this.fragment = fragment;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // selectedCount starts at 1 plus offset, so with offset 0 the check below allows nine
        // selections: the count goes from 1 to 10, and the tenth tap shows the toast.
        if (fragment.photos.get(position).isSelected() && fragment.selectedCount > 1)// 取消选择
        {
            fragment.photos.get(position).setSelected(false);
            fragment.selectedCount--;
        } else {
            if (fragment.selectedCount < 10) {
                fragment.photos.get(position).setSelected(true);
                fragment.selectedCount++;
            } else {
                Toast.makeText(fragment.getActivity(), "\u6700\u591A\u9009\u62E99\u5F20\u56FE\u7247\uFF01", Toast.LENGTH_SHORT).show();
            }
        }

        fragment.adapter.refreshCheckbox(position);
        // The full list is sent, selected or not, so the host must read each photo's flag itself.
        fragment.listener.onPhotosSelected(fragment.photos);
    }
}
