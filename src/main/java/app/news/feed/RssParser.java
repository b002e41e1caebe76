/*
 * Downloads an RSS feed chosen by the locale's language and keeps only items marked turbo='true'.
 * Each kept item becomes a Forecast: its content HTML is split into lines read as tournament, tip,
 * forecast text and odds. Items with a pubDate more than about a day old are dropped. Any item
 * that fails to parse is logged and skipped, so one bad entry does not abort the list, while
 * connection and download failures propagate as IOException to the caller.
 */
package app.news.feed;

import android.util.Base64;
import android.util.Log;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.parser.Parser;
import org.jsoup.select.Elements;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

final public class RssParser {

    public static final List<Forecast> fetchArticles(Locale locale) throws IOException {
        ArrayList<Forecast> articles = new ArrayList<>();
        // Locale.ENGLISH lets day and month names in pubDate parse whatever the device locale is.
        // A new formatter per call keeps concurrent calls apart, since SimpleDateFormat is not
        // thread-safe.
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.ENGLISH);
        String language = locale.getLanguage();
        String url = "aHR0cDovL2RlbmJvbWJpdC50aWxkYS53cy9yc3MtZmVlZC04MDUzMDA5ODE3NjcueG1s";
        if (language != null) {
            // The hash check is a fast path before equals: 'r' is 114 and 'u' is 117, so
            // 114*31+117 = 3651. Only "ru" selects the second feed; any other language keeps the
            // first.
            switch (language.hashCode()) {
                case 3651:
                    if (language.equals("ru")) {
                        url = "aHR0cDovL2RlbmJvbWJpdC50aWxkYS53cy9yc3MtZmVlZC02MTM2OTE3NDY2NzAueG1s";
                    }
            }
        }

        byte[] decodedUrl = Base64.decode(url, Base64.DEFAULT);
        url = new String(decodedUrl, StandardCharsets.UTF_8);
        Connection connection = Jsoup.connect(url);
        connection.method(Connection.Method.GET);
        byte[] decodedAgent = Base64.decode("TW96aWxsYS81LjAgKFdpbmRvd3MgTlQgNi4xOyBXaW42NDsgeDY0KSBBcHBsZVdlYktpdC81MzcuMzYgKEtIVE1MLCBsaWtlIEdlY2tvKSBDaHJvbWUvNTguMC4zMDI5LjgxIFNhZmFyaS81MzcuMzY=", Base64.DEFAULT);
        connection.userAgent(new String(decodedAgent, StandardCharsets.UTF_8));
        // 30000 ms limits connecting and reading; when it is exceeded, execute throws and the
        // whole call fails.
        connection.timeout(30000);
        String rawString = connection.execute().body();
        Parser parser = Parser.xmlParser();
        // The XML parser keeps namespaced tags such as turbo:content intact, which the HTML parser
        // would not.
        Elements items = parser.parseInput(rawString, "").select("item[turbo='true']");
        Parser htmlParser = Parser.htmlParser();
        Iterator<Element> iterator = items.iterator();

        while (iterator.hasNext()) {
            Element next = iterator.next();

            try {
                // selectFirst returns null for a missing tag, so an item lacking title, category,
                // author or link throws here and is skipped by the catch below.
                String title = next.selectFirst("title").text();
                String category = next.selectFirst("category").text().toLowerCase(locale);
                String author = next.selectFirst("author").text().toLowerCase(locale);
                if (author.equals("express")) {
                    Log.e("", "");
                }

                // In jsoup, "turbo|content" selects the namespaced tag turbo:content.
                Elements contentElement = next.select("turbo|content");
                String statementText = "";
                if (!contentElement.isEmpty()) {
                    String contentText = contentElement.get(0).text();
                    // The CDATA markers are stripped, and "header" becomes "head", before the text
                    // is parsed again as HTML below.
                    statementText = contentText.replace("<![CDATA[", "").replace("]]>", "").replace("header", "head");
                }

                String tournament;
                String tip;
                String forecastText;
                double rating;
                if (statementText.length() > 0) {
                    // Line breaks are swapped for a marker so they survive the text extraction
                    String markedText = statementText.replace("<br />", "nnn1");
                    String text = htmlParser.parseInput(markedText, "").text();
                    // A limit of -1 keeps trailing empty strings, so empty trailing lines still
                    // count toward the group size.
                    List<String> group = Arrays.asList(text.replace("nnn1", "\n").split("\n", -1));
                    tournament = group.isEmpty() ? "" : group.get(0);
                    tip = group.size() > 1 ? group.get(1) : "";
                    forecastText = group.size() > 2 ? group.get(2) : "";
                    if (group.size() > 3) {
                        String ratingText = group.get(3).replace(",", ".");
                        // Turns "Odds 1,85" into "1.85". Text such as "1.5.2" survives this filter
                        // but makes parseDouble throw, which drops the item.
                        ratingText = Pattern.compile("[^0-9.]").matcher(ratingText).replaceAll("");
                        rating = ratingText.isEmpty() ? 1.5 : Double.parseDouble(ratingText);
                    } else {
                        rating = 1.5;
                    }

                    // Implausible odds fall back to the default value
                    if (rating > 12.0) {
                        rating = 1.5;
                    }
                } else {
                    rating = 1.5;
                    tip = "";
                    tournament = "";
                    forecastText = "";
                }

                String cleanTitle = title.replace("\n", "");
                String cleanCategory = category.replace("\n", "");
                // Trims Unicode whitespace and space characters from both ends
                int start = 0;
                int end = cleanCategory.length() - 1;
                boolean startFound = false;
                while (start <= end) {
                    char ch = cleanCategory.charAt(!startFound ? start : end);
                    boolean whitespace = Character.isWhitespace(ch) || Character.isSpaceChar(ch);
                    if (!startFound) {
                        if (!whitespace) {
                            startFound = true;
                            continue;
                        }
                        start++;
                        continue;
                    }
                    if (!whitespace) {
                        break;
                    }
                    end--;
                }
                String trimmedCategory = cleanCategory.subSequence(start, end + 1).toString();

                String link = next.selectFirst("link").text();
                Elements datesTag = next.select("pubDate");
                long time;
                if (!datesTag.isEmpty()) {
                    // A pubDate that does not match the format throws ParseException, and the
                    // catch below drops the item. A missing pubDate counts as now, so that item is
                    // kept.
                    Date date = format.parse(datesTag.get(0).text().replace("\n", ""));
                    if (date != null) {
                        time = date.getTime();
                    } else {
                        time = System.currentTimeMillis();
                    }
                } else {
                    time = System.currentTimeMillis();
                }

                // Only items published within about the last day are kept
                if (System.currentTimeMillis() - time <= 86460000L) {
                    Forecast forecast = new Forecast(cleanTitle, trimmedCategory, tip, tournament, forecastText, author, rating, link);
                    articles.add(forecast);
                }
            } catch (Exception e) {
                String str = e.getLocalizedMessage();
                // Some exceptions, such as many NullPointerExceptions, carry no message, hence the
                // fallback text.
                if (str == null) {
                    str = "error on parsing elements";
                }

                Log.e("Parser", str);
            }
        }

        return articles;
    }
}
