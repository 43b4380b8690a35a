package framed.iydi.calculate.activty;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import framed.iydi.calculate.R;
import framed.iydi.calculate.ViewIds;
import framed.iydi.calculate.ad.AdBaseActivity;
import framed.iydi.calculate.adapter.PriceAdapter;
import framed.iydi.calculate.decoration.SpaceItemDecoration;
import framed.iydi.calculate.util.DatabaseHelper;

import g.b.a.a.a.c.d_2;
import g.f.a.o.e_2;

import i.y.d.j_2;
import i.y.d.s;

import java.util.HashMap;

/**
 * House price entries in a three-column grid. It reuses the activity_money layout, and tapping an
 * entry opens the article detail.
 */
public final class PriceActivity extends AdBaseActivity {
  private HashMap viewCache;

  /**
   * Caches findViewById results by id. A null result is looked up again on the next call.
   */
  public View getCachedView(int id) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }
    View view = (View) this.viewCache.get(id);
    if (view == null) {
      view = findViewById(id);
      this.viewCache.put(id, view);
    }
    return view;
  }

  @Override // framed.iydi.calculate.base.BaseActivity
  protected int getLayoutId() {
    return R.layout.activity_money;
  }

  @Override // framed.iydi.calculate.base.BaseActivity
  protected void initView() {
    ((QMUITopBarLayout) getCachedView(ViewIds.topbar)).s("房价");
    ((QMUITopBarLayout) getCachedView(ViewIds.topbar)).o().setOnClickListener(new View.OnClickListener() {
      @Override // android.view.View.OnClickListener
      public final void onClick(View view) {
        PriceActivity.this.finish();
      }
    });
    setupList();
    // The banner is loaded after the list is set up.
    loadBannerAd((FrameLayout) getCachedView(ViewIds.bannerView), (FrameLayout) getCachedView(ViewIds.bannerView2));
  }

  private final void setupList() {
    s adapterRef = new s();
    adapterRef.a = new PriceAdapter(null);
    ((PriceAdapter) adapterRef.a).K(DatabaseHelper.queryPriceModels());
    RecyclerView gridList = (RecyclerView) getCachedView(ViewIds.list);
    j_2.d(gridList, "list");
    gridList.setLayoutManager(new GridLayoutManager(this.activity, 3));
    ((RecyclerView) getCachedView(ViewIds.list)).k(new SpaceItemDecoration(3, e_2.a(this.activity, 20), e_2.a(this.activity, 29)));
    RecyclerView adapterList = (RecyclerView) getCachedView(ViewIds.list);
    j_2.d(adapterList, "list");
    adapterList.setAdapter((PriceAdapter) adapterRef.a);
    ((PriceAdapter) adapterRef.a).O(new d_2() {
      @Override // g.b.a.a.a.c.d_2
      public final void a(g.b.a.a.a.a<?, ?> baseQuickAdapter, View view, int position) {
        j_2.e(baseQuickAdapter, "<anonymous parameter 0>");
        j_2.e(view, "view");
        // Type is always 1 here, the same value MoreActivity uses for renovation guides.
        ArticleDetailActivity.start2(PriceActivity.this.activity, ((PriceAdapter) adapterRef.a).x(position), 1);
      }
    });
  }

}
