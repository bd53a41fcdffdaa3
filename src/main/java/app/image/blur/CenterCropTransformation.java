package app.image.blur;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/**
 * 居中裁剪
 */
public class CenterCropTransformation extends CenterCrop {
}
