/*
 * Robolectric tests that check the app's manifest entries resolve to the generated resource IDs
 * for its label, icon, banner, theme, splash background and Play services version metadata, and
 * that the AdsAttrs styleable reads ad attributes from a layout. Both tests use the application
 * from the field.
 */
package com.lanrolio.angerstickmanfight;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.pm.PackageManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void appStartsWithItsResources() throws Exception {
        var info = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
        assertEquals(R.string.app_name, info.labelRes);
        assertEquals(R.drawable.app_icon, info.icon);
        assertEquals(R.drawable.app_banner, info.banner);
        assertEquals(R.style.UnityThemeSelector, info.theme);
        // The theme must be applied first so that windowBackground resolves through
        // UnityThemeSelector.
        app.setTheme(info.theme);
        int[] window = {android.R.attr.windowBackground};
        // getResourceId falls back to 0 when the attribute is unset, which fails the comparison.
        assertEquals(R.drawable.unity_static_splash, app.obtainStyledAttributes(window).getResourceId(0, 0));
        assertEquals(8487000, info.metaData.getInt("com.google.android.gms.version"));
    }

    @Test
    public void adsAttrsReadFromLayout() {
        // Attributes given as literal strings come back unchanged from getString.
        var ads = app.obtainStyledAttributes(Robolectric.buildAttributeSet()
                .addAttribute(R.attr.adSize, "BANNER")
                .addAttribute(R.attr.adUnitId, "unit")
                .build(), R.styleable.AdsAttrs);
        assertEquals("BANNER", ads.getString(R.styleable.AdsAttrs_adSize));
        assertEquals("unit", ads.getString(R.styleable.AdsAttrs_adUnitId));
    }
}
