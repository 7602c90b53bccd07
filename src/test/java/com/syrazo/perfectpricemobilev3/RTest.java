/*
 * Checks under Robolectric that the generated resource class matches the packaged resources. Every
 * id maps back to its type and name, and the application's label, icons and theme point at the
 * expected ids. The splash theme resolves its background and primary color, the dev-server
 * settings hold their defaults, and every drawable and raw resource loads. All tests read one
 * application context and its resources, built per test instance, so they need no particular
 * order.
 */
package com.syrazo.perfectpricemobilev3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
  private final Context context = RuntimeEnvironment.getApplication();
  private final Resources res = context.getResources();

  @Test
  public void everyIdResolvesToItsTypeAndName() throws Exception {
    for (Class<?> type : R.class.getClasses()) {
      for (Field field : type.getFields()) {
        // R fields are static, so the instance argument is null.
        int id = field.getInt(null);
        // The nested class name, such as drawable, must equal the resource type name.
        assertEquals(type.getSimpleName(), res.getResourceTypeName(id));
        // Entry names may contain dots that become underscores in field names, so
        // Theme.App.SplashScreen matches Theme_App_SplashScreen.
        assertEquals(field.getName(), res.getResourceEntryName(id).replace('.', '_'));
      }
    }
  }

  @Test
  public void appIdentity() {
    ApplicationInfo app = context.getApplicationInfo();
    assertEquals(R.string.app_name, app.labelRes);
    assertEquals("perfectpricemobilev3", res.getString(R.string.app_name));
    assertEquals(R.mipmap.ic_launcher, app.icon);
    assertEquals(R.mipmap.ic_launcher_round, app.roundIconRes);
    for (int id : new int[] {R.mipmap.ic_launcher_background, R.mipmap.ic_launcher_foreground,
        R.mipmap.ic_launcher_monochrome, R.drawable.ic_launcher_background}) {
      assertNotNull(res.getDrawable(id, null));
    }
    assertEquals(Color.WHITE, res.getColor(R.color.iconBackground, null));
  }

  @Test
  public void themeAndSplash() {
    assertEquals(R.style.AppTheme, context.getApplicationInfo().theme);
    // A fresh theme keeps the splash style off the application's own theme.
    Resources.Theme splash = res.newTheme();
    splash.applyStyle(R.style.Theme_App_SplashScreen, true);
    TypedArray attrs = splash.obtainStyledAttributes(
        new int[] {android.R.attr.windowBackground, android.R.attr.colorPrimary});
    // A missing attribute yields the default 0, which fails against white.
    assertEquals(Color.WHITE, attrs.getColor(0, 0));
    assertEquals(res.getColor(R.color.colorPrimary, null), attrs.getColor(1, 0));
    assertNotNull(res.getDrawable(R.drawable.splashscreen_logo, null));
    assertEquals("contain", res.getString(R.string.expo_splash_screen_resize_mode));
    assertEquals("light", res.getString(R.string.expo_system_ui_user_interface_style));
  }

  @Test
  public void devServerAddress() {
    assertEquals("localhost", res.getString(R.string.react_native_dev_server_ip));
    assertEquals(8081, res.getInteger(R.integer.react_native_dev_server_port));
  }

  @Test
  public void bundledAssetsOpen() throws Exception {
    for (Field field : R.drawable.class.getFields()) {
      assertNotNull(res.getDrawable(field.getInt(null), null));
    }
    for (Field field : R.raw.class.getFields()) {
      // Opening throws if the resource is absent; closing releases the stream.
      res.openRawResource(field.getInt(null)).close();
    }
  }
}
