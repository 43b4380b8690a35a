/*
 * Shows a one-column list of articles loaded from the local database. The "type" extra picks both
 * the title and the query: 0 gives finance articles and 1 gives renovation guides. Tapping an item
 * opens ArticleDetailActivity with that item and the same type. getCachedView saves findViewById
 * lookups, and Companion.start is the entry point that supplies the type.
 */
package framed.iydi.calculate.activty;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import framed.iydi.calculate.R;
import framed.iydi.calculate.ad.AdBaseActivity;
import framed.iydi.calculate.adapter.MoneyAdapter;
import framed.iydi.calculate.decoration.SpaceItemDecoration;
import framed.iydi.calculate.util.DatabaseHelper;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import kotlin.Pair;
import kotlin.TuplesKt;

import java.util.HashMap;

public final class MoreActivity extends AdBaseActivity {
  /**
   * Created lazily on the first lookup and keyed by view id.
   */
  private HashMap viewCache;

  /**
   * A null lookup result is cached too, but because a null entry reads back as null, a missing id
   * is looked up again on every call.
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

  public static final  class Companion {
    private Companion() {
    }

    /**
     * Sends type as the "type" int extra that initViews reads back with a default of 0.
     */
    public final void start(Context context, int type) {
      org.jetbrains.anko.internals.AnkoInternals.internalStartActivity(context, MoreActivity.class, new Pair[]{TuplesKt.to("type", Integer.valueOf(type))});
    }
  }

  public static final MoreActivity.Companion Companion = new MoreActivity.Companion();

  @Override
  protected int getLayoutId() {
    return R.layout.activity_money;
  }

  @Override
  protected void initViews() {
    ((QMUITopBarLayout) getCachedView(R.id.topbar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View view) {
        MoreActivity.this.finish();
      }
    });
    int type = getIntent().getIntExtra("type", 0);
    MoneyAdapter adapter = new MoneyAdapter(null);
    // Any type other than 0 or 1 leaves the title unset and the list empty.
    if (type == 0) {
      ((QMUITopBarLayout) getCachedView(R.id.topbar)).setTitle("理财知识");
      adapter.setList(DatabaseHelper.queryDataModels());
    } else if (type == 1) {
      ((QMUITopBarLayout) getCachedView(R.id.topbar)).setTitle("装修攻略");
      adapter.setList(DatabaseHelper.queryZxModels());
    }
    RecyclerView gridList = (RecyclerView) getCachedView(R.id.list);
    gridList.setLayoutManager(new GridLayoutManager(this.activity, 1));
    // One span with 12 dp and 0 dp spacing values, matching the single-column layout manager.
    gridList.addItemDecoration(new SpaceItemDecoration(1, QMUIDisplayHelper.dp2px(this.activity, 12), QMUIDisplayHelper.dp2px(this.activity, 0)));
    gridList.setAdapter(adapter);
    adapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public final void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
        // Passes the current type on, so the detail screen knows which set the item came from.
        ArticleDetailActivity.start(MoreActivity.this.activity, adapter.getItem(position), type);
      }
    });
  }

}
