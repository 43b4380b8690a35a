/*
 * Binds DataModel rows to the item_home layout through BaseQuickAdapter, which calls convert for
 * each bound row; the constructor passes no list, so data is set on the base adapter afterwards.
 */
package framed.iydi.calculate.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import framed.iydi.calculate.R;
import framed.iydi.calculate.entity.DataModel;
import framed.iydi.calculate.util.RandomUtil;

public class HomeAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {

    public HomeAdapter() {
        super(R.layout.item_home);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataModel item) {
        helper.setText(R.id.title, item.title);
        // The viewer count is not read from the item: it is recomputed with
        // RandomUtil.randomInt(3, 15) and the 万人观看 suffix on every bind, so the number is not tied
        // to the row.
        helper.setText(R.id.tv_count, RandomUtil.randomInt(3, 15) + "万人观看");
        View view_bg = helper.getView(R.id.view_bg);
        ImageView iv_show = helper.getView(R.id.iv_show);
        // Even and odd values of getItemPosition(item) alternate between the two background and
        // icon pairs.
        if (getItemPosition(item) % 2 == 0) {
            view_bg.setBackgroundResource(R.mipmap.home_item_bg1);
            iv_show.setImageResource(R.mipmap.home_item_show);
        } else {
            view_bg.setBackgroundResource(R.mipmap.home_item_bg2);
            iv_show.setImageResource(R.mipmap.home_item_show2);
        }
    }
}
