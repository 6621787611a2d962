/*
 * Shows a list of plain strings, one per item_detail row, with each string written into that row's
 * tv_content view.
 */
package co.telnofen.bxsdkdemo.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import co.telnofen.bxsdkdemo.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DetailAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * This field is reassigned on each convert call and holds only the last bound row's view.
     */
    private TextView mTextView;

    public DetailAdapter(@Nullable List<String> data) {
        super(R.layout.item_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        mTextView = helper.getView(R.id.tv_content);
        mTextView.setText(item);

    }
}
