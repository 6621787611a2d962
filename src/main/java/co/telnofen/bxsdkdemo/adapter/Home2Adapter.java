/*
 * Renders Home2Bean items as item_home_2 rows, each with a caption taken from title and a picture
 * loaded from img through ImageUtil. BaseQuickAdapter supplies mContext and calls convert for
 * every bound position.
 */
package co.telnofen.bxsdkdemo.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import co.telnofen.bxsdkdemo.R;
import co.telnofen.bxsdkdemo.model.Home2Bean;
import co.telnofen.bxsdkdemo.util.image.ImageUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class Home2Adapter extends BaseQuickAdapter<Home2Bean, BaseViewHolder> {
    /**
     * Both view fields are overwritten per convert call and refer only to the most recently bound
     * row.
     */
    private ImageView mImageView;
    private TextView mTextView;

    public Home2Adapter(@Nullable List<Home2Bean> data) {
        super(R.layout.item_home_2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Home2Bean item) {
        mImageView = helper.getView(R.id.iv_img);
        mTextView = helper.getView(R.id.tv_tag);
        mTextView.setText(item.title);
        ImageUtil.load(mContext, item.img, mImageView);
    }
}
