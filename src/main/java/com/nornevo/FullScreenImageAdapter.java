/*
 * Pages through a set of full-screen images in a ViewPager. Each page inflates its own layout,
 * loads one path with Glide into a TouchImageView, and shows the matching name. The progress
 * indicator is hidden once loading ends. The pager adds the page view to the container and uses
 * that view as the page key. destroyItem removes the view again.
 */
package com.nornevo;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * One pager page per entry of _imagePaths. Each page loads the full-size path and shows the
 * matching name.
 */
public class FullScreenImageAdapter extends PagerAdapter {
    /**
     * This field is reassigned on every page, so it refers to the name view of the page
     * instantiated most recently.
     */
    TextView imagname;
    private Activity _activity;
    private String[] _imagePaths;
    private String[] _imagePathslow;
    private String[] imagename;
    private LayoutInflater inflater;

    /**
     * Holds the page index. It is set to position before loading and is used to index both arrays.
     */
    int tab;

    // constructor
    public FullScreenImageAdapter(Activity activity,
                                  String[] imagePaths, String[] imagename,String[] imagePathslow) {
        this._activity = activity;
        this._imagePaths = imagePaths;
        this.imagename= imagename;
        this._imagePathslow = imagePathslow;
    }

    @Override
    public int getCount() {
        System.out.println("count from here is..." + _imagePaths.length);

        return this._imagePaths.length;

    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Works because instantiateItem returns the inflated view itself. The cast requires that
        // the layout root be a RelativeLayout.
        return view == ((RelativeLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        tab = position;
        System.out.println("tab1 " + tab);

        inflater = (LayoutInflater) _activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View viewLayout = inflater.inflate(R.layout.layout_fullscreen_image, container,
                false);

        ImageView arrowleft = (ImageView) viewLayout.findViewById(R.id.arrowleft);
        ImageView arrowright = (ImageView) viewLayout.findViewById(R.id.arrowright);
        TouchImageView imgDisplay = (TouchImageView) viewLayout.findViewById(R.id.imgDisplay);
        imagname = (TextView) viewLayout.findViewById(R.id.imgname);
        // The listener hides the progress indicator on both success and failure. Returning false
        // leaves Glide to put the image or error result into imgDisplay as usual.
        Glide
                .with(_activity)
                .load(_imagePaths[tab])
                .listener(new RequestListener<String, GlideDrawable>() {

                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        System.out.println("inside exception ");
                        (viewLayout.findViewById(R.id.progress)).setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        System.out.println("inside resource ready");
                        (viewLayout.findViewById(R.id.progress)).setVisibility(View.GONE);
                        return false;
                    }

                })
                .into(imgDisplay);
        imagname.setText(imagename[tab]);
        ((ViewPager) container).addView(viewLayout);
        tab = position - 1;

        return viewLayout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((RelativeLayout) object);

    }
}
