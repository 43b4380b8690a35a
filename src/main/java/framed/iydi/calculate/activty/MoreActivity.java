package framed.iydi.calculate.activty;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import framed.iydi.calculate.R;
import framed.iydi.calculate.ViewIds;
import framed.iydi.calculate.ad.AdBaseActivity;
import framed.iydi.calculate.adapter.MoneyAdapter;
import framed.iydi.calculate.decoration.SpaceItemDecoration;
import framed.iydi.calculate.util.DatabaseHelper;

import g.b.a.a.a.c.d_2;
import g.f.a.o.e_2;

import i.k_2;
import i.o;
import i.y.d.g_2;
import i.y.d.j_2;
import i.y.d.q;
import i.y.d.s;

import java.util.HashMap;

/**
 * Article list. The "type" extra picks the content: 0 shows finance tips, 1 shows renovation
 * guides. Any other value leaves the list empty with the default title.
 */
public final class MoreActivity extends AdBaseActivity {
  private HashMap viewCache;

  /**
   * Caches findViewById results by id. A null result is looked up again on the next call.
   */
  public View getCachedView(int id) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }
    View view2 = (View) this.viewCache.get(id);
    if (view2 == null) {
      view2 = findViewById(id);
      this.viewCache.put(id, view2);
    }
    return view2;
  }

  public static final  class Companion {
    private Companion() {
    }
    public Companion(g_2 marker) {
      this();
    }

    public final void start(Context context, int type) {
      j_2.e(context, "context");
      // Launches MoreActivity with the given type as the "type" extra.
      org.jetbrains.anko.b.a.c(context, MoreActivity.class, new k_2[]{o.a("type", Integer.valueOf(type))});
    }
  }

  public static final MoreActivity.Companion Companion = new MoreActivity.Companion(null);

  @Override // framed.iydi.calculate.base.BaseActivity
  protected int getLayoutId() {
    return R.layout.activity_money;
  }

  @Override // framed.iydi.calculate.base.BaseActivity
  protected void initView() {
    ((QMUITopBarLayout) getCachedView(ViewIds.topbar)).o().setOnClickListener(new View.OnClickListener() {
      @Override // android.view.View.OnClickListener
      public final void onClick(View view) {
        MoreActivity.this.finish();
      }
    });
    // The holders let the click listener read the type and adapter.
    q typeRef = new q();
    typeRef.a = getIntent().getIntExtra("type", 0);
    s adapterRef = new s();
    adapterRef.a = new MoneyAdapter(null);
    int type = typeRef.a;
    if (type == 0) {
      ((QMUITopBarLayout) getCachedView(ViewIds.topbar)).s("理财知识");
      ((MoneyAdapter) adapterRef.a).K(DatabaseHelper.queryDataModels());
    } else if (type == 1) {
      ((QMUITopBarLayout) getCachedView(ViewIds.topbar)).s("装修攻略");
      ((MoneyAdapter) adapterRef.a).K(DatabaseHelper.queryZxModels());
    }
    RecyclerView gridList = (RecyclerView) getCachedView(ViewIds.list);
    j_2.d(gridList, "list");
    // One column, so the grid acts as a plain vertical list.
    gridList.setLayoutManager(new GridLayoutManager(this.activity, 1));
    ((RecyclerView) getCachedView(ViewIds.list)).k(new SpaceItemDecoration(1, e_2.a(this.activity, 12), e_2.a(this.activity, 0)));
    RecyclerView adapterList = (RecyclerView) getCachedView(ViewIds.list);
    j_2.d(adapterList, "list");
    adapterList.setAdapter((MoneyAdapter) adapterRef.a);
    ((MoneyAdapter) adapterRef.a).O(new d_2() {
      @Override // g.b.a.a.a.c.d_2
      public final void a(g.b.a.a.a.a<?, ?> baseQuickAdapter, View view, int position) {
        j_2.e(baseQuickAdapter, "<anonymous parameter 0>");
        j_2.e(view, "view");
        // The screen's type is passed on so the detail screen knows which data set the item came
        // from.
        ArticleDetailActivity.start2(MoreActivity.this.activity, ((MoneyAdapter) adapterRef.a).x(position), typeRef.a);
      }
    });
  }

}
