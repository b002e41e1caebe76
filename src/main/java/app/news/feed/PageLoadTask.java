package app.news.feed;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import com.dravitro.forebet.betting.tips.AppX;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.parser.Parser;
import org.jsoup.select.Elements;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import kotlin.jvm.internal.Intrinsics;

/**
 * Fetches the page at the fragment's url and takes its first title, text block and image. It
 * caches the result under that url and shows it on the UI thread.
 */
public final class PageLoadTask implements Runnable {
    public final PageFragment fragment;

    public PageLoadTask(PageFragment pageFragment) {
        this.fragment = pageFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        String pageUrl = this.fragment.url;
        if (pageUrl == null) {
            Intrinsics.throwUninitializedPropertyAccessException("url");
            throw null;
        }
        Connection connection = Jsoup.connect(pageUrl);
        connection.method(Connection.Method.GET);
        // The User-Agent value is kept Base64-encoded and decoded with charset UTF-8 before it
        // is set on the request.
        byte[] decodedAgent = Base64.decode("TW96aWxsYS81LjAgKFdpbmRvd3MgTlQgNi4xOyBXaW42NDsgeDY0KSBBcHBsZVdlYktpdC81MzcuMzYgKEtIVE1MLCBsaWtlIEdlY2tvKSBDaHJvbWUvNTguMC4zMDI5LjgxIFNhZmFyaS81MzcuMzY=", Base64.DEFAULT);
        Intrinsics.checkExpressionValueIsNotNull(decodedAgent, "Base64.decode(USER_AGENT_ENCODED, Base64.DEFAULT)");
        String userAgent = new String(decodedAgent, StandardCharsets.UTF_8);
        connection.userAgent(userAgent);
        Connection.Response response = execute(connection);
        // A failed request leaves the page empty.
        if (response == null) {
            return;
        }
        String body = response.body();
        Document document = Parser.htmlParser().parseInput(body, "");
        if (document == null) {
            throw null;
        }
        Elements titles = document.getElementsByClass("js-feed-post-title");
        Intrinsics.checkExpressionValueIsNotNull(titles, "titles");
        String title;
        // The first element with class js-feed-post-title is used. If there is none, the title is
        // empty.
        if (!titles.isEmpty()) {
            title = titles.get(0).text();
        } else {
            title = "";
        }
        Elements texts = document.select("div[itemprop=\"text\"]");
        Intrinsics.checkExpressionValueIsNotNull(texts, "texts");
        String markup;
        // The inner markup of the first text div is used, with a fixed message when none exists.
        if (!texts.isEmpty()) {
            markup = texts.get(0).html();
        } else {
            markup = "Sorry, NO DATA!";
        }
        Elements images = document.select("img[itemprop=\"image\"]");
        Intrinsics.checkExpressionValueIsNotNull(images, "images");
        // Only the src attribute of the first image element is fetched; without one the page has
        // no image.
        String imageUrl = !images.isEmpty() ? images.get(0).attr("src") : "";

        Bitmap image = null;
        if (imageUrl.length() > 0) {
            Connection imageConnection = Jsoup.connect(imageUrl);
            // the image is binary, so the content type must not be checked
            imageConnection.ignoreContentType(true);
            Connection.Response imageResponse = execute(imageConnection);
            byte[] array = imageResponse != null ? imageResponse.bodyAsBytes() : new byte[0];

            // BitmapFactory.decodeByteArray returns null when the bytes are not a decodable image,
            // and Page takes a null image.
            image = BitmapFactory.decodeByteArray(array, 0, array.length);
        }
        Intrinsics.checkExpressionValueIsNotNull(title, "title");
        Intrinsics.checkExpressionValueIsNotNull(markup, "markup");
        final Page page = new Page(title, markup, image);

        String cacheKey = this.fragment.url;
        if (cacheKey == null) {
            Intrinsics.throwUninitializedPropertyAccessException("url");
            throw null;
        }
        // Any page already cached for the same url is replaced.
        AppX.sourceCache.put(cacheKey, page);
        Activity activity = this.fragment.getActivity();
        if (activity != null) {
            // The views are updated on the main thread. Nothing is posted when getActivity() returns null.
            activity.runOnUiThread(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    // The fragment was left before the page arrived: it is cached for the next open.
                    if (PageLoadTask.this.fragment.getView() == null) {
                        return;
                    }
                    TextView textView = (TextView) PageLoadTask.this.fragment._$_findCachedViewById(ViewIds.pageTitleView);
                    Intrinsics.checkExpressionValueIsNotNull(textView, "pageTitleView");
                    textView.setText(page.title);
                    TextView textView2 = (TextView) PageLoadTask.this.fragment._$_findCachedViewById(ViewIds.pageTextView);
                    Intrinsics.checkExpressionValueIsNotNull(textView2, "pageTextView");
                    textView2.setText(HtmlCompat.fromHtml(page.markup, HtmlCompat.FROM_HTML_MODE_COMPACT));
                    ((ImageView) PageLoadTask.this.fragment._$_findCachedViewById(ViewIds.pageImageView)).setImageBitmap(page.image);
                    Activity hostActivity = PageLoadTask.this.fragment.getActivity();
                    if (hostActivity != null) {
                        ActionBar actionBar = hostActivity.getActionBar();
                        if (actionBar != null) {
                            // The action bar subtitle repeats the page title when the host
                            // activity has an action bar.
                            actionBar.setSubtitle(page.title);
                        }
                    }
                }
            });
        }
    }

    // A failed request gives null, so that it does not end the task with an uncaught exception.
    private static Connection.Response execute(Connection connection) {
        try {
            return connection.execute();
        } catch (IOException e) {
            return null;
        }
    }
}
