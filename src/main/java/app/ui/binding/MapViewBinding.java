package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.MapView;

import androidx.viewbinding.ViewBinding;

/**
 * Views of a screen with a title, a map view and an image; getRoot() returns the RelativeLayout root.
 */
public final class MapViewBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final TextView titleText;

  public final MapView mapView;

  public final ImageView imageView;

  public MapViewBinding(RelativeLayout rootView, TextView titleText,
      MapView mapView, ImageView imageView) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.mapView = mapView;
    this.imageView = imageView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
