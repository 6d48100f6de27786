/*
 * Runs a loopback HTTP server that tests point feed readers at. The constructor binds and starts
 * it, serve maps a path to a fixed XML body and returns the address to fetch, and stop shuts it
 * down. The two constants are sample RSS and Atom documents whose entries each give their image,
 * link or date in a different form, so one fetch covers several parsing cases.
 */
package com.mivorio.dev384657.app365786;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * Serves feeds made for a test on 127.0.0.1, a path each.
 */
final class FeedServer {
    /**
     * Five items, each carrying its image differently: a media thumbnail, an image enclosure, a
     * media content element with an image type, an img tag inside CDATA HTML, and a media group
     * whose content is not an image. The fourth item has no guid, and the dates mix GMT with a
     * numeric offset.
     */
    static final String RSS = "<?xml version=\"1.0\"?>\n"
            + "<rss version=\"2.0\" xmlns:media=\"http://search.yahoo.com/mrss/\""
            + " xmlns:content=\"http://purl.org/rss/1.0/modules/content/\"><channel><title>T</title>"
            + "<item><title>Media thumbnail</title><link>http://127.0.0.1/a.html</link><guid>a</guid>"
            + "<pubDate>Tue, 01 Dec 2026 10:00:00 GMT</pubDate><description>A</description>"
            + "<media:thumbnail url=\"http://127.0.0.1/a.jpg\"/></item>"
            + "<item><title>Image enclosure</title><link>http://127.0.0.1/b.html</link><guid>b</guid>"
            + "<pubDate>Tue, 01 Dec 2026 12:30:00 +0200</pubDate><description>B</description>"
            + "<enclosure type=\"image/png\" url=\"http://127.0.0.1/b.png\" length=\"1\"/></item>"
            + "<item><title>Media content</title><link>http://127.0.0.1/c.html</link><guid>c</guid>"
            + "<pubDate>Wed, 02 Dec 2026 08:00:00 GMT</pubDate><description>C</description>"
            + "<media:content url=\"http://127.0.0.1/c.jpg\" type=\"image/jpeg\"/></item>"
            + "<item><title>Image in HTML</title><link>http://127.0.0.1/d.html</link>"
            + "<pubDate>Thu, 03 Dec 2026 08:00:00 GMT</pubDate><description>D</description>"
            + "<content:encoded><![CDATA[<p>Text <img src=\"http://127.0.0.1/d.gif\"></p>]]></content:encoded>"
            + "</item><item><title>Media group</title><link>http://127.0.0.1/e.html</link><guid>e</guid>"
            + "<pubDate>Mon, 30 Nov 2026 08:00:00 GMT</pubDate><media:group>"
            + "<media:thumbnail url=\"http://127.0.0.1/e.jpg\"/><media:content url=\"http://127.0.0.1/e.3gp\""
            + " yt:format=\"5\" xmlns:yt=\"http://gdata.youtube.com/schemas/2007\"/></media:group>"
            + "</item></channel></rss>";
    /**
     * The feed and its entries both set xml:base, so a relative href resolves in layers: posts/
     * adds a folder to the feed's base, but the rooted /first.html drops that path and lands at
     * the host root. The second entry uses absolute links instead, plus an enclosure, a UTC
     * timestamp and escaped HTML content.
     */
    static final String ATOM = "<?xml version=\"1.0\"?>\n"
            + "<feed xmlns=\"http://www.w3.org/2005/Atom\" xml:base=\"http://127.0.0.1/blog/feed.xml\">"
            + "<title>A</title>"
            + "<entry xml:base=\"posts/\"><title>Relative</title><id>urn:1</id>"
            + "<link rel=\"alternate\" href=\"/first.html\"/>"
            + "<published>2026-12-04T10:15:30.123+01:00</published><summary>First summary</summary></entry>"
            + "<entry xml:base=\"posts/\"><title>Absolute</title><id>urn:2</id>"
            + "<link rel=\"alternate\" type=\"text/html\" href=\"https://127.0.0.1/second.html\"/>"
            + "<link rel=\"enclosure\" type=\"image/jpeg\" href=\"https://127.0.0.1/second.jpg\"/>"
            + "<updated>2026-12-05T09:00:00Z</updated><content type=\"html\">&lt;b&gt;Second&lt;/b&gt;</content>"
            + "</entry></feed>";

    final HttpServer server;

    FeedServer() throws Exception {
        this(0);
    }

    FeedServer(int port) throws Exception {
        // Port 0 lets the system pick a free port, which serve reads back from the bound address.
        // A backlog of 0 leaves the queue length to the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.start();
    }

    /** The URL at which the feed is served from now on. */
    String serve(String path, final String feed) {
        // Contexts match by longest path prefix, and a path that is already served makes
        // createContext throw. The length sent is the UTF-8 byte count, not the character count,
        // so a feed with non-ASCII text is still framed correctly.
        server.createContext(path, exchange -> {
            byte[] body = feed.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    void stop() {
        // A delay of 0 closes the server without waiting for exchanges that are still open.
        server.stop(0);
    }
}
