/*
 * Checks the registration rules of the ConfigRegistry singleton for spring configs, and that
 * DefaultTask.create returns an instance. The default config already counts as registered. A new
 * config's first registration returns true and any repeat returns false, whatever name is given. A
 * null config or a null name throws IllegalArgumentException.
 */
package app.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.facebook.rebound.SpringConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfigRegistryTest {

    @Test
    public void defaultIsPresentFirstRegistrationWinsAndNullsAreRefused() {
        ConfigRegistry registry = ConfigRegistry.getInstance();
        assertFalse(registry.registerConfig(SpringConfig.defaultConfig, "again"));
        SpringConfig config = SpringConfig.fromOrigamiTensionAndFriction(40, 7);
        assertTrue(registry.registerConfig(config, "soft"));
        assertFalse(registry.registerConfig(config, "other"));
        assertThrows(IllegalArgumentException.class, () -> registry.registerConfig(null, "x"));
        assertThrows(IllegalArgumentException.class, () -> registry.registerConfig(config, null));
    }

    @Test
    public void defaultTaskWrapsTheDefaultAction() {
        // the task binds itself to ActionFactory.defaultAction(), which throws when there is no action
        assertNotNull(DefaultTask.create());
    }
}
