/*
 * Checks the home menus that lead to content screens, under Robolectric. Each test builds a fresh
 * MainActivity through tapHome, clicks a menu view or list row, checks that the started intent
 * names the expected activity, and then starts that activity from the intent. Articles are checked
 * through the HTML the article screen passes to its web view, which is ready only after a worker
 * thread finishes, so articleHtml polls for it. The video test installs a media info provider that
 * records each data source the player opens.
 */
package framed.iydi.calculate.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import framed.iydi.calculate.MainActivity;
import framed.iydi.calculate.R;
import framed.iydi.calculate.entity.DataModel;
import framed.iydi.calculate.util.CarGuideProvider;

import org.jsoup.Jsoup;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Finance tips, renovation guides, house prices and videos, opened from the home screen. */
@RunWith(RobolectricTestRunner.class)
public class ArticlesPricesVideosTest {

    @Before
    public void deviceDataDir() {
        // DatabaseHelper copies data.db into this app folder's databases/, as on a device.
        new File("/data/data/framed.iydi.calculate").mkdirs();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a view of the home screen and returns the intent of the screen it opened. */
    private static Intent tapHome(int id, int row) {
        // A new activity is built on each call, so every tap starts from a fresh home screen and
        // intents from earlier taps do not carry over.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // Idling first lets the fragment lay out its views and lists, so the id and the row can be
        // found.
        tap(main.findViewById(id), row);
        return shadowOf(main).getNextStartedActivity();
    }

    /** Taps the view, or the given row when it is a list. */
    private static void tap(View view, int row) {
        if (view instanceof RecyclerView) {
            // The row must already be laid out, or findViewHolderForAdapterPosition returns null.
            view = ((RecyclerView) view).findViewHolderForAdapterPosition(row).itemView;
        }
        view.performClick();
        idle();
    }

    private static <T extends Activity> T open(Intent intent, Class<T> type) {
        // Fails early when the tap opened a different screen than expected.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String title(Activity a) {
        // Reads the title from the QMUI top bar that each screen keeps under R.id.topbar.
        return ((QMUITopBarLayout) a.findViewById(R.id.topbar)).getTopBar().getTitle().toString();
    }

    /** The HTML the article screen hands to its web view, once its worker thread is done. */
    private static String articleHtml(ArticleDetailActivity a) throws InterruptedException {
        // Polls up to 500 times at 10 ms, about 5 s in all, idling the main looper each round so
        // the worker's result gets delivered.
        for (int i = 0; i < 500 && shadowOf(a.webView).getLastLoadDataWithBaseURL() == null; i++) {
            Thread.sleep(10);
            idle();
        }
        return shadowOf(a.webView).getLastLoadDataWithBaseURL().data;
    }

    /** Opens the list under the menu, checks its title and size, taps row 1 and returns the article. */
    private static ArticleDetailActivity openArticle(int menu, String listTitle, int size, int type) throws Exception {
        // Row 0 only matters when the menu view is a list.
        Activity list = open(tapHome(menu, 0), MoreActivity.class);
        assertEquals(listTitle, title(list));
        RecyclerView rows = list.findViewById(R.id.list);
        assertEquals(size, rows.getAdapter().getItemCount());
        // Row 1 is read from the adapter before the tap, so its title and content can be compared
        // with the opened article.
        DataModel picked = ((BaseQuickAdapter<DataModel, ?>) rows.getAdapter()).getItem(1);
        tap(rows, 1);
        Intent intent = shadowOf(list).getNextStartedActivity();
        // The type extra chooses how the article is cleaned up; type 0 also removes images, as the
        // cleanup test shows.
        assertEquals(type, intent.getIntExtra("type", -1));
        ArticleDetailActivity article = open(intent, ArticleDetailActivity.class);
        assertEquals(picked.title, title(article));
        // The text is compared through Jsoup, so only the visible words count and markup changed
        // by the cleanup is ignored.
        assertEquals(Jsoup.parse(picked.content).text(), Jsoup.parse(articleHtml(article)).text());
        return article;
    }

    @Test
    public void financeTipsAndRenovationGuidesOpenTheirArticles() throws Exception {
        // Finance tips open as type 0 and renovation guides as type 1, and each list holds 4 rows.
        assertEquals("应急资金：准备三到六个月的生活费", title(openArticle(R.id.menu5, "理财知识", 4, 0)));
        assertEquals("水电改造：隐蔽工程一定要验收", title(openArticle(R.id.menu8, "装修攻略", 4, 1)));
    }

    @Test
    public void housePricesShowInASpacedThreeColumnGrid() throws Exception {
        Activity prices = open(tapHome(R.id.menu6, 0), PriceActivity.class);
        assertEquals("房价", title(prices));
        RecyclerView grid = prices.findViewById(R.id.list);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(6, grid.getAdapter().getItemCount());
        // Neighbours are 29dp apart, the outer columns touch the edges, the second row sits 20dp lower.
        View[] cells = new View[4];
        // The first three cells make up the top row, and cell 3 starts the second row.
        for (int i = 0; i < 4; i++) {
            cells[i] = grid.findViewHolderForAdapterPosition(i).itemView;
        }
        // (within a pixel: the grid rounds its column borders)
        int gap = QMUIDisplayHelper.dp2px(prices, 29);
        // The left edge of cell 0 sits exactly at the padding, so the spacing adds no outer gap.
        assertEquals(grid.getPaddingLeft(), cells[0].getLeft());
        assertEquals(gap, cells[1].getLeft() - cells[0].getRight(), 1);
        assertEquals(gap, cells[2].getLeft() - cells[1].getRight(), 1);
        assertEquals(grid.getWidth() - grid.getPaddingRight(), cells[2].getRight());
        assertEquals(cells[0].getWidth(), cells[2].getWidth(), 1);
        // The row gap is checked exactly, unlike the column gaps.
        assertEquals(QMUIDisplayHelper.dp2px(prices, 20), cells[3].getTop() - cells[0].getBottom());

        // Prices open their articles as type 1, so the images stay in.
        tap(grid, 0);
        Intent intent = shadowOf(prices).getNextStartedActivity();
        assertEquals(1, intent.getIntExtra("type", -1));
        ArticleDetailActivity article = open(intent, ArticleDetailActivity.class);
        assertEquals("北京", title(article));
        assertTrue(articleHtml(article).contains("北京房价参考"));
    }

    @Test
    public void articleCleanUpDropsLinksFixesImagesAndHidesThemForType0() throws Exception {
        // The content holds each case the cleanup handles: a link, a scheme-less image with an
        // inline style, an https image, and two blocks whose classes are dropped.
        DataModel model = new DataModel("测试", "<p>看<a href=\"http://x.example/1\">这里</a></p>"
                + "<img src=\"img.example/a.png\" style=\"width:20px\"><img src=\"https://cdn.example/b.png\">"
                + "<div class=\"gotocre\">广告</div><div class=\"reply-read\">回复</div>");
        Activity from = Robolectric.setupActivity(Activity.class);
        // start builds the intent from the given activity, and the same model is opened twice with
        // different types.
        ArticleDetailActivity.start(from, model, 1);
        String html = articleHtml(open(shadowOf(from).getNextStartedActivity(), ArticleDetailActivity.class));
        assertTrue(html.contains("<a>这里</a>"));
        assertFalse(html.contains("href") || html.contains("style") || html.contains("广告") || html.contains("回复"));
        assertTrue(html.contains("src=\"https://img.example/a.png\" width=\"100%\" height=\"auto\""));
        assertTrue(html.contains("src=\"https://cdn.example/b.png\""));

        // Type 0 drops every image but keeps the link text.
        ArticleDetailActivity.start(from, model, 0);
        html = articleHtml(open(shadowOf(from).getNextStartedActivity(), ArticleDetailActivity.class));
        assertFalse(html.contains("<img"));
        assertTrue(html.contains("<a>这里</a>"));
    }

    @Test
    public void menu7AndCarGuideRowsPlayTheirVideo() {
        List<DataSource> played = new ArrayList<>();
        // Records every data source the player opens and answers each with an empty MediaInfo.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo();
        });
        Intent intent = tapHome(R.id.menu7, 0);
        SimplePlayer player = open(intent, SimplePlayer.class);
        assertEquals("办理房产证流程", title(player));
        // The player opens the URL once its surface is there.
        TextureView texture = findTexture(player.videoPlayer);
        // Calling the listener by hand reports the surface as created, which is when the player
        // opens its source.
        texture.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 320, 200);
        // rawId holds the video location, so the first opened source must match it.
        assertEquals(DataSource.toDataSource(intent.getStringExtra("rawId")), played.get(0));
        // Back finishes the player.
        player.onBackPressed();
        assertTrue(player.isFinishing());

        // Row 1 of the car list must match entry 1 of the guides, so the list keeps the provider's
        // order.
        DataModel guide = CarGuideProvider.loadGuides().get(1);
        intent = tapHome(R.id.car_list, 1);
        assertEquals(SimplePlayer.class.getName(), intent.getComponent().getClassName());
        assertEquals(guide.title, intent.getStringExtra("title"));
        // Car guides keep the video in content, which is passed on as rawId.
        assertEquals(guide.content, intent.getStringExtra("rawId"));
    }

    /**
     * Searches depth first and returns the first TextureView found, or null when there is none.
     */
    private static TextureView findTexture(View view) {
        if (view instanceof TextureView) {
            return (TextureView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextureView found = findTexture(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
