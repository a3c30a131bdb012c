/*
 * Stand-in for the app's own server, whose host is a hidden string and can't be had. It answers, on this machine, the
 * requests whose paths the code shows (the theme / ringtone / wallpaper lists and the push-id report) from the data
 * file it ships (stubs/appserver/data.json); a request under a hidden path ("") arrives at the bare base URL, where
 * the requests can't be told apart, and gets 404. Point the app at it with DebugConfig.setDebugMode(true) and
 * SystemInfo.setCustomBaseUrl("http://localhost:<port>/"). Start: see the README ("App server stand-in").
 */
package appserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.quavafen.callshow.StringDecoder;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class AppServer {

    // The names that the app gives these are hidden (StringDecoder.decode("")), as the app sends them: the body's
    // parameter object and the reply's success flag, and the list's category, page and page size. Since all are ""
    // here, a request carries only the parameter that it put last, and each of the three is read from it.
    private static final String PARAMS = StringDecoder.decode("");
    private static final String SUCCESS = StringDecoder.decode("");
    private static final String CATEGORY = StringDecoder.decode("");
    private static final String PAGE = StringDecoder.decode("");
    private static final String PAGE_SIZE = StringDecoder.decode("");

    private final JSONObject data;
    private final ServerSocket serverSocket;

    public AppServer(int port, File dataFile) throws IOException {
        data = JSON.parseObject(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8));
        // a plain socket server: the app's common header has a hidden (empty) name, which the JDK's HttpServer refuses
        serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(this::serve, "app-server");
        thread.setDaemon(true);
        thread.start();
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    public void stop() throws IOException {
        serverSocket.close();
    }

    private void serve() {
        while (!serverSocket.isClosed()) {
            try (Socket socket = serverSocket.accept()) {
                InputStream in = new BufferedInputStream(socket.getInputStream());
                String[] requestLine = readLine(in).split(" ");
                int length = 0;
                for (String header = readLine(in); !header.isEmpty(); header = readLine(in)) {
                    if (header.toLowerCase().startsWith("content-length:")) {
                        length = Integer.parseInt(header.substring(15).trim());
                    }
                }
                byte[] body = in.readNBytes(length);
                String path = requestLine.length > 1 ? requestLine[1].split("\\?")[0].substring(1) : "";
                answer(socket.getOutputStream(), path, new String(body, StandardCharsets.UTF_8));
            } catch (IOException | RuntimeException e) {
                if (!serverSocket.isClosed()) {
                    e.printStackTrace();
                }
            }
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int c = in.read(); c != -1 && c != '\n'; c = in.read()) {
            if (c != '\r') {
                line.write(c);
            }
        }
        return line.toString(StandardCharsets.UTF_8);
    }

    private void answer(OutputStream out, String path, String requestBody) throws IOException {
        JSONObject body = requestBody.isEmpty() ? null : JSON.parseObject(requestBody);
        JSONObject params = body == null ? null : body.getJSONObject(PARAMS);
        JSONObject reply = new JSONObject();
        reply.put(SUCCESS, true);
        String status = "200 OK";
        if (data.getJSONArray("themeLists").contains(path)) {
            reply.put("data", themePage(params == null ? new JSONObject() : params));
        } else if (!data.getJSONArray("reports").contains(path)) {
            status = "404 Not Found";
            reply = new JSONObject();
        }
        byte[] bytes = reply.toJSONString().getBytes(StandardCharsets.UTF_8);
        out.write(("HTTP/1.1 " + status + "\r\nContent-Type: application/json; charset=utf-8\r\nContent-Length: "
                + bytes.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        out.write(bytes);
        out.flush();
    }

    /** The asked page of the themes of the asked category (all themes when no category is carried). */
    private JSONObject themePage(JSONObject params) {
        Integer category = number(params.get(CATEGORY), null);
        int page = Math.max(1, number(params.get(PAGE), 1));
        int size = Math.max(1, number(params.get(PAGE_SIZE), data.getIntValue("pageSize")));
        JSONArray asked = new JSONArray();
        for (Object theme : data.getJSONArray("themes")) {
            if (category == null || category == ((JSONObject) theme).getIntValue("categoryId")) {
                asked.add(theme);
            }
        }
        int from = Math.min((page - 1) * size, asked.size());
        int to = Math.min(from + size, asked.size());
        JSONObject result = new JSONObject();
        result.put("currPage", page);
        result.put("list", new JSONArray(asked.subList(from, to)));
        result.put("hasNext", to < asked.size());
        return result;
    }

    private static Integer number(Object value, Integer orElse) {
        return value instanceof Number ? Integer.valueOf(((Number) value).intValue()) : orElse;
    }

    /** args: [port (default 8080)] [data file (default stubs/appserver/data.json)] */
    public static void main(String[] args) throws IOException, InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File dataFile = new File(args.length > 1 ? args[1] : "stubs/appserver/data.json");
        AppServer appServer = new AppServer(port, dataFile);
        System.out.println("app server stand-in on http://localhost:" + appServer.getPort() + "/");
        Thread.currentThread().join();
    }
}
