// Stand-in for the exercise download server: serves <id>.zip files from a folder on 127.0.0.1
// at the address of the string resource download_url.
package com.lannera.body.seven.minute.workout.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class DownloadServer {
    /** The zips served by default, kept beside this stand-in. */
    public static final String FOLDER = "stubs/com/lannera/body/seven/minute/workout/server/download";

    /** Usage: DownloadServer [folder of <id>.zip files] [port]. */
    public static void main(String[] args) throws IOException {
        start(new File(args.length > 0 ? args[0] : FOLDER),
                args.length > 1 ? Integer.parseInt(args[1]) : 18723);
    }

    public static HttpServer start(final File folder, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                File file = new File(folder, new File(exchange.getRequestURI().getPath()).getName());
                if (!file.getName().endsWith(".zip") || !file.isFile()) {
                    exchange.sendResponseHeaders(404, -1);
                } else {
                    exchange.sendResponseHeaders(200, file.length());
                    OutputStream out = exchange.getResponseBody();
                    out.write(Files.readAllBytes(file.toPath()));
                    out.close();
                }
                exchange.close();
            }
        });
        server.start();
        return server;
    }
}
