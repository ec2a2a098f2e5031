/*
 * One daemon thread accepts connections on a loopback port the system picks. For each connection
 * it reads the request head byte by byte up to the blank line, then exactly Content-Length body
 * bytes, records both and writes one 200 answer before closing. The constructor also points the
 * SDK at the server through scenead.host and initialises ModuleService and Utils, so the rule must
 * exist before the code under test runs. The reply fields are read at answer time, so a test can
 * change them between requests. stop closes the socket, and the IOException from accept then ends
 * the thread.
 */
package com.xm.ark.base.net;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.xm.ark.base.services.ModuleService;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPOutputStream;

/**
 * A server on this machine for the SDK's requests (the setting scenead.host points them at it):
 * it takes one request a connection and answers with reply, gzipped unless gzip is turned off
 * (the answers of SecurityNetRequest are not zipped), or with replyBytes as they are. It reads the request by
 * hand: the SDK's header name is a hidden string, which is empty here, and an HTTP library would
 * refuse the request for it. As a rule of a test class it stops after each test.
 */
public class LocalServer extends ExternalResource {

    /**
     * Sent as UTF-8 when replyBytes is null.
     */
    public volatile String reply;
    public volatile byte[] replyBytes;
    public volatile boolean gzip = true;
    /**
     * The head plus the body decoded as UTF-8, so a binary body can show stray characters here.
     */
    public final AtomicReference<String> received = new AtomicReference<>();
    /** The last request's body as it came (a gzipped body is not readable in received). */
    public final AtomicReference<byte[]> receivedBody = new AtomicReference<>();
    /** Every request, as received holds the last. */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    /** Every request's body as it came, as receivedBody holds the last (the same index as in requests). */
    public final List<byte[]> bodies = new CopyOnWriteArrayList<>();
    private final ServerSocket server;

    public LocalServer() {
        try {
            // Port 0 asks the system for a free port, 50 is the backlog, and the socket is bound
            // to loopback only.
            server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        Thread thread = new Thread(() -> {
            while (!server.isClosed()) {
                try (Socket socket = server.accept()) {
                    BufferedInputStream in = new BufferedInputStream(socket.getInputStream());
                    StringBuilder head = new StringBuilder();
                    // Single-byte reads leave the body in the buffered stream; each byte becomes
                    // one char, so the head is read as plain ASCII.
                    while (!head.toString().endsWith("\r\n\r\n")) {
                        head.append((char) in.read());
                    }
                    Matcher length = Pattern.compile("(?i)content-length: *(\\d+)").matcher(head);
                    // No Content-Length header gives an empty body; "Content-Length: 12" gives 12
                    // bytes, and readFully blocks until all 12 have come.
                    byte[] body = new byte[length.find() ? Integer.parseInt(length.group(1)) : 0];
                    new DataInputStream(in).readFully(body);
                    receivedBody.set(body);
                    received.set(head + new String(body, StandardCharsets.UTF_8));
                    requests.add(received.get());
                    bodies.add(body);
                    ByteArrayOutputStream answer = new ByteArrayOutputStream();
                    // replyBytes wins over reply and is sent as given, never gzipped.
                    if (replyBytes != null) {
                        answer.write(replyBytes);
                    } else {
                        // Closing the GZIPOutputStream writes the gzip trailer before
                        // answer.size() is read below. In the plain case the close changes nothing
                        // in the buffer.
                        try (OutputStream out = gzip ? new GZIPOutputStream(answer) : answer) {
                            out.write(reply.getBytes(StandardCharsets.UTF_8));
                        }
                    }
                    OutputStream out = socket.getOutputStream();
                    // The length is that of the bytes actually sent, and Connection: close tells
                    // the client not to reuse a socket that serves one request only.
                    out.write(("HTTP/1.1 200 OK\r\nContent-Length: " + answer.size()
                            + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                    out.write(answer.toByteArray());
                } catch (IOException closed) {
                    return;
                } catch (NullPointerException noReplyYet) {
                    // a request that came before the test set its reply goes unanswered; the server stays
                }
            }
        });
        // A daemon thread does not keep the JVM alive after the tests.
        thread.setDaemon(true);
        thread.start();
        // The trailing slash is part of the base host the SDK gets.
        System.setProperty("scenead.host", "http://127.0.0.1:" + server.getLocalPort() + "/");
        ModuleService.init(RuntimeEnvironment.getApplication());
        // the SDK starts blankj's Utils once a process; each test has an application of its own
        Utils.init(RuntimeEnvironment.getApplication());
    }

    public void stop() throws IOException {
        server.close();
        // Clearing the property stops later code from reaching a port that is now closed.
        System.clearProperty("scenead.host");
    }

    @Override
    protected void after() {
        try {
            stop();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Runs the main looper until result is set, five seconds at the most. */
    public static void await(AtomicReference<?> result) throws InterruptedException {
        // 500 rounds of 10 ms cap the wait near five seconds; each round idles the main looper,
        // where the listener is called.
        for (int i = 0; i < 500 && result.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
