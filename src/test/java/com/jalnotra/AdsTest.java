/*
 * Starts a local HTTP server on a free loopback port before each test and points
 * AdUtils.adClickUrl at it. Every request is logged to asked, so tests can assert exactly what the
 * ad code sent. Paths under /img/ serve a 300 by 200 red PNG, or 304 when revalidated. /gdt
 * answers with its decoded body re-encoded, and /gdt-down answers 503. Tests cover banner
 * placement through AdViewBo, the interstitial screen built from intent extras, click reporting
 * and opening, image caching and revalidation, the helpers in AdUtils, and the GDT request and
 * response classes.
 */
package com.jalnotra;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jalnotra.model.AdData;
import com.jalnotra.model.AdItem;
import com.jalnotra.model.AdResponse;
import com.jalnotra.util.AdUtils;
import com.jalnotra.view.GifView;
import com.jalnoren.bbmodule.system.jni.plugin.manage.AdViewBo;
import com.kyview.AdViewLayout;
import com.kyview.AdviewWebView;
import com.kyview.DownloadService;
import com.qq.e.ads.SecurityCodec;
import com.qq.e.v2.net.GDTSecurityADNetRequest;
import com.qq.e.v2.net.GDTSecurityADNetResponse;
import com.ralbetec.framework.constant.Const;
import com.sun.net.httpserver.HttpServer;
import com.tv.jalnoren.song2.GameTest;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.apache.commons.io.IOUtils;
import org.apache.http.HttpVersion;
import org.apache.http.entity.BasicHttpEntity;
import org.apache.http.message.BasicHttpResponse;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class AdsTest extends GameTest {

    /**
     * Bound to port 0 so the system picks a free port, which base records. Stopped after each
     * test.
     */
    private HttpServer server;
    private String base;
    /** What the local server was asked: "METHOD path?query body [If-Modified-Since]". */
    private final LinkedBlockingQueue<String> asked = new LinkedBlockingQueue<String>();
    /**
     * PNG bytes of the red bitmap. They are served under /img/ and also passed to the interstitial
     * as its buffer.
     */
    private byte[] image;
    /**
     * Status for /img/ requests without If-Modified-Since. Every test shown leaves it at 200.
     */
    private int imageStatus = 200;

    @Before
    public void serve() throws IOException {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap red = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        red.compress(Bitmap.CompressFormat.PNG, 100, png);
        image = png.toByteArray();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String body = IOUtils.toString(exchange.getRequestBody(), "UTF-8");
            String since = exchange.getRequestHeaders().getFirst("If-Modified-Since");
            // An empty body leaves a trailing space, as in "GET /img/ad.png ". " since" is
            // appended only when the header was sent.
            asked.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + body
                    + (since != null ? " since" : ""));
            byte[] answer = new byte[0];
            int status = 200;
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/img/")) {
                // Revalidations always get 304 and no body. The Last-Modified header gives the
                // client a value to send back later.
                status = since != null ? 304 : imageStatus;
                answer = status == 200 ? image : answer;
                exchange.getResponseHeaders().add("Last-Modified", "Tue, 01 Dec 2026 10:00:00 GMT");
            } else if (path.equals("/gdt")) {
                // Decodes the posted body, prefixes "answer to " and encodes it again. "hello"
                // thus comes back as "answer to hello".
                answer = SecurityCodec.encode(("answer to " + new String(SecurityCodec.decode(body.getBytes()))).getBytes());
            } else if (path.equals("/gdt-down")) {
                status = 503;
            }
            // A length of -1 tells HttpServer there is no body, as for 304 and 503.
            exchange.sendResponseHeaders(status, answer.length == 0 ? -1 : answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        AdUtils.adClickUrl = base + "/click";
    }

    @After
    public void stopServing() {
        server.stop(0);
    }

    private String nextAsked() throws InterruptedException {
        // Waits up to 5 s for a request. If none arrives, the test fails with the message.
        String request = asked.poll(5, TimeUnit.SECONDS);
        assertNotNull("the server was asked nothing", request);
        return request;
    }

    /** The next two requests, which come from two threads, in a fixed order. */
    private String nextTwoAsked() throws InterruptedException {
        // Sorting makes the result independent of which thread asked first. Two identical requests
        // would collapse into one entry.
        java.util.TreeSet<String> two = new java.util.TreeSet<String>();
        two.add(nextAsked());
        two.add(nextAsked());
        return two.toString();
    }

    @Test
    public void bannerIsPlacedByPositionAndRemoved() {
        // Position 5 puts a wrap-content banner at the bottom centre, as the last child of
        // content. It also logs the configured id.
        AdViewBo.addAd(5);
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup content = (ViewGroup) main.findViewById(android.R.id.content);
        View banner = content.getChildAt(content.getChildCount() - 1);
        assertTrue(banner instanceof AdViewLayout);
        assertTrue(out.take().contains("[AdView] banner " + Const.ADVIEW_ID));
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) banner.getLayoutParams();
        assertEquals(Gravity.BOTTOM | Gravity.CENTER, params.gravity);
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, params.width);

        AdViewBo.removeAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(content.getChildAt(content.getChildCount() - 1) instanceof AdViewLayout);
        int children = content.getChildCount();
        // Position 7 adds no child.
        AdViewBo.addAd(7);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(children, content.getChildCount());
        AdViewBo.removeAd();
        shadowOf(Looper.getMainLooper()).idle();

        // Two adds before the looper runs leave only one banner, which a single remove takes away.
        AdViewBo.addAd(5);
        AdViewBo.addAd(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(children + 1, content.getChildCount());
        AdViewBo.removeAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(children, content.getChildCount());
        // Position 3 gives top right. Position 0 gives no layout parameters at all.
        assertEquals(Gravity.TOP | Gravity.RIGHT, AdViewBo.getADLayoutParams(3).gravity);
        assertNull(AdViewBo.getADLayoutParams(0));
    }

    /**
     * Builds the interstitial from extras: image bytes, ad data, a response with a total count, a
     * ration type and "aid=7". That string starts the body of every click report.
     */
    private AdViewInstlActivity interstitial(int rationType, AdData ad, int totalCount) {
        AdResponse response = new AdResponse();
        response.setTotalCount(totalCount);
        Intent intent = new Intent(main, AdViewInstlActivity.class).putExtra("buffer", image)
                .putExtra("adsBean", ad).putExtra("retAdBean", response).putExtra("rationType", rationType)
                .putExtra("content", "aid=7");
        return Robolectric.buildActivity(AdViewInstlActivity.class, intent).setup().get();
    }

    /**
     * When ext is set, it is a URL that each click GETs. The image URL is what a click opens or
     * downloads.
     */
    private static AdData ad(int width, int height, String ext) {
        AdData ad = new AdData();
        ad.setAdWidth(width);
        ad.setAdHeight(height);
        ad.setAdExt(ext);
        ad.setImageUrl("http://ads.example/app.apk");
        return ad;
    }

    /**
     * Down, move and up at one point and one instant, so the view sees a tap there.
     */
    private static void touch(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The colour a view draws at its top left corner. */
    private static int drawn(View view) {
        // The view draws into a 4 by 4 bitmap, so only its top-left corner is sampled, at (1,1).
        Bitmap canvas = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(canvas));
        return canvas.getPixel(1, 1);
    }

    private String lastBroadcast() {
        // The last broadcast must be the click action. Its receiverType extra tells which control
        // was hit.
        List<Intent> sent = shadowOf(main.getApplication()).getBroadcastIntents();
        Intent last = sent.get(sent.size() - 1);
        assertEquals("clickadview", last.getAction());
        return last.getStringExtra("receiverType");
    }

    @Test
    public void interstitialShowsTheFittedImageWithACloseButton() {
        // View 20001 is the image and 20002 the close button. The size must keep the 300:200
        // ratio, within 300 in the cross product, and fit within 1200 (1280 * 15 / 16) by 720.
        AdViewInstlActivity instl = interstitial(998, ad(0, 0, null), 1);
        View gif = instl.findViewById(20001);
        ViewGroup.LayoutParams size = gif.getLayoutParams();
        assertEquals(300 * size.height, 200 * size.width, 300.0);
        assertTrue(size.width <= 1280 * 15 / 16 && size.height <= 720);
        assertEquals(Color.RED, drawn(gif));
        GifView fresh = new GifView(main);
        fresh.setGifImage(new BufferedInputStream(new ByteArrayInputStream(image)));
        assertEquals(Color.RED, drawn(fresh));
        assertNotNull(instl.findViewById(20002).getBackground());
        // Back is not handled and does not finish the screen.
        assertFalse(instl.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(instl.isFinishing());

        // Without a buffer, or with bytes that are no image, the screen finishes at once.
        AdViewInstlActivity empty = Robolectric.buildActivity(AdViewInstlActivity.class,
                new Intent(main, AdViewInstlActivity.class)).setup().get();
        assertTrue(empty.isFinishing());
        AdViewInstlActivity unreadable = Robolectric.buildActivity(AdViewInstlActivity.class,
                new Intent(main, AdViewInstlActivity.class).putExtra("buffer", new byte[] { 1, 2, 3 })).setup().get();
        assertTrue(unreadable.isFinishing());
    }

    @Test
    public void adClicksAreBroadcastReportedAndOpened() throws Exception {
        AdViewInstlActivity instl = interstitial(998, ad(1, 2, base + "/report"), 1);
        View gif = instl.findViewById(20001);
        int width = gif.getLayoutParams().width;
        int height = gif.getLayoutParams().height;
        // A tap at the centre broadcasts CLICKINATAL, GETs the ext URL, POSTs aid=7&ca=0 and opens
        // the web view with the image URL. A tap at (1,1) posts ca=1 instead.
        touch(gif, width / 2, height / 2);
        assertEquals("CLICKINATAL", lastBroadcast());
        assertEquals("[GET /report , POST /click aid=7&ca=0]", nextTwoAsked());
        Intent web = shadowOf(instl).getNextStartedActivity();
        assertEquals(AdviewWebView.class.getName(), web.getComponent().getClassName());
        assertEquals("http://ads.example/app.apk", web.getStringExtra("adviewurl"));

        touch(gif, 1, 1);
        assertEquals("[GET /report , POST /click aid=7&ca=1]", nextTwoAsked());

        // Width 2 with height 0 starts the download service instead. nextAsked drains the one
        // click report, since no ext is set.
        instl = interstitial(998, ad(2, 0, null), 1);
        touch(instl.findViewById(20001), 5, 5);
        Intent download = shadowOf(instl).getNextStartedService();
        assertEquals(DownloadService.class.getName(), download.getComponent().getClassName());
        assertEquals("http://ads.example/app.apk", download.getStringExtra("adview_url"));
        nextAsked();

        // Ration type 997 opens the image URL with ACTION_VIEW.
        instl = interstitial(997, ad(0, 0, null), 1);
        touch(instl.findViewById(20001), 5, 5);
        Intent browser = shadowOf(instl).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://ads.example/app.apk", browser.getDataString());
        nextAsked();

        // The close button sends exactly one broadcast, CLICKCLOSE, and finishes.
        int sent = shadowOf(main.getApplication()).getBroadcastIntents().size();
        touch(instl.findViewById(20002), 1, 1);
        assertEquals("CLICKCLOSE", lastBroadcast());
        assertEquals(sent + 1, shadowOf(main.getApplication()).getBroadcastIntents().size());
        assertTrue(instl.isFinishing());
    }

    @Test
    public void imagesAreCachedAndRevalidated() throws Exception {
        String url = base + "/img/ad.png";
        // The first load GETs the image and caches it under Mobsdk/ad with the URL's file name.
        assertArrayEquals(image, IOUtils.toByteArray(AdUtils.loadImageStream(main, url)));
        assertEquals("GET /img/ad.png ", nextAsked());
        File cached = new File(Environment.getExternalStorageDirectory(), "Mobsdk/ad/ad.png");
        assertArrayEquals(image, IOUtils.toByteArray(new java.io.FileInputStream(cached)));

        // A load soon after is served from the cache, with no request.
        assertArrayEquals(image, IOUtils.toByteArray(AdUtils.loadImageStream(main, url)));
        assertTrue(asked.isEmpty());

        // eleven minutes later
        main.getSharedPreferences("lastvisittime", Context.MODE_PRIVATE).edit()
                .putLong(cached.getAbsolutePath(), System.currentTimeMillis() - 11 * 60 * 1000).commit();
        // Backdating the visit time, which is keyed by the cached file's absolute path, forces a
        // revalidation. The 304 then yields the cached bytes.
        assertArrayEquals(image, IOUtils.toByteArray(AdUtils.loadImageStream(main, url)));
        assertEquals("GET /img/ad.png  since", nextAsked());
        assertNull(AdUtils.loadImageStream(main, ""));
    }

    @Test
    public void adHelpersOpenHighlightListAndMeasure() {
        // The upper-case .APK still starts the download service. Other links open the web view
        // with adviewurl.
        AdUtils.openAd("http://ads.example/game.APK", main);
        assertEquals(DownloadService.class.getName(), shadowOf(main).getNextStartedService().getComponent()
                .getClassName());
        AdUtils.openAd("http://ads.example/page", main);
        assertEquals("http://ads.example/page", shadowOf(main).getNextStartedActivity().getStringExtra("adviewurl"));

        // The braces are removed and each span covers the marked text. "50%" spans 4 to 7.
        SpannableStringBuilder text = AdUtils.highlightText("Get {50%} off {now}", "\\{[^}]*\\}", Color.RED);
        assertEquals("Get 50% off now", text.toString());
        ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        assertEquals(2, spans.length);
        assertEquals(4, text.getSpanStart(spans[0]));
        assertEquals(7, text.getSpanEnd(spans[0]));
        assertEquals("now", text.subSequence(text.getSpanStart(spans[1]), text.getSpanEnd(spans[1])).toString());
        // The spans land on the marked 5 at 10 and on $5 at 13, not on the earlier 5 at 4. A $ in
        // a match is kept as text.
        text = AdUtils.highlightText("Pay 5 for {5}, {$5}", "\\{[^}]*\\}", Color.RED);
        assertEquals("Pay 5 for 5, $5", text.toString());
        spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        assertEquals(10, text.getSpanStart(spans[0]));
        assertEquals(13, text.getSpanStart(spans[1]));

        // With these arguments a single item of type 997 is built.
        List<?> list = AdUtils.buildAdList(1, 1, 0.5);
        assertEquals(1, list.size());
        assertEquals(997, ((AdItem) list.get(0)).type);

        // The test screen is 720 by 1280 at density 1.0. 10 at density 1.5 gives 15.
        assertArrayEquals(new int[] { 720, 1280 }, AdUtils.getScreenSize(main, true));
        assertEquals(15, AdUtils.convertToScreenPixels(10, 1.5));
        assertEquals(1.0, AdUtils.getScreenDensity(main), 0.0);
        assertTrue(AdUtils.isConnectInternet(main));
        // With no active network, the type reads "OTHER".
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals("OTHER", AdUtils.getNetworkType(main));
    }

    /** A GDT callback that keeps what it was handed. */
    private static class Answer implements GDTSecurityADNetRequest.CallBack {
        Exception error;
        GDTSecurityADNetResponse response;

        public void onErr(Exception e) {
            error = e;
        }

        public void onResponse(GDTSecurityADNetRequest request, GDTSecurityADNetResponse response) {
            this.response = response;
        }
    }

    @Test
    public void gdtRequestPostsItsEncodedBodyAndDecodesTheAnswer() throws Exception {
        Answer answer = new Answer();
        new GDTSecurityADNetRequest(base + "/gdt", "hello", answer).send();
        // The posted body is SecurityCodec.encode of "hello". The checks right after send expect
        // the callback to have run.
        assertEquals("POST /gdt " + new String(SecurityCodec.encode("hello".getBytes())), nextAsked());
        assertEquals(200, answer.response.getStatusCode());
        assertEquals("answer to hello", answer.response.getContentAsString());

        GDTSecurityADNetRequest request = new GDTSecurityADNetRequest(base + "/gdt-down", "hi", answer);
        request.send();
        // A 503 still reaches onResponse, with null content and a printed error line naming the
        // URL.
        assertEquals(503, answer.response.getStatusCode());
        assertNull(answer.response.getContentAsByteArry());
        assertTrue(out.take().contains("[GDT] HTTPStatus Error for PlainRequst to URL" + base + "/gdt-down"));

        // The declared length is 5 but only 3 bytes come. The message gives the bytes read, then
        // the declared length.
        BasicHttpResponse shortAnswer = new BasicHttpResponse(HttpVersion.HTTP_1_1, 200, "OK");
        BasicHttpEntity entity = new BasicHttpEntity();
        entity.setContent(new ByteArrayInputStream("abc".getBytes()));
        entity.setContentLength(5);
        shortAnswer.setEntity(entity);
        try {
            new GDTSecurityADNetResponse(shortAnswer, request).getContentAsByteArry();
            throw new AssertionError("a short answer was taken");
        } catch (IOException e) {
            assertEquals("ContentLength not match (3,5)", e.getMessage());
        }

        // An entity labelled gzip, whose body is SecurityCodec.encode output, must read back as
        // the original UTF-8 text.
        BasicHttpResponse zipped = new BasicHttpResponse(HttpVersion.HTTP_1_1, 200, "OK");
        entity = new BasicHttpEntity();
        entity.setContent(new ByteArrayInputStream(SecurityCodec.encode("héllo".getBytes("UTF-8"))));
        entity.setContentEncoding("gzip");
        entity.setContentType("text/plain; charset=UTF-8");
        zipped.setEntity(entity);
        assertEquals("héllo", new GDTSecurityADNetResponse(zipped, request).getContentAsString());

        // With the server stopped, the failed connection reaches onErr as an IOException.
        server.stop(0);
        new GDTSecurityADNetRequest(base + "/gdt", "hello", answer).send();
        assertTrue(answer.error instanceof IOException);
    }
}
