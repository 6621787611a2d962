/*
 * Binds each BiaoQianBean tag entry into an item_award2 row, writing its title into tv_title and
 * its text into tv_text. BaseQuickAdapter inflates the rows and calls convert once for every
 * position it binds.
 */
package co.telnofen.bxsdkdemo.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import co.telnofen.bxsdkdemo.R;
import co.telnofen.bxsdkdemo.model.XingZuoBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class Award2Adapter extends BaseQuickAdapter<XingZuoBean.BaiyangBean.BiaoQianBean, BaseViewHolder> {
    /**
     * Both view fields are overwritten on every convert call, so they only ever refer to the row
     * bound most recently.
     */
    private TextView mTitle;
    private TextView mText;

    public Award2Adapter(@Nullable List<XingZuoBean.BaiyangBean.BiaoQianBean> data) {
        super(R.layout.item_award2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, XingZuoBean.BaiyangBean.BiaoQianBean item) {
        mTitle = helper.getView(R.id.tv_title);
        mText = helper.getView(R.id.tv_text);
        mTitle.setText(item.getTitle());
        mText.setText(item.getText());
    }


}
