/*
 * Binds each schedule row into a list item. The row background alternates by position, the four
 * money strings pass through MoneyUtil.formatMoney, and the date is shown as stored.
 */
package framed.iydi.calculate.fragment;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import framed.iydi.calculate.R;
import framed.iydi.calculate.util.MoneyUtil;
import framed.iydi.calculate.entity.MortgageModel;

public final class LoanDetailsAdapter extends BaseQuickAdapter<MortgageModel, BaseViewHolder> {
    /**
     * The null data list makes the adapter start empty until setList is called.
     */
    LoanDetailsAdapter(int layoutResId) {
        super(layoutResId, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, MortgageModel item) {
        // Position 0 gets color_252525, 1 gets color_d8d8d8, 2 gets color_252525 again.
        holder.setBackgroundColor(R.id.ll_layout, ColorUtils.getColor(holder.getAdapterPosition() % 2 == 0 ? R.color.color_252525 : R.color.color_d8d8d8));
        holder.setText(R.id.tv_month, item.date);
        holder.setText(R.id.tv_monthly_payments, MoneyUtil.formatMoney(item.yuegong));
        holder.setText(R.id.tv_principal, MoneyUtil.formatMoney(item.benjin));
        holder.setText(R.id.tv_interest, MoneyUtil.formatMoney(item.lixi));
        holder.setText(R.id.tv_remaining_principal, MoneyUtil.formatMoney(item.shengyu));
    }
}
