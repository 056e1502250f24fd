// Stand-in for the Markdown view library, written from the app's calls: turns Markdown into
// simple HTML (headings, paragraphs, lists, bold, italic, code, links; an image shows as a link
// named by its alt text) and shows it as styled text with clickable links.
package com.mukesh;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * This stub renders through a TextView, using Html.fromHtml and its own small converter, unlike
 * the library, whose view is a WebView that renders full Markdown. Tables, block quotes, nested
 * lists and pictures are not shown here, and numbered items go into a bulleted list with their
 * number written in front.
 */
public class MarkdownView extends TextView {
    private static final Pattern HEADING = Pattern.compile("^(#{1,6})\\s+(.*?)\\s*#*$");
    private static final Pattern LIST_ITEM = Pattern.compile("^([-*+]|\\d+[.)])\\s+(.*)$");

    public MarkdownView(Context context) {
        this(context, null);
    }

    public MarkdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    @SuppressWarnings("deprecation")
    public void setMarkDownText(String markdown) {
        setText(Html.fromHtml(toHtml(markdown == null ? "" : markdown)));
    }

    static String toHtml(String markdown) {
        StringBuilder html = new StringBuilder();
        StringBuilder para = new StringBuilder();
        boolean inList = false;
        boolean inCode = false;
        for (String raw : markdown.split("\r?\n")) {
            String line = raw.trim();
            if (line.startsWith("```")) {
                inList = endBlock(html, para, inList);
                html.append(inCode ? "</tt></p>" : "<p><tt>");
                inCode = !inCode;
                continue;
            }
            if (inCode) {
                html.append(escape(raw)).append("<br>");
                continue;
            }
            Matcher heading = HEADING.matcher(line);
            Matcher item = LIST_ITEM.matcher(line);
            if (line.isEmpty()) {
                inList = endBlock(html, para, inList);
            } else if (heading.matches()) {
                inList = endBlock(html, para, inList);
                int level = heading.group(1).length();
                html.append("<h").append(level).append('>').append(inline(heading.group(2)))
                        .append("</h").append(level).append('>');
            } else if (item.matches()) {
                endBlock(html, para, false);
                if (!inList) html.append("<ul>");
                inList = true;
                String number = Character.isDigit(line.charAt(0)) ? item.group(1) + " " : "";
                html.append("<li>").append(number).append(inline(item.group(2))).append("</li>");
            } else {
                if (inList) inList = endBlock(html, para, true);
                para.append(para.length() > 0 ? " " : "").append(inline(line));
            }
        }
        endBlock(html, para, inList);
        if (inCode) html.append("</tt></p>");
        return html.toString();
    }

    /** Writes out the pending paragraph and closes an open list; returns false (no list open). */
    private static boolean endBlock(StringBuilder html, StringBuilder para, boolean inList) {
        if (inList) html.append("</ul>");
        if (para.length() > 0) html.append("<p>").append(para).append("</p>");
        para.setLength(0);
        return false;
    }

    private static String inline(String text) {
        return escape(text)
                .replaceAll("!\\[\\]\\(([^)\\s]+)[^)]*\\)", "<a href=\"$1\">$1</a>")
                .replaceAll("!?\\[([^\\]]+)\\]\\(([^)\\s]+)[^)]*\\)", "<a href=\"$2\">$1</a>")
                .replaceAll("`([^`]+)`", "<tt>$1</tt>")
                .replaceAll("\\*\\*(.+?)\\*\\*", "<b>$1</b>")
                .replaceAll("(?<!\\w)__(.+?)__(?!\\w)", "<b>$1</b>")
                .replaceAll("\\*(.+?)\\*", "<i>$1</i>")
                .replaceAll("(?<!\\w)_(.+?)_(?!\\w)", "<i>$1</i>");
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
