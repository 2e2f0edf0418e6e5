package app.ogg.plugin;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BasePluginTest {
  @Test
  public void pluginIsHandedGlideRegistryAndBuilder() {
    Context context = RuntimeEnvironment.getApplication();
    Glide glide = Glide.get(context);
    Object[] seen = new Object[2];
    BasePlugin plugin = new BasePlugin() {
      @Override
      public void register(Context context, Glide loader, Registry registry) {
        seen[0] = loader;
        seen[1] = registry;
      }
    };
    assertTrue(plugin.isAvailable());
    plugin.initialize(context, new GlideBuilder());
    plugin.register(context, glide, glide.getRegistry());
    assertSame(glide, seen[0]);
    assertSame(glide.getRegistry(), seen[1]);
  }
}
