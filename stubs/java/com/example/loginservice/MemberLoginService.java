/*
 * Stand-in for the game's member login service (login-service.example/api.php/Member/login),
 * which can't be had here: a small HTTPS server that signs in the member named in the query
 * and answers, as the service does, with a byte order mark and a JSON object built from the
 * query it got; without an openId it refuses. Runs and tests point login-service.example at
 * this machine (the JVM's jdk.net.hosts.file) and start it on port 443, with the JVM's key
 * store (javax.net.ssl.keyStore, made by the build) as its certificate.
 */
package com.example.loginservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;

import org.json.JSONException;
import org.json.JSONObject;

public class MemberLoginService implements HttpHandler {

    private final HttpsServer server;

    public MemberLoginService(int port) throws IOException, NoSuchAlgorithmException {
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
        server.createContext("/api.php/Member/login", this);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public void handle(HttpExchange exchange) throws IOException {
        JSONObject answer = new JSONObject();
        try {
            JSONObject member = new JSONObject();
            String query = exchange.getRequestURI().getRawQuery();
            for (String pair : (query == null ? "" : query).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    member.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
            boolean known = member.has("openId") && !"null".equals(member.getString("openId"));
            answer.put("code", known ? 0 : 1);
            answer.put(known ? "member" : "msg", known ? member : "no openId");
        } catch (JSONException e) {
            throw new IOException(e);
        }
        byte[] body = ("\uFEFF" + answer.toString()).getBytes("UTF-8");
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
