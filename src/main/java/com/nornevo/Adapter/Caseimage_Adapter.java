/*
 * Fills a list with case images, each row showing a picture loaded from a URL, a name, and an HTML
 * legend in a WebView, all taken from parallel arrays at the row's index. getView inflates a new
 * row or reuses a recycled one through ViewHolder. It then starts a Glide load that hides the
 * row's progress view when the load ends, and renders the legend text. Tapping a row opens
 * Imagezoom with the tapped index and the name and image arrays, so the zoom screen works on the
 * same set of images.
 */
package com.nornevo.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.nornevo.Imagezoom;
import com.nornevo.MainActivity;
import com.nornevo.R;

public class Caseimage_Adapter extends BaseAdapter {
    private Context context;
    /**
     * Parallel arrays indexed by row position. getCount uses the name array's length, so the
     * image, high-image and legend arrays must be at least that long or getView throws for the
     * later rows.
     */
    String[] caseimgnamenew,highcaseimgnew,caseLegands,caseimgnew;
    /**
     * Static, so all instances share it, and each constructor replaces it with the inflater from
     * its own activity.
     */
    private static LayoutInflater inflater = null;
    Activity activity;
    /**
     * String.format puts the legend between single spaces before it is wrapped in the paragraph
     * tag; "Femur" becomes " Femur ".
     */
    String htmlText = " %s ";


    /**
     * caseimg holds the images shown in the rows. highcaseimg holds the ones handed to Imagezoom as
     * "imagearray".
     */
    public Caseimage_Adapter(Activity activity, String[] caseimgname, String[] caseimg, String[] highcaseimg, String[] caselegand) {
        context = activity;
        this.activity = activity;
        caseimgnamenew = caseimgname;
        caseimgnew = caseimg;
        highcaseimgnew = highcaseimg;
        caseLegands = caselegand;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return caseimgnamenew.length;
    }

    @Override
    public Object getItem(int position) {
        return caseimgnamenew[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public static class ViewHolder {
        public ImageView image;
        public TextView name;
        public WebView legend;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        final ViewHolder holder;
        if (convertView == null) {
            vi = inflater.inflate(R.layout.caseimage_adapter, parent, false);
            holder = new ViewHolder();
            holder.image = (ImageView) vi.findViewById(R.id.caseimg);
            holder.name = (TextView) vi.findViewById(R.id.imgname);
            holder.legend = (WebView) vi.findViewById(R.id.legend);
            // The font size is set only when a row is first inflated: 25 on big tablets, 20 on
            // other tablets and 15 on phones. Recycled rows keep the settings they were built
            // with.
            WebSettings settings = holder.legend.getSettings();
            if (MainActivity.tabletSize) {
                if (MainActivity.bigtabletSize) {
                    settings.setDefaultFontSize(25);
                } else {
                    settings.setDefaultFontSize(20);
                }
            } else {
                settings.setDefaultFontSize(15);
            }
            // Transparent, so the row's own background shows behind the legend page.
            holder.legend.setBackgroundColor(Color.TRANSPARENT);
            vi.setTag(holder);
        } else {
            holder = (ViewHolder) vi.getTag();
        }
        // Copied into a final local so the anonymous Glide listener can reach this row's progress
        // view.
        final View finalVi = vi;
        try {
            Glide.with(context).load(caseimgnew[position]).listener(new RequestListener<String, GlideDrawable>() {
                @Override
                public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                    finalVi.findViewById(R.id.progress).setVisibility(View.GONE);
                    // Returning false lets Glide go on with its normal handling of the failure;
                    // the listener only hides the spinner.
                    return false;
                }

                @Override
                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                    finalVi.findViewById(R.id.progress).setVisibility(View.GONE);
                    // Returning false lets Glide place the drawable into the ImageView itself.
                    return false;
                }
            }).into(holder.image);
        } catch (Exception e) {
            // Reached only if starting the load throws at once; load failures that happen later go
            // to onException instead.
            holder.image.setImageResource(R.drawable.ic_launcher);
        }
        holder.name.setText(caseimgnamenew[position].toString());
        // Loaded as HTML with no base URL, so the legend text can carry markup and is justified
        // across the width.
        holder.legend.loadDataWithBaseURL(null, "<p style=\"text-align: justify\">" + String.format(htmlText, caseLegands[position].toString()) + "</p>", "text/html", "utf-8", null);
        vi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Bundle bundle = new Bundle();
                // The tapped index plus the whole arrays, not just this row, let Imagezoom start
                // at this image and reach the others. "imagearray" carries highcaseimg and
                // "imagelow" carries the row images.
                bundle.putInt("imgposition", position);
                bundle.putStringArray("namearray", caseimgnamenew);
                bundle.putStringArray("imagearray", highcaseimgnew);
                bundle.putStringArray("imagelow", caseimgnew);
                Intent intent = new Intent(context,
                        Imagezoom.class);
                // NEW_TASK lets the start work from a plain Context. CLEAR_TOP brings an existing
                // Imagezoom to the top by clearing the activities above it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
        return vi;
    }
}
