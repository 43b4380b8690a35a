/*
 * Shows a loan result: a headline payment, totals divided by 10000, a period count and a
 * row-by-row schedule. initData builds the adapter and attaches it to the RecyclerView.
 * showSummary then fills the text views and hands the rows to that adapter. View lookups go
 * through findViewCached, which stores findViewById results per id until onDestroyView clears
 * them.
 */
package framed.iydi.calculate.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import framed.iydi.calculate.R;
import framed.iydi.calculate.ad.AdFragment;
import framed.iydi.calculate.util.MoneyUtil;
import framed.iydi.calculate.entity.MortgageModel;

import java.util.HashMap;
import java.util.List;

/**
 * 贷款详情
 */
public final class LoanDetailsFragment extends AdFragment {

    /**
     * 0 makes showSummary show the per-month label; any other value shows the first-month label.
     */
    private final int type;
    
    private BaseQuickAdapter<MortgageModel, BaseViewHolder> listAdapter;

    public LoanDetailsFragment(int type) {
        this.type = type;
    }

    /**
     * Raw map from boxed id to View, created on the first lookup.
     */
    private HashMap viewCache;

    /**
     * Returns null only when the fragment has no root view. An id that finds nothing is stored as
     * null, and because get then returns null, the next call searches again.
     */
    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.viewCache.put(id, view);
            return view;
        } else {
            return view;
        }
    }

    /**
     * Cached views belong to the destroyed hierarchy, so the cache is emptied; otherwise a
     * recreated view would be served the old View objects.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }
    
    private void initRecyclerView() {
        listAdapter = new LoanDetailsAdapter(R.layout.item_loan_details);
        // The layout must contain R.id.recycler_view. Otherwise this cast yields null and the
        // next call throws.
        RecyclerView recyclerView = (RecyclerView)this.findViewCached(R.id.recycler_view);
        recyclerView.setAdapter(listAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setHasFixedSize(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_loan_details;
    }

    @Override
    protected void initData() {
        this.initRecyclerView();
    }

    /**
     * Keeps the map object and only removes its entries, so later lookups reuse it.
     */
    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }
    
    /**
     * Call only after initData, because listAdapter and the cached views come from there.
     * entityList must not be empty, since its first row supplies the headline payment. Totals are
     * divided by 10000 before display; for example, "1200000" becomes 120.
     */
    public final void showSummary(String totalPayment, String totalInterest, String periods, List<MortgageModel> entityList) {
        TextView tv_monthly_payments = (TextView)this.findViewCached(R.id.tv_monthly_payments);
        // Only the first row's payment is the headline; when type is not 0, that is the first
        // month's figure.
        tv_monthly_payments.setText(MoneyUtil.formatMoney(entityList.get(0).yuegong));
        TextView tv_monthly_payments_text = (TextView)this.findViewCached(R.id.tv_monthly_payments_text);
        tv_monthly_payments_text.setText(this.type == 0 ? "每月应还款(元)" : "首月还款金额(元)");
        TextView tv_total_payment = (TextView)this.findViewCached(R.id.tv_total_payment);
        tv_total_payment.setText(MoneyUtil.divideMoney(totalPayment, "10000"));
        TextView tv_total_interest = (TextView)this.findViewCached(R.id.tv_total_interest);
        tv_total_interest.setText(MoneyUtil.divideMoney(totalInterest, "10000"));
        TextView tv_total_count = (TextView)this.findViewCached(R.id.tv_total_count);
        tv_total_count.setText(periods);
        listAdapter.setList(entityList);
    }

}
