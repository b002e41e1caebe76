/*
 * Holds one loaded page: its title, its HTML markup and an optional image, with value-based
 * equals, hashCode and toString. PageLoadTask builds it from a fetched document and stores it in
 * AppX.sourceCache under the page url.
 */
package app.news.feed;

import android.graphics.Bitmap;

import kotlin.jvm.internal.Intrinsics;

public final class Page {
    public final Bitmap image;
    public final String markup;
    public final String title;

    public Page(String title, String markup, Bitmap image) {
        if (title == null) {
            Intrinsics.checkParameterIsNotNull(title, "title");
            throw null;
        }
        if (markup == null) {
            Intrinsics.checkParameterIsNotNull(markup, "markup");
            throw null;
        }
        this.title = title;
        this.markup = markup;
        // image may be null when the page has no image or its bytes do not decode.
        this.image = image;
    }

	
    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Page) {
                Page page = (Page) obj;
                // image is compared with Bitmap's own equals, and a null image matches only
                // another null one.
                if (Intrinsics.areEqual(this.title, page.title) && Intrinsics.areEqual(this.markup, page.markup) && Intrinsics.areEqual(this.image, page.image)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

	
    @Override // java.lang.Object
    public int hashCode() {
        String titleValue = this.title;
        int imageHash = 0;
        // The hash folds title, markup and image with factor 31. A null image adds 0, so a page
        // without an image hashes to the title hash times 961 plus the markup hash times 31.
        int hashCode = (titleValue != null ? titleValue.hashCode() : 0) * 31;
        String markupValue = this.markup;
        int hashCode2 = (hashCode + (markupValue != null ? markupValue.hashCode() : 0)) * 31;
        Bitmap bitmap = this.image;
        if (bitmap != null) {
            imageHash = bitmap.hashCode();
        }
        return hashCode2 + imageHash;
    }

	
    @Override // java.lang.Object
    public String toString() {
        StringBuilder builder = new StringBuilder("Page(title=");
        builder.append(this.title);
        builder.append(", markup=");
        builder.append(this.markup);
        builder.append(", image=");
        builder.append(this.image);
        builder.append(")");
        return builder.toString();
    }
}
