/*
 * Binds DataModel rows from the given list to item_price, showing each title and loading item.img
 * through Glide with the launcher icon as placeholder; price and content are not bound here.
 */
package framed.iydi.calculate.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import framed.iydi.calculate.R;
import framed.iydi.calculate.entity.DataModel;

import java.util.List;

public class PriceAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<DataModel, BaseViewHolder> {
    public PriceAdapter(List<DataModel> list) {
        super(R.layout.item_price, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataModel item) {
        helper.setText(R.id.title, item.title);
        com.bumptech.glide.Glide.with(getContext())
                .load(item.img)
                .placeholder(R.mipmap.ic_launcher)
                .into((ImageView) helper.findView(R.id.img));
    }
}
