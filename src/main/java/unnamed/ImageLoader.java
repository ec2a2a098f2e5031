/*
 * Contract for loading an image from a Uri into an ImageView while a placeholder, given by
 * resource id or drawable, is shown. Variants add rounded corners or an error image.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageLoader {
	
    void loadPlaceholderImage(Context context, int placeholderRid, int roundDp, ImageView imageView, Uri url);
    
    void loadPlaceholderDrawable(Context context, int placeholderRid, Drawable placeholderDrawable, ImageView imageView, Uri url);
    
    void loadErrorImage(Context context, int placeholderRid, int errorRid, ImageView imageView, Uri url);
    
    void loadErrorDrawable(Context context, int placeholderRid, Drawable errorDrawable, ImageView imageView, Uri url);
    

}
