/*
 * Shows one page for a URL picked in onCreate, reading it from the shared AppX.sourceCache, or
 * starts a background PageLoadTask when nothing is cached for that URL yet. A cached page fills
 * the title, the body (rendered from HTML in compact mode) and the image. onCreate must run before
 * onViewCreated because it sets url, the cache key. View lookups go through a per-fragment map,
 * which onDestroyView empties so views from a destroyed layout are not reused.
 */
package app.news.feed;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.Fragment;

import com.dravitro.forebet.betting.tips.AppX;
import com.dravitro.forebet.betting.tips.R;
import com.yandex.metrica.YandexMetrica;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;

final public class PageFragment extends Fragment {
    /**
     * Maps view ids to views found in the current layout. _$_findCachedViewById creates it lazily,
     * and onDestroyView clears it.
     */
    public HashMap _$_findViewCache;
    /**
     * Key into AppX.sourceCache, taken from the "argument url" argument when present, otherwise
     * from the encoded default.
     */
    public String url;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Page page = AppX.sourceCache.get(this.url);

        TextView textView;
        // A null page means nothing has been cached for this url yet, so the views are left as
        // inflated and the task is handed this fragment instead.
        if (page == null) {
            // Nothing cached for this page yet: load it in the background
            Thread thread = new Thread(new PageLoadTask(this));
            thread.start();
        } else {
            textView = (TextView) this._$_findCachedViewById(ViewIds.pageTitleView);
            textView.setText(page.title);
            textView = (TextView) this._$_findCachedViewById(ViewIds.pageTextView);
            textView.setText(HtmlCompat.fromHtml(page.markup, HtmlCompat.FROM_HTML_MODE_COMPACT));
            ((ImageView) this._$_findCachedViewById(ViewIds.pageImageView)).setImageBitmap(page.image);
        }

        ((CardView) this._$_findCachedViewById(ViewIds.telegramCardView)).setOnClickListener(new View.OnClickListener() {
            @Override
            final public void onClick(View it) {
                openTelegram(PageFragment.this);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps url across configuration changes instead of rebuilding the
        // fragment from its arguments.
        this.setRetainInstance(true);
        this.setHasOptionsMenu(true);

        byte[] decoded = Base64.decode("aHR0cDovL2RlbmJvbWJpdC50aWxkYS53cy90cG9zdC8weDd1enJ2OWJoLTMtbGl2ZQ==", Base64.DEFAULT);
        String pageUrl = new String(decoded, StandardCharsets.UTF_8);
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            // getString with a default returns that default when the key is absent or mapped to
            // null, so argumentUrl is never null here; a bundle without this key replaces the
            // encoded URL with an empty string.
            String argumentUrl = arguments.getString("argument url", "");
            if (argumentUrl != null) {
                pageUrl = argumentUrl;
            }
        }

        this.url = pageUrl;
    }

    /**
     * Logs an analytics event, then opens the link from the telegram string resource with
     * ACTION_VIEW. The intent is pinned to the messenger package only when that package's launch
     * intent resolves; otherwise the system chooses any handler for the link.
     */
    public static final void openTelegram(PageFragment fragment) {
        YandexMetrica.reportEvent("ТГ-баннер");
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(fragment.getString(R.string.telegram)));
        Activity activity = fragment.requireActivity();
        PackageManager packageManager = activity.getPackageManager();
        // Returns null when the package is not installed or has no launcher activity, which leaves
        // the intent unpinned.
        Intent launchIntent = packageManager.getLaunchIntentForPackage("org.telegram.messenger");
        if (launchIntent != null) {
            List<ResolveInfo> infoList = packageManager.queryIntentActivities(launchIntent, PackageManager.MATCH_DEFAULT_ONLY);
            // Open the link in the Telegram app only when it can handle it
            if (infoList.size() > 0) {
                intent.setPackage("org.telegram.messenger");
            }
        }

        // If no activity can handle the intent, startActivity throws ActivityNotFoundException,
        // and nothing here catches it.
        fragment.startActivity(intent);
    }

    /**
     * Looks a view up in the root view once and caches it by id. Returns null while getView() is
     * null, before the view is created or after it is destroyed. A null lookup result is stored as
     * null, so the next call searches again.
     */
    public View _$_findCachedViewById(int viewId) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View) this._$_findViewCache.get(Integer.valueOf(viewId));
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            } else {
                view = root.findViewById(viewId);
                this._$_findViewCache.put(Integer.valueOf(viewId), view);
                return view;
            }
        } else {
            return view;
        }
    }

    public PageFragment() {
        // Passing the layout id to Fragment's constructor lets the default onCreateView inflate
        // fragment_page.
        super(R.layout.fragment_page);
    }

}
