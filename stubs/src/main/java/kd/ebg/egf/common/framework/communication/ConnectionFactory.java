// Stand-in for the host framework: posts the packed text to the bank's address and returns the body of the answer.
package kd.ebg.egf.common.framework.communication;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

public class ConnectionFactory {
    private static final HttpClient CLIENT = HttpClient.newHttpClient();
    private final HttpRequest.Builder request = HttpRequest.newBuilder();
    private String address;
    private String uri = "";

    public void setAddress(String protocol, String ip, String port) {
        this.address = protocol + "://" + ip + ":" + port;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public void setHttpHeader(String name, String value) {
        request.header(name, value);
    }

    public String send(String text) {
        request.uri(URI.create(address + uri)).POST(HttpRequest.BodyPublishers.ofString(text));
        try {
            return CLIENT.send(request.build(), HttpResponse.BodyHandlers.ofString()).body();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
    }
}
