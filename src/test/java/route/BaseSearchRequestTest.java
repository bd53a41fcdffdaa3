package route;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import app.core.ApiConfig;
import app.route.BaseSearchRequest;

public class BaseSearchRequestTest {

    /** init once took the connect timeout from the read setting and the other way round. */
    @Test
    public void timeoutsComeFromTheirOwnSettings() {
        ApiConfig config = ApiConfig.getInstance();
        int connect = config.connectTimeout;
        int read = config.readTimeout;
        config.connectTimeout = 5000;
        config.readTimeout = 30000;
        try {
            BaseSearchRequest request = new BaseSearchRequest(null, "origin") {
                @Override
                public String getParams() {
                    return "origin=1,2";
                }

                @Override
                public String getUrl() {
                    return "https://restapi.example.com/v3/direction/driving";
                }
            };
            assertEquals(5000, request.connectTimeout);
            assertEquals(30000, request.readTimeout);
        } finally {
            config.connectTimeout = connect;
            config.readTimeout = read;
        }
    }
}
