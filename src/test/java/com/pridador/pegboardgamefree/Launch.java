/*
 * Starts the app the way the launcher would and prints the texts it shows. The MAIN/LAUNCHER
 * intent is resolved through the package manager, and the activity found is built and brought to
 * the resumed state with Robolectric. The visible texts are then printed depth first. Nothing is
 * asserted, so the test fails only when resolving or starting throws.
 */
package com.pridador.pegboardgamefree;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as the system would: the manifest's MAIN/LAUNCHER activity, resolved through the
 * PackageManager. Prints the texts on the screen.
 * Run it by name: mvn -B -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void launch() throws Exception {
		// Setting the package keeps the resolution to this app's activities.
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
				.resolveActivity(main, 0);
		// The intent is made explicit so that the activity receives the very intent the launcher
		// would send.
		main.setClassName(info.activityInfo.packageName, info.activityInfo.name);
		Activity activity = Robolectric.buildActivity(
				Class.forName(info.activityInfo.name).asSubclass(Activity.class), main).setup().get();
		System.out.println("Started " + info.activityInfo.name);
		View decor = activity.getWindow().getDecorView();
		printTexts(decor);
	}

	private static void printTexts(View view) {
		// A view that is not visible is skipped together with all its children, since the method
		// returns before going into them.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				printTexts(group.getChildAt(i));
			}
		}
	}
}
