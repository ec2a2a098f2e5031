/*
 * Downloads a small GIF body from a local JDK HTTP server through downloadGif. Exactly one file
 * with the same bytes must then appear in Pictures/CameraX-Image under external storage.
 */
package com.xm.traffichappy.vm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Environment;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HappyFunctionViewModelTest {

    @Test
    public void savingAMemeWritesItsFileUnderPictures() throws Exception {
        // The bytes only need to round-trip, so they are compared as they are.
        byte[] gif = "GIF89a-test".getBytes();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/meme.gif", exchange -> {
            exchange.sendResponseHeaders(200, gif.length);
            exchange.getResponseBody().write(gif);
            exchange.close();
        });
        server.start();
        Application app = RuntimeEnvironment.getApplication();
        // The file appears some time after this call returns, so the loop below polls the folder.
        new HappyFunctionViewModel().downloadGif(app, "http://127.0.0.1:" + server.getAddress().getPort() + "/meme.gif");

        File dir = new File(Environment.getExternalStorageDirectory(), "Pictures/CameraX-Image");
        // Up to 500 rounds of 10 ms; dir.list() is null while the folder does not exist yet.
        for (int i = 0; i < 500 && (dir.list() == null || dir.list().length == 0); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        server.stop(0);
        File[] files = dir.listFiles();
        assertEquals(1, files.length);
        assertArrayEquals(gif, Files.readAllBytes(files[0].toPath()));
    }
}
