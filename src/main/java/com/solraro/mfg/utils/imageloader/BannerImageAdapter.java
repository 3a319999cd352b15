/*
 * Feeds a banner view with image pages, one per picture bean. Each page is a plain ImageView
 * created in code that fills its parent and is center-cropped. Glide loads the bean's image URL
 * into it when the page is bound.
 */
package com.solraro.mfg.utils.imageloader;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.solraro.mfg.datamodel.BeeGoodsPicBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class BannerImageAdapter extends BannerAdapter<BeeGoodsPicBean, BannerImageAdapter.BannerViewHolder> {
    private Context context;

    public BannerImageAdapter(List<BeeGoodsPicBean> datas, Context context) {
        super(datas);
        this.context = context;
    }

    // 创建ViewHolder
    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Built directly rather than inflated, so no layout file is needed for a page.
        ImageView imageView = new ImageView(parent.getContext());
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // CENTER_CROP fills the whole page and keeps the aspect ratio, cropping whatever
        // overflows.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }


    @Override
    public void onBindView(BannerViewHolder holder, BeeGoodsPicBean data, int position, int size) {
        // Glide uses the context passed to the constructor, not the page's own, and replaces any
        // earlier load on a recycled view.
        Glide.with(context).load(data.getImgUrl()).into(holder.imageView);
    }

    /**
     * Keeps the ImageView so binding can load into it without a view lookup.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(ImageView view) {
            super(view);
            this.imageView = view;
        }
    }
}
