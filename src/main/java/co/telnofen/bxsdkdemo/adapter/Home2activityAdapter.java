/*
 * Lists JieMengBean.ResultBean entries in item_activity_2 rows, each showing the entry's title in
 * tv_title and its content in tv_content.
 */
package co.telnofen.bxsdkdemo.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import co.telnofen.bxsdkdemo.R;
import co.telnofen.bxsdkdemo.model.JieMengBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class Home2activityAdapter extends BaseQuickAdapter<JieMengBean.ResultBean, BaseViewHolder> {
    /**
     * These fields are replaced on every convert call, so they hold only the last bound row's
     * views.
     */
    private TextView mTitle;
    private TextView mTvContent;

    public Home2activityAdapter(@Nullable List<JieMengBean.ResultBean> data) {
        super(R.layout.item_activity_2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JieMengBean.ResultBean item) {
        mTitle = helper.getView(R.id.tv_title);
        mTvContent = helper.getView(R.id.tv_content);
        mTitle.setText(item.getTitle());
        mTvContent.setText(item.getContent());
    }


}
