/*
 * Checks that AppCache reads back what it saved, and that it falls back to defaults for ad
 * settings. The first test starts from an empty store with no ad delay and an empty token. Saving
 * a fake server list then turns the ad delay on, a saved user's token is returned, and cached
 * nodes come back with the same id and config text. The second test reads the ad switches with no
 * saved config, then with values from a saved ad_param JSON.
 */
package core.shared.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.model.AppAdConfig;
import app.model.ServerConfig;
import app.model.UserInfo;
import engine.vpn.profile.model.ServerNode;

@RunWith(RobolectricTestRunner.class)
public class AppCacheTest {

    @Test
    public void savedStateIsReadBackFromTheStore() {
        assertFalse(AppCache.isAdDelayEnabled());
        assertEquals("", AppCache.getToken());
        AppCache.saveFakeServers(new ArrayList<>(Collections.singletonList("http://127.0.0.1:9/")));
        assertTrue(AppCache.isAdDelayEnabled());

        UserInfo user = new UserInfo();
        user.token = "t-1";
        AppCache.setUserInfo(user);
        assertEquals("t-1", AppCache.getToken());

        ServerNode node = new ServerNode();
        node.setName("Home");
        node.setConfig(new Gson().fromJson("{\"id\": \"7\", \"configData\": \"client\"}", ServerConfig.class));
        AppCache.setServerNodes(new ArrayList<>(Collections.singletonList(node)));
        assertEquals(node.getId(), AppCache.getServerNodes().get(0).getId());
        assertEquals("client", AppCache.getServerNodes().get(0).config());
    }

    @Test
    public void adSwitchesComeFromTheSavedConfigWithDefaultsOtherwise() {
        // Each read is a new config without ad settings, and each has the defaults.
        for (int i = 0; i < 20; i++) {
            assertEquals(1800, AppCache.adIntervalSeconds());
        }
        assertFalse(AppCache.isRewardEnabled());
        // Only int2 has ad_show 1, so it is what turns reward on. Its ad_param 60 becomes the
        // interval and int4's ad_param 2 becomes the ad type. With no banner entry, the banner
        // stays off.
        AppCache.saveAdConfig(new Gson().fromJson("{\"ad_param\": {\"int2\": {\"ad_show\": 1, \"ad_param\": 60}, \"int4\": {\"ad_param\": 2}}}", AppAdConfig.class));
        assertTrue(AppCache.isRewardEnabled());
        assertEquals(60, AppCache.adIntervalSeconds());
        assertEquals(2, AppCache.adType());
        assertFalse(AppCache.isBannerEnabled());
    }
}
