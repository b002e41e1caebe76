/*
 * Holds one forecast entry: seven non-null strings and a coefficient, compared, hashed and printed
 * by value. OfflineCache builds these objects from stored JSON and writes them back, and
 * ForecastLoadTask filters them on category and author. Equality and the hash both cover all eight
 * fields in declaration order, so any field added must join equals, hashCode and toString together
 * to keep equal objects hashing alike.
 */
package app.news.feed;

import kotlin.jvm.internal.Intrinsics;

public final class Forecast {
    public final String title;
			public final String category;
			public final String text;
			public final String tournament;
			public final String result;
			public final String author;
			/**
			 * Any double is accepted, NaN and infinities included; only the string arguments are
			 * checked.
			 */
			public final double coefficient;
			public final String url;

    public Forecast(String title, String category, String text, String tournament, String result, String author, double coefficient, String url) {
        // Each null argument is reported by name through Intrinsics. If that call returns, throw null
        // raises a NullPointerException, so no instance is built with a null field.
        if (title == null) {
            Intrinsics.checkParameterIsNotNull(title, "title");
            throw null;
        }
        if (category == null) {
            Intrinsics.checkParameterIsNotNull(category, "category");
            throw null;
        }
        if (text == null) {
            Intrinsics.checkParameterIsNotNull(text, "text");
            throw null;
        }
        if (tournament == null) {
            Intrinsics.checkParameterIsNotNull(tournament, "tournament");
            throw null;
        }
        if (result == null) {
            Intrinsics.checkParameterIsNotNull(result, "result");
            throw null;
        }
        if (author == null) {
            Intrinsics.checkParameterIsNotNull(author, "author");
            throw null;
        }
        if (url == null) {
            Intrinsics.checkParameterIsNotNull(url, "url");
            throw null;
        }
        this.title = title;
        this.category = category;
        this.text = text;
        this.tournament = tournament;
        this.result = result;
        this.author = author;
        this.coefficient = coefficient;
        this.url = url;
    }

	
    @Override // java.lang.Object
    public boolean equals(Object obj) {
        // The same reference returns true at once; otherwise the other object must be a Forecast
        // that matches on every field.
        if (this != obj) {
            if (obj instanceof Forecast) {
                Forecast forecast = (Forecast) obj;
                // Double.compare, unlike ==, treats NaN as equal to NaN and 0.0 as different from
                // -0.0, which keeps equals consistent with the bit-based hash below.
                if (Intrinsics.areEqual(this.title, forecast.title) && Intrinsics.areEqual(this.category, forecast.category) && Intrinsics.areEqual(this.text, forecast.text) && Intrinsics.areEqual(this.tournament, forecast.tournament) && Intrinsics.areEqual(this.result, forecast.result) && Intrinsics.areEqual(this.author, forecast.author) && Double.compare(this.coefficient, forecast.coefficient) == 0 && Intrinsics.areEqual(this.url, forecast.url)) {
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
        int urlHash = 0;
        // The null branches never fire, because the constructor rejects null strings; they would
        // give 0 for that field.
        int hashCode = (titleValue != null ? titleValue.hashCode() : 0) * 31;
        String categoryValue = this.category;
        int hashCode2 = (hashCode + (categoryValue != null ? categoryValue.hashCode() : 0)) * 31;
        String textValue = this.text;
        int hashCode3 = (hashCode2 + (textValue != null ? textValue.hashCode() : 0)) * 31;
        String tournamentValue = this.tournament;
        int hashCode4 = (hashCode3 + (tournamentValue != null ? tournamentValue.hashCode() : 0)) * 31;
        String resultValue = this.result;
        int hashCode5 = (hashCode4 + (resultValue != null ? resultValue.hashCode() : 0)) * 31;
        String authorValue = this.author;
        int hashCode6 = authorValue != null ? authorValue.hashCode() : 0;
        long doubleToLongBits = Double.doubleToLongBits(this.coefficient);
        // The author hash joins before the multiply, matching the 31-fold of the other fields. The
        // coefficient folds its 64 bits into 32: 1.0 has bits 0x3FF0000000000000, and high XOR low
        // gives 0x3FF00000, or 1072693248.
        int partialHash = (((hashCode5 + hashCode6) * 31) + ((int) (doubleToLongBits ^ (doubleToLongBits >>> 32)))) * 31;
        String urlValue = this.url;
        if (urlValue != null) {
            urlHash = urlValue.hashCode();
        }
        return partialHash + urlHash;
    }

	
    @Override // java.lang.Object
    public String toString() {
        // Example output: Forecast(title=T, category=C, text=X, tournament=N, result=R, author=A,
        // coefficient=1.5, url=U), with the coefficient printed by StringBuilder.append(double).
        StringBuilder builder = new StringBuilder("Forecast(title=");
        builder.append(this.title);
        builder.append(", category=");
        builder.append(this.category);
        builder.append(", text=");
        builder.append(this.text);
        builder.append(", tournament=");
        builder.append(this.tournament);
        builder.append(", result=");
        builder.append(this.result);
        builder.append(", author=");
        builder.append(this.author);
        builder.append(", coefficient=");
        builder.append(this.coefficient);
        builder.append(", url=");
        builder.append(this.url);
        builder.append(")");
        return builder.toString();
    }
}
