/*
 * Binds DataModel rows from the given list to item_money: the title as text, item.img loaded by
 * Glide with money_default_icon until it arrives, and a count text.
 */
package framed.iydi.calculate.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import framed.iydi.calculate.R;
import framed.iydi.calculate.entity.DataModel;
import framed.iydi.calculate.util.RandomUtil;

import java.util.List;

public class MoneyAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<DataModel, BaseViewHolder> {
    public MoneyAdapter(List<DataModel> list) {
        super(R.layout.item_money, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataModel item) {
        helper.setText(R.id.title, item.title);
        com.bumptech.glide.Glide.with(getContext())
                .load(item.img)
                .placeholder(R.mipmap.money_default_icon)
                .into((ImageView) helper.findView(R.id.img));
        // The count is computed on each bind from RandomUtil.randomInt(3, 10) plus a "w" suffix
        // rather than read from the item.
        helper.setText(R.id.count, RandomUtil.randomInt(3, 10) + "w");
    }
}
