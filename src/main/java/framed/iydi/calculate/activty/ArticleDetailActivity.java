/*
 * Shows one article whose HTML arrives in the launching intent. start packs a DataModel and a type
 * flag, and initViews reads them back, sets the title and passes the content to loadArticle.
 * loadArticle rewrites the HTML with Jsoup on a new thread, removing some blocks, fixing image
 * sources and sizes, optionally dropping images and stripping link targets. It then posts back
 * through the top bar to hide the loading dialog and load the result into the web view. The
 * loading dialog shown before the thread starts is only dismissed inside that posted runnable.
 */
package framed.iydi.calculate.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import framed.iydi.calculate.R;
import framed.iydi.calculate.ad.AdBaseActivity;
import framed.iydi.calculate.entity.DataModel;
import framed.iydi.calculate.view.ProgressWebView;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ArticleDetailActivity extends AdBaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    ProgressWebView webView;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    @Override
    protected int getLayoutId() {
        return R.layout.web_ui;
    }

    @Override
    protected void initViews() {
        topBar.addRightImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Expects the extras packed by start. Without "model", reading its title throws. A
        // missing "type" falls back to 0, which removes every image.
        DataModel model = (DataModel) getIntent().getSerializableExtra("model");
        int type = getIntent().getIntExtra("type", 0);
        topBar.setTitle(model.title);
        loadArticle(model.content, type);
    }

    // Cleans up the article HTML on a worker thread, then shows it in the web view
    private void loadArticle(final String content, int type) {
        showLoading("加载中...");
        // Parsing runs off the main thread, and the web view may only be touched from the main
        // thread, which is why the finished HTML is posted back.
        new Thread() {
            @Override
            public void run() {
                super.run();
                Element body = Jsoup.parse(content);
                // Blocks with class gotocre are dropped before images and links are processed, so
                // anything inside them never reaches the page.
                body.select(".gotocre").remove();
                Elements singleContent = body.getElementsByClass("single-content");
                Elements imgs = body.getElementsByTag("img");
                for (Element img : imgs) {
                    img.removeAttr("style");
                    String src = img.attr("src");
                    // Any src without an http or https scheme gets https:// prefixed. Every image
                    // is then stretched to full width.
                    if (!src.startsWith("https://") && !src.startsWith("http://")) {
                        src = "https://" + src;
                    }
                    img.attr("src", src)
                            .attr("width", "100%")
                            .attr("height", "auto");
                }
                // With type 0 every image is removed after being rewritten, so the src and size
                // changes only show for other types.
                if (type == 0) {
                    body.select("img").remove();
                }

                // Link text stays visible, but with href gone the links no longer lead anywhere
                // inside the web view.
                Elements references = body.getElementsByTag("a");
                for (Element ref : references) {
                    ref.removeAttr("href");
                }

                Elements reply = body.getElementsByClass("reply-read");
                // When nothing matches, Jsoup returns an empty list and remove does nothing.
                if (reply != null) {
                    reply.remove();
                }
                final String html = body.html();
                // post runs the runnable on the main thread once the top bar's view is attached.
                topBar.post(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoadingDialog();
                        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                    }
                });
            }
        }.start();
    }


    /**
     * Writes the two extras initViews reads; model travels as a Serializable.
     */
    public static void start(Context context, DataModel model, int type) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra("model", model);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}
