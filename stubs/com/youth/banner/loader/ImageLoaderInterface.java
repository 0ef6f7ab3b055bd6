// Stand-in for youth Banner's com.youth.banner.loader.ImageLoaderInterface (library not served):
// the image loader the app hands to its own Banner view.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

public interface ImageLoaderInterface<T extends View> extends Serializable {

    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
