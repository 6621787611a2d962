/*
 * Shows each string of the list in the tv_content view of an item_text row, with BaseQuickAdapter
 * calling convert for every bound position.
 */
package co.telnofen.bxsdkdemo.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import co.telnofen.bxsdkdemo.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TextAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public TextAdapter(@Nullable List<String> data) {
        super(R.layout.item_text, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView textView = helper.getView(R.id.tv_content);
        textView.setText(item);
    }
}
