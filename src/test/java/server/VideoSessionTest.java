package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;

/** The video platform's viewing session: a key only for the video token of a signed-in account. */
public class VideoSessionTest {
    private final ContentServer server;

    public VideoSessionTest() throws Exception {
        server = new ContentServer(ContentServer.defaultDataDir(), 0).start();
    }

    @After
    public void stop() {
        server.stop();
    }

    private JsonObject call(String method, String path, String form, String authorization) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        connection.setRequestMethod(method);
        if (authorization != null) connection.setRequestProperty("Authorization", authorization);
        if (form != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        return JsonParser.parseString(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    @Test
    public void aSessionKeyOnlyForTheVideoTokenOfASignedInAccount() throws Exception {
        assertEquals(0, call("GET", "api/v1/session?username=unknown&password=x", null, null).get("status").getAsInt());

        call("POST", "sso/verification", "identifier_type=email&identifier=fan@example.com", null);
        String code = server.kept("sso_codes").get(0).getAsJsonObject().get("code").getAsString();
        JsonObject token = call("POST", "sso/token", "client_id=android&grant_type=register&email=fan@example.com"
                + "&password=secret123&first_name=Sam&last_name=Fan&code=" + code, null);
        String video = token.get("access_token_brivolix").getAsString();

        JsonObject session = call("GET", "api/v1/session?code=x", null, "Bearer " + video);
        assertEquals(-1, session.get("status").getAsInt());
        assertFalse(session.get("ks").getAsString().isEmpty());
        assertEquals(-1, call("GET", "api/v1/session?username=" + video + "&password=x", null, null).get("status").getAsInt());
    }
}
