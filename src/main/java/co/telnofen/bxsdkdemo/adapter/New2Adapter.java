/*
 * Shows LianAiBean titles in item_new2 rows and reports a click on a row by passing that row's url
 * to the ClickListener set through setClickListener. The item click listener is registered from
 * convert and, when a row is clicked, reads the bean at that position from getData().
 */
package co.telnofen.bxsdkdemo.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import co.telnofen.bxsdkdemo.R;
import co.telnofen.bxsdkdemo.model.LianAiBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class New2Adapter extends BaseQuickAdapter<LianAiBean, BaseViewHolder> {

    private ClickListener mItemClickListener;
    private TextView mTvTitle;

    public New2Adapter(@Nullable List<LianAiBean> data) {
        super(R.layout.item_new2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LianAiBean item) {
        mTvTitle = helper.getView(R.id.tv_title);
        mTvTitle.setText(item.title);
        //使用item的点击事件
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<LianAiBean> data = getData();
                // Without a ClickListener, a click is ignored.
                if (mItemClickListener != null) {
                    mItemClickListener.OnClick(data.get(position).url);
                }

            }
        });
    }

    //使用接口回调点击事件
    public interface ClickListener {
        void OnClick(String urlStr);
    }

    public void setClickListener(ClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }


}
