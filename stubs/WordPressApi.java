// Stand-in for the app's WordPress site, not the real one: serves /api/get_category_posts/
// from a file of "<category id> <post JSON>" lines. Run: java stubs/WordPressApi.java FILE PORT
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.file.*;
import java.util.List;
import java.util.stream.Collectors;

public class WordPressApi {

    static String param(String query, String name) {
        return query.replaceFirst("(^|.*&)" + name + "=([^&]*).*", "$2");
    }

    public static void main(String[] args) throws Exception {
        List<String> lines = Files.readAllLines(Paths.get(args[0]));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[1])), 0);
        server.createContext("/api/get_category_posts/", exchange -> {
            String query = exchange.getRequestURI().getQuery();
            String category = param(query, "category_id") + " ";
            List<String> posts = lines.stream().filter(line -> line.startsWith(category))
                    .limit(Integer.parseInt(param(query, "count")))
                    .map(line -> line.substring(category.length())).collect(Collectors.toList());
            // The body holds only a posts array. The real WordPress JSON API response also carries
            // fields such as status and count.
            byte[] body = ("{\"posts\":[" + String.join(",", posts) + "]}").getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }
}
