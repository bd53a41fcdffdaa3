/*
 * Pager adapter for the full-screen photo viewer, one PhotoView per Uri. Pages destroyed by the
 * ViewPager go into recycledViews and are taken back in instantiateItem, so few views are inflated
 * while paging. Each page loads its image through ImageRequest and closes the viewer on tap.
 */
package app.task.complete;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.github.chrisbanes.photoview.PhotoView;
import com.belnovia.housekeeper.R;
import com.belnovia.housekeeper.business.task.complete.ui.BigImageViewActivity;

import common.util.FileUtils;
import app.image.loader.ImageRequest;

import java.util.ArrayList;
import java.util.List;

public class PhotoPagerAdapter extends PagerAdapter {

    public Context context;

    public List<PhotoView> recycledViews = new ArrayList<>();

    public ArrayList<Uri> imageUris;

    public PhotoPagerListener listener;

    public PhotoPagerAdapter(Context context, ArrayList<Uri> imageUris, PhotoPagerListener listener) {
        this.context = context;
        this.imageUris = imageUris;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null list gives an empty pager instead of an exception.
        return imageUris == null ? 0 : imageUris.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A page destroyed before is used again; only when there is none is a new one inflated.
        PhotoView photoView = !recycledViews.isEmpty() ? recycledViews.remove(0)
                : LayoutInflater.from(context).inflate(R.layout.complete_server_big_image, null, false).findViewById(R.id.big_image_view_binding_id);
        photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Uri imageUri = imageUris.get(position);
        ImageRequest.ImageRequestBuilder builder;
        // Only schemes starting with "http", which includes https, load from the Uri text; any
        // other Uri is turned into a local path by FileUtils.getPath.
        if (imageUri != null && !TextUtils.isEmpty(imageUri.getScheme()) && imageUri.getScheme().startsWith("http")) {
            String url = imageUri.toString();
            builder = new ImageRequest.ImageRequestBuilder();
            builder.target = photoView;
            builder.url = url;
        } else {
            builder = new ImageRequest.ImageRequestBuilder();
            builder.url = FileUtils.getPath(context, imageUri);
            builder.target = photoView;
        }
        builder.build().load();
        // A freshly inflated PhotoView still sits in its inflated layout, and addView rejects a
        // child that already has a parent, so it is detached first.
        ViewGroup reference = (ViewGroup) photoView.getParent();
        if (reference != null) {
            reference.removeView(photoView);
        }
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is cast to BigImageViewActivity.ClickListener to reach its
                // activity, so tapping the image acts like the back button.
                if (listener != null) {
                    ((BigImageViewActivity.ClickListener) listener).activity.onBackPressed();
                }
            }
        });
        container.addView(photoView);
        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The page goes into the pool before it leaves the container, ready for the next
        // instantiateItem.
        recycledViews.add((PhotoView) object);
        container.removeView((View) object);
    }

    public interface PhotoPagerListener {

    }

}
