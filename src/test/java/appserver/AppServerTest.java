/*
 * Runs the app's request path against a local AppServer that answers from a stub JSON file. Each
 * test points the custom base URL at the server, sends one request, and pumps the main looper
 * until the callback records a result. Each result is one line, either page N: followed by
 * categoryId/id pairs or fail with the error code, so one assertEquals checks a whole answer.
 */
package appserver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.Utils;
import com.obraren.tool.network.CommonParams;
import com.obraren.tool.network.core.NetworkManager;
import com.obraren.tool.network.response.IResponse;
import com.quavafen.callshow.StringDecoder;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.SystemInfo;

@RunWith(RobolectricTestRunner.class)
public class AppServerTest {

    private AppServer server;
    private final List<String> results = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        Utils.init(app);
        NetworkManager.getInstance().setApplication(app);
        server = new AppServer(0, new File("stubs/appserver/data.json"));
        // Set only after the server is built, since the URL needs the port it reports.
        SystemInfo.setCustomBaseUrl("http://localhost:" + server.getPort() + "/");
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    private String send(String path, Object value) throws InterruptedException {
        CommonParams.buildRequest(CommonParams.buildUrl(path)).addParam(StringDecoder.decode(""), value)
                .execute(new IResponse<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject page) {
                        // Example: currPage 2 with items of category 2 and ids 203 and 204 gives
                        // page 2: 2/203 2/204.
                        StringBuilder ids = new StringBuilder("page " + page.getIntValue("currPage") + ":");
                        for (Object item : page.getJSONArray("list")) {
                            JSONObject theme = (JSONObject) item;
                            ids.append(' ').append(theme.get("categoryId")).append('/').append(theme.get("id"));
                        }
                        results.add(ids.toString());
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        results.add("fail " + code);
                    }
                });
        // Under Robolectric, a callback posted to the main looper runs only when the looper is
        // idled, so each round runs the queued tasks and then waits 10 ms; 500 rounds allow about
        // five seconds.
        for (int i = 0; i < 500 && results.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // With no result in time, remove(0) on the empty list throws and fails the test; removing
        // the result keeps the list empty for the next send.
        return results.remove(0);
    }

    @Test
    public void answersTheAskedPageOfTheAskedCategory() throws Exception {
        // the one value a request carries (its keys are hidden) asks category 2, page 2 of size 2
        assertEquals("page 2: 2/203 2/204", send("tool-activity-service/api/lazyWallPaper/new/list", 2));
        assertEquals("page 1: 1/101", send("tool-activity-service/api/lazyWallPaper/new/paper", 1));
        // a hidden path reaches the bare base URL: no answer can be routed there
        assertEquals("fail 404", send(StringDecoder.decode(""), 1));
    }
}
