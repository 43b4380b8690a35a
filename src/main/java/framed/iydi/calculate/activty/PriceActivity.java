/*
 * Shows a three-column grid of house-price entries from the local database, with a back button and
 * banner ads. It reuses the layout of the article list screen, and getCachedView saves
 * findViewById lookups. Tapping a cell opens ArticleDetailActivity for that entry with type 1.
 */
package framed.iydi.calculate.activty;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import framed.iydi.calculate.R;
import framed.iydi.calculate.ad.AdBaseActivity;
import framed.iydi.calculate.adapter.PriceAdapter;
import framed.iydi.calculate.decoration.SpaceItemDecoration;
import framed.iydi.calculate.util.DatabaseHelper;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;


import java.util.HashMap;

public final class PriceActivity extends AdBaseActivity {
  private HashMap viewCache;

  /**
   * A null lookup result is cached too, but it reads back as null, so a missing id is looked up
   * again on every call.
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

  @Override
  protected int getLayoutId() {
    return R.layout.activity_money;
  }

  @Override
  protected void initViews() {
    ((QMUITopBarLayout) getCachedView(R.id.topbar)).setTitle("房价");
    ((QMUITopBarLayout) getCachedView(R.id.topbar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View view) {
        PriceActivity.this.finish();
      }
    });
    setupList();
    // The banner is loaded after the list is set up, using the two banner containers from the
    // shared layout.
    showBanner((FrameLayout) getCachedView(R.id.bannerView), (FrameLayout) getCachedView(R.id.bannerView2));
  }

  private final void setupList() {
    PriceAdapter adapter = new PriceAdapter(null);
    adapter.setList(DatabaseHelper.queryPriceModels());
    RecyclerView gridList = (RecyclerView) getCachedView(R.id.list);
    gridList.setLayoutManager(new GridLayoutManager(this.activity, 3));
    // Three spans, matching the grid's column count, with 20 dp and 29 dp spacing values.
    gridList.addItemDecoration(new SpaceItemDecoration(3, QMUIDisplayHelper.dp2px(this.activity, 20), QMUIDisplayHelper.dp2px(this.activity, 29)));
    gridList.setAdapter(adapter);
    adapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public final void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
        // Always passes type 1, whatever the entry.
        ArticleDetailActivity.start(PriceActivity.this.activity, adapter.getItem(position), 1);
      }
    });
  }

}
