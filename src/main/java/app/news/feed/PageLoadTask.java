package app.news.feed;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravitro.forebet.betting.tips.AppX;

import i.a.i.m;

import java.io.StringReader;
import java.nio.charset.Charset;
import java.util.ArrayList;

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
            f.f.b.c_2.f("url");
            throw null;
        }
        i.a.a_2 connection = c.d.b.c.d.q.d_2.n(pageUrl);
        i.a.a_2.c_2 method = i.a.a_2.c_2.GET;
        i.a.f.c_2 httpConnection = (i.a.f.c_2) connection;
        i.a.f.c_2.b_2 request = (i.a.f.c_2.b_2) httpConnection.a;
        if (request == null) {
            throw null;
        }
        c.d.b.c.d.q.d_2.W(method, "Method must not be null");
        request.b = method;
        // The User-Agent value is kept Base64-encoded and decoded with charset f.i.a_2.a before it
        // is set on the request.
        byte[] decode = Base64.decode("TW96aWxsYS81LjAgKFdpbmRvd3MgTlQgNi4xOyBXaW42NDsgeDY0KSBBcHBsZVdlYktpdC81MzcuMzYgKEtIVE1MLCBsaWtlIEdlY2tvKSBDaHJvbWUvNTguMC4zMDI5LjgxIFNhZmFyaS81MzcuMzY=", 0);
        f.f.b.c_2.b(decode, "Base64.decode(USER_AGENT_ENCODED, Base64.DEFAULT)");
        Charset charset = f.i.a_2.a;
        String userAgent = new String(decode, charset);
        c.d.b.c.d.q.d_2.W(userAgent, "User agent must not be null");
        ((i.a.f.c_2.b_2) httpConnection.a).f("User-Agent", userAgent);
        String body = ((i.a.f.c_2.d_2) httpConnection.b()).i().toString();
        m treeBuilder = new i.a.i.b_2();
        StringReader reader = new StringReader(body);
        i.a.i.g_2 parser = new i.a.i.g_2(treeBuilder);
        i.a.h.h_2 document = treeBuilder.d(reader, "", parser);
        if (document == null) {
            throw null;
        }
        c.d.b.c.d.q.d_2.T("js-feed-post-title");
        ArrayList titles = c.d.b.c.d.q.d_2.m(new i.a.j.d_2.k("js-feed-post-title"), document);
        f.f.b.c_2.b(titles, "titles");
        String title;
        // The first element with class js-feed-post-title is used. If there is none, the title is
        // empty.
        if (!titles.isEmpty()) {
            title = ((i.a.h.h_2) titles.get(0)).P();
        } else {
            title = "";
        }
        ArrayList texts = document.N("div[itemprop=\"text\"]");
        f.f.b.c_2.b(texts, "texts");
        String markup;
        // The inner markup of the first text div is used, with a fixed message when none exists.
        if (!texts.isEmpty()) {
            markup = ((i.a.h.h_2) texts.get(0)).I();
        } else {
            markup = "Sorry, NO DATA!";
        }
        ArrayList images = document.N("img[itemprop=\"image\"]");
        f.f.b.c_2.b(images, "images");
        // Only the src attribute of the first image element is fetched.
        String imageUrl = !images.isEmpty() ? ((i.a.h.h_2) images.get(0)).b("src") : "";

        i.a.f.c_2 imageConnection = (i.a.f.c_2) c.d.b.c.d.q.d_2.n(imageUrl);
        // the image is binary, so the content type must not be checked
        ((i.a.f.c_2.c_3) imageConnection.a).k = true;
        i.a.f.c_2.d_2 imageResponse = (i.a.f.c_2.d_2) imageConnection.b();
        imageResponse.k();
        byte[] array = imageResponse.e.array();

        // BitmapFactory.decodeByteArray returns null when the bytes are not a decodable image.
        Bitmap decodeByteArray = BitmapFactory.decodeByteArray(array, 0, array.length);
        f.f.b.c_2.b(title, "title");
        f.f.b.c_2.b(markup, "markup");
        f.f.b.c_2.b(decodeByteArray, "image");
        final Page page = new Page(title, markup, decodeByteArray);

        AppX companion = AppX.Companion;
        String cacheKey = this.fragment.url;
        if (cacheKey == null) {
            f.f.b.c_2.f("url");
            throw null;
        }
        // Any page already cached for the same url is replaced.
        Page previous = AppX.sourceCache.put(cacheKey, page);
        final PageFragment pageFragment2 = this.fragment;
        Activity activity = pageFragment2.j();
        if (activity != null) {
            // The views are updated on the main thread. Nothing is posted when j() returns null.
            activity.runOnUiThread(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    TextView textView = (TextView) PageLoadTask.this.fragment.findCachedView(ViewIds.pageTitleView);
                    f.f.b.c_2.b(textView, "pageTitleView");
                    textView.setText(page.title);
                    TextView textView2 = (TextView) PageLoadTask.this.fragment.findCachedView(ViewIds.pageTextView);
                    f.f.b.c_2.b(textView2, "pageTextView");
                    textView2.setText(a.a.a.a.a_2.R(page.markup, 63));
                    ((ImageView) PageLoadTask.this.fragment.findCachedView(ViewIds.pageImageView)).setImageBitmap(page.image);
                    Activity hostActivity = PageLoadTask.this.fragment.j();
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
}
